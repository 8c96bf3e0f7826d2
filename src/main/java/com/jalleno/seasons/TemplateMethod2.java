/*
 * Base for one-argument template functions: execute gets the wrapped argument and the running
 * environment, and returns a model.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/** A template function called with one argument. */
public abstract class TemplateMethod2 {
    public abstract TemplateModel execute(TemplateArgs args, Environment env) throws TemplateModelException;
}
