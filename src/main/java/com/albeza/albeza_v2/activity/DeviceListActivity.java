/*
 * Shows a user's devices in two paged lists, one for all devices and one for devices that can be
 * issued, and runs the issue and recovery calls on them over gRPC. Every server call goes through
 * refresh with a mode number. The doInChannel callback picks the RPC for that mode, and onResult
 * sends list replies to handleResponse and operation replies to a toast plus a full reload. Page
 * counters, totals and the filter SN range are kept per list, so appending, replacing and rolling
 * back pages stay separate. An operation needs sn to be set through selectListener and, for
 * issuing, agentNo and agentNode from onActivityResult before the popup calls onIssue.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrevo.rpc.TerminalProto;
import cn.alrevo.rpc.TerminalApi;

import com.albeza.albeza_v2.adapter.DeviceListAdapter;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.model.DeviceInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.view.SelectPopupWindow;
import com.albeza.albeza_v2.view.FilterPopupWindow;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 机具列表
 */
public class DeviceListActivity extends ABBaseActivity implements View.OnClickListener, SelectPopupWindow.OnPopupItemListener {
    private LinearLayout selectTipLayout;
    private ImageView selectIcon;
    private TextView selectTipText;
    private Button confirmButton;

    private TitleBar titleBar;

    private TextView tabAllView, tabIssueView;

    private ListView listAll, listIssue;
    private DeviceListAdapter adapterAll, adapterIssue;

    private SelectPopupWindow selectPopup;
    private FilterPopupWindow filterPopup;

    /**
     * Query filters copied from the launching intent's extras in initView and sent unchanged on
     * every list request by buildRequest.
     */
    private String deviceSn, terminalNumber, psamNumber, deviceStatus, deviceType, merchantName, agentName, activityType;
    /**
     * sn holds the SN text of the current selection, set by selectListener and emptied by clearSn.
     * agentNo and agentNode are the issue target returned to onActivityResult.
     */
    private String sn, agentNo, agentNode;

    /**
     * The mode values go to GrpcTaskRunner and come back in both callbacks. Because they are final
     * and initialised with constants, they can be used as switch case labels.
     */
    private final int modeLoadAll = 0;
    private final int modeLoadIssue = 1;
    private final int modeFilter = 2;
    private final int modeReserved = 3;

    /**
     * 标识所有机具列表 or 可下发机具列表
     */
    private boolean selectAll = true;

    /**
     * 每次刷新的条目数
     */
    private int pageSize = 10;
    /**
     * Server-reported row count and last requested page of each list. Page 1 means replace and
     * higher pages mean append in handleResponse.
     */
    private int totalAll, pageAll;
    private int totalIssue, pageIssue;

    /**
     * Toggled by the select icon. reload and the tab switch clear the adapter's checks but leave
     * this flag as it is.
     */
    private boolean allChecked = false;

    private String filterStartSn = "", filterEndSn = "";
    /**
     * Position just past the last visible row, recorded in onScroll and compared with the adapter
     * count to detect the bottom of each list.
     */
    private int lastVisibleEndAll = 0;
    private int lastVisibleEndIssue = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);

        selectTipLayout = (LinearLayout) findView(R.id.ll_showselecttip);
        selectIcon = (ImageView) findView(R.id.iv_select);
        selectTipText = (TextView) findView(R.id.tv_selectTip);
        confirmButton = (Button) findView(R.id.btn_confirm);
        titleBar.setRightResource(R.drawable.screen);

        tabAllView = (TextView) findView(R.id.head_1);
        tabIssueView = (TextView) findView(R.id.head_2);

        listAll = (ListView) findView(R.id.lv_all);
        // Only the all-devices adapter gets selectListener, so that list's rows can open the
        // select popup directly.
        adapterAll = new DeviceListAdapter(activity, true);
        listAll.setAdapter(adapterAll);

        adapterAll.setOperationListener(selectListener);

        listIssue = (ListView) findView(R.id.lv_can_issue);
        adapterIssue = new DeviceListAdapter(activity, false);
        listIssue.setAdapter(adapterIssue);

        // With no extras, nothing is loaded here, and the lists stay empty until a tab is tapped.
        if (extras != null) {
            deviceSn = extras.getString("device_sn");
            terminalNumber = extras.getString("terminal_number");
            psamNumber = extras.getString("psam_number");
            deviceStatus = extras.getString("device_status");
            deviceType = extras.getString("device_type");
            merchantName = extras.getString("merchant_name");
            agentName = extras.getString("agent_name");
            activityType = extras.getString("activity_type");

            reload();
        }
    }

    /**
     * 可下发机具列表的勾选状态和“已选择X个”的刷新
     */
    private void updateSelectTip(boolean checked) {
        // When checked, the label shows the adapter's own selected count; otherwise it is forced
        // to 0 whatever the adapter holds.
        if (checked) {
            selectIcon.setImageResource(R.drawable.icon_tick);
            String select = String.format("已选择%s个", adapterIssue.getSelectedCount());
            selectTipText.setText(select);
        } else {
            selectIcon.setImageResource(R.drawable.icon_no_tick);
            String select = String.format("已选择%s个", 0);
            selectTipText.setText(select);
        }
    }

    /**
     * 执行加载
     */
    private void reload() {
        // Checks are cleared before the reload so that the label and the adapter agree on 0 while
        // the new pages arrive.
        adapterIssue.selectAll(false);
        updateSelectTip(false);

        // Both pages reset to 1 so that each reply replaces its list instead of appending to it.
        pageAll = 1;
        pageIssue = 1;

        // 所有机具列表
        refresh(modeLoadAll);
        // 可下发机具列表
        refresh(modeLoadIssue);
    }

    @Override
    protected void initListener() {
        // Tapping the icon flips between checking every loaded issuable row and clearing them all.
        selectIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                allChecked = !allChecked;
                adapterIssue.selectAll(allChecked);
                updateSelectTip(allChecked);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onConfirm();
            }
        });

        // The icon shows a tick only when every loaded row is checked. For example, 10 checked of
        // 10 rows gives a tick, and 9 of 10 does not.
        adapterIssue.setCountListener(new DeviceListAdapter.CheckCountListener() {
            @Override
            public void onCountChanged(int count) {
                if (count != adapterIssue.getCount()) {
                    selectIcon.setImageResource(R.drawable.icon_no_tick);
                } else {
                    selectIcon.setImageResource(R.drawable.icon_tick);
                }
                String select = String.format("已选择%s个", count);
                selectTipText.setText(select);
            }
        });


        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {

            @Override
            public void onRightClick(View v) {
                String cancle = ((TextView) v).getText().toString();
                // The right-hand title button becomes "取消" while a popup is open, and tapping it
                // then closes whichever popup is open.
                if ("取消".equals(cancle)) {
                    if (filterPopup != null && filterPopup.isShowing()) {
                        filterPopup.dismiss();
                    }
                    if (selectPopup != null && selectPopup.isShowing()) {
                        selectPopup.dismiss();
                    }
                } else {
                    // The filter popup is built once, and its confirm listener is attached only at
                    // that time.
                    if (null == filterPopup) {
                        filterPopup = new FilterPopupWindow(activity);
                        filterPopup.setListener(new FilterPopupWindow.OnFilterConfirmListener() {

                            @Override
                            public void onConfirm(String startSn, String endSn) {
                                // A new SN range restarts the issuable list at page 1, so
                                // handleResponse replaces its rows instead of appending them.
                                pageIssue = 1;
                                filterStartSn = startSn;
                                filterEndSn = endSn;

                                refresh(modeLoadIssue);
                            }
                        });

                    }

                    if (!filterPopup.isShowing()) {
                        // selectAll tells the popup which tab is active when it opens.
                        filterPopup.setFromList(selectAll);
                        titleBar.setRightTextView("取消");
                        titleBar.setShowRight(View.VISIBLE);
                        // 设置背景色
                        titleBar.setRightResource(R.color.unify_blue);
                        titleBar.setRightTextColor(R.color.unify_grounding_white);
                        filterPopup.showAsDropDown(titleBar);
                    }
                }
            }
        });

        tabAllView.setOnClickListener(this);
        tabIssueView.setOnClickListener(this);

        listAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
                // The tapped row's DeviceInfo is passed as a Serializable under "device_detail" to
                // the detail page.
                DeviceInfo item = adapterAll.fetchItem(arg2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("device_detail", item);
                openPage(DeviceDetailActivity.class, bundle);
            }
        });

        listAll.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is fetched only when scrolling stops with the last row on screen.
                if (lastVisibleEndAll == adapterAll.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    pageAll++;
                    Logger.debug("TAG", "page = " + pageAll);
                    // Requests only while earlier pages cover fewer rows than the total. With 25
                    // rows and a page size of 10, page 3 is fetched because 20 < 25, and page 4 is
                    // not because 30 >= 25.
                    if ((pageAll - 1) * pageSize < totalAll) {
                        refresh(modeLoadAll);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleEndAll = firstVisibleItem + visibleItemCount; // 可见区域末尾的位置
            }
        });


        listIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
                DeviceInfo item = adapterIssue.fetchItem(arg2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("device_detail", item);
                openPage(DeviceDetailActivity.class, bundle);
            }
        });

        listIssue.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same bottom-of-list paging as the all-devices list, using the issuable list's
                // own counters and total.
                if (lastVisibleEndIssue == adapterIssue.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    pageIssue++;
                    Logger.debug("TAG", "page = " + pageIssue);
                    if ((pageIssue - 1) * pageSize < totalIssue) {
                        refresh(modeLoadIssue);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleEndIssue = firstVisibleItem + visibleItemCount;
            }
        });

    }


    /**
     * 下发确认
     */
    private void onConfirm() {
        // Nothing is issued when the adapter reports no selected SNs. Otherwise the selection
        // opens the select popup with type 0 and isGrab false.
        if (adapterIssue.getSelectedSns() == null) {
            showToast("请选择下发的机具");
        } else {
            selectListener.onDeviceSelected(adapterIssue.getSelectedSns(), 0, adapterIssue.getSelectedCount(), false);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////// 请求 //////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void refresh(final int mode) {
        // The loading indicator shown here is hidden at the start of onResult, whatever the
        // result.
        super.refresh(mode);
        showLoading();
        // The mode passed here is the one handed back to doInChannel and onResult, which is how
        // one callback serves all four request kinds.
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, mode, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int mode) {
                // Each call uses a blocking stub on the channel it is given. An unmatched mode
                // makes no call and returns null, which onResult reports as a failure.
                TerminalApi.BlockingStub blockingStub = TerminalApi.newBlockingStub(channel);

                Object result = null;
                switch (mode) {
                    case modeLoadAll:
                    case modeLoadIssue:
                        // For list modes the mode doubles as the argument to buildRequest, which
                        // sets the page number and query type from it.
                        result = blockingStub.getTerminalInfoRpc(buildRequest(mode));
                        break;
                    case modeFilter:
                        // Mode 2 sends the logged-in agent and the selected sn to terRecovery.
                        TerminalProto.DeviceRequest internalFilterRequest = new TerminalProto.DeviceRequest();
                        internalFilterRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        internalFilterRequest.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                        internalFilterRequest.deviceSn = sn;
                        result = blockingStub.terRecovery(internalFilterRequest);
                        break;
                    case modeReserved:
                        // Mode 3 sends the selected sn to terIssued, with the target agent chosen
                        // through onActivityResult.
                        TerminalProto.DeviceRequest reserveRequest = new TerminalProto.DeviceRequest();
                        reserveRequest.issueSn = sn;
                        Logger.debug("tag : sn = ", sn);
                        reserveRequest.targetAgentNo = agentNo;
                        Logger.debug("tag : agentNo = ", agentNo);
                        reserveRequest.targetAgentNode = agentNode;
                        Logger.debug("tag : agentNode = ", agentNode);
                        result = blockingStub.terIssued(reserveRequest);
                        break;
                }
                return result;
            }

            @Override
            public void onResult(Object result, int mode) {
                hideLoading();
                // A null result means no reply object, so a failed load-more page is rolled back.
                if (result == null) {
                    showToast("操作失败");
                    rollBackPage(mode);
                } else {
                    switch (mode) {
                        case modeLoadAll:
                        case modeLoadIssue:
                            // 处理列表数据
                            handleResponse(result, mode);
                            break;
                        case modeReserved:
                        case modeFilter:
                            // Both operation modes are expected to return a CommonResult. Its
                            // message is shown, and then both lists reload from page 1 to reflect
                            // the change.
                            TerminalProto.CommonResult commonResult = (TerminalProto.CommonResult) result;
                            showToast(commonResult.msg);
                            reload();
                            break;
                    }

                    // 清空本次的sn码
                    clearSn();
                }
            }
        });

    }

    // A failed load-more asks for the same page again on the next scroll.
    private void rollBackPage(int mode) {
        // Page 1 is never rolled back, so a failed first load still asks for page 1 next. For
        // example, a failed page 3 sets the counter back to 2, and the next bottom scroll asks for
        // 3 again.
        if (mode == modeLoadAll && pageAll > 1) {
            pageAll--;
        } else if (mode == modeLoadIssue && pageIssue > 1) {
            pageIssue--;
        }
    }

    private void clearSn() {
        // The selection is cleared after every non-null result, list loads included, so sn must be
        // set again before the next operation.
        this.sn = "";
    }

    // 处理响应结果
    private void handleResponse(Object result, int mode) {
        TerminalProto.DeviceListResponse response = (TerminalProto.DeviceListResponse) result;
        TerminalProto.CommonResult common = response.result;
        // The server signals failure with the string "false" in status. The message is shown and
        // the page counter is stepped back as for a missing reply.
        if ("false".equals(common.status)) {
            showToast(common.msg);
            rollBackPage(mode);
        } else {
            // Each protocol item is copied field by field into a DeviceInfo for the adapters.
            TerminalProto.DeviceItem[] items = response.items;
            List<DeviceInfo> deviceInfos = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setSN(items[i].sn);
                deviceInfo.setPasm(items[i].psam);
                deviceInfo.setTerminal(items[i].terminal);
                deviceInfo.setState(items[i].state);
                deviceInfo.setModel(items[i].model);
                deviceInfo.setStartTime(items[i].startTime);
                deviceInfo.setCreateTime(items[i].createTime);
                deviceInfo.setAgentName(items[i].agentName);
                deviceInfo.setAgentNo(items[i].agentNo);
                deviceInfo.setMerchantNo(items[i].merchantNo);
                deviceInfo.setMerchantName(items[i].merchantName);
                deviceInfo.setCanIssue(items[i].canIssue);
                deviceInfo.setCanRecycle(items[i].canRecycle);
                deviceInfo.setActivityName(items[i].activityName);
                deviceInfos.add(deviceInfo);
            }

            switch (mode) {
                case modeLoadAll:
                    totalAll = response.totalCount;
                    // Only the all-devices list warns on an empty result. The issuable list stays
                    // silent.
                    if (totalAll == 0) {
                        showToast("机具数量为0");
                    }
                    if (pageAll == 1) {
                        adapterAll.setData(deviceInfos);
                    } else {
                        adapterAll.addData(deviceInfos);
                    }
                    break;
                case modeLoadIssue:
                    totalIssue = response.totalCount;
                    // A first page replaces the issuable rows and drops every check, because the
                    // old selection may refer to rows that are no longer shown.
                    if (pageIssue == 1) {
                        adapterIssue.selectAll(false);
                        updateSelectTip(false);
                        adapterIssue.setData(deviceInfos);
                    } else {
                        // On later pages the tick is recomputed from counts taken before the new
                        // rows are appended.
                        if (adapterIssue.getSelectedCount() != adapterIssue.getCount()) {
                            selectIcon.setImageResource(R.drawable.icon_no_tick);
                        } else {
                            selectIcon.setImageResource(R.drawable.icon_tick);
                        }
                        adapterIssue.addData(deviceInfos);
                    }
                    break;
            }
        }
    }

    /**
     * page is actually one of the list modes and selects the page counter and query type. Other
     * modes leave pageNo and queryType unset.
     */
    private TerminalProto.DeviceRequest buildRequest(int page) {
        TerminalProto.DeviceRequest request = new TerminalProto.DeviceRequest();
        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        request.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
        Logger.debug("agentNode = " + UserInfo.getUserInfo2SP().getAgentNode());
        request.deviceSn = deviceSn; // 机具SN
        request.terminalNo = terminalNumber; // 终端编号
        request.psamNo = psamNumber; // PSAM编号
        // A missing status becomes an empty string, and the type prompt text 请选择 counts as no type
        // chosen.
        request.deviceStatus = deviceStatus == null ? "" : deviceStatus; // 机具状态
        request.deviceType = "请选择".equals(deviceType) ? "" : deviceType; // 机具类型
        request.merchantName = merchantName; // 商户名称
        request.agentName = agentName;
        request.pageSize = pageSize;
        request.activityType = activityType;
        // Only the issuable list carries the SN range from the filter popup. The all-devices
        // query never sends one.
        switch (page) {
            // queryType "1" asks for all devices and "2" asks for issuable devices.
            case modeLoadAll:
                request.pageNo = pageAll;
                request.queryType = "1";
                break;
            case modeLoadIssue:
                request.startSn = filterStartSn;
                request.endSn = filterEndSn;
                request.pageNo = pageIssue;
                request.queryType = "2";
                break;
        }
        return request;
    }

    //////////////////////////////////////////////////////////////////
    ///////////////////////////// 监听器 ///////////////////////////////
    //////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.head_1: // 所有机具
                // The active tab is disabled so that another tap on it does not reload. The
                // all-devices tab hides the filter button and the selection bar.
                selectAll = true;
                tabAllView.setEnabled(false);
                tabIssueView.setEnabled(true);
                listAll.setVisibility(View.VISIBLE);
                listIssue.setVisibility(View.GONE);
                titleBar.setShowRight(View.GONE);
                selectTipLayout.setVisibility(View.GONE);
                pageAll = 1;
                refresh(modeLoadAll);
                break;
            case R.id.head_2: // 可下发机具
                selectAll = false;
                tabIssueView.setEnabled(false);
                tabAllView.setEnabled(true);
                listIssue.setVisibility(View.VISIBLE);
                listAll.setVisibility(View.GONE);
                // Entering the issuable tab clears the SN filter and the checks, then reloads
                // from page 1.
                titleBar.setRightTextView("");
                titleBar.setShowRight(View.VISIBLE);
                selectTipLayout.setVisibility(View.VISIBLE);
                adapterIssue.selectAll(false);
                updateSelectTip(false);
                pageIssue = 1;
                filterStartSn = "";
                filterEndSn = "";
                refresh(modeLoadIssue);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String agentName = data.getStringExtra("agentName");
            agentNo = data.getStringExtra("agentNo");
            agentNode = data.getStringExtra("agentNode");
            // requestCode is ignored, so any OK result carrying data replaces the issue target.
            // The agent name goes to the select popup.
            selectPopup.setAgentName(agentName);
        }
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onIssue(int mode) {
        switch (mode) {
            case 0:
                refresh(modeReserved);
                break;

            case 1:
                refresh(modeFilter);
                break;
        }
    }

    /**
     * Receives the SN text of a selection, a popup type, the number of devices selected and an
     * isGrab flag, which the popup gets through setFromList.
     */
    public interface DeviceSelectListener {
        void onDeviceSelected(String content, int type, int deviceCount, boolean isGrab);
    }

    /**
     * Stores the selection in sn before any popup is shown, so a later onIssue sends these SNs.
     * The popup is built once, and later calls only update its mode, isGrab flag and count.
     */
    private DeviceSelectListener selectListener = new DeviceSelectListener() {

        @Override
        public void onDeviceSelected(String content, int type, int agentCount, boolean isGrab) {
            Logger.debug("sn = " + content);
            sn = content;
            if (null == selectPopup) {
                selectPopup = new SelectPopupWindow(activity, type);
                selectPopup.setListener(DeviceListActivity.this);
            }

            // An already open popup is left as it is, but sn has still been replaced by the new
            // selection.
            if (!selectPopup.isShowing()) {
                selectPopup.setMode(type);
                selectPopup.setFromList(isGrab);
                selectPopup.setCount(agentCount);
                titleBar.setRightTextView("取消");
                titleBar.setShowRight(View.VISIBLE);
                // 设置背景色
                titleBar.setRightResource(R.color.unify_blue);
                titleBar.setRightTextColor(R.color.unify_grounding_white);
                selectPopup.showAsDropDown(titleBar);
            }
        }
    };

}
