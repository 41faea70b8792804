/*
 * Part of the stand-in back end (see StandInBackend): grpc.NoticeApiService over the "notices"
 * records. A notice is {newsId, agentNo ("" = every agent), title, content, link, createTime, image,
 * top ("Y" pinned), readBy [userNo...]}; a notice handed to a user in the notice list counts as
 * delivered to that user from then on (readBy), so it no longer comes back as new.
 */
package backend;

import cn.alrevo.rpc.Messages4;
import cn.alrevo.rpc.NoticeApiServiceGrpc;
import cn.alrevo.rpc.OptionMessages;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class NoticeApiService implements NoticeApiServiceGrpc.NoticeAsyncService {

    private final Seed seed;

    NoticeApiService(Seed seed) {
        this.seed = seed;
    }

    /** One page of the agent's regular notices (config.number1/number2), the pinned ones on page 1. */
    @Override
    public void getNoticeInfo(Messages4.Config request, StreamObserver<Messages4.Container> observer) {
        Messages4.Container reply = new Messages4.Container();
        reply.header = new OptionMessages.Option();
        if (seed.find("agents", "agentNo", request.text1) == null) {
            reply.header.message = "代理商不存在";
            Seed.reply(observer, reply);
            return;
        }
        List<JsonObject> regular = new ArrayList<>();
        List<JsonObject> pinned = new ArrayList<>();
        for (JsonElement e : seed.list("notices")) {
            JsonObject notice = e.getAsJsonObject();
            String to = Seed.str(notice, "agentNo");
            if (to.isEmpty() || to.equals(request.text1)) {
                ("Y".equals(Seed.str(notice, "top")) ? pinned : regular).add(notice);
            }
        }
        List<JsonObject> page = Seed.page(regular, request.number1, request.number2);
        reply.items = attributes(page, request.text6);
        reply.extras = attributes(request.number1 <= 1 ? pinned : new ArrayList<JsonObject>(), request.text6);
        reply.count = regular.size();
        reply.header.success = true;
        reply.header.message = "查询成功";
        Seed.reply(observer, reply);
    }

    /** text1 id, text2 title, text3 content, text6 time, text15 "false" while new to the user, text16 link, text17 image. */
    private Messages4.Attributes[] attributes(List<JsonObject> notices, String userNo) {
        Messages4.Attributes[] out = new Messages4.Attributes[notices.size()];
        for (int i = 0; i < out.length; i++) {
            JsonObject notice = notices.get(i);
            if (!notice.has("readBy")) {
                notice.add("readBy", new JsonArray());
            }
            JsonArray readBy = notice.getAsJsonArray("readBy");
            JsonPrimitive user = new JsonPrimitive(userNo);
            out[i] = new Messages4.Attributes();
            out[i].text1 = Seed.str(notice, "newsId");
            out[i].text2 = Seed.str(notice, "title");
            out[i].text3 = Seed.str(notice, "content");
            out[i].text6 = Seed.str(notice, "createTime");
            out[i].text15 = String.valueOf(readBy.contains(user));
            out[i].text16 = Seed.str(notice, "link");
            out[i].text17 = Seed.str(notice, "image");
            if (!readBy.contains(user)) {
                readBy.add(user);
            }
        }
        return out;
    }

    // ---- served by the start path's part of this service ----

    @Override
    public void getPopupNoticeInfo(Messages4.Config request, StreamObserver<Messages4.Container> observer) {
        unimplemented(observer);
    }

    @Override
    public void getNoticeTotal(Messages4.Summary request, StreamObserver<Messages4.Entry> observer) {
        unimplemented(observer);
    }

    private static void unimplemented(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.asRuntimeException());
    }
}
