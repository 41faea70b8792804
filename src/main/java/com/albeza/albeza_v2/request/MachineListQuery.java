/*
 * Loads one page of terminal apply records for the stored agent, filtered by a type code, and
 * reports the page with the server's total. setCallback must be called first and page must be
 * non-zero; otherwise queryMachines throws before any request is made. doInChannel fills a Note
 * request with the page number, PAGE_SIZE, the agent number and the type code, under a 30 second
 * deadline. onResult turns the Route reply into onPage or onError and stores the total in a field
 * as it goes.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.SuperPushServiceGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MachineListQuery {

    /**
     * Page size, sent as the request's level on every call.
     */
    public static final int  PAGE_SIZE = 10;
    private MachineListCallback callback;
    /**
     * Overwritten by each successful reply, and also passed straight to onPage.
     */
    private int total;

    public void setCallback(@NonNull MachineListCallback callback) {
        this.callback = callback;
    }


    /**
     * queryKey is limited by the TypeCodes.TypeCode annotation and sent unchanged as the request
     * body.
     */
    public void queryMachines(final int page, @TypeCodes.TypeCode final String queryKey){
        if (callback == null)
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        // Only page 0 is rejected; negative pages pass this check and are sent as they are.
        if (page == 0){
            throw new RuntimeException("currPage is not zero.");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int i) {
                        SuperPushServiceGrpc.SuperPushServiceBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        cn.alrevo.rpc.proto.message.SuperPushProto.Note request = new cn.alrevo.rpc.proto.message.SuperPushProto.Note();
                        // Field mapping: page goes to weight, PAGE_SIZE to level, the agent number
                        // to author, and queryKey to body.
                        request.weight = page;
                        request.level = PAGE_SIZE;
                        request.author = UserInfo.getUserInfo2SP().getAgentNo();
                        request.body = queryKey;
                        return stub.getTerminalApplyRecord(request);
                    }

                    @Override
                    public void onResult(Object o, int i) {
                        if (o == null){
                            callback.onError("机具查询失败,请稍后重试!");
                        }else{
                            cn.alrevo.rpc.proto.message.SuperPushProto.Route response = (cn.alrevo.rpc.proto.message.SuperPushProto.Route) o;
                            if (!response.header.success){
                                // 出错
                                callback.onError(response.header.message);
                            }else {

                                // The reply's priority value is what onPage receives as total.
                                total = response.priority;
                                cn.alrevo.rpc.proto.message.SuperPushProto.Segment[] items = response.segments;
                                callback.onPage(page, total, Arrays.asList(items));
                            }
                        }
                    }
                });
    }

    /**
     * onPage gets the page number that was requested, not one read from the reply.
     */
    public interface  MachineListCallback{
        void onPage(int page,int total,List<cn.alrevo.rpc.proto.message.SuperPushProto.Segment> items);
        void onError(String errMsg);
    }
}
