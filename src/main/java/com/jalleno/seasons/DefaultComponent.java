/*
 * Keeps the config, resources, scope and context given at construction in public final fields, so
 * each is set once and shared by reference with whoever reads it.
 */
package com.jalleno.seasons;

import android.content.Context;

/** The plain image loader of a screen: the app's loader with the screen's resources and scope. */
public class DefaultComponent extends Component {
    public final ComponentConfig config;
    public final ComponentResources resources;
    public final ComponentScope scope;
    public final Context context;

    public DefaultComponent(ComponentConfig config, ComponentResources resources, ComponentScope scope, Context context) {
        this.config = config;
        this.resources = resources;
        this.scope = scope;
        this.context = context;
    }
}
