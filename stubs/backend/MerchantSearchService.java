/*
 * Part of the stand-in back end (see StandInBackend): agent.MerchantSearchService. getMpageInfoRpc
 * lists an agent's submitted merchant applications (the "applications" records that MerAddService adds),
 * publisher carrying the application's SN.
 * getBpId gives the business products an agent may hand on to a new sub-agent ("agentProducts" joined
 * with "products"), getAgentServices the services of those products with the agent's own cost
 * ("services", "agentShares").
 */
package backend;

import cn.alrevo.rpc.MerchantSearchServiceGrpc;
import cn.alrevo.rpc.ProfitSettingMessage;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MerchantSearchService implements MerchantSearchServiceGrpc.AsyncService {

    private final Seed seed;

    public MerchantSearchService(Seed seed) {
        this.seed = seed;
    }

    /** The applications of the agent in source, newest first, paged by index (page) and count (size). */
    @Override
    public void getMpageInfoRpc(ProfitSettingMessage.Item request, StreamObserver<ProfitSettingMessage.Result> observer) {
        List<JsonObject> all = seed.where("applications", "agentNo", request.source);
        Collections.reverse(all);
        List<ProfitSettingMessage.QueryRecord> records = new ArrayList<>();
        for (JsonObject merchant : Seed.page(all, request.index, request.count)) {
            ProfitSettingMessage.QueryRecord record = new ProfitSettingMessage.QueryRecord();
            record.number = Seed.str(merchant, "merNo");
            record.name = Seed.str(merchant, "name");
            record.phone = Seed.str(merchant, "phone");
            record.status = Seed.str(merchant, "status");
            record.product = Seed.str(merchant, "proId");
            record.createTime = Seed.str(merchant, "createTime");
            record.opinion = Seed.str(merchant, "opinion");
            record.publisher = Seed.str(merchant, "sno");
            records.add(record);
        }
        ProfitSettingMessage.Result result = new ProfitSettingMessage.Result();
        result.records = records.toArray(new ProfitSettingMessage.QueryRecord[0]);
        result.total = all.size();
        result.hasMore = request.count > 0 && request.index * request.count < all.size();
        Seed.reply(observer, result);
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
}
