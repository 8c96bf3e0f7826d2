/*
 * Binds MovementDataBean records into a RecyclerView. setData hands the list to the base adapter.
 * Each RecordViewHolder formats one record's name, date, duration and distance, and loads its
 * track picture from a file.
 */
package com.example.exerciseui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base.BaseAdapter;
import com.example.base.BusinessBaseAdapter;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;

import java.util.List;

/**
 * Rows of the records page: sport, date, duration, distance (run and walk) and the saved track
 * picture when there is one.
 */
public class SportRecordAdapter extends BusinessBaseAdapter<MovementDataBean> {

    /** Indexed by MovementDataBean.sportType: 1 running, 2 brisk walking, 3 rope skipping, 4 swimming. */
    public static final String[] SPORT_NAMES = {"运动", "跑步", "快走", "跳绳", "游泳"};

    public SportRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Sets itself as the adapter only when it is not already the list's adapter, so calling this
     * again does not reset an attached list.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public void setData(List<MovementDataBean> data) {
        setItems(data);
    }

    /**
     * Any type outside 1..4, such as 0, -1 or 7, falls back to entry 0, the generic name.
     */
    public static String sportName(int sportType) {
        return sportType > 0 && sportType < SPORT_NAMES.length ? SPORT_NAMES[sportType] : SPORT_NAMES[0];
    }

    @NonNull
    @Override
    public BaseAdapter<?>.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder inflates its own layout through BaseViewHolder, so parent and viewType are
        // not used.
        return new RecordViewHolder();
    }

    public class RecordViewHolder extends BaseViewHolder {
        public final TextView nameView;
        public final TextView dateView;
        public final TextView timeView;
        public final TextView kmView;
        public final ImageView trackView;

        public RecordViewHolder() {
            super(R.layout.exercise_sport_record_item);
            nameView = findViewById(R.id.tv_exercise_record_name);
            dateView = findViewById(R.id.tv_exercise_record_date);
            timeView = findViewById(R.id.tv_exercise_record_time);
            kmView = findViewById(R.id.tv_exercise_record_km);
            trackView = findViewById(R.id.img_exercise_record_track);
        }

        @Override
        public void bindView(int position) {
            MovementDataBean item = getItem(position);
            nameView.setText(sportName(item.getSportType()));
            dateView.setText(String.format("%d年%d月%d日", item.getYear(), item.getMonth(), item.getDay()));
            int seconds = item.getTime();
            // Total seconds are split into hours, minutes and seconds: 3725 gives 01:02:05. Past
            // 99 hours the hours field simply prints more digits.
            timeView.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
            // Only types 1 and 2 show a distance. The text is still set for the other types, but
            // their view stays gone.
            boolean tracked = item.getSportType() == 1 || item.getSportType() == 2;
            kmView.setVisibility(tracked ? View.VISIBLE : View.GONE);
            kmView.setText(String.format("%.2fkm", item.getKm()));
            String path = item.getImagePath();
            if (!TextUtils.isEmpty(path)) {
                trackView.setVisibility(View.VISIBLE);
                // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves
                // the view visible but empty.
                trackView.setImageBitmap(BitmapFactory.decodeFile(path));
            } else {
                trackView.setVisibility(View.GONE);
            }
        }
    }
}
