/*
 * Offers withTag, withMessage and withDetail methods that each return the same builder, so calls
 * can be chained.
 */
package com.jalleno.seasons;

public class LogBuilder {

    public LogBuilder(){
        System.currentTimeMillis();
    }

    public LogBuilder withTag(String sportMode) {
        return this;
    }

    public LogBuilder withMessage(String start) {
        return this;
    }

    public LogBuilder withDetail(String start) {
        return this;
    }
}
