/*
 * Part of the stand-in back end (see StandInBackend): grpc.SurveyOrderInfoApiService. selectAdrees
 * answers the range of business areas a merchant may be in, from the "address_scope" record.
 */
package backend;

import cn.alrevo.rpc.Protos;
import cn.alrevo.rpc.SurveyOrderInfoApi;

import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

public class SurveyOrderInfoApiService implements SurveyOrderInfoApi.AsyncApi {

    private final Seed seed;

    public SurveyOrderInfoApiService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void selectAdrees(Protos.EmptyMessage request, StreamObserver<Protos.Action> observer) {
        Protos.Action action = new Protos.Action();
        action.status = new Protos.Toggle();
        JsonObject scope = seed.list("address_scope").size() > 0 ? seed.list("address_scope").get(0).getAsJsonObject() : null;
        action.status.success = scope != null;
        action.status.message = scope != null ? "" : "暂无经营地址配置";
        action.district = Seed.str(scope, "district");
        action.province = Seed.str(scope, "province");
        action.city = Seed.str(scope, "city");
        Seed.reply(observer, action);
    }

    // Methods of this service that no screen of this area calls: they answer UNIMPLEMENTED.

    private static void unimplemented(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.asRuntimeException());
    }

    @Override
    public void selectSurveyOrderDetail(Protos.Link request, StreamObserver<Protos.Bundle2> observer) {
        unimplemented(observer);
    }

    @Override
    public void selectReplyRecord(Protos.Span request, StreamObserver<Protos.ItemList> observer) {
        unimplemented(observer);
    }

    @Override
    public void insertOrUpdateReply(Protos.Record request, StreamObserver<Protos.Marker> observer) {
        unimplemented(observer);
    }

    @Override
    public void updateReplyStatus(Protos.KeyValue request, StreamObserver<Protos.Toggle> observer) {
        unimplemented(observer);
    }

    @Override
    public void selectSurveyOrderByConditions(Protos.Profile request, StreamObserver<Protos.Group> observer) {
        unimplemented(observer);
    }

    @Override
    public void selectBySysKey(Protos.Note request, StreamObserver<Protos.Selection> observer) {
        unimplemented(observer);
    }
}
