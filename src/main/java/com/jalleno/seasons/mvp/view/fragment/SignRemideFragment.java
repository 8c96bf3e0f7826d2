/*
 * Shows a full-screen dialog that offers a daily check-in reminder and, if the user accepts, adds
 * it to the device calendar. Opening the dialog records that it was shown and tracks a view event.
 * The close button only tracks and dismisses. The open button requests calendar read and write
 * access through an Rx subscription held in permissionDisposable, and only a granted result leads
 * to addCheckInReminder and dismissal. onDestroyView disposes that subscription so a late result
 * does not act on a torn-down dialog.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.PermissionRequester;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.R;
import io.reactivex.disposables.Disposable;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.CalendarReminder;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.List;

public class SignRemideFragment extends BaseMvpDialogFragment {

    @BindView(R.id.statusBarView)
    public View statusBarView;
    /**
     * Holds the pending permission request so onDestroyView can cancel it; it stays null until the
     * open button is first clicked.
     */
    public Disposable permissionDisposable;

    public static SignRemideFragment newInstance() {
        return new SignRemideFragment();
    }

    @Override
    public void initListener(View inflate) {

    }

    @Override
    public void initData() {
        AppPreferences.recordSignRemindShown();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_reminde;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏，不写默认透明色
                .statusBarView(statusBarView)
                .init();
        EventTracker2.track("checkInRemindSHow");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate because the style must be set before the dialog is built. No frame
        // plus a no-title theme lets the layout fill the screen under the transparent status bar
        // from initView.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        EventTracker2.track("checkInRemindClick",
                new String[]{"checkInRemindClickResult", "closecheckinremind"});
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_open)
    public void onTvOpenClicked() {
        EventTracker2.track("checkInRemindClick",
                new String[]{"checkInRemindClickResult", "openCheckInRemind"});
        permissionDisposable = new PermissionRequester(this)
                .request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(aBoolean -> {
                    // A denial keeps the dialog open with a message, so the user can tap open
                    // again.
                    if (aBoolean) {
                        addCheckInReminder();
                        dismissAllowingStateLoss();
                    } else {
                        showMessage("签到提醒需要开启日历读写权限！");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    /**
     * 添加8点的签到日历提醒
     */
    public final void addCheckInReminder() {
        // Starts from now and moves it to 08:00:00.000 of the same day, so a tap at 21:30 still
        // yields today's 08:00, an hour already past. Start and end are the same instant.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Only a successful insert stores today's date as yyyy-MM-dd and reports the reminder as
        // on. A failed insert only shows a hint to grant calendar access.
        if (CalendarReminder.addCalendarEvent(getActivity(), "【四季计步】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停", calendar.getTimeInMillis(), calendar.getTimeInMillis())) {
            AppPreferences.setSignRemindTime(DateUtil.format("yyyy-MM-dd"));
            showMessage("签到提醒已开启！");
            EventTracker2.track("checkInRemindEntranceClick");
            EventTracker2.track("chickInRemingOpen",
                    new String[]{"remingOpen", "settingPage"});

        } else {
            showMessage("请在权限管理中开启日历读写权限");
        }
    }
}
