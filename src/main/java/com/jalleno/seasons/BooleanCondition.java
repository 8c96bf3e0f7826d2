/*
 * FreeMarker boolean model that unboxes its Boolean once at construction, so a null source makes
 * construction throw and getAsBoolean returns that fixed value.
 */
package com.jalleno.seasons;

import freemarker.template.TemplateBooleanModel;

public class BooleanCondition extends ConditionBase implements TemplateBooleanModel {
   public final boolean value;

   public BooleanCondition(Boolean source, Schema helper) {
      super(source, helper, false);
      this.value = source.booleanValue();
   }

   @Override
   public boolean getAsBoolean() {
      return this.value;
   }
}
