/*
 * Holder for a list of listElement items, null until assigned.
 */
package com.jalleno.seasons;

import java.util.ArrayList;

public class ItemList {
    public ArrayList<listElement> items = null;
}
