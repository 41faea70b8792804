/*
 * Part of the stand-in back end (see StandInBackend): the subsidy balance, withdrawals and records,
 * over the "accounts" (accountType 224106) and "subsidyRecords" records.
 */
package backend;

import cn.alrevo.rpc.ActivityCenterGrpc;
import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.math.BigDecimal;
import java.util.List;

public class ActivityCenterService implements ActivityCenterGrpc.ActivityCenter {

    private final Seed seed;

    ActivityCenterService(Seed seed) {
        this.seed = seed;
    }

    /** The agent's subsidy records, newest first, one page; dayCount carries the total. */
    @Override
    public void getActivitySubsidiesDetail(SuperPushProto.Event request, StreamObserver<SuperPushProto.Itinerary> observer) {
        SuperPushProto.Itinerary response = new SuperPushProto.Itinerary();
        synchronized (seed) {
            List<JsonObject> all = WithdrawCashApiService.newestFirst(seed.where("subsidyRecords", "agentNo", request.agentNo));
            response.addresses = WithdrawCashApiService.rows(all, request.page, request.pageSize, record -> {
                SuperPushProto.Address row = new SuperPushProto.Address();
                row.line1 = Seed.str(record, "amount");
                row.state = Seed.str(record, "type");
                row.line2 = Seed.str(record, "time");
                row.country = Seed.str(record, "detail");
                return row;
            }).toArray(new SuperPushProto.Address[0]);
            response.header = WithdrawCashApiService.header(true, "");
            response.dayCount = all.size();
        }
        Seed.reply(observer, response);
    }

    /**
     * Withdraws from the agent's account of the given code: the amount may not pass the balance
     * less the retained amount. The balance drops and a subsidy record is added.
     */
    @Override
    public void outActivitySubsidiesBalance(SuperPushProto.Contact request, StreamObserver<SuperPushProto.Profile> observer) {
        SuperPushProto.Profile response = new SuperPushProto.Profile();
        synchronized (seed) {
            JsonObject account = WithdrawCashApiService.account(seed, request.agentNo, request.accountCode);
            String retained = Seed.str(account, "retainAmount");
            BigDecimal kept = retained.isEmpty() ? BigDecimal.ZERO : new BigDecimal(retained);
            String refused = WithdrawCashApiService.refusal(account, request.amount, kept);
            if (refused == null) {
                BigDecimal balance = WithdrawCashApiService.debit(account, request.amount);
                JsonObject record = new JsonObject();
                record.addProperty("agentNo", request.agentNo);
                record.addProperty("amount", WithdrawCashApiService.money(new BigDecimal(request.amount)));
                record.addProperty("type", "补贴提现");
                record.addProperty("time", WithdrawCashApiService.now());
                record.addProperty("detail", "余额" + WithdrawCashApiService.money(balance) + "元");
                seed.list("subsidyRecords").add(record);
            }
            response.resMsg = WithdrawCashApiService.header(refused == null, refused == null ? "提现申请已提交" : refused);
        }
        Seed.reply(observer, response);
    }

    // Start path (this area's methods).

    /** The balance (reference) of the agent's (target) account of the type in region. */
    @Override
    public void getActivitySubsidiesBalance(SuperPushProto.Header request, StreamObserver<SuperPushProto.Booking> observer) {
        SuperPushProto.Booking response = new SuperPushProto.Booking();
        synchronized (seed) {
            JsonObject account = WithdrawCashApiService.account(seed, request.target, request.region);
            response.header = WithdrawCashApiService.header(account != null, account != null ? "" : "账户不存在");
            if (account != null) {
                response.reference = Seed.str(account, "balance");
            }
        }
        Seed.reply(observer, response);
    }

    @Override
    public void getServiceInfo(SuperPushProto.KeyValue request, StreamObserver<SuperPushProto.Order> observer) {
        Seed.notServed(observer);
    }
}
