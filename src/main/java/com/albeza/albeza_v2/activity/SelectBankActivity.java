/*
 * Shows a searchable list of bank branches passed in by the caller and returns the one the user
 * taps. The list arrives as a serialized List<BankInfo> under the "list" extra and is read in
 * initView. initListener hands it to BankBranchAdapter and wires typing in the search box to the
 * adapter's filter. A tap on an item puts that BankInfo into the result intent and finishes.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.albeza.albeza_v2.adapter.BankBranchAdapter;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.List;

/**
 *
 *  选择开户行
 */
public class SelectBankActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {

    private EditText			searchEdit;
    private ListView			bankListView;

    private BankBranchAdapter	adapter;

    private List<BankInfo>		bankList;
    private BankInfo selectedBank;
    private Intent				resultIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_branch;
    }


    @Override
    protected void initView() {
        searchEdit = (EditText) findView(R.id.et_zh);
        bankListView = (ListView) findView(R.id.lv_select_branch);
        Log.d("bank", "SelectBankActivity");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An unchecked cast: the "list" extra must hold a serialized List<BankInfo>; with no
            // extras, bankList stays null.
            bankList = (List<BankInfo>) bundle.getSerializable("list");
        }
    }

    @Override
    protected void initListener() {
        adapter = new BankBranchAdapter(this);

        // With a null or empty list the adapter is never attached to the ListView, so the screen
        // stays empty and search has nothing to filter.
        if (bankList != null && bankList.size() > 0) {
            adapter.addBranches(bankList);
            adapter.setData(bankList);
            bankListView.setAdapter(adapter);
        }
        bankListView.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs the adapter's filter with the whole current text; an
                // empty box filters with "".
                if (!TextUtils.isEmpty(s)) {
                    adapter.getFilter().filter(s);
                } else {
                    adapter.getFilter().filter("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedBank = (BankInfo) parent.getItemAtPosition(position);
        adapter.getFilter().filter("*");
        resultIntent = new Intent();
        resultIntent.putExtra("TAG", selectedBank);
        // The caller reads the BankInfo from the "TAG" extra.
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
