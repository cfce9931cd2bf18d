/*
 * Lists the saved favorites of a single kind, chosen by an integer type read from the host
 * activity's intent, and turns a tap on a row into the matching biller payment, cash-out or
 * send-money screen. Each network step (loading, deleting, looking up the biller) runs as a
 * Runnable inside a LoadingScreen, whose handler then reads the fields that Runnable wrote, such
 * as mFavorites or mBiller, and updates the UI. Deleting takes one of two paths: directly, or,
 * when the subscriber profile requires a PIN per transaction, by way of a PIN confirmation
 * activity whose OK result under request code 1099 is handed to removeFavorite together with the
 * favorite kept in mSelectedFavorite. Any other OK result reaching onActivityResult, such as one
 * from adding or editing an alias, reloads the list.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.FavoritesManager;
import com.selvetor.android.mwallet.controller.managers.ImageManager;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.transactions.CashOutInputActivity;
import com.selvetor.android.mwallet.view.transactions.SendMoneyInputActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows favorite list (biller, cash out and send money)
 *
 */
public class MyFavoritesFragment extends Fragment {
    private View mRootView;
    private LayoutInflater mInflater;
    private ListView mListView;
    /**
     * Holds -1 when the intent has no type extra, otherwise 0 for send money, 1 for biller and 2
     * for cash out, as the switches in bindActions map them; with -1 rows show the default icon
     * and a tap does nothing.
     */
    private int mType;
    private FavoriteLineAdapter mAdapter;
    /**
     * Starts as the same list object the adapter holds; loadFavorites later points this field at
     * the manager's result, and the adapter copies that result's contents into its own list.
     */
    private List<Favorite> mFavorites;
    private Biller mBiller;
    /**
     * Remembers which favorite the PIN activity was started for, so the 1099 result can delete
     * that same favorite after the round trip.
     */
    Favorite mSelectedFavorite;
    /**
     * Read once each time the view is created, and decides in deleteFavorite whether a PIN round
     * trip is needed.
     */
    boolean mPinRequired;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        mInflater = inflater;

        mRootView = inflater.inflate(R.layout.fragment_favorites_list, container, false);

        Intent intent = getActivity().getIntent();
        mType = intent.getIntExtra(MyFavoritesActivity.FAVORITE_TYPE_KEY, -1);

        mPinRequired = Controller.getInstance().getSubscriberProfile()
                .isPinAuthenticationPerTxRequired();
        
        mListView = (ListView) mRootView.findViewById(R.id.list_view);

        TextView empty = (TextView) mRootView.findViewById(R.id.empty);
        // The empty label starts hidden, and once it is set as the empty view the ListView shows
        // it only while the adapter count is zero.
        empty.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mListView.setEmptyView(empty);

        mFavorites = new ArrayList<Favorite>();
        // The adapter gets an empty list first so the list can render before loadFavorites fills
        // it.
        mAdapter = new FavoriteLineAdapter(mFavorites);
        mListView.setAdapter(mAdapter);

        loadFavorites();

        Button addNewFavorite = (Button) mRootView.findViewById(R.id.add_new);
        addNewFavorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null favorite with flag 0 asks the alias screen for a new entry; the edit menu
                // passes the row's favorite with flag 1.
                openFavoriteAlias(null, 0);
            }
        });

        return mRootView;
    }

    private void loadFavorites() {

        Runnable operation = new Runnable() {

            @Override
            public void run() {
                // The result goes into a field rather than straight to the adapter; the handler
                // below pushes it to the adapter afterwards.
                mFavorites = FavoritesManager.getInstance().getFavoritesByType(mType);
            }
        };

        LoadingScreenHandler callBack = new LoadingScreenHandler() {

            @Override
            public void handleOperationCompleted(int operationStatus, Bundle data, Throwable throwable) {
                // status 2 carries a failure to report, status 0 ends without any action
                if (operationStatus == 2) {
                    UIController.showError(throwable, getActivity(), false);
                } else if (operationStatus != 0) {
                    // A null result leaves the rows already shown unchanged.
                    if (mFavorites != null) {
                        mAdapter.setFavorites(mFavorites);
                    }
                }
            }
        };

        new LoadingScreen(getActivity(), operation, callBack, "", getString(R.string.lbl_progress_loading_data), false);
    }

    private void deleteFavorite(final Favorite favorite) {

        Runnable operation = new Runnable() {

            @Override
            public void run() {

                // When a PIN is required nothing is deleted here; this only starts the PIN screen,
                // and the delete happens later in removeFavorite.
                if (mPinRequired) {
                    Intent intent = ConfirmMPinActivity.createIntent(favorite, 2, false, getActivity(), true, false, false, null);
                    mSelectedFavorite = favorite;
                    // Request code 1099 must match the value onActivityResult checks to route the
                    // PIN back to removeFavorite.
                    getActivity().startActivityForResult(intent, 1099);
                } else {
                    FavoritesManager.getInstance().deleteFavorite(favorite, null);
                }
            }
        };

        LoadingScreenHandler callBack = new LoadingScreenHandler() {

            @Override
            public void handleOperationCompleted(int operationStatus, Bundle data, Throwable throwable) {
                if (operationStatus == 2) {
                    UIController.showError(throwable, getActivity(), false);
                } else if (operationStatus != 0) {
                    // On the PIN path the delete has not happened yet, so the success message and
                    // reload wait for removeFavorite's handler.
                    if (!mPinRequired) {
                        UIController.showMessage(getString(R.string.lbl_operation_completed_successfully), getActivity());
                        loadFavorites();
                    }
                }
            }
        };
        new LoadingScreen(getActivity(), operation, callBack, "", getString(R.string.lbl_progress_loading_data), false);

    }

    private void removeFavorite(final Favorite favorite, final String mPin) {

        Runnable operation = new Runnable() {

            @Override
            public void run() {
                // Deletes with the PIN that came back from the confirmation screen.
                FavoritesManager.getInstance().deleteFavorite(favorite, mPin);
            }
        };

        LoadingScreenHandler callBack = new LoadingScreenHandler() {

            @Override
            public void handleOperationCompleted(int operationStatus, Bundle data, Throwable throwable) {
                if (operationStatus == 2) {
                    UIController.showError(throwable, getActivity(), false);
                } else if (operationStatus != 0) {
                    UIController.showMessage(getString(R.string.lbl_operation_completed_successfully), getActivity());
                    loadFavorites();
                }
            }
        };
        new LoadingScreen(getActivity(), operation, callBack, "", getString(R.string.lbl_progress_loading_data), false);
    }

    private void payBiller(final Favorite favorite) {

        Runnable operation = new Runnable() {

            @Override
            public void run() {
                // The purchase biller is fetched again on each tap rather than cached between
                // taps.
                mBiller = Controller.getInstance().getBillerManager().getPurchaseBiller();
            }
        };
        LoadingScreenHandler callBack = new LoadingScreenHandler() {

            @Override
            public void handleOperationCompleted(int operationStatus, Bundle data, Throwable throwable) {
                if (operationStatus == 2) {
                    UIController.showError(throwable, getActivity(), false);
                } else if (operationStatus != 0) {
                    // With no purchase biller the user only sees a message and no screen opens.
                    if (mBiller == null) {

                        UIController.showMessage(getString(R.string.label_no_bills_exist), getActivity());
                    } else {
                        // The biller screen receives both the fetched biller and the favorite's
                        // billing account.
                        Intent myIntent = BillerActivity.createIntent(getString(R.string.lbl_groups_exist), getString(R.string.lbl_make_selection), null, getActivity(), mBiller, null, false, favorite.getBillingAccount());
                        startActivity(myIntent);
                    }
                }
            }
        };

        new LoadingScreen(getActivity(), operation, callBack, "", getString(R.string.lbl_progress_loading_data), false);
    }

    private void startCashOut(final Favorite favorite) {

        // Cash-out needs no lookup first, so it opens at once without a loading screen.
        Intent cashOut = CashOutInputActivity.createIntent(getActivity(), favorite.getBillingAccount());
        startActivity(cashOut);
    }

    private void sendMoney(Favorite favorite) {

        Intent sendMoney = SendMoneyInputActivity.createIntent(getString(R.string.lbl_groups_exist), getString(R.string.lbl_anyone), 0, getActivity(), favorite.getBillingAccount());
        startActivity(sendMoney);

    }

    /**
     * The result for request code 0 falls into the else branch of onActivityResult, so a
     * successful add or edit reloads the list.
     */
    public void openFavoriteAlias(final Favorite favorite, int flag) {
        Intent intent = FavoriteAliasAcitivty.newIntent(getActivity(), mType, favorite, flag);
        getActivity().startActivityForResult(intent, 0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK, such as a cancelled PIN entry, change nothing.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1099) {
                // For request code 1099 an OK result is expected to carry extras with the PIN
                // under SuperActivity.MPIN_RESULT.
                Bundle mBundle = data.getExtras();
                String pin = mBundle.getString(SuperActivity.MPIN_RESULT);
                removeFavorite(mSelectedFavorite, pin);

            } else {
                loadFavorites();

            }
        }
    }

    /**
     * Favorite lines adapter
     * 
     */
    class FavoriteLineAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        /**
         * The fragment's initial list instance; setFavorites changes its contents but never
         * replaces it.
         */
        private List<Favorite> favorites;

        public FavoriteLineAdapter(List<Favorite> favorites) {
            this.favorites = favorites;

        }

        /**
         * Clears and then copies, so the argument must be a different list object; passing this
         * same list would empty it before the copy.
         */
        public void setFavorites(List<Favorite> favorites) {
            this.favorites.clear();
            this.favorites.addAll(favorites);
            this.notifyDataSetChanged();
        }

        public int getCount() {
            return favorites.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                view = mInflater.inflate(R.layout.favorite_line, null);
            }

            // Rows alternate backgrounds by position, for example row 0 gets the even selector and
            // row 1 the odd one.
            if (position % 2 == 0) {
                view.setBackgroundResource(R.drawable.list_selector_even);
            } else {
                view.setBackgroundResource(R.drawable.list_selector_odd);
            }

            // Rows are read straight from the adapter's own list by position, so the count and the
            // data stay in step.
            final Favorite favorite = favorites.get(position);

            TextView accountNmber = (TextView) view.findViewById(R.id.source_account_number);
            accountNmber.setText(favorite.getAlias());

            TextView alias = (TextView) view.findViewById(R.id.source_account_name);
            alias.setText(favorite.getBillingAccount());
            bindActions(view, favorite);
            return view;
        }

        private void bindActions(View view, final Favorite favorite) {
            ImageView butonAction = (ImageView) view.findViewById(R.id.action);
            // The dimension is converted to pixels, cut to an int, and used as both width and
            // height of the icon.
            int ActionImageSize = (int) getActivity().getResources().getDimension(R.dimen.favouriteImageSize);
            // The purchase icon stays as the fallback when mType matches none of the cases, for
            // example -1.
            int actionDrawalble = R.drawable.purchase;
            switch (mType) {
            case 1: // biller
                actionDrawalble = R.drawable.purchasefavoirte;
                break;
            case 2: // cash out
                actionDrawalble = R.drawable.cashoutfavoirte;
                break;
            case 0: // send money
                actionDrawalble = R.drawable.sendmoneyfavoirte;
                break;

            }
            ImageManager.setImageDrawable(butonAction, actionDrawalble, ActionImageSize, ActionImageSize, true, getActivity());

            // The click and menu listeners are set again on each bind, so a recycled row always
            // acts on the favorite now shown in it.
            view.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // Dispatches on the same type codes as the icon switch above, so the action
                    // matches the icon the row shows.
                    switch (mType) {
                    case 1:
                        payBiller(favorite);
                        break;
                    case 0:
                        sendMoney(favorite);
                        break;
                    case 2:
                        startCashOut(favorite);
                        break;
                    default:
                        break;
                    }
                }
            });
            view.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // The context menu built on a long-press offers two entries: delete, which may
                    // go through the PIN path, and edit, which reopens the alias screen with flag
                    // 1.
                    menu.add(getString(R.string.menu_option_delete)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            deleteFavorite(favorite);
                            return true;
                        }
                    });
                    menu.add(getString(R.string.menu_option_edit)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            openFavoriteAlias(favorite, 1);
                            return true;
                        }
                    });

                }
            });
        }

        @Override
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            
        }

    }
}
