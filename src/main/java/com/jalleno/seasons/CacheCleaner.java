/*
 * Both public calls walk the internal and external cache folders with recursive helpers. One adds
 * up file lengths for display; the other empties the folders but keeps the folders themselves.
 */
package com.jalleno.seasons;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache folders (internal and external): their size as text, and clearing them. */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    /** E.g. "0K", "12.5K", "3.2M". */
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024 * 1024) {
            // Below 1 MiB the size is shown in KiB: 512 bytes gives "0.5K", and only exactly 0
            // bytes gives "0K". From 1048576 bytes on it switches to MiB, e.g. "1.0M".
            return size == 0 ? "0K" : String.format(Locale.US, "%.1fK", size / 1024.0);
        }
        return String.format(Locale.US, "%.1fM", size / (1024.0 * 1024.0));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // The external cache folder is null when there is no external storage; it then counts as
        // 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before it is deleted, since a folder deletes only when
                // empty; failed deletes are ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
