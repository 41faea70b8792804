/*
 * Fetches profit-sharing statistics for the stored agent through getSuperPushShareCount and
 * returns two strings to a callback. queryProfitStats throws unless setCallback was called first.
 * doInChannel sends a Title request holding the agent number, with a 30 second deadline. onResult
 * reads the Rider reply, whose status flag sits in profile rather than in header.
 */
package com.albeza.albeza_v2.request;

import cn.alrevo.rpc.SuperPushServiceGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * Function : 分润统计
 */
public class ProfitStatsQuery {

    /**
     * Must be non-null before queryProfitStats; it is read in onResult.
     */
    private ProfitStatsCallback callback;

    public void setCallback(ProfitStatsCallback callback) {
        this.callback = callback;
    }

    public void queryProfitStats(){
        if (callback == null)
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int i) {
                        SuperPushServiceGrpc.SuperPushServiceBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        cn.alrevo.rpc.proto.message.SuperPushProto.Title request = new cn.alrevo.rpc.proto.message.SuperPushProto.Title();
                        request.text = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.getSuperPushShareCount(request);
                    }

                    @Override
                    public void onResult(Object o, int i) {
                        if (o == null){
                            // A null reply gets this fixed message, separate from the
                            // server-message path below.
                            callback.onError("分润统计查询失败,请稍后重试!");
                        }else {
                            cn.alrevo.rpc.proto.message.SuperPushProto.Rider response = (cn.alrevo.rpc.proto.message.SuperPushProto.Rider) o;
                            // profile.success decides the outcome; when it is false,
                            // profile.message goes to onError.
                            if (!response.profile.success){
                                callback.onError(response.profile.message);
                            }else {
                                // name becomes allProfit and email becomes lastProfit, in that
                                // argument order.
                                callback.onSuccess(response.name,response.email);
                            }
                        }
                    }
                });
    }

    /**
     * Both values arrive as the server's strings and are not parsed; each onResult call reaches
     * exactly one method.
     */
    public interface  ProfitStatsCallback{
        void onSuccess(String allProfit,String lastProfit);
        void onError(String errMsg);
    }
}
