/*
 * Declares the factory contract: given a loader config, its resources, a scope and a Context,
 * create must return a non-null Component.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.support.annotation.NonNull;

/** Hands out the image-loading {@link Component} of a screen; the factory makes new ones. */
public class ComponentRetriever {

    public interface ComponentFactory {
        @NonNull
        Component create(@NonNull ComponentConfig config, @NonNull ComponentResources resources,
                         @NonNull ComponentScope scope, @NonNull Context context);
    }
}
