package com.albeza.albeza_v2.activity;

import android.widget.ListView;

import com.albeza.albeza_v2.adapter.PersonAdapter;
import com.albeza.albeza_v2_zfhhr.R;

/**
 * The agent's staff list.
 */
public class PersonManageActivity extends ABBaseActivity {

    private PersonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_manage;
    }

    @Override
    protected void initView() {
        ListView listView = findView(R.id.lv_person);
        adapter = new PersonAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }
}
