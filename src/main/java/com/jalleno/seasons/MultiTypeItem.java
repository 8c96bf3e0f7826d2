/*
 * Implemented by items whose returned int must match a registered layout type.
 */
package com.jalleno.seasons;

/**
 * A list item that says which row layout shows it (see {@link BaseMultiItemAdapter#addItemType}).
 */
public interface MultiTypeItem {
    int getItemType();
}
