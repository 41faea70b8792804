/*
 * Part of the stand-in back end (see StandInBackend): income from profit shares and invitation
 * rewards, over the "shareRecords" and "invitations" records; device applications over the
 * "deviceApplies" records. A merchant's application waits for its direct agent (agentNo, status
 * "0"), then, when that agent is not the first-level agent (agentNoParent), for the first-level
 * agent (status "2"), who names the terminal's SN; "1" is handled. handlerNo is the agent whose
 * turn it is (the last one to handle it, once handled). The sale tab's switches over "shareSettings".
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.OptionMessages;
import cn.alrevo.rpc.SuperPushServiceGrpc;
import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class SuperPushService implements SuperPushServiceGrpc.SuperPushServiceAsyncService {

    /** A share record whose income failed to be credited. */
    private static final String FAILED = "2";

    private final Seed seed;

    SuperPushService(Seed seed) {
        this.seed = seed;
        // The seeded share records are dated in days before today (daysAgo) and carry their clock time.
        for (JsonElement e : seed.list("shareRecords")) {
            JsonObject share = e.getAsJsonObject();
            share.addProperty("time", MerchantSuperSearchService.date(MerchantSuperSearchService.day(share, "daysAgo"))
                    + " " + Seed.str(share, "time"));
        }
    }

    // Income (this area's methods).

    /**
     * The agent's income: name carries the total of every credited or pending share, email today's
     * shares.
     */
    @Override
    public void getSuperPushShareCount(SuperPushProto.Title request, StreamObserver<SuperPushProto.Rider> observer) {
        SuperPushProto.Rider response = new SuperPushProto.Rider();
        synchronized (seed) {
            boolean known = seed.find("agents", "agentNo", request.text) != null;
            response.profile = WithdrawCashApiService.header(known, known ? "" : "代理商不存在");
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal today = BigDecimal.ZERO;
            String day = MerchantSuperSearchService.date(LocalDate.now());
            for (JsonObject share : seed.where("shareRecords", "agentNo", request.text)) {
                if (FAILED.equals(Seed.str(share, "state"))) {
                    continue;
                }
                BigDecimal income = new BigDecimal(Seed.str(share, "income"));
                total = total.add(income);
                if (Seed.str(share, "time").startsWith(day)) {
                    today = today.add(income);
                }
            }
            if (known) {
                response.name = WithdrawCashApiService.money(total);
                response.email = WithdrawCashApiService.money(today);
            }
        }
        Seed.reply(observer, response);
    }

    /** One page of the agent's share records, newest first; limit carries the total. */
    @Override
    public void getSuperPushShareRecord(SuperPushProto.Badge request, StreamObserver<SuperPushProto.Journey> observer) {
        SuperPushProto.Journey response = new SuperPushProto.Journey();
        synchronized (seed) {
            List<JsonObject> all = WithdrawCashApiService.newestFirst(seed.where("shareRecords", "agentNo", request.label));
            response.legs = WithdrawCashApiService.rows(all, request.count, request.rank, share -> {
                SuperPushProto.Leg leg = new SuperPushProto.Leg();
                leg.carrier = Seed.str(share, "amount");
                leg.arrival = Seed.str(share, "phone");
                leg.notes = Seed.str(share, "time");
                leg.cabin = Seed.str(share, "income");
                leg.baggage = Seed.str(share, "state");
                return leg;
            }).toArray(new SuperPushProto.Leg[0]);
            response.header = WithdrawCashApiService.header(true, "");
            response.count = request.count;
            response.limit = all.size();
        }
        Seed.reply(observer, response);
    }

    /** One page of the rewards for merchants the agent invited, newest first; status carries the total. */
    @Override
    public void getInvPriMerInfoRecord(SuperPushProto.Tag request, StreamObserver<SuperPushProto.Trip> observer) {
        SuperPushProto.Trip response = new SuperPushProto.Trip();
        synchronized (seed) {
            List<JsonObject> all = WithdrawCashApiService.newestFirst(seed.where("invitations", "agentNo", request.text));
            response.stops = WithdrawCashApiService.rows(all, request.priority, request.rank, invitation -> {
                SuperPushProto.Stop stop = new SuperPushProto.Stop();
                stop.address = Seed.str(invitation, "productCode");
                stop.code = Seed.str(invitation, "phone");
                stop.latitude = Seed.str(invitation, "time");
                stop.region = Seed.str(invitation, "bonus");
                stop.postalCode = Seed.str(invitation, "state");
                stop.notes = Seed.str(invitation, "stateText");
                return stop;
            }).toArray(new SuperPushProto.Stop[0]);
            response.header = WithdrawCashApiService.header(true, "");
            response.status = all.size();
        }
        Seed.reply(observer, response);
    }

    // Device applications.

    /** One page of the agent's applications: body QB = all, DCL = waiting for this agent, YCL = handled. */
    @Override
    public void getTerminalApplyRecord(SuperPushProto.Note request, StreamObserver<SuperPushProto.Route> observer) {
        SuperPushProto.Route route = new SuperPushProto.Route();
        synchronized (seed) {
            if (seed.find("agents", "agentNo", request.author) == null) {
                route.header = appInfo(false, "代理商不存在");
                Seed.reply(observer, route);
                return;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : seed.list("deviceApplies")) {
                JsonObject a = e.getAsJsonObject();
                boolean mine = request.author.equals(Seed.str(a, "agentNo")) || request.author.equals(Seed.str(a, "agentNoParent"))
                        || request.author.equals(Seed.str(a, "handlerNo"));
                if (mine && ("QB".equals(request.body) || ("DCL".equals(request.body) && yourTurn(a, request.author))
                        || ("YCL".equals(request.body) && "1".equals(Seed.str(a, "status"))))) {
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
        }
        Seed.reply(observer, route);
    }

    /** Handles one application: town "1" approves, "0" rejects; district is the comment, zone the SN. */
    @Override
    public void modifyTerminalApplyRecord(SuperPushProto.Place request, StreamObserver<CommonProto.AppInfo> observer) {
        synchronized (seed) {
            JsonObject a = seed.find("deviceApplies", "applyNo", request.street);
            boolean approve = "1".equals(request.town);
            String status = Seed.str(a, "status");
            String refused = a == null || !Seed.str(a, "merchantNo").equals(request.label) ? "申请记录不存在"
                    : !yourTurn(a, request.title) ? "该申请不在您的待处理中"
                    : approve && "2".equals(status) && request.zone.isEmpty() ? "SN号不能为空" : null;
            if (refused != null) {
                Seed.reply(observer, appInfo(false, refused));
                return;
            }
            String parent = Seed.str(a, "agentNoParent");
            boolean toFirstLevel = approve && "0".equals(status) && !Seed.str(a, "agentNo").equals(parent);
            a.addProperty("status", toFirstLevel ? "2" : "1");
            a.addProperty("handlerNo", toFirstLevel ? parent : request.title);
            a.addProperty("result", approve ? "同意" : "驳回");
            a.addProperty("remark", request.district);
            a.addProperty("updateTime", LocalDate.now().toString());
            if (!request.zone.isEmpty()) {
                a.addProperty("sn", request.zone);
            }
        }
        Seed.reply(observer, appInfo(true, "处理成功"));
    }

    /** The number (message) of device applications waiting for the agent (text) to handle them. */
    @Override
    public void countTerminalApplyRecord(SuperPushProto.Title request, StreamObserver<OptionMessages.Option> observer) {
        int waiting = 0;
        synchronized (seed) {
            for (JsonObject a : seed.where("deviceApplies", "handlerNo", request.text)) {
                waiting += yourTurn(a, request.text) ? 1 : 0;
            }
        }
        OptionMessages.Option option = new OptionMessages.Option();
        option.success = true;
        option.message = String.valueOf(waiting);
        Seed.reply(observer, option);
    }

    private static boolean yourTurn(JsonObject a, String agentNo) {
        return !"1".equals(Seed.str(a, "status")) && agentNo.equals(Seed.str(a, "handlerNo"));
    }

    /** The application in the fields the application list reads. */
    private SuperPushProto.Segment segment(JsonObject a, String agentNo) {
        SuperPushProto.Segment s = new SuperPushProto.Segment();
        s.tag = yourTurn(a, agentNo) ? "Y" : "N";
        s.from = Seed.str(a, "applyNo");
        s.speed = Seed.str(a, "time");
        s.endLabel = Seed.str(a, "merchantName");
        s.to = Seed.str(a, "merchantNo");
        s.zone = Seed.str(a, "bpName");
        s.owner = Seed.str(a, "agentNoParent");
        s.color = Seed.str(a, "agentNo");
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

    // Start path.

    /**
     * The agent's (text) sale-tab switches: success for the promotion code in place of the
     * business-chance button, selected for the mark on the profit-share button.
     */
    @Override
    public void getSuperPushShareStatus(SuperPushProto.Title request, StreamObserver<OptionMessages.Option> observer) {
        OptionMessages.Option response = new OptionMessages.Option();
        synchronized (seed) {
            JsonObject settings = seed.find("shareSettings", "agentNo", request.text);
            response.success = "1".equals(Seed.str(settings, "promoCode"));
            response.selected = "1".equals(Seed.str(settings, "dallotPoint"));
        }
        Seed.reply(observer, response);
    }

    // Methods this area does not serve.
}
