/*
 * Runs the idiom quiz page. loadData keeps the server's day task in taskDetail. refresh uses that
 * task's answer count to pick a row of the bundled question table, then splits the row's board
 * into cells and its options into words for the view. selectAnswer compares the tapped word with
 * rightAnswer, which the last refresh set, and then either asks the server to pay or redraws the
 * same question. Each payment replaces taskDetail with the task the server returns, and every view
 * call is skipped once the view is gone.
 */
package com.jalleno.seasons.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.DatabaseCopier;
import com.jalleno.seasons.IdiomPageView;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.R;
import io.reactivex.disposables.Disposable;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.IdiomTaskDetail;
import com.jalleno.seasons.bean.response.IdiomToCoinResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The idiom game. The day's task (answers so far, the day's limit, the chests) and the coins come
 * from the server ("idiom/task", "idiom/coin"); the questions from the shipped questions.db, table
 * {@code idioms(id, question, options, answer)}: question = the 4x4 board row by row ('.' an empty
 * cell, '_' the blank), options = the eight candidate words split by '|', answer = the index of the
 * right one. The question shown is the one after the day's answers, so a right answer moves on and
 * a wrong one asks the same again.
 */
public class IIdiomPresenter extends BasePresenter<IdiomPageView> {
    /**
     * The database is opened read-only through DatabaseCopier on every refresh and is closed again
     * before refresh returns.
     */
    private static final String DB_NAME = "questions.db";

    /**
     * This stays null until the first task response arrives. Until then refresh acts as if nothing
     * was answered, and submitAnswer finds no chest.
     */
    private IdiomTaskDetail taskDetail;
    /**
     * refresh sets this together with rightIndex from the same row. selectAnswer compares the
     * tapped word with it exactly, so before any refresh only an empty word would match.
     */
    private String rightAnswer = "";
    private int rightIndex = -1;

    public IIdiomPresenter(Activity activity) {
        super(activity);
    }

    public int getCoinCount() {
        return UserManager.getInstance().getCoinCount();
    }

    public void setCoinCount(int coins) {
        UserManager.getInstance().setCurrentCoinNum(coins);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Coins fly unless the system's animations are switched off. */
    public boolean isAnimationAllowed() {
        // The setting defaults to 1 when it is absent, so only an explicit scale of 0 turns the
        // coin animation off.
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public IdiomTaskDetail getTaskDetail() {
        return taskDetail;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    /** Asks the server for the day's task; the view then asks for the question ({@link #refresh()}). */
    public void loadData() {
        // A failed request leaves the previous taskDetail in place and only tells the view.
        addDisposable(onMain(ApiManager.getApiService().getIdiomTask(request()))
                .subscribe(new Consumer<IdiomTaskDetail>() {
                    @Override
                    public void accept(IdiomTaskDetail detail) {
                        taskDetail = detail;
                        if (getView() != null) {
                            getView().updateTaskDetail(detail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getView() != null) {
                            getView().onLoadFailed();
                        }
                    }
                }));
    }

    public void refreshLevel() {
        loadData();
    }

    /** Shows the question that follows the day's answers: its board and its candidate words. */
    public void refresh() {
        IdiomPageView view = getView();
        if (view == null) {
            return;
        }
        // The row shown is the answered count modulo the table size. With 10 rows and 12 answers
        // today the offset is 2, which is the third row by id, so the questions wrap around after
        // the last row.
        int answered = taskDetail == null ? 0 : taskDetail.getCurrentCount();
        SQLiteDatabase db = DatabaseCopier.openReadOnly(context, DB_NAME);
        try {
            // An empty table gives offset 0, and the query then finds no row, so the view is told
            // the load failed. That early return still closes the cursor and the database through
            // the finally blocks.
            long total = DatabaseUtils.queryNumEntries(db, "idioms");
            Cursor c = db.rawQuery("SELECT question, options, answer FROM idioms ORDER BY id LIMIT 1 OFFSET ?",
                    new String[]{String.valueOf(total == 0 ? 0 : answered % total)});
            try {
                if (!c.moveToFirst()) {
                    view.onLoadFailed();
                    return;
                }
                // Each board character becomes one cell. A letter stays as itself, while '.' and
                // '_' become empty strings, and blank keeps the index of the last '_' (it stays -1
                // if there is none). For a board starting "x._", the cells start "x", "", "" and
                // blank is 2.
                String board = c.getString(0);
                List<String> words = new ArrayList<>(board.length());
                int blank = -1;
                for (int i = 0; i < board.length(); i++) {
                    char cell = board.charAt(i);
                    if (cell == '_') {
                        blank = i;
                    }
                    words.add(cell == '.' || cell == '_' ? "" : String.valueOf(cell));
                }
                // The options are split on a literal '|', which the regex escapes. With options
                // "a|b|c" and answer 2, rightIndex is 2 and rightAnswer is "c".
                List<String> options = new ArrayList<>(Arrays.asList(c.getString(1).split("\\|")));
                rightIndex = c.getInt(2);
                rightAnswer = options.get(rightIndex);
                view.onChestOpened(words, blank);
                view.setAlternativeWords(options);
            } finally {
                c.close();
            }
        } finally {
            db.close();
        }
    }

    /**
     * The picked word goes into the blank. A right one is paid by the server and the next question
     * follows the new task; a wrong one is told and the question asked again.
     */
    public void selectAnswer(String word) {
        IdiomPageView view = getView();
        if (view == null) {
            return;
        }
        view.onWordTapped(word);
        // A wrong word sends nothing to the server. refresh reads the same row again because the
        // answer count has not changed.
        if (!rightAnswer.equals(word)) {
            view.showToast();
            refresh();
            return;
        }
        // Chest number 0 is sent here, where submitAnswer sends a chest number from 1 up. A
        // failure goes to Refused, which shows the message and redraws the current question.
        addDisposable(onMain(ApiManager.getApiService().idiomToCoin(request(), 0))
                .subscribe(new Consumer<IdiomToCoinResponse>() {
                    @Override
                    public void accept(IdiomToCoinResponse response) {
                        // The server's task replaces the local one, so its answer count points the
                        // next refresh at the following question. The ledger entry and both debris
                        // counters are only written on success.
                        taskDetail = response.getIdiomCfg();
                        CoinDataManager.getInstance(context).addCoin("猜成语", response.getObtainCoin());
                        AppPreferences.incrementAllIdiomTimesForDebris();
                        AppPreferences.incrementDebrisAddIdiomTimes();
                        IdiomPageView view = getView();
                        if (view != null) {
                            view.updateTaskDetail(response.getIdiomCfg());
                            view.onCoinsChanged(response.getObtainCoin(), response.getCurrentCoin());
                        }
                    }
                }, new Refused()));
    }

    /** Opens the first chest the day's answers have reached and that is still closed. */
    public void submitAnswer(final int rewardType) {
        // Picks the first chest in list order that is not yet withdrawn and whose count the day's
        // answers have reached. With counts 5, 10 and 20, 12 answers, and the first chest
        // withdrawn, chest 2 is requested. If no chest qualifies, or no task is loaded, chest 1 is
        // still requested.
        int chest = 1;
        List<IdiomTaskDetail.RewardListBean> chests = taskDetail == null ? null : taskDetail.getRewardList();
        for (int i = 0; chests != null && i < chests.size(); i++) {
            if (!chests.get(i).isWithDraw() && chests.get(i).getCount() <= taskDetail.getCurrentCount()) {
                chest = i + 1;
                break;
            }
        }
        addDisposable(onMain(ApiManager.getApiService().idiomToCoin(request(), chest))
                .subscribe(new Consumer<IdiomToCoinResponse>() {
                    @Override
                    public void accept(IdiomToCoinResponse response) {
                        // rewardType is never sent to the server. It is only handed back to the
                        // view along with the response.
                        taskDetail = response.getIdiomCfg();
                        CoinDataManager.getInstance(context).addCoin("成语宝箱", response.getObtainCoin());
                        if (getView() != null) {
                            getView().onChestOpened(rewardType, response);
                        }
                    }
                }, new Refused()));
    }

    public void release() {
        unsubscribe();
    }

    /** A refused or failed request: the server's word is shown and the question asked again. */
    private class Refused implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            IdiomPageView view = getView();
            if (view == null) {
                return;
            }
            // An ApiException carries the server's own text, and any other failure shows the
            // generic load error. refresh then redraws the question for the current task.
            view.showMessage(throwable instanceof ApiException ? ((ApiException) throwable).getDisplayMessage()
                    : context.getString(R.string.game_load_error));
            refresh();
        }
    }

    /**
     * A fresh request is built on every call, and it needs UserManager to already hold the user's
     * info.
     */
    private static GetNewRewardRequest request() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        return request;
    }

    private static <T> ApiCall<T> onMain(ApiCall<T> call) {
        return call.schedule(IoScheduler.create()).schedule(MainThreadSchedulerProvider.getInstance().mainThread());
    }
}
