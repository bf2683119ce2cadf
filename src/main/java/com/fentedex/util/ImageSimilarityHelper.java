package com.fentedex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

/**
 * Picture fingerprints: an 8 x 8 grid of gray levels from 0 to 9, and a sharpness score.
 */
public class ImageSimilarityHelper {
    private static final int THUMB_SIZE = 128;

    /** A small copy of the picture, or null when it can't be decoded. */
    public Bitmap decodeThumbBitmapForFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / THUMB_SIZE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int gray(int color) {
        return (Color.red(color) * 30 + Color.green(color) * 59 + Color.blue(color) * 11) / 100;
    }

    /** Sharpness: the mean absolute difference between neighbouring pixels' gray levels. */
    public double getDefinition(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long sum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 1; x < width; x++) {
                sum += Math.abs(gray(pixels[y * width + x]) - gray(pixels[y * width + x - 1]));
            }
        }
        return width > 1 ? (double) sum / (height * (width - 1)) : 0;
    }

    /** The picture scaled to 8 x 8 pixels. */
    public Bitmap compressBitmap(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 8, 8, true);
    }

    /** The 64 gray levels of an 8 x 8 picture, each from 0 to 9. */
    public int[] getGrayArry(Bitmap bitmap) {
        int[] levels = new int[64];
        for (int i = 0; i < 64; i++) {
            levels[i] = gray(bitmap.getPixel(i % 8, i / 8)) * 10 / 256;
        }
        return levels;
    }

    /**
     * Two fingerprints are similar when few cells differ by more than one level; shots taken
     * within five seconds of each other may differ a little more.
     */
    public boolean isSimilar(int[] a, int[] b, long timeDistMs) {
        int different = 0;
        for (int i = 0; i < a.length && i < b.length; i++) {
            if (Math.abs(a[i] - b[i]) > 1) {
                different++;
            }
        }
        return different <= (Math.abs(timeDistMs) <= 5000 ? 10 : 5);
    }
}
