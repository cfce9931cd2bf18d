/*
 * Base activity that builds its own window. onCreate puts a title bar on top and, below it, a body
 * with a content frame and an optional SlidingMenu laid over it; setContentView then inflates
 * subclass layouts into that frame. createTitleBar reads the protected flags during onCreate to
 * choose the buttons. The notification and context-menu buttons store their distance from the
 * screen's right edge in the static mPopupX before opening their popup activities. The class also
 * starts QR scans through an external scan intent, and the purchase flow for a service after
 * resolving its biller on a loading screen.
 */
package com.selvetor.android.mwallet.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.EMVQRManager;
import com.selvetor.android.mwallet.model.AppServiceModule;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.emvqr.EMVQRMerchantInfo;
import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.sidemenu.ListItem;
import com.selvetor.android.mwallet.sidemenu.SideMenuExpandableListAdapter;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.notifications.NotificationPopupActivity;
import com.selvetor.android.mwallet.view.profile.ProfileListActivty;
import com.selvetor.android.mwallet.view.settings.SettingsListActivty;
import com.selvetor.android.mwallet.view.utils.SlidingView;

import java.util.ArrayList;
import java.util.List;

import integration.android.IntentIntegrator;

/**
 * Base of the app's screens. Above the content the subclass sets it shows a title bar: the two
 * title lines the intent carries and the icons the subclass asks for with the show* flags, which
 * it sets before calling onCreate. Also the QR scanning, the popups of the title bar and the side
 * menu.
 */
public class SuperActivity extends FragmentActivity {

    /** Intent extra keys of the title lines. */
    public static final String TITLE_FIRST_LINE = "TITLE_FIRST_LINE";
    public static final String TITLE_SECOND_LINE = "TITLE_SECOND_LINE";
    /** Result extra key of the PIN the PIN confirmation screen returns. */
    public static final String MPIN_RESULT = "MPIN_RESULT";
    /** Request code and result extra key of the amount picked on the bills screen. */
    public static final int SLAP_AMOUNT_REQUEST_CODE = 1005;
    public static final String SLAP_AMOUNT_RESULT = "SLAP_AMOUNT_RESULT";

    /** Request code of a scan started without one; FavoriteAliasAcitivty expects it. */
    private static final int QR_SCAN_REQUEST_CODE = 1004;

    /**
     * Right margin of the popup content: from the title-bar button that opened the popup to the
     * right edge of the screen. Static, as the popups are activities of their own.
     */
    protected static float mPopupX;

    /**
     * Defaults: back, home, notifications, context menu and side menu shown; logout and logo
     * hidden.
     */
    protected boolean showBackIcon = true;
    protected boolean showHomeIcon = true;
    protected boolean showLogoutIcon;
    protected boolean showMwalletIcon;
    protected boolean showNotificationIcon = true;
    protected boolean showContextMenu = true;
    protected boolean showSideMenu = true;
    /** Without the title bar the content fills the window (the popups). */
    protected boolean showCustomTitle = true;

    /** The side menu, or null when the screen has none. */
    protected SlidingMenu slidingMenu;

    /** Closes the screen on the "force close wizard" broadcast; the wizard screens register it. */
    protected BroadcastReceiver mForceCloseWizardAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Null when showCustomTitle is false, and until onCreate builds it; setContentView then goes
     * straight to the window.
     */
    private FrameLayout contentFrame;
    /**
     * Created only when showNotificationIcon is set; otherwise it stays null and
     * updateNotificationCounter does nothing.
     */
    private TextView notificationCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the title bar no layout is built here, and contentFrame and slidingMenu stay
        // null even when showSideMenu is set.
        if (!showCustomTitle) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The title bar is built now at app_title_height, so flags changed after this point do not
        // alter its buttons.
        root.addView(createTitleBar(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.app_title_height)));
        FrameLayout body = new FrameLayout(this);
        contentFrame = new FrameLayout(this);
        body.addView(contentFrame, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added after the content frame, so it draws above the content; its width is three
        // quarters of the screen, e.g. 1080 px wide gives 810 px.
        if (showSideMenu) {
            slidingMenu = new SlidingMenu(this);
            body.addView(slidingMenu, new FrameLayout.LayoutParams(
                    getResources().getDisplayMetrics().widthPixels * 3 / 4, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Height 0 with weight 1: the body takes all the height the title bar leaves.
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Sets the root through the View overload, which this class does not override, so it
        // replaces the whole window content.
        super.setContentView(root);
    }

    /** Puts the layout below the title bar, when the screen has one. */
    @Override
    public void setContentView(int layoutResID) {
        // Before the frame exists, or on screens without the title bar, the layout goes straight
        // to the window.
        if (contentFrame == null) {
            super.setContentView(layoutResID);
            return;
        }
        // Calling it again replaces the earlier layout instead of adding to it.
        contentFrame.removeAllViews();
        getLayoutInflater().inflate(layoutResID, contentFrame, true);
    }

    private LinearLayout createTitleBar() {
        LinearLayout bar = new LinearLayout(this);
        // Buttons are added left to right in this order: menu, back, home, logo, titles,
        // notification with its counter, context menu, logout.
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (showSideMenu) {
            addTitleButton(bar, android.R.drawable.ic_menu_sort_by_size, v -> {
                // Works as a toggle: an open menu closes with its animation, a closed one is
                // shown.
                if (slidingMenu.INotificationSideChannel$Stub$Proxy()) {
                    slidingMenu.INotificationSideChannel(true);
                } else {
                    slidingMenu.show();
                }
            });
        }
        if (showBackIcon) {
            addTitleButton(bar, android.R.drawable.ic_menu_revert, this::handleBackButton);
        }
        if (showHomeIcon) {
            addTitleButton(bar, android.R.drawable.ic_menu_myplaces, this::handleHomeButton);
        }
        if (showMwalletIcon) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(R.drawable.mwalletlogo);
            logo.setAdjustViewBounds(true);
            bar.addView(logo, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        LinearLayout titles = new LinearLayout(this);
        titles.setOrientation(LinearLayout.VERTICAL);
        TextView firstLine = new TextView(this);
        // The id lets the first title line be found with findViewById(R.id.custom_title_text).
        firstLine.setId(R.id.custom_title_text);
        firstLine.setSingleLine(true);
        // A missing extra leaves the first line empty but still present.
        firstLine.setText(getIntent().getStringExtra(TITLE_FIRST_LINE));
        titles.addView(firstLine);
        String secondText = getIntent().getStringExtra(TITLE_SECOND_LINE);
        // The second line's view exists only when its text is non-empty.
        if (!TextUtils.isEmpty(secondText)) {
            TextView secondLine = new TextView(this);
            secondLine.setSingleLine(true);
            secondLine.setText(secondText);
            titles.addView(secondLine);
        }
        // Width 0 with weight 1: the titles take all the room between the left and right buttons.
        bar.addView(titles, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (showNotificationIcon) {
            addTitleButton(bar, android.R.drawable.ic_popup_reminder, this::handleNotificationButton);
            notificationCounter = new TextView(this);
            // Hidden until updateNotificationCounter is called with a count above 0.
            notificationCounter.setVisibility(View.GONE);
            bar.addView(notificationCounter);
        }
        if (showContextMenu) {
            addTitleButton(bar, android.R.drawable.ic_menu_more, this::handleContextMenuButton);
        }
        if (showLogoutIcon) {
            addTitleButton(bar, android.R.drawable.ic_lock_power_off,
                    v -> UIController.getInstance().askLogout(this, false));
        }
        return bar;
    }

    private void addTitleButton(LinearLayout bar, int icon, View.OnClickListener listener) {
        ImageButton button = new ImageButton(this);
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Shows the number of unread notifications beside the notification icon. */
    public void updateNotificationCounter(int count) {
        if (notificationCounter == null) {
            return;
        }
        notificationCounter.setText(String.valueOf(count));
        // A count of 0 or less hides it, while 3 shows "3".
        notificationCounter.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Goes back as the back key does. */
    public void handleBackButton(View view) {
        onBackPressed();
    }

    /** Goes back to the home screen, closing the screens above it. */
    public void handleHomeButton(View view) {
        startActivity(MwalletHomeActivity.createIntent(true, this, null, false));
    }

    /** Opens the context-menu popup below the button. */
    public void handleContextMenuButton(View view) {
        // Set before the popup starts, so the value is in place when the popup activity is
        // created.
        mPopupX = popupX(view);
        // The home row is offered on every screen except the home screen itself.
        startActivity(new Intent(this, ContextMenuPopupActivity.class)
                .putExtra(ContextMenuPopupActivity.SHOW_HOME_OPTION, !(this instanceof MwalletHomeActivity)));
    }

    /** Opens the notifications popup below the button. */
    public void handleNotificationButton(View view) {
        mPopupX = popupX(view);
        startActivity(NotificationPopupActivity.createIntent(this));
    }

    private float popupX(View button) {
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        // Distance from the button's right edge to the screen's right edge: a button at x 900 and
        // 120 px wide on a 1080 px screen gives 1080 - 900 - 120 = 60.
        return getResources().getDisplayMetrics().widthPixels - location[0] - button.getWidth();
    }

    /** Refreshes the screen's data; the screens that can refresh override it. */
    public void refresh(View owner, ImageView imageView) {
    }

    /** Starts the activity on the main (UI) thread; the push receiver runs on another one. */
    public void startIntentMainUi(final Intent intent) {
        runOnUiThread(() -> startActivity(intent));
    }

    /** Scans a QR code; the result comes back to onActivityResult with the request code 1004. */
    public void startQRScanning() {
        startQRScanning(QR_SCAN_REQUEST_CODE);
    }

    /** Scans a QR code; the scanned text comes back in the "SCAN_RESULT" extra of the result. */
    public void startQRScanning(int requestCode) {
        // The scan is handed to whichever app handles the ZXing scan action; if none is installed,
        // startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        // The allowed formats go as one comma-joined string of IntentIntegrator.QR_CODE_TYPES.
        intent.putExtra("SCAN_FORMATS", TextUtils.join(",", IntentIntegrator.QR_CODE_TYPES));
        startActivityForResult(intent, requestCode);
    }

    /** Tells the user the scanned code cannot be used. */
    public void handleQRError(String message) {
        // One OK button with no action; the message is shown as given.
        UIController.getInstance().showDialog(message, null, null, this,
                getString(R.string.ok), null, true, false);
    }

    /** The request code of the purchase that pays a request-to-pay notification (RequestToPayNotificationScreenActivity takes its result). */
    public static final int REQUEST_TO_PAY_PURCHASE = 123;

    /**
     * Pays a request-to-pay notification through the purchase of the given service
     * (RequestToPayNotificationDetailsFragment$1), as the home's purchase opens it: the screen of
     * the service's biller (the purchase biller when the profile lists no such service), its
     * account filled with the merchant ID of the EMV QR code just validated and that code's
     * payment shown as if scanned; from a notification it is started for REQUEST_TO_PAY_PURCHASE.
     */
    public void startPurchaseOperation(final AppServiceModule appServiceModule, final boolean emvqrPayment,
            NotificationMessage notificationMessage, final boolean fromNotification) {
        // A one-element array, so the loading Runnable can set the biller and the handler can read
        // it, since both anonymous classes capture only effectively final locals.
        final Biller[] biller = new Biller[1];
        new LoadingScreen(this, new Runnable() {
            @Override
            public void run() {
                // Starts from the purchase biller and replaces it when a biller matches the
                // service's BTC; a null module keeps the purchase biller.
                biller[0] = BillerManager.getInstance().getPurchaseBiller();
                if (appServiceModule != null && BillerManager.getInstance().getBillerByBTC(String.valueOf(appServiceModule.getBtc())) != null) {
                    biller[0] = BillerManager.getInstance().getBillerByBTC(String.valueOf(appServiceModule.getBtc()));
                }
            }
        }, new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
                // Status 2 is the failure path; status 0 matches none of the branches and does
                // nothing.
                if (status == 2) {
                    UIController.showError(exception, SuperActivity.this, false);
                } else if (status != 0 && biller[0] == null) {
                    UIController.showMessage(getString(R.string.no_purchase_biller_msg), SuperActivity.this);
                } else if (status != 0) {
                    // The merchant is read only for an EMV QR payment; with none selected, the
                    // account stays null and no QR code is attached.
                    EMVQRMerchantInfo merchant = emvqrPayment ? EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo() : null;
                    Intent intent = BillerActivity.createIntent(getString(R.string.brand_title), getString(R.string.purchase_title),
                            null, SuperActivity.this, biller[0], null, false, merchant == null ? null : merchant.getMerchantID());
                    if (merchant != null) {
                        // Attached only when there is a merchant, taken from the same EMVQRManager
                        // state.
                        intent.putExtra(BillerActivity.EMVQR_CODE, EMVQRManager.getInstance().getEMVQRWrapper().getQrCode());
                    }
                    // A result is expected only from a notification, under
                    // REQUEST_TO_PAY_PURCHASE.
                    if (fromNotification) {
                        startActivityForResult(intent, REQUEST_TO_PAY_PURCHASE);
                    } else {
                        startActivity(intent);
                    }
                }
            }
        }, "", getString(R.string.loading));
    }

    /** The side menu: a list of ListItems that slides in over the content. */
    public static class SlidingMenu extends SlidingView {

        SlidingMenu(Context context) {
            // The platform expandable list layout provides the list with the id android.R.id.list
            // that is looked up below.
            super(context, android.R.layout.expandable_list_content);
            setBackgroundColor(Color.WHITE);
            // The list order is the menu order, and the click listeners index it by group
            // position.
            final List<ListItem> items = new ArrayList<ListItem>();
            // the screens that open by an intent alone, without icons
            items.add(new ListItem(false, context.getString(R.string.main_menu),
                    MwalletHomeActivity.createIntent(true, (android.app.Activity) context, null, false), null, -1, 0));
            items.add(new ListItem(false, context.getString(R.string.profile), ProfileListActivty.createIntent(context), null, -1, 1));
            items.add(new ListItem(false, context.getString(R.string.settings), SettingsListActivty.newIntent(context), null, -1, 2));
            items.add(new ListItem(false, context.getString(R.string.help),
                    AppTutorialActivity.getAppTutorialActivityIntent(false, false, null, null), null, -1, 3));
            items.add(new ListItem(false, context.getString(R.string.title_about), AboutActivity.createIntent(true, context), null, -1, 4));
            ExpandableListView list = (ExpandableListView) findViewById(android.R.id.list);
            list.setAdapter(new SideMenuExpandableListAdapter(context, items));
            list.setOnGroupClickListener((parent, view, groupPosition, id) ->
                    open(items.get(groupPosition)));
            list.setOnChildClickListener((parent, view, groupPosition, childPosition, id) ->
                    open(items.get(groupPosition).getChildren().get(childPosition)));
        }

        @Override
        protected void initStyles() {
            enterAnimation = android.R.anim.slide_in_left;
            exitAnimation = android.R.anim.fade_out;
            dismissInterval = -1;
        }

        /** Opens the item's screen, if it has one; an item without one expands instead. */
        private boolean open(ListItem item) {
            if (item.getIntent() == null) {
                return false;
            }
            // Closes at once, without the animation, before the new screen starts.
            INotificationSideChannel(false);
            context.startActivity(item.getIntent());
            return true;
        }

        /** Whether the menu is open. */
        public boolean INotificationSideChannel$Stub$Proxy() {
            // Open means visible: a menu set to GONE or INVISIBLE counts as closed.
            return getVisibility() == VISIBLE;
        }

        /** Closes the menu, with its animation or at once. */
        public void INotificationSideChannel(boolean animate) {
            if (animate) {
                hide();
            } else {
                // The instant path only sets GONE, so INotificationSideChannel$Stub$Proxy returns
                // false right away.
                setVisibility(GONE);
            }
        }
    }
}
