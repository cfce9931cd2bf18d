/*
 * Renders text as a barcode bitmap with ZXing: MultiFormatWriter builds a bit matrix for the
 * requested format and size, and each set module becomes a black pixel and each clear one a white
 * pixel.
 */
package com.selvetor.android.mwallet.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/** Barcode images for receipts (SendMoneyFragment's QR of the reference). */
public class QRCode {

    /** The content as a black-on-white barcode of the given size; the context and currency the receipt passes are not drawn. */
    public static Bitmap encodeAsBitmap(String content, BarcodeFormat format, int width, int height,
            Context context, String currency) throws WriterException {
        // Throws WriterException when the content can't be encoded in the format.
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height);
        // The matrix's own dimensions are used rather than the requested ones, and pixels are laid
        // out row by row, so in a matrix 100 wide the point (3, 2) goes to index 203.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
