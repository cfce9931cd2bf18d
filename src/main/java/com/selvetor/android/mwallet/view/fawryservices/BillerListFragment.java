/*
 * Shows one row per biller name of the service type from the activity's intent. It loads the names
 * and the biller info map behind a loading screen, then sets an adapter over them. Each row shows
 * the biller's icon when the map has an entry. Each row hands its click, together with the row's
 * position, to BillerListFragment$BillerListAdapter$1, which reads this fragment's fields.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.ImageManager;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.biller.BillerInfo;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.Hashtable;
import java.util.List;

/**
 * The billers of one service type (BillerListActivty's SELECTED_SERVICE_TYPE), by name. A click
 * (BillerListFragment$BillerListAdapter$1) lists the biller's bill type codes and opens the biller,
 * or, for a single voucher biller, its vouchers.
 */
public class BillerListFragment extends Fragment {

    ListView listView;
    String serviceType;
    /**
     * Biller names in list order; null until the load finishes, and the adapter shows no rows
     * while it is null.
     */
    List<String> billerNames;
    /**
     * Biller info keyed by name, an underscore and the service type; only each row's icon uses it.
     */
    Hashtable<String, BillerInfo> billers;
    /** The vouchers of the voucher biller clicked last, listed by the click's background work. */
    List<Bill> INotificationSideChannel$Stub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_biller_list, container, false);
        listView = (ListView) mainView.findViewById(R.id.biller_list_view);
        serviceType = getActivity().getIntent().getStringExtra(BillerListActivty.SELECTED_SERVICE_TYPE);
        loadBillers();
        return mainView;
    }

    /** Lists the billers of the service type behind the loading screen, then shows them. */
    public void loadBillers() {
        // Runs behind the loading screen. Both fields are written here and read only after the
        // handler sees success.
        Runnable action = new Runnable() {
            @Override
            public void run() {
                billerNames = Controller.getInstance().getBillerManager().listBillers(serviceType);
                billers = Controller.getInstance().getBillerManager().getBillersNameMap();
            }
        };
        LoadingScreenHandler handler = new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int operationStatus, Bundle data, Throwable exception) {
                // Status 2 shows the error and 0 leaves the list without an adapter; any other
                // status sets a new adapter over the loaded names.
                if (operationStatus == 2) {
                    UIController.showError(exception, getActivity(), false);
                } else if (operationStatus != 0) {
                    listView.setAdapter(new BillerListAdapter(getActivity().getLayoutInflater()));
                }
            }
        };
        new LoadingScreen(getActivity(), action, handler, "", getString(R.string.loading_screen_please_wait), false);
    }

    /** The service type whose billers are listed. */
    static String INotificationSideChannel$Default(BillerListFragment fragment) {
        return fragment.serviceType;
    }

    /** Whether the list was opened from the services (its activity then closes with the wizard). */
    boolean isFromFawryServices() {
        // Requires the host to be BillerListActivty; any other host gives false.
        return getActivity() instanceof BillerListActivty && ((BillerListActivty) getActivity()).mRegistered;
    }

    /** One row a biller name; a click goes on through BillerListFragment$BillerListAdapter$1. */
    class BillerListAdapter extends BaseAdapter {
        /** The fragment the list belongs to. */
        final BillerListFragment INotificationSideChannel$Stub$Proxy = BillerListFragment.this;
        private final LayoutInflater inflater;

        BillerListAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            // No rows until the names are loaded, so an adapter set early shows an empty list.
            return billerNames == null ? 0 : billerNames.size();
        }

        @Override
        public Object getItem(int position) {
            return INotificationSideChannel$Stub(position);
        }

        /** The biller name at a position. */
        String INotificationSideChannel$Stub(int position) {
            // Positions come from getView and getItem, which only ask for positions below
            // getCount.
            return billerNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so everything below is set again on each bind for the current
            // biller.
            View v = convertView == null ? inflater.inflate(R.layout.biller_list_item, parent, false) : convertView;
            TextView label = (TextView) v.findViewById(R.id.biller_list_item_name);
            label.setText(INotificationSideChannel$Stub(position));
            ImageView image = (ImageView) v.findViewById(R.id.biller_list_item_icon);
            ProgressBar pb = (ProgressBar) v.findViewById(R.id.biller_list_item_progress);
            // A name N under service type S looks up the key "N_S". With no entry, the icon and
            // its progress bar are hidden.
            BillerInfo info = billers == null ? null : billers.get(INotificationSideChannel$Stub(position) + "_" + serviceType);
            if (info != null) {
                ImageManager.setContainerBackgroundImage(image, info, getActivity(), false, 1, pb);
            } else {
                image.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
            }
            // A new listener on each bind carries the current position, so a recycled row never
            // opens the biller it showed before.
            v.setOnClickListener(new BillerListFragment$BillerListAdapter$1(this, position));
            return v;
        }
    }
}
