/*
 * Shows today's and total income from a ProfitStatsQuery above a tabbed pager of record fragments.
 * The income request starts from initListener, and its success callback writes both values
 * straight into their text views. The pager always holds the income-record fragment and adds a
 * second fragment only for agent level "1".
 */
package com.albeza.albeza_v2.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.request.ProfitStatsQuery;
import com.albeza.albeza_v2.adapter.CJTTabAdapter;
import com.albeza.albeza_v2.fragment.CjtInComeRecordFragment;
import com.albeza.albeza_v2.fragment.GetInvPriMerInfoRecordFragment;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.ArrayList;
import java.util.List;


public class CjtInComeActivity extends ABBaseActivity implements View.OnClickListener {

    private TextView tvTodayIncome,tvGrandTotal;
    private ProfitStatsQuery incomePresenter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private CJTTabAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cjt_in_come;
    }

    @Override
    protected void initView() {
        tvTodayIncome = (TextView) findView(R.id.tv_todayincome);
        tvGrandTotal = (TextView) findView(R.id.tv_grandtotal);
        tabLayout = (TabLayout) findView(R.id.tab_layout);
        viewPager = (ViewPager) findView(R.id.viewpager);

        initTabs();
    }

    private void initTabs() {
        fragments = new ArrayList<Fragment>();
        fragments.add(CjtInComeRecordFragment.newInstance());
        tabAdapter = new CJTTabAdapter(getSupportFragmentManager());

        // Level "1" adds the second page and shows the tab strip; any other level leaves one page
        // with the tabs hidden.
        if ("1".equals(UserInfo.getUserInfo2SP().getAgentLevel())){
            fragments.add(GetInvPriMerInfoRecordFragment.newInstance());
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        tabAdapter.setFragments(fragments);
        viewPager.setAdapter(tabAdapter);
        // With at most two pages, a limit of 1 keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Returns 0 when called before initView has found the tab layout.
     */
    public int getSelectedTabPosition() {
        return tabLayout != null ? tabLayout.getSelectedTabPosition() : 0;
    }

    @Override
    protected void initListener() {
        loadIncomeData();
    }

    private void loadIncomeData(){
        incomePresenter = new ProfitStatsQuery();
        incomePresenter.setCallback(new ProfitStatsQuery.ProfitStatsCallback() {
            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onSuccess(String totalIncome, String todayIncome) {
                // The strings from the query are shown as received, with no formatting.
                tvTodayIncome.setText(todayIncome);
                tvGrandTotal.setText(totalIncome);
            }
        });
        incomePresenter.queryProfitStats();
    }

    @Override
    protected void refresh(int source) {

    }

    @Override
    public void onClick(View v) {

    }
}
