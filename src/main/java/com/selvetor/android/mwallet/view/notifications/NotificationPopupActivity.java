package com.selvetor.android.mwallet.view.notifications;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.ImageManager;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

/*
   Hosts the notifications popup fragment in a transparent window anchored at the top right.
   The width and height of the window are calculated from the size reported by the UIController.
 */

public class NotificationPopupActivity extends SuperActivity {


    NotificationsPopupFragment popupFragment;
    NotificationMessagesManager messagesManager;


    // This is the container activity class for the popup
    // Calculates and updates the layout parameters
    // delegates the refresh method to a loading screen that delegates the refresh functionality to the notification messages manager
    // the loading screen has a custom image so we need to update its source

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showCustomTitle = false;
        showSideMenu = false;
        super.onCreate(savedInstanceState);

        messagesManager = NotificationMessagesManager.getInstance();

        setContentView(R.layout.nofications_popup_activity);
        popupFragment = (NotificationsPopupFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    }


    @Override
    public void refresh(View owner, ImageView imageView) {
        ImageManager.setLoadingImage(this, imageView, R.drawable.refresh, false);

        final RefreshCompleteTask afterLoadingTask = new RefreshCompleteTask(this, owner);

        final android.app.Activity activityInstance = this;
        final View viewOwner = owner;
        final ImageView imageViewInstance = imageView;
        final Runnable beforeLoadingTask = new Runnable() {
            public void run() {
                viewOwner.setClickable(false);
                NotificationMessagesManager.getInstance().updateLocalNotificationMessages(activityInstance);
                ImageManager.setLoadingImage(activityInstance, imageViewInstance, R.drawable.refresh_transparent_pressed, false);
            }

        };
        new LoadingScreen(this, beforeLoadingTask, (status, data, exp) -> afterLoadingTask.run(), "", getString(R.string.loadingMessage), false, false);



    }


    @Override
    public void handleContextMenuButton(View button) {
        finish();
    }


    @Override
    public void handleNotificationButton(View button) {
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        configureWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        configureWindow();
    }

    // this closes the window if the user touches outside the popup
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!popupFragment.isTouchInside(event.getX(), event.getY())) {
            finish();
            return true;
        }

        return super.dispatchTouchEvent(event);
    }



    private void configureWindow() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View decorView = getWindow().getDecorView();
        decorView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) decorView.getLayoutParams();

        // we use the gravity attribute to set the location of the window


        // we fill the width of the parent
        // and we know that our popup's layout will be anchored on the right
        // the popup offset is added as a right margin to the popup fragment's content view
        params.gravity = Gravity.CENTER_VERTICAL |  Gravity.CENTER_HORIZONTAL |  Gravity.TOP | Gravity.RIGHT;
        params.x = 0;


        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.message_item_height));
        contentParams.setMargins(0, 0,  (int) mPopupX, 0);
        popupFragment.getContentView().setLayoutParams(contentParams);

        if (MwalletBaseApplicationClass.getInstance().isDebugBuild()) {
            Log.i("popup_layout",  "" + getResources().getDimensionPixelSize(R.dimen.app_title_height));
            Log.i("popup_layout",  "" + getResources().getDimensionPixelSize(R.dimen.message_item_height));
        }

        // the window starts at the title height minus the height of a message item
        params.y = getResources().getDimensionPixelSize(R.dimen.app_title_height) - getResources().getDimensionPixelSize(R.dimen.message_item_height);

        if (MwalletBaseApplicationClass.getInstance().isDebugBuild()) {
            Log.i("popup_layout",  "" + params.y);
        }


        params.width = UIController.getInstance().getScreenWidth();
        if (MwalletBaseApplicationClass.getInstance().isDebugBuild()) {
            Log.i("popup_layout",  "" + getResources().getDimensionPixelSize(R.dimen.totalVisibleTabHeight));
        }
        params.height = UIController.getInstance().getScreenHeight() - params.y - (int) getResources().getDimension(R.dimen.totalVisibleTabHeight);


        this.getWindowManager().updateViewLayout(decorView, params);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationMessagesManager.getInstance().setNotificationsLog(null);
        finish();
    }

    public static Intent createIntent(Activity context) {
        Intent intent = new Intent(context, NotificationPopupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

}
