/*
 * ViewGroup that shows a set of ImageViews in a grid of at most 3 by 3 cells. setAdapter works out
 * the rows and columns from the item count and removes the surplus children. It rebinds the
 * existing children and asks the adapter for new views, then requests a layout. onMeasure sizes
 * the cells: one child gets a larger cell shaped by the optional ratio, and several children get
 * square cells. onLayout places the children row by row and attaches the image click listener.
 * Removed children go into recycleBin, and obtain() from it is passed to the adapter as the
 * convert view for new positions.
 */
package com.example.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalleno.seasons.RecycleBin;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 九宫格图片显示控件
 */
public class NineGridView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {

    /**
     * Set by computeGrid. While either is 0, layoutChildren places nothing.
     */
    public int rows, columns;
    /**
     * The 4 here is in dp and init turns it into pixels. setSpace stores its argument as pixels
     * with no conversion.
     */
    public int space = 4;
    public int childHeight;
    public int childWidth;

    /**
     * Only used when there is a single child. A zero ratioWidth gives a cell 2/5 of the width;
     * otherwise the cell is half the width, with height ratioHeight/ratioWidth times the cell
     * width.
     */
    public int ratioWidth;
    public int ratioHeight;

    public OnImageClickListener onImageClickListener;

    public SparseArray<ImageView> imageViews;
    public NineGridAdapter adapter;
    public RecycleBin<View> recycleBin;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOnHierarchyChangeListener(this);

        recycleBin = new RecycleBin<>(5);
        //default DisplayMetrics
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: at density 2.0 the default 4 dp becomes 8 px.
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, dm);
    }

    public void setRatio(int width, int height) {
        this.ratioWidth = width;
        this.ratioHeight = height;
    }

    @Override
    public boolean addViewInLayout(View child, int index, LayoutParams params, boolean preventRequestLayout) {
        // bindAdapterViews adds children through this method, so any adapter view that is not an
        // ImageView fails here. This keeps the ImageView casts in bindAdapterViews and
        // layoutChildren valid.
        if (child instanceof ImageView) {
            return super.addViewInLayout(child, index, params, preventRequestLayout);
        } else {
            throw new ClassCastException("addView(View child) NineGridView只能放ImageView");
        }
    }

    public int getChildHeight() {
        return childHeight;
    }

    public int getChildWidth() {
        return childWidth;
    }

    public SparseArray<ImageView> getImageViews() {
        return imageViews;
    }

    public int getSpace() {
        return space;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Each removed child, whether from removeExtraViews or from removeAllViews, is kept for
        // reuse as a convert view.
        recycleBin.recycle(child);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();
        // With no children, the default ViewGroup measuring is used and the cell sizes are left as
        // they were.
        if (childCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //适配器为null时，按子View数量计算行列
        if ((rows == 0 || columns == 0) && adapter == null) {
            computeGrid(childCount);
        }

        // The width comes from the parent's spec; the content width is that width minus horizontal
        // padding.
        int measuredWidth = ViewGroup.resolveSizeAndState(
                getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec, 1);
        int width = measuredWidth - getPaddingLeft() - getPaddingRight();

        if (childCount <= 1) {
            // Example with a content width of 500 px: no ratio gives a 200x200 cell; setRatio(4,
            // 3) gives childWidth 250 and childHeight (3/4)*250 = 187.
            if (ratioWidth == 0) {
                childWidth = 2 * width / 5;
            } else {
                childWidth = width / 2;
            }
            if (ratioHeight == 0) {
                childHeight = childWidth;
            } else {
                childHeight = (int) ((float) ratioHeight / ratioWidth * childWidth);
            }
        } else {
            // The content width less the gaps is divided by 3 for every column count. Example:
            // width 500, space 8 and 3 columns give (500-16)/3 = 161 px square cells.
            childWidth = (width - space * (columns - 1)) / 3;
            childHeight = childWidth;
        }

        //设置宽高
        int height = childHeight * rows + space * (rows - 1);
        height = height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(measuredWidth, height);
    }

    public void setAdapter(NineGridAdapter adapter) {
        // A null or empty adapter removes all children and keeps the old adapter and grid values;
        // the removed views go into recycleBin.
        if (adapter == null || adapter.getCount() <= 0) {
            removeAllViews();
            return;
        }

        if (this.imageViews == null) {
            imageViews = new SparseArray<>();
        } else {
            imageViews.clear();
        }
        this.adapter = adapter;

        int existingSize = getChildCount();
        int newSize = adapter.getCount();

        // The grid is worked out from the new count before views are removed or bound. onMeasure
        // then keeps these values, because the adapter is no longer null.
        computeGrid(newSize);

        // Remove any views which can't be reused
        removeExtraViews(existingSize, newSize);
        bindAdapterViews(adapter);
        requestLayout();
    }

    /**
     * Removes the children from index newSize to the end. Example: existingSize 9 and newSize 4
     * give childCountMinusOne 8 and difference 5, so 5 views are removed starting at index 8-5+1 =
     * 4.
     */
    public final void removeExtraViews(int existingSize, int newSize) {
        if (newSize < existingSize) {
            int childCountMinusOne = existingSize - 1;
            int difference = childCountMinusOne - newSize + 1;
            removeViewsInLayout(childCountMinusOne - difference + 1, difference);
        }
    }

    public final void computeGrid(int newSize) {
        // Mapping from item count to grid: 1 to 3 items give one row of that many columns; 4 gives
        // 2x2; 5 or 6 give 2x3; 7 or more give 3x3. A count of 0 gives 0 columns.
        if (newSize <= 3) {
            rows = 1;
            columns = newSize;
        } else if (newSize <= 6) {
            rows = 2;
            columns = 3;
            //当为4张图片时，设置为2列
            if (newSize == 4) {
                columns = 2;
            }
        } else {
            rows = 3;
            columns = 3;
        }
    }

    public final void bindAdapterViews(NineGridAdapter adapter) {
        final int existingSize = getChildCount();
        final int newSize = adapter.getCount();

        for (int position = 0; position < newSize; position++) {
            // Positions below the current child count reuse the child already there. The return
            // value of adapter.getView is ignored for these, so the adapter must fill the view it
            // is given.
            final boolean reuse = position < existingSize;
            View convertView = reuse ? getChildAt(position) : null;
            if (convertView == null) {
                convertView = adapter.getView(position, recycleBin.obtain());
                LayoutParams params = convertView.getLayoutParams();
                // The true argument stops a layout request for each added view; setAdapter makes a
                // single requestLayout after the loop.
                addViewInLayout(convertView, position, params, true);
                imageViews.put(position, (ImageView) convertView);
            } else {
                adapter.getView(position, convertView);
                imageViews.put(position, (ImageView) convertView);
            }
        }
    }

    /**
     * 更新图片位置和大小
     */
    public void layoutChildren() {
        // With no grid computed yet (for example no adapter and no measure pass), children keep
        // their old positions.
        if (rows <= 0 || columns <= 0) {
            return;
        }
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            ImageView childView = (ImageView) getChildAt(i);
            // Children fill the grid row by row. Example: 4 images in 2 columns put index 3 at row
            // 1, column 1, with left = 1*(childWidth+space) + left padding.
            int rowNum = i / columns;//行号
            int columnNum = i % columns;//列号
            int childLeft = columnNum * (childWidth + space) + getPaddingLeft();//左边位置
            int childTop = rowNum * (childHeight + space) + getPaddingTop();//上边位置
            childView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            final int position = i;
            // The listener is set again on every layout pass, replacing the old one. Each child
            // keeps its own index as the position it reports.
            childView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, childView);
                }
            });
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    public interface NineGridAdapter<T> {

        int getCount();

        View getView(int position, View convertView);
    }

    public void setSpace(int space) {
        this.space = space;
    }
}
