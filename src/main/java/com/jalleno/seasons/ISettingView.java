package com.jalleno.seasons;

/** A settings page as its presenter sees it. */
public interface ISettingView extends MvpView {
}
