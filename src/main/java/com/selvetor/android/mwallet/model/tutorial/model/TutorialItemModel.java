/*
 * Plain value object for one tutorial page. Its fields are set by the full constructor or the
 * setters and returned unchanged by the getters. Nothing is validated, so null strings and any int
 * values pass straight through to callers.
 */
package com.selvetor.android.mwallet.model.tutorial.model;

import com.selvetor.android.mwallet.model.tutorial.interfaces.TutorialItemInterface;

public class TutorialItemModel implements TutorialItemInterface{
    private String title;
    private String description;

    private int backgroundColor;
    private int icon;
    private int backgroundImage;

    private int layoutId;

    /**
     * Leaves both strings null and every int field 0 until the setters are called.
     */
    public TutorialItemModel(){}

    /**
     * The argument order is color, icon, background image, layout, which differs from the getter
     * order in TutorialItemInterface. Because all four are ints, swapping icon and backgroundImage
     * here still compiles.
     */
    public TutorialItemModel(String title, String description, int backgroundColor, int icon, int backgroundImage, int layoutId) {
        this.title = title;
        this.description = description;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.backgroundImage = backgroundImage;
        this.layoutId = layoutId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public int getBackgroundImage() {
        return backgroundImage;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
