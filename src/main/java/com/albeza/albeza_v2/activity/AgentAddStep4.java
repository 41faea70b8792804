/*
 * Runs the last step of adding a sub-agent: it reads the business IDs saved by an earlier step,
 * queries the profit-share rows for them and shows them in an editable list, and it separately
 * asks the server for happy-return activities. On the button tap every row must have a share
 * value, and the rows become share records. If happy-return activities were returned, the records,
 * the activities and the IDs go on to the happy-return settings page. Otherwise refresh sends the
 * add request directly, and a successful add clears the saved agent info and closes the pages
 * registered with PhoneMasker.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import cn.alrevo.rpc.Messages;
import cn.alrevo.rpc.ProfitSettingMessage;

import com.albeza.albeza_v2.adapter.ProfitShareAdapter;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2.model.ShareDataBeanInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.request.AgentAddRequest;
import com.albeza.albeza_v2.request.BillListRequest;
import com.albeza.albeza_v2.request.StringListQuery;
import com.albeza.albeza_v2.util.PhoneMasker;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 代理商进件流程 (分润设置，欢乐返设置)
 */
public class AgentAddStep4 extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private ListView listView;
    private Button nextButton;

    private ProfitShareAdapter profitAdapter;

    private List<AgentProfitInfo> profitInfoList;
    private List<ShareDataBeanInfo> shareDataList;
    /**
     * Starts as an empty list, so the add request in refresh still carries a non-null list when
     * the happy-return query fails or has not answered.
     */
    private List<HappyReturnInfo> happyReturnList = new ArrayList<HappyReturnInfo>();
    private AgentAddInfo agentAddInfo;

    /**
     * Tag sent with the add request; the callbacks receive it but do not read it.
     */
    private final int requestCode = 1001;
    private final String className = AgentAddStep4.class.getSimpleName();
    /**
     * Written only by the callbacks in queryHappyReturns; onClick reads it to choose between
     * opening the happy-return page and submitting directly.
     */
    private boolean hasHappyReturn = false;//是否设置了欢乐返

    /**
     * One entry per saved profit info, in list order; used for the share query, as the service IDs
     * of the add request and as an extra for the next page.
     */
    private String[] bpIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_add_step_3;
    }

    @Override
    protected void initView() {
        // Registers this page with PhoneMasker, whose finishAllActivities is called after a
        // successful add.
        PhoneMasker.pushActivity(this);
        titleBar = (TitleBar) findView(R.id.titleBar);
        titleBar.setTiteTextView("新增代理商(分润设置)");
        listView = (ListView) findView(R.id.lv_add_agent);
        listView.setDividerHeight(30);
        // Lets views inside the rows take focus, so the share fields in the list can be edited.
        listView.setItemsCanFocus(true);
        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listView.requestFocus();
        nextButton = (Button) findView(R.id.btn_next);
        // The label starts as "finish"; queryHappyReturns changes it to "next" when activities
        // come back, matching the branch onClick will take.
        nextButton.setText(getResources().getText(R.string.str_finish));

        profitInfoList = PreferenceUtil.getList("agent_add_list");
        // The stored list is removed right after it is read, so the saved profit infos are used by
        // this page only.
        PreferenceUtil.removeList(profitInfoList.size(), "agent_add_list");
        if (profitInfoList != null && profitInfoList.size() > 0) {
            // Copies each bpId in order; for example, three saved infos give a three-element array
            // that is sent to the server.
            bpIds = new String[profitInfoList.size()];
            for (int i = 0; i < profitInfoList.size(); i++) {
                AgentProfitInfo info = profitInfoList.get(i);
                bpIds[i] = info.getBpId();
            }
            queryProfitShares();
        }
        // Runs whether or not the share query was started.
        queryHappyReturns();
    }

    private void queryProfitShares() {
        showLoading();
        // Asks for the shares of all collected IDs under the logged-in agent's number.
        StringListQuery query = new StringListQuery(bpIds, UserInfo.getUserInfo2SP().getAgentNo());
        query.setCallback(new StringListQuery.Callback() {
            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(List<ProfitSettingMessage.ProfitShare> result) {
                hideLoading();
                // The adapter is only created here, after a successful query; until then a tap on
                // the button is ignored in onClick.
                profitAdapter = new ProfitShareAdapter(activity, result);
                profitAdapter.setData(result);
                listView.setAdapter(profitAdapter);
            }
        });
        query.execute();
    }

    private void queryHappyReturns() {
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        BillListRequest.builder().orderId(agentNo).callback(new BillListRequest.BillCallback() {
            @Override
            public void onList(Object tag, List<Messages.Info> result) {
                // Any answer through onList counts as having activities, even an empty list.
                hasHappyReturn = true;
                nextButton.setText(getString(R.string.str_next));
                // Rebuilds the list from scratch: part1 becomes the type number, part2 the type
                // name, part3 the activity code and part4 the amount.
                happyReturnList = new ArrayList<HappyReturnInfo>(result.size());
                for (Messages.Info r : result) {
                    HappyReturnInfo happyReturn = new HappyReturnInfo();
                    happyReturn.setActivityCode(r.part3);
                    happyReturn.setActivityTypeName(r.part2);
                    happyReturn.setActivityTypeNo(r.part1);
                    happyReturn.setTransAmount(r.part4);
                    happyReturnList.add(happyReturn);
                }
            }

            @Override
            public void onError(Object tag, boolean fail) {
                // After a failure the button reads "finish" again and onClick submits without the
                // happy-return page.
                hasHappyReturn = false;
                nextButton.setText(getResources().getText(R.string.str_finish));
            }
        }).build().send();
    }

    @Override
    protected void initListener() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap does nothing until the share query has succeeded and created the adapter.
        if (profitAdapter == null) {
            return;
        }
        List<ProfitSettingMessage.ProfitShare> ls = profitAdapter.getData();
        // Stops at the first row whose share value is empty and names that row's bpName, so
        // nothing is sent with a blank share.
        for (ProfitSettingMessage.ProfitShare l : ls) {
            if (TextUtils.isEmpty(l.shareData)) {
                showToast("请完成 " + l.bpName + " 的分润设置填写");
                return;
            }
        }
        // Each row becomes one record with a fixed profit type "5" and percent "100"; the entered
        // share value is stored as the cost.
        shareDataList = new ArrayList<ShareDataBeanInfo>(ls.size());
        for (int i = 0; i < ls.size(); i++) {
            ProfitSettingMessage.ProfitShare l = ls.get(i);
            ShareDataBeanInfo share = new ShareDataBeanInfo();
            share.setCardType(l.cardType);
            share.setHolidaysMark(l.holidaysMark);
            share.setProfitType("5");
            share.setServiceId(l.serviceId);
            share.setShareProfitPercent("100");
            share.setServiceType(l.serviceType);
            share.setCost(l.shareData);
            share.setBpName(l.bpName);
            share.setServiceTypeName(l.serviceTypeName);
            shareDataList.add(share);
        }

        if (hasHappyReturn) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("happybackdata_list", (Serializable) happyReturnList);
            bundle.putSerializable("sharedata_list", (Serializable) shareDataList);
            bundle.putStringArray("bpid_list", bpIds);
            openPage(HappyReturnSettingAct.class, bundle);
        } else {
            // The page index argument is not used by refresh.
            refresh(0);
        }
    }

    @Override
    protected void refresh(int pageIndex) {
        showLoading();
        // Sends the IDs, the share records and the happy-return list; that list may be empty.
        AgentAddRequest.newBuilder()
                .setTag(requestCode)
                .setServiceIds(bpIds)
                .setShareData(shareDataList)
                .setHappyReturns(happyReturnList)
                .setCallback(new AgentAddRequest.Callback() {
                    @Override
                    public void onSuccess(Object tag, Messages.ResultWrapper result) {
                        hideLoading();
                        // The server message is shown whether or not the add succeeded.
                        if (!TextUtils.isEmpty(result.payload.message)) {
                            showToast(result.payload.message);
                        }
                        // Only on success: clear the saved agent info, close every registered
                        // page, then finish this one.
                        if (result.payload.success) {
                            PhoneMasker.pushActivity(AgentAddStep4.this);
                            PreferenceUtil.remove("agentAddInfo");
                            PhoneMasker.finishAllActivities();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Object tag, String cause) {
                        // The concatenation turns a null cause into the text "null" instead of
                        // passing null to showToast.
                        showToast("" + cause);
                        hideLoading();
                    }
                }).build().execute();
    }
}
