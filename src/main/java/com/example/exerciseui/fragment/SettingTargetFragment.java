/*
 * Lets the user pick a workout target on one of three tabs (distance, time, calories), either from
 * six preset values in a three-column grid or from a custom-value dialog. When the bottom button
 * is pressed, it passes the chosen value and tab index to a TargetSelectListener. initView binds
 * views, reads the arguments and wires the click handlers; initData builds the preset lists and
 * uses views and fields set there, then opens tab 0. The per-tab targets, the per-tab item lists,
 * selectedTab and mResultTargetValue are shared by all handlers. Tab switches, grid clicks and
 * dialog results each overwrite mResultTargetValue, the value finally reported.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalleno.seasons.Logger;
import com.jalleno.seasons.TargetItem;
import com.jalleno.seasons.TargetValueAdapter;
import com.example.exerciseui.adapter.TabAdapter;
import com.example.exerciseui.dialog.SportTargetDialog;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SettingTargetFragment extends BaseMvpFragment implements TabAdapter.TabSelectListener {
    /**
     * Preset values per tab: distance shown with a "Km" unit, time in seconds (showDuration
     * formats it as hh:mm:ss), and calories. initData turns each array into six grid items, and
     * the first entry is both the default target and the initially selected item.
     */
    public double[] MILEAGE = {0.8, 2, 3, 4, 5, 6};
    public int[] TIME = {900, 1800, 3600, 5400, 7200, 9000};
    public double[] CALORIE = {150, 200, 250, 300, 400, 500};
    public RecyclerView tabRecyclerView;
    public TabAdapter tabAdapter;
    public ImageView backButton;
    public TextView targetValueText;
    public TextView targetValueUnitText;
    public ImageView customButton;
    public RecyclerView targetValueList;
    public TargetValueAdapter targetAdapter;
    /**
     * One item list per tab; onTabSelected hands the matching list to the adapter, and a grid
     * click reassigns the field to the adapter's current data.
     */
    public List<TargetItem> fenceItems = new ArrayList<>();
    public List<TargetItem> durationItems = new ArrayList<>();
    public List<TargetItem> calorieItems = new ArrayList<>();
    //距离、时间、卡路里三个tab当前的目标值
    public double fenceTarget = MILEAGE[0];
    /**
     * Field initializers run top to bottom, so the arrays above already exist here; the default
     * duration of 900 seconds displays as 00:15:00.
     */
    public int durationTarget = TIME[0];
    public double calorieTarget = CALORIE[0];
    public LinearLayout bottomButtonLayout;
    public TextView startButton;
    public TargetSelectListener listener;
    /**
     * Value handed to the listener on confirm; it always reflects whichever of tab switch, grid
     * click or dialog result happened last.
     */
    public double mResultTargetValue = 0;
    /**
     * When true, confirming on the distance tab is refused with a toast.
     */
    public boolean isShowKm = false;
    public String sportName = "";
    /**
     * Picks the start-button label in initView (1 to 4); defaults to 1.
     */
    public int targetProject = 1;
    /**
     * Tab index: 0 distance, 1 time, 2 calories; it is also passed to the dialog and reported to
     * the listener as its second argument.
     */
    public int selectedTab = 0;

    /**
     * Leaves isShowKm and sportName unset, so initView falls back to false and an empty name.
     */
    public static SettingTargetFragment newInstance(int targetProject) {
        Bundle args = new Bundle();
        args.putInt("targetProject", targetProject);
        SettingTargetFragment fragment = new SettingTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SettingTargetFragment newInstance(boolean isShowKm, String sportName, int targetProject) {
        Bundle args = new Bundle();
        args.putBoolean("isShowKm", isShowKm);
        args.putString("sportName", sportName);
        args.putInt("targetProject", targetProject);
        SettingTargetFragment fragment = new SettingTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the listener it was given, not the fragment, so calls cannot be chained on the
     * fragment.
     */
    public TargetSelectListener setListener(TargetSelectListener listener) {
        this.listener = listener;
        return listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_target;
    }

    @Override
    public void initView(View rootView) {
        tabRecyclerView = rootView.findViewById(R.id.rv_sport_record_tab);
        backButton = rootView.findViewById(R.id.iv_back);
        targetValueText = rootView.findViewById(R.id.tv_target_value);
        targetValueUnitText = rootView.findViewById(R.id.tv_target_value_unit);
        customButton = rootView.findViewById(R.id.img_custom);
        targetValueList = rootView.findViewById(R.id.rv_target_value_list);
        bottomButtonLayout = rootView.findViewById(R.id.ll_bottom_btn);
        startButton = rootView.findViewById(R.id.tv_start_project);
        // Without arguments the fields keep their initial values and the start button keeps its
        // existing text.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isShowKm = arguments.getBoolean("isShowKm", false);
            sportName = arguments.getString("sportName", "");
            targetProject = arguments.getInt("targetProject", 1);
            // Values other than 1 to 4 leave the button text unchanged.
            switch (targetProject) {
                case 1:
                    startButton.setText("开始跑步");
                    break;
                case 2:
                    startButton.setText("开始快走");
                    break;
                case 4:
                    startButton.setText("开始游泳");
                    break;
                case 3:
                    startButton.setText("开始跳绳");
                    break;
                default:
                    break;
            }
        }
        // The order of addTab calls fixes the tab positions 0, 1 and 2 that selectedTab and every
        // switch in this class rely on.
        tabAdapter = new TabAdapter(getActivity());
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.addTab("距离");
        tabAdapter.addTab("时间");
        tabAdapter.addTab("卡路里");
        tabAdapter.setTabSelectListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                exitOrPopBack();
            }
        });
        bottomButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Blocks the confirm before the listener is reached, so no distance target is
                // reported while isShowKm is set.
                if (isShowKm && selectedTab == 0) {
                    Toast toast = Toast.makeText(getContext(), sportName + "不支持目标公里设置", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // With no listener set, the click does nothing and the fragment stays open.
                if (listener != null) {
                    exitOrPopBack();
                    listener.onTargetSelected(mResultTargetValue, selectedTab);
                }
            }
        });
        customButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog is opened for the current tab, but its callback switches on the
                // project index the dialog returns, so the tab it writes to is the one reported
                // back.
                SportTargetDialog dialog = SportTargetDialog.newInstance(selectedTab);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                dialog.show(fragmentManager, "SportTargetDialog");
                VdsAgent.showDialogFragment(dialog, fragmentManager, "SportTargetDialog");
                dialog.setListener((targetValue, targetProject) -> {
                    switch (targetProject) {
                        case 0:
                            fenceTarget = targetValue;
                            showFenceValue(fenceTarget);
                            break;
                        case 1:
                            // The cast drops any fraction, e.g. 1800.7 becomes 1800; the calorie
                            // branch truncates the same way even though calorieTarget is a double
                            // (250.9 becomes 250.0).
                            durationTarget = (int) targetValue;
                            showDuration(durationTarget);
                            break;
                        case 2:
                            calorieTarget = (int) targetValue;
                            showCalorieValue(calorieTarget);
                            break;
                        default:
                            break;
                    }
                    // The raw dialog value is kept here even when the tab target above was cast to
                    // int. The list's selection flags are not changed; a later tab switch takes
                    // mResultTargetValue from the tab target.
                    mResultTargetValue = targetValue;
                });
            }
        });
    }

    @Override
    public void initData() {
        // Each list gets a type equal to its tab index, and only its first item is marked
        // selected.
        for (int i = 0; i < MILEAGE.length; i++) {
            TargetItem fenceItem = new TargetItem();
            fenceItem.setType(0);
            fenceItem.setValue(MILEAGE[i]);
            fenceItem.setSelected(i == 0);
            fenceItems.add(fenceItem);
        }
        for (int i = 0; i < TIME.length; i++) {
            TargetItem durationItem = new TargetItem();
            durationItem.setType(1);
            durationItem.setValue(TIME[i]);
            durationItem.setSelected(i == 0);
            durationItems.add(durationItem);
        }
        for (int i = 0; i < CALORIE.length; i++) {
            TargetItem calorieItem = new TargetItem();
            calorieItem.setType(2);
            calorieItem.setValue(CALORIE[i]);
            calorieItem.setSelected(i == 0);
            calorieItems.add(calorieItem);
        }
        targetAdapter = new TargetValueAdapter();
        // Three columns, so each six-item list fills two rows.
        targetValueList.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        targetValueList.setAdapter(targetAdapter);
        targetAdapter.setOnItemChildClickListener((baseRecyclerAdapter, view, position) -> {
            // Takes the clicked item's value, marks only that item selected, then stores the value
            // as the current tab's target and redraws the header.
            mResultTargetValue = targetAdapter.getData().get(position).getValue();
            List<TargetItem> data = targetAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
            switch (selectedTab) {
                case 0:
                    fenceTarget = mResultTargetValue;
                    showFenceValue(fenceTarget);
                    fenceItems = data;
                    break;
                case 1:
                    // Time and calorie targets are truncated to whole numbers here, as in the
                    // dialog callback.
                    durationTarget = (int) mResultTargetValue;
                    showDuration(durationTarget);
                    durationItems = data;
                    break;
                case 2:
                    calorieTarget = (int) mResultTargetValue;
                    showCalorieValue(calorieTarget);
                    calorieItems = data;
                    break;
            }
            // Refreshes the grid so the selection highlight moves to the clicked item.
            targetAdapter.notifyDataSetChanged();
            Logger.log("SettingTargetFragment", "onItemChildClick ---> mResultTargetValue = " + mResultTargetValue);
        });
        targetAdapter.bindToRecyclerView(targetValueList);
        // Opens tab 0 to load its list and header; it must follow the adapter's creation because
        // onTabSelected calls targetAdapter. The RecyclerView argument is not used.
        onTabSelected(targetValueList, 0);
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment from the tab adapter so tab clicks no longer reach it.
        tabAdapter.setTabSelectListener(null);
    }

    @Override
    public boolean onTabSelected(RecyclerView tabAdapter, int position) {
        Logger.log("SettingTargetFragment", "onTabSelected ---> position = " + position);
        this.tabAdapter.setSelectedPosition(position);
        switch (position) {
            case 0:
                showFenceValue(fenceTarget);
                // updateSelectedValue first sets mResultTargetValue from the list's selected item,
                // and the next assignment then replaces it with the tab target. The two differ
                // after a custom dialog value that matches no item; in that case the tab target
                // wins.
                targetAdapter.setNewData(fenceItems);
                updateSelectedValue(fenceItems);
                mResultTargetValue = fenceTarget;
                break;
            case 1:
                showDuration(durationTarget);
                targetAdapter.setNewData(durationItems);
                updateSelectedValue(durationItems);
                mResultTargetValue = durationTarget;
                break;
            case 2:
                showCalorieValue(calorieTarget);
                targetAdapter.setNewData(calorieItems);
                updateSelectedValue(calorieItems);
                mResultTargetValue = calorieTarget;
                break;
            default:
                break;
        }
        // Stored after the switch, so a position outside 0 to 2 is still recorded while nothing on
        // screen changes.
        selectedTab = position;
        return true;
    }

    /**
     * 取列表中选中项的值作为当前目标值
     *
     * @param arrayList 当前tab的目标值列表
     */
    public final void updateSelectedValue(List<TargetItem> arrayList) {
        // If several items are selected the last one wins; if none is, mResultTargetValue is left
        // unchanged.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSelected()) {
                mResultTargetValue = arrayList.get(i).getValue();
                Logger.log("SettingTargetFragment", "getSelectTargetValue ---> getTargetValue = (mResultTargetValue)" + mResultTargetValue);
            }
        }
    }

    public final void showFenceValue(double fenceTarget) {
        // Two decimals in the default locale, e.g. 0.8 shows as "0.80".
        targetValueText.setText(String.format("%.2f", fenceTarget));
        targetValueUnitText.setText("Km");
        targetValueUnitText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(targetValueUnitText, View.VISIBLE);
    }

    public final void showDuration(int duration) {
        // Splits seconds into h:m:s, e.g. 5400 gives 01:30:00; hours wrap at 24, so 90000 seconds
        // (25 hours) shows 01:00:00.
        int hours = (duration / 3600) % 24;
        int minutes = (duration % 3600) / 60;
        int seconds = duration % 60;
        String timeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        targetValueText.setText(timeStr);
        targetValueUnitText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(targetValueUnitText, View.GONE);
    }

    public final void showCalorieValue(double calorie) {
        // The fraction is dropped, e.g. 250.9 shows as "250".
        targetValueText.setText(String.valueOf((int) calorie));
        targetValueUnitText.setText("Kcal");
        targetValueUnitText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(targetValueUnitText, View.VISIBLE);
    }

    /**
     * Receives the target value and the tab index (0 distance, 1 time, 2 calories) after the
     * fragment has been exited or popped.
     */
    public interface TargetSelectListener {
        void onTargetSelected(double targetValue, int targetProject);
    }
}
