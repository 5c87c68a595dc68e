/*
 * Spaces the cells of a grid with mGridSize columns. The first row gets no top gap and every later
 * row gets mSizeGridSpacingPx above it. The outer columns sit flush with the parent edges, and
 * side insets are picked per column so each gap between cells adds up to about the spacing.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

        private int mSizeGridSpacingPx;
        private int mGridSize;

        public ItemDecorationAlbumColumns(int gridSpacingPx, int gridSize) {
            this.mSizeGridSpacingPx = gridSpacingPx;
            this.mGridSize = gridSize;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Width per cell minus width per cell after removing the gaps, using integer math.
            // With width 1080, spacing 15 and 3 columns: 360 - 350 = 10. Column 0 then gets right
            // 10, column 2 gets left 10, and column 1 gets 5 on each side, so each gap is 15.
            int padding = parent.getWidth() / mGridSize - (int) (((float) parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / (float) mGridSize );
            // The column is taken as position modulo mGridSize, which matches the layout only when
            // every item spans one column.
            int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

            if (itemPosition < mGridSize) {
                outRect.top = 0;
            } else {
                outRect.top = mSizeGridSpacingPx;
            }

            if (itemPosition % mGridSize == 0) {
                outRect.left = 0;
                outRect.right = padding;
            } else if ((itemPosition + 1) % mGridSize == 0) {
                outRect.right = 0;
                outRect.left = padding;
            } else {
                // Second column; with three columns it is also next-to-last, so both sides get
                // spacing minus padding.
                if (itemPosition % mGridSize == 1) {
                    outRect.left = mSizeGridSpacingPx - padding;
                    if ((itemPosition + 2) % mGridSize == 0) {
                        outRect.right = mSizeGridSpacingPx - padding;
                    } else {
                        outRect.right = mSizeGridSpacingPx / 2;
                    }
                } else {
                    if ((itemPosition + 2) % mGridSize == 0) {
                        outRect.left = mSizeGridSpacingPx / 2;
                        outRect.right = mSizeGridSpacingPx - padding;
                    } else {
                        outRect.left = mSizeGridSpacingPx / 2;
                        outRect.right = mSizeGridSpacingPx / 2;
                    }
                }
            }
            outRect.bottom = 0;
        }
}
