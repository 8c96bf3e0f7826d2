/*
 * Pairs a vertical seek bar with two columns of ten icons each, and selects icons from the end of
 * each column to mirror the current level. Every constructor calls initView, which inflates the
 * layout, builds both columns and attaches a change listener. That listener keeps progress within
 * 10..100 and hides the add icon at 100. It then refreshes both columns through updateIcons and
 * forwards the value to the single ProgressListener, if one is set.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FlashSeekBar extends LinearLayout {

    public ProgressListener listener;

    public FlashSeekBar(Context context) {
        super(context);
        initView();
    }

    public VerticalSeekBar seekBar;


    public interface ProgressListener {
        void onProgressChanged(int progress);
    }

    public LinearLayout leftLayout,rightLayout;

    public FlashSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Weight 1 makes the icons share the column's space equally, and each call returns a fresh
     * view, so the two columns never share children.
     */
    private ImageView getItemIcon() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.weight=1;
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public final void initView() {

        View ll = inflate(getContext(), R.layout.widget_flash_seek_bar_layout, this);
         rightLayout=ll.findViewById(R.id.ll_right);
         leftLayout=ll.findViewById(R.id.ll_left);
        seekBar = ll.findViewById(R.id.vs_bar);
        // Final so the anonymous listener below can capture it.
        final View addIcon=ll.findViewById(R.id.iv_add);
        for (int i = 0; i < 10; i++) {
            ImageView imageView = getItemIcon();

            imageView.setImageResource(R.drawable.ic_flash_item_nor);

            leftLayout.addView(imageView);
        }
        for (int i=0;i<10;i++){
            ImageView imageView = getItemIcon();

            imageView.setImageResource(R.drawable.ic_flash_item_nor);

            rightLayout.addView(imageView);
        }

        // This runs before the listener is attached, so no callback fires here and the icons keep
        // their unselected image until the first change.
        seekBar.setProgress(10);
       seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
           @Override
           public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               Log.e("TAGS", "progress:" + progress);
               // Calling setProgress inside this callback re-enters it with the clamped value,
               // which keeps progress within 10..100. For that reason the code below re-reads
               // getProgress rather than trusting the parameter.
               if (progress>=100){
                   seekBar.setProgress(100);
               }
               if (progress<=10){
                   seekBar.setProgress(10);
               }
               View addImageView = addIcon;
               int progress1 = seekBar.getProgress();


               if (progress1==100){
                   addImageView.setVisibility(View.INVISIBLE);
                   VdsAgent.onSetViewVisibility(addImageView, View.INVISIBLE);
               }else {
                   addImageView.setVisibility(View.VISIBLE);
                   VdsAgent.onSetViewVisibility(addImageView, View.VISIBLE);
               }
               updateIcons(seekBar.getProgress());
               if (listener!=null){
                   listener.onProgressChanged(seekBar.getProgress());
               }




           }

           @Override
           public void onStartTrackingTouch(SeekBar seekBar) {

           }

           @Override
           @Instrumented
           public void onStopTrackingTouch(SeekBar seekBar) {
               VdsAgent.onStopTrackingTouch(this, seekBar);
           }
       });
    }

    /**
     * Goes through the seek bar, so a changed value runs the same clamping, icon update and
     * listener notification as a drag.
     */
    public void setProgress(int progress){
        seekBar.setProgress(progress);
    }

    /**
     * Holds one listener: a new call replaces the old one, and null turns notification off.
     */
    public void setOnProgressChangedListener(ProgressListener listener){


            this.listener=listener;

    }

    public final void updateIcons(int progress){

        // Truncates to a level from 0 to 10; for example, 57 becomes 5.
        int resL = (int) (progress/10d);

        for (int i=0;i<rightLayout.getChildCount();i++){
            ImageView imageView = (ImageView) rightLayout.getChildAt(i);
            // Child i is selected when 10 - i <= level, which selects the last level children.
            // Level 5 selects indices 5..9, level 10 selects all ten, and level 1 selects only
            // index 9.
            if (11-(i+1)<=resL){
                imageView.setImageResource(R.drawable.ic_flash_item_sel);
            }else{
                imageView.setImageResource(R.drawable.ic_flash_item_nor);
            }
        }

        // Uses the same rule as the right column, so both columns show the same number of selected
        // icons.
        for (int j=0;j<leftLayout.getChildCount();j++){
            ImageView imageView = (ImageView) leftLayout.getChildAt(j);

            if (11-(j+1)<=resL){
                imageView.setImageResource(R.drawable.ic_flash_item_sel);
            }else{
                imageView.setImageResource(R.drawable.ic_flash_item_nor);
            }




        }

    }

    public FlashSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
