/*
 * Part of the stand-in back end (see StandInBackend): agent.MerchantSearchService, the business
 * products an agent may hand on to a new sub-agent ("agentProducts" joined with "products") and
 * the services of those products with the agent's own cost ("services", "agentShares").
 * getMpageInfoRpc is not served here and answers UNIMPLEMENTED.
 */
package backend;

import cn.alrevo.rpc.MerchantSearchServiceGrpc;
import cn.alrevo.rpc.ProfitSettingMessage;

import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class MerchantSearchService implements MerchantSearchServiceGrpc.AsyncService {

    private final Seed seed;

    MerchantSearchService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void getBpId(ProfitSettingMessage.GetBpIdRequest request,
            StreamObserver<ProfitSettingMessage.GetBpIdResponse> responseObserver) {
        ProfitSettingMessage.GetBpIdResponse response = new ProfitSettingMessage.GetBpIdResponse();
        synchronized (seed) {
            if (seed.find("agents", "agentNo", request.agentNo) == null) {
                response.message = "代理商不存在";
            } else {
                List<ProfitSettingMessage.BpInfo> items = new ArrayList<>();
                for (JsonObject owned : seed.where("agentProducts", "agentNo", request.agentNo)) {
                    JsonObject product = seed.find("products", "bpId", Seed.str(owned, "bpId"));
                    ProfitSettingMessage.BpInfo info = new ProfitSettingMessage.BpInfo();
                    info.bpId = Seed.str(product, "bpId");
                    info.bpName = Seed.str(product, "bpName");
                    info.remark = Seed.str(product, "remark");
                    info.bpType = Seed.str(product, "bpType");
                    info.allowIndividualApply = Seed.str(product, "allowIndividualApply");
                    info.groupNo = Seed.str(product, "groupNo");
                    items.add(info);
                }
                response.items = items.toArray(new ProfitSettingMessage.BpInfo[0]);
                response.success = true;
            }
        }
        Seed.reply(responseObserver, response);
    }

    /** ids are product ids of the agent named by keyword; a product it doesn't hold is refused. */
    @Override
    public void getAgentServices(ProfitSettingMessage.ProfitSettingRequest request,
            StreamObserver<ProfitSettingMessage.ProfitSettingResponse> responseObserver) {
        ProfitSettingMessage.ProfitSettingResponse response = new ProfitSettingMessage.ProfitSettingResponse();
        List<ProfitSettingMessage.ProfitShare> shares = new ArrayList<>();
        synchronized (seed) {
            for (String bpId : request.ids) {
                if (!holds(request.keyword, bpId)) {
                    response.message = "业务产品不可用: " + bpId;
                    Seed.reply(responseObserver, response);
                    return;
                }
                String bpName = Seed.str(seed.find("products", "bpId", bpId), "bpName");
                for (JsonObject service : seed.where("services", "bpId", bpId)) {
                    ProfitSettingMessage.ProfitShare share = new ProfitSettingMessage.ProfitShare();
                    share.bpName = bpName;
                    share.pbName = bpName;
                    share.serviceId = Seed.str(service, "serviceId");
                    share.serviceType = Seed.str(service, "serviceType");
                    share.unitCode = share.serviceType;
                    share.serviceTypeName = Seed.str(service, "serviceTypeName");
                    share.cardType = Seed.str(service, "cardType");
                    share.holidaysMark = Seed.str(service, "tradeTime");
                    share.cost = ownCost(request.keyword, share.serviceId);
                    shares.add(share);
                }
            }
        }
        response.profitShares = shares.toArray(new ProfitSettingMessage.ProfitShare[0]);
        response.success = true;
        Seed.reply(responseObserver, response);
    }

    private boolean holds(String agentNo, String bpId) {
        for (JsonObject owned : seed.where("agentProducts", "agentNo", agentNo)) {
            if (Seed.str(owned, "bpId").equals(bpId)) return true;
        }
        return false;
    }

    private String ownCost(String agentNo, String serviceId) {
        for (JsonObject share : seed.where("agentShares", "agentNo", agentNo)) {
            if (Seed.str(share, "serviceId").equals(serviceId)) return Seed.str(share, "inCome");
        }
        return "";
    }

    // ---- not served by this area ----

    @Override
    public void getMpageInfoRpc(ProfitSettingMessage.Item request,
            StreamObserver<ProfitSettingMessage.Result> responseObserver) {
        unimplemented(responseObserver);
    }

    private static void unimplemented(StreamObserver<?> responseObserver) {
        responseObserver.onError(Status.UNIMPLEMENTED.asRuntimeException());
    }
}
