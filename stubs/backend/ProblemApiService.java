/*
 * Part of the stand-in back end (see StandInBackend): grpc.ProblemApiService. Problem types and
 * complaint targets come from the "problemTypes" and "complainters" records ({code, name}); a saved
 * problem is kept in "problems" with its photos (name and Base64 bytes).
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.ProblemApiGrpc;
import cn.alrevo.rpc.SyncMessages;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.util.Base64;

public class ProblemApiService implements ProblemApiGrpc.ProblemApiAsyncClient {

    /** The problem type whose feedback names a complaint target. */
    private static final String COMPLAINT_TYPE = "7";

    private final Seed seed;

    ProblemApiService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void getProblemTypeAsync(SyncMessages.Empty request, StreamObserver<SyncMessages.Frame> observer) {
        Seed.reply(observer, headers("problemTypes"));
    }

    @Override
    public void getComplainterAsync(SyncMessages.Empty request, StreamObserver<SyncMessages.Frame> observer) {
        Seed.reply(observer, headers("complainters"));
    }

    /** id = userNo, url = type code, version = phone, host = text, region = complaint target, payloads = photos. */
    @Override
    public void saveProblemInfoAsync(SyncMessages.Request request, StreamObserver<SyncMessages.Frame> observer) {
        String refused = null;
        if (seed.find("agents", "userNo", request.id) == null) {
            refused = "用户不存在";
        } else if (seed.find("problemTypes", "code", request.url) == null) {
            refused = "问题类型不存在";
        } else if (COMPLAINT_TYPE.equals(request.url) && seed.find("complainters", "code", request.region) == null) {
            refused = "投诉对象不存在";
        } else if (request.host.trim().isEmpty()) {
            refused = "问题内容不能为空";
        }
        if (refused != null) {
            Seed.reply(observer, frame(false, refused));
            return;
        }
        JsonObject problem = new JsonObject();
        problem.addProperty("userNo", request.id);
        problem.addProperty("type", request.url);
        problem.addProperty("phone", request.version);
        problem.addProperty("content", request.host);
        problem.addProperty("complainter", request.region);
        JsonArray photos = new JsonArray();
        for (SyncMessages.Payload payload : request.payloads) {
            JsonObject photo = new JsonObject();
            photo.addProperty("name", payload.contentType);
            photo.addProperty("data", Base64.getEncoder().encodeToString(payload.data));
            photos.add(photo);
        }
        problem.add("photos", photos);
        seed.list("problems").add(problem);
        Seed.reply(observer, frame(true, "反馈成功"));
    }

    private SyncMessages.Frame headers(String kind) {
        JsonArray records = seed.list(kind);
        SyncMessages.Frame frame = frame(true, "查询成功");
        frame.headers = new SyncMessages.Header[records.size()];
        int i = 0;
        for (JsonElement e : records) {
            frame.headers[i] = new SyncMessages.Header();
            frame.headers[i].name = Seed.str(e.getAsJsonObject(), "code");
            frame.headers[i++].value = Seed.str(e.getAsJsonObject(), "name");
        }
        return frame;
    }

    private static SyncMessages.Frame frame(boolean success, String message) {
        SyncMessages.Frame frame = new SyncMessages.Frame();
        frame.payload = new CommonProto.AppInfo();
        frame.payload.success = success;
        frame.payload.message = message;
        return frame;
    }
}
