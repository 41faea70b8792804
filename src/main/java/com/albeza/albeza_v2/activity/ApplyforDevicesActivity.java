/*
 * Sets up a three-page tabbed view: one ApplyforDevicesFragment for each of the type codes
 * TYPE_QB, TYPE_DCL and TYPE_YCL, handed in that order to an ApplyforDevicesAdapter, with the
 * TabLayout bound to the ViewPager so tabs and swipes stay in step.
 */
package com.albeza.albeza_v2.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.albeza.albeza_v2.adapter.ApplyforDevicesAdapter;
import com.albeza.albeza_v2.fragment.ApplyforDevicesFragment;
import com.albeza.albeza_v2.request.TypeCodes;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Device applications: one ApplyforDevicesFragment per record status (all, pending, handled).
 */
public class ApplyforDevicesActivity extends ABBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyfor_devices;
    }

    @Override
    protected void initView() {
        TabLayout tabLayout = findView(R.id.tab_layout);
        ViewPager viewPager = findView(R.id.viewpager);
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(ApplyforDevicesFragment.newInstance(TypeCodes.TYPE_QB));
        fragments.add(ApplyforDevicesFragment.newInstance(TypeCodes.TYPE_DCL));
        fragments.add(ApplyforDevicesFragment.newInstance(TypeCodes.TYPE_YCL));
        ApplyforDevicesAdapter adapter = new ApplyforDevicesAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of two keeps all of them attached from any position, so no
        // page is torn down when the user moves between the outer tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // The manage tab reloads its pending count when this screen returns OK.
        setResult(RESULT_OK);
    }

    @Override
    protected void initListener() {
    }
}
