/*
 * Loads one page of records through getInvPriMerInfoRecord for the stored agent and reports the
 * page, the server's total and the Stop items. setCallback must come before queryPage, and page 0
 * is rejected with an exception. doInChannel sends a Tag request carrying the page, PAGE_SIZE and
 * the agent number, with a 30 second deadline. onResult turns the Trip reply into onPage or
 * onError and keeps the total in a field.
 */
package com.albeza.albeza_v2.request;

import cn.alrevo.rpc.SuperPushServiceGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PagedListQuery {

    /**
     * Page size, sent as the request's rank on each call.
     */
    public static final int  PAGE_SIZE = 10;
    private PagedListCallback callback;
    /**
     * Holds the total from the most recent successful reply.
     */
    private int total;

    public void setCallback(PagedListCallback callback) {
        this.callback = callback;
    }

    public void queryPage(final int page){
        if (callback == null)
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        // Only zero is rejected here; negative pages are sent as they are.
        if (page == 0){
            throw new RuntimeException("currPage is not zero.");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int i) {
                        SuperPushServiceGrpc.SuperPushServiceBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        cn.alrevo.rpc.proto.message.SuperPushProto.Tag request = new cn.alrevo.rpc.proto.message.SuperPushProto.Tag();
                        // Field mapping: page goes to priority, PAGE_SIZE to rank, and the agent
                        // number to text.
                        request.priority = page;
                        request.rank = PAGE_SIZE;
                        request.text = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.getInvPriMerInfoRecord(request);
                    }

                    @Override
                    public void onResult(Object o, int i) {
                        if (o == null){
                            callback.onError("查询失败,请稍后重试!");
                        }else{
                            cn.alrevo.rpc.proto.message.SuperPushProto.Trip response = (cn.alrevo.rpc.proto.message.SuperPushProto.Trip) o;
                            if (!response.header.success){
                                // 出错
                                callback.onError(response.header.message);
                            }else {

                                // The reply's status value is used as the total. For example, a
                                // reply with status 37 yields onPage(page, 37, items).
                                total = response.status;
                                cn.alrevo.rpc.proto.message.SuperPushProto.Stop[] items = response.stops;
                                // The page echoed back is the one requested, not one read from the
                                // reply.
                                callback.onPage(page, total, Arrays.asList(items));
                            }
                        }
                    }
                });
    }

    /**
     * onError covers both a null reply and a reply whose header success is false.
     */
    public interface PagedListCallback {
        void onPage(int page,int total,List<cn.alrevo.rpc.proto.message.SuperPushProto.Stop> items);
        void onError(String errMsg);
    }
}
