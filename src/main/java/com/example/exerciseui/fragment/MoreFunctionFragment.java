/*
 * Shows a two-column grid of four light modes, where tapping a mode opens OpenLightActivity with
 * that mode's type. Two toggle buttons drive SOS and the flashlight through LightManager, and they
 * exclude each other. The buttons' selected state is the only record of which one is on, so each
 * click handler reads it to decide what to stop before it starts its own mode. The text-size
 * button is hidden.
 */
package com.example.exerciseui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalleno.seasons.BaseRecyclerAdapter;
import com.jalleno.seasons.FunctionAdapter;
import com.jalleno.seasons.FunctionBean;
import com.jalleno.seasons.LightManager;
import com.jalleno.seasons.Logger;
import com.example.exerciseui.activity.OpenLightActivity;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionFragment extends BaseMvpFragment {

    public RecyclerView itemsRecycler;
    public FunctionAdapter functionAdapter;
    public ImageView sosButton;
    public ImageView flashlightButton;
    public ImageView textSizeButton;

    @Override
    public int getLayoutId() {
        return R.layout.fargment_more_function_layout;
    }

    @Override
    public void initView(View v) {
        itemsRecycler = v.findViewById(R.id.rv_items);
        textSizeButton=v.findViewById(R.id.iv_text_size);
        sosButton=v.findViewById(R.id.iv_sos);
        flashlightButton=v.findViewById(R.id.iv_flashlight);
        // INVISIBLE still keeps the button's space in the layout, unlike GONE.
        textSizeButton.setVisibility(View.INVISIBLE);
        itemsRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));;
        functionAdapter=new FunctionAdapter();
        functionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View v, int position) {
                // The item's type, 0 to 3 from the list built below, decides which light mode the
                // activity opens.
                FunctionBean bean=functionAdapter.getItem(position);
                Logger.log("DLog","item:"+bean);
                OpenLightActivity.startActivity(getActivity(), bean.getType());
            }
        });
        itemsRecycler.setAdapter(functionAdapter);
        List<FunctionBean> list = new ArrayList<>();
        // names, images and types are parallel arrays read by the same index. The loop is bounded
        // by names.length, so the other two arrays must be at least that long.
        String[] names = {"闪光灯","警灯","屏幕灯","警示灯"};
        int[] images = {R.drawable.ic_flash_item_bg, R.drawable.ic_lamp_item_bg, R.drawable.ic_screen_item_bg, R.drawable.ic_warning_item_bg};
        // Each type equals its index, so the first item has type 0 and the last has type 3.
        int[] types = {0,1,2,3};
        for (int i = 0; i < names.length; i++) {
            FunctionBean bean = new FunctionBean();
            bean.setType(types[i]);
            bean.setImageRes(images[i]);
            bean.setName(names[i]);
            bean.setSelected(false);
            list.add(bean);
        }
        functionAdapter.setNewData(list);
        sosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flashlight is turned off first if it was on. Then SOS is toggled and the
                // flashlight is cleared. For example, with the flashlight on, one tap turns the
                // flashlight off and starts SOS, and a second tap stops SOS.
                if (flashlightButton.isSelected()) {
                    LightManager.getInstance().turnOffFlashlight(getActivity());
                }
                sosButton.setSelected(!sosButton.isSelected());
                flashlightButton.setSelected(false);
                if (sosButton.isSelected()) {
                    LightManager.getInstance().startSos(getActivity());
                } else {
                    LightManager.getInstance().stopSos();
                }
            }
        });
        flashlightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the SOS handler: SOS is stopped first if running, then the
                // flashlight toggles, so the two are never both selected.
                if (sosButton.isSelected()) {
                    LightManager.getInstance().stopSos();
                }
                sosButton.setSelected(false);
                flashlightButton.setSelected(!flashlightButton.isSelected());
                if (flashlightButton.isSelected()) {
                    LightManager.getInstance().turnOnFlashlight(getActivity());
                } else {
                    LightManager.getInstance().turnOffFlashlight(getActivity());
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Only sets the status bar view and dark status-bar text. Unlike the other fragments, this
        // one does not call super first.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListener(View v) {

    }

    @Override
    public void initData() {

    }


    public static FunctionAdapter getFunctionAdapter(MoreFunctionFragment fragment) {
       return fragment.functionAdapter;
    }
}
