/*
 * Part of the stand-in back end (see StandInBackend): agent.AgentApiService. queryAgentMerchant counts
 * the seeded "merchants" of the agent at the request's node and of the agents under it, per owning
 * agent, all of them or those that entered on the request's date. The other methods answer
 * UNIMPLEMENTED at the end of the file.
 */
package backend;

import cn.alrevo.rpc.AgentApiGrpc;
import cn.alrevo.rpc.AgentInfoMessage;
import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.CommonProto;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgentApiService implements AgentApiGrpc.AgentApiServiceImplBase {

    private final Seed seed;

    AgentApiService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void queryAgentMerchant(AgentInfoMessage.AgentMerchantRequest request,
                                   StreamObserver<AgentInfoMessage.AgentMerchantResponse> observer) {
        AgentInfoMessage.AgentMerchantResponse reply = new AgentInfoMessage.AgentMerchantResponse();
        reply.status = new CommonProto.AppInfo();
        try {
            LocalDate day = MerchantSuperSearchService.parse(request.date);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject merchant : MerchantSuperSearchService.merchants(seed, request.agentNode)) {
                if (day == null || day.equals(MerchantSuperSearchService.day(merchant, "intoDaysAgo"))) {
                    JsonObject agent = seed.find("agents", "agentNo", Seed.str(merchant, "agentNo"));
                    counts.merge(Seed.str(agent, "agentName"), 1, Integer::sum);
                }
            }
            List<AgentInfoMessage.AgentMerchantItem> items = new ArrayList<>();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                AgentInfoMessage.AgentMerchantItem item = new AgentInfoMessage.AgentMerchantItem();
                item.name = count.getKey();
                item.count = String.valueOf(count.getValue());
                items.add(item);
            }
            reply.items = items.toArray(new AgentInfoMessage.AgentMerchantItem[0]);
            reply.status.success = true;
        } catch (IllegalArgumentException e) {
            reply.status.message = e.getMessage();
        }
        Seed.reply(observer, reply);
    }

    // Methods that other areas serve.

    @Override
    public void queryAgentInfoByNo(CommonMessages.Name request, StreamObserver<AgentInfoMessage.AgentInfoByNoResponse> observer) {
        MerchantSuperSearchService.unimplemented(observer);
    }

    @Override
    public void queryAgentInfoList(AgentInfoMessage.AgentInfoListRequest request,
                                   StreamObserver<AgentInfoMessage.AgentInfoListResponse> observer) {
        MerchantSuperSearchService.unimplemented(observer);
    }
}
