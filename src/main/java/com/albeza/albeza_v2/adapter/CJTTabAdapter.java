/*
 * Pages a caller-supplied list of fragments, which setFragments copies into the adapter's own list
 * before notifying the pager. Titles depend only on position, not on the fragment: the first two
 * pages get fixed titles and any later page gets an empty title.
 */
package com.albeza.albeza_v2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CJTTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public CJTTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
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

        if(position == 0){
            return "交易收益";
        }else if (position == 1){
            return "邀请好友奖励";
        }else {
            return "";
        }
    }
}
