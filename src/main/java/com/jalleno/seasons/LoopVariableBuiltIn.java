/*
 * Base for FreeMarker built-ins whose model is made for each loop pass from the Iteration and the
 * Environment, with a shared argument-count check.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;

/** A built-in applied to a loop variable: its value depends on the current iteration. */
public abstract class LoopVariableBuiltIn {

    public abstract TemplateModel create(LoopBlock.Iteration iteration, Environment environment) throws TemplateException;

    /** Throws when the argument count is outside min..max. */
    public void checkArgCount(List args, int min, int max) throws TemplateModelException {
        int count = args.size();
        if (count < min || count > max) {
            // Message forms, e.g. min = max = 1 gives "Expected 1 argument(s)", min 1 with max
            // Integer.MAX_VALUE gives "Expected 1 or more", and min 1 with max 3 gives "Expected 1
            // to 3".
            throw new TemplateModelException("Expected " + min + (max == min ? "" : max == Integer.MAX_VALUE ? " or more" : " to " + max)
                    + " argument(s), but got " + count + ".");
        }
    }
}
