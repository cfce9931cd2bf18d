package com.selvetor.android.mwallet.controller.managers;

/**
 * The subscriber's favorites (friends, top-ups, cash-out recipients, bills), kept on the server.
 */
public class FavoritesManager {

    private static FavoritesManager instance;

    private FavoritesManager() {
    }

    public static synchronized FavoritesManager getInstance() {
        if (instance == null) {
            instance = new FavoritesManager();
        }
        return instance;
    }
}
