/*
 * Shows a list of month labels in which only the months flagged as active are highlighted and
 * clickable, and reports a click to a registered listener as a MonthModel. The caller sets the
 * listener and the active month numbers first, then the labels through setData. setActiveList does
 * not refresh the list, so it must come before setData or another refresh to take effect. A row's
 * month number is its position plus one, which assumes the labels are in calendar order.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseRecyclerAdapter;
import com.almedex.gezginfest.network.model.MonthModel;

import java.util.ArrayList;
import java.util.List;

public class MonthSelectionAdapter extends BaseRecyclerAdapter<MonthSelectionAdapter.ViewHolder, String> {

    private List<String> monthList = new ArrayList<>();
    private MonthClickListener monthClickListener;
    /**
     * Month numbers kept as strings and compared after Integer.parseInt, so a non-numeric entry
     * throws while a row is bound.
     */
    private ArrayList<String> activeMontList = new ArrayList<>();

    public void setMonthClickListener(MonthClickListener monthClickListener) {
        this.monthClickListener = monthClickListener;
    }

    public void setActiveList(ArrayList<String> activeMontList) {
        this.activeMontList = activeMontList;
    }

    @Override
    public void setData(List<String> monthList) {
        this.monthList = monthList;
        this.notifyDataSetChanged();
    }

    @Override
    public String getItemData(int position) {
        return monthList.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row starts dim and unclickable, because a recycled holder may still carry a
        // previous row's active state.
        holder.tvItemMonthSelection.setText(getItemData(position));
        holder.tvItemMonthSelection.setTextColor(holder.colorPrimaryDark);
        holder.tvItemMonthSelection.setClickable(false);

        // Example: with entries "3" and "11", position 2 (the third label) matches "3" and turns
        // white and clickable, while position 5 matches nothing and stays dim. An empty active
        // list leaves every row dim.
        for (String monthItem : activeMontList) {
            if (Integer.parseInt(monthItem) == position + 1) {
                holder.tvItemMonthSelection.setTextColor(holder.white);
                holder.tvItemMonthSelection.setClickable(true);
                break;
            } else {
                holder.tvItemMonthSelection.setTextColor(holder.colorPrimaryDark);
                holder.tvItemMonthSelection.setClickable(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemMonthSelection)
        TextView tvItemMonthSelection;

        @BindColor(R.color.white)
        int white;

        @BindColor(R.color.colorPrimaryDark)
        int colorPrimaryDark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tvItemMonthSelection)
        public void onClickMonth() {
            if (monthClickListener != null) {
                MonthModel monthModel = new MonthModel(getAdapterPosition(), getItemData(getAdapterPosition()));
                monthClickListener.onClickMonth(monthModel);
            }
        }

    }

    public interface MonthClickListener {
        void onClickMonth(MonthModel monthModel);
    }
}
