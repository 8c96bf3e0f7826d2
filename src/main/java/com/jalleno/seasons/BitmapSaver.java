/*
 * Static helper that creates missing parent folders, then compresses the bitmap into the file at
 * full JPEG quality.
 */
package com.jalleno.seasons;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap as a JPEG file. */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    /** False when there is no bitmap or path or the file cannot be written; recycle frees the bitmap after. */
    public static boolean save(Bitmap bitmap, String path, boolean recycle) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        // A bare file name has no parent, so no folder is made; a folder that cannot be made shows
        // up as an IOException from the stream.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            // Runs after success and failure alike, so with recycle set the bitmap is unusable
            // afterwards; the early null return comes before the try and recycles nothing.
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
