package com.selvetor.android.mwallet.view.utils;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Sends the hide request of a sliding view to the thread of the given handler.
 */
class SlidingViewHideTask extends TimerTask {
    final SlidingView view;
    final Handler handler;

    SlidingViewHideTask(SlidingView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.hide();
            }
        });
    }
}
