/*
 * Fetches the detail of one survey order, together with its reply information, for the logged-in
 * agent. A caller builds it with a tag, an order id and a required callback, then calls send.
 * doInChannel sends a Link carrying the order id and the agent number to selectSurveyOrderDetail
 * with a 60-second deadline. onResult passes the Catalog detail and the Detail reply info from the
 * Bundle2 reply to onDetail. When no reply or a failed status comes back, it reports a message
 * through onError instead.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.SurveyOrderInfoApi;
import cn.alrevo.rpc.Protos.Catalog;
import cn.alrevo.rpc.Protos.Detail;
import cn.alrevo.rpc.Protos.Link;
import cn.alrevo.rpc.Protos.Bundle2;
import cn.alrevo.rpc.Protos.Toggle;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * Description    :订单详情请求
 */
public final class OrderDetailRequest {
    private Object tag;
    private String orderId;

    private DetailCallback callback;

    private OrderDetailRequest(Builder builder) {
        this.tag = builder.tag;
        callback = builder.callback;
        orderId = builder.orderId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Object tag;
        private OrderDetailRequest.DetailCallback callback;
        private String orderId;

        public OrderDetailRequest.Builder tag(Object val) {
            tag = val;
            return this;
        }

        public OrderDetailRequest.Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public OrderDetailRequest.Builder callback(@NonNull OrderDetailRequest.DetailCallback val) {
            callback = val;
            return this;
        }

        public OrderDetailRequest build() {
            return new OrderDetailRequest(this);
        }

    }

    /**
     * detail and replyInfo come straight from the response and are passed on without a null check.
     */
    public interface DetailCallback {
        void onDetail(Object tag, Catalog detail, Detail replyInfo);

        void onError(Object tag, String msg);
    }

    public void send() {
        // Thrown synchronously before any connection is made; build itself never fails on a
        // missing callback.
        if (callback == null) {
            throw new IllegalStateException(
                    "===ResultCallBack is null,you can must implement.===");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int flag) {
                SurveyOrderInfoApi.BlockingStub stub = SurveyOrderInfoApi.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                //协议对象
                Link req = new Link();
                req.orderId = orderId;
                // The agent number is taken from the stored user info at the time the request
                // runs.
                req.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                return stub.selectSurveyOrderDetail(req);
            }

            @Override
            public void onResult(Object result, int flag) {
                // A missing reply gets a fixed no-data message rather than any server text.
                if (result == null) {
                    callback.onError(tag, "暂无数据，请稍后重试");
                } else {
                    Bundle2 response = (Bundle2) result;
                    Toggle status = response.status;
                    if (!status.success) {
                        callback.onError(tag, status.message);
                    } else {
                        // Reached only when status.success is true; both parts of the reply go to
                        // the caller together in one onDetail call.
                        Catalog detail = response.detail;
                        Detail replyInfo = response.replyInfo;

                        callback.onDetail(tag, detail, replyInfo);
                    }
                }
            }
        });
    }
}
