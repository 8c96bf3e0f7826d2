/*
 * Creates the host settings fragment by reflection on the first request, then hands out that same
 * instance until release() drops it. The named class needs a public static newInstance method that
 * takes no arguments.
 */
package com.jalleno.seasons;

import com.evvemex.base.framework.BaseMvpFragment;

/**
 * Supplies the host app's settings page ({@link #HOST_PAGE}) to the health sections' main screens,
 * one instance until {@link #release()}. The page is looked up by name, so the sections build
 * without the host app's screens.
 */
public final class FragmentFactory {
    public static final String HOST_PAGE = "com.jalleno.seasons.mvp.view.fragment.SettingFragment";
    private static final FragmentFactory INSTANCE = new FragmentFactory();

    public BaseMvpFragment fragment;

    private FragmentFactory() {
    }

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    public BaseMvpFragment getFragment() {
        // Built on the first call; after release(), the next call builds a fresh instance.
        if (fragment == null) {
            try {
                // invoke(null) works because newInstance is static; a result that is not a
                // BaseMvpFragment throws a ClassCastException, which nothing here catches.
                fragment = (BaseMvpFragment) Class.forName(HOST_PAGE).getMethod("newInstance").invoke(null);
            } catch (ReflectiveOperationException e) {
                // A missing class or method, or an exception thrown inside newInstance, arrives
                // here and becomes an IllegalStateException.
                throw new IllegalStateException("host page not available: " + HOST_PAGE, e);
            }
        }
        return fragment;
    }

    public void release() {
        fragment = null;
    }
}
