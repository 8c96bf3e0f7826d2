/*
 * TemplateMethodBase subclass whose exec returns the value getValue resolves from the environment,
 * substituting TemplateModel.NOTHING when that value is null so callers never receive null.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

public class TemplateMethod extends TemplateMethodBase {
   public TemplateMethod() {
      super(null);
   }

   @Override
   public TemplateModel exec(Environment env) throws TemplateException {
      TemplateModel result = this.getValue(env);
      if (result == null) {
         result = TemplateModel.NOTHING;
      }

      return result;
   }
}
