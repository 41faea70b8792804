/*
 * Part of the stand-in back end (see StandInBackend): grpc.TerminalApiService. This area serves
 * getAllActivityInfo, the device activity types ("activityTypes"). The device methods are served
 * with devices; here they answer UNIMPLEMENTED.
 */
package backend;

import cn.alrevo.rpc.TerminalApi;
import cn.alrevo.rpc.TerminalProto;

import com.google.gson.JsonElement;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class TerminalApiService implements TerminalApi.AsyncApi {

    private final Seed seed;

    TerminalApiService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void getAllActivityInfo(TerminalProto.QueryHistoryItem request,
            StreamObserver<TerminalProto.ActivityInfoResponse> responseObserver) {
        List<TerminalProto.ServiceItem> items = new ArrayList<>();
        synchronized (seed) {
            for (JsonElement e : seed.list("activityTypes")) {
                TerminalProto.ServiceItem item = new TerminalProto.ServiceItem();
                item.code = Seed.str(e.getAsJsonObject(), "code");
                item.name = Seed.str(e.getAsJsonObject(), "name");
                items.add(item);
            }
        }
        TerminalProto.ActivityInfoResponse response = new TerminalProto.ActivityInfoResponse();
        response.header = new TerminalProto.CommonResult();
        response.header.status = "true";
        response.items = items.toArray(new TerminalProto.ServiceItem[0]);
        Seed.reply(responseObserver, response);
    }

    // ---- served with devices, not by this area ----

    @Override
    public void getTerminalInfoRpc(TerminalProto.DeviceRequest request,
            StreamObserver<TerminalProto.DeviceListResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void terRecovery(TerminalProto.DeviceRequest request, StreamObserver<TerminalProto.CommonResult> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void terIssued(TerminalProto.DeviceRequest request, StreamObserver<TerminalProto.CommonResult> responseObserver) {
        unimplemented(responseObserver);
    }

    @Override
    public void chooseAgent(TerminalProto.DeviceRequest request,
            StreamObserver<TerminalProto.ChooseAgentResponse> responseObserver) {
        unimplemented(responseObserver);
    }

    private static void unimplemented(StreamObserver<?> responseObserver) {
        responseObserver.onError(Status.UNIMPLEMENTED.asRuntimeException());
    }
}
