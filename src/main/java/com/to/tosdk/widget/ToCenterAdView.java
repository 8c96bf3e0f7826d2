/*
 * A vertical, centred card of three text views filled from one StyleAdEntity. bindAd copies the
 * entity's My, dN and vq fields into the title, description and button. It then attaches a click
 * handler that passes that same entity to the registered OnAdClickListener.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmsdk.module.ad.StyleAdEntity;

/** The ad as a card in the middle of the reward page (after the video): title, text and button. */
public class ToCenterAdView extends LinearLayout {
    public final TextView titleView;
    public final TextView descView;
    public final TextView actionView;
    public OnAdClickListener listener;

    public interface OnAdClickListener {
        /**
         * The default does nothing, so a listener only needs to implement it when clicks matter.
         */
        default void onAdClick(StyleAdEntity ad) {
        }
    }

    public ToCenterAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        descView = new TextView(context);
        actionView = new TextView(context);
        addView(titleView);
        addView(descView);
        addView(actionView);
    }

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    public void bindAd(final StyleAdEntity ad) {
        // A null ad leaves the card's earlier text and click handler in place.
        if (ad == null) {
            return;
        }
        titleView.setText(ad.My);
        descView.setText(ad.dN);
        actionView.setText(ad.vq);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after bindAd still
                // receives the click; with none set, the click is dropped.
                if (listener != null) listener.onAdClick(ad);
            }
        });
    }
}
