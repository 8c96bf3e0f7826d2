/*
 * Draws a vertical wheel picker. The item at selectedIndex sits at the vertical centre in a large
 * font, and every other item in the list is stacked above or below it, one row spacing apart.
 * Dragging shifts all rows by scrollOffset. Once the drag passes half a spacing, the list is
 * rotated by one item and the offset pulled back, so the wheel wraps around while selectedIndex
 * stays fixed. On release, a Timer task fires every 10 ms and posts to scrollHandler, which eases
 * the offset back to zero in 2 px steps and then reports items.get(selectedIndex) to the listener.
 */
package com.jalleno.seasons.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalleno.seasons.R;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
public class PickerScrollView extends View {

    // Row spacing is halfItemHeight * 2. Both fields start from dp values and are replaced in
    // onMeasure by values derived from the measured height.
    public float itemHeight = ScreenUtils.dp2px(28.0F);
    public float halfItemHeight = ScreenUtils.dp2px(24.0F);
    // Range for the centre row's alpha. computeAlpha's 0..1 result is mapped onto it, so the row
    // is fully opaque at zero offset.
    public float maxAlpha = 255.0f;
    public float minAlpha = 0.0f;

    public Timer timer;
    public ScrollTask scrollTask;
    public Paint paint;

    public int viewHeight;
    public int viewWidth;
    public int textColor;

    public float lastTouchY;
    // Vertical drag distance in px of all rows from their rest positions. handleMove keeps it
    // within half a spacing, and scrollHandler brings it back to 0.
    public float scrollOffset = 0;
    public boolean ready = false;

    // Index of the centred row. Rotating items changes which item sits at this index; the index
    // itself stays put.
    public int selectedIndex;
    public List<Pickers> items;
    public OnSelectListener selectListener;

    // Created without a Looper argument, so it runs on the thread that builds the view. Timer
    // ticks are therefore applied to scrollOffset and redrawn there, not on the Timer's own
    // thread.
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves the offset 2 px toward zero, e.g. 7 → 5 → 3 → 1. Below 2 it snaps to
            // 0, stops the task and notifies the listener.
            if (Math.abs(scrollOffset) < 2f) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    // Guarded by the task check, so a tick queued after cancellation only zeroes
                    // the offset and does not call the listener a second time.
                    notifySelected();
                }
            } else {
                // offset / |offset| is the sign, so this always subtracts 2 toward zero.
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    public interface OnSelectListener {
        void onSelect(Pickers item);
    }

    // Timer callback that only posts an empty message, so the scroll step itself runs on the
    // handler's thread.
    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public PickerScrollView(Context context) {
        super(context);
        init(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // One Timer per view serves every release animation. Tasks are cancelled and replaced on
        // it, while the Timer itself is kept.
        timer = new Timer();

        items = new ArrayList<>();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        textColor = context.getResources().getColor(R.color.ffffffff);
        paint.setColor(textColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready) {
            return;
        }

        drawItems(canvas);
    }

    public final void drawItems(Canvas canvas) {
        // Radius is a quarter of the height. E.g. height 400 and offset 50 give scale 0.75, so
        // alpha 191; offsets of 100 or more fade the row to 0.
        float scale = computeAlpha(viewHeight / 4.0F, scrollOffset);
        paint.setTextSize(ScreenUtils.dp2px(28.0F));
        Typeface fontFace = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "fonts/DINCond-Black.otf");
        paint.setTypeface(fontFace);

        paint.setColor(textColor);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom centres the glyphs on y instead of placing
        // their baseline there.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(String.valueOf(items.get(selectedIndex).getShowConetnt()), x, baseline, paint);

        // Walks outward from the centre, with i counting rows away. The first loop (-1) draws
        // toward index 0 above; the second (+1) draws toward the end of the list below.
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }

        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    public final void drawItem(Canvas canvas, int offset, int coefficient) {
        // Distance from the centre of the row that is offset steps away. The resulting y works out
        // to centre + coefficient * offset * spacing + scrollOffset, so every row follows the
        // drag.
        float itemOffset = halfItemHeight * 2 * offset + coefficient * scrollOffset;
        //计算透明度
        float scale = computeAlpha(viewHeight / 4.0F, itemOffset);

        //计算文字大小
        paint.setTextSize(ScreenUtils.dp2px(24.0F));

        //绘制非选中
        paint.setColor(Color.parseColor("#40171F24"));

        float y = (float) (viewHeight / 2.0 + coefficient * itemOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        int index = selectedIndex
                + coefficient * (offset);
        canvas.drawText(String.valueOf(items.get(index).getShowConetnt()), (float) (viewWidth / 2.0), baseline, paint);
    }

    public final float computeAlpha(float radius, float offset) {
        // Falls off quadratically: offset 0 gives 1, radius/2 gives 0.75, and anything at or
        // beyond the radius is clamped to 0.
        float scale = (float) (1 - Math.pow(offset / radius, 2));
        return scale < 0 ? 0 : scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;

            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;

            case MotionEvent.ACTION_UP:
                handleUp(event);
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    public final void handleDown(MotionEvent event) {
        // A new touch stops any running settle animation and leaves the offset where it was, so
        // the drag continues from there.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    public final void handleMove(MotionEvent event) {
        scrollOffset += event.getY() - lastTouchY;
        // Past half a spacing, the list rotates and the offset shifts by one spacing so the
        // drawing does not jump. E.g. with spacing 54, offset 30 becomes -24 and the previous item
        // is now centred.
        if (scrollOffset > halfItemHeight * 2 / 2) {
            moveLastToFront();
            scrollOffset -= halfItemHeight * 2;
        } else if (scrollOffset < -halfItemHeight * 2 / 2) {
            moveFirstToEnd();
            scrollOffset += halfItemHeight * 2;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    public final void handleUp(MotionEvent event) {
        // A tap without movement ends here, with no animation and no listener call.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(scrollHandler);
        // Starts at once and repeats every 10 ms until scrollHandler cancels it.
        timer.schedule(scrollTask, 0, 10);
    }

    public final void moveFirstToEnd() {
        Pickers first = items.get(0);
        items.remove(0);
        items.add(first);
    }

    public final void moveLastToFront() {
        Pickers last = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, last);
    }

    public final void notifySelected() {
        if (selectListener != null) {
            selectListener.onSelect(items.get(selectedIndex));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // E.g. a height of 370 gives a 100 px spacing, about 3.7 rows in view. Setting ready then
        // lets onDraw paint.
        itemHeight = viewHeight / 3.7F;
        halfItemHeight = itemHeight / 2.0F;
        ready = true;
        invalidate();
    }

    // Keeps the caller's list itself, so later rotations reorder that list in place. The middle
    // index is selected, e.g. 5 items give index 2.
    public void setData(List<Pickers> items) {
        this.items = items;
        selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setSelected(int index) {
        selectedIndex = index;

        // Rotates the list so the chosen item lands at the middle index. E.g. with 5 items and
        // index 4, d = -2; two moveFirstToEnd calls move the item to index 2, and selectedIndex
        // follows it.
        int d = items.size() / 2 - selectedIndex;
        if (d < 0) {
            for (int i = 0; i < -d; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        } else if (d > 0) {
            for (int i = 0; i < d; i++) {
                moveLastToFront();
                selectedIndex++;
            }
        }

        invalidate();
    }

    public void setSelected(String str) {
        for (int i = 0; i < items.size(); i++) {
            // Compares the shown number as text. The first match wins, and no match leaves the
            // selection unchanged.
            if (String.valueOf(items.get(i).getShowConetnt()).equals(str)) {
                setSelected(i);
                break;
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

}
