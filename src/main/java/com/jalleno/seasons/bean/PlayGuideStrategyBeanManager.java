/*
 * Chooses which play (play_card, play_quiz or play_wheel) to offer in a popup, and shows it.
 * addPlayItem orders the loaded strategies so a "playinside" one sits at slot 0 and a "playback"
 * one at slot 1; currentIndex picks the slot, and getPlayId reads that slot's three priority ids.
 * Each play's history is kept in PrefsManager as "<id>_count" and "<id>_show", and a play with a
 * count above 0 or the flag set is treated as used. showPlayPopup sets currentIndex, gets an
 * unused play from resolveNextPlay and shows the dialog; on confirm, dispatchPlayClick posts a
 * PlayGuideEvent.
 */
package com.jalleno.seasons.bean;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.constraint.motion.MotionLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.RemoteConfigManager;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.PrefsManager;
import com.jalleno.seasons.R;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.PlayGuideEvent;
import com.jalleno.seasons.bean.event.TaskBreathEvent;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.PlayGuideConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class PlayGuideStrategyBeanManager {
    /**
     * Set by showPlayPopup for the open dialog and cleared by the close button or by
     * dispatchPlayClick. openQuizPage reads it, so it must still be set when dispatch runs.
     */
    public Context context = null;

    /**
     * Stays null until addPlayItem first runs. initCounts only fills it while it is null, so a
     * second call does not add the strategies again.
     */
    public List<PlayGuideConfig.PlayStrategy> playList;
    public int minCount;
    public int maxCount;
    public  boolean enabled = false;
    /**
     * Blocks a second popup while one is open. Only the two button handlers in showPlayPopup clear
     * it.
     */
    public boolean popupShowing;
    /**
     * Static, so one value is shared by every instance; it starts at NONE.
     */
    public static SceneBType sceneType = SceneBType.NONE;
    /**
     * The shown code only sets it to 0 or 1. It selects the playList slot read by getPlayId and
     * isCurrentPlayable, and is set by showPlayPopup and recordShown.
     */
    public int currentIndex;
    public boolean inPlay;


    /**
     * The JVM initializes the holder class once and thread-safely, so the instance is created on
     * first use; getInstance returns that same object.
     */
    public static class InstanceHolder {
        public static PlayGuideStrategyBeanManager instance = new PlayGuideStrategyBeanManager();

        public static PlayGuideStrategyBeanManager getInstance() {
            return instance;
        }
    }

    public static PlayGuideStrategyBeanManager getInstance() {
        return PlayGuideStrategyBeanManager.InstanceHolder.getInstance();
    }

    public PlayGuideStrategyBeanManager() {
    }


    /**
     * Fills playList from the loaded config (once); minCount and maxCount then come from its slot
     * 0, or the defaults 3 and 10 are used when there is no config.
     */
    public void initCounts() {
        // The config is loaded on every call but used only while playList is still null. A config
        // whose entries are neither "playinside" nor "playback" leaves playList as an empty list,
        // so the defaults stay for later calls too.
        PlayGuideConfig config = RemoteConfigManager.getInstance().loadConfig(118, PlayGuideConfig.class);
        if (playList == null && config != null && config.getPlayList() != null) {
            for (PlayGuideConfig.PlayStrategy strategy : config.getPlayList()) {
                addPlayItem(strategy);
            }
        }
        // Both counts come from slot 0 only, so when both strategies exist the "playback"
        // strategy's min and max are not used.
        this.minCount = getMinCount();
        this.maxCount = getMaxCount();
        Log.e("tag", "minCount: " + minCount);
        Log.e("tag", "maxCount: " + maxCount);
    }

    public final int getMinCount() {
        if (playList != null && !playList.isEmpty()) {
            return playList.get(0).getMinCount();
        }
        return 3;
    }

    public final int getMaxCount() {
        if (playList != null && !playList.isEmpty()) {
            return playList.get(0).getMaxCount();
        }
        return 10;
    }

    public void addPlayItem(PlayGuideConfig.PlayStrategy data) {
        if (playList == null) {
            playList = new ArrayList<>();
        }
        // Insertion keeps "playinside" at the front. Adding playback A and then playinside B gives
        // [A], then [B, A]; adding B and then A gives [B], then [B, A]. Any other type is dropped.
        if (data.getType().equals("playinside")) {
            playList.add(0, data);
        } else if (data.getType().equals("playback")) {
            if (playList.size() < 1) {
                playList.add(0, data);
            } else {
                playList.add(1, data);
            }
        }
    }

    // 构造 play_id
    public String getPlayId(int index) {
        String StrategyId = null;
        // The slot comes from currentIndex, not from the argument. An index outside 1 to 3, a
        // missing slot or a null priority all give "none". For example, with only a "playback"
        // strategy at slot 0 and currentIndex 1, size 1 is not greater than 1, so every id is
        // "none".
        if (playList != null && playList.size() > currentIndex) {
            switch (index) {
                case 1:
                    StrategyId = playList.get(currentIndex).getPriority1();
                    break;
                case 2:
                    StrategyId = playList.get(currentIndex).getPriority2();
                    break;
                case 3:
                    StrategyId = playList.get(currentIndex).getPriority3();
                    break;
            }
            if (StrategyId!=null){
                return StrategyId;
            }
        }
        return "none";
    }

    public final String getPlayTitle(String playId) {
        // Empty or unknown ids, including "none", get the "--" label.
        if (TextUtils.isEmpty(playId)) {
            return "--";
        }
        switch (playId) {
            case "play_card":
                return "刮刮卡";
            case "play_quiz":
                return "答题";
            case "play_wheel":
                return "大转盘";
            default:
                return "--";
        }
    }


    public final boolean isCurrentPlayable(String playId) {
        // Slot 0 requires playId to be among the strategy's entrances and its switch status to be
        // 1. Slot 1 checks only the switch status and ignores playId. Any other index, or a slot
        // that is not there, gives false.
        if (playList != null && playList.size() > currentIndex && currentIndex == 0
                && playList.get(currentIndex).getEntrances().contains(playId)) {
            return playList.get(currentIndex).getSwitchStatus() == 1;
        } else if (playList != null && playList.size() > currentIndex && currentIndex == 1) {
            return playList.get(currentIndex).getSwitchStatus() == 1;
        }
        return false;
    }


    // 判断是否可以弹该游戏
    public boolean shouldShowPlay(String id) {
        // Refuses id when both other priorities are used; otherwise id is allowed only if its own
        // count lies in [minCount, maxCount]. Example with the defaults 3 and 10: id is priority1
        // with count 5 and priority2 unused, so the result is true. If priorities 2 and 3 are both
        // used, the result is false whatever the count. Matches are tried in the order 1, 2, 3,
        // and an id matching none gives false.
        String priority1_id = getPlayId(1);
        String priority2_id = getPlayId(2);
        String priority3_id = getPlayId(3);

        // A missing priority id is "none", so its count is read from "none_count".
        int priority1_count = PrefsManager.getInstance().getInt(priority1_id + "_count", 0);
        int priority2_count = PrefsManager.getInstance().getInt(priority2_id + "_count", 0);
        int priority3_count = PrefsManager.getInstance().getInt(priority3_id + "_count", 0);
        Log.e("TAG", "priority1Count: " + priority1_count);
        Log.e("TAG", "priority2Count: " + priority2_count);
        Log.e("TAG", "priority3Count: " + priority3_count);
        if (id.equals(priority1_id)) {
            if (priority2_count > 0 || PrefsManager.getInstance().getBoolean(priority2_id + "_show")) {
                if (priority3_count > 0 || PrefsManager.getInstance().getBoolean(priority3_id + "_show")) {
                    return false;
                } else {
                    if (priority1_count >= minCount && priority1_count <=maxCount) {
                        return true;
                    }
                }
            } else {
                if (priority1_count >= minCount && priority1_count <=maxCount) {
                    return true;
                }
            }
        } else if (id.equals(priority2_id)) {
            if (priority1_count > 0 ||PrefsManager.getInstance().getBoolean(priority1_id + "_show")) {
                if (priority3_count > 0 || PrefsManager.getInstance().getBoolean(priority3_id + "_show")) {
                    return false;
                } else {
                    if (priority2_count >= minCount && priority2_count <= maxCount) {
                        return true;
                    }
                }
            } else {
                if (priority2_count >= minCount && priority2_count <=maxCount) {
                    return true;
                }
            }
        } else if (id.equals(priority3_id)) {
            if (priority1_count > 0 || PrefsManager.getInstance().getBoolean(priority1_id + "_show")) {
                if (priority2_count > 0 || PrefsManager.getInstance().getBoolean(priority2_id + "_show")) {
                    return false;
                } else {
                    if (priority3_count >= minCount && priority3_count <= maxCount) {
                        return true;
                    }
                }
            } else {
                if (priority3_count >= minCount && priority3_count <=maxCount) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public final void dispatchPlayClick(String playId) {
        // An id outside the three known plays posts nothing, but context is still cleared
        // afterward.
        switch (playId) {
            case "play_card":
                openCardPage();
                break;
            case "play_quiz":
                openQuizPage();
                break;
            case "play_wheel":
                openWheelPage();
                break;
        }
        // Cleared only after the open method runs, because openQuizPage checks context.
        context = null;
    }

    public String showPlayPopup(Context context, String type, String entrance,
                                PlayPopupCallback callback) {
        // Returns "" when a popup is already up, when the playback strategy is switched off, when
        // no play is left, or when the chosen play is already used. The id is returned only when a
        // dialog was shown.
        if (popupShowing) {
            return "";
        }
        // A "playback" call checks isCurrentPlayable on slot 1, which looks only at the switch
        // status. Any other type uses slot 0 with no playable check here.
        if ("playback".equals(type)) {
            currentIndex = 1;
            if (!isCurrentPlayable(entrance)) {
                return "";
            }
        } else {
            currentIndex = 0;
        }
        this.context = context;
        String recommendPlay = resolveNextPlay(entrance, type);
        Log.e("tag", "getNextPlay: " + recommendPlay);
        if ("none".equals(recommendPlay)) {
            return "";
        }
        // Re-checks that the recommended play is still unused before showing it. For a "playback"
        // call, resolveNextPlay has already stored the id as today's play at this point, even if
        // no dialog follows.
        int count = PrefsManager.getInstance().getInt(recommendPlay + "_count", 0);
        if (count <= 0 && !PrefsManager.getInstance().getBoolean(recommendPlay + "_show")) {
            View popupLayout;
            if (currentIndex == 1){
                popupLayout = View.inflate(context, R.layout.dialog_h5_play_first, null);
            } else {
                popupLayout = View.inflate(context, R.layout.dialog_h5_play_first_latter, null);
            }

            // The dialog cannot be cancelled with the back key, so popupShowing is cleared only by
            // the close or play-now handlers below.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialog)
                    .setCancelable(false)
                    .setView(popupLayout);
            final AlertDialog dialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, dialog);
            popupShowing = true;
            TextView tvPlayType = popupLayout.findViewById(R.id.tv_play_type);
            tvPlayType.setText(getPlayTitle(recommendPlay));
            ImageView ivPlayIcon = popupLayout.findViewById(R.id.iv_play_icon);
            ivPlayIcon.setImageResource(getPlayIconRes(recommendPlay));
            // 关闭
            popupLayout.findViewById(R.id.close).setOnClickListener(v -> {
                // Closing sets "<id>_show", so resolveNextPlay treats the play as used and will
                // not offer it again. A "playback" close also posts a TaskBreathEvent carrying the
                // play id.
                popupShowing = false;
                dialog.dismiss();
                if (callback != null) {
                    callback.cancel();
                }
                this.context = null;
                PrefsManager.getInstance().putBoolean(recommendPlay + "_show", true);
                if ("playback".equals(type)) {
                    EventBus2.getDefault().post(new TaskBreathEvent(recommendPlay));
                }
            });
            // 去玩
            popupLayout.findViewById(R.id.play_now).setOnClickListener(v -> {
                // Play-now leaves "<id>_show" and the count untouched. dispatchPlayClick posts the
                // open event and clears context before onConfirm runs.
                popupShowing = false;
                dialog.dismiss();
                dispatchPlayClick(recommendPlay);
                if (callback != null) {
                    callback.onConfirm();
                }
                if (getCurrentIndex() == 0) {
                    EventTracker2.track("PlayInPopupClick", new String[]{"entrance", entrance, "recommendPlay", recommendPlay});
                } else {
                    EventTracker2.track("PlaybackPopupClick", new String[]{"entrance", entrance, "recommendPlay", recommendPlay});
                }

            });
            // 数据上报
            if (getCurrentIndex() == 0) {
                // For slot 0, a shown popup is tracked as both an icon click and a popup show;
                // slot 1 tracks only the popup show.
                EventTracker2.track("PlayInIconClick", new String[]{"entrance", entrance, "recommendPlay", recommendPlay});
                EventTracker2.track("PlayInPopupShow", new String[]{"entrance", entrance, "recommendPlay", recommendPlay});
            } else {
                EventTracker2.track("PlaybackPopupShow", new String[]{"entrance", entrance, "recommendPlay", recommendPlay});
            }
            return recommendPlay;
        }
        return "";
    }

    @DrawableRes
    public final int getPlayIconRes(String playId) {
        // Uses the same id mapping as getPlayTitle; empty, unknown or "none" ids fall back to
        // talk_default.
        if (TextUtils.isEmpty(playId)) {
            return R.drawable.talk_default;
        }
        switch (playId) {
            case "play_card":
                return R.drawable.bg_icon_reward_card_new;
            case "play_quiz":
                return R.drawable.bg_icon_question;
            case "play_wheel":
                return R.drawable.bg_icon_wheel;
            default:
                return R.drawable.talk_default;
        }
    }

    public String resolveNextPlay(String entrance, String type) {
        // Returns the first unused play among the two priorities other than the entrance, in
        // priority order; with no entrance it tries all three in order 1, 2, 3. Example: entrance
        // is priority2's id, priority1 has count 2, and priority3 has count 0 with no flag, so
        // priority3 is chosen. An entrance matching no priority, or no unused candidate, gives
        // "none".
        String priority1_id = getPlayId(1);
        String priority2_id = getPlayId(2);
        String priority3_id = getPlayId(3);

        int priority1_count = PrefsManager.getInstance().getInt(priority1_id + "_count", 0);
        int priority2_count = PrefsManager.getInstance().getInt(priority2_id + "_count", 0);
        int priority3_count = PrefsManager.getInstance().getInt(priority3_id + "_count", 0);
        String nextId = null;

        if (entrance == null) {
            if (priority1_count > 0 || PrefsManager.getInstance().getBoolean(priority1_id + "_show")) {
                if (priority2_count > 0 || PrefsManager.getInstance().getBoolean(priority2_id + "_show")) {
                    if (priority3_count <= 0 && !PrefsManager.getInstance().getBoolean(priority3_id + "_show")) {
                        nextId = priority3_id;
                    }
                } else {
                    nextId = priority2_id;
                }
            } else {
                nextId = priority1_id;
            }
        } else if (entrance.equals(priority1_id)) {
            if (priority2_count > 0 || PrefsManager.getInstance().getBoolean(priority2_id + "_show")) {
                if (priority3_count > 0 || PrefsManager.getInstance().getBoolean(priority3_id + "_show")) {
                    nextId = null;
                } else {
                    nextId = priority3_id;
                }
            } else {
                nextId = priority2_id;
            }
        } else if (entrance.equals(priority2_id)) {
            if (priority1_count > 0 || PrefsManager.getInstance().getBoolean(priority1_id + "_show")) {
                if (priority3_count > 0 || PrefsManager.getInstance().getBoolean(priority3_id + "_show")) {
                    nextId = null;
                } else {
                    nextId = priority3_id;
                }
            } else {
                nextId = priority1_id;
            }
        } else if (entrance.equals(priority3_id)) {
            if (priority1_count > 0 || PrefsManager.getInstance().getBoolean(priority1_id + "_show")) {
                if (priority2_count > 0 || PrefsManager.getInstance().getBoolean(priority2_id + "_show")) {
                    nextId = null;
                } else {
                    nextId = priority2_id;
                }
            } else {
                nextId = priority1_id;
            }
        }
        if (TextUtils.isEmpty(nextId)) {
            return "none";
        }
        // For "playback", a stored today's play that contains nextId, even as a substring, gives
        // "none". Otherwise nextId is stored before any popup is shown.
        if ("playback".equals(type)) {
            String todayRecommendedPlay = AppPreferences.getTodayRecommendedPlay();
            if (!TextUtils.isEmpty(todayRecommendedPlay) && !TextUtils.isEmpty(nextId) && todayRecommendedPlay.contains(nextId)) {
                return "none";
            }
            AppPreferences.setTodayRecommendedPlay(nextId);
        }
        return nextId;
    }

    public final void openCardPage() {
        EventBus2.getDefault().post(new PlayGuideEvent(3));
    }

    public final void openQuizPage() {
        // The quiz event is posted only while context is a MainActivity, so it needs the context
        // that showPlayPopup stored.
        if (context instanceof MainActivity) {
            EventBus2.getDefault().post(new PlayGuideEvent(2));
        }
    }

    public final void openWheelPage() {
        EventBus2.getDefault().post(new PlayGuideEvent(1));
    }

    /**
     * onConfirm runs after play-now has dispatched, and cancel runs after the close button;
     * showPlayPopup accepts a null callback.
     */
    public interface PlayPopupCallback {
        void onConfirm();

        void cancel();
    }

    /**
     * Values for the static sceneType field.
     */
    public enum SceneBType {
        NONE,
        VIDEO,
        WHEEL,
        QUIZ,
        CARD,
        INSTALL,
        TASK_ID17,
        TASK_ID18
    }

    public void recordShown(String playId, MotionLayout motionLayout) {
        // Forces currentIndex to 0, so the check uses the "playinside" strategy's entrances and
        // later getPlayId calls read slot 0. A playable id has "<id>_count" raised by one, for
        // example from 2 to 3, which moves it toward or past the [minCount, maxCount] window used
        // by shouldShowPlay.
        currentIndex = 0;
        if (!isCurrentPlayable(playId)) {
            return;
        }
        int count = PrefsManager.getInstance().getInt(playId + "_count", 0) + 1;
        PrefsManager.getInstance().putInt(playId + "_count", count);
    }

}
