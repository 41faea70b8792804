/*
 * Fetches an activity subsidies balance for the stored agent over gRPC and passes it to a callback
 * supplied by the caller. setCallback must be called before queryAccountInfo, which throws
 * otherwise. queryAccountInfo gives GrpcTaskRunner a ChannelCallback. Its doInChannel builds a
 * Header request from the agent number plus fixed field values and makes a blocking call with a 20
 * second deadline. Its onResult turns the returned Booking into either onSuccess with the
 * reference string or onError.
 */
package com.albeza.albeza_v2.request;

import cn.alrevo.rpc.ActivityCenterGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class AccountInfoQuery2 {

    /**
     * Set by setCallback and read inside onResult. It must be non-null by the time
     * queryAccountInfo runs.
     */
    private AccountInfoCallback callback;

    public void setCallback(AccountInfoCallback callback) {
        this.callback = callback;
    }

    public void queryAccountInfo() {
        if (callback == null)
            throw new RuntimeException("ResultCallBack is null,you can must implement.");

        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int i) {
                        // The deadline counts from when the stub is made, so the call fails if no
                        // reply arrives within 20 seconds. The other queries here allow 30.
                        ActivityCenterGrpc.ActivityCenterBlockingStub stub = ActivityCenterGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(20, TimeUnit.SECONDS);
                        cn.alrevo.rpc.proto.message.SuperPushProto.Header request = new cn.alrevo.rpc.proto.message.SuperPushProto.Header();
                        request.target = UserInfo.getUserInfo2SP().getAgentNo();
                        // These fixed values are sent unchanged on every call; only target varies,
                        // and it takes the agent number read when doInChannel runs.
                        request.kind = "000001";
                        request.source = "A";
                        request.locale = "1";
                        request.region = "224106";
                        return stub.getActivitySubsidiesBalance(request);
                    }

                    @Override
                    public void onResult(Object o, int i) {
                        // A null result is reported with a fixed message. A reply whose header
                        // success is false passes the server's own message instead.
                        if (o == null) {
                            callback.onError("获取失败，请稍后重试！");
                        } else {
                            cn.alrevo.rpc.proto.message.SuperPushProto.Booking response = (cn.alrevo.rpc.proto.message.SuperPushProto.Booking) o;
                            if (!response.header.success) {
                                callback.onError(response.header.message);
                            } else {
                                String amount = response.reference;
                                callback.onSuccess(amount);
                            }
                        }
                    }
                });
    }

    /**
     * Each onResult call leads to exactly one of these two methods.
     */
    public interface AccountInfoCallback {
        void onSuccess(String amount);
        void onError(String errMsg);
    }
}
