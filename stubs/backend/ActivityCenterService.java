/*
 * Part of the stand-in back end (see StandInBackend): the activity subsidies, over the "accounts"
 * records (accountType 224106, the subsidy account).
 */
package backend;

import cn.alrevo.rpc.ActivityCenterGrpc;
import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

public class ActivityCenterService implements ActivityCenterGrpc.ActivityCenter {

    private final Seed seed;

    ActivityCenterService(Seed seed) {
        this.seed = seed;
    }

    // Start path (this area's methods).

    /** The balance (reference) of the agent's (target) account of the type in region. */
    @Override
    public void getActivitySubsidiesBalance(SuperPushProto.Header request, StreamObserver<SuperPushProto.Booking> observer) {
        SuperPushProto.Booking response = new SuperPushProto.Booking();
        synchronized (seed) {
            JsonObject account = OutAccountApiService.account(seed, request.target, request.region);
            response.header = LoginApiService.header(account != null, account != null ? "" : "账户不存在");
            if (account != null) {
                response.reference = Seed.str(account, "balance");
            }
        }
        Seed.reply(observer, response);
    }

    // Methods this area does not serve.

    @Override
    public void getServiceInfo(SuperPushProto.KeyValue request, StreamObserver<SuperPushProto.Order> observer) {
        notServed(observer);
    }

    @Override
    public void getActivitySubsidiesDetail(SuperPushProto.Event request, StreamObserver<SuperPushProto.Itinerary> observer) {
        notServed(observer);
    }

    @Override
    public void outActivitySubsidiesBalance(SuperPushProto.Contact request, StreamObserver<SuperPushProto.Profile> observer) {
        notServed(observer);
    }

    /** Every method this area does not serve. */
    private static void notServed(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.withDescription("not served by the stand-in").asRuntimeException());
    }
}
