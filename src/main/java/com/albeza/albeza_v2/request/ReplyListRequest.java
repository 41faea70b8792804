/*
 * Asks the server for an address without sending any input. doInChannel sends an EmptyMessage to
 * selectAdrees with a 60-second deadline. The Builder takes only a tag and a required callback.
 * onResult reads the district, province and city fields from the Action reply and passes them in
 * that order to the callback's onResult. When no reply, no status or a failed status comes back,
 * it reports a message through onError.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.SurveyOrderInfoApi;
import cn.alrevo.rpc.Protos.EmptyMessage;
import cn.alrevo.rpc.Protos.Action;
import cn.alrevo.rpc.Protos.Toggle;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * Description    :地址列表请求
 */
public final class ReplyListRequest {
    private Object tag;
    private ReplyListRequest.ListCallback callback;

    private ReplyListRequest(ReplyListRequest.Builder builder) {
        this.tag = builder.tag;
        callback = builder.callback;
    }

    public static ReplyListRequest.Builder builder() {
        return new ReplyListRequest.Builder();
    }

    public static class Builder {

        private Object tag;
        private ReplyListRequest.ListCallback callback;

        public ReplyListRequest.Builder tag(Object val) {
            tag = val;
            return this;
        }

        public ReplyListRequest.Builder callback(@NonNull ReplyListRequest.ListCallback val) {
            callback = val;
            return this;
        }

        public ReplyListRequest build() {
            return new ReplyListRequest(this);
        }

    }

    public interface ListCallback {
        /**
         * The second argument receives the reply's province field and the third its city field.
         */
        void onResult(Object tag, String district, String province, String provinceCode);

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
                EmptyMessage req = new EmptyMessage();
                return stub.selectAdrees(req);
            }

            @Override
            public void onResult(Object result, int flag) {
                if (result == null) {
                    callback.onError(tag, "暂无数据，请稍后重试");
                } else {
                    Action response = (Action) result;
                    Toggle status = response.status;
                    // A reply with no status is handled like no reply, so status.success below is
                    // read only on a non-null status.
                    if (status == null) {
                        callback.onError(tag, "暂无数据，请稍后重试");
                    } else if (!status.success) {
                        callback.onError(tag, status.message);
                    } else {
                        // The local names differ from the fields read: code holds province and
                        // name holds city.
                        String district = response.district;
                        String code = response.province;
                        String name = response.city;
                        callback.onResult(tag, district, code, name);
                    }
                }
            }
        });
    }
}
