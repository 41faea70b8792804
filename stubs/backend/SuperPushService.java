/*
 * Part of the stand-in back end (see StandInBackend): device applications and the sale tab's
 * switches, over the "deviceApplies" and "shareSettings" records.
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.OptionMessages;
import cn.alrevo.rpc.SuperPushServiceGrpc;
import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

public class SuperPushService implements SuperPushServiceGrpc.SuperPushServiceAsyncService {

    private final Seed seed;

    SuperPushService(Seed seed) {
        this.seed = seed;
    }

    // Start path (this area's methods).

    /** The number (message) of device applications waiting for the agent (text) to handle them. */
    @Override
    public void countTerminalApplyRecord(SuperPushProto.Title request, StreamObserver<OptionMessages.Option> observer) {
        int waiting = 0;
        synchronized (seed) {
            for (JsonObject apply : seed.where("deviceApplies", "handlerNo", request.text)) {
                waiting += "1".equals(Seed.str(apply, "status")) ? 0 : 1;
            }
        }
        Seed.reply(observer, NoticeApiService.option(true, String.valueOf(waiting)));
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
    public void getSuperPushShareRecord(SuperPushProto.Badge request, StreamObserver<SuperPushProto.Journey> observer) {
        notServed(observer);
    }

    @Override
    public void getSuperPushShareCount(SuperPushProto.Title request, StreamObserver<SuperPushProto.Rider> observer) {
        notServed(observer);
    }

    @Override
    public void getTerminalApplyRecord(SuperPushProto.Note request, StreamObserver<SuperPushProto.Route> observer) {
        notServed(observer);
    }

    @Override
    public void modifyTerminalApplyRecord(SuperPushProto.Place request, StreamObserver<CommonProto.AppInfo> observer) {
        notServed(observer);
    }

    @Override
    public void getInvPriMerInfoRecord(SuperPushProto.Tag request, StreamObserver<SuperPushProto.Trip> observer) {
        notServed(observer);
    }

    private static void notServed(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.withDescription("not served by the stand-in").asRuntimeException());
    }
}
