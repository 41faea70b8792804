/*
 * Runs a paged search over survey orders using many filter conditions. The Builder takes a tag, a
 * page number, a SelectBySyskeyInfo holding the filters and a required callback. send copies every
 * filter from that object into a Profile message and adds the page number, the fixed page size of
 * 10 and the agent number. It then calls selectSurveyOrderByConditions with a 60-second deadline.
 * onResult hands back the page's items with the server's total count, and reports no reply, a
 * failed status or an empty result through onError.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.SurveyOrderInfoApi;
import cn.alrevo.rpc.Protos.Contact;
import cn.alrevo.rpc.Protos.Profile;
import cn.alrevo.rpc.Protos.Group;
import cn.alrevo.rpc.Protos.Toggle;

import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description    :条件查询请求
 */
public final class OrderQueryRequest {
    /**
     * Every query asks for 10 rows; with a total count of 23, the results span three pages.
     */
    private final int pageSize = 10;
    private Object tag;
    private SelectBySyskeyInfo queryInfo;

    /**
     * Sent as given with no range check; it is 0 when the builder's pageNo setter is never called.
     */
    private int pageNo;

    private OrderQueryCallback callback;

    private OrderQueryRequest(Builder builder) {
        this.tag = builder.tag;
        callback = builder.callback;
        queryInfo = builder.queryInfo;
        pageNo = builder.pageNo;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Object tag;
        private OrderQueryRequest.OrderQueryCallback callback;
        private SelectBySyskeyInfo queryInfo;
        private int pageNo;

        public OrderQueryRequest.Builder tag(Object val) {
            tag = val;
            return this;
        }

        public OrderQueryRequest.Builder pageNo(int val) {
            pageNo = val;
            return this;
        }

        /**
         * Must be set before send, because doInChannel reads every filter from it without a null
         * check.
         */
        public OrderQueryRequest.Builder queryInfo(@NonNull SelectBySyskeyInfo val) {
            queryInfo = val;
            return this;
        }

        public OrderQueryRequest.Builder callback(@NonNull OrderQueryRequest.OrderQueryCallback val) {
            callback = val;
            return this;
        }

        public OrderQueryRequest build() {
            return new OrderQueryRequest(this);
        }

    }

    public interface OrderQueryCallback {
        /**
         * count is the server's total across all pages, not the size of list; with count 23 a
         * single page still holds at most 10 items.
         */
        void onList(Object tag, List<Contact> list, int count);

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
                Profile req = new Profile();
                // Filters are copied one field at a time, and whatever the getters return for
                // unset filters is passed through unchanged.
                req.agentName = queryInfo.getAgent_name();
                req.acqMerchantNo = queryInfo.getAcq_merchant_no();

                req.orderNo = queryInfo.getOrder_no();
                req.acqReferenceNo = queryInfo.getAcq_reference_no();
                req.transAccountNo = queryInfo.getTrans_account_no();
                req.orderTypeCode = queryInfo.getOrder_type_code();
                req.orderServiceCode = queryInfo.getOrder_service_code();
                //回复状态
                req.replyStatus = queryInfo.getReply_status();
                //处理状态
                req.agentIssueDealStatus = queryInfo.getAgent_issue_deal_status();

                req.flag = queryInfo.getFlag();
                req.payMethod = queryInfo.getPay_method();
                req.transStatus = queryInfo.getTrans_status();


                req.createTimeStart = queryInfo.getCreate_time_start();
                req.createTimeEnd = queryInfo.getCreate_time_end();
                req.replyEndTimeStart = queryInfo.getReply_end_time_start();
                req.replyEndTimeEnd = queryInfo.getReply_end_time_end();

                // The page number comes from the builder and the page size from the fixed field
                // above.
                req.pageNo = pageNo;
                req.pageSize = pageSize;
                req.agentNode = queryInfo.getAgent_node();
                // The agent number is read from the stored user info when the request runs.
                req.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                return stub.selectSurveyOrderByConditions(req);
            }

            @Override
            public void onResult(Object result, int flag) {
                if (result == null) {
                    callback.onError(tag, "暂无数据，请稍后重试");
                } else {
                    Group response = (Group) result;
                    Toggle status = response.status;
                    if (!status.success) {
                        callback.onError(tag, status.message);
                    } else {
                        int total = response.count;
                        // A total of zero or less is reported as no data before the item array is
                        // looked at.
                        if (total <= 0) {
                            callback.onError(tag, "暂无数据");
                        } else {
                            //列表数据
                            List<Contact> mList = Arrays.asList(response.items);
                            // A positive total with no items on this page is also reported as no
                            // data.
                            if (mList == null || mList.isEmpty()) {
                                callback.onError(tag, "暂无数据");
                            } else {
                                // total is passed alongside the page so the caller can work out
                                // how many pages exist.
                                callback.onList(tag, mList, total);
                            }

                        }
                    }
                }
            }
        });
    }
}
