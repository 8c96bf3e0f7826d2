/*
 * Shows an about page with a fixed title, the app's version name and a back icon that leaves the
 * page. ButterKnife binds the annotated views in onCreateView and releases them in onDestroyView,
 * so the view fields are usable only between those two calls. initPresenters attaches an
 * IAboutUsPresenter built from the fragment's context.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalleno.seasons.AboutPageView;
import com.jalleno.seasons.R;
import com.jalleno.seasons.mvp.presenter.IAboutUsPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * @Description:   关于我们
 */
public class AboutUsFragment extends BaseMvpFragment implements AboutPageView, View.OnClickListener {

    @BindView(R.id.textView1)
    public TextView textView1;

    @BindView(R.id.textView2)
    public TextView textView2;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    public IAboutUsPresenter presenter;
    public Unbinder unbinder;

    /**
     * The arguments are an empty Bundle, so getArguments returns non-null even though nothing is
     * stored.
     */
    public static AboutUsFragment newInstance(){
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up this app's own package through the context's PackageManager. Any exception is
     * printed and turned into a null result.
     */
    public PackageInfo getPackageInfo3(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView(View view) {
        AboutUsFragment fragment = new AboutUsFragment();
        // getVersionName uses only the context it is given, so calling it on a fresh instance
        // still reads this app's version through the activity.
        textView2.setText(fragment.getVersionName(getActivity()));
        tvTitle.setText("关于我们");
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new IAboutUsPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us_layout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the back icon is registered with this listener, and it calls exitOrPopBack.
        if(v.getId() == R.id.iv_back) {
            exitOrPopBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by super.onCreateView. The Unbinder is kept so that
        // onDestroyView can clear the fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a destroy without a prior bind. Unbinding before super clears the
        // references to the old views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public String getVersionName(Context context){
        PackageInfo packageInfo = getPackageInfo3(context);
        return packageInfo.versionName ;
    }
}
