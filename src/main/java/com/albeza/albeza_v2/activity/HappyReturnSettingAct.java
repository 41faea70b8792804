/*
 * Final step of adding an agent: shows the cash-back settings for each activity type, then submits
 * them together with the service ids and share data. loadData copies three extras into fields and
 * gives the cash-back list to the adapter. Confirm checks that every item has four values and then
 * calls refresh(1001). refresh builds and runs an AgentAddRequest from the adapter's data. On
 * success it removes the saved "agentAddInfo" preference and finishes activities through
 * PhoneMasker; scrolling the list hides the keyboard.
 */
package com.albeza.albeza_v2.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import cn.alrevo.rpc.Messages;

import com.albeza.albeza_v2.adapter.HappyReturnAdapter;
import com.albeza.albeza_v2.request.AgentAddRequest;
import com.albeza.albeza_v2.util.PhoneMasker;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2.model.ShareDataBeanInfo;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.ArrayList;
import java.util.List;

public class HappyReturnSettingAct extends ABBaseActivity {

    private ListView listView;
    private HappyReturnAdapter infoAdapter;
    private Button confirmButton; //确定按钮
    private List<HappyReturnInfo> happyReturnList;
    private List<ShareDataBeanInfo> shareDataList;
    /**
     * Read from the "bpid_list" extra and sent as the request's service ids.
     */
    private String[] bpIds;

    /**
     * Passed to refresh as the request tag, which the callbacks receive back.
     */
    private final int requestCode = 1001;

    /**
     * Starts the lists empty; loadData then replaces them with whatever the extras hold.
     */
    public HappyReturnSettingAct() {
        happyReturnList = new ArrayList<>();
        shareDataList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_happy_return;
    }

    @Override
    protected void initView() {
        // Created before loadData runs, because loadData sets its data and attaches it to the
        // list.
        infoAdapter = new HappyReturnAdapter(this);
        listView = (ListView) findView(R.id.listView);
        confirmButton = (Button) findView(R.id.btn_confirm);

        loadData();
    }

    private void loadData() {
        // Unchecked casts: each extra must hold a serializable list of the expected element type.
        happyReturnList = (List<HappyReturnInfo>) extras.getSerializable("happybackdata_list");
        shareDataList = (List<ShareDataBeanInfo>) extras.getSerializable("sharedata_list");
        bpIds = extras.getStringArray("bpid_list");

        infoAdapter.setData(happyReturnList);
        listView.setAdapter(infoAdapter);
    }

    @Override
    protected void initListener() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<HappyReturnInfo> list = infoAdapter.getData();
                // Checks items in order and stops at the first empty field, naming its type. If
                // the second item lacks a tax rate, only that toast appears and nothing is sent.
                for (HappyReturnInfo info : list) {
                    String typeName = info.getActivityTypeName();
                    String amount = info.getCashBackAmount();
                    String rate = info.getTaxRate();
                    String repeatAmount = info.getRepeatRegisterAmount();
                    String repeatRatio = info.getRepeatRegisterRatio();
                    if (TextUtils.isEmpty(amount)) {
                        showToast("请完成 " + typeName + " 下发返现金额设置填写");
                        return;
                    }
                    if (TextUtils.isEmpty(rate)) {
                        showToast("请完成 " + typeName + " 固定返现百分比设置填写");
                        return;
                    }
                    if (TextUtils.isEmpty(repeatAmount)) {
                        showToast("请完成 " + typeName + " 重复注册返现金额设置填写");
                        return;
                    }
                    if (TextUtils.isEmpty(repeatRatio)) {
                        showToast("请完成 " + typeName + " 重复注册返现比例设置填写");
                        return;
                    }
                }

                refresh(requestCode);

            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView disableScrollIntercept, int scrollState) {  //软键盘随listView滑动自动隐藏
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 手指触摸滚动时
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focusView = getCurrentFocus();
                    //隐藏软键盘
                    if (focusView != null) {
                        imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView disableScrollIntercept, int i, int i1, int i2) {

            }
        });
    }

    @Override
    protected void refresh(int tag) {
        // Loading is shown here and hidden in both callbacks.
        showLoading();

        List<HappyReturnInfo> infoList = infoAdapter.getData();

        AgentAddRequest request = AgentAddRequest.newBuilder().setTag(tag).setServiceIds(bpIds).setShareData(shareDataList)
                .setHappyReturns(infoList).setCallback(new AgentAddRequest.Callback() {
                    @Override
                    public void onSuccess(Object tag, Messages.ResultWrapper result) {
                        hideLoading();
                        // Any payload message is shown, whether the payload reports success or
                        // not.
                        if (!TextUtils.isEmpty(result.payload.message)) {
                            showToast(result.payload.message);
                        }

                        // When success is false the screen stays open with its data, so the user
                        // can confirm again.
                        if (result.payload.success) { // 响应成功
                            // This activity is pushed before finishAllActivities is called and is
                            // then finished directly as well.
                            PhoneMasker.pushActivity(HappyReturnSettingAct.this);
                            PreferenceUtil.remove("agentAddInfo"); // 成功后清除保存的数据
                            PhoneMasker.finishAllActivities();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Object tag, String result) {
                        // Concatenating with "" shows "null" as text if the error string is null.
                        showToast("" + result);
                        hideLoading();
                    }
                }).build();
        request.execute();
    }
}
