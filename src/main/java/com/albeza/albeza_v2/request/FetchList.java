/*
 * Looks up the options for one system key over gRPC and delivers them as a List of Option. The
 * Builder collects tag, key and callback. execute sends a Note whose text is the key to
 * selectBySysKey with a 60-second deadline. onResult checks in turn for a null result, a missing
 * header, a failed header and an empty option array before calling onSuccess.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.Protos;
import cn.alrevo.rpc.Protos.Note;
import cn.alrevo.rpc.Protos.Option;
import cn.alrevo.rpc.Protos.Selection;
import cn.alrevo.rpc.SurveyOrderInfoApi;

import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.Constants;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FetchList {
    private Object tag;
    private Callback callback;
    /**
     * System key from setKey, whose parameter carries the OrderCodes.CodeType annotation.
     */
    private String key;

    private FetchList(Builder builder) {
        this.tag = builder.tag;
        this.callback = builder.callback;
        this.key = builder.key;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public interface Callback {

        void onSuccess(Object tag, List<Option> result);

        void onError(Object tag, String msg);
    }

    public void execute() {
        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int channelCode) {
                SurveyOrderInfoApi.BlockingStub stub = SurveyOrderInfoApi.newBlockingStub(channel).withDeadlineAfter(60L, TimeUnit.SECONDS);
                Note params = new Note();
                params.text = key;
                return stub.selectBySysKey(params);
            }

            @Override
            public void onResult(Object result, int code) {
                if (result == null) {
                    callback.onError(tag, "暂无数据，请稍后重试");
                } else {
                    Selection response = (Selection) result;
                    // A missing header is reported with the same message as a null result.
                    Protos.Toggle header = response.header;
                    if (header == null) {
                        callback.onError(tag, "暂无数据，请稍后重试");
                    } else if (!header.success) {
                        callback.onError(tag, header.message);
                    } else {
                        // Arrays.asList wraps the response array without copying, giving a
                        // fixed-size list.
                        List<Option> options = Arrays.asList(response.options);
                        if (options == null || options.isEmpty()) {
                            // An empty option array is reported as an error, so onSuccess always
                            // receives at least one option.
                            callback.onError(tag, "系统繁忙，请稍后重试");
                        } else {
                            callback.onSuccess(tag, options);
                        }
                    }
                }
            }
        });
    }

    public static class Builder {
        private Object tag;
        private Callback callback;
        private String key;

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setKey(@OrderCodes.CodeType String sysKey) {
            this.key = sysKey;
            return this;
        }

        public Builder setCallback(@NonNull Callback callback) {
            this.callback = callback;
            return this;
        }

        public FetchList build() {
            return new FetchList(this);
        }
    }
}
