package com.jalleno.seasons.mvp.view.fragment;

import android.support.v4.app.DialogFragment;

/** The permission hint dialog over the home screen, which closes it when it goes away. */
public class PermissionHintFragment extends DialogFragment {
}
