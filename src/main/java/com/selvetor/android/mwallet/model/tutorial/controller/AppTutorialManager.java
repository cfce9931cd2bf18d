/*
 * Builds the app tutorial's model once, in a lazily created singleton for the whole process, and
 * records in private SharedPreferences that the tutorial should show again. The constructor
 * resolves each page's title and description from the application context when it runs, so the
 * texts stay in the language in force when getInstance was first called. getInstance is
 * synchronized, so concurrent first calls still create only one instance.
 */
package com.selvetor.android.mwallet.model.tutorial.controller;

import android.content.Context;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.tutorial.interfaces.TutorialItemInterface;
import com.selvetor.android.mwallet.model.tutorial.model.AppTutorialModel;
import com.selvetor.android.mwallet.model.tutorial.model.TutorialItemModel;
import com.selvetor.android.mwallet.smartwallet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app tutorial's pages, and whether the tutorial shows again at the next start.
 */
public class AppTutorialManager {

    private static final String PREFERENCES = "appTutorial";
    private static final String SHOW_NEXT_TIME = "showNextTime";
    private static AppTutorialManager instance;

    private final AppTutorialModel appTutorialModel;

    private AppTutorialManager() {
        Context context = MwalletBaseApplicationClass.getAppContext();
        List<TutorialItemInterface> items = new ArrayList<>();
        // Each row is a {title, description} pair of string resources, and the pages appear in
        // this row order.
        for (int[] page : new int[][]{{R.string.tutorial_send_money_title, R.string.tutorial_send_money_description},
                {R.string.tutorial_pay_bills_title, R.string.tutorial_pay_bills_description},
                {R.string.tutorial_balance_title, R.string.tutorial_balance_description}}) {
            items.add(new TutorialItemModel(context.getString(page[0]), context.getString(page[1]), -1, 0, 0, 0));
        }
        appTutorialModel = new AppTutorialModel(items, true, true, 0);
    }

    public static synchronized AppTutorialManager getInstance() {
        if (instance == null) {
            instance = new AppTutorialManager();
        }
        return instance;
    }

    public AppTutorialModel getAppTutorialModel() {
        return appTutorialModel;
    }

    /** Keeps the tutorial for the next start of the app. */
    public void showTutorialNextTime() {
        // apply writes to disk in the background, but the true value is visible at once to anyone
        // reading the same preferences.
        MwalletBaseApplicationClass.getAppContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(SHOW_NEXT_TIME, true).apply();
    }
}
