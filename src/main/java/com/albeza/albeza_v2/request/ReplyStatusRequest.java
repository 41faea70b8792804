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
 * Description    :提交地址信息请求
 */
public class ReplyStatusRequest {

    private StatusCallback callback;

    public void setCallback(StatusCallback callback) {
        this.callback = callback;
    }

    public interface StatusCallback {
        void onSuccess(String msg);

        void onFailure(String msg);
    }

    /**
     * Throws when no callback is set. The four address parts are copied into differently named
     * Place fields, so the field names on the wire do not match the argument names.
     */
    public void submit(String province, String city, String area, String detail) {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int flag) {
                // Thirty-second deadline, shorter than the sixty seconds used by the other
                // requests here.
                SuperPushServiceBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                Place req = new Place();
                req.title = UserInfo.getUserInfo2SP().getAgentNo();
                req.street = province;
                req.district = city;
                req.label = area;
                req.zone = detail;
                // Fixed value sent with every submit.
                req.town = "1";
                return stub.modifyTerminalApplyRecord(req);
            }

            @Override
            public void onResult(Object result, int flag) {
                // A null result calls neither callback, so the caller gets no signal on failure.
                if (result != null) {
                    CommonProto.AppInfo appInfo = (CommonProto.AppInfo) result;
                    // Note the mapping: success false calls onSuccess and success true calls
                    // onFailure.
                    if (!appInfo.success) {
                        callback.onSuccess(appInfo.message);
                    } else {
                        callback.onFailure(appInfo.message);
                    }
                }
            }
        });
    }
}
