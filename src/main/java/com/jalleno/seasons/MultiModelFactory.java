package com.jalleno.seasons;

/** Gives the loader registered for a model type and a data type. */
public interface MultiModelFactory {
    <M, D> ModelLoader<M, D> build(Class<M> modelClass, Class<D> dataClass);
}
