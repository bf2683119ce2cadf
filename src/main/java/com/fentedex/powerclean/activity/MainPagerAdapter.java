package com.fentedex.powerclean.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final MainActivity activity;
    private List fragments;

    MainPagerAdapter(MainActivity activity, FragmentManager fm, List list) {
        super(fm);
        this.activity = activity;
        fragments = list;
    }

    @Override
    public int getCount() {
        // A null list reports no pages instead of throwing.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        // A null list or an index at or past the end returns null. A negative index still throws
        // from List.get.
        return fragments != null && i < fragments.size() ? (Fragment) fragments.get(i) : null;
    }
}
