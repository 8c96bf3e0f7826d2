/*
 * Base dialog fragment whose onCreateView inflates the layout that subclasses supply, binds
 * ButterKnife views and then runs the subclass hooks. Those hooks run in a fixed order: initView,
 * initListener, initData. The binding kept in unbinder is released in onDestroyView before the
 * view is torn down. It also offers "show once" checks. These keep a boolean flag in PrefsManager
 * that starts as true and is set to false the first time the check runs. The flag can be kept per
 * dialog class or per class-and-resource pair.
 */
package com.evvemex.base.framework;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalleno.seasons.PrefsManager;

public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before any hook runs, so initView, initListener and initData can all
        // use the bound fields; initData comes last and can rely on listeners already being set.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initListener(view);
        initData();
        return view;
    }

    public abstract void initListener(View view);

    public abstract void initView(View view);

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onDestroyView() {
        // unbinder is only set in onCreateView, so it stays null if the view was never created;
        // the check avoids calling unbind on null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //设置dialogfragment背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        super.onViewCreated(view, savedInstanceState);
    }

    public String getSimpleClassName() {
        return getClass().getSimpleName();
    }

    /**
     * 检查这个resourceId对应的提示，是不是首次提示。
     * <p>
     * 首次提示的时候，返回true，并且调用markResourceShown标记资源已经被提示过。
     *
     * @param resourceId 传入一个资源唯一id。
     * @return 返回true表示首次检测，false表示资源已经被提示过。
     */
    public boolean checkShowOnceForResource(int resourceId) {
        PrefsManager helper = PrefsManager.getInstance();
        // The key joins the class name and the resource entry name, so the same resource gets a
        // separate flag in each dialog subclass.
        String resourceKey = getResourceKey(resourceId);
        boolean firstShow = helper.getBoolean(resourceKey, true);
        // Reading and marking happen together, so only the first call for a key returns true;
        // every later call, even in a new dialog instance, reads the stored false.
        if (firstShow) {
            markResourceShown(resourceId);
        }
        return firstShow;
    }

    public final void markResourceShown(int resourceId) {
        PrefsManager helper = PrefsManager.getInstance();
        String resourceKey = getResourceKey(resourceId);
        helper.putBoolean(resourceKey, false);
    }

    /**
     * Works like checkShowOnceForResource but with the bare simple class name as the key, so one
     * flag covers the whole dialog class.
     */
    public boolean checkShowOnceForClass() {
        PrefsManager helper = PrefsManager.getInstance();
        String key = getSimpleClassName();
        boolean firstShow = helper.getBoolean(key, true);
        if (firstShow) {
            markClassShown();
        }
        return firstShow;
    }

    public final void markClassShown() {
        PrefsManager helper = PrefsManager.getInstance();
        String key = getSimpleClassName();
        helper.putBoolean(key, false);
    }

    /**
     * Example: class TipDialog with a resource whose entry name is guide_hint gives the key
     * "TipDialogguide_hint". getResourceEntryName throws Resources.NotFoundException for an id
     * that does not exist.
     */
    public String getResourceKey(int resourceId) {
        String simpleClassName = getSimpleClassName();
        String resourceEntryName = getResources().getResourceEntryName(resourceId);
        return simpleClassName + resourceEntryName;
    }
}
