/*
 * Feeds a GridView one square ImageView per card and reuses the views Android hands back. Until
 * onScratchComplete runs, every card shows its plain icon. After the redraw, cards whose type
 * equals winningType show the win icon instead: with winningType 3, cards of types 3, 1, 3 show
 * win, plain, win.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/** The pictures of a scratch card; once scratched, those of the winning type light up. */
public class ScratchCardAdapter extends BaseAdapter {
    public final Context context;
    public final List<ScratchCard> cards;
    public final int winningType;
    public boolean revealed;

    public ScratchCardAdapter(Context context, List<ScratchCard> cards, int winningType) {
        this.context = context;
        this.cards = cards;
        this.winningType = winningType;
    }

    /**
     * Sets the flag, then asks the grid to rebind every visible view so the change shows at once.
     * A second call only redraws.
     */
    public void onScratchComplete() {
        revealed = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public ScratchCard getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon = (ImageView) convertView;
        if (icon == null) {
            icon = new ImageView(context);
            // The size is 72 dp converted with the system display density, so a screen at density
            // 3.0 gets 216 px squares.
            int size = ScreenUtils.dp2px(72);
            icon.setLayoutParams(new GridView.LayoutParams(size, size));
        }
        int type = getItem(position).getType();
        icon.setImageResource(revealed && type == winningType ? CardIconUtils.getWinIconRes(type) : CardIconUtils.getIconRes(type));
        return icon;
    }
}
