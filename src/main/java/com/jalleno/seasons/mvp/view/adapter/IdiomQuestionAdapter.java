/*
 * Shows a 16-cell question grid with one selected cell that the player fills. setWords loads the
 * cells, marks the selected position and clears the answered flag. fillSelected writes a word into
 * that cell and sets answered. While unanswered, the selected cell is drawn blank with a
 * background. Once answered, it is drawn like any other cell: a filled cell gets text and a
 * background, and an empty cell gets neither.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleno.seasons.R;

import java.util.ArrayList;
import java.util.List;

public class IdiomQuestionAdapter extends RecyclerView.Adapter<IdiomQuestionAdapter.QuestionViewHolder> {

    public List<String> words;
    public Context context;
    /**
     * -1 means no cell is selected. fillSelected then returns false and no cell is drawn as the
     * blank slot.
     */
    public int selectedPosition = -1;
    /**
     * False after every setWords call and true after a successful fillSelected.
     */
    public boolean answered;

    public IdiomQuestionAdapter(Context context) {
        this.context = context;
    }

    public void setWords(List<String> words, int selectedPosition) {
        // Only a 16-entry list is kept. For example, a 15-entry list is replaced by 16 blanks.
        if (words == null || words.size() != 16) {
            this.words = new ArrayList<>(16);
            for (int i = 0; i < 16; i++) {
                this.words.add("");
            }
        } else {
            this.words = words;
        }
        // Stored without a range check. A value outside 0 to 15 simply matches no cell.
        this.selectedPosition = selectedPosition;
        this.answered = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(context)
                .inflate(2131493193, parent, false));
    }

    public String getWord(int position) {
        if (null == words) {
            words = new ArrayList<>(16);
            for (int i = 0; i < 16; i++) {
                words.add("");
            }
        }
        if (position < words.size()) {
            return words.get(position);
        }
        return "";
    }

    public boolean fillSelected(String word) {
        // Needs words to be set first, by setWords or an earlier getWord call, because
        // words.size() is read here.
        if (selectedPosition < 0 || selectedPosition >= words.size()) {
            return false;
        }
        // Writes into the held list, which may be the list the caller passed to setWords.
        words.set(selectedPosition, word);
        answered = true;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        // With selectedPosition 5, cell 5 stays blank until fillSelected("山") runs. After that it
        // shows 山 with the background.
        if (!answered && position == selectedPosition) {
            holder.wordText.setText("");
            holder.wordText.setBackgroundResource(2131231977);
            return;
        }
        String word = getWord(position);
        // TextUtils.isEmpty is true for both null and "". Such cells get no text and no
        // background.
        if (TextUtils.isEmpty(word)) {
            holder.wordText.setText("");
            holder.wordText.setBackground(null);
        } else {
            holder.wordText.setText(word);
            holder.wordText.setBackgroundResource(2131231977);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 16 to match the grid. getWord returns "" for positions the list does not cover.
        return 16;
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.tv_word);
        }
    }
}
