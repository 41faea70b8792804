/*
 * Part of the stand-in back end (see StandInBackend): agent.AgentApiService over the "agents"
 * records. queryAgentMerchant is not served here and answers UNIMPLEMENTED.
 */
package backend;

import cn.alrevo.rpc.AgentApiGrpc;
import cn.alrevo.rpc.AgentInfoMessage;
import cn.alrevo.rpc.CommonMessages;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class AgentApiService implements AgentApiGrpc.AgentApiServiceImplBase {

    private final Seed seed;

    AgentApiService(Seed seed) {
        this.seed = seed;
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

    // ---- not served by this area ----

    @Override
    public void queryAgentMerchant(AgentInfoMessage.AgentMerchantRequest request,
            StreamObserver<AgentInfoMessage.AgentMerchantResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    private static void unimplemented(StreamObserver<?> responseObserver) {
        responseObserver.onError(Status.UNIMPLEMENTED.asRuntimeException());
    }
}
