/*
 * Sends an order number plus the current agent number to updateReplyStatus over gRPC and reports
 * the returned Toggle through a Callback. The Builder gathers tag, order number and callback, and
 * execute requires the callback and uses a 60-second deadline. Both outcomes hand back the tag
 * with a message.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.Protos.KeyValue;
import cn.alrevo.rpc.Protos.Toggle;
import cn.alrevo.rpc.SurveyOrderInfoApi;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.Constants;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public final class AgentQuery {
    private Object tag;
    private Callback callback;
    /**
     * Order number from Builder.setOrderNo, sent as the request key; null if that setter was not
     * called.
     */
    private String code;

    private AgentQuery(Builder builder) {
        this.tag = builder.tag;
        this.callback = builder.callback;
        this.code = builder.code;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void execute() {
        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int channelCode) {
                SurveyOrderInfoApi.BlockingStub stub = SurveyOrderInfoApi.newBlockingStub(channel)
                        .withDeadlineAfter(60L, TimeUnit.SECONDS);
                // The key carries the order number and the value carries the logged-in agent
                // number.
                KeyValue request = new KeyValue();
                request.key = code;
                request.value = UserInfo.getUserInfo2SP().getAgentNo();
                return stub.updateReplyStatus(request);
            }

            // The int parameter named code shadows the code field, so inside this method it means
            // the channel code, not the order number.
            @Override
            public void onResult(Object result, int code) {
                if (result == null) {
                    callback.onError(tag, "系统繁忙，请稍后重试");
                } else {
                    Toggle response = (Toggle) result;
                    if (response == null) {
                        callback.onError(tag, "系统繁忙，请稍后重试");
                    } else if (!response.success) {
                        callback.onError(tag, response.message);
                    } else {
                        // On success the listener receives the server's own message rather than a
                        // fixed text.
                        callback.onSuccess(tag, response.message);
                    }
                }
            }
        });
    }

    public interface Callback {

        void onSuccess(Object tag, String  msg);

        void onError(Object tag, String msg);
    }

    public static class Builder {
        private Object tag;
        private Callback callback;
        private String code;

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setOrderNo(String orderNo) {
            this.code = orderNo;
            return this;
        }

        public Builder setCallback(@NonNull Callback callback) {
            this.callback = callback;
            return this;
        }

        public AgentQuery build() {
            return new AgentQuery(this);
        }
    }
}
