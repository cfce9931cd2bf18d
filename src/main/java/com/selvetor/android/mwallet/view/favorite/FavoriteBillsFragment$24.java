/*
 * Reports the end of a loading operation to the user. Status 2 shows the error cause as a server
 * error in the fragment's activity, and every other status is ignored.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class FavoriteBillsFragment$24 implements LoadingScreenHandler {
    final FavoriteBillsFragment this$0;

    FavoriteBillsFragment$24(FavoriteBillsFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void handleOperationCompleted(int loadingStatus, Bundle result, Throwable errorCause) {
        // Only the status and error cause are read; the result bundle is not used.
        switch (loadingStatus) {
            case 2:
                UIController.showServerError(errorCause, this.this$0.getActivity(), false, true);
                return;
            default:
                return;
        }
    }
}
