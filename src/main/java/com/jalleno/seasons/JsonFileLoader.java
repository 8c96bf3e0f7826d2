/*
 * Opens a UTF-8 JsonReader over a file in a folder or over an app asset. It returns null instead
 * of throwing when the folder or context is null or the file cannot be opened. The caller owns the
 * returned reader and must close it, which also closes the stream beneath it.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.util.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Opens a JSON file for reading, from a folder or from the app's assets; null when it is not there. */
public final class JsonFileLoader {

    public static JsonReader openReader(String dir, String fileName) {
        if (dir == null) {
            return null;
        }
        File file = new File(dir, fileName);
        // Also false for a directory with that name, which therefore yields null.
        if (!file.isFile()) {
            return null;
        }
        try {
            // FileInputStream's FileNotFoundException is an IOException, so a file that vanished
            // after the check still gives null.
            return new JsonReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }

    public static JsonReader openReader(Context context, String assetName) {
        if (context == null) {
            return null;
        }
        try {
            // A missing asset makes open throw IOException, which gives null.
            return new JsonReader(new InputStreamReader(context.getAssets().open(assetName), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
