/*
 * Mutable holder for a tutorial: a list of TutorialItemInterface pages plus skip, bullet and
 * left/right animation settings, filled by a constructor or the setters. Callers read it through
 * the interface getters. getChildrenCount derives the page count from the list. clone copies the
 * list, so adding or removing pages on the copy leaves the original unchanged.
 */
package com.selvetor.android.mwallet.model.tutorial.model;

import com.selvetor.android.mwallet.model.tutorial.interfaces.TutorialItemInterface;
import com.selvetor.android.mwallet.model.tutorial.interfaces.TutorialModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class AppTutorialModel implements TutorialModuleInterface{
    private List<TutorialItemInterface> tutorialItems;
    private boolean isSkipAllowable;
    private boolean showBullets;
    private int animationLeftResourceId;
    private int animationRightResourceId;

    public AppTutorialModel(){}

    /**
     * Stores the list reference as given, without copying it, so later changes the caller makes to
     * that list show through getTutorialItems.
     */
    public AppTutorialModel(List<TutorialItemInterface> tutorialItems, boolean isSkipAllowable, boolean showBullets, int backgroundId, int animationLeftResourceId, int animationRightResourceId) {
        this.tutorialItems = tutorialItems;
        this.showBullets = showBullets;
        this.isSkipAllowable = isSkipAllowable;
        this.animationLeftResourceId = animationLeftResourceId;
        this.animationRightResourceId = animationRightResourceId;
    }

    /**
     * Leaves both animation ids at their default of 0, and stores the list by reference as the
     * longer constructor does.
     */
    public AppTutorialModel(List<TutorialItemInterface> tutorialItems, boolean isSkipAllowable, boolean showBullets, int backgroundId) {
        this.tutorialItems = tutorialItems;
        this.showBullets = showBullets;
        this.isSkipAllowable = isSkipAllowable;
    }

    @Override
    public List<TutorialItemInterface> getTutorialItems() {
        return tutorialItems;
    }

    @Override
    public int getChildrenCount() {
        // Returns -1 when no list has been set, so callers can tell a missing list from an empty
        // one: a null list gives -1, an empty list 0 and three pages 3.
        return null != tutorialItems ? tutorialItems.size() : -1;
    }

    @Override
    public boolean isSkipAllowable() {
        return isSkipAllowable;
    }

    @Override
    public boolean showBullets() {
        return showBullets;
    }

    @Override
    public int getAnimationLeftResourceId() {
        return animationLeftResourceId;
    }

    @Override
    public int getAnimationRightResourceId() {
        return animationRightResourceId;
    }

    public void setTutorialItems(List<TutorialItemInterface> tutorialItems) {
        this.tutorialItems = tutorialItems;
    }

    public void setSkipAllowable(boolean isSkipAllowable) {
        this.isSkipAllowable = isSkipAllowable;
    }

    /**
     * Returns the same field as showBullets(); the two getters cannot disagree.
     */
    public boolean isShowBullets() {
        return showBullets;
    }

    public void setShowBullets(boolean showBullets) {
        this.showBullets = showBullets;
    }

    public void setAnimationLeftResourceId(int animationLeftResourceId) {
        this.animationLeftResourceId = animationLeftResourceId;
    }

    public void setAnimationRightResourceId(int animationRightResourceId) {
        this.animationRightResourceId = animationRightResourceId;
    }

    @Override
    public Object clone() {
        // The copy holds a new ArrayList containing the same item objects, so the items themselves
        // are shared between both models. With a null list, the ArrayList constructor throws
        // NullPointerException.
        return new AppTutorialModel(new ArrayList<TutorialItemInterface>(this.getTutorialItems()), isSkipAllowable, showBullets, 0, animationLeftResourceId, animationRightResourceId);
    }
}
