/*
 * Draws the text itself, one character at a time, so wrapped lines reach both edges. onDraw walks
 * the TextView's layout lines. It draws paragraph ends and the last line from the left padding,
 * and passes every other line to drawJustifiedLine, which spreads the spare width evenly between
 * characters.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * desc   : 逐字符绘制，使字符间距相等，实现两端对齐
 */
public class WordAlignTextView extends AppCompatTextView {

    public TextPaint paint;
    public int currentY = 0;
    public int viewWidth;

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WordAlignTextView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Reuses the TextView's own paint, so text size and typeface follow the view's settings.
     */
    public final void initPaint() {
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    /**
     * 是否需要两端对齐(非空且不以换行结尾)
     */
    public final boolean shouldJustifyLine(String textLine) {
        if (textLine.length() == 0) {
            return false;
        }
        return textLine.charAt(textLine.length() - 1) != '\n';
    }

    @Override
    public void onDraw(Canvas canvas) {
        // currentY is the baseline: the first line's baseline is one text size down, and each
        // following line adds getLineHeight.
        currentY = 0;
        viewWidth = this.getMeasuredWidth();
        currentY += getTextSize();
        String text = getText().toString();

        Layout layout = getLayout();
        int lines = layout.getLineCount();

        for (int i = 0; i < lines; ++i) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            if (shouldJustifyLine(line)) {
                if (i == lines - 1) {
                    canvas.drawText(line, getPaddingLeft(), currentY, paint);
                } else {
                    // Natural width of this line's text, which decides how much spare width is
                    // left to spread.
                    float desiredWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint);
                    drawJustifiedLine(canvas, line, desiredWidth);
                }
            } else {
                canvas.drawText(line, getPaddingLeft(), currentY, paint);
            }
            currentY += getLineHeight();
        }
    }

    /**
     * 判断是否以两个空格开头
     */
    public final boolean startsWithIndent(String chars) {
        // Needs more than three characters as well as two leading spaces.
        return chars.length() > 3 && chars.charAt(0) == ' ' && chars.charAt(1) == ' ';
    }

    /**
     * 绘制对齐
     */
    public final void drawJustifiedLine(final Canvas canvas, String line, final float lineWidth) {
        float x = 0;
        //是否以两个空格为开头
        if (startsWithIndent(line)) {
            // The indent is drawn once at its natural width and stripped, so only the remaining
            // characters are spaced out.
            String indent = "  ";
            canvas.drawText(indent, getPaddingLeft() + x, currentY, paint);
            float indentWidth = StaticLayout.getDesiredWidth(indent, paint);
            x += indentWidth;
            //去掉开头的两个空格
            line = line.substring(2);
        }

        // Spare width divided over the gaps between characters, with the right padding taken to
        // equal the left. lineWidth still counts a stripped indent. Example: width 300, padding
        // 10, natural width 250 and 11 characters give (300 - 250 - 20) / 10 = 3 px per gap.
        float gap = (viewWidth - lineWidth - getPaddingLeft() * 2) / (line.length() - 1);
        for (int i = 0; i < line.length(); i++) {
            String ch = String.valueOf(line.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(ch, paint);
            canvas.drawText(ch, getPaddingLeft() + x, currentY, paint);
            x += charWidth + gap;
        }
    }

}
