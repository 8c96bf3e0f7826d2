package com.jalleno.seasons;

/** The about page as its presenter sees it. */
public interface AboutPageView extends MvpView {
}
