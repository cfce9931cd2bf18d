/*
 * Read-only view of one tutorial page: its text, background color and image, layout and icon.
 */
package com.selvetor.android.mwallet.model.tutorial.interfaces;

public interface TutorialItemInterface {
    String getTitle();
    String getDescription();

    int getBackgroundColor();
    int getBackgroundImage();

    int getLayoutId();

    int getIcon();
}
