package com.jalleno.seasons;

/** A page the user-info presenter reports to (its toasts). */
public interface LayoutProvider extends MvpView {
}
