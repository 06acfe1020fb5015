/*
 * RecyclerView decoration that draws the theme's list divider between the items of a
 * LinearLayoutManager list. getItemOffsets reserves the divider's thickness before each item after
 * the first, and onDrawOver paints the divider into that gap over the children; both pick the axis
 * through getOrientation. With no listDivider drawable in the theme, nothing is reserved or drawn.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    /**
     * Reads android:listDivider through the context's theme and the given attrs, then recycles the
     * TypedArray. A missing attribute leaves divider null, which turns the decoration off.
     */
    public DividerItemDecoration(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        this.divider = a.getDrawable(0);
        a.recycle();
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets start from the second item only. Vertical lists get space above each item and
        // horizontal lists get it on the left.
        if (this.divider != null && parent.getChildPosition(view) >= 1) {
            int orientation = this.getOrientation(parent);
            // Example: with a divider 2 pixels tall in a vertical list, every item from adapter
            // position 1 on gets a 2-pixel top inset.
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.top = this.divider.getIntrinsicHeight();
            } else {
                outRect.left = this.divider.getIntrinsicWidth();
            }

        }
    }

    /**
     * Runs after the children draw, so the divider sits on top of them. The loops start at child
     * index 1, counted among the views now attached, so the first visible view gets no divider
     * above it.
     */
    public void onDrawOver(Canvas c, RecyclerView parent) {
        if (this.divider == null) {
            super.onDrawOver(c, parent);
        } else {
            int orientation = this.getOrientation(parent);
            int left;
            int right;
            int top;
            int bottom;
            int childCount;
            int i;
            View child;
            RecyclerView.LayoutParams params;
            int dividerHeight;
            int dividerTop;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider spans the list's inner width, inside its left and right padding.
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                childCount = parent.getChildCount();

                for (i = 1; i < childCount; ++i) {
                    child = parent.getChildAt(i);
                    params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    dividerHeight = this.divider.getIntrinsicHeight();
                    // Its top edge is the child's top minus its top margin, where the gap reserved
                    // by getItemOffsets begins.
                    dividerTop = child.getTop() - params.topMargin;
                    this.divider.setBounds(left, dividerTop, right, dividerTop + dividerHeight);
                    this.divider.draw(c);
                }
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                childCount = parent.getChildCount();

                for (i = 1; i < childCount; ++i) {
                    child = parent.getChildAt(i);
                    params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // In horizontal lists the divider's intrinsic width is the thickness, and its
                    // left edge sits at the child's left minus its left margin.
                    dividerHeight = this.divider.getIntrinsicWidth();
                    dividerTop = child.getLeft() - params.leftMargin;
                    this.divider.setBounds(dividerTop, top, dividerTop + dividerHeight, bottom);
                    this.divider.draw(c);
                }
            }

        }
    }

    /**
     * Throws IllegalStateException for any other layout manager and for a null one, since
     * instanceof fails on null.
     */
    private int getOrientation(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        } else {
            return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
    }
}
