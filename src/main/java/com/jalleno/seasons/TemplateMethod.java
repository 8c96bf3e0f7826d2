package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public class TemplateMethod extends TemplateMethodBase {
   public TemplateMethod() {
      super(null);
   }

   @Override
   public TemplateValue exec(Environment env) throws TemplateException {
      TemplateValue result = this.getValue(env);
      if (result == null) {
         result = TemplateValue.DEFAULT;
      }

      return result;
   }
}
