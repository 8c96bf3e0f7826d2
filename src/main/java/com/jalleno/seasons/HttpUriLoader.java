/*
 * Adapts Uri models to a UrlModel loader so that http and https Uris reuse a URL-based InputStream
 * loader. The Factory builds an instance by asking MultiModelFactory for the UrlModel loader.
 * handles accepts a Uri only when its scheme is in ALLOWED_SCHEMES, and buildLoadData turns the
 * Uri into its string form and delegates to that loader.
 */
package com.jalleno.seasons;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
    /**
     * Matching is exact and case-sensitive, so a null scheme or "HTTP" is not handled.
     */
    public static final Set<String> ALLOWED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<UrlModel, InputStream> modelLoader;

    public HttpUriLoader(ModelLoader<UrlModel, InputStream> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height,
                                                    @NonNull LoadOptions options) {
        return modelLoader.buildLoadData(new UrlModel(model.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return ALLOWED_SCHEMES.contains(model.getScheme());
    }


    /**
     * Factory for loading {@link InputStream}s from Http/Https {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelFactory multiFactory) {
            return new HttpUriLoader(multiFactory.build(UrlModel.class, InputStream.class));
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
