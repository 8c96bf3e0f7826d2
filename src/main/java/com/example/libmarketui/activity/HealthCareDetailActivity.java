/*
 * Shows one health article passed in as a HealthInfoBean. startActivity stores the bean under
 * "info_extra_key", and initView reads it back with the same key. It then fills in the category
 * heading, the image, the headline and the body. Last, three text sizes are scaled by
 * TextScaleUtil's factor.
 */
package com.example.libmarketui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.TextScaleUtil;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.HealthInfoBean;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class HealthCareDetailActivity extends BaseMvpActivity {

    public TextView titleText, newsTitleText, contentText;
    public ImageView contentImage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_care_detail;
    }


    @Override
    public void initPresenters(List<BasePresenter> mPresenter) {

    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons suit a light header. The v_status view is used as the status bar
        // placeholder.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .init();
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.tv_title);
        newsTitleText = findViewById(R.id.tv_news_title);
        contentImage = findViewById(R.id.iv_img);
        contentText = findViewById(R.id.tv_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        // The key must match the one written in startActivity below; any other key yields null.
        HealthInfoBean healthInfoBean = intent.getParcelableExtra("info_extra_key");
        // Without a bean the views keep their layout defaults, but the text scaling below still
        // runs.
        if (healthInfoBean != null) {
            titleText.setText(getCategoryName(healthInfoBean.getHealthType()));
            contentImage.setImageResource(healthInfoBean.getImgRes());
            newsTitleText.setText(healthInfoBean.getTitle());
            contentText.setText(healthInfoBean.getContent());
        }
        // The base sizes are multiplied by the shared factor. For example, a factor of 1.2 gives
        // 24 sp for the heading, 31.2 sp for the headline and 19.2 sp for the body.
        float barScale = TextScaleUtil.getTextScale();
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f * barScale);
        newsTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f * barScale);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * barScale);
    }

    /**
     * Maps healthType 0, 1 and 2 to the category labels listed on that field. Any other value
     * returns null, and TextView.setText(null) then shows empty text.
     */
    public final String getCategoryName(int type) {
        switch (type) {
            case 0:
                return "运动养生";
            case 1:
                return "饮食养生";
            case 2:
                return "四季养生";
            default:
                break;
        }
        return null;
    }

    /**
     * The bean travels as a Parcelable extra, so its writeToParcel and Parcel constructor must
     * stay in step.
     */
    public static void startActivity(Context context, HealthInfoBean healthInfoBean) {
        Intent intent = new Intent(context, HealthCareDetailActivity.class);
        intent.putExtra("info_extra_key", healthInfoBean);
        context.startActivity(intent);
    }
}
