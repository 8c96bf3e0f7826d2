/*
 * Loader contract: handles says whether a model is supported, and buildLoadData turns a supported
 * model, a target size and options into LoadData.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

/** Turns a model (e.g. an address) of type M into a way to load data of type D. */
public interface ModelLoader<M, D> {
    LoadData<D> buildLoadData(@NonNull M model, int width, int height, @NonNull LoadOptions options);

    boolean handles(@NonNull M model);

    /** What a loader found for one model: the key it is known by. */
    class LoadData<D> {
        public final Object sourceKey;

        public LoadData(Object sourceKey) {
            this.sourceKey = sourceKey;
        }
    }
}
