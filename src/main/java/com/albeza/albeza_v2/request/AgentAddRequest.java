/*
 * Submits a new agent registration over gRPC. A Builder collects the caller's tag and callback,
 * takes service ids as given, and converts lists of share-data and happy-return entries into
 * message arrays. execute's doInChannel fills a Catalog from the stored AgentAddInfo and UserInfo,
 * attaches the three arrays and calls addAgentInfo with a 60-second deadline. onResult reports a
 * null result as an error and otherwise passes the raw ResultWrapper on, always together with the
 * unchanged tag.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2.model.ShareDataBeanInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2_zfhhr.R;

import cn.alrevo.rpc.AddAgentServiceGrpc;
import cn.alrevo.rpc.Messages.Catalog;
import cn.alrevo.rpc.Messages.Detail;
import cn.alrevo.rpc.Messages.Info;
import cn.alrevo.rpc.Messages.ResultWrapper;

import io.grpc.ManagedChannel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AgentAddRequest {
    /**
     * Caller-supplied value returned unchanged in both callbacks, so one listener can tell several
     * requests apart.
     */
    private Object tag;
    private Callback callback;
    /**
     * Already converted by Builder.setShareData; it stays null when that setter was never called.
     */
    private Detail[] shareData;
    private Info[] happyReturns;
    private String[] serviceIds;

    /**
     * Takes the Builder's field references at build time; later setter calls replace the Builder's
     * fields and do not reach this request.
     */
    private AgentAddRequest(Builder builder) {
        this.tag = builder.tag;
        this.callback = builder.callback;
        this.serviceIds = builder.serviceIds;
        this.shareData = builder.shareData;
        this.happyReturns = builder.happyReturns;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public interface Callback {

        void onSuccess(Object tag, ResultWrapper result);

        void onError(Object tag, String msg);
    }

    public void execute() {
        // The callback is checked only here, not in build, so a request without one can be built
        // but not executed.
        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int channelCode) {
                AddAgentServiceGrpc.AddAgentServiceBlockingStub stub = AddAgentServiceGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(60L, TimeUnit.SECONDS);
                Catalog catalog = new Catalog();
                // Most form fields come from the AgentAddInfo read through PreferenceUtil, not
                // from the Builder.
                AgentAddInfo agentAddInfo = PreferenceUtil.getAgentAddInfo();
                catalog.title = UserInfo.getUserInfo2SP().getAgentNo();
                catalog.subtitle = agentAddInfo.getAgentName();
                catalog.author = agentAddInfo.getUserName();
                catalog.publisher = agentAddInfo.getEmail();
                catalog.edition = agentAddInfo.getPhone();
                catalog.isbn = agentAddInfo.getProvince();
                catalog.category = agentAddInfo.getCity();
                catalog.summary = agentAddInfo.getArea();
                // Any account type other than the exact string 对公 maps to 2, including a null
                // type.
                catalog.keywords = "对公".equals(agentAddInfo.getAccountType()) ? "1" : "2";//账户类型代码: 1 对公, 2 对私
                catalog.language = agentAddInfo.getAccountName();//开户户名
                catalog.region = agentAddInfo.getAccountNo();//开户账号
                catalog.format = agentAddInfo.getBankName();//开户银行名称
                // A null or empty bank code is sent as an empty string rather than null.
                if (!TextUtils.isEmpty(agentAddInfo.getCnapsNo())) {
                    catalog.rating = agentAddInfo.getCnapsNo();//开户行号
                } else {
                    catalog.rating = "";//开户行号
                }
                catalog.reviewer = agentAddInfo.getAccount_province(); //开户省份
                catalog.series = agentAddInfo.getAccount_city();//开户市
                catalog.website = agentAddInfo.getZh();
                catalog.imageUrl = agentAddInfo.getSaleName();
                catalog.created = UserInfo.getUserInfo2SP().getUserNo();
                catalog.updated = agentAddInfo.getAddress();//地址
                // Read from an app string resource, so its value follows the build's resources.
                catalog.origin = MyApplication.getInstance().getResources().getString(R.string.lib_team_id);
                catalog.notes = UserInfo.getUserInfo2SP().getOneAgentNo();//一级商代
                // These three are null when the matching Builder setter was not called.
                catalog.tags = serviceIds;
                catalog.details = shareData;
                catalog.infos = happyReturns;
                return stub.addAgentInfo(catalog);
            }

            @Override
            public void onResult(Object result, int code) {
                // Only a null result is an error here; a returned ResultWrapper is passed on
                // without inspecting its contents.
                if (result == null) {
                    callback.onError(tag, "暂无数据，请稍后重试");
                } else {
                    ResultWrapper response = (ResultWrapper) result;
                    callback.onSuccess(tag, response);
                }
            }
        });
    }

    public static class Builder {
        private Object tag;
        private Callback callback;
        private Detail[] shareData;
        private Info[] happyReturns;
        private String[] serviceIds;

        /**
         * Maps each HappyReturnInfo to an Info in list order, part1 to part8 following the
         * getters; an empty list gives an empty array and a null list throws NullPointerException.
         */
        public Builder setHappyReturns(List<HappyReturnInfo> happyReturns) {
            Info[] infos = new Info[happyReturns.size()];
            for (int i = 0; i < happyReturns.size(); i++) {
                Info info = new Info();
                info.part1 = happyReturns.get(i).getActivityTypeNo();
                info.part2 = happyReturns.get(i).getActivityTypeName();
                info.part3 = happyReturns.get(i).getActivityCode();
                info.part4 = happyReturns.get(i).getTransAmount();
                info.part5 = happyReturns.get(i).getCashBackAmount();
                info.part6 = happyReturns.get(i).getTaxRate();
                info.part7 = happyReturns.get(i).getRepeatRegisterAmount();
                info.part8 = happyReturns.get(i).getRepeatRegisterRatio();
                infos[i] = info;
            }
            this.happyReturns = infos;
            return this;
        }

        public Builder setShareData(List<ShareDataBeanInfo> shareData) {
            // Builds one Detail per entry in list order, with item3 and item5 set to fixed values
            // whatever the entry holds.
            Detail[] details = new Detail[shareData.size()];
            for (int i = 0; i < shareData.size(); i++) {
                ShareDataBeanInfo shareDataBeanInfo = shareData.get(i);
                Detail detail = new Detail();
                detail.item1 = shareDataBeanInfo.getCardType();
                detail.item2 = shareDataBeanInfo.getHolidaysMark();
                detail.item3 = "5";
                detail.item4 = shareDataBeanInfo.getServiceId();
                detail.item5 = "100";
                // Service types 10000 and 10001 give 1 and any other gives 2, e.g. 10002 gives 2;
                // a null service type throws NullPointerException.
                if (shareDataBeanInfo.getServiceType().equals("10000")
                        || shareDataBeanInfo.getServiceType().equals("10001")) {
                    detail.item6 = "1";
                } else {
                    detail.item6 = "2";
                }
                detail.item7 = shareDataBeanInfo.getCost();
                // Formats as bp name followed by the service type name in parentheses, e.g. X(Y);
                // a null part prints as the text null.
                String itemTitle = String.format("%s(%s)", shareDataBeanInfo.getBpName(), shareDataBeanInfo.getServiceTypeName());
                detail.item8 = itemTitle;
                details[i] = detail;
            }
            this.shareData = details;
            return this;
        }

        /**
         * Stored as given, so the array is shared with the caller.
         */
        public Builder setServiceIds(String[] list) {
            this.serviceIds = list;
            return this;
        }


        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setCallback(@NonNull Callback callback) {
            this.callback = callback;
            return this;
        }

        public AgentAddRequest build() {
            return new AgentAddRequest(this);
        }
    }
}
