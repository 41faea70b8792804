/*
 * Part of the stand-in back end (see StandInBackend): agent.MerchantSearchService. getMpageInfoRpc
 * lists an agent's submitted merchant applications (the "applications" records that MerAddService adds).
 */
package backend;

import cn.alrevo.rpc.MerchantSearchServiceGrpc;
import cn.alrevo.rpc.ProfitSettingMessage;

import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MerchantSearchService implements MerchantSearchServiceGrpc.AsyncService {

    private final Seed seed;

    public MerchantSearchService(Seed seed) {
        this.seed = seed;
    }

    /** The applications of the agent in source, newest first, paged by index (page) and count (size). */
    @Override
    public void getMpageInfoRpc(ProfitSettingMessage.Item request, StreamObserver<ProfitSettingMessage.Result> observer) {
        List<JsonObject> all = seed.where("applications", "agentNo", request.source);
        Collections.reverse(all);
        List<ProfitSettingMessage.QueryRecord> records = new ArrayList<>();
        for (JsonObject merchant : Seed.page(all, request.index, request.count)) {
            ProfitSettingMessage.QueryRecord record = new ProfitSettingMessage.QueryRecord();
            record.number = Seed.str(merchant, "merNo");
            record.name = Seed.str(merchant, "name");
            record.phone = Seed.str(merchant, "phone");
            record.status = Seed.str(merchant, "status");
            record.product = Seed.str(merchant, "proId");
            record.createTime = Seed.str(merchant, "createTime");
            record.opinion = Seed.str(merchant, "opinion");
            records.add(record);
        }
        ProfitSettingMessage.Result result = new ProfitSettingMessage.Result();
        result.records = records.toArray(new ProfitSettingMessage.QueryRecord[0]);
        result.total = all.size();
        result.hasMore = request.count > 0 && request.index * request.count < all.size();
        Seed.reply(observer, result);
    }

    // Methods of this service that no screen of this area calls: they answer UNIMPLEMENTED.

    private static void unimplemented(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.asRuntimeException());
    }

    @Override
    public void getBpId(ProfitSettingMessage.GetBpIdRequest request, StreamObserver<ProfitSettingMessage.GetBpIdResponse> observer) {
        unimplemented(observer);
    }

    @Override
    public void getAgentServices(ProfitSettingMessage.ProfitSettingRequest request, StreamObserver<ProfitSettingMessage.ProfitSettingResponse> observer) {
        unimplemented(observer);
    }
}
