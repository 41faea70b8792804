/*
 * Part of the stand-in back end (see StandInBackend): agent.AgentApiService. queryAgentMerchant counts
 * the seeded "merchants" of the agent at the request's node and of the agents under it, per owning
 * agent, all of them or those that entered on the request's date. queryAgentInfoList lists the
 * agents below the requesting one and queryAgentInfoByNo gives one agent's profile and account.
 */
package backend;

import cn.alrevo.rpc.AgentApiGrpc;
import cn.alrevo.rpc.AgentInfoMessage;
import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.CommonProto;

import com.google.gson.JsonElement;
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

    /**
     * The agents below the requesting one: with hasChildAgent every level below it, else only its
     * direct sub-agents; filtered by a part of the name and by the creation dates, then paged.
     */
    @Override
    public void queryAgentInfoList(AgentInfoMessage.AgentInfoListRequest request,
            StreamObserver<AgentInfoMessage.AgentInfoListResponse> responseObserver) {
        List<AgentInfoMessage.AgentItem> found = new ArrayList<>();
        synchronized (seed) {
            for (JsonElement e : seed.list("agents")) {
                JsonObject agent = e.getAsJsonObject();
                String superAgentNo = Seed.str(agent, "superAgentNo");
                boolean below = request.hasChildAgent
                        ? Seed.str(agent, "agentNode").startsWith(nodeOf(request.agentNo) + ".")
                        : request.agentNo.equals(superAgentNo);
                String created = Seed.str(agent, "createTime");
                if (!below || !Seed.str(agent, "agentName").contains(request.agentName)
                        || (!request.queryCreateTimeBegin.isEmpty() && created.compareTo(request.queryCreateTimeBegin) < 0)
                        || (!request.queryCreateTimeEnd.isEmpty() && created.compareTo(request.queryCreateTimeEnd) > 0)) {
                    continue;
                }
                AgentInfoMessage.AgentItem item = new AgentInfoMessage.AgentItem();
                item.agentId = Seed.str(agent, "agentNo");
                item.agentName = Seed.str(agent, "agentName");
                item.isDirectChild = request.agentNo.equals(superAgentNo) ? "1" : "0";
                item.title = item.agentName + " (" + item.agentId + ")";
                item.name = Seed.str(agent, "userName");
                item.phone = Seed.str(agent, "phone");
                item.state = Seed.str(agent, "state");
                found.add(item);
            }
        }
        AgentInfoMessage.AgentInfoListResponse response = new AgentInfoMessage.AgentInfoListResponse();
        response.totalCount = found.size();
        response.data = Seed.page(found, request.page, request.pageSize).toArray(new AgentInfoMessage.AgentItem[0]);
        Seed.reply(responseObserver, response);
    }

    /** One agent's profile and settlement account; an unknown number gets status "false". */
    @Override
    public void queryAgentInfoByNo(CommonMessages.Name request,
            StreamObserver<AgentInfoMessage.AgentInfoByNoResponse> responseObserver) {
        AgentInfoMessage.AgentInfoByNoResponse response = new AgentInfoMessage.AgentInfoByNoResponse();
        synchronized (seed) {
            JsonObject agent = seed.find("agents", "agentNo", request.name);
            if (agent == null) {
                response.status = "false";
            } else {
                response.status = "true";
                response.agentName = Seed.str(agent, "agentName");
                response.peopleName = Seed.str(agent, "userName");
                response.address = Seed.str(agent, "address");
                response.phone = Seed.str(agent, "phone");
                response.email = Seed.str(agent, "email");
                response.superAgentName = Seed.str(seed.find("agents", "agentNo", Seed.str(agent, "superAgentNo")), "agentName");
                response.agentLevel = Seed.str(agent, "agentLevel");
                response.state = Seed.str(agent, "state");
                response.accountType = Seed.str(agent, "accountType");
                response.accountName = Seed.str(agent, "accountName");
                response.accountNo = Seed.str(agent, "accountNo");
                response.bankName = Seed.str(agent, "bankName");
                response.bankNumber = Seed.str(agent, "cnapsNo");
            }
        }
        Seed.reply(responseObserver, response);
    }

    private String nodeOf(String agentNo) {
        JsonObject agent = seed.find("agents", "agentNo", agentNo);
        return agent == null ? "\u0000" : Seed.str(agent, "agentNode");
    }
}
