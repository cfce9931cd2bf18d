/*
 * Read-only description of a whole tutorial: its ordered pages, their count, skip and bullet
 * flags, and two animation ids.
 */
package com.selvetor.android.mwallet.model.tutorial.interfaces;

import java.util.List;

public interface TutorialModuleInterface {
    List<TutorialItemInterface> getTutorialItems();

    int getChildrenCount();
    boolean isSkipAllowable();
    boolean showBullets();

    int getAnimationLeftResourceId();
    int getAnimationRightResourceId();
}
