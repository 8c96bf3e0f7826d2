/*
 * showQuestion opens the database read-only for each question, asks pageIds for the current page
 * of ids, looks up the row at the stored index and rebuilds the option views. check advances the
 * stored index, updates the correct count and calls showQuestion again. Only pageIds turns pages,
 * through queryIds, and it resets the index to 0 on a new page. All progress lives in
 * AppPreferences, so every instance shares the same state. The database is closed after each
 * question.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.DatabaseCopier;
import com.jalleno.seasons.R;
import com.jalleno.seasons.mvp.view.activity.AnswerQuestionRedBagActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer quiz: one question of the shipped questions.db at a time, with its options. A tap on
 * an option checks it and shows the next question. Correct answers count towards a round of
 * {@link #ROUND} (the "N/5" of the page); the count is kept in AppPreferences, and a full round
 * opens the answer red bag and starts the count again. Questions are taken a page of ids at a time
 * in id order; the page, the ids of the page and the index in it are kept in AppPreferences, so
 * the quiz goes on where it stopped.
 */
public class AnswerQuestionView extends LinearLayout {
    /**
     * A correct answer that brings the count to this value opens the red bag and stores 0.
     */
    public static final int ROUND = 5;
    /**
     * Ids per page; page p starts at offset (p - 1) * PAGE_SIZE.
     */
    public static final int PAGE_SIZE = 5;
    public static final String DB_NAME = "questions.db";

    public interface AnswerStateListener {
        void onAnswerCorrect(int correctCount);

        void onAnswerWrong();
    }

    private final TextView questionView;
    private final LinearLayout optionsView;
    private AnswerStateListener listener;
    /**
     * -1 matches no option index, and it stays in place until showQuestion reads a row.
     */
    private int answer = -1;

    public AnswerQuestionView(Context context) {
        this(context, null);
    }

    public AnswerQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        questionView = new TextView(context);
        questionView.setTextSize(18);
        questionView.setTextColor(getResources().getColor(R.color.quiz_text));
        addView(questionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        optionsView = new LinearLayout(context);
        optionsView.setOrientation(VERTICAL);
        addView(optionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Skipped in the layout editor's preview, so the preview does not open the database or
        // read the preferences.
        if (!isInEditMode()) {
            showQuestion();
        }
    }

    public void setOnAnswerStateListener(AnswerStateListener listener) {
        this.listener = listener;
    }

    public void showQuestion() {
        SQLiteDatabase db = DatabaseCopier.openReadOnly(getContext(), DB_NAME);
        try {
            List<Long> ids = pageIds(db);
            // The stored index points into the page list; pageIds has already reset it to 0 if the
            // list was used up.
            long id = ids.get(AppPreferences.getAnswerQuestionIndex());
            Cursor c = db.rawQuery("SELECT question, options, answer FROM questions WHERE id = ?",
                    new String[]{String.valueOf(id)});
            try {
                // An id with no row leaves the previous question and its options on screen.
                if (!c.moveToFirst()) {
                    return;
                }
                questionView.setText(c.getString(0));
                // The answer column holds the 0-based position of the right option in the split
                // list.
                answer = c.getInt(2);
                optionsView.removeAllViews();
                // Options are stored as one text and split on the | character; each view gets its
                // position as its index.
                String[] options = c.getString(1).split("\\|");
                for (int i = 0; i < options.length; i++) {
                    optionsView.addView(optionView(options[i], i));
                }
            } finally {
                c.close();
            }
        } finally {
            db.close();
        }
    }

    private View optionView(String text, final int index) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setTextSize(16);
        option.setGravity(Gravity.CENTER);
        option.setTextColor(getResources().getColor(R.color.quiz_text));
        option.setBackgroundResource(R.color.quiz_gold);
        // 12 dp in pixels, used both as padding and as the gap above each option; at density 3
        // this is 36 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        option.setPadding(pad, pad, pad, pad);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = pad;
        option.setLayoutParams(params);
        option.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                check(index);
            }
        });
        return option;
    }

    /** Checks the picked option, counts a correct one and moves on to the next question. */
    public void check(int picked) {
        // The index moves on before the pick is judged, so the next showQuestion shows a new
        // question whether this one was right or wrong.
        AppPreferences.setAnswerQuestionIndex(AppPreferences.getAnswerQuestionIndex() + 1);
        if (picked == answer) {
            // Example: with 4 stored, a correct pick gives 5, which stores 0, reports 5 to the
            // listener and opens the red bag. A wrong pick leaves the count untouched.
            int count = AppPreferences.getSumCorrectAnswerTime() + 1;
            AppPreferences.setSumCorrectAnswerTime(count >= ROUND ? 0 : count);
            if (listener != null) {
                listener.onAnswerCorrect(count);
            }
            if (count >= ROUND) {
                AnswerQuestionRedBagActivity.startActivity(getContext(), 0);
            }
        } else if (listener != null) {
            listener.onAnswerWrong();
        }
        showQuestion();
    }

    /** The ids of the current page; a used-up page gives way to the next, the last to the first. */
    private List<Long> pageIds(SQLiteDatabase db) {
        List<Long> ids = AppPreferences.getQuestionIdsList();
        // The stored list is reused while the index still falls inside it.
        if (ids != null && !ids.isEmpty() && AppPreferences.getAnswerQuestionIndex() < ids.size()) {
            return ids;
        }
        // null means no list was ever stored, so the stored page is used as it is; otherwise the
        // used-up page is followed by the next one.
        int page = ids == null ? AppPreferences.getAnswerQuestionPage() : AppPreferences.getAnswerQuestionPage() + 1;
        ids = queryIds(db, page);
        // Past the last id the query comes back empty and the quiz wraps to page 1. Example: 12
        // questions make pages of 5, 5 and 2; after page 3, page 4 at offset 15 is empty, so page
        // 1 follows.
        if (ids.isEmpty()) {
            page = 1;
            ids = queryIds(db, page);
        }
        AppPreferences.setAnswerQuestionPage(page);
        AppPreferences.setQuestionIdsList(ids);
        AppPreferences.setAnswerQuestionIndex(0);
        return ids;
    }

    private static List<Long> queryIds(SQLiteDatabase db, int page) {
        List<Long> ids = new ArrayList<>();
        // ORDER BY id keeps the pages stable. Page 3 skips 10 ids and takes the next 5, or fewer
        // on the last page.
        Cursor c = db.rawQuery("SELECT id FROM questions ORDER BY id LIMIT ? OFFSET ?",
                new String[]{String.valueOf(PAGE_SIZE), String.valueOf((page - 1) * PAGE_SIZE)});
        try {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        } finally {
            c.close();
        }
        return ids;
    }
}
