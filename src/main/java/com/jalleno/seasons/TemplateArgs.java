/*
 * Wraps one template model argument and reads it as text. A scalar gives its string value, any
 * other model its toString, and null gives null.
 */
package com.jalleno.seasons;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

/** The argument of a {@link TemplateMethod2} call: the model and its text. */
public class TemplateArgs {
    public final TemplateModel value;

    public TemplateArgs(TemplateModel value) {
        this.value = value;
    }

    public TemplateModel getValue() {
        return value;
    }

    public String getText() throws TemplateModelException {
        if (value instanceof TemplateScalarModel) {
            return ((TemplateScalarModel) value).getAsString();
        }
        return value == null ? null : value.toString();
    }
}
