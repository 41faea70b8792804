/*
 * Shows a paged, pull-to-refresh list of device application records for one record status, and
 * opens a detail screen when a record is tapped. The status comes from the arguments set by
 * newInstance. onAttach wires a MachineListQuery to the shared callback, and the refresh and
 * load-more listeners call loadRecords with the current pageNumber. Results come back through
 * callback, which replaces the adapter's items for page 1, appends them otherwise, and records
 * totalCount so load-more knows when to stop. onResume starts an automatic refresh, so the list
 * restarts at page 1 each time the fragment resumes.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2._recadapter.ApplyforInfoListRAdapter;
import com.albeza.albeza_v2._recadapter.CommRecyclerBaseAdater;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.activity.ApplyforDetailedInfoActivity;
import com.albeza.albeza_v2.request.MachineListQuery;
import com.albeza.albeza_v2.request.TypeCodes;
import com.albeza.albeza_v2_zfhhr.R;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * a simple class that shows the devices that applied for, filtered by the given record status.
 */
public class ApplyforDevicesFragment extends ABBaseFragment {

    private CommonLinerRecyclerView recyclerView;//设备记录
    private ApplyforInfoListRAdapter adapter;//设备记录适配器
    private RefreshLayout refreshLayout;//刷新使用
    private int pageNumber = 1;//翻页加载 page number
    private int totalCount = 0;
    private String recordStatus;
    private MachineListQuery presenter;

    /**
     * Every query this fragment starts reports here, and it updates pageNumber, totalCount and the
     * adapter. The adapter must therefore exist before results arrive, which holds because queries
     * start only from the listeners set in onViewCreated.
     */
    final MachineListQuery.MachineListCallback callback = new MachineListQuery.MachineListCallback() {
        @Override
        public void onError(final String errorMsg) {
            showToast(errorMsg);
            // Undoes the increment made by load-more, so the next attempt asks for the same page
            // again; page 1 is never decremented.
            if (pageNumber > 1) {
                pageNumber--;
            }
        }

        @Override
        public void onPage(int pageNumber, int totalCnt, List<SuperPushProto.Segment> segmentList) {
            totalCount = totalCnt;
            // This pageNumber is the parameter naming the page the result belongs to, not the
            // field. Page 1 replaces the list (a refresh); later pages append to it.
            if (pageNumber == 1) {
                adapter.replaceAllItems(segmentList);
            } else {
                adapter.addAllItems(segmentList);
            }
        }
    };

    /**
     * Stores the status under "recordStatus", the key onViewCreated reads back; fragment arguments
     * survive re-creation of the fragment.
     */
    public static ApplyforDevicesFragment newInstance(@TypeCodes.TypeCode String recordStatus) {

        ApplyforDevicesFragment fragment = new ApplyforDevicesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("recordStatus", recordStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before the view exists, so the callback is set before any load can start.
        presenter = new MachineListQuery();
        presenter.setCallback(callback);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_applyfordevices, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to "QB" when the argument is missing.
        recordStatus = getArguments().getString("recordStatus", "QB");

        Log.d("ApplyforDevicesFragment", "onViewCreated: " + recordStatus);

        adapter = new ApplyforInfoListRAdapter(activity);
        adapter.setItemListener(new CommRecyclerBaseAdater.ItemClickListener<SuperPushProto.Segment>() {
            @Override
            public void onItemClick(View view, SuperPushProto.Segment segment, int position) {
                // Each Segment field is read into a local named for its meaning, then stored under
                // a fixed bundle key that is passed as the intent extras for the detail activity.
                Intent intent = new Intent(activity, ApplyforDetailedInfoActivity.class);
                String status = segment.tag;//审核状态
                String recordId = segment.from; //流水id
                String createTime = segment.speed;//提交时间
                String merchantName = segment.endLabel;//商户名称
                String merchantNo = segment.to;//商户编号
                String bpName = segment.zone;//BP名称
                String agentNameParent = segment.group;//一级代理商名称
                String agentNameOne = segment.icon;//二级代理商名称
                String mobilephone = segment.duration;//商户手机
                String address = segment.cost; //收货地址
                String statusFront = segment.via;//上次审核状态
                String updateTime = segment.startLabel;//审核时间
                String remark = segment.distance;//审核说明
                String agentNoParent = segment.owner;//一级代理商id
                String agentNoOne = segment.color;//二级代理商id
                String sn = segment.extra;//机具串号
                String bigStatus;//是否是大机具
                // A non-empty serial number makes isForce "是" (yes); an empty or null one makes it
                // "否" (no).
                if (!TextUtils.isEmpty(sn)) {
                    bigStatus = "是";
                } else {
                    bigStatus = "否";
                }

                // Turns the previous-status codes "0", "1" and "2" into display labels; any other
                // value is passed on unchanged.
                if (statusFront.equals("0")) {
                    statusFront = "待直属处理";
                } else if (statusFront.equals("1")) {
                    statusFront = "已处理";
                } else if (statusFront.equals("2")) {
                    statusFront = "待一级处理";
                }

                Bundle bundle = new Bundle();
                bundle.putString("record_id", recordId);
                bundle.putString("needOperation", status); //审核状态
                bundle.putString("createTime", createTime);//提交时间;
                bundle.putString("merchantName", merchantName);//商户名称
                bundle.putString("merchantNo", merchantNo); //商户编号
                bundle.putString("bpName", bpName);//bp名称
                bundle.putString("agentNameParent", agentNameParent);//一级代理商名称
                bundle.putString("agentNameOne", agentNameOne);//二级代理商名称
                bundle.putString("mobilephone", mobilephone);//商户电话
                bundle.putString("address", address);
                bundle.putString("status", statusFront);//上次审核状态
                bundle.putString("updateTime", updateTime);//审核日期
                bundle.putString("remark", remark);//审核说明
                bundle.putString("agentNoParent", agentNoParent);//一级代理商ID
                bundle.putString("agentNoOne", agentNoOne);//二级代理商ID
                bundle.putString("sn", sn);//机具串号
                bundle.putString("isForce", bigStatus);//是否强刷大机具

                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, SuperPushProto.Segment data, int position) {

            }
        });

        recyclerView = (CommonLinerRecyclerView) view.findViewById(R.id.lv_deviceRecord);
        recyclerView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        //开启刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        //加载更多
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Each page is taken as ten records. With totalCount 25, page 2 passes (25 > 20)
                // and page 3 is requested; on page 3 the check fails (25 > 30 is false) and the
                // last-page toast shows.
                if (totalCount > pageNumber * 10) {
                    pageNumber++;

                    Log.d("ApplyforDevicesFragment", "onLoadmore: " + recordStatus);

                    loadRecords(recordStatus);
                    // Closes the footer after a fixed 1000 ms rather than when the query returns;
                    // the list itself updates later through callback.
                    refreshLayout.finishLoadmore(1000);
                } else {
                    showToast("已经是最后一页了");
                    refreshLayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onPage replace the list instead of appending to it.
                pageNumber = 1;
                loadRecords(recordStatus);
                Log.d("ApplyforDevicesFragment", "onRefresh: " + recordStatus);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers onRefresh, so coming back from the detail screen reloads page 1.
        refreshLayout.autoRefresh();//自动刷新
    }

    /**
     * Uses the pageNumber field, so callers must set the page before calling.
     */
    private void loadRecords(@TypeCodes.TypeCode String recordStatus) {
        presenter.queryMachines(pageNumber, recordStatus);
    }
}
