/*
 * Displays a four-page introduction by handing four page layouts to a PageFrameLayout;
 * initListener attaches nothing.
 */
package com.albeza.albeza_v2.activity;

import com.albeza.albeza_v2.guidepage.PageFrameLayout;
import com.albeza.albeza_v2_zfhhr.R;

/**
 * 四页介绍性页面
 *
 */
public class GuidePageActivity extends ABBaseActivity {

    private PageFrameLayout pageLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected void initView() {
        pageLayout = (PageFrameLayout) findViewById(R.id.contentFrameLayout);
        pageLayout.setupPages(new int[] { R.layout.page_tab1, R.layout.page_tab2, R.layout.page_tab3, R.layout.page_tab4 }, 0, 0);
    }

    @Override
    protected void initListener() {

    }

}
