/*
 * Builds a FreeMarker BeansWrapper at the 2.3.32 incompatible-improvements level and keeps the
 * Android context it was given.
 */
package com.jalleno.seasons;

import android.content.Context;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.Configuration;

/** FreeMarker's bean wrapper under the app's name, made for an app context. */
public class Schema extends BeansWrapper {
    public final Context context;

    public Schema(Context context) {
        super(Configuration.VERSION_2_3_32);
        this.context = context;
    }
}
