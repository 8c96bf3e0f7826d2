/*
 * FreeMarker method that answers each call with the model from args.getValue, leaving the template
 * environment unused.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public class MyValueTemplateMethod extends TemplateMethod2 {
    @Override
    public TemplateModel execute(TemplateArgs args, Environment env) throws TemplateModelException {
        return args.getValue();
    }
}
