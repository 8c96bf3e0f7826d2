/*
 * Copies an asset database into the app's databases folder the first time it is needed and opens
 * it read-only; openReadOnly calls copy itself.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database shipped in assets into the app's databases folder, once.
 */
public class DatabaseCopier {

    public static void copy(Context context, String assetName) {
        File target = context.getDatabasePath(assetName);
        // An existing file is never overwritten, so later changes to the asset do not replace a
        // copy already made.
        if (target.exists()) {
            return;
        }
        // Creates the databases folder, which may not exist yet.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Removes the partly written file, so the exists check does not treat it as a finished
            // copy on the next call.
            target.delete();
        }
    }

    /** The shipped database, copied first if need be, opened read-only. */
    public static SQLiteDatabase openReadOnly(Context context, String assetName) {
        copy(context, assetName);
        return SQLiteDatabase.openDatabase(context.getDatabasePath(assetName).getPath(), null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
