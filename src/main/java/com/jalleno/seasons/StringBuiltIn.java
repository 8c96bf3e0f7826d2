/*
 * Base for string built-ins: a subclass wraps a string as a template model, given the running
 * environment, and may throw a template error.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

/** A template built-in applied to a string value: turns the string into the model templates see. */
public abstract class StringBuiltIn {
    public abstract TemplateModel wrap(String value, Environment environment) throws TemplateException;
}
