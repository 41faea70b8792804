/*
 * Fetches the list of machine activity types from TerminalApi.getAllActivityInfo and delivers it
 * as a List of ServiceItem. setCallback must be called before queryActivityTypes, which throws
 * otherwise. doInChannel sends a QueryHistoryItem whose three fields are all empty strings, under
 * a 30 second deadline. onResult maps the ActivityInfoResponse to onError or onSuccess.
 */
package com.albeza.albeza_v2.request;

import cn.alrevo.rpc.TerminalProto;
import cn.alrevo.rpc.TerminalApi;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MachineActivityTypeQuery {

    /**
     * Must be non-null before queryActivityTypes; it is read in onResult.
     */
    private ActivityTypeCallback callback;

    public void setCallback(ActivityTypeCallback callback) {
        this.callback = callback;
    }

    public void queryActivityTypes(){
        if (callback == null)
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int i) {
                        TerminalApi.BlockingStub stub = TerminalApi.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        TerminalProto.QueryHistoryItem request = new TerminalProto.QueryHistoryItem();
                        // All three fields are set to empty strings, so every call sends the same
                        // request.
                        request.requestType = "";
                        request.keyword = "";
                        request.ids = "";
                        return stub.getAllActivityInfo(request);
                    }

                    @Override
                    public void onResult(Object o, int i) {
                        if (o == null){
                            // A null reply gets this fixed message, separate from the server's own
                            // message.
                            callback.onError("机具活动类型获取失败，请稍后重试！");
                        }else {
                            TerminalProto.ActivityInfoResponse response = (TerminalProto.ActivityInfoResponse) o;
                            // Failure here is the string "false" in header.status, not a boolean
                            // flag. Any other status, null included, counts as success.
                            if ("false".equals(response.header.status)){
                                callback.onError(response.header.msg);
                            }else {
                                TerminalProto.ServiceItem[] items = response.items;
                                // Arrays.asList wraps the array in a fixed-size list backed by it,
                                // so callers cannot add or remove items.
                                callback.onSuccess(Arrays.asList(items));
                            }
                        }
                    }
                });
    }

    /**
     * Each onResult call leads to exactly one of these methods.
     */
    public interface  ActivityTypeCallback{
        void onSuccess(List<TerminalProto.ServiceItem> activityTypes);
        void onError(String errMsg);
    }
}
