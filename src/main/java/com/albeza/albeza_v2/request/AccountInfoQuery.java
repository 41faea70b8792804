/*
 * Queries the current agent's account balance over gRPC for one account type and reports the
 * outcome through a Callback that must be set before execute. execute fires onStart, then gives
 * GrpcTaskRunner a ChannelCallback. Its doInChannel builds the AccountRequest and calls
 * getOutAccountBalance with a 20-second deadline. Its onResult turns the result object into
 * onFinish followed by either onError or onSuccess.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.OutAccountApiProto;
import cn.alrevo.rpc.OutAccountApiProto.AccountResponse;
import cn.alrevo.rpc.OutAccountApiServiceGrpc;
import cn.alrevo.rpc.OutAccountApiServiceGrpc.OutAccountApiBlockingStub;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.DatePickerUtil;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.v2_library.util.Logger;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

// 查询账户信息
public class AccountInfoQuery {

    /**
     * Required listener; execute throws a RuntimeException while it is still null, so setCallback
     * must be called first.
     */
    private Callback callback;

    /**
     * Channel code passed to connectGrpc for this query, where the other requests in this package
     * pass 0 or their own values.
     */
    private static final int ACCOUNT_TYPE = 1;

    public void setCallback(@NonNull Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onStart();

        /**
         * scanType is the same value given to execute, handed back so one listener can tell which
         * account type a response belongs to.
         */
        void onSuccess(AccountResponse result, @ServiceCodes.ServiceType String scanType);

        void onError(String msg);

        void onFinish();
    }

    public void execute(@ServiceCodes.ServiceType String scanType) {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        callback.onStart();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, ACCOUNT_TYPE, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int channelCode) {
                OutAccountApiBlockingStub stub = OutAccountApiServiceGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(20L, TimeUnit.SECONDS);

                OutAccountApiProto.AccountRequest request = new OutAccountApiProto.AccountRequest();
                request.type = "A";
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                request.productCode = "000001";
                request.accountType = scanType;
                request.queryMode = "1";
                // Start and end dates are both the current date, so the query covers a single day.
                request.startDate = DatePickerUtil.getCurrentDate();
                request.endDate = DatePickerUtil.getCurrentDate();
                request.sortType = "2";

                return stub.getOutAccountBalance(request);
            }

            @Override
            public void onResult(Object result, int channelCode) {
                // onFinish runs before onError or onSuccess in every branch, so each listener sees
                // it exactly once per onResult.
                callback.onFinish();
                if (result == null) {
                    callback.onError("查询账户信息失败");
                } else {
                    AccountResponse response = (AccountResponse) result;
                    Logger.debug("result = " + response);
                    // Only the exact string "false" counts as a server-side failure; any other
                    // value, including null, goes to onSuccess.
                    if ("false".equals(response.result)) {
                        callback.onError(response.message);
                    } else {
                        OutAccountApiProto.AccountItem[] accountData = response.items;
                        if (callback != null) {
                            callback.onSuccess(response, scanType);
                        }
                    }
                }
            }
        });
    }
}
