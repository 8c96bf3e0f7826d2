/*
 * Checks what the rope target page refuses. A distance target is turned down with a toast while
 * the page stays on top. A custom time of a whole day is rejected, while 45 minutes is accepted
 * and survives switching tabs.
 */
package com.example.exerciseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import com.example.exerciseui.dialog.SportTargetDialog;
import com.example.exerciseui.fragment.SettingTargetFragment;
import com.example.exerciseui.fragment.SportsCheckInFragment3;
import com.example.libmarketui.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TargetRulesTest extends ExerciseTestBase {

    @Test
    public void ropeRefusesDistanceAndCustomMinutesMustBeWithinADay() {
        ExerciseMainActivity main = startMain();
        click(main.sportsFragment.skippingRopeLayout);
        click(top(main, SportsCheckInFragment3.class).getView().findViewById(R.id.img_target));
        SettingTargetFragment target = top(main, SettingTargetFragment.class);
        // With the page still on its distance tab, confirming tries to set a distance target.
        click(target.bottomButtonLayout); // distance tab
        assertEquals("跳绳打卡不支持目标公里设置", ShadowToast.getTextOfLatestToast());
        assertSame(target, main.currentFragment);

        click(target.tabRecyclerView.findViewHolderForAdapterPosition(1).itemView);
        click(target.customButton);
        SportTargetDialog dialog = (SportTargetDialog) main.getSupportFragmentManager().findFragmentByTag("SportTargetDialog");
        EditText input = dialog.getView().findViewById(R.id.et_sport_target);
        // 1440 minutes is a full day and is refused; 45 minutes passes.
        input.setText("1440");
        click(dialog.getView().findViewById(R.id.tv_notarize));
        assertEquals("请输入正确的目标数值", ShadowToast.getTextOfLatestToast());
        input.setText("45");
        click(dialog.getView().findViewById(R.id.tv_notarize));
        assertEquals("00:45:00", target.targetValueText.getText().toString());
        // 45 minutes is kept as 45 × 60 = 2700 seconds.
        assertEquals(2700, target.mResultTargetValue, 0);
        click(target.tabRecyclerView.findViewHolderForAdapterPosition(2).itemView);
        // Leaving the time tab and coming back must not reset the value to a list entry.
        click(target.tabRecyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2700, target.mResultTargetValue, 0); // the shown custom value, not the list's
    }
}
