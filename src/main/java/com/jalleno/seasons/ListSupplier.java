/*
 * Stateless serializable singleton Func0 whose call returns a new empty ArrayList each time, so
 * callers never share a list.
 */
package com.jalleno.seasons;

import cn.hutool.core.lang.func.Func0;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListSupplier implements Func0, Serializable {
    public static final ListSupplier INSTANCE = new ListSupplier();

    private ListSupplier() {
    }

    @Override
    public final Object call() {
        return new ArrayList<>();
    }
}
