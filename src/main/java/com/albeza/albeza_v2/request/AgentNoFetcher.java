/*
 * Sends the stored agent number to countTerminalApplyRecord and hands the reply's message string
 * to a callback. setCallback must come first, since queryAgentNo throws when no callback is set.
 * The blocking call runs with a 30 second deadline inside GrpcTaskRunner's doInChannel, and
 * onResult casts the returned object to an Option. A null result produces no callback at all, so
 * the interface has no error path.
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
 * Function : 代理商编号查询
 */
public class AgentNoFetcher {

    /**
     * Must be set through setCallback before queryAgentNo; it is read again later inside onResult.
     */
    private AgentNoCallback callback;

    public void setCallback(AgentNoCallback callback) {
        this.callback = callback;
    }

    public void queryAgentNo() {
        if (callback == null)
            throw new RuntimeException("ResultCallBack is null,you can must implement.");

        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int i) {
                        SuperPushServiceGrpc.SuperPushServiceBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        cn.alrevo.rpc.proto.message.SuperPushProto.Title request = new cn.alrevo.rpc.proto.message.SuperPushProto.Title();
                        // The request's only field is the agent number, read from UserInfo when
                        // doInChannel runs.
                        request.text = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.countTerminalApplyRecord(request);

                    }

                    @Override
                    public void onResult(Object result, int i) {
                        // The reply has no success check here, so any non-null Option is passed
                        // on.
                        if (result != null) {
                            OptionMessages.Option option = (OptionMessages.Option) result;
                            // Only the option's message reaches the callback; the other fields of
                            // the reply are ignored.
                            callback.onAgentNo(option.message);
                        }
                    }
                });
    }

    /**
     * onAgentNo is called at most once per query, and never for a null reply.
     */
    public interface AgentNoCallback {
        void onAgentNo(String agentNo);
    }
}
