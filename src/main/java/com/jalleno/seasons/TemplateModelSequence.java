/*
 * Read-only indexed sequence of FreeMarker template models; both element access and size may throw
 * TemplateModelException.
 */
package com.jalleno.seasons;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public interface TemplateModelSequence extends TemplateModel {
    TemplateModel get(int index)
            throws TemplateModelException;

    int size()
            throws TemplateModelException;
}
