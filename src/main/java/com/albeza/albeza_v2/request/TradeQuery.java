/*
 * Fetches the trade count and total amount for a set of filter criteria over gRPC. The Builder
 * sets a type and a TradeQueryCri, and execute passes the type to connectGrpc as the channel code.
 * buildRequest copies the criteria into a Detail and records the channel code that doInChannel
 * receives. The token and cursor of the result are given unit suffixes for onSuccess, and the
 * callback is passed to execute rather than stored.
 */
package com.albeza.albeza_v2.request;

import android.text.TextUtils;

import cn.alrevo.rpc.ProtoMessages.Batch;
import cn.alrevo.rpc.ProtoMessages.Detail;
import cn.alrevo.rpc.TransApiGrpc;

import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.Constants;

import io.grpc.ManagedChannel;

public final class TradeQuery {
    /**
     * Channel code handed to connectGrpc; it is 0 if setType is never called.
     */
    private int type;
    private TradeQueryCri query;

    private TradeQuery(int type, TradeQueryCri query) {
        this.type = type;
        this.query = query;
    }

    public interface Callback {

        void onSuccess(String trades, String money);

        void onError(String msg);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void execute(Callback callback) {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, type, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int channelCode) {
                // channelCode is the value doInChannel receives, and buildRequest writes it into
                // the request's extra field.
                Detail request = buildRequest(channelCode);
                request.rank = 1;
                return TransApiGrpc.newBlockingStub(channel).queryTransAggregate(request);
            }

            @Override
            public void onResult(Object result, int code) {
                if (result == null) {
                    callback.onError("查询失败");
                } else {
                    Batch response = (Batch) result;
                    if (!response.header.success) {
                        callback.onError(response.header.message);
                    } else {
                        // Count and amount are passed on as returned, with unit suffixes added: a
                        // token of 12 and a cursor of 350.00 become 12笔 and 350.00元.
                        String trades = response.token + "笔";
                        String money = response.cursor + "元";
                        callback.onSuccess(trades, money);
                    }
                }
            }
        });
    }

    /**
     * Copies the criteria field by field into the request; query must be set before execute,
     * because a null query throws NullPointerException on the first getter.
     */
    private Detail buildRequest(int channelCode) {
        Detail reqData = new Detail();
        reqData.id = query.getAgentNode();
        reqData.status = query.getAgentName();
        reqData.type = query.getTradeStartTime();
        reqData.title = query.getTradeEndTime();
        reqData.summary = query.getTradeMinMoney();
        reqData.author = query.getTradeMaxMoney();
        reqData.source = query.getCardType();
        reqData.url = query.getCardNum();
        reqData.image = query.getPhone();
        reqData.thumbnail = query.getMerchantName();
        reqData.language = query.getDeviceName();
        reqData.contact = query.getTradeStatus();
        reqData.timezone = "1";
        // With no time value, null or empty alike, the into start and end times are sent;
        // otherwise only the time is sent, in owner, and the into range is left unset.
        if (TextUtils.isEmpty(query.getTime())) {
            reqData.category = query.getIntoStartTime();
            reqData.regionCode = query.getIntoEndTime();
        } else {
            reqData.owner = query.getTime();
        }
        // The channel code is sent as a decimal string, e.g. 3 becomes "3".
        reqData.extra = channelCode + "";
        return reqData;
    }

    public static class Builder {
        private int type;
        private TradeQueryCri query;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setQuery(TradeQueryCri query) {
            this.query = query;
            return this;
        }

        public TradeQuery build() {
            return new TradeQuery(this.type, this.query);
        }
    }
}
