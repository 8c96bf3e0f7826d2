/*
 * Extends MvpView with a single call, finish, and nothing else.
 */
package com.jalleno.seasons;

/** The nickname page: closed by its presenter once the new name is saved. */
public interface PersonNameView extends MvpView {
    void finish();
}
