/*
 * Base for template calls that hold a source object. Subclasses implement exec. getValue wraps the
 * source with the environment's object wrapper, so it follows that template's wrapping settings.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/** A template call evaluated in an environment; its value is the object it was made with, wrapped. */
public abstract class TemplateMethodBase {
    public final Object source;

    public TemplateMethodBase(Object source) {
        this.source = source;
    }

    public abstract TemplateModel exec(Environment env) throws TemplateException;

    /** The source wrapped by the environment's object wrapper; null when there is no source. */
    public TemplateModel getValue(Environment env) throws TemplateModelException {
        // A null source returns null instead of being wrapped.
        return source == null ? null : env.getObjectWrapper().wrap(source);
    }
}
