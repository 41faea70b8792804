/*
 * Part of the stand-in back end (see StandInBackend): agent.AddAgentService. baseInfoCheck checks
 * a new agent's settlement data, selectHappyBack lists the cash-back activities an agent holds
 * ("happyBacks"), and addAgentInfo adds the agent under its superior with its products, profit
 * shares and cash-back settings, so that later queries list it.
 */
package backend;

import cn.alrevo.rpc.AddAgentServiceGrpc;
import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.Messages;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class AddAgentService implements AddAgentServiceGrpc.AddAgentServiceAsyncApi {

    private final Seed seed;

    AddAgentService(Seed seed) {
        this.seed = seed;
    }

    /** first: account name, second: account number, third: ID number, fourth: the new agent's phone. */
    @Override
    public void baseInfoCheck(Messages.Labels request, StreamObserver<Messages.MessageWrapper> responseObserver) {
        Messages.MessageWrapper response = new Messages.MessageWrapper();
        synchronized (seed) {
            response.payload = result(request.first.isEmpty() ? "开户名称不能为空"
                    : seed.find("agents", "phone", request.fourth) != null ? "该手机号已开设代理商" : null);
        }
        Seed.reply(responseObserver, response);
    }

    /** value: the agent number; no activity gives enabled = false. */
    @Override
    public void selectHappyBack(Messages.Text request, StreamObserver<Messages.Group> responseObserver) {
        Messages.Group response = new Messages.Group();
        List<Messages.Info> infos = new ArrayList<>();
        synchronized (seed) {
            for (JsonObject record : seed.where("happyBacks", "agentNo", request.value)) {
                Messages.Info info = new Messages.Info();
                info.part1 = Seed.str(record, "activityTypeNo");
                info.part2 = Seed.str(record, "activityTypeName");
                info.part3 = Seed.str(record, "activityCode");
                info.part4 = Seed.str(record, "transAmount");
                infos.add(info);
            }
        }
        response.enabled = !infos.isEmpty();
        response.infos = infos.toArray(new Messages.Info[0]);
        Seed.reply(responseObserver, response);
    }

    /** The Catalog slots as AgentAddRequest fills them. */
    @Override
    public void addAgentInfo(Messages.Catalog request, StreamObserver<Messages.ResultWrapper> responseObserver) {
        Messages.ResultWrapper response = new Messages.ResultWrapper();
        synchronized (seed) {
            JsonObject superAgent = seed.find("agents", "agentNo", request.title);
            String refusal = superAgent == null ? "上级代理商不存在"
                    : request.subtitle.isEmpty() ? "代理商名称不能为空"
                    : seed.find("agents", "phone", request.edition) != null ? "该手机号已开设代理商"
                    : request.tags.length == 0 ? "请选择业务产品" : null;
            for (int i = 0; refusal == null && i < request.tags.length; i++) {
                if (!holds(request.title, request.tags[i])) refusal = "业务产品不可用: " + request.tags[i];
            }
            if (refusal == null) add(request, superAgent);
            response.payload = result(refusal);
            if (refusal == null) response.payload.message = "新增代理商成功";
        }
        Seed.reply(responseObserver, response);
    }

    private void add(Messages.Catalog request, JsonObject superAgent) {
        String agentNo = "A" + next("agents", "agentNo", 1000);
        JsonObject agent = new JsonObject();
        agent.addProperty("agentNo", agentNo);
        agent.addProperty("agentName", request.subtitle);
        agent.addProperty("userName", request.author);
        agent.addProperty("loginName", request.edition);
        agent.addProperty("phone", request.edition);
        agent.addProperty("email", request.publisher);
        agent.addProperty("role", "1");
        agent.addProperty("agentLevel", String.valueOf((int) Seed.num(superAgent, "agentLevel") + 1));
        agent.addProperty("oneAgentNo", request.notes);
        agent.addProperty("agentNode", Seed.str(superAgent, "agentNode") + "." + agentNo);
        agent.addProperty("superAgentNo", request.title);
        agent.addProperty("state", "1");
        agent.addProperty("createTime", LocalDate.now().toString());
        agent.addProperty("province", request.isbn);
        agent.addProperty("city", request.category);
        agent.addProperty("area", request.summary);
        agent.addProperty("address", request.updated);
        agent.addProperty("accountType", request.keywords);
        agent.addProperty("accountName", request.language);
        agent.addProperty("accountNo", request.region);
        agent.addProperty("bankName", request.format);
        agent.addProperty("cnapsNo", request.rating);
        agent.addProperty("saleName", request.imageUrl);
        seed.list("agents").add(agent);
        for (String bpId : request.tags) {
            JsonObject owned = new JsonObject();
            owned.addProperty("agentNo", agentNo);
            owned.addProperty("bpId", bpId);
            seed.list("agentProducts").add(owned);
        }
        for (Messages.Detail detail : request.details) {
            JsonObject share = new JsonObject();
            share.addProperty("id", String.valueOf(next("agentShares", "id", 0)));
            share.addProperty("agentNo", agentNo);
            share.addProperty("serviceId", detail.item4);
            share.addProperty("inCome", detail.item7);
            seed.list("agentShares").add(share);
        }
        for (Messages.Info info : request.infos) {
            JsonObject happyBack = new JsonObject();
            happyBack.addProperty("agentNo", agentNo);
            happyBack.addProperty("activityTypeNo", info.part1);
            happyBack.addProperty("activityTypeName", info.part2);
            happyBack.addProperty("activityCode", info.part3);
            happyBack.addProperty("transAmount", info.part4);
            happyBack.addProperty("cashBackAmount", info.part5);
            happyBack.addProperty("taxRate", info.part6);
            happyBack.addProperty("repeatRegisterAmount", info.part7);
            happyBack.addProperty("repeatRegisterRatio", info.part8);
            seed.list("happyBacks").add(happyBack);
        }
    }

    private boolean holds(String agentNo, String bpId) {
        for (JsonObject owned : seed.where("agentProducts", "agentNo", agentNo)) {
            if (Seed.str(owned, "bpId").equals(bpId)) return true;
        }
        return false;
    }

    /** One more than the highest number in the field (its digits), or above the floor. */
    private int next(String kind, String field, int floor) {
        int max = floor;
        for (JsonElement e : seed.list(kind)) {
            String digits = Seed.str(e.getAsJsonObject(), field).replaceAll("\\D", "");
            if (!digits.isEmpty()) max = Math.max(max, Integer.parseInt(digits));
        }
        return max + 1;
    }

    /** Success when there is no refusal, else the refusal as the message. */
    private static CommonProto.AppInfo result(String refusal) {
        CommonProto.AppInfo result = new CommonProto.AppInfo();
        result.success = refusal == null;
        result.message = refusal == null ? "" : refusal;
        return result;
    }
}
