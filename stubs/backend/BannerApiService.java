/*
 * Part of the stand-in back end (see StandInBackend): the banners, over the "banners" records.
 */
package backend;

import cn.alrevo.rpc.BannerApiGrpc;
import cn.alrevo.rpc.LoginProto;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class BannerApiService implements BannerApiGrpc.AsyncApi {

    private final Seed seed;

    BannerApiService(Seed seed) {
        this.seed = seed;
    }

    /** The banners of the app and team in the request, for the page named by its type. */
    @Override
    public void getBannerInfoAsync(LoginProto.VersionInfo request, StreamObserver<LoginProto.ClientInfoList> observer) {
        LoginProto.ClientInfoList response = new LoginProto.ClientInfoList();
        synchronized (seed) {
            List<LoginProto.AdvItem> banners = new ArrayList<>();
            for (JsonObject record : seed.where("banners", "appNo", request.appNo)) {
                if (request.teamId.equals(Seed.str(record, "teamId")) && request.type.equals(Seed.str(record, "type"))) {
                    LoginProto.AdvItem banner = new LoginProto.AdvItem();
                    banner.title = Seed.str(record, "title");
                    banner.imageUrl = Seed.str(record, "imageUrl");
                    banner.linkUrl = Seed.str(record, "linkUrl");
                    banners.add(banner);
                }
            }
            response.result = LoginApiService.header(true, "");
            response.banners = banners.toArray(new LoginProto.AdvItem[0]);
        }
        Seed.reply(observer, response);
    }
}
