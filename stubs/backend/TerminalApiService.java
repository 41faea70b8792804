/*
 * Part of the stand-in back end (see StandInBackend): the POS terminals of grpc.TerminalApiService,
 * computed from the "terminals" and "agents" records. An agent sees its own terminals and those of
 * the agents below it; it issues its unused terminals to a direct sub-agent and recovers unused ones
 * from a direct sub-agent. getAllActivityInfo lists the device activity types ("activityTypes").
 */
package backend;

import cn.alrevo.rpc.TerminalApi;
import cn.alrevo.rpc.TerminalProto;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class TerminalApiService implements TerminalApi.AsyncApi {

    private final Seed seed;

    TerminalApiService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void getTerminalInfoRpc(TerminalProto.DeviceRequest request, StreamObserver<TerminalProto.DeviceListResponse> observer) {
        synchronized (seed) {
            TerminalProto.DeviceListResponse response = new TerminalProto.DeviceListResponse();
            JsonObject agent = seed.find("agents", "agentNo", request.agentNo);
            if (agent == null) {
                response.result = result(false, "代理商不存在");
                Seed.reply(observer, response);
                return;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : seed.list("terminals")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject owner = seed.find("agents", "agentNo", Seed.str(t, "agentNo"));
                boolean issuable = canIssue(t, request.agentNo);
                if (("2".equals(request.queryType) ? issuable : below(owner, agent)) && matches(t, owner, request)) {
                    found.add(t);
                }
            }
            List<TerminalProto.DeviceItem> items = new ArrayList<>();
            for (JsonObject t : Seed.page(found, request.pageNo, request.pageSize)) {
                items.add(item(t, request.agentNo));
            }
            response.result = result(true, "");
            response.items = items.toArray(new TerminalProto.DeviceItem[0]);
            response.totalCount = found.size();
            Seed.reply(observer, response);
        }
    }

    @Override
    public void terIssued(TerminalProto.DeviceRequest request, StreamObserver<TerminalProto.CommonResult> observer) {
        synchronized (seed) {
            JsonObject target = seed.find("agents", "agentNo", request.targetAgentNo);
            if (target == null) {
                Seed.reply(observer, result(false, "代理商不存在"));
            } else {
                transfer(observer, request.issueSn, target, true);
            }
        }
    }

    @Override
    public void terRecovery(TerminalProto.DeviceRequest request, StreamObserver<TerminalProto.CommonResult> observer) {
        synchronized (seed) {
            transfer(observer, request.deviceSn, seed.find("agents", "agentNo", request.agentNo), false);
        }
    }

    /**
     * Moves every listed terminal to the agent, or none: issuing takes the terminals of the agent's
     * superior, recovering those of the agent's direct sub-agents; a used terminal stays where it is.
     */
    private void transfer(StreamObserver<TerminalProto.CommonResult> observer, String sns, JsonObject agent, boolean issue) {
        List<JsonObject> terminals = new ArrayList<>();
        for (String sn : sns.split(",")) {
            JsonObject t = seed.find("terminals", "sn", sn.trim());
            if (agent == null || t == null || !(issue ? canIssue(t, Seed.str(agent, "superAgentNo"))
                    : canRecycle(t, Seed.str(agent, "agentNo")))) {
                Seed.reply(observer, result(false, "机具" + sn + (issue ? "不可下发" : "不可回收")));
                return;
            }
            terminals.add(t);
        }
        for (JsonObject t : terminals) {
            t.addProperty("agentNo", Seed.str(agent, "agentNo"));
            t.addProperty("state", "1".equals(Seed.str(agent, "agentLevel")) ? "未分配" : "已分配");
        }
        Seed.reply(observer, result(true, issue ? "下发成功" : "回收成功"));
    }

    /** The agent's direct sub-agents, each as name (text), number (ids) and node (keyword). */
    @Override
    public void chooseAgent(TerminalProto.DeviceRequest request, StreamObserver<TerminalProto.ChooseAgentResponse> observer) {
        synchronized (seed) {
            TerminalProto.ChooseAgentResponse response = new TerminalProto.ChooseAgentResponse();
            if (seed.find("agents", "agentNo", request.agentNo) == null) {
                response.result = result(false, "代理商不存在");
                Seed.reply(observer, response);
                return;
            }
            List<TerminalProto.QueryHistoryItem> items = new ArrayList<>();
            for (JsonObject a : seed.where("agents", "superAgentNo", request.agentNo)) {
                TerminalProto.QueryHistoryItem item = new TerminalProto.QueryHistoryItem();
                item.text = Seed.str(a, "agentName");
                item.ids = Seed.str(a, "agentNo");
                item.keyword = Seed.str(a, "agentNode");
                items.add(item);
            }
            response.result = result(true, "");
            response.items = items.toArray(new TerminalProto.QueryHistoryItem[0]);
            Seed.reply(observer, response);
        }
    }

    /** The device activity types ("activityTypes"), as ChooseActivity lists them. */
    @Override
    public void getAllActivityInfo(TerminalProto.QueryHistoryItem request, StreamObserver<TerminalProto.ActivityInfoResponse> observer) {
        synchronized (seed) {
            List<TerminalProto.ServiceItem> items = new ArrayList<>();
            for (JsonElement e : seed.list("activityTypes")) {
                TerminalProto.ServiceItem item = new TerminalProto.ServiceItem();
                item.code = Seed.str(e.getAsJsonObject(), "code");
                item.name = Seed.str(e.getAsJsonObject(), "name");
                items.add(item);
            }
            TerminalProto.ActivityInfoResponse response = new TerminalProto.ActivityInfoResponse();
            response.header = result(true, "");
            response.items = items.toArray(new TerminalProto.ServiceItem[0]);
            Seed.reply(observer, response);
        }
    }

    private static boolean unused(JsonObject t) {
        return Seed.str(t, "merchantNo").isEmpty();
    }

    private static boolean canIssue(JsonObject t, String agentNo) {
        return unused(t) && Seed.str(t, "agentNo").equals(agentNo);
    }

    private boolean canRecycle(JsonObject t, String agentNo) {
        JsonObject owner = seed.find("agents", "agentNo", Seed.str(t, "agentNo"));
        return unused(t) && !agentNo.isEmpty() && agentNo.equals(Seed.str(owner, "superAgentNo"));
    }

    /** The terminal's owner is the agent or one of the agents below it. */
    private static boolean below(JsonObject owner, JsonObject agent) {
        String node = Seed.str(agent, "agentNode");
        String ownerNode = Seed.str(owner, "agentNode");
        return ownerNode.equals(node) || ownerNode.startsWith(node + ".");
    }

    private static boolean matches(JsonObject t, JsonObject owner, TerminalProto.DeviceRequest r) {
        String sn = Seed.str(t, "sn");
        return contains(sn, r.deviceSn) && contains(Seed.str(t, "terminal"), r.terminalNo)
                && contains(Seed.str(t, "psam"), r.psamNo) && contains(Seed.str(t, "merchantName"), r.merchantName)
                && contains(Seed.str(owner, "agentName"), r.agentName)
                && equalsOrEmpty(Seed.str(t, "state"), r.deviceStatus) && equalsOrEmpty(Seed.str(t, "model"), r.deviceType)
                && equalsOrEmpty(Seed.str(t, "activityType"), r.activityType)
                && (r.startSn.isEmpty() || sn.compareTo(r.startSn) >= 0) && (r.endSn.isEmpty() || sn.compareTo(r.endSn) <= 0);
    }

    private static boolean contains(String value, String part) {
        return part.isEmpty() || value.contains(part);
    }

    private static boolean equalsOrEmpty(String value, String wanted) {
        return wanted.isEmpty() || value.equals(wanted);
    }

    private TerminalProto.DeviceItem item(JsonObject t, String agentNo) {
        JsonObject owner = seed.find("agents", "agentNo", Seed.str(t, "agentNo"));
        TerminalProto.DeviceItem item = new TerminalProto.DeviceItem();
        item.sn = Seed.str(t, "sn");
        item.terminal = Seed.str(t, "terminal");
        item.psam = Seed.str(t, "psam");
        item.model = Seed.str(t, "model");
        item.state = Seed.str(t, "state");
        item.agentNo = Seed.str(t, "agentNo");
        item.agentName = Seed.str(owner, "agentName");
        item.merchantNo = Seed.str(t, "merchantNo");
        item.merchantName = Seed.str(t, "merchantName");
        item.activityName = Seed.str(t, "activityName");
        item.createTime = Seed.str(t, "createTime");
        item.startTime = Seed.str(t, "startTime");
        item.canIssue = String.valueOf(canIssue(t, agentNo));
        item.canRecycle = String.valueOf(canRecycle(t, agentNo));
        return item;
    }

    private static TerminalProto.CommonResult result(boolean ok, String msg) {
        TerminalProto.CommonResult result = new TerminalProto.CommonResult();
        result.status = String.valueOf(ok);
        result.msg = msg;
        return result;
    }
}
