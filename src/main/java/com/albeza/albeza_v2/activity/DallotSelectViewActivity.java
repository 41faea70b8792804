/*
 * Lets the user pick one option from a list fetched by FetchList and hands the choice back to the
 * calling screen as an activity result. initView reads the request key, a flag and a title from
 * the extras, and initListener then calls refresh, which builds one CustomChooseView row per
 * returned option. A click marks that row as the only selected one, then returns its data with
 * RESULT_OK and finishes, so each launch yields a single pick.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.request.FetchList;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class DallotSelectViewActivity  extends ABBaseActivity implements View.OnClickListener{
    private TitleBar titleBar;
    private LinearLayout contentLayout;
    private List<String> itemList;
    /**
     * Copied back unchanged under the select_title result extra.
     */
    private String intentFlag;
    /**
     * Key passed to FetchList to choose which option list is loaded; it defaults to an empty
     * string when the extras lack it and stays null when there are no extras.
     */
    private String selectKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dallot_selectview;
    }

    @Override
    protected void initView() {
        itemList = new ArrayList<>();
        titleBar = findView(R.id.title_bar);
        contentLayout = findView(R.id.layout_content);
        if(extras != null) {
            intentFlag = extras.getString("intent_flag");
            selectKey = extras.getString("select_key","");
            titleBar.setTiteTextView(extras.getString("select_title","选择"));
        }
    }

    @Override
    protected void initListener() {

        refresh(0);
    }

    @Override
    protected void refresh(int requestCode) {
        showLoading();
        FetchList.newBuilder().setKey(selectKey)
                .setCallback(new FetchList.Callback() {
                    @Override
                    public void onSuccess(Object object,List<Protos.Option> dataList) {
                        hideLoading();
                        // Each option's value is shown as the row title and its name is kept under
                        // the tag_dallot tag; the plain tag holds the position i, which selectItem
                        // compares with child positions, so rows must be added to the layout in
                        // this order.
                        for(int i=0;i<dataList.size();i++) {
                            String senName = dataList.get(i).value;
                            String sysName = dataList.get(i).name;
                            CustomChooseView cailian_list_item = new CustomChooseView(activity);
                            cailian_list_item.setTitle(senName);
                            cailian_list_item.setTag(i);
                            cailian_list_item.setTag(R.id.tag_dallot,sysName);
                            cailian_list_item.setOnClickListener(DallotSelectViewActivity.this);
                            contentLayout.addView(cailian_list_item);
                        }
                    }

                    @Override
                    public void onError(Object object, String error) {
                        hideLoading();
                        showToast(error);
                    }
                }).build().execute();
    }

    private void selectItem(int index) {
        // Clears every other row, so at most one row reports selected when returnSelection scans
        // them.
        for(int i=0;i<contentLayout.getChildCount();i++) {
            CustomChooseView customChooseView = (CustomChooseView)contentLayout.getChildAt(i);
            if(i == index) {
                customChooseView.setIsSelected(true);
            } else {
                customChooseView.setIsSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A row without an index tag changes no selection, yet the method still returns whichever
        // row is already selected.
        if(v.getTag() != null) {
            int index = (int)v.getTag();
            selectItem(index);
        }
        returnSelection();
    }

    /**
     * Builds the result from the row flagged selected: select_title carries intentFlag, sys_Name
     * the row's left title and sys_Value the option name stored under tag_dallot. If no row is
     * selected the intent carries no extras, but the result is still RESULT_OK.
     */
    private void returnSelection() {
        Intent intent = new Intent();
        for(int i=0;i<contentLayout.getChildCount();i++) {
            CustomChooseView customChooseView = (CustomChooseView)contentLayout.getChildAt(i);
            if(customChooseView.getIsSelected()) {
                intent.putExtra("select_title",intentFlag);
                intent.putExtra("sys_Name",customChooseView.getLeftTitle());
                intent.putExtra("sys_Value", (String) customChooseView.getTag(R.id.tag_dallot));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
