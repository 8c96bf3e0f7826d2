/*
 * Pins a launcher shortcut at most once per widgetType and records success in PrefsManager under
 * "shortcut_created_" plus the type. It returns early when that flag is set or the launcher cannot
 * pin. Otherwise it renders the drawable into a bitmap for the icon and points the shortcut at the
 * app's launch intent.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Asks the launcher once for a home-screen shortcut that opens the app.
 */
public class ShortcutCreator {

    public static void create(Context context, String label, Drawable icon, int widgetType) {
        String key = "shortcut_created_" + widgetType;
        // The same key is also the shortcut id, so requests for different types create separate
        // shortcuts.
        if (PrefsManager.getInstance().getBoolean(key) || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        // Uses the drawable's intrinsic size. createBitmap throws when either side is 0 or less,
        // for example -1 for a drawable with no intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, key)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .setIntent(launch)
                .build();
        // The flag is saved when the request was sent; that does not show whether the user
        // accepted the pin.
        if (ShortcutManagerCompat.requestPinShortcut(context, info, null)) {
            PrefsManager.getInstance().putBoolean(key, true);
        }
    }
}
