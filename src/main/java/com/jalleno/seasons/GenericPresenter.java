/*
 * Joins AbstractHolder with Converter2 and Handler2 over a single type T.
 */
package com.jalleno.seasons;

public abstract class GenericPresenter<T> extends AbstractHolder<T> implements Converter2<T, T>, Handler2<T> { }
