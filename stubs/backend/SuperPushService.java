/*
 * Part of the stand-in back end (see StandInBackend): income from profit shares and invitation
 * rewards, over the "shareRecords" and "invitations" records; the device applications waiting for
 * an agent ("deviceApplies") and the sale tab's switches ("shareSettings").
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.OptionMessages;
import cn.alrevo.rpc.SuperPushServiceGrpc;
import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.math.BigDecimal;
import java.util.List;

public class SuperPushService implements SuperPushServiceGrpc.SuperPushServiceAsyncService {

    /** A share record whose income failed to be credited. */
    private static final String FAILED = "2";

    private final Seed seed;

    SuperPushService(Seed seed) {
        this.seed = seed;
    }

    // Income (this area's methods).

    /**
     * The agent's income: name carries the total of every credited or pending share, email the
     * last one, the shares of the latest day on record (today's, while records come in daily).
     */
    @Override
    public void getSuperPushShareCount(SuperPushProto.Title request, StreamObserver<SuperPushProto.Rider> observer) {
        SuperPushProto.Rider response = new SuperPushProto.Rider();
        synchronized (seed) {
            boolean known = seed.find("agents", "agentNo", request.text) != null;
            response.profile = WithdrawCashApiService.header(known, known ? "" : "代理商不存在");
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal last = BigDecimal.ZERO;
            String lastDay = "";
            for (JsonObject share : WithdrawCashApiService.newestFirst(seed.where("shareRecords", "agentNo", request.text))) {
                if (FAILED.equals(Seed.str(share, "state"))) {
                    continue;
                }
                BigDecimal income = new BigDecimal(Seed.str(share, "income"));
                String day = Seed.str(share, "time").substring(0, 10);
                if (lastDay.isEmpty()) {
                    lastDay = day;
                }
                total = total.add(income);
                if (day.equals(lastDay)) {
                    last = last.add(income);
                }
            }
            if (known) {
                response.name = WithdrawCashApiService.money(total);
                response.email = WithdrawCashApiService.money(last);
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

    // Start path (this area's methods).

    /** The number (message) of device applications waiting for the agent (text) to handle them. */
    @Override
    public void countTerminalApplyRecord(SuperPushProto.Title request, StreamObserver<OptionMessages.Option> observer) {
        OptionMessages.Option response = new OptionMessages.Option();
        int waiting = 0;
        synchronized (seed) {
            for (JsonObject apply : seed.where("deviceApplies", "handlerNo", request.text)) {
                waiting += "1".equals(Seed.str(apply, "status")) ? 0 : 1;
            }
        }
        response.success = true;
        response.message = String.valueOf(waiting);
        Seed.reply(observer, response);
    }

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

    @Override
    public void getTerminalApplyRecord(SuperPushProto.Note request, StreamObserver<SuperPushProto.Route> observer) {
        notServed(observer);
    }

    @Override
    public void modifyTerminalApplyRecord(SuperPushProto.Place request, StreamObserver<CommonProto.AppInfo> observer) {
        notServed(observer);
    }

    private static void notServed(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.withDescription("not served by the stand-in").asRuntimeException());
    }
}
