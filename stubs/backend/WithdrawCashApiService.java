/*
 * Part of the stand-in back end (see StandInBackend): the profit-share account's withdrawal
 * rules, withdrawals and transactions, over the "accounts" (accountType 224105), "feeRules" and
 * "transactions" records.
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.WithdrawCashApiServiceGrpc;
import cn.alrevo.rpc.WithdrawCashMessages.GetAccountTranInfoRequest;
import cn.alrevo.rpc.WithdrawCashMessages.GetAccountTranInfoResponse;
import cn.alrevo.rpc.WithdrawCashMessages.GetWithdrawCashInfoRequest;
import cn.alrevo.rpc.WithdrawCashMessages.GetWithdrawCashInfoResponse;
import cn.alrevo.rpc.WithdrawCashMessages.IsFristAgentRequest;
import cn.alrevo.rpc.WithdrawCashMessages.IsFristAgentResponse;
import cn.alrevo.rpc.WithdrawCashMessages.TxRecord;
import cn.alrevo.rpc.WithdrawCashMessages.WithdrawCashRequest;
import cn.alrevo.rpc.WithdrawCashMessages.WithdrawCashResponse;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

public class WithdrawCashApiService implements WithdrawCashApiServiceGrpc.WithdrawCashApiAsyncApi {

    /** The account that profit shares are paid into and withdrawn from. */
    static final String SHARE_ACCOUNT = "224105";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Seed seed;

    WithdrawCashApiService(Seed seed) {
        this.seed = seed;
    }

    /** The balance, and the fee rules the app shows the fee from. */
    @Override
    public void getWithdrawCashInfo(GetWithdrawCashInfoRequest request, StreamObserver<GetWithdrawCashInfoResponse> observer) {
        GetWithdrawCashInfoResponse response = new GetWithdrawCashInfoResponse();
        synchronized (seed) {
            JsonObject account = account(seed, request.agentNo, SHARE_ACCOUNT);
            response.result = header(account != null, account != null ? "" : "账户不存在");
            if (account != null) {
                response.avaliBalance = Seed.str(account, "balance");
                JsonObject rule = seed.find("feeRules", "agentNo", request.agentNo);
                response.rateType = Seed.str(rule, "rateType");
                response.singleNumAmount = Seed.str(rule, "singleNumAmount");
                response.rate = Seed.str(rule, "rate");
                response.capping = Seed.str(rule, "capping");
                response.safeLine = Seed.str(rule, "safeLine");
                response.ladder1Rate = Seed.str(rule, "ladder1Rate");
                response.ladder1Max = Seed.str(rule, "ladder1Max");
                response.ladder2Rate = Seed.str(rule, "ladder2Rate");
                response.ladder2Max = Seed.str(rule, "ladder2Max");
                response.ladder3Rate = Seed.str(rule, "ladder3Rate");
                response.ladder3Max = Seed.str(rule, "ladder3Max");
                response.ladder4Rate = Seed.str(rule, "ladder4Rate");
                response.ladder4Max = Seed.str(rule, "ladder4Max");
            }
        }
        Seed.reply(observer, response);
    }

    /** Takes the amount off the balance and records the transaction; refuses more than the balance. */
    @Override
    public void withdrawCash(WithdrawCashRequest request, StreamObserver<WithdrawCashResponse> observer) {
        WithdrawCashResponse response = new WithdrawCashResponse();
        synchronized (seed) {
            JsonObject account = account(seed, request.agentNo, SHARE_ACCOUNT);
            String refused = refusal(account, request.amount, BigDecimal.ZERO);
            if (refused == null) {
                BigDecimal balance = debit(account, request.amount);
                JsonObject tx = new JsonObject();
                tx.addProperty("agentNo", request.agentNo);
                tx.addProperty("amount", money(new BigDecimal(request.amount)));
                tx.addProperty("balance", money(balance));
                tx.addProperty("typeCn", "提现");
                tx.addProperty("transactionType", "debit");
                tx.addProperty("time", now());
                seed.list("transactions").add(tx);
            }
            response.result = header(refused == null, refused == null ? "提现申请已提交" : refused);
        }
        Seed.reply(observer, response);
    }

    /** The agent's transactions, newest first, one page. */
    @Override
    public void getAccountTranInfo(GetAccountTranInfoRequest request, StreamObserver<GetAccountTranInfoResponse> observer) {
        GetAccountTranInfoResponse response = new GetAccountTranInfoResponse();
        synchronized (seed) {
            List<JsonObject> all = newestFirst(seed.where("transactions", "agentNo", request.agentNo));
            response.records = rows(all, request.pageNo, request.pageSize, tx -> {
                TxRecord record = new TxRecord();
                record.amount = Seed.str(tx, "amount");
                record.balance = Seed.str(tx, "balance");
                record.typeCn = Seed.str(tx, "typeCn");
                record.transactionType = Seed.str(tx, "transactionType");
                record.createTime = millis(Seed.str(tx, "time"));
                record.finishTime = record.createTime;
                return record;
            }).toArray(new TxRecord[0]);
            response.header = header(true, "");
            response.totalCount = String.valueOf(all.size());
        }
        Seed.reply(observer, response);
    }

    @Override
    public void isFristAgent(IsFristAgentRequest request, StreamObserver<IsFristAgentResponse> observer) {
        Seed.notServed(observer);
    }

    // Helpers shared with the subsidy withdrawal (ActivityCenterService).

    static JsonObject account(Seed seed, String agentNo, String accountType) {
        for (JsonObject account : seed.where("accounts", "agentNo", agentNo)) {
            if (accountType.equals(Seed.str(account, "accountType"))) {
                return account;
            }
        }
        return null;
    }

    /** Why a withdrawal of amount is refused, or null: the balance less what is kept must cover it. */
    static String refusal(JsonObject account, String amount, BigDecimal kept) {
        if (account == null) {
            return "账户不存在";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return "提现金额有误";
        }
        if (value.signum() <= 0) {
            return "提现金额有误";
        }
        if (value.compareTo(new BigDecimal(Seed.str(account, "balance")).subtract(kept)) > 0) {
            return "提现金额超过可提现金额";
        }
        return null;
    }

    /** Lowers the account's balance by amount and returns the new balance. */
    static BigDecimal debit(JsonObject account, String amount) {
        BigDecimal balance = new BigDecimal(Seed.str(account, "balance")).subtract(new BigDecimal(amount));
        account.addProperty("balance", money(balance));
        return balance;
    }

    static CommonProto.AppInfo header(boolean success, String message) {
        CommonProto.AppInfo header = new CommonProto.AppInfo();
        header.success = success;
        header.message = message;
        return header;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort((a, b) -> Seed.str(b, "time").compareTo(Seed.str(a, "time")));
        return records;
    }

    /** One page of records, each turned into its message. */
    static <T> List<T> rows(List<JsonObject> all, int page, int pageSize, Function<JsonObject, T> row) {
        List<T> rows = new ArrayList<>();
        for (JsonObject record : Seed.page(all, page, pageSize)) {
            rows.add(row.apply(record));
        }
        return rows;
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
