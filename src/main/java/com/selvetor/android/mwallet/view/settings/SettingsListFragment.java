/*
 * Shows the settings menu as a list of icon-and-label rows and sends each tap to the matching
 * screen by the entry's fixed id. Which rows appear depends on session state: PIN reset, password,
 * and an enabled feature flag. The cache entry opens a list dialog with this fragment as its
 * Observer. update passes the chosen flags to the static handleUpdate, which wraps them in a
 * ClearCacheTask under a loading screen and reports the outcome through a LoadingScreenHandler.
 * Rows are built with the inflater saved in onCreateView, so that method must run before any row
 * is built.
 */
package com.selvetor.android.mwallet.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.ListLinkObject;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SettingsListFragment extends Fragment implements Observer {
    LayoutInflater layoutInflater;

    // Builds the list of settings entries
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the inner adapter inflates each row with it later.
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.service_details_fragment, container, false);
        ListView listview = (ListView) view.findViewById(R.id.service_details_list);
        ((TextView) view.findViewById(R.id.service_details_title)).setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        // Ids are fixed and do not follow list position: with PIN reset set, no password and the
        // feature off, the list holds ids 0 and 4, so position 1 opens the cache dialog.
        List<ListLinkObject> list = new ArrayList<ListLinkObject>();

        list.add(new ListLinkObject(0, getString(R.string.settings_change_pin), R.drawable.changepin));
        if (!MwalletBaseApplicationClass.getSession().isPinReset()) {
            list.add(new ListLinkObject(1, getString(R.string.settings_set_default), R.drawable.resetpin));
        }
        if (MwalletBaseApplicationClass.getSession().hasPassword()) {
            list.add(new ListLinkObject(2, getString(R.string.settings_change_password), R.drawable.changepassword));
        }

        ListLinkObject oConfig = new ListLinkObject(3, getString(R.string.settings_configurations), R.drawable.configurations);
        if (MwalletBaseApplicationClass.getSession().isFeatureEnabled()) {
            list.add(oConfig);
        }

        list.add(new ListLinkObject(4, getString(R.string.settings_setting_item_text), R.drawable.clearcache));

        SettingsListAdapter adapter = new SettingsListAdapter(list);
        listview.setAdapter(adapter);
        return view;
    }

    class SettingsListAdapter extends BaseAdapter {
        private List<ListLinkObject> items;
        private boolean showIcons = true;

        public SettingsListAdapter(List<ListLinkObject> items) {
            this.items = items;
            // Replaces the true default, so icons are shown only when the session reports
            // right-to-left layout.
            showIcons = MwalletBaseApplicationClass.getSession().isRtl();
        }

        public int getCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        /**
         * Null comes back only for an empty list, where getCount is 0, so getView never receives
         * it.
         */
        public ListLinkObject getListItem(int position) {
            if (items != null && !items.isEmpty()) {
                return items.get(position);
            }
            return null;
        }

        public Object getItem(int position) {
            return getListItem(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = null;
            // Recycled rows are reused, so every visibility, background and listener below is set
            // on each call, not only when a row is first inflated.
            if (convertView == null) {
                itemView = layoutInflater.inflate(R.layout.service_details_item, null);
            } else {
                itemView = convertView;
            }
            itemView.setMinimumHeight((int) getResources().getDimension(R.dimen.service_detail_item_height));
            // set ui
            if (position % 2 == 0) {
                itemView.setBackgroundResource(R.drawable.list_selector_even);
            } else {
                itemView.setBackgroundResource(R.drawable.list_selector_odd);
            }
            ImageView imageView = (ImageView) itemView.findViewById(R.id.service_detail_item_image_type);
            RelativeLayout balanceLayout = (RelativeLayout) itemView.findViewById(R.id.service_detail_item_fees_layout);
            balanceLayout.setVisibility(View.GONE);
            RelativeLayout imgLayout = (RelativeLayout) itemView.findViewById(R.id.service_detail_item_image_type_layout);
            imgLayout.setVisibility(View.VISIBLE);

            TextView balance = (TextView) itemView.findViewById(R.id.service_detail_item_fees);
            balance.setVisibility(View.GONE);
            TextView title = (TextView) itemView.findViewById(R.id.service_detail_item_text);

            final ListLinkObject item = getListItem(position);
            if (showIcons) {
                // getCount is passed as the image resource; each entry was built with a drawable
                // as its third constructor argument.
                imageView.setImageResource(item.getCount());
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

            title.setText(item.getLabel());

            title.setTextColor(getResources().getColor(R.color.baClr));
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Sends the entry's id, not the row position, so filtered-out entries do not
                    // shift the target screen.
                    openSetting(item.getId());

                }
            });
            return itemView;
        }

    }

    private void openSetting(int id) {
        switch (id) {
            case 0: {
                // Ids 0 and 1 open the same activity and differ only in the second argument, false
                // here and true for id 1.
                Intent changePinIntent = ChangePinActivity.createIntent(null, false, getActivity(), null, true);
                startActivity(changePinIntent);
            }
            break;

            case 1: {
                Intent changePinIntent = ChangePinActivity.createIntent(null, true, getActivity(), null, true);
                startActivity(changePinIntent);
            }
            break;
            case 2: {
                Intent passwordIntent = ChangePasswordActivity.createIntent(getActivity());
                startActivity(passwordIntent);
            }
            break;
            case 3: {
                Intent passwordIntent = ConfigurationActivity.createIntent(getActivity());
                startActivity(passwordIntent);
            }
            break;
            case 4: {
                // The third option is added under the same feature check that ClearCacheTask uses
                // for its third flag.
                List<String> oOptionList = new ArrayList<String>();
                oOptionList.add(getString(R.string.settings_cache_all_text));
                oOptionList.add(getString(R.string.settings_cache_text_billers));
                if (MwalletBaseApplicationClass.getSession().isFeatureEnabled()) {
                    oOptionList.add(getString(R.string.settings_cache_text_financial));
                }
                // Passing this fragment as the Observer sends the dialog's result to update.
                UIController.showListDialog(getString(R.string.settings_clear_cache_dialog_title), getActivity(), oOptionList, this);
            }
            break;
            // Reached only for ids outside 0 to 4, which onCreateView never builds.
            default:
                UIController.showMessage("not implemented yet", getActivity());


        }

    }

    /**
     * Static, so it relies only on the context it is given. That context is cast to Activity for
     * dialogs and to SuperActivity for the notification counter, so it must be both.
     */
    public static void handleUpdate(final Context context, Object data) {
        if (data != null) {
            // Null data is ignored. Any value that is not a boolean array throws here.
            boolean[] flags = (boolean[]) data;

            boolean clear = false;

            // Clearing starts if at least one flag is set: {false, true, false} starts it, while
            // an all-false or empty array does nothing.
            for (int i = 0; i < flags.length; i++) {
                if (flags[i]) {
                    clear = true;
                }
            }
            if (clear) {
                final ClearCacheTask task = new ClearCacheTask(flags);
                final boolean hasSelection = clear;
                LoadingScreenHandler handler = new LoadingScreenHandler() {

                    public void handleOperationCompleted(int retCode, Bundle bundle, Throwable exp) {
                        // Code 2 shows the exception as an error and 0 does nothing. Any other
                        // code refreshes the counter when needed and shows the cache-cleared
                        // message.
                        switch (retCode) {
                            case 2:
                                UIController.showError(exp, (Activity) context, false);
                                break;
                            case 0:
                                break;
                            default:
                                // Flag 1 is the one that made ClearCacheTask clear notifications,
                                // so the unread count has to be refreshed to match.
                                if (flags[1]) {
                                    ((SuperActivity) context).updateNotificationCounter(NotificationMessagesManager.getInstance().getUnreadMessageNumber());
                                }
                                if (hasSelection) {
                                    UIController.showMessage(context.getString(R.string.cache_cleared), (Activity) context);
                                }
                                break;
                        }

                    }
                };
                // The loading screen receives the task and the handler together; no reference to
                // it is kept.
                new LoadingScreen(context, task, handler, "", context.getString(R.string.clear_cache_loading_message), true);
            }

        }
    }

    /**
     * Uses the hosting activity as the context that handleUpdate casts.
     */
    public void update(Observable observable, Object data) {
        handleUpdate(getActivity(), data);

    }

}
