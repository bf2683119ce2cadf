/*
 * Feeds a fixed list of fragments to a view pager through FragmentPagerAdapter. The count is the
 * list size, or zero when the list is null. getItem casts the element at that position to Fragment
 * and returns null past the end, so every element must be a Fragment.
 */
package com.fentedex.powerclean.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final MainActivity activity;
    private List fragments;

    MainPagerAdapter(MainActivity activity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null && position < fragments.size() ? (Fragment) fragments.get(position) : null;
    }
}
