/*
 * Shows a grid of exactly eight candidate-word cells. setWords keeps a list only if it has exactly
 * eight entries and otherwise fills the grid with blanks. getWord serves each cell and falls back
 * to an empty string, so binding never fails on a short or missing list.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleno.seasons.R;

import java.util.ArrayList;
import java.util.List;

public class IdiomAlternativeWordAdapter extends RecyclerView.Adapter<IdiomAlternativeWordAdapter.WordViewHolder> {

    /**
     * Null until setWords or getWord runs. After that it always holds a list.
     */
    public List<String> words;
    public Context context;

    public IdiomAlternativeWordAdapter(Context context) {
        this.context = context;
    }

    public void setWords(List<String> words) {
        // Any other size is replaced rather than padded. For example, a 7-word list shows eight
        // blank cells.
        if (words == null || words.size() != 8) {
            this.words = new ArrayList<>(8);
            for (int i = 0; i < 8; i++) {
                this.words.add("");
            }
        } else {
            // An 8-word list is kept by reference, not copied.
            this.words = words;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordViewHolder(LayoutInflater.from(context)
                .inflate(2131493192, parent, false));
    }

    public String getWord(int position) {
        // Covers binding that happens before setWords has been called.
        if (null == words) {
            words = new ArrayList<>(8);
            for (int i = 0; i < 8; i++) {
                words.add("");
            }
        }
        if (position < words.size()) {
            return words.get(position);
        }
        // Positions past the end of the list show as blank cells.
        return "";
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        String word = getWord(position);
        holder.wordText.setText(word);
    }

    @Override
    public int getItemCount() {
        // Fixed at eight whatever the list holds, which is why getWord guards the index.
        return 8;
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.tv_word);
        }
    }
}
