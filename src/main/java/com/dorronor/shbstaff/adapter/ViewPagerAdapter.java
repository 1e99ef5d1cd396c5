/*
 * Serves a fixed list of fragments to a pager by position; the count is the list size, and the
 * context argument is not kept.
 */
package com.dorronor.shbstaff.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager manager, List<Fragment> fragments, Context context) {
        super(manager);
        // The list is held, not copied, so changes the caller makes to it show up here.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
