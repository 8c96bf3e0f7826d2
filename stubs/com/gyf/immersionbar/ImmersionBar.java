// Stand-in for ImmersionBar's com.gyf.immersionbar.ImmersionBar (the served one is AndroidX only):
// a transparent status bar drawn over the content, dark/light status-bar icons, hiding the status
// bar, sizing a placeholder view to the status-bar height, and a soft-keyboard listener, all set
// through the activity's Window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {
    private final Activity activity;
    private final Fragment fragment;
    private boolean darkFont;
    private boolean keyboardEnable;
    private BarHide barHide;
    private View statusBarView;
    private int statusBarViewId;
    private OnKeyboardListener keyboardListener;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    /**
     * ImmersionBar sets the status bar colour to transparent here; this stub does nothing, because
     * init() always makes the status bar transparent.
     */
    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /** The alpha only matters on systems without dark status-bar icons; here the icons turn dark. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        return this;
    }

    public ImmersionBar hideBar(BarHide hide) {
        barHide = hide;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        View bar = statusBarView;
        if (bar == null && statusBarViewId != 0) {
            View root = fragment != null ? fragment.getView() : null;
            bar = root != null ? root.findViewById(statusBarViewId) : activity.findViewById(statusBarViewId);
        }
        fitHeight(activity, bar);
        if (keyboardListener != null) {
            watchKeyboard(window.getDecorView(), keyboardListener);
        }
    }

    public static void setStatusBarView(Fragment fragment, View... views) {
        if (fragment.getActivity() != null) {
            for (View view : views) {
                fitHeight(fragment.getActivity(), view);
            }
        }
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return fragment.getActivity() == null ? 0 : getStatusBarHeight(fragment.getActivity());
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void fitHeight(Context context, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    /** Reports the keyboard as shown while the visible frame is at least a fifth of the root shorter. */
    private static void watchKeyboard(final View decor, final OnKeyboardListener listener) {
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                int height = decor.getRootView().getHeight();
                int keyboard = Math.max(0, height - frame.bottom);
                boolean nowShown = height > 0 && keyboard > height / 5;
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.onKeyboardChange(nowShown, nowShown ? keyboard : 0);
                }
            }
        });
    }
}
