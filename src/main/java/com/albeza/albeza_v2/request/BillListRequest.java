/*
 * Builds and sends one gRPC request that fetches the list of bill entries for a single order id. A
 * caller sets an optional tag, the order id and a required callback through the Builder, then
 * calls send. send checks the callback, and the anonymous ChannelCallback builds a Text message
 * from orderId and calls selectHappyBack with a 60-second deadline. onResult turns the Group reply
 * into either onList or onError. It passes the tag back unchanged so the caller can tell which
 * request answered.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.AddAgentServiceGrpc;
import cn.alrevo.rpc.Messages;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 作用：账单详情列表请求
 */

public final class BillListRequest {
    /**
     * Opaque value handed back with every callback so callers can match replies to requests; it
     * may be null.
     */
    private Object tag;
    private BillCallback callback;
    private String orderId;

    private BillListRequest() { }

    private BillListRequest(Object tag, String orderId, BillCallback callback) {
        this.tag = tag;
        this.orderId = orderId;
        this.callback = callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Object tag;
        private String orderId;
        private BillCallback callback;

        public Builder tag(Object val) {
            tag = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder callback(@NonNull BillCallback val) {
            callback = val;
            return this;
        }

        public BillListRequest build() {
            return new BillListRequest(tag, orderId, callback);
        }

    }

    /**
     * One of these two methods receives the outcome of send. onError's flag is false both when no
     * reply came back and when the reply's enabled flag is false, so it does not tell those two
     * cases apart.
     */
    public interface BillCallback {
        void onList(Object tag,List<Messages.Info> list);

        void onError(Object tag,boolean isDealSuccess);
    }

    public void send(){
        // Checked before connecting, so a missing callback throws right away in the caller's
        // thread instead of failing later inside onResult.
        if (callback == null){
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int flag) {
                return queryBills(channel,flag);
            }

            // Builds the request from the orderId field of the enclosing request; the Group it
            // returns is what onResult later casts back.
            public Messages.Group queryBills(ManagedChannel channel, int flag){
                AddAgentServiceGrpc.AddAgentServiceBlockingStub stub = AddAgentServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                Messages.Text req = new Messages.Text();
                req.value = orderId;
                return stub.selectHappyBack(req);
            }

            @Override
            public void onResult(Object result, int flag) {
                // A missing reply ends in onError with false, the same flag a disabled reply
                // produces.
                if (result == null){
                    callback.onError(tag,false);
                }else {
                    Messages.Group group = (Messages.Group) result;
                    boolean isDealSuccess = group.enabled;
                    if (!isDealSuccess){
                        callback.onError(tag, isDealSuccess);
                    }else {
                        // Arrays.asList wraps group.infos without copying, so the list is
                        // fixed-size and backed by the reply's own array.
                        List<Messages.Info> list = Arrays.asList(group.infos);
                        callback.onList(tag, list);
                    }
                }
            }
        });
    }
}
