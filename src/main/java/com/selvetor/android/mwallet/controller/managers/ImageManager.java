/*
 * Puts images on ImageViews from three sources: app drawables under size limits, a drawable spun
 * by the progress animation, and per-item server images. A server image is first looked up in a
 * PNG kept under the app's files directory and named by the image ID. On a miss, an
 * ImageDownloadTask thread is started with the view's size. downloadAndSaveServerImage fetches
 * through the Controller's proxy and writes that same file. The singleton only serves these file
 * methods and holds no state of its own.
 */
package com.selvetor.android.mwallet.controller.managers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.smartwallet.R;

/**
 * Puts the app's images on image views.
 */
public class ImageManager {

    /** Shows a drawable of the app on the image view, at the given size. */
    public static void setImageDrawable(ImageView imageView, int drawableId, int width, int height,
            boolean keepAspectRatio, Context context) {
        // Passing the theme lets theme attributes inside the drawable resolve. ImageView applies
        // the max width and height only while adjustViewBounds is true, so with keepAspectRatio
        // false both limits have no effect.
        imageView.setImageDrawable(context.getResources().getDrawable(drawableId, context.getTheme()));
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(height);
        imageView.setAdjustViewBounds(keepAspectRatio);
    }

    /** Shows a drawable of the app on the image view, spinning while a refresh loads (its caller clears the animation). */
    public static void setLoadingImage(Context context, ImageView imageView, int drawableId, boolean keepAspectRatio) {
        imageView.setImageDrawable(context.getResources().getDrawable(drawableId, context.getTheme()));
        imageView.setAdjustViewBounds(keepAspectRatio);
        // The animation keeps running until the caller clears it, and a second call restarts it
        // from a fresh load.
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.progress_anim));
    }

    /**
     * Shows an item's image of the server on the image view: the copy kept on the device, else
     * downloaded and kept in the background (ImageDownloadTask) at the view's size, monochrome when
     * asked, the progress bar showing meanwhile; an item without an image shows none. The views are
     * tagged with the image's ID, so that a row recycled for another item meanwhile keeps its own
     * image. keepWidthOrHeight 0 keeps the width (the height follows the image's ratio), else the height.
     */
    public static void setContainerBackgroundImage(ImageView imageView, ImageDetails details, Activity activity,
            boolean monoChrome, int keepWidthOrHeight, android.widget.ProgressBar progressBar) {
        String url = details.getImageDownloadURL();
        // The tag is set before any early return, so an item without a URL still replaces the tag
        // a recycled row kept from its previous item.
        imageView.setTag(details.getImageID());
        // Clears the previous item's picture, so a recycled row never shows it while this item
        // loads.
        imageView.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setTag(details.getImageID());
            // The progress bar starts hidden and is shown further down only when a download
            // actually starts.
            progressBar.setVisibility(android.view.View.GONE);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        // A positive layout width in pixels is used as is; MATCH_PARENT, WRAP_CONTENT or missing
        // params fall back to the platform's app icon size. The one value serves as both width and
        // height, so a 120 px wide view asks for 120x120.
        int size = imageView.getLayoutParams() != null && imageView.getLayoutParams().width > 0
                ? imageView.getLayoutParams().width
                : activity.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        // The kept file is read and decoded on the calling thread. Because the file is named by
        // image ID alone, it serves every size and monochrome setting of that image.
        Bitmap kept = getInstance().loadBitmap(activity, details);
        if (kept != null) {
            imageView.setImageBitmap(com.selvetor.android.mwallet.view.UIController.scaleBitmap(kept, size, size,
                    true, keepWidthOrHeight));
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(android.view.View.VISIBLE);
        }
        // The task receives both views and the image details; their tags matching the image ID are
        // what lets a row that has since moved to another item keep its own image.
        new Thread(new ImageDownloadTask(activity, details, size, monoChrome, progressBar, imageView, keepWidthOrHeight)).start();
    }

    // ---- server images (ImageDownloadTask) ----

    private static ImageManager instance;

    /**
     * Lazily created on first use, and synchronized so two threads cannot each create an instance.
     */
    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    /** Where the image of an item is kept on the device. */
    private static java.io.File imageFile(Context context, ImageDetails imageDetails) {
        // mkdirs runs on every call and simply returns false once the folder exists.
        java.io.File folder = new java.io.File(context.getFilesDir(), "images");
        folder.mkdirs();
        // An image ID of 42 gives images/42.png under the app's files directory.
        return new java.io.File(folder, imageDetails.getImageID() + ".png");
    }

    /**
     * Downloads an item's image from the server at the given size and keeps it on the device;
     * returns the saved file's path, or null when the image could not be had.
     */
    public String downloadAndSaveServerImage(Activity activity, ImageDetails imageDetails, int width, int height,
            boolean monochrome) {
        if (imageDetails.getImageDownloadURL() == null) {
            return null;
        }
        // Width and height travel as strings in the image URL's query. The download runs on the
        // calling thread.
        Bitmap bitmap = Controller.getInstance().getProxy()
                .getImage(imageDetails.getImageDownloadURL(), String.valueOf(width),
                        String.valueOf(height), monochrome);
        if (bitmap == null) {
            return null;
        }
        java.io.File file = imageFile(activity, imageDetails);
        java.io.File part; // written apart, then put in place whole: a row may read the kept copy meanwhile
        try {
            // The temporary file is created in the target folder itself, so the rename below stays
            // within one file system.
            part = java.io.File.createTempFile("image", ".part", file.getParentFile());
        } catch (java.io.IOException e) {
            return null;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(part)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            part.delete();
            return null;
        }
        // The path is returned even when the rename fails; the file there is then whatever copy
        // was kept before, if any.
        if (!part.renameTo(file)) {
            part.delete();
        }
        return file.getAbsolutePath();
    }

    /** The item's image kept on the device, or null when none is kept. */
    public Bitmap loadBitmap(Activity activity, ImageDetails imageDetails) {
        java.io.File file = imageFile(activity, imageDetails);
        // A file that exists but cannot be decoded also yields null.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
