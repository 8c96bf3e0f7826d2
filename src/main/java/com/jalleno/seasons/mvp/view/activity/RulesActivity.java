/*
 * Static page for the shake campaign rules: it inflates the rules layout and finishes when the
 * back icon is tapped; startActivity launches it from any Context.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalleno.seasons.R;

/** The shake campaign's rules. */
public class RulesActivity extends AppCompatActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RulesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope_rules);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
