/*
 * String built-in that HTML-escapes its input with FreeMarker's StringUtil.HTMLEnc and returns the
 * escaped text wrapped as a SimpleScalar template value.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModel;
import freemarker.template.utility.StringUtil;

public class EscapingScalarModel extends StringBuiltIn {

  @Override
  public TemplateModel wrap(String obj, Environment environment) {

    return new SimpleScalar(StringUtil.HTMLEnc(obj));
  }
}
