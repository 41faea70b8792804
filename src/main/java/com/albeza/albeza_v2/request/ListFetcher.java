/*
 * Fetches the merchant search types over gRPC by sending an empty Name request with a 30-second
 * deadline, and reports the returned attachments through a Callback that must be set before
 * execute. A null result or an empty attachment list goes to onError; any other list goes to
 * onSuccess.
 */
package com.albeza.albeza_v2.request;

import cn.alrevo.rpc.CommonMessages.Name;
import cn.alrevo.rpc.Messages3.Attachment;
import cn.alrevo.rpc.Messages3.Bundle2;
import cn.alrevo.rpc.MerchantSuperSearchServiceGrpc;
import cn.alrevo.rpc.MerchantSuperSearchServiceGrpc.MerchantSearchBlockingStub;

import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.Constants;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ListFetcher {

    /**
     * Must be set with setCallback before execute, which otherwise throws a RuntimeException.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void execute() {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int channelCode) {
                MerchantSearchBlockingStub reqStub = MerchantSuperSearchServiceGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(30L, TimeUnit.SECONDS);
                // No fields are set, so the call sends an empty request.
                Name request = new Name();
                return reqStub.getMerchantSearchType(request);
            }

            @Override
            public void onResult(Object result, int channelCode) {
                if (result == null) {
                    callback.onError("获取失败，请稍后重试！");
                } else {
                    // Arrays.asList gives a fixed-size view over the response array rather than a
                    // copy.
                    List<Attachment> type = Arrays.asList(((Bundle2) result).attachments);
                    if (!type.isEmpty()) {
                        callback.onSuccess(type);
                    } else {
                        callback.onError("暂无数据，请稍后重试！");
                    }
                }
            }
        });
    }

    public interface Callback {
        void onError(String msg);

        void onSuccess(List<Attachment> list);
    }
}
