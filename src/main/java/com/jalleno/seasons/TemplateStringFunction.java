/*
 * Template method that ignores the environment and returns the argument's text wrapped as a
 * FreeMarker scalar string.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public class TemplateStringFunction extends TemplateMethod2 {
  @Override
  public TemplateModel execute(TemplateArgs args, Environment env) throws TemplateModelException {
    return new SimpleScalar(args.getText());
  }

}
