/*
 * Shows a paged, pull-to-refresh list of income records backed by PagedRecordQuery. onAttach
 * creates the query, wires its callback and builds the adapter. onViewCreated binds the list and
 * starts an automatic refresh, so records load each time the view is created. Refresh and
 * load-more set pageNumber and call loadData(LOAD_ACTION), which queries that page. The callback
 * then replaces the items for page 1 or appends later pages, and stores totalCount for the next
 * load-more check.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2._recadapter.CJTInComeInfoListAdapter;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.request.PagedRecordQuery;
import com.albeza.albeza_v2_zfhhr.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * A simple {@link ABBaseFragment} subclass.
 * Use the {@link CjtInComeRecordFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CjtInComeRecordFragment extends ABBaseFragment {

    /**
     * The only action code loadData acts on; any other value does nothing.
     */
    private static final int LOAD_ACTION = 478;
    private CommonLinerRecyclerView recyclerview;//收益记录recyclerView的定义
    private CJTInComeInfoListAdapter adapter;//适配器
    private int pageNumber = 1; //当前页码
    private int totalCount = 0;
    private RefreshLayout refreshLayout;
    private PagedRecordQuery presenter;

    private final PagedRecordQuery.PagedRecordCallback callback = new PagedRecordQuery.PagedRecordCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onError(final String errorMsg) {
            // Steps back after a failed load-more, so the next attempt asks for the same page.
            showToast(errorMsg);
            if (pageNumber > 1) {
                pageNumber--;
            }
        }

        @Override
        public void onPage(int pageNumber, int totalCnt, List<SuperPushProto.Leg> legList) {
            // Uses the page number reported with the result, which shadows the field: page 1
            // replaces the items, and any later page appends.
            totalCount = totalCnt;
            if (pageNumber == 1) {
                adapter.replaceAllItems(legList);
            } else {
                adapter.addAllItems(legList);
            }

        }

        @Override
        public void onFinish() {

        }
    };

    public static CjtInComeRecordFragment newInstance() {
        return new CjtInComeRecordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new PagedRecordQuery();
        presenter.setCallback(callback);
        // The adapter is created here with the attach context, before onViewCreated sets it on the
        // list.
        adapter = new CJTInComeInfoListAdapter(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cjtincomelistrecord, null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview = (CommonLinerRecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setAdapter(adapter);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        //加载更多
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout layout) {
                // Each page is taken as ten records. With totalCount 15, load-more from page 1
                // requests page 2 (15 > 10), and from page 2 it stops (15 > 20 is false).
                if (totalCount > pageNumber * 10) {
                    pageNumber++;

                    loadData(LOAD_ACTION);
                    refreshLayout.finishLoadmore(100);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("已经是最后一页了");
                            layout.finishLoadmore(500);
                        }
                    });

                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Page 1 makes onPage replace the old items.
                pageNumber = 1;
                loadData(LOAD_ACTION);//刷新不会加载loading
                refreshLayout.finishRefresh(100);
            }
        });

        // Placed after the listener is set, so the automatic refresh reaches onRefresh and loads
        // page 1.
        refreshLayout.autoRefresh();//自动刷新
    }

    /**
     * loads the current page when {@code what} is {@code LOAD_ACTION}
     */
    @Override
    protected void loadData(int what) {
        // LOAD_ACTION queries the page currently held in pageNumber; other codes are ignored.
        switch (what) {
            case LOAD_ACTION:
                presenter.queryRecords(pageNumber);
                break;
            default:
                break;
        }
    }
}
