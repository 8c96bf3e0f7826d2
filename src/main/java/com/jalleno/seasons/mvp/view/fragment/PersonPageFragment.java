/*
 * Profile screen whose text is filled by showUser, both when the view is first built and each time
 * the fragment is shown again after being hidden. initView expects the view fields to be set
 * already; it only fills them and attaches listeners. Only the back view and the name row are
 * clickable, and the name row opens UpdatePersonNameFragment over this one.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.R;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.VersionHelper;
import com.jalleno.seasons.bean.response.UserInfo;

import java.util.List;

/**
 * The profile page: the user's name (tap to change it), id (invitation code), bound phone and the
 * app version. Refreshed each time it shows, so a changed name appears on return.
 */
public class PersonPageFragment extends BaseMvpFragment implements View.OnClickListener {
    public ImageView ivHead, ivNext1, ivBack;
    public RelativeLayout rlUpdateVersion, rlUserName, rlUserId, rlPhoneNumber, rlWechatNumber, rlCommentBar;
    public LinearLayout llContent1, llContent2;
    public TextView tvUserId, tvValueUserId, tvPhone, tvValueWecahtNum, tvTitle, tvUserName;

    public static PersonPageFragment newInstance() {
        return new PersonPageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_page;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View rootView) {
        tvTitle.setText("个人信息");
        // This fragment is itself the listener, and onClick tells the two sources apart by id.
        ivBack.setOnClickListener(this);
        rlUserName.setOnClickListener(this);
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check on tvUserName skips a refresh that arrives before the views are set.
        if (!hidden && tvUserName != null) {
            showUser();
        }
    }

    /**
     * Reads the stored user on every call, so a name saved elsewhere shows on the next call. The
     * user must not be null here.
     */
    public void showUser() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        tvUserName.setText(user.getName());
        tvValueUserId.setText(user.getInvatitionCode());
        // A null phone shows the not-bound text, and the WeChat row always shows it.
        tvPhone.setText(user.getPhone() == null ? "未绑定" : user.getPhone());
        // The version row gets a leading v, so a version name of 1.2.0 shows as v1.2.0.
        tvValueWecahtNum.setText("未绑定");
        ((TextView) rlUpdateVersion.findViewById(R.id.tv_version)).setText("v" + VersionHelper.getVersionName(getActivity()));
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other id are ignored.
        if (v.getId() == R.id.iv_back) {
            exitOrPopBack();
        } else if (v.getId() == R.id.rl_user_name) {
            ((BaseMvpActivity) getActivity()).startFragment(this, UpdatePersonNameFragment.newInstance());
        }
    }
}
