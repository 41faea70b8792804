/*
 * Loads one page of the reply records kept for an order key. The Builder collects a tag, the order
 * key, a page number and a required callback. send builds a Span from those values and a fixed
 * page size of 10, then calls selectReplyRecord with a 60-second deadline. onResult passes the
 * page's Detail items and the total count from the ItemList reply to onList. On no reply, a failed
 * status, a zero total or an empty page, it calls onError instead.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.SurveyOrderInfoApi;
import cn.alrevo.rpc.Protos.Detail;
import cn.alrevo.rpc.Protos.Span;
import cn.alrevo.rpc.Protos.ItemList;
import cn.alrevo.rpc.Protos.Toggle;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 作用：回复信息记录
 */

public final class PagedReplyRequest {
    /**
     * Fixed at 10 per page; with a count of 25, pages 1 to 3 cover all records.
     */
    private final int pageSize = 10;
    private Object tag;
    private String orderKey;

    /**
     * Sent unchanged with no range check; it is 0 when the builder's pageNo setter is never
     * called.
     */
    private int pageNo;

    private PagedCallback callback;

    private PagedReplyRequest(PagedReplyRequest.Builder builder) {
        this.tag = builder.tag;
        callback = builder.callback;
        orderKey = builder.orderKey;
        pageNo = builder.pageNo;
    }

    public static PagedReplyRequest.Builder builder() {
        return new PagedReplyRequest.Builder();
    }

    public static class Builder {

        private Object tag;
        private PagedReplyRequest.PagedCallback callback;
        private int pageNo;
        private String orderKey;

        public PagedReplyRequest.Builder pageNo(int val) {
            pageNo = val;
            return this;
        }

        public PagedReplyRequest.Builder tag(Object val) {
            tag = val;
            return this;
        }

        public PagedReplyRequest.Builder orderKey(String val) {
            orderKey = val;
            return this;
        }

        public PagedReplyRequest.Builder callback(@NonNull PagedReplyRequest.PagedCallback val) {
            callback = val;
            return this;
        }

        public PagedReplyRequest build() {
            return new PagedReplyRequest(this);
        }

    }

    public interface PagedCallback {
        /**
         * count is the server's total number of records and can be larger than the size of list.
         */
        void onList(Object tag, List<Detail> list, int count);

        void onError(Object tag, String msg);
    }

    public void send() {
        if (callback == null) {
            throw new IllegalStateException(
                    "===ResultCallBack is null,you can must implement.===");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int flag) {
                SurveyOrderInfoApi.BlockingStub stub = SurveyOrderInfoApi.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                //协议对象
                Span req = new Span();
                req.orderKey = orderKey;
                req.pageNo = pageNo;
                req.pageSize = pageSize;
                return stub.selectReplyRecord(req);
            }

            @Override
            public void onResult(Object result, int flag) {
                // A missing reply gets the busy-system message, unlike the no-data texts used
                // further down.
                if (result == null) {
                    callback.onError(tag, "系统繁忙，请稍后重试");
                } else {
                    ItemList response = (ItemList) result;
                    Toggle status = response.status;
                    if (!status.success) {
                        callback.onError(tag, status.message);
                    } else {
                        int total = response.count;
                        // A total of zero or less stops here with the plain no-data message.
                        if (total <= 0) {
                            callback.onError(tag, "暂无数据");
                        } else {
                            //列表数据
                            List<Detail> mList = Arrays.asList(response.items);
                            // A positive total with no items on this page gets the retry message,
                            // so its text differs from the zero-total case above.
                            if (mList == null || mList.isEmpty()) {
                                callback.onError(tag, "暂无数据，请稍后重试");
                            } else {
                                // The total count goes out with the page so callers can decide
                                // whether more pages remain.
                                callback.onList(tag, mList, total);
                            }

                        }
                    }
                }
            }
        });
    }
}
