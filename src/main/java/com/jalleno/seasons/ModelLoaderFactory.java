/*
 * Builds loaders from a MultiModelFactory and has a teardown step.
 */
package com.jalleno.seasons;

/** Makes the {@link ModelLoader} of one model and data type. */
public interface ModelLoaderFactory<M, D> {
    ModelLoader<M, D> build(MultiModelFactory multiFactory);

    void teardown();
}
