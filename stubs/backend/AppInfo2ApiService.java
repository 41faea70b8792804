/*
 * Part of the stand-in back end (see StandInBackend): grpc.AppInfo2ApiService.getAppInfo, the
 * download QR codes of one app of one team ("appQrCodes"); none gives flag = false.
 */
package backend;

import cn.alrevo.rpc.ApiMessages;
import cn.alrevo.rpc.AppInfoApiGrpc;
import cn.alrevo.rpc.CommonMessages;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class AppInfo2ApiService implements AppInfoApiGrpc.AppInfo2ApiServiceImplBase {

    private final Seed seed;

    AppInfo2ApiService(Seed seed) {
        this.seed = seed;
    }

    /** title: the app number, description: the team id. */
    @Override
    public void getAppInfo(CommonMessages.Label request, StreamObserver<ApiMessages.AppInfoResponse> responseObserver) {
        List<ApiMessages.AgentInfo> items = new ArrayList<>();
        synchronized (seed) {
            for (JsonObject app : seed.where("appQrCodes", "teamId", request.description)) {
                if (Seed.str(app, "appNo").equals(request.title)) {
                    ApiMessages.AgentInfo item = new ApiMessages.AgentInfo();
                    item.name = Seed.str(app, "name");
                    item.qrCode = Seed.str(app, "qrCode");
                    items.add(item);
                }
            }
        }
        ApiMessages.AppInfoResponse response = new ApiMessages.AppInfoResponse();
        response.flag = !items.isEmpty();
        response.label = items.isEmpty() ? "暂无推广码" : "";
        response.items = items.toArray(new ApiMessages.AgentInfo[0]);
        Seed.reply(responseObserver, response);
    }
}
