/*
 * Drives the settings screen. initView looks up each row and makes this fragment the click handler
 * for most of them. It then sets the starting state of the logout row, the cache size label, the
 * account-deletion row and the check-in reminder switch. Taps are dispatched by view id in
 * onClick, and some of them wait on a runtime permission request that reports one Boolean. Turning
 * on the check-in reminder writes a calendar event and stores today's date in AppPreferences, and
 * initView reads that date back to decide whether to show the switch. EventBus handlers react to
 * logout and to a cleared cache.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.PermissionRequester;
import com.jalleno.seasons.AdConfig;
import com.jalleno.seasons.R;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.CacheCleaner;
import com.jalleno.seasons.CacheClearedEvent;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.bean.event.LogoutEvent;
import com.jalleno.seasons.mvp.presenter.ISettingPresenter;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.mvp.presenter.LoginPresenter;
import com.jalleno.seasons.mvp.view.activity.SecurityPrivacyActivity;
import com.jalleno.seasons.mvp.view.activity.UserPrivacyActivity;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.ToastUtils;
import com.jalleno.seasons.CalendarReminder;
import com.jalleno.seasons.ISettingView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class SettingFragment extends BaseMvpFragment implements ISettingView, View.OnClickListener {

    public RelativeLayout logoutLayout;
    public TextView logoutText;
    public RelativeLayout extraLayout;
    public RelativeLayout aboutUsLayout;
    public RelativeLayout userPrivacyLayout;
    public RelativeLayout securityPrivacyLayout;
    public RelativeLayout itemLayout;
    public RelativeLayout updateLayout;
    public TextView cacheSizeText;
    public RelativeLayout cacheLayout;
    public ImageView logoutIcon;
    public TextView versionText;
    public ISettingPresenter settingPresenter;
    public TextView titleText;
    public ImageView checkInRemindSwitch;
    public IUserInfoPresenter userInfoPresenter;
    public RelativeLayout deleteAccountLayout;

    /**
     * Attaches an empty argument bundle, so getArguments() is non-null but holds no keys.
     */
    public static SettingFragment newInstance() {

        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Any exception is printed and the label keeps its previous text. This includes the
     * NullPointerException that requireNonNull throws when the fragment has no context.
     */
    public void loadCacheSize() {
        try {
            String sumCacheSize = CacheCleaner.getTotalCacheSize(Objects.requireNonNull(getContext()));
            cacheSizeText.setText(sumCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the current Calendar in the device's default time zone, sets it to 08:00:00.000 today,
     * and passes that instant as both start and end of the event. On success it hides the switch
     * and tracks the opening. On failure it asks the user to grant calendar access and shows the
     * closed icon.
     */
    public final void enableCheckInRemind() {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.HOUR_OF_DAY, 8); //时
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MINUTE, 0);     //分
        mCalendar.set(Calendar.MILLISECOND, 0);
        String title = "【四季计步】签到啦，一大波金币在等你拿~";
        String content = "每天签到打卡，连续金币领不停";
        boolean setCanlder = CalendarReminder.addCalendarEvent(getActivity(), title, content, mCalendar.getTimeInMillis(), mCalendar.getTimeInMillis());
        if (setCanlder) {
            // The stored date uses the same yyyy-MM-dd pattern that initView parses, so the two
            // must change together.
            AppPreferences.setSignRemindTime(DateUtil.format("yyyy-MM-dd"));
            showMessage("签到提醒已开启！");
            checkInRemindSwitch.setVisibility(View.GONE);
            EventTracker2.track("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
            return;
        }

        showMessage("请在权限管理中开启日历读写权限");
        checkInRemindSwitch.setImageResource(R.drawable.icon_close);


    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    /**
     * Requires userInfoPresenter to be set, which initPresenters does. A disabled view does not
     * fire its click listener, so a user who is not authenticated cannot open the logout dialog
     * from this row. The text colour follows the same state.
     */
    public void refreshLogoutState() {
        if (userInfoPresenter.isAuthenticated()) {
            logoutLayout.setEnabled(true);
            logoutText.setTextColor(this.getResources().getColor(R.color.text_color));
        } else {
            logoutLayout.setEnabled(false);
            logoutText.setTextColor(this.getResources().getColor(R.color.txt_black_37));
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Both presenters are built from the host activity and added to the list passed in by the
        // base class.
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        new LoginPresenter(getActivity());
        presenters.add(settingPresenter);
        presenters.add(userInfoPresenter);
    }

    /**
     * Runs from initView after logoutLayout already has this fragment as its listener. A view
     * keeps only one click listener, so this anonymous one replaces it and handles taps on the
     * logout row.
     */
    private void initEvent() {
        //退出登录
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click, and later the dialog, to VdsAgent around the real work.
                VdsAgent.onClick(this, view);
                //显示退出登录对话框
                DialogFragment dialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = SettingFragment.this.getFragmentManager();
                dialogFragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "outLoginDialogFragment");
            }
        });


    }


    /**
     * Ids without a case, such as extra_layout and item_layout, fall to default and do nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.check_in_remind_switch:
                //签到提醒
                PermissionRequester permissionRequester = new PermissionRequester(this);
                String[] perms = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
                // One Boolean comes back for the pair of calendar permissions. True runs
                // enableCheckInRemind. False shows a message and resets the switch to the closed
                // icon. Both branches track the result under the same event name.
                permissionRequester.request(perms).subscribe((Consumer<Boolean>) yes -> {
                    if (yes) {
                        enableCheckInRemind();
                        EventTracker2.track("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
                    } else {
                        showMessage("签到提醒需要开启日历读写权限！");
                        EventTracker2.track("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
                        checkInRemindSwitch.setImageResource(R.drawable.icon_close);
                    }

                });
                break;
            case R.id.about_us_layout:
                //关于我们
                ((BaseMvpActivity) getActivity()).startFragment(this, AboutUsFragment.newInstance());
                break;
            case R.id.user_privacy_layout:
                //用户协议
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.security_privacy_layout:
                //隐私政策
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.logout_layout:
                //退出登录
                DialogFragment dialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                dialogFragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "outLoginDialogFragment");
                break;
            case R.id.update_layout:
                //升级
                PermissionRequester permissionRequester2 = new PermissionRequester(this);
                String[] perms2 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // Only a denial has an effect here, a message that updating needs storage access.
                // A grant does nothing more in this handler.
                permissionRequester2.request(perms2).subscribe((Consumer<Boolean>) yes -> {
                    if (!yes) {
                        showMessage("不添加读写权限，不能进行更新");
                    }
                });
                break;
            case R.id.cache_layout:
                //清除缓存
                showCacheDialog();
                break;
            case R.id.logout_icon:
                exitOrPopBack();
                break;
            case R.id.del_account_layout:
                //注销账号
                DelAccountFragment.toggleDialog(getActivity().getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_setting_tou_tiao;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView(View view) {

        logoutLayout = view.findViewById(R.id.logout_layout);
        logoutLayout.setOnClickListener(this);
        logoutText = view.findViewById(R.id.logout_text);
        extraLayout = view.findViewById(R.id.extra_layout);
        extraLayout.setOnClickListener(this);
        checkInRemindSwitch = view.findViewById(R.id.check_in_remind_switch);
        checkInRemindSwitch.setOnClickListener(this);
        aboutUsLayout = view.findViewById(R.id.about_us_layout);
        aboutUsLayout.setOnClickListener(this);
        userPrivacyLayout = view.findViewById(R.id.user_privacy_layout);
        userPrivacyLayout.setOnClickListener(this);
        securityPrivacyLayout = view.findViewById(R.id.security_privacy_layout);
        securityPrivacyLayout.setOnClickListener(this);
        itemLayout = view.findViewById(R.id.item_layout);
        itemLayout.setOnClickListener(this);
        updateLayout = view.findViewById(R.id.update_layout);
        updateLayout.setOnClickListener(this);
        cacheLayout = view.findViewById(R.id.cache_layout);
        cacheLayout.setOnClickListener(this);
        logoutIcon = view.findViewById(R.id.logout_icon);
        // Starts GONE. When account deletion is enabled it becomes INVISIBLE, so it then takes
        // layout space but stays hidden.
        logoutIcon.setVisibility(View.GONE);
        logoutIcon.setOnClickListener(this);
        cacheSizeText = view.findViewById(R.id.cache_size_text);
        versionText = view.findViewById(R.id.version_text);
        versionText.setText("v1.0.2");
        titleText = view.findViewById(R.id.title_text);
        titleText.setText("设置");
        deleteAccountLayout = view.findViewById(R.id.del_account_layout);
        deleteAccountLayout.setOnClickListener(this);
        if(AdConfig.isAccountDeletionEnabled()){
            logoutIcon.setVisibility(View.INVISIBLE);
            deleteAccountLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(deleteAccountLayout, View.VISIBLE);
        }

        // refreshLogoutState needs userInfoPresenter already created. initEvent must come after
        // the setOnClickListener(this) calls above so its logout listener is the one kept.
        refreshLogoutState();
        loadCacheSize();
        initEvent();
        String signRemindTime = AppPreferences.getSignRemindTime();
        try {
            // An empty stored date means the reminder was never turned on, so the closed icon
            // shows with the layout's visibility.
            if (TextUtils.isEmpty(signRemindTime)) {
                checkInRemindSwitch.setImageResource(R.drawable.icon_close);
            } else {
                // 提醒开启后 7 天内隐藏开关
                long diffday = DateUtil.daysBetween(DateUtil.parse(signRemindTime, "yyyy-MM-dd"), DateUtil.today("yyyy-MM-dd")) + 1;
                if (diffday > 7) {
                    checkInRemindSwitch.setImageResource(R.drawable.icon_close);
                    checkInRemindSwitch.setVisibility(View.VISIBLE);
                } else {
                    checkInRemindSwitch.setVisibility(View.GONE);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Connected through SettingFragment_ViewBinding rather than initView. It offers a chooser of
     * apps that handle ACTION_SENDTO for a mailto address, with a fixed subject.
     */
    @OnClick(R.id.send_mail)
    public void sendMail() {
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Delivered on the main thread, so exitOrPopBack can touch fragment and view state directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        exitOrPopBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(CacheClearedEvent message) {
        // Re-reads the size after a clear so the label matches, then shows a completion toast.
        // Unlike loadCacheSize, this has no exception handling and uses getActivity directly.
        cacheSizeText.setText(CacheCleaner.getTotalCacheSize(getActivity()));
        ToastUtils.show("清除完毕");
    }

    public void showCacheDialog() {
        // Shown with this fragment's fragment manager under a fixed tag, and the same tag is
        // reported to VdsAgent.
        DialogFragment dialogFragment = CacheDialogFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        dialogFragment.show(fragmentManager, "cacheDialogFragment");
        VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "cacheDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
