/*
 * Loads one page of share records for the stored agent and reports them, wrapping each request in
 * onStart and onFinish notifications. queryRecords needs a callback and a non-zero page. It calls
 * onStart synchronously, then gives GrpcTaskRunner a ChannelCallback along with SERVICE_CODE,
 * where the other queries pass 0. doInChannel sends a Badge request with a 30 second deadline.
 * onResult calls onFinish first, then exactly one of onError or onPage, and treats a total of zero
 * as an error.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.proto.message.SuperPushProto;
import cn.alrevo.rpc.SuperPushServiceGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Function : 分页查询推荐记录
 */
public class PagedRecordQuery {

    public static final int PAGE_SIZE = 10;
    private static final int SERVICE_CODE = 969;
    private PagedRecordCallback callback;
    /**
     * Holds the limit value from the most recent successful reply.
     */
    private int total;

    public PagedRecordQuery() {
    }

    public void queryRecords(final int page) {
        if (callback == null)
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        if (page == 0) {
            throw new RuntimeException("currPage is not zero.");
        }
        // onStart fires only after both checks pass, and before the request is handed to
        // GrpcTaskRunner.
        callback.onStart();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, SERVICE_CODE,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int i) {
                        SuperPushServiceGrpc.SuperPushServiceBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        cn.alrevo.rpc.proto.message.SuperPushProto.Badge request = new cn.alrevo.rpc.proto.message.SuperPushProto.Badge();
                        // Field mapping: page goes to count, PAGE_SIZE to rank, and the agent
                        // number to label.
                        request.count = page;
                        request.rank = PAGE_SIZE;
                        request.label = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.getSuperPushShareRecord(request);
                    }

                    @Override
                    public void onResult(Object o, int i) {
                        // Each onResult call begins with onFinish, whether the reply is null,
                        // failed or successful.
                        callback.onFinish();
                        if (o == null) {
                            callback.onError("查询失败,请稍后重试!");
                        } else {
                            cn.alrevo.rpc.proto.message.SuperPushProto.Journey response = (cn.alrevo.rpc.proto.message.SuperPushProto.Journey) o;
                            if (!response.header.success) {
                                // 出错
                                callback.onError(response.header.message);
                            } else {
                                total = response.limit;
                                // Zero records are reported through onError with a fixed message
                                // rather than as an empty page. For example, limit 0 never reaches
                                // onPage.
                                if (total == 0){
                                    callback.onError("暂时没有相关记录,请稍后重试!");
                                }else {
                                    cn.alrevo.rpc.proto.message.SuperPushProto.Leg[] items = response.legs;
                                    callback.onPage(page, total, Arrays.asList(items));
                                }
                            }
                        }
                    }
                });
    }

    public void setCallback(@NonNull PagedRecordCallback callback) {
        this.callback = callback;
    }

    /**
     * For a query that reaches onResult, the order is onStart, then onFinish, then onPage or
     * onError.
     */
    public interface PagedRecordCallback {
        void onStart();

        void onPage(int page, int total, List<SuperPushProto.Leg> items);

        void onError(String errMsg);

        void onFinish();
    }
}
