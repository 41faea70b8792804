/*
 * Part of the stand-in back end (see StandInBackend): grpc.MerAddService. This area serves the
 * settlement-account look-ups: checkSettleAccountNo names the bank of a card number from its first
 * digits ("banks"), getBankAndCnap lists that bank's branches in a city ("bankBranches"). The
 * other methods are served with merchant onboarding; here they answer UNIMPLEMENTED.
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.MerAddProto;
import cn.alrevo.rpc.MerAddServiceGrpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class MerAddService implements MerAddServiceGrpc.AsyncService {

    private final Seed seed;

    MerAddService(Seed seed) {
        this.seed = seed;
    }

    /** text: the card number; the answer's text is its bank. */
    @Override
    public void checkSettleAccountNo(MerAddProto.CheckSettleAccountNoRequest request,
            StreamObserver<MerAddProto.CheckSettleAccountNoResponse> responseObserver) {
        MerAddProto.CheckSettleAccountNoResponse response = new MerAddProto.CheckSettleAccountNoResponse();
        synchronized (seed) {
            String bankName = bankOf(request.text);
            response.attachment = result(bankName == null ? "不支持该银行卡" : null);
            if (bankName != null) response.text = bankName;
        }
        Seed.reply(responseObserver, response);
    }

    /** text1: the city, text2: the card number; each branch as text2 its name, text1 its CNAPS number. */
    @Override
    public void getBankAndCnap(MerAddProto.GetBankAndCnapRequest request,
            StreamObserver<MerAddProto.GetBankAndCnapResponse> responseObserver) {
        MerAddProto.GetBankAndCnapResponse response = new MerAddProto.GetBankAndCnapResponse();
        List<MerAddProto.Token> items = new ArrayList<>();
        synchronized (seed) {
            String bankName = bankOf(request.text2);
            for (JsonObject branch : seed.where("bankBranches", "city", request.text1)) {
                if (Seed.str(branch, "bankName").equals(bankName)) {
                    MerAddProto.Token token = new MerAddProto.Token();
                    token.text1 = Seed.str(branch, "cnapsNo");
                    token.text2 = Seed.str(branch, "branchName");
                    items.add(token);
                }
            }
        }
        response.attachment = result(items.isEmpty() ? "未找到开户支行" : null);
        response.items = items.toArray(new MerAddProto.Token[0]);
        Seed.reply(responseObserver, response);
    }

    private String bankOf(String cardNo) {
        for (JsonElement e : seed.list("banks")) {
            if (cardNo.startsWith(Seed.str(e.getAsJsonObject(), "bin"))) return Seed.str(e.getAsJsonObject(), "bankName");
        }
        return null;
    }

    private static CommonProto.AppInfo result(String refusal) {
        CommonProto.AppInfo result = new CommonProto.AppInfo();
        result.success = refusal == null;
        result.message = refusal == null ? "" : refusal;
        return result;
    }

    // ---- served with merchant onboarding, not by this area ----

    @Override
    public void regAgeScope(MerAddProto.RegAgeScopeRequest request,
            StreamObserver<MerAddProto.RegAgeScopeResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void baseInfoCheck(MerAddProto.BaseInfoCheckRequest request,
            StreamObserver<MerAddProto.BaseInfoCheckResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void getMerProductList(MerAddProto.GetMerProductListRequest request,
            StreamObserver<MerAddProto.GetMerProductListResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void getServiceInfoByParams(MerAddProto.GetServiceInfoByParamsRequest request,
            StreamObserver<MerAddProto.CommonResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void checkRegistRules(MerAddProto.CheckRegistRulesRequest request,
            StreamObserver<MerAddProto.CommonResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void addMerchant(MerAddProto.AddMerchantRequest request,
            StreamObserver<MerAddProto.CommonResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void queryMerItemDetails(MerAddProto.QueryMerItemDetailsRequest request,
            StreamObserver<MerAddProto.QueryMerItemDetailsResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    private static void unimplemented(StreamObserver<?> responseObserver) {
        responseObserver.onError(Status.UNIMPLEMENTED.asRuntimeException());
    }
}
