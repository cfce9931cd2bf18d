/*
 * Exposes an image's ID and download URL and takes its saved file location.
 */
package com.selvetor.android.mwallet.controller.managers;

public interface ImageDetails {
    void setImageFileURL(String newFileURL);

    String getImageDownloadURL();

    String getImageID();
}
