/*
 * Builds a DefaultComponent from the given config, resources, scope and context for
 * ComponentRetriever, creating a new instance on each call.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.support.annotation.NonNull;

public final class DefaultComponentFactory implements ComponentRetriever.ComponentFactory {

  @Override
  @NonNull public Component create(
      @NonNull ComponentConfig config,
      @NonNull ComponentResources resources,
      @NonNull ComponentScope scope,
      @NonNull Context context) {
    return new DefaultComponent(config, resources, scope, context);
  }
}
