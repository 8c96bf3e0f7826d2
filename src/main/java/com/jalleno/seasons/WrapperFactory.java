/*
 * Builds a FreeMarker TemplateModel for one object, using the given ObjectWrapper as its config.
 */
package com.jalleno.seasons;

import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

/** Makes the template model of one kind of object. */
public interface WrapperFactory {
    TemplateModel createWrapper(Object object, ObjectWrapper config);
}
