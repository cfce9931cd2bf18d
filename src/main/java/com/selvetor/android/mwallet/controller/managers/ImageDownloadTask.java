/*
 * Fetches one image in the background and then shows it in an ImageView. run downloads and saves
 * the image through the ImageManager singleton and writes the saved file location back into the
 * ImageDetails. It then loads a Bitmap and posts all view work with runOnUiThread, so every view
 * change happens on the UI thread. A view is changed only while its String tag still equals the
 * image ID, so a view rebound to another image before the download ends is left alone.
 */
package com.selvetor.android.mwallet.controller.managers;

import android.view.View;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.UIController;

class ImageDownloadTask implements Runnable {
    private static int runSeed = 1;
    private static int runState;
    /**
     * May be null, in which case only the container view is updated. When set, its tag must be a
     * String or null, since run casts it.
     */
    final ProgressBar downloadProgressBar;
    final ImageDetails imageDetails;
    final Activity activity;
    /**
     * Bounds both width and height, for the download request and for the final scaling.
     */
    final int width;
    final boolean monoChrome;
    /**
     * Must not be null, because run reads its tag without a null check. The tag must be a String
     * or null.
     */
    final ImageView containerView;
    /**
     * Passed unchanged to UIController.scaleBitmap as its last argument.
     */
    final int keepWidthOrHeight;

    ImageDownloadTask(Activity activity, ImageDetails imageDetails, int width, boolean monoChrome, ProgressBar downloadProgressBar, ImageView containerView, int keepWidthOrHeight) {
        try {
            this.activity = activity;
            this.imageDetails = imageDetails;
            this.width = width;
            this.monoChrome = monoChrome;
            this.downloadProgressBar = downloadProgressBar;
            this.containerView = containerView;
            this.keepWidthOrHeight = keepWidthOrHeight;
        } catch (Exception e) {
            throw e;
        }
    }

    public void run() {
        ImageManager imageManager = ImageManager.getInstance();
        // The width field is passed for both size arguments, so the requested bounds are square.
        String downloadedImageFile = imageManager.downloadAndSaveServerImage(this.activity, this.imageDetails, this.width, this.width, this.monoChrome);
        // The returned location replaces the one held in imageDetails before loadBitmap receives
        // that same object, so these two lines must stay in this order.
        this.imageDetails.setImageFileURL(downloadedImageFile);
        final Bitmap bitmap = ImageManager.getInstance().loadBitmap(this.activity, this.imageDetails);
        this.activity.runOnUiThread(new Runnable() {
            private static int uiState = 1;
            private static int uiSeed;

            public void run() {
                int progressTagMissing;
                // When the tags match, the bar is hidden and the container shown whatever the
                // load's outcome. A null tag leaves both views as they are.
                if (ImageDownloadTask.this.downloadProgressBar != null) {
                    int progressStep = uiSeed + 107;
                    uiState = progressStep % 128;
                    int progressParity = progressStep % 2;
                    if (ImageDownloadTask.this.downloadProgressBar.getTag() == null) {
                        progressTagMissing = 1;
                    } else {
                        progressTagMissing = 0;
                    }
                    if (progressTagMissing == 0) {
                        if (((String) ImageDownloadTask.this.downloadProgressBar.getTag()).equals(ImageDownloadTask.this.imageDetails.getImageID())) {
                            ImageDownloadTask.this.downloadProgressBar.setVisibility(View.GONE);
                            ImageDownloadTask.this.containerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                int containerTagMissing = 1;
                // A null bitmap shows the broken_image resource, but only if the container tag
                // still matches. Otherwise the view keeps whatever it currently shows.
                if (bitmap == null) {
                    if (ImageDownloadTask.this.containerView.getTag() != null) {
                        containerTagMissing = 0;
                    }
                    if (containerTagMissing != 1) {
                        int brokenStep = uiSeed + 119;
                        uiState = brokenStep % 128;
                        int brokenParity = brokenStep % 2;
                        if (((String) ImageDownloadTask.this.containerView.getTag()).equals(ImageDownloadTask.this.imageDetails.getImageID())) {
                            ImageDownloadTask.this.containerView.setImageResource(R.drawable.broken_image);
                            ImageDownloadTask.this.containerView.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Scaling runs here on the UI thread and is bounded by width in both directions.
                Bitmap scaledBitmap = UIController.scaleBitmap(bitmap, ImageDownloadTask.this.width, ImageDownloadTask.this.width, true, ImageDownloadTask.this.keepWidthOrHeight);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(ImageDownloadTask.this.activity.getResources(), scaledBitmap);
                if (ImageDownloadTask.this.containerView.getTag() != null) {
                    if (((String) ImageDownloadTask.this.containerView.getTag()).equals(ImageDownloadTask.this.imageDetails.getImageID())) {
                        int drawStep = uiSeed + 43;
                        uiState = drawStep % 128;
                        int drawParity = drawStep % 2;
                        ImageDownloadTask.this.containerView.setImageDrawable(bitmapDrawable);
                        ImageDownloadTask.this.containerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        int runStep = runSeed + 117;
        runState = runStep % 128;
        int runParity = runStep % 2;
    }
}
