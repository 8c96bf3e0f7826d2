/*
 * Base for coin dialog contents shown by an InAppAdDialog. getLayoutId runs onBindData once before
 * the layout is chosen, initView binds the inflated views and fills them, and updateAdBean
 * refreshes them when the ad data changes. Subclasses override the empty hooks and the getters the
 * dialog reads.
 */
package com.jalleno.seasons;

import android.view.View;
import android.view.ViewGroup;

import com.ui.AdContainerLayout;
import com.zentetec.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * Content of a coin dialog: its layout ({@link #getLayoutRes}, read after {@link #onBindData}),
 * its views (bound once the dialog inflates them), the coin-double video wired to the dialog on
 * bind, and its options of type O from the remote config C.
 */
public abstract class BaseDialog<O, C> extends AdSource implements View.OnClickListener {
    public O dialogOptions;
    public InAppAdDialog dialog;
    public IDialogAdBean adBean;
    public ViewGroup dialogView;
    /**
     * Guards onBindData, so repeated getLayoutId calls bind the data only once.
     */
    public boolean dataBound;

    public BaseDialog(IDialogAdBean adBean, InAppAdDialog dialog) {
        this.adBean = adBean;
        this.dialog = dialog;
    }

    public void onBindData() {
    }

    public String getScene() {
        return adBean == null ? "" : adBean.getScene();
    }

    public abstract int getLayoutRes();

    @Override
    public int getLayoutId() {
        // Binding before getLayoutRes lets a subclass pick its layout from data it has just
        // loaded.
        if (!dataBound) {
            dataBound = true;
            onBindData();
        }
        return getLayoutRes();
    }

    public void onRelease() {
    }

    public int getDialogWidth() {
        return ScreenUtils.getScreenWidthDp();
    }

    public void onDialogShown() {
    }

    public abstract Class<C> getConfigClass();

    public String getShowKey() {
        return null;
    }

    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onClick(View view) {
    }

    public void updateViews() {
    }

    public int[] getCoinMargins() {
        return new int[0];
    }

    public void setAdBean(IDialogAdBean adBean) {
        this.adBean = adBean;
    }

    public int getThemeRes() {
        return 0;
    }

    public long getDelay() {
        return 0;
    }

    public void bindViews(ViewGroup dialogView) {
        this.dialogView = dialogView;
    }

    public void bindItem(Object item, AdContainerLayout container) {
    }

    @Override
    public void initView(ViewGroup root) {
        // Views are filled right after binding, so updateViews can rely on dialogView and the
        // current adBean.
        bindViews(root);
        updateViews();
    }

    @Override
    public void updateAdBean(IDialogAdBean adBean) {
        setAdBean(adBean);
        // Before initView there are no views. The new bean is only stored here, and initView uses
        // it later.
        if (dialogView != null) {
            updateViews();
        }
    }

    @Override
    public void onBind() {
        dialog.initCoinDouble(false);
    }

    @Override
    public void onShow() {
        dialog.reportImpression();
        onDialogShown();
    }

    @Override
    public long getAdShowDelay() {
        return getDelay();
    }

    @Override
    public void onAdViewShown(Object ad, AdContentView adView) {
        // A missing or differently typed container reaches bindItem as null, so subclasses must
        // handle null.
        View container = dialogView == null ? null : dialogView.findViewById(R.id.ad_container_layout);
        bindItem(ad, container instanceof AdContainerLayout ? (AdContainerLayout) container : null);
    }

    @Override
    public String getPlacementKey() {
        // For example, scene "sign" gives "signinapp", and no adBean gives "inapp".
        return getScene() + "inapp";
    }

    @Override
    public void destroy() {
        // destroy only runs the onRelease hook.
        onRelease();
    }
}
