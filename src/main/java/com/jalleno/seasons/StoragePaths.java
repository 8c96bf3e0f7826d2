/*
 * Gives the save folder from the user's photo setting and writes a bitmap to a file as JPEG.
 */
package com.jalleno.seasons;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where pictures are saved: the camera folder of the shared DCIM directory unless the user chose
 * another location.
 */
public class StoragePaths {
    /**
     * Resolved once, when the class loads.
     */
    public static final String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();

    public static String getDir() {
        return AppPrefs.getPhotoLocation();
    }

    /**
     * Returns false when the file cannot be opened or written, or when compress reports failure;
     * the stream is closed either way, and quality is 90 of 100.
     */
    public static boolean saveBitmap(String fullName, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(fullName)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
