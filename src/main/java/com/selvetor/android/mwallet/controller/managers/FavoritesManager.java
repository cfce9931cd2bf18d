/*
 * Passes the subscriber's favorite operations to the server proxy, which it fetches afresh from
 * the Controller on each call. It keeps no favorites of its own, so every result is what the proxy
 * returns, apart from an empty list standing in for a missing one.
 */
package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.model.favorite.FavoriteFindResponse;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.model.favorite.FindPaymentHistorySymmaryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscriber's favorites (friends, top-ups, cash-out recipients, bills), kept on the server.
 */
public class FavoritesManager {

    /**
     * One shared instance; the constructor is private and the instance is created lazily under the
     * class lock.
     */
    private static FavoritesManager instance;

    private FavoritesManager() {
    }

    public static synchronized FavoritesManager getInstance() {
        if (instance == null) {
            instance = new FavoritesManager();
        }
        return instance;
    }

    /**
     * Looked up on each call, so a proxy that the Controller replaces is used from the next call
     * on.
     */
    private static REPProxy proxy() {
        return Controller.getInstance().getProxy();
    }

    /** The subscriber's favorites of a type (0 friends, 1 top-up, 2 cash out, 3 bills), as the server keeps them. */
    public List<Favorite> getFavoritesByType(int type) {
        FavoriteFindResponse response = proxy().findFavorites(type, null, false);
        // A null response or a null list becomes a new empty list, so callers can iterate without
        // a null check; otherwise the server's own list is returned.
        List<Favorite> favorites = response == null ? null : response.getFavorites();
        return favorites == null ? new ArrayList<Favorite>() : favorites;
    }

    /** Adds the favorite on the server (the MPIN when the subscriber confirms each transaction, else null). */
    public Favorite addFavorite(Favorite favorite, String mpin) {
        // Returns whatever the proxy returns for the added favorite; every call here passes false
        // as the last argument.
        return proxy().addFavorite(favorite, mpin, false);
    }

    /** Updates the favorite, found by its code, on the server. */
    public Favorite updateFavorite(Favorite favorite, String mpin) {
        return proxy().updateFavorite(favorite, mpin, false);
    }

    /** Deletes the favorite, found by its code, on the server. */
    public void deleteFavorite(Favorite favorite, String mpin) {
        proxy().deleteFavorite(favorite, mpin, false);
    }

    // favorite bills

    /** The payment-history summary of a favorite (by its code) between two dates, at most count rows. */
    public List<FindPaymentHistorySymmaryResponse> inquirePaymentHistory(Long from, Long to, String favoriteCode, int count) {
        // The dates and the count are passed through as given, and the dates may be null.
        return Controller.getInstance().getProxy()
                .findPaymentHistorySummary(from, to, favoriteCode, count);
    }
}
