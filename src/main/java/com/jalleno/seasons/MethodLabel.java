/*
 * Annotation that marks a method with an optional string label; it is kept at runtime for
 * reflection, and the label is empty when unset.
 */
package com.jalleno.seasons;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标识方法
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodLabel {
    String value() default "";
}
