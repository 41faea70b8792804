/*
 * Sends an approve or reject decision on a terminal apply record through
 * modifyTerminalApplyRecord. A caller sets a StatusCallback with setCallback and then calls submit
 * with the record's values. doInChannel packs those values and the logged-in agent's number into a
 * Place message and calls the service with a 30-second deadline. onResult reports success or
 * failure with the server's message, or a fixed failure message when no reply comes back.
 */
package com.albeza.albeza_v2.request;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.proto.message.SuperPushProto.Place;
import cn.alrevo.rpc.SuperPushServiceGrpc;
import cn.alrevo.rpc.SuperPushServiceGrpc.SuperPushServiceBlockingStub;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * Description    :机具申请处理请求
 */
public class ReplyStatusRequest {

    /**
     * Must be set before submit. onResult reads this field when the reply is handled, so a
     * callback replaced in between receives that reply.
     */
    private StatusCallback callback;

    public void setCallback(StatusCallback callback) {
        this.callback = callback;
    }

    public interface StatusCallback {
        void onSuccess(String msg);

        void onFailure(String msg);
    }

    /**
     * Throws when no callback is set. The record's values travel in generically named Place fields;
     * handle is "1" to approve and "0" to reject.
     */
    public void submit(String recordId, String content, String merchantNo, String sn, final String handle) {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int flag) {
                SuperPushServiceBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                Place req = new Place();
                // The agent number is read from the stored user info when the request runs.
                req.title = UserInfo.getUserInfo2SP().getAgentNo();
                req.street = recordId;
                req.district = content;
                req.label = merchantNo;
                req.zone = sn;
                req.town = handle;
                return stub.modifyTerminalApplyRecord(req);
            }

            @Override
            public void onResult(Object result, int flag) {
                if (result == null) {
                    // A missing reply gets a fixed retry message instead of server text.
                    callback.onFailure("处理失败,请稍后重试!");
                } else {
                    CommonProto.AppInfo appInfo = (CommonProto.AppInfo) result;
                    // The success flag picks the branch; in both branches the server's message is
                    // passed through unchanged.
                    if (appInfo.success) {
                        callback.onSuccess(appInfo.message);
                    } else {
                        callback.onFailure(appInfo.message);
                    }
                }
            }
        });
    }
}
