/*
 * Runs a shared detail lookup through the notice service's getPopupNoticeInfo call and reports the
 * returned attribute items. Instances come only from DetailBuilder, which copies the tag, the two
 * keys, the query type and the callback into the private constructor. execute checks the callback
 * and then gives GrpcTaskRunner a ChannelCallback. Its doInChannel maps the three query fields
 * onto a Config request with a 30 second deadline, and its onResult turns the Container reply into
 * onSuccess or onError. The tag is never sent; it is only passed back with each callback.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.Messages4;
import cn.alrevo.rpc.NoticeApiServiceGrpc;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * 详情查询,公用的
 */

public final class DetailQuery {

    /**
     * Opaque value handed back unchanged with every result or error; it may be null.
     */
    private Object tag;
    private String queryKey;       // 关键字1
    private String queryValue;     // 关键字2
    private String queryType;      // 查询类型
    private DetailCallback callback;

    private DetailQuery() {
    }

    private DetailQuery(Object tag, String queryKey, String queryValue, String queryType, DetailCallback callback) {
        this.tag = tag;
        this.queryKey = queryKey;
        this.queryValue = queryValue;
        this.queryType = queryType;
        this.callback = callback;
    }

    public static DetailBuilder builder() {
        return new DetailBuilder();
    }

    /**
     * Collects the query settings in any order. Any field left unset goes into the query as null,
     * and an unset callback makes execute throw.
     */
    public static class DetailBuilder {

        private Object tag;
        private String queryKey;       // 关键字1
        private String queryValue;     // 关键字2
        private String queryType;      // 查询类型
        private DetailCallback callback;

        public DetailBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DetailBuilder setCallback(@NonNull DetailCallback callback) {
            this.callback = callback;
            return this;
        }

        public DetailBuilder setQueryKey(String queryKey) {
            this.queryKey = queryKey;
            return this;
        }

        /**
         * The parameter name differs, but the value becomes queryValue, which execute sends as
         * text2.
         */
        public DetailBuilder setQueryValue(String queryParam) {
            this.queryValue = queryParam;
            return this;
        }

        public DetailBuilder setQueryType(String queryType) {
            this.queryType = queryType;
            return this;
        }

        /**
         * Each call creates a new DetailQuery from the builder's current fields, so one builder
         * can produce several queries.
         */
        public DetailQuery build() {
            return new DetailQuery(tag, queryKey, queryValue, queryType, callback);
        }
    }

    /**
     * Both methods receive the tag set on the builder. Each onResult call leads to exactly one of
     * them.
     */
    public interface DetailCallback {
        void onSuccess(Object tag, cn.alrevo.rpc.Messages4.Attributes[] items);

        void onError(Object tag, String errMsg);
    }

    /**
     * Throws IllegalStateException when no callback was set. The key, value and type are not
     * checked before sending.
     */
    public void execute() {
        if (callback == null)
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int i) {
                        return fetchDetail(channel, i);
                    }

                    // Returns the typed Container. doInChannel passes it on as Object, and
                    // onResult casts it back.
                    public Messages4.Container fetchDetail(ManagedChannel channel, int i) {
                        NoticeApiServiceGrpc.NoticeBlockingStub stub = NoticeApiServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        cn.alrevo.rpc.Messages4.Config request = new cn.alrevo.rpc.Messages4.Config();
                        // Field mapping: queryKey goes to text1, queryValue to text2, and
                        // queryType to text7.
                        request.text1 = queryKey;
                        request.text2 = queryValue;
                        request.text7 = queryType;
                        return stub.getPopupNoticeInfo(request);
                    }

                    @Override
                    public void onResult(Object o, int i) {
                        if (o == null) {
                            // A null result gets a fixed message, separate from the server-message
                            // path below.
                            callback.onError(tag, "查询失败");
                        } else {
                            cn.alrevo.rpc.Messages4.Container container = (cn.alrevo.rpc.Messages4.Container) o;
                            // A false success in the header marks failure, and message then
                            // carries the error message.
                            if (!container.header.success) {
                                callback.onError(tag, container.header.message);
                            } else {
                                // The items array goes to onSuccess as it is, without being
                                // wrapped in a list.
                                cn.alrevo.rpc.Messages4.Attributes[] items = container.items;
                                callback.onSuccess(tag, items);
                            }
                        }
                    }
                });
    }
}
