/*
 * Lists the shake campaign's red envelope records from RedBagCounter in a vertical RecyclerView
 * through AmountDetailsAdapter. The list is filled once in onCreate, so records added while the
 * page is open appear only after it is reopened.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalleno.seasons.R;
import com.jalleno.seasons.RedBagCounter;
import com.jalleno.seasons.mvp.view.adapter.AmountDetailsAdapter;

/** The shake campaign's reward details: each red envelope's cash, newest first. */
public class RewardDetailsActivity extends AppCompatActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RewardDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_details);
        // The back icon only finishes the activity.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_reward_details);
        list.setLayoutManager(new LinearLayoutManager(this));
        AmountDetailsAdapter adapter = new AmountDetailsAdapter(this);
        list.setAdapter(adapter);
        adapter.setItems(RedBagCounter.getInstance().getRecords());
    }
}
