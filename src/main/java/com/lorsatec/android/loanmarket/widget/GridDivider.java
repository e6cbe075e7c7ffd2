/*
 * Reserves and paints grid divider lines. getItemOffsets widens each cell's right and bottom edges
 * by mSize pixels, except in the last column and the last row, and onDraw fills exactly those gaps
 * with the drawable. Both use isLastColumn and isLastRow, so they stay in step. A cell's row and
 * column come only from its adapter position, which is why cells must span one column.
 */
package com.lorsatec.android.loanmarket.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the cells of a grid with spanCount columns: right of every cell but the last
 * column, below every cell but the last row. Cells are assumed to span one column.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;
    private final int mSpanCount;

    private GridDivider(Builder builder) {
        mDivider = builder.mDivider;
        mSize = builder.mSize;
        mSpanCount = builder.mSpanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the adapter position rather than the child index, because the child index changes
        // as rows scroll. A view with no position leaves outRect untouched here.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(0, 0, isLastColumn(position) ? 0 : mSize, isLastRow(position, state.getItemCount()) ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean lastColumn = isLastColumn(position);
            boolean lastRow = isLastRow(position, itemCount);
            if (!lastColumn) {
                // Unless the cell is in the last row, the vertical line runs mSize past the cell's
                // bottom. That way it also fills the corner square where it crosses the horizontal
                // line below.
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mSize,
                        child.getBottom() + (lastRow ? 0 : mSize));
                mDivider.draw(c);
            }
            if (!lastRow) {
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize);
                mDivider.draw(c);
            }
        }
    }

    private boolean isLastColumn(int position) {
        // With mSpanCount 3, positions 2, 5 and 8 leave remainder 2, so they count as the last
        // column.
        return position % mSpanCount == mSpanCount - 1;
    }

    private boolean isLastRow(int position, int itemCount) {
        // With 7 items and mSpanCount 3, the last index 6 falls in row 6 / 3 = 2, so only position
        // 6 is in the last row. Positions 3 to 5 are in row 1 and still get a bottom line.
        return position / mSpanCount == (itemCount - 1) / mSpanCount;
    }

    public static class Builder {

        private Drawable mDivider;
        private int mSize;
        private final int mSpanCount;

        /**
         * The line is 1dp thick unless the drawable has its own height.
         */
        public Builder(Context context, int spanCount) {
            mSpanCount = spanCount;
            // The thickness is the screen density truncated to whole pixels, with a floor of 1.
            // Density 2.75 gives 2 px and density 0.75 gives 1 px.
            mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        }

        public Builder setmDivider(Drawable divider) {
            mDivider = divider;
            // A drawable with no intrinsic height, such as a ColorDrawable, which reports -1,
            // keeps the density-based thickness.
            if (divider.getIntrinsicHeight() > 0) {
                mSize = divider.getIntrinsicHeight();
            }
            return this;
        }

        public GridDivider build() {
            return new GridDivider(this);
        }
    }
}
