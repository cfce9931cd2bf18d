package com.selvetor.android.mwallet.controller.managers;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.selvetor.android.mwallet.smartwallet.R;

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

    /** Shows a drawable of the app on the image view, spinning while a refresh loads (its caller clears the animation). */
    public static void setLoadingImage(Context context, ImageView imageView, int drawableId, boolean keepAspectRatio) {
        imageView.setImageDrawable(context.getResources().getDrawable(drawableId, context.getTheme()));
        imageView.setAdjustViewBounds(keepAspectRatio);
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.progress_anim));
    }
}
