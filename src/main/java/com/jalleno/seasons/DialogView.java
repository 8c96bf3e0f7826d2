package com.jalleno.seasons;

/** A dialog page as the config presenter sees it. */
public interface DialogView extends MvpView {
}
