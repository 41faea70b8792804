/*
 * Feeds a fixed list of prebuilt PageFragment instances to a ViewPager: getItem returns the list
 * entry at that position and getCount returns the list size.
 */
package com.albeza.albeza_v2.guidepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageFragmentAdapter extends FragmentPagerAdapter {
    private List<PageFragment> pages = new ArrayList<>();

    @Override
    public Fragment getItem(int i) {
        return getPage(i);
    }

    public PageFragmentAdapter(FragmentManager fm, List<PageFragment> list) {
        super(fm);
        // Keeps the caller's list by reference in place of the empty default, so later changes to
        // that list show through getItem and getCount.
        pages = list;
    }

    public PageFragment getPage(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }


}
