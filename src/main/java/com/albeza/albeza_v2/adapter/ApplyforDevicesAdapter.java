/*
 * Pages a caller-supplied list of fragments in a view pager and titles each tab from the
 * "recordStatus" string in that fragment's arguments. setFragments copies the list into the
 * adapter's own list and then notifies the pager, so later edits to the caller's list are not seen
 * until setFragments is called again.
 */
package com.albeza.albeza_v2.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplyforDevicesAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public ApplyforDevicesAdapter(FragmentManager fm) {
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
        Fragment fragment = fragments.get(position);
        Bundle arguments = fragment.getArguments();

        // Every fragment must carry an arguments Bundle, because it is read here without a null
        // check; a missing key yields the empty default.
        String type = arguments.getString("recordStatus", "");

        if (type.equals("QB")) {
            return "全部";
        }else if(type.equals("DCL")){
            return "待处理";
        }else
            return "已处理";
    }
}
