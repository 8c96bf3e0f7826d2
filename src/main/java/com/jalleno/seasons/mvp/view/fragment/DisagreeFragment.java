/*
 * A dialog that makes the user either agree or leave. It is opened through the static show method,
 * which refuses to add a second copy. Exit clears the stored agreement, closes the dialog,
 * finishes the host activity and posts an ExitEvent. Agree stores the agreement, posts an
 * AgreeEvent(true) and closes the dialog. The back key finishes the activity instead of dismissing
 * the dialog, so the two buttons are the only way to carry on inside the screen.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.jalleno.seasons.AgreeEvent;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.ExitEvent;
import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DisagreeFragment extends BaseDialogFragment {

  public static void show(FragmentManager manager) {
    String tag="DisagreeFragment";
    Fragment fragmentByTag = manager.findFragmentByTag(tag);
    // A fragment already registered under this tag means the dialog is showing, so a second call
    // adds nothing.
    if (fragmentByTag != null) {
      return;
    }
    //创建fragment的对象
    DialogFragment fragment = new DisagreeFragment();
    //显示对话框
    fragment.show(manager,tag);
    // Reports the dialog to VdsAgent after it has been shown with the same manager and tag.
    VdsAgent.showDialogFragment(fragment, manager, tag);
  }

  @Override
  public int getLayoutId() {
    return 2131493052;
  }

  @Override
  public void initView(View view) {
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener(View view) {

  }

  @Override
  public void onResume() {
    super.onResume();
    // This is set in onResume, so the key listener is installed again each time the dialog comes
    // back to the front.
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          //拦截
          getActivity().finish();
          // Returning true consumes the back key, so the dialog's own cancel handling never runs.
          return true;
        } else {
          return false;
        }
      }
    });
  }

  @OnClick({R.id.exit, R.id.agree})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.exit:
        // The agreement flag is cleared first. The dialog is then dismissed with state loss
        // allowed, so this cannot throw after the activity has saved its state. Only then is the
        // activity finished and ExitEvent posted.
        AppPreferences.clearAree();
        //取消弹窗
        dismissAllowingStateLoss();
        //退出
        getActivity().finish();
        EventBus2.getDefault().post(new ExitEvent());
        break;

      case R.id.agree:
        // The agreement is stored before AgreeEvent is posted, so it is already saved when any
        // subscriber handles the event.
        AppPreferences.markAree();
        EventBus2.getDefault().post(new AgreeEvent(true));
        dismissAllowingStateLoss();
        break;

      default:
        break;
    }
  }
}
