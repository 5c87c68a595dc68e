/*
 * Holds the MusicEventsFragment pages that MusicFragment adds one by one and serves them to a
 * ViewPager by position. It also builds each tab's custom view from the day and dayName of the
 * page at the same index.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.almedex.gezginfest.R;

import java.util.ArrayList;

public class MusicEventsPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<MusicEventsFragment> fragments;
    Context context;

    public MusicEventsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
    }


    /**
     * The pager sees the new count only after the caller calls notifyDataSetChanged, as
     * MusicFragment does after each add.
     */
    public void addFragment(MusicEventsFragment fragment) {
        fragments.add(fragment);
    }


    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating one; position must be below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public View getTabView(int position) {
        MusicEventsFragment fragment = fragments.get(position);
        // Each call inflates a fresh tab view, so every tab gets its own TextViews.
        View tab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView dayTextView = tab.findViewById(R.id.dayTextView);
        dayTextView.setText(fragment.day);
        TextView dayNameTextView = tab.findViewById(R.id.dayNameTextView);
        dayNameTextView.setText(fragment.dayName);
        return tab;
    }
}
