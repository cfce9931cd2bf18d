/*
 * Callback invoked with an index and a direction flag on each flip.
 */
package com.selvetor.android.mwallet.model.tutorial.interfaces;

public interface OnFlipperFlip {
    void onFlipperFlip(int index, boolean right);
}
