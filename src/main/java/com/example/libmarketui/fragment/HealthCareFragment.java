/*
 * Builds its article list from parallel static arrays and stores it in the articles field during
 * initView. An inner adapter reads that field directly, and each row's click opens the detail
 * screen with that row's bean. No presenters, listeners or data loading are used.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.activity.HealthCareDetailActivity;
import com.example.libmarketui.bean.HealthInfoBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Health page: a list of short health articles (sport, diet and season care); a tap opens the
 * article in HealthCareDetailActivity.
 */
public class HealthCareFragment extends BaseMvpFragment {
    /**
     * Indexed by the values in TYPES, so those values must stay within 0..2.
     */
    public static final String[] TYPE_NAMES = {"运动养生", "饮食养生", "四季养生"};
    public static final int[] IMAGES = {R.drawable.health_img_1, R.drawable.health_img_2, R.drawable.health_img_3,
            R.drawable.health_img_4, R.drawable.health_img_5, R.drawable.health_img_6};
    /**
     * The category of each article, position for position with IMAGES, TITLES and CONTENTS.
     */
    public static final int[] TYPES = {0, 0, 1, 1, 2, 2};
    public static final String[] TITLES = {
            "饭后散步的好处",
            "运动前后要做拉伸",
            "每天吃够蔬菜水果",
            "少盐少油更健康",
            "春季养生重在养肝",
            "冬季进补要适度"};
    public static final String[] CONTENTS = {
            "饭后半小时再散步，每次二三十分钟，速度以不喘为宜。散步能帮助肠胃蠕动，平稳餐后血糖，也有助于放松心情。",
            "运动前做五到十分钟的热身和动态拉伸，可以提高肌肉温度、减少拉伤；运动后做静态拉伸，帮助肌肉放松、减轻酸痛。",
            "成年人每天宜吃蔬菜三百到五百克、水果二百到三百五十克，深色蔬菜占一半。蔬果富含膳食纤维和维生素，热量低又耐饿。",
            "每人每天食盐不超过五克，烹调油二十五到三十克。多用蒸、煮、炖，少用煎、炸，可以降低高血压和肥胖的风险。",
            "春天宜早睡早起，多到户外舒展身体；饮食上可多吃韭菜、菠菜等时令蔬菜，少吃酸涩，保持心情舒畅。",
            "冬天进补应因人而异，可适量吃羊肉、山药、核桃等温补食物，同时注意保暖和适量运动，避免进补过度。"};

    public RecyclerView newsList;
    public final List<HealthInfoBean> articles = new ArrayList<>();

    /**
     * The arguments are an empty Bundle, so the fragment carries no parameters.
     */
    public static HealthCareFragment newInstance() {
        HealthCareFragment fragment = new HealthCareFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /** The articles, in list order. */
    public static List<HealthInfoBean> buildArticles() {
        List<HealthInfoBean> list = new ArrayList<>();
        // TITLES sets the count, so IMAGES, TYPES and CONTENTS need at least as many entries or
        // the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < TITLES.length; i++) {
            HealthInfoBean bean = new HealthInfoBean();
            // The id is just the list index, 0 to 5.
            bean.setId(i);
            bean.setHealthType(TYPES[i]);
            bean.setImgRes(IMAGES[i]);
            bean.setTitle(TITLES[i]);
            bean.setContent(CONTENTS[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_care;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sizes the layout's v_status view to the status bar and asks for dark status-bar text.
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    /**
     * Empty, because this page has no presenter.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View view) {
        // Cleared first so a recreated view does not show each article twice.
        articles.clear();
        articles.addAll(buildArticles());
        newsList = view.findViewById(R.id.rv_news);
        newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made for each view, and it reads articles from this fragment.
        newsList.setAdapter(new ArticleAdapter());
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_care, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            HealthInfoBean bean = articles.get(position);
            holder.image.setImageResource(bean.getImgRes());
            holder.title.setText(bean.getTitle());
            holder.type.setText(TYPE_NAMES[bean.getHealthType()]);
            // The listener is set again on every bind, so a recycled row always opens the article
            // it is currently showing.
            holder.itemView.setOnClickListener(v -> HealthCareDetailActivity.startActivity(v.getContext(), bean));
        }

        @Override
        public int getItemCount() {
            // The size follows the articles field, which initView fills before this adapter is
            // attached.
            return articles.size();
        }

        public class Row extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView title;
            public final TextView type;

            public Row(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_img);
                title = itemView.findViewById(R.id.tv_title);
                type = itemView.findViewById(R.id.tv_tip);
            }
        }
    }
}
