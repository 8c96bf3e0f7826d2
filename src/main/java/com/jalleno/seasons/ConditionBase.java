/*
 * Adapts an object for FreeMarker templates by passing it and its Schema straight to BeanModel.
 */
package com.jalleno.seasons;

import freemarker.ext.beans.BeanModel;

/** FreeMarker's bean model under the app's name (the library's introspect flag is not public: the model always introspects). */
public class ConditionBase extends BeanModel {
    public ConditionBase(Object object, Schema wrapper, boolean introspect) {
        super(object, wrapper);
    }
}
