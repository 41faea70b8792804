/*
 * Pages a list of fragments under three fixed tab titles set in the constructor. Unlike the state
 * pager adapters, setFragments stores the caller's list itself and does not notify, so it has to
 * run before the pager first asks for a count.
 */
package com.albeza.albeza_v2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.albeza.albeza_v2.fragment.LimitFragment;
import com.albeza.albeza_v2.fragment.OtherInfoFragment;
import com.albeza.albeza_v2.fragment.RateFragment;

import java.util.List;

public class IntoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stays null until setFragments runs, and both getCount and getItem read it.
     */
    private List<Fragment> fragments;
    private String[] titles;
    private RateFragment rateFragment;
    private LimitFragment limitFragment;
    private OtherInfoFragment otherInfoFragment;

    public IntoPagerAdapter(FragmentManager fm) {
        super(fm);
        titles = new String[]{"服务费率", "服务限额", "基本信息"};
    }

    public void setFragments(List<Fragment> fragments) {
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


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position, so the fragment list can hold at most three entries.
        return titles[position];
    }
}
