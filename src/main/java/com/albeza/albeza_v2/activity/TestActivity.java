/*
 * Screen that uses the about layout and, in initView, immediately opens AboutActivity; its
 * listener and refresh methods are empty.
 */
package com.albeza.albeza_v2.activity;

import com.albeza.albeza_v2_zfhhr.R;

public class TestActivity extends ABBaseActivity {



    @Override
    protected int getLayoutId() {

        return R.layout.activity_about;
    }

    @Override
    protected void initView() {

        openPage(AboutActivity.class);

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void refresh(int what) {

    }


}
