/*
 * Loads one page of withdrawal records for the logged-in agent. After setCallback, each load call
 * first signals onStart. It then sends an Event with the agent number, the page and a page size of
 * 10 to getActivitySubsidiesDetail with a 20-second deadline. In onResult it signals onFinish
 * before reporting the outcome. A non-zero dayCount leads to onRecords with the page, the total
 * and the Address list; a zero count, a failed header or no reply leads to onError with a message.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.ActivityCenterGrpc;
import cn.alrevo.rpc.ActivityCenterGrpc.ActivityCenterBlockingStub;
import cn.alrevo.rpc.proto.message.SuperPushProto.Address;
import cn.alrevo.rpc.proto.message.SuperPushProto.Event;
import cn.alrevo.rpc.proto.message.SuperPushProto.Itinerary;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description    :  提现记录查询请求  <br>
 */
public class WithdrawRecordRequest {
    /**
     * Public so callers can use the same page size of 10 to work out how many pages a total
     * covers.
     */
    public static final int pageSize = 10;
    private static final int initialPage = 1;

    private RecordCallback callback;

    /**
     * Holds the dayCount from the latest successful reply; each success overwrites it, and errors
     * leave it as it was.
     */
    private int total;

    public void setCallback(@NonNull RecordCallback callback) {
        this.callback = callback;
    }

    public interface RecordCallback {
        void onStart();

        void onError(String msg);

        void onRecords(int currentPage, int total, List<Address> addresses);

        void onFinish();
    }

    public void load(final int page) {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        // Only 0 is rejected here; any other value is sent as given.
        if (page == 0) {
            throw new RuntimeException("currPage is not zero.");
        }
        // onStart fires before the request is handed to the runner; onFinish is called first in
        // onResult, ahead of onError or onRecords.
        callback.onStart();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 1, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int flag) {
                ActivityCenterBlockingStub stub = ActivityCenterGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
                Event request = new Event();
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                request.page = page;
                request.pageSize = pageSize;
                return stub.getActivitySubsidiesDetail(request);
            }

            @Override
            public void onResult(Object result, int flag) {
                callback.onFinish();
                if (result == null) {
                    callback.onError("查询账户记录失败");
                } else {
                    Itinerary response = (Itinerary) result;
                    if (!response.header.success) {
                        callback.onError(response.header.message);
                    } else {
                        // Only a count of exactly 0 is treated as no records.
                        total = response.dayCount;
                        if (total == 0) {
                            callback.onError("暂时没有相关提现记录,请稍后重试.");
                        } else {
                            Address[] addresses = response.addresses;
                            // page is echoed back so the caller knows which load this list
                            // answers; Arrays.asList wraps the reply's array without copying.
                            callback.onRecords(page, total, Arrays.asList(addresses));
                        }
                    }
                }
            }
        });
    }
}
