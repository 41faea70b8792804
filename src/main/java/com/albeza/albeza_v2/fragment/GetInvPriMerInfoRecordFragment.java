/*
 * Shows a paged list of SuperPushProto.Stop records with pull-to-refresh and load-more.
 * PagedListQuery fetches a page by pageIndex and reports back through presenterCallback, which
 * either replaces or appends adapter rows and records the server's total count. Refresh resets to
 * page 1, load-more advances only while rows remain, and errors roll the page back. The query and
 * adapter are built in onAttach, so they exist before the view binds them and the first automatic
 * refresh fires.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2._recadapter.InvPriMerInfoListRecordAdapter;
import com.albeza.albeza_v2.activity.CjtInComeActivity;
import com.albeza.albeza_v2.request.PagedListQuery;
import com.albeza.albeza_v2_zfhhr.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class GetInvPriMerInfoRecordFragment extends ABBaseFragment {
    private static final int REQUEST_CODE = 0x0000a2;
    private CommonLinerRecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    /**
     * pageIndex is 1-based and shared by the listener and the callback; totalCount holds the value
     * from the latest onPage and gates load-more.
     */
    private int pageIndex = 1, totalCount = 0;
    private InvPriMerInfoListRecordAdapter recordAdapter;
    private PagedListQuery recordPresenter;

    private final PagedListQuery.PagedListCallback presenterCallback = new PagedListQuery.PagedListCallback() {

        // Type 1 replaces every row; any other type appends the page to the existing rows.
        @Override
        public void onPage(int type, int totalCount, List<SuperPushProto.Stop> content) {
            GetInvPriMerInfoRecordFragment.this.totalCount = totalCount;
            if (type == 1) {
                recordAdapter.replaceAllItems(content);
            } else {
                recordAdapter.addAllItems(content);
            }
        }

        @Override
        public void onError(String message) {
            // Steps back the page that failed so the next load-more asks for it again; page 1 is
            // never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // The toast only shows while the host activity's tab at position 1 is selected.
            if (parentActivity.getSelectedTabPosition() == 1)
                showToast(message);
        }
    };

    public static GetInvPriMerInfoRecordFragment newInstance() {
        return new GetInvPriMerInfoRecordFragment();
    }
    private CjtInComeActivity parentActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CjtInComeActivity, or this cast throws when the fragment attaches.
        parentActivity = (CjtInComeActivity) getActivity();

        recordPresenter = new PagedListQuery();
        recordPresenter.setCallback(presenterCallback);

        recordAdapter = new InvPriMerInfoListRecordAdapter(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_getinvprimerinfolist, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (CommonLinerRecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(recordAdapter);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Assumes 10 rows per page: with totalCount 25 at pageIndex 2, 25 > 20 loads page
                // 3; at pageIndex 3, 25 > 30 fails and the last-page toast shows instead.
                if (totalCount > pageIndex * 10) {
                    pageIndex++;
                    loadCurrentPage();
                    refreshLayout.finishLoadmore(100);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("已经是最后一页了");
                            refreshlayout.finishLoadmore(500);
                        }
                    });
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadCurrentPage();
                refreshLayout.finishRefresh(100);

            }
        });
        // Triggers onRefresh, so page 1 loads when the view first appears.
        refreshLayout.autoRefresh();//第一次加载数据
    }

    private void loadCurrentPage() {
        recordPresenter.queryPage(pageIndex);
    }

}
