package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class EscapingScalarModel extends StringBuiltIn {

  @Override
  public TemplateValue wrap(String obj, Environment environment) {

    // Templates receive the escaped text and never the raw string.
    return new SimpleScalar(TextEscaper.escape(obj));
  }
}
