/*
 * Shows text that collapses to a line limit, with a label that toggles between 展开 and 收起 to reveal
 * or hide the rest. The limit comes from the showLines attribute, read before the layout is
 * inflated. setText then arms a one-shot pre-draw check that runs once the text is laid out. It
 * shows the label only when the text has more lines than the limit and applies the stored expanded
 * flag. Clicking the label flips the lines and the label and reports the new state to the
 * ExpandListener.
 */
package com.example.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 展开文字
 */
public class ExpandTextView extends LinearLayout{

    /**
     * Read only by the next pre-draw check; setExpand on its own changes neither the lines nor the
     * label.
     */
    public boolean expanded; // 是否点击展开

    public TextView contentText; // 文字内容
    public TextView stateText; // 文字状态（展开/收起）

    public ExpandListener expandListener;

    /**
     * Stays 0 with the one-argument constructor, which skips readAttributes; at 0 no limit is set
     * and the label stays hidden.
     */
    public int maxLines; // 最大的文本行数

    public ExpandTextView(Context context) {
        super(context);
        initViews();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initViews();
    }

    /**
     * 给View设置动态属性
     * 从xml文件中获取最大行数的自定义属性
     *
     * @param attrs
     */
    public final void readAttributes(AttributeSet attrs) {
        // When the showLines attribute is absent, the limit becomes 3.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.ExpandTextView, 0, 0);
        try {
            // 从xml描述文件中获取,参数1：属性的ID，参数2：默认值
            maxLines = typedArray.getInt(R.styleable.ExpandTextView_showLines, 3);

        } finally {
            // 回收TypedArray，以便后面重用
            typedArray.recycle();
        }
    }

    /**
     * 设置状态的变化
     * @param expanded
     */
    public void setExpand(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * 设置状态监听
     * @param listener
     */
    public void setExpandStatusListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * 设置文字
     * @param text
     */
    public void setText(CharSequence text) {
        // The listener is added before the text, so its check runs on the first draw after this
        // text is laid out, when getLineCount reflects it. Each call adds a new listener, and each
        // removes itself after one run.
        contentText.getViewTreeObserver().addOnPreDrawListener(new viewPreDrawListener());
        contentText.setText(text);
    }

    /**
     * 获取文字状态
     * @return
     */
    public boolean isExpanded() {
        return expanded;
    }


    /**
     * 初始化视图
     */
    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates into this view itself, so contentText and stateText are then found as its
        // children.
        inflater.inflate(R.layout.layout_expand_text, this);

        contentText = (TextView) findViewById(R.id.contentText);
        if(maxLines > 0) {
            // 可最高展开的行数
            contentText.setMaxLines(maxLines);
        }
        stateText = (TextView) findViewById(R.id.textState);
        stateText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The branch follows the label text, not the expanded field: 展开 means collapsed
                // now, so the line limit is lifted; any other text collapses back to maxLines.
                if("展开".equals(stateText.getText().toString().trim())) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    stateText.setText("收起");
                    setExpand(true);
                } else {
                    contentText.setMaxLines(maxLines);
                    stateText.setText("展开");
                    setExpand(false);
                }

                //通知listener
                if(expandListener != null) {
                    // Called after setExpand, so isExpanded already holds the new state.
                    expandListener.onExpandChanged(isExpanded());
                }
            }
        });

    }

    public interface ExpandListener {
        /**
         * 当展开状态发生变化时回调
         * @param isExpanded 展开状态
         */
        void onExpandChanged(boolean isExpanded);
    }

    private class viewPreDrawListener implements ViewTreeObserver.OnPreDrawListener{

        @Override
        public boolean onPreDraw() {
            contentText.getViewTreeObserver().removeOnPreDrawListener(this);
            // Example: with maxLines 3, five laid-out lines show the label and clip to 3 lines
            // with 展开, unless expanded; two lines hide the label.
            if(maxLines > 0 && contentText.getLineCount() > maxLines) {
                if(expanded) {
                    // 展开
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    stateText.setText("收起");
                } else {
                    // 收起
                    contentText.setMaxLines(maxLines);
                    stateText.setText("展开");
                }
                stateText.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(stateText, VISIBLE);
            } else {
                // 隐藏文字状态
                stateText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(stateText, GONE);
            }
            // Returning true lets the current frame draw.
            return true;
        }
    }
}
