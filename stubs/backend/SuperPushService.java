/*
 * Part of the stand-in back end (see StandInBackend): grpc.SuperPushService. This file serves the
 * device applications, from the "terminalApplications" records: a merchant's application waits for
 * its direct agent (status "0"), then, when that agent is not the first-level agent, for the
 * first-level agent (status "2"), who names the terminal's SN; "1" is handled. The other calls of
 * the service are answered elsewhere and left UNIMPLEMENTED here.
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.OptionMessages;
import cn.alrevo.rpc.SuperPushServiceGrpc;
import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class SuperPushService implements SuperPushServiceGrpc.SuperPushServiceAsyncService {

    private final Seed seed;

    SuperPushService(Seed seed) {
        this.seed = seed;
    }

    // ---- device applications ----

    /** One page of the agent's applications: body QB = all, DCL = waiting for this agent, YCL = handled. */
    @Override
    public void getTerminalApplyRecord(SuperPushProto.Note request, StreamObserver<SuperPushProto.Route> observer) {
        SuperPushProto.Route route = new SuperPushProto.Route();
        if (seed.find("agents", "agentNo", request.author) == null) {
            route.header = appInfo(false, "代理商不存在");
            Seed.reply(observer, route);
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : applications(request.author)) {
            if ("QB".equals(request.body) || ("DCL".equals(request.body) && yourTurn(a, request.author))
                    || ("YCL".equals(request.body) && "1".equals(Seed.str(a, "status")))) {
                found.add(a);
            }
        }
        List<SuperPushProto.Segment> segments = new ArrayList<>();
        for (JsonObject a : Seed.page(found, request.weight, request.level)) {
            segments.add(segment(a, request.author));
        }
        route.header = appInfo(true, "");
        route.priority = found.size();
        route.segments = segments.toArray(new SuperPushProto.Segment[0]);
        Seed.reply(observer, route);
    }

    /** Handles one application: town "1" approves, "0" rejects; district is the comment, zone the SN. */
    @Override
    public void modifyTerminalApplyRecord(SuperPushProto.Place request, StreamObserver<CommonProto.AppInfo> observer) {
        JsonObject a = seed.find("terminalApplications", "recordId", request.street);
        if (a == null || !Seed.str(a, "merchantNo").equals(request.label)) {
            Seed.reply(observer, appInfo(false, "申请记录不存在"));
            return;
        }
        if (!yourTurn(a, request.title)) {
            Seed.reply(observer, appInfo(false, "该申请不在您的待处理中"));
            return;
        }
        boolean approve = "1".equals(request.town);
        String status = Seed.str(a, "status");
        if (approve && "2".equals(status) && request.zone.isEmpty()) {
            Seed.reply(observer, appInfo(false, "SN号不能为空"));
            return;
        }
        boolean toFirstLevel = approve && "0".equals(status) && !Seed.str(a, "agentNoOne").equals(Seed.str(a, "agentNoParent"));
        a.addProperty("status", toFirstLevel ? "2" : "1");
        a.addProperty("result", approve ? "同意" : "驳回");
        a.addProperty("remark", request.district);
        a.addProperty("updateTime", LocalDate.now().toString());
        if (!request.zone.isEmpty()) {
            a.addProperty("sn", request.zone);
        }
        Seed.reply(observer, appInfo(true, "处理成功"));
    }

    /** The number of applications waiting for the agent (text), in the option's message. */
    @Override
    public void countTerminalApplyRecord(SuperPushProto.Title request, StreamObserver<OptionMessages.Option> observer) {
        int count = 0;
        for (JsonObject a : applications(request.text)) {
            if (yourTurn(a, request.text)) {
                count++;
            }
        }
        OptionMessages.Option option = new OptionMessages.Option();
        option.success = seed.find("agents", "agentNo", request.text) != null;
        option.message = String.valueOf(count);
        Seed.reply(observer, option);
    }

    private List<JsonObject> applications(String agentNo) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.list("terminalApplications")) {
            JsonObject a = e.getAsJsonObject();
            if (Seed.str(a, "agentNoOne").equals(agentNo) || Seed.str(a, "agentNoParent").equals(agentNo)) {
                found.add(a);
            }
        }
        return found;
    }

    private static boolean yourTurn(JsonObject a, String agentNo) {
        String status = Seed.str(a, "status");
        return ("0".equals(status) && Seed.str(a, "agentNoOne").equals(agentNo))
                || ("2".equals(status) && Seed.str(a, "agentNoParent").equals(agentNo));
    }

    /** The record in the fields the application list reads. */
    private SuperPushProto.Segment segment(JsonObject a, String agentNo) {
        SuperPushProto.Segment s = new SuperPushProto.Segment();
        s.tag = yourTurn(a, agentNo) ? "Y" : "N";
        s.from = Seed.str(a, "recordId");
        s.speed = Seed.str(a, "createTime");
        s.endLabel = Seed.str(a, "merchantName");
        s.to = Seed.str(a, "merchantNo");
        s.zone = Seed.str(a, "bpName");
        s.owner = Seed.str(a, "agentNoParent");
        s.color = Seed.str(a, "agentNoOne");
        s.group = Seed.str(seed.find("agents", "agentNo", s.owner), "agentName");
        s.icon = Seed.str(seed.find("agents", "agentNo", s.color), "agentName");
        s.duration = Seed.str(a, "mobilephone");
        s.cost = Seed.str(a, "address");
        s.via = Seed.str(a, "status");
        s.startLabel = Seed.str(a, "updateTime");
        s.distance = Seed.str(a, "remark");
        s.extra = Seed.str(a, "sn");
        return s;
    }

    private static CommonProto.AppInfo appInfo(boolean success, String message) {
        CommonProto.AppInfo info = new CommonProto.AppInfo();
        info.success = success;
        info.message = message;
        return info;
    }

    // ---- served by other parts of the stand-in back end ----

    private static void unimplemented(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.asRuntimeException());
    }

    @Override
    public void getSuperPushShareRecord(SuperPushProto.Badge request, StreamObserver<SuperPushProto.Journey> observer) {
        unimplemented(observer);
    }

    @Override
    public void getSuperPushShareCount(SuperPushProto.Title request, StreamObserver<SuperPushProto.Rider> observer) {
        unimplemented(observer);
    }

    @Override
    public void getSuperPushShareStatus(SuperPushProto.Title request, StreamObserver<OptionMessages.Option> observer) {
        unimplemented(observer);
    }

    @Override
    public void getInvPriMerInfoRecord(SuperPushProto.Tag request, StreamObserver<SuperPushProto.Trip> observer) {
        unimplemented(observer);
    }
}
