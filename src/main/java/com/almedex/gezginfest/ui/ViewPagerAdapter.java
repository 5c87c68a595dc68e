/*
 * Pager adapter over a list of fragments that callers fill through addFragment. getItem returns
 * the fragment at a position, and getCount the list size.
 */
package com.almedex.gezginfest.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page order is the order of addFragment calls.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    // The tab fragments rely on setUserVisibleHint to refresh when their page is shown.
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when it holds no fragment for it yet, so
        // the stored instance is returned rather than a new one created.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
