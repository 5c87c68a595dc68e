/*
 * Draws text section headers over a RecyclerView, with an optional sticky header pinned at the
 * top. getItemOffsets leaves a gap headerOffset high above every position the callback marks as a
 * section start. onDrawOver then paints one shared TextView into each such gap after the rows are
 * drawn. In sticky mode the first visible row also gets a header, so getSectionHeader must answer
 * for any position, not only section starts.
 */
package com.almedex.gezginfest.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    /**
     * This view is built on the first draw and reused for every header; only its text changes
     * between draws.
     */
    private TextView headerView;

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (headerView == null) {
            headerView = new TextView(parent.getContext());
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            headerView.setPadding(headerOffset / 2, 0, 0, 0);
            headerView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.light_black));
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerOffset));
            headerView.measure(widthSpec, heightSpec);
            // The view is measured and laid out by hand, once, at the parent's width and
            // headerOffset height, because it is never attached to a view hierarchy that would do
            // this.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION)
                continue;

            // Child 0 is the topmost visible row, whose header stays on screen in sticky mode.
            boolean stickyHeader = sticky && i == 0;
            if (sectionCallback.isSection(position) || stickyHeader) {
                headerView.setText(sectionCallback.getSectionHeader(position));
                // save and restore keep each header's translation from shifting the next one.
                c.save();
                int top = child.getTop() - headerOffset;
                // The sticky header is clamped to the top: with headerOffset 48 and a first row at
                // top -100, top is -148 and the header draws at 0. Section headers further down
                // are drawn later, so they paint over it as they reach the top.
                c.translate(0, stickyHeader ? Math.max(0, top) : top);
                headerView.draw(c);
                c.restore();
            }
        }
    }
}
