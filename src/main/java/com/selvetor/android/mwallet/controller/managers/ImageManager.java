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

    /**
     * Shows an item's image of the server on the image view: downloaded in the background at the
     * view's size (monochrome when asked), the progress bar showing meanwhile; an item without an
     * image shows none. The views are tagged with the image's ID, so that a row recycled for another
     * item meanwhile keeps its own image. keepWidthOrHeight 1 keeps the width (the height follows the
     * image's ratio), 2 the height.
     */
    public static void setContainerBackgroundImage(final ImageView imageView, final ImageDetails details,
            final android.app.Activity activity, final boolean monoChrome, final int keepWidthOrHeight,
            final android.widget.ProgressBar progressBar) {
        final String url = details.getImageDownloadURL();
        final String id = details.getImageID();
        imageView.setTag(id);
        imageView.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setTag(id);
            progressBar.setVisibility(url == null || url.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        final int size = imageView.getLayoutParams() != null && imageView.getLayoutParams().width > 0
                ? imageView.getLayoutParams().width
                : activity.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        new Thread(new Runnable() {
            @Override
            public void run() {
                android.graphics.Bitmap downloaded;
                try {
                    downloaded = com.selvetor.android.mwallet.controller.Controller.getInstance().MediaBrowserCompat$MediaBrowserImplApi21$7()
                            .INotificationSideChannel$Stub$Proxy(url, String.valueOf(size), String.valueOf(size), monoChrome);
                } catch (RuntimeException e) {
                    downloaded = null;
                }
                final android.graphics.Bitmap bitmap = downloaded;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null && id.equals(progressBar.getTag())) {
                            progressBar.setVisibility(android.view.View.GONE);
                        }
                        if (!id.equals(imageView.getTag())) {
                            return;
                        }
                        if (bitmap == null) {
                            imageView.setImageResource(R.drawable.broken_image);
                            return;
                        }
                        int width = size, height = size;
                        if (keepWidthOrHeight == 1) {
                            height = Math.max(1, Math.round((float) size * bitmap.getHeight() / bitmap.getWidth()));
                        } else if (keepWidthOrHeight == 2) {
                            width = Math.max(1, Math.round((float) size * bitmap.getWidth() / bitmap.getHeight()));
                        }
                        imageView.setImageBitmap(android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true));
                    }
                });
            }
        }).start();
    }
}
