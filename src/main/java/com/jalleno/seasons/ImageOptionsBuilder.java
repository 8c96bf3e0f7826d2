/*
 * Plain holder of request options. Its setters return this for chaining, and build returns the
 * same object, so every chained call changes one instance.
 */
package com.jalleno.seasons;

/** How an image request shows: placeholder while loading, drawable on failure, target size. */
public class ImageOptionsBuilder {
    /**
     * 0, the int default, until a resource is set.
     */
    public int placeholderRes;
    public int errorRes;
    public int width;
    public int height;

    public ImageOptionsBuilder build() {
        return this;
    }

    public ImageOptionsBuilder size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageOptionsBuilder placeholder(int resId) {
        this.placeholderRes = resId;
        return this;
    }

    /** The drawable shown when loading fails. */
    public ImageOptionsBuilder copy(int resId) {
        this.errorRes = resId;
        return this;
    }
}
