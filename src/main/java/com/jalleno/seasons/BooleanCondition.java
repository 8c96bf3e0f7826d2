package com.jalleno.seasons;

public class BooleanCondition extends ConditionBase implements BooleanProvider {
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
