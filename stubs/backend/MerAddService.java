/*
 * Part of the stand-in back end (see StandInBackend): grpc.MerAddService, merchant onboarding. An
 * application (addMerchant) is kept among the "applications" records of its agent, with the request
 * itself, so queryMerItemDetails answers with what was submitted. Settlement checks read the
 * "bank_bins", "bank_accounts" and "bank_branches" records.
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.MerAddProto;
import cn.alrevo.rpc.MerAddServiceGrpc;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public class MerAddService implements MerAddServiceGrpc.AsyncService {

    private final Seed seed;

    public MerAddService(Seed seed) {
        this.seed = seed;
    }

    static CommonProto.AppInfo answer(boolean success, String message) {
        CommonProto.AppInfo info = new CommonProto.AppInfo();
        info.success = success;
        info.message = message;
        return info;
    }

    /** The bank record whose card prefix the account number starts with, or null. */
    private JsonObject bankOf(String accountNo) {
        if (accountNo == null || !accountNo.matches("\\d{12,19}")) {
            return null;
        }
        for (com.google.gson.JsonElement e : seed.list("bank_bins")) {
            if (accountNo.startsWith(Seed.str(e.getAsJsonObject(), "bin"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Override
    public void checkSettleAccountNo(MerAddProto.CheckSettleAccountNoRequest request,
                                     StreamObserver<MerAddProto.CheckSettleAccountNoResponse> observer) {
        MerAddProto.CheckSettleAccountNoResponse response = new MerAddProto.CheckSettleAccountNoResponse();
        JsonObject bank = bankOf(request.text);
        response.attachment = answer(bank != null, bank != null ? "" : "银行卡号无效");
        response.text = Seed.str(bank, "bankName");
        Seed.reply(observer, response);
    }

    /** The account must be a known one, held by the given name (and ID card, for a personal one). */
    @Override
    public void baseInfoCheck(MerAddProto.BaseInfoCheckRequest request,
                              StreamObserver<MerAddProto.BaseInfoCheckResponse> observer) {
        MerAddProto.BaseInfoCheckResponse response = new MerAddProto.BaseInfoCheckResponse();
        JsonObject account = seed.find("bank_accounts", "accountNo", request.text2);
        if (account == null || bankOf(request.text2) == null) {
            response.attachment = answer(false, "结算账号校验失败");
        } else if (!Seed.str(account, "name").equals(request.text1)
                || (!Seed.str(account, "idCardNo").isEmpty() && !Seed.str(account, "idCardNo").equals(request.text3))) {
            response.attachment = answer(false, "账户名与结算账号不符");
        } else {
            response.attachment = answer(true, "");
        }
        Seed.reply(observer, response);
    }

    /** The branches of the card's bank in the city (text1), for the card number text2. */
    @Override
    public void getBankAndCnap(MerAddProto.GetBankAndCnapRequest request,
                               StreamObserver<MerAddProto.GetBankAndCnapResponse> observer) {
        MerAddProto.GetBankAndCnapResponse response = new MerAddProto.GetBankAndCnapResponse();
        List<MerAddProto.Token> items = new ArrayList<>();
        JsonObject bank = bankOf(request.text2);
        for (JsonObject branch : seed.where("bank_branches", "bankName", Seed.str(bank, "bankName"))) {
            if (!request.text1.isEmpty() && Seed.str(branch, "city").startsWith(request.text1)) {
                MerAddProto.Token token = new MerAddProto.Token();
                token.text1 = Seed.str(branch, "cnapsNo");
                token.text2 = Seed.str(branch, "name");
                items.add(token);
            }
        }
        response.attachment = answer(!items.isEmpty(), items.isEmpty() ? "未查到开户支行" : "");
        response.items = items.toArray(new MerAddProto.Token[0]);
        Seed.reply(observer, response);
    }

    @Override
    public void addMerchant(MerAddProto.AddMerchantRequest request,
                            StreamObserver<MerAddProto.CommonResponse> observer) {
        MerAddProto.CommonResponse response = new MerAddProto.CommonResponse();
        MerAddProto.Session session = request.session != null ? request.session : new MerAddProto.Session();
        if (seed.find("agents", "agentNo", request.text1) == null) {
            response.result = answer(false, "机构不存在");
        } else if (session.text16.trim().isEmpty()) {
            response.result = answer(false, "商户名称不能为空");
        } else if (!session.text18.matches("1\\d{10}")) {
            response.result = answer(false, "商户手机号无效");
        } else if (request.text4.trim().isEmpty() || seed.find("applications", "sno", request.text4) != null) {
            response.result = answer(false, "机具SN号无效或已被使用");
        } else {
            JsonObject merchant = new JsonObject();
            merchant.addProperty("merNo", "M" + (1001 + seed.list("applications").size()));
            merchant.addProperty("agentNo", request.text1);
            merchant.addProperty("name", session.text16);
            merchant.addProperty("phone", session.text18);
            merchant.addProperty("sno", request.text4);
            merchant.addProperty("proId", request.link != null ? request.link.text1 : "");
            merchant.addProperty("status", "1");
            merchant.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            merchant.addProperty("opinion", "");
            merchant.addProperty("request", Base64.getEncoder().encodeToString(MessageNano.toByteArray(request)));
            seed.list("applications").add(merchant);
            response.result = answer(true, "进件提交成功");
        }
        Seed.reply(observer, response);
    }

    /** One application (text2) of an agent at or below the requester's node (text1). */
    @Override
    public void queryMerItemDetails(MerAddProto.QueryMerItemDetailsRequest request,
                                    StreamObserver<MerAddProto.QueryMerItemDetailsResponse> observer) {
        MerAddProto.QueryMerItemDetailsResponse response = new MerAddProto.QueryMerItemDetailsResponse();
        JsonObject merchant = seed.find("applications", "merNo", request.text2);
        JsonObject agent = seed.find("agents", "agentNo", Seed.str(merchant, "agentNo"));
        if (merchant == null || request.text1.isEmpty() || !Seed.str(agent, "agentNode").startsWith(request.text1)) {
            response.attachment = answer(false, "进件信息不存在");
            Seed.reply(observer, response);
            return;
        }
        MerAddProto.AddMerchantRequest submitted = new MerAddProto.AddMerchantRequest();
        try {
            MessageNano.mergeFrom(submitted, Base64.getDecoder().decode(Seed.str(merchant, "request")));
        } catch (InvalidProtocolBufferNanoException e) {
            observer.onError(Status.INTERNAL.withDescription(e.getMessage()).asRuntimeException());
            return;
        }
        response.attachment = answer(true, "");
        response.header = submitted.session != null ? submitted.session : new MerAddProto.Session();
        response.header.text16 = Seed.str(merchant, "name");
        response.header.text18 = Seed.str(merchant, "phone");
        response.views = submitted.stats;
        response.widgets = submitted.infos;
        response.columns = submitted.tags;
        List<MerAddProto.Tag> photos = new ArrayList<>();
        for (MerAddProto.Blob blob : submitted.blobs) {
            MerAddProto.Tag photo = new MerAddProto.Tag();
            photo.text1 = Seed.str(merchant, "merNo") + "-" + blob.text;
            photo.text3 = blob.text;
            photo.status = "1";
            photos.add(photo);
        }
        response.rows = photos.toArray(new MerAddProto.Tag[0]);
        Seed.reply(observer, response);
    }

    // Methods of this service that no screen of this area calls: they answer UNIMPLEMENTED.

    @Override
    public void regAgeScope(MerAddProto.RegAgeScopeRequest request, StreamObserver<MerAddProto.RegAgeScopeResponse> observer) {
        Seed.notServed(observer);
    }

    @Override
    public void getMerProductList(MerAddProto.GetMerProductListRequest request, StreamObserver<MerAddProto.GetMerProductListResponse> observer) {
        Seed.notServed(observer);
    }

    @Override
    public void getServiceInfoByParams(MerAddProto.GetServiceInfoByParamsRequest request, StreamObserver<MerAddProto.CommonResponse> observer) {
        Seed.notServed(observer);
    }

    @Override
    public void checkRegistRules(MerAddProto.CheckRegistRulesRequest request, StreamObserver<MerAddProto.CommonResponse> observer) {
        Seed.notServed(observer);
    }
}
