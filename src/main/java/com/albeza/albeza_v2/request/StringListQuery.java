/*
 * Requests the agent services matching a set of ids and a keyword over gRPC and returns their
 * ProfitShare entries. Unlike the other requests in this package, execute does not require a
 * callback: each callback call is guarded, so with no listener set the outcome is dropped. The
 * query values are fixed at construction, and the call uses channel code 1001 with a 30-second
 * deadline.
 */
package com.albeza.albeza_v2.request;

import cn.alrevo.rpc.MerchantSearchServiceGrpc;
import cn.alrevo.rpc.ProfitSettingMessage.ProfitSettingRequest;
import cn.alrevo.rpc.ProfitSettingMessage.ProfitSettingResponse;
import cn.alrevo.rpc.ProfitSettingMessage.ProfitShare;

import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.Constants;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StringListQuery {
    /**
     * Channel code given to connectGrpc and received back as requestCode, which neither callback
     * method reads.
     */
    private final int requestType = 1001;
    private Callback callback;
    private String[] ids;
    private String keyword;

    /**
     * ids and keyword are stored as given and sent unchanged by every execute call.
     */
    public StringListQuery(String[] ids, String keyword) {
        this.ids = ids;
        this.keyword = keyword;
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public void execute() {
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, requestType, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int requestCode) {
                MerchantSearchServiceGrpc.BlockingStub stub = MerchantSearchServiceGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(30L, TimeUnit.SECONDS);
                ProfitSettingRequest request = new ProfitSettingRequest();
                request.ids = ids;
                request.keyword = keyword;
                return stub.getAgentServices(request);
            }

            @Override
            public void onResult(Object result, int requestCode) {
                // A null result is reported to the caller as an error.
                if (result != null) {
                    ProfitSettingResponse response = (ProfitSettingResponse) result;
                    // A false success flag forwards the server's message as the error text.
                    if (!response.success) {
                        if (callback != null) {
                            callback.onError(response.message);
                        }
                    } else {
                        // Fixed-size list view over the returned array.
                        List<ProfitShare> data = Arrays.asList(response.profitShares);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                } else if (callback != null) {
                    callback.onError("暂无数据，请稍后重试");
                }
            }
        });
    }

    public interface Callback {

        void onSuccess(List<ProfitShare> list);

        void onError(String msg);
    }


}
