/*
 * Settings screen that opens sub-pages and dialogs, shows the login state and the cache size, and
 * lets the user add a daily calendar check-in reminder. initPresenters creates the setting and
 * user-info presenters. initView finds each row, makes the fragment their click listener, fills in
 * the title, version, login state and cache size, and decides whether the reminder button shows.
 * onClick dispatches on view id; the reminder and update rows first ask for runtime permissions
 * and act in the subscription callback. Event handlers leave the screen on logout and refresh the
 * cache size after clearing, and SetUpFragment_ViewBinding wires the email row to sendMail.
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
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.CacheCleaner;
import com.jalleno.seasons.CacheClearedEvent;
import com.jalleno.seasons.CalendarReminder;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.ISettingView;
import com.jalleno.seasons.PermissionRequester;
import com.jalleno.seasons.R;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.ToastUtils;
import com.jalleno.seasons.bean.event.LogoutEvent;
import com.jalleno.seasons.mvp.presenter.ISettingPresenter;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.mvp.presenter.LoginPresenter;
import com.jalleno.seasons.mvp.view.activity.SecurityPrivacyActivity;
import com.jalleno.seasons.mvp.view.activity.UserPrivacyActivity;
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

public class SetUpFragment extends BaseMvpFragment implements ISettingView, View.OnClickListener {
    public ISettingPresenter settingPresenter;

    public IUserInfoPresenter userInfoPresenter;

    public ImageView ivLogout;
    public RelativeLayout rlUserPrivacy;
    public RelativeLayout rlAbout;
    public RelativeLayout rlOutLogin;
    public RelativeLayout rlAccount;
    public RelativeLayout rlClearCache;
    public RelativeLayout rlMisc;
    public RelativeLayout rlCheckUpdate;
    public RelativeLayout rlSecurityPrivacy;
    public TextView tvOutLogin;
    public TextView tvVersion;
    public TextView tvTitle;
    public TextView tvCacheSize;
    public ImageView ivCheckInRemind;

    /**
     * The Bundle is empty, but setting it means getArguments returns a Bundle rather than null.
     */
    public static SetUpFragment newInstance() {
        Bundle args = new Bundle();
        SetUpFragment fragment = new SetUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_up;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applies dark status bar icons on top of the base class's bar setup.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void loadCacheSize() {
        // Any failure, including the NullPointerException from requireNonNull when the fragment
        // has no context, is only printed, and tvCacheSize keeps its previous text.
        try {
            String size = CacheCleaner.getTotalCacheSize(Objects.requireNonNull(getContext()));
            tvCacheSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    public void updateLoginState() {
        // The logout row is enabled and drawn in the darker gray only while a user is
        // authenticated; otherwise it is disabled and shown in the lighter gray.
        if (userInfoPresenter.isAuthenticated()) {
            rlOutLogin.setEnabled(true);
            tvOutLogin.setTextColor(getResources().getColor(R.color.gray_72767c));
        } else {
            rlOutLogin.setEnabled(false);
            tvOutLogin.setTextColor(getResources().getColor(R.color.gray_9196A0));
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> listPresenters) {
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        new LoginPresenter(getActivity());
        listPresenters.add(settingPresenter);
        listPresenters.add(userInfoPresenter);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Dispatches on the clicked view's id; ids with no case here fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_logout:
                exitOrPopBack();
                break;
            case R.id.rl_outLogin:
                DialogFragment outLoginFragment = OutLoginDialogFragment.newInstance();
                FragmentManager outManagr = getFragmentManager();
                outLoginFragment.show(outManagr, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(outLoginFragment, outManagr, "outLoginDialogFragment");
                break;
            case R.id.rl_clearCache:
                showCacheDialog();
                break;
            case R.id.rl_userPrivacy:
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_securityPrivacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_about:
                ((BaseMvpActivity) getActivity()).startFragment(this, AboutUsFragment.newInstance());
                break;
            case R.id.rl_checkUpdate:
                // Storage permission is requested before an update check; the callback acts only
                // on refusal, showing a message that updating needs read and write access.
                new PermissionRequester(SetUpFragment.this)
                        .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((isGranted) -> {
                            if (!isGranted) {
                                showMessage("不添加读写权限，不能进行更新");
                            }
                        });
                break;
            case R.id.iv_check_in_remind:
                // The reminder needs calendar access. When access is granted, addCalendarReminder
                // adds the event and the result is tracked. When it is refused, a message says
                // calendar read and write access is needed, the refusal is tracked, and the button
                // shows its closed icon.
                new PermissionRequester(SetUpFragment.this)
                        .request(Manifest.permission.READ_CALENDAR
                                , Manifest.permission.WRITE_CALENDAR)
                        .subscribe((isGranted) -> {
                            if (isGranted) {
                                addCalendarReminder();
                                EventTracker2.track("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
                            } else {
                                showMessage("签到提醒需要开启日历读写权限！");
                                EventTracker2.track("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
                                ivCheckInRemind.setImageResource(R.drawable.icon_checkin_remind_close);
                            }
                        });
                break;
            default:
                break;
        }
    }

    public final void addCalendarReminder() {
        // Start and end are both set to today at 08:00:00.000 in the device's default time zone,
        // taken from Calendar.getInstance.
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, 8);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        // On success, today's date is saved in yyyy-MM-dd form, which initView later compares with
        // today to keep the button hidden for a week. On failure, the user is told to grant
        // calendar permission and the closed icon is shown.
        if(CalendarReminder.addCalendarEvent(getActivity(),
                "【走走有宝软件】签到啦，一大波金币在等你拿~","每天签到打卡，连续金币领不停",startTime.getTimeInMillis(),startTime.getTimeInMillis())) {
            AppPreferences.setSignRemindTime(DateUtil.format("yyyy-MM-dd"));
            showMessage("签到提醒已开启！");
            ivCheckInRemind.setVisibility(View.GONE);
            EventTracker2.track("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        }else{
            showMessage("请在权限管理中开启日历读写权限");
            ivCheckInRemind.setImageResource(R.drawable.icon_checkin_remind_close);
        }
    }

    @Override
    public void initView(View savedInstanceState) {
        // Every lookup below runs against the root view passed in, and each row is given this
        // fragment as its click listener.
        rlOutLogin = (RelativeLayout) savedInstanceState.findViewById(R.id.rl_outLogin);
        rlOutLogin.setOnClickListener(this);
        tvOutLogin = (TextView) savedInstanceState.findViewById(R.id.tv_outLogin);

        rlAccount = (RelativeLayout) savedInstanceState.findViewById(R.id.rl_account);
        rlAccount.setOnClickListener(this);
        ivCheckInRemind = savedInstanceState.findViewById(R.id.iv_check_in_remind);
        ivCheckInRemind.setOnClickListener(this);
        rlAbout = (RelativeLayout) savedInstanceState.findViewById(R.id.rl_about);
        rlAbout.setOnClickListener(this);

        rlUserPrivacy = (RelativeLayout) savedInstanceState.findViewById(R.id.rl_userPrivacy);
        rlUserPrivacy.setOnClickListener(this);

        rlSecurityPrivacy = (RelativeLayout) savedInstanceState.findViewById(R.id.rl_securityPrivacy);
        rlSecurityPrivacy.setOnClickListener(this);

        rlMisc = (RelativeLayout) savedInstanceState.findViewById(R.id.rl_misc);
        rlMisc.setOnClickListener(this);

        rlCheckUpdate = (RelativeLayout) savedInstanceState.findViewById(R.id.rl_checkUpdate);
        rlCheckUpdate.setOnClickListener(this);

        rlClearCache = (RelativeLayout) savedInstanceState.findViewById(R.id.rl_clearCache);
        rlClearCache.setOnClickListener(this);

        ivLogout = (ImageView) savedInstanceState.findViewById(R.id.btn_logout);
        ivLogout.setOnClickListener(this);
        tvCacheSize = (TextView) savedInstanceState.findViewById(R.id.tv_cacheSize);
        tvVersion = (TextView) savedInstanceState.findViewById(R.id.tv_version);
        tvVersion.setText("v1.0.2");
        tvTitle = (TextView) savedInstanceState.findViewById(R.id.tv_title);
        tvTitle.setText("设置");
        // Login state and cache size are filled once here; showToast refreshes the size later.
        updateLoginState();
        loadCacheSize();
        // This listener replaces the fragment as rlOutLogin's listener set at the top, so clicks
        // on that row run here and open the same logout dialog as the rl_outLogin case in onClick.
        rlOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                DialogFragment outLoginFragment = OutLoginDialogFragment.newInstance();
                FragmentManager outManagr = getFragmentManager();
                outLoginFragment.show(outManagr, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(outLoginFragment, outManagr, "outLoginDialogFragment");
            }
        });
        // The stored date is written by addCalendarReminder. If it is empty, no reminder was ever
        // added, so the closed icon is shown.
        String lastTime = AppPreferences.getSignRemindTime();
        try {
            if(TextUtils.isEmpty(lastTime)){
                ivCheckInRemind.setImageResource(R.drawable.icon_checkin_remind_close);
            }else {
                // Hide the reminder button if it was enabled within the last 7 days
                if(DateUtil.daysBetween(DateUtil.parse(lastTime, "yyyy-MM-dd"), DateUtil.today("yyyy-MM-dd"))+1<=7){
                    ivCheckInRemind.setVisibility(View.GONE);
                }else{
                    ivCheckInRemind.setImageResource(R.drawable.icon_checkin_remind_close);
                    ivCheckInRemind.setVisibility(View.VISIBLE);
                }
            }
        } catch (ParseException e) {
            // A stored date that does not parse is only printed, and the button stays as the
            // layout defines it.
            e.printStackTrace();
        }
    }

    @Override
    public void initListener(View savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent logoutEvent) {
        exitOrPopBack();
    }

    @OnClick(R.id.rl_emailFeedback)
    public void sendMail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email; the
        // subject is preset and CC is empty.
        Uri uri = Uri.parse("mailto:feedback@support.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }
    /**
     * Runs on the main thread after a CacheClearedEvent. It reads the cache size again so the row
     * shows the new total, then confirms with a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(CacheClearedEvent event) {
        String size = CacheCleaner.getTotalCacheSize(getActivity());
        tvCacheSize.setText(size);
        ToastUtils.show("清除完毕");
    }

    public void showCacheDialog() {
        // Only opens the confirmation dialog under the tag cacheDialogFragment; the size text
        // changes only when showToast receives a CacheClearedEvent.
        DialogFragment cacheFragment = CacheDialogFragment.newInstance();
        FragmentManager cacheManager = getFragmentManager();
        cacheFragment.show(cacheManager, "cacheDialogFragment");
        VdsAgent.showDialogFragment(cacheFragment, cacheManager, "cacheDialogFragment");

    }

}
