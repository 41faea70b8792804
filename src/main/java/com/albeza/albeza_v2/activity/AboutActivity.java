/*
 * Shows the about page, filling the version line from AppConfig's version name.
 */
package com.albeza.albeza_v2.activity;

import android.widget.TextView;

import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2_zfhhr.R;

/**
 * 关于我们: the app's name and its version.
 */
public class AboutActivity extends ABBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        TextView versionView = findView(R.id.tv_version);
        // account_version is a format string; the version name fills its placeholder.
        versionView.setText(getString(R.string.account_version, AppConfig.getInstance().getVersionName()));
    }

    @Override
    protected void initListener() {
    }
}
