/*
 * Shows one of three diet plans, chosen by the int stored in the fragment's arguments under
 * "instructionsType". The constants 0, 1 and 2 are used directly as indices into the parallel
 * arrays of background images, titles and descriptions. They also choose which create method
 * builds the list of WeightSecondLevelBean items. Each item carries only the plan type and a
 * position, not a drawable. initView builds these items first, then setupRecyclerView creates the
 * adapter, and only after that are the items handed to it.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.WeightSecondLevelAdapter;
import com.example.libmarketui.R;
import com.example.ui.bean.WeightSecondLevelBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 体重二级页面
 */
public class WeightSecondLevelFragment extends BaseMvpFragment {

    //七天轻断食
    public static final int SEVEN_DAYS_OF_LIGHT_FASTING = 0;
    //碳循环减肥法
    public static final int CARBON_CYCLE_WEIGHT_LOSS_METHOD = 1;
    //生酮饮食
    public static final int KETOGENIC_DIET = 2;
    /**
     * Read from the arguments in initView and used as an array index. A value outside 0–2 makes
     * the first array lookup throw before the switch is reached.
     */
    public int instructionsType;
    public ImageView topBgImage;
    public ImageView backButton;
    public TextView titleText;
    public TextView instructionsText;
    public RecyclerView recyclerView;

    /**
     * The element order of this array, titles and descriptions must match the constant values,
     * because the type indexes all three directly.
     */
    public int[] topBgResIds = new int[]{
            R.drawable.icon_seven_days_of_light_fasting_bg,
            R.drawable.icon_carbon_cycle_weight_loss_method_bg,
            R.drawable.icon_ketogenic_diet_bg
    };

    public String[] titles = new String[]{
            "七天轻断食",
            "碳循环减肥法",
            "生酮减肥法"
    };

    public String[] descriptions = new String[]{
            "此减肥计划适合急需瘦下来的人，大约可掉5斤左右，体质差的人建议更温和的减肥食谱哦",
            "在一定时间内，通过调整每日的摄入碳水量，设定“高碳水日”和“低碳水日”并循环进行。这是最不容易反弹且容易坚持的减肥方法了。",
            "低碳+中等蛋白+高脂，将身体的代谢方式由糖功能模式，转化为脂肪供能模式，从而达到快速减脂的目的。生酮饮食不建议超过一个月。"
    };

    //七天轻断食
    public int[] sevenDaysIcons = new int[]{
            R.drawable.icon_seven_days1,
            R.drawable.icon_seven_days2,
            R.drawable.icon_seven_days3
    };

    //碳循环减肥法
    public int[] carbonCycleIcons = new int[]{
            R.drawable.icon_carbon_cycle1,
            R.drawable.icon_carbon_cycle2,
            R.drawable.icon_carbon_cycle3,
            R.drawable.icon_carbon_cycle4,
            R.drawable.icon_carbon_cycle5,
            R.drawable.icon_carbon_cycle6,
            R.drawable.icon_carbon_cycle7
    };

    //生酮饮食
    public int[] ketogenicIcons = new int[]{
            R.drawable.icon_ketogenic_diet1,
            R.drawable.icon_ketogenic_diet2,
            R.drawable.icon_ketogenic_diet3,
            R.drawable.icon_ketogenic_diet4,
            R.drawable.icon_ketogenic_diet5,
            R.drawable.icon_ketogenic_diet6,
            R.drawable.icon_ketogenic_diet7
    };

    /**
     * Created only inside setupRecyclerView, so it is null until that method has run.
     */
    public WeightSecondLevelAdapter adapter;

    /**
     * Stays this empty list when the fragment has no arguments, and the adapter then receives no
     * items.
     */
    public List<WeightSecondLevelBean> items = new ArrayList<>();

    /**
     * 静态工厂方法：创建并获取 WeightSecondLevelFragment 类的实例。
     *
     * @param instructionsType 计划类型
     * @return WeightSecondLevelFragment 实例
     */
    public static WeightSecondLevelFragment newInstance(int instructionsType) {
        // 创建一个 Bundle 对象来传递初始化参数
        Bundle args = new Bundle();
        // The key must match the one read in initView; a missing key there falls back to 0, which
        // is the seven-day plan.
        args.putInt("instructionsType", instructionsType);

        // 创建 WeightSecondLevelFragment 实例
        WeightSecondLevelFragment fragment = new WeightSecondLevelFragment();

        // 将参数设置给 Fragment
        fragment.setArguments(args);

        // 返回创建的 WeightSecondLevelFragment 实例
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight_second_level;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        topBgImage = view.findViewById(R.id.img_top_bg);
        titleText = view.findViewById(R.id.tv_title);
        instructionsText = view.findViewById(R.id.tv_weight_loss_instructions);
        recyclerView = view.findViewById(R.id.rv_weight_list);

        Bundle arguments = getArguments();
        // Without arguments, the header views keep their layout content and the list stays empty.
        if (arguments != null) {
            // 获取计划类型
            instructionsType = arguments.getInt("instructionsType", 0);
            topBgImage.setImageResource(topBgResIds[instructionsType]);
            titleText.setText(titles[instructionsType]);
            instructionsText.setText(descriptions[instructionsType]);
            // Each case replaces items with a newly built list whose size is the length of that
            // plan's icon array: 3 for the seven-day plan and 7 for each of the others.
            switch (instructionsType) {
                //七天轻断食
                case SEVEN_DAYS_OF_LIGHT_FASTING:
                    items = createSevenDaysItems();
                    break;
                //碳循环减肥法
                case CARBON_CYCLE_WEIGHT_LOSS_METHOD:
                    items = createCarbonCycleItems();
                    break;
                //生酮饮食
                case KETOGENIC_DIET:
                    items = createKetogenicItems();
                    break;
            }

        }


        // setupRecyclerView must run before setItems, because it is what creates adapter; swapping
        // the two lines would call setItems on null.
        setupRecyclerView();
        adapter.setItems(items);

        // The back button is looked up last. Its own anonymous listener leaves the page, because
        // initListener here is empty.
        backButton = view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出界面
                exitOrPopBack();
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons are used, and the view with id v_status serves as the status bar
        // placeholder, as on the diary page.
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * 创建并返回包含七天轻断食项目的列表。
     *
     * @return 包含七天轻断食项目的列表。
     */
    public final List<WeightSecondLevelBean> createSevenDaysItems() {
        // Builds one bean per icon of this plan, each holding the plan type and its index 0–2, so
        // the adapter gets type and position instead of resource ids.
        List<WeightSecondLevelBean> items = new ArrayList<>();

        for (int i = 0; i < sevenDaysIcons.length; i++) {
            WeightSecondLevelBean item = new WeightSecondLevelBean();
            item.setImgType(SEVEN_DAYS_OF_LIGHT_FASTING);
            item.setImgResIndex(i);
            items.add(item);
        }
        return items;
    }

    /**
     * 创建并返回包含碳循环减肥法项目的列表。
     *
     * @return 包含碳循环减肥法项目的列表。
     */
    public final List<WeightSecondLevelBean> createCarbonCycleItems() {
        // With seven carbon cycle icons, this builds seven beans with indices 0 to 6, all of type
        // CARBON_CYCLE_WEIGHT_LOSS_METHOD.
        List<WeightSecondLevelBean> items = new ArrayList<>();

        for (int i = 0; i < carbonCycleIcons.length; i++) {
            WeightSecondLevelBean item = new WeightSecondLevelBean();
            item.setImgType(CARBON_CYCLE_WEIGHT_LOSS_METHOD);
            item.setImgResIndex(i);
            items.add(item);
        }
        return items;
    }

    /**
     * 创建并返回包含生酮饮食项目的列表。
     *
     * @return 包含生酮饮食项目的列表。
     */
    public final List<WeightSecondLevelBean> createKetogenicItems() {
        // Works like the other two builders, with the count taken from ketogenicIcons, so adding
        // an icon to that array adds an item.
        List<WeightSecondLevelBean> items = new ArrayList<>();

        for (int i = 0; i < ketogenicIcons.length; i++) {
            WeightSecondLevelBean item = new WeightSecondLevelBean();
            item.setImgType(KETOGENIC_DIET);
            item.setImgResIndex(i);
            items.add(item);
        }
        return items;
    }

    /**
     * 初始化并设置 RecyclerView 的适配器和布局管理器，
     * 并将 RecyclerView 交给适配器。
     */
    public final void setupRecyclerView() {
        // 创建并初始化适配器
        adapter = new WeightSecondLevelAdapter();

        // 创建 LinearLayoutManager，并设置垂直滚动方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        // 设置 RecyclerView 的布局管理器
        recyclerView.setLayoutManager(layoutManager);

        // 设置 RecyclerView 的适配器
        recyclerView.setAdapter(adapter);

        // 将 RecyclerView 交给适配器
        adapter.attachRecyclerView(recyclerView);
    }

}
