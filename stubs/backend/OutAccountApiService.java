/*
 * Part of the stand-in back end (see StandInBackend): account balances, one "accounts" record per
 * agent and account type (224105 the profit-share account, 224106 the subsidy account).
 */
package backend;

import cn.alrevo.rpc.OutAccountApiProto.AccountItem;
import cn.alrevo.rpc.OutAccountApiProto.AccountRequest;
import cn.alrevo.rpc.OutAccountApiProto.AccountResponse;
import cn.alrevo.rpc.OutAccountApiProto.CreateDefaultOutAccountRequest;
import cn.alrevo.rpc.OutAccountApiProto.CreateDefaultOutAccountResponse;
import cn.alrevo.rpc.OutAccountApiServiceGrpc;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

public class OutAccountApiService implements OutAccountApiServiceGrpc.OutAccountApiAsyncService {

    private final Seed seed;

    OutAccountApiService(Seed seed) {
        this.seed = seed;
    }

    /** The balance of the agent's account of the requested type, with its retained amount. */
    @Override
    public void getOutAccountBalance(AccountRequest request, StreamObserver<AccountResponse> observer) {
        AccountResponse response = new AccountResponse();
        synchronized (seed) {
            JsonObject account = WithdrawCashApiService.account(seed, request.agentNo, request.accountType);
            if (account == null) {
                response.result = "false";
                response.message = "账户不存在";
            } else {
                response.result = "true";
                AccountItem item = new AccountItem();
                item.balance = Seed.str(account, "balance");
                response.items = new AccountItem[]{item};
                response.retainAmount = Seed.str(account, "retainAmount");
                response.retainStatus = Seed.str(account, "retainStatus");
                response.defaultStatus = Seed.str(account, "defaultStatus");
            }
        }
        Seed.reply(observer, response);
    }

    @Override
    public void getOutAccountTransInfo(AccountRequest request, StreamObserver<AccountResponse> observer) {
        Seed.notServed(observer);
    }

    @Override
    public void createDefaultOutAccount(CreateDefaultOutAccountRequest request, StreamObserver<CreateDefaultOutAccountResponse> observer) {
        Seed.notServed(observer);
    }
}
