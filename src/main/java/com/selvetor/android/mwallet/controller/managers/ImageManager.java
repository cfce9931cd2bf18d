package com.selvetor.android.mwallet.controller.managers;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts the app's images on image views.
 */
public class ImageManager {

    /** Shows a drawable of the app on the image view, at the given size. */
    public static void setImageDrawable(ImageView imageView, int drawableId, int width, int height,
            boolean keepAspectRatio, Context context) {
        imageView.setImageDrawable(context.getResources().getDrawable(drawableId, context.getTheme()));
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(height);
        imageView.setAdjustViewBounds(keepAspectRatio);
    }
}
