/*
 * Reads two boolean switch states for the stored agent through getSuperPushShareStatus.
 * querySwitchStatus throws unless setCallback was called first. doInChannel sends a Title request
 * with the agent number under a 30 second deadline. onResult casts the reply to an Option and
 * reports its two flags. A null reply leads to no callback, so neither status method is called.
 */
package com.albeza.albeza_v2.request;

import cn.alrevo.rpc.OptionMessages;
import cn.alrevo.rpc.SuperPushServiceGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * Function : 开关状态查询
 */
public class SwitchStatusQuery {

    /**
     * Must be set before querySwitchStatus; it is read again in onResult.
     */
    private SwitchStatusCallback callback;

    public void setCallback(SwitchStatusCallback callback) {
        this.callback = callback;
    }

    public void querySwitchStatus(){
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
                        return stub.getSuperPushShareStatus(request);
                    }

                    @Override
                    public void onResult(Object o, int i) {
                        // There is no success check on the reply; any non-null Option is reported.
                        if (o != null){
                            OptionMessages.Option option = (OptionMessages.Option) o;
                            // The success field feeds the first switch and selected the second.
                            callback.onFirstStatus(option.success);
                            callback.onSecondStatus(option.selected);
                        }
                    }
                });
    }

    /**
     * For each non-null reply, onFirstStatus is called before onSecondStatus, and both are always
     * called.
     */
    public interface SwitchStatusCallback{
        void onFirstStatus(boolean first);
        void onSecondStatus(boolean second);
    }
}
