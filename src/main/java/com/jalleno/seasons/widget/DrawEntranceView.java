/*
 * Turns a touch gesture on this container into one callback: tap, swipe to previous or swipe to
 * next. onTouchEvent records the x position on down, tracks the latest x on move, and on up
 * compares the two against a 5dp threshold. It consumes every event and stops the parent from
 * intercepting while the gesture runs. The listener, set through setmOnSlideListener, may be null,
 * and every call checks for that.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jalleno.seasons.R;
import com.jalleno.seasons.ScreenUtils;

public class DrawEntranceView extends RelativeLayout {

    public OnSlideListener mOnSlideListener;
    public float downX = 0;
    public float currentX = 0;

    public DrawEntranceView(Context context) {
        this(context,null);
    }

    public DrawEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        Bitmap bitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.ic_drawentrance_come_light);
        Bitmap bitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.ic_drawentrance_home_light);
    }

    public final void init(){
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a scrolling parent from taking over horizontal drags; the flag is handed back in
        // the ACTION_UP branch.
        getParent().requestDisallowInterceptTouchEvent(true);

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                float downY = event.getY();
                // Zero marks "no move yet", so an up with no move in between counts as a tap; a
                // move that ends exactly at x = 0 reads the same way.
                currentX = 0;

                Log.i("onTouch","down");
                break;

            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                float currentY = event.getY();

                Log.i("onTouch","move");
                break;

            case MotionEvent.ACTION_UP:
                if(currentX == 0){
                    if(mOnSlideListener != null){
                        mOnSlideListener.onTap();
                    }
                }else{
                    // For example, at 5dp = 15 px: a down at 300 and a last move at 250 give 50 >
                    // 15, so a leftward drag fires onSwipeNext; a rightward drag of more than 15
                    // px fires onSwipePrevious; anything within 15 px either way is a tap.
                    if(downX - currentX > ScreenUtils.dp2px(getContext(),5.0f)){
                        if(mOnSlideListener != null) {
                            mOnSlideListener.onSwipeNext();
                        }
                    }else if (downX - currentX < -ScreenUtils.dp2px(getContext(),5.0f)){
                        if(mOnSlideListener != null) {
                            mOnSlideListener.onSwipePrevious();
                        }
                    }else{
                        if(mOnSlideListener != null){
                            mOnSlideListener.onTap();
                        }
                    }
                }

                getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("onTouch","up");
                break;
        }

        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setmOnSlideListener(OnSlideListener listener){
        this.mOnSlideListener = listener;
    }

    public interface OnSlideListener{
        void onTap();

        void onSwipePrevious();

        void onSwipeNext();
    }

}
