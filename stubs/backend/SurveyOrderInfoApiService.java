/*
 * Part of the stand-in back end (see StandInBackend): grpc.SurveyOrderInfoApiService. selectAdrees
 * answers the range of business areas a merchant may be in, from the "address_scope" record. The
 * survey orders (调单) sent to an agent's merchants are computed from the records "surveyOrders",
 * "surveyCodes", "surveyReplies" and "files": an agent sees the orders of its own node and of the
 * nodes below it; a reply is kept with its files, listed in the reply records, and moves the
 * order's reply status: "0" none, "1" saved, "2" submitted.
 */
package backend;

import cn.alrevo.rpc.Protos;
import cn.alrevo.rpc.SurveyOrderInfoApi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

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

    // Survey orders.

    @Override
    public void selectBySysKey(Protos.Note request, StreamObserver<Protos.Selection> observer) {
        Protos.Selection response = new Protos.Selection();
        List<Protos.Option> options = new ArrayList<>();
        synchronized (seed) {
            for (JsonObject code : seed.where("surveyCodes", "key", request.text)) {
                Protos.Option option = new Protos.Option();
                option.name = Seed.str(code, "code");
                option.value = Seed.str(code, "label");
                options.add(option);
            }
        }
        response.header = status(!options.isEmpty(), options.isEmpty() ? "没有此码表：" + request.text : "");
        response.options = options.toArray(new Protos.Option[0]);
        Seed.reply(observer, response);
    }

    @Override
    public void selectSurveyOrderByConditions(Protos.Profile request, StreamObserver<Protos.Group> observer) {
        Protos.Group response = new Protos.Group();
        synchronized (seed) {
            JsonObject agent = seed.find("agents", "agentNo", request.agentNo);
            if (agent == null) {
                response.status = status(false, "代理商不存在");
            } else {
                String node = Seed.str(agent, "agentNode");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : seed.list("surveyOrders")) {
                    JsonObject order = e.getAsJsonObject();
                    if (below(order, node) && (request.agentNode.isEmpty() || below(order, request.agentNode))
                            && matches(order, request)) {
                        found.add(order);
                    }
                }
                List<Protos.Contact> items = new ArrayList<>();
                for (JsonObject order : Seed.page(found, request.pageNo, request.pageSize)) {
                    items.add(row(order, request.agentNo));
                }
                response.status = status(true, "");
                response.count = found.size();
                response.items = items.toArray(new Protos.Contact[0]);
            }
        }
        Seed.reply(observer, response);
    }

    @Override
    public void selectSurveyOrderDetail(Protos.Link request, StreamObserver<Protos.Bundle2> observer) {
        Protos.Bundle2 response = new Protos.Bundle2();
        synchronized (seed) {
            JsonObject order = visibleOrder(request.orderId, request.agentNo);
            if (order == null) {
                response.status = status(false, "工单不存在");
            } else {
                response.status = status(true, "");
                response.detail = detail(order);
                List<JsonObject> replies = seed.where("surveyReplies", "orderNo", request.orderId);
                if (!replies.isEmpty()) {
                    response.replyInfo = reply(replies.get(replies.size() - 1));
                    response.replyInfo.description = "1";
                }
            }
        }
        Seed.reply(observer, response);
    }

    @Override
    public void insertOrUpdateReply(Protos.Record request, StreamObserver<Protos.Marker> observer) {
        Protos.Marker response = new Protos.Marker();
        synchronized (seed) {
            JsonObject order = visibleOrder(request.orderNo, request.agentNo);
            Protos.Detail info = request.replyInfo;
            if (order == null || !request.agentNode.equals(Seed.str(order, "agentNode"))) {
                response.status = status(false, "工单不存在");
            } else if (info == null || info.id.isEmpty() || request.replyText.isEmpty()) {
                response.status = status(false, "请填写回复结果和回复说明");
            } else if ("2".equals(Seed.str(order, "replyStatus"))) {
                response.status = status(false, "工单已回复，不能修改");
            } else {
                JsonObject saved = null;
                for (JsonObject r : seed.where("surveyReplies", "orderNo", request.orderNo)) {
                    if ("1".equals(Seed.str(r, "state")) && request.agentNo.equals(Seed.str(r, "agentNo"))) {
                        saved = r;
                    }
                }
                if (saved == null) {
                    saved = new JsonObject();
                    seed.list("surveyReplies").add(saved);
                }
                keep(saved, request);
                String state = request.signed ? "2" : "1";
                saved.addProperty("state", state);
                order.addProperty("replyStatus", state);
                response.status = status(true, request.signed ? "回复已提交" : "回复已保存，是否提交？");
                response.replySuccess = !request.signed;
            }
        }
        Seed.reply(observer, response);
    }

    @Override
    public void selectReplyRecord(Protos.Span request, StreamObserver<Protos.ItemList> observer) {
        Protos.ItemList response = new Protos.ItemList();
        synchronized (seed) {
            if (seed.find("surveyOrders", "orderNo", request.orderKey) == null) {
                response.status = status(false, "工单不存在");
            } else {
                List<JsonObject> replies = new ArrayList<>(seed.where("surveyReplies", "orderNo", request.orderKey));
                java.util.Collections.reverse(replies);
                List<Protos.Detail> items = new ArrayList<>();
                for (JsonObject r : Seed.page(replies, request.pageNo, request.pageSize)) {
                    items.add(reply(r));
                }
                response.status = status(true, "");
                response.count = replies.size();
                response.items = items.toArray(new Protos.Detail[0]);
            }
        }
        Seed.reply(observer, response);
    }

    @Override
    public void updateReplyStatus(Protos.KeyValue request, StreamObserver<Protos.Toggle> observer) {
        Protos.Toggle response;
        synchronized (seed) {
            JsonObject order = visibleOrder(request.key, request.value);
            if (order == null) {
                response = status(false, "工单不存在");
            } else if (!"1".equals(Seed.str(order, "replyStatus"))) {
                response = status(false, "0".equals(Seed.str(order, "replyStatus")) ? "请先回复工单" : "工单已回复");
            } else {
                order.addProperty("replyStatus", "2");
                for (JsonObject r : seed.where("surveyReplies", "orderNo", request.key)) {
                    r.addProperty("state", "2");
                }
                response = status(true, "提交成功");
            }
        }
        Seed.reply(observer, response);
    }

    /** The order if it exists and lies at or below the agent's node, else null. */
    private JsonObject visibleOrder(String orderNo, String agentNo) {
        JsonObject order = seed.find("surveyOrders", "orderNo", orderNo);
        JsonObject agent = seed.find("agents", "agentNo", agentNo);
        return order != null && agent != null && below(order, Seed.str(agent, "agentNode")) ? order : null;
    }

    private static boolean below(JsonObject order, String node) {
        String own = Seed.str(order, "agentNode");
        return own.equals(node) || own.startsWith(node + ".");
    }

    /** Every condition that is set holds: codes and numbers equal, the agent name contained, dates in range. */
    private boolean matches(JsonObject order, Protos.Profile q) {
        JsonObject agent = seed.find("agents", "agentNo", Seed.str(order, "agentNo"));
        return (q.agentName.isEmpty() || Seed.str(agent, "agentName").contains(q.agentName))
                && is(order, "merchantNo", q.acqMerchantNo) && is(order, "orderNo", q.orderNo)
                && is(order, "referenceNo", q.acqReferenceNo) && is(order, "cardNo", q.transAccountNo)
                && is(order, "orderType", q.orderTypeCode) && is(order, "serviceType", q.orderServiceCode)
                && is(order, "replyStatus", q.replyStatus) && is(order, "dealStatus", q.agentIssueDealStatus)
                && is(order, "flag", q.flag) && is(order, "payMethod", q.payMethod)
                && is(order, "transStatus", q.transStatus)
                && within(Seed.str(order, "createTime"), q.createTimeStart, q.createTimeEnd)
                && within(Seed.str(order, "replyEndTime"), q.replyEndTimeStart, q.replyEndTimeEnd);
    }

    private static boolean is(JsonObject order, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(Seed.str(order, field));
    }

    private static boolean within(String date, String from, String to) {
        return (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0);
    }

    private String label(String key, String code) {
        for (JsonObject c : seed.where("surveyCodes", "key", key)) {
            if (code.equals(Seed.str(c, "code"))) {
                return Seed.str(c, "label");
            }
        }
        return code;
    }

    /** A list row; website carries whether the order is the agent's own ("1") or a sub-agent's ("2"). */
    private Protos.Contact row(JsonObject order, String agentNo) {
        Protos.Contact c = new Protos.Contact();
        c.name = Seed.str(order, "orderNo");
        c.phone = label("ORDER_TYPE_CODE", Seed.str(order, "orderType"));
        c.email = Seed.str(order, "referenceNo");
        c.address1 = label("REPLY_STATUS_CODE", Seed.str(order, "replyStatus"));
        c.address2 = label("ORDER_DEAL_STATUS", Seed.str(order, "dealStatus"));
        c.city = Seed.str(order, "merchantNo");
        c.state = Seed.str(order, "cardNo");
        c.zip = label("TRANS_STATUS", Seed.str(order, "transStatus"));
        c.country = Seed.str(order, "createTime");
        c.fax = Seed.str(order, "replyEndTime");
        c.website = agentNo.equals(Seed.str(order, "agentNo")) ? "1" : "2";
        c.notes = Seed.str(order, "agentNode");
        return c;
    }

    private Protos.Catalog detail(JsonObject order) {
        Protos.Catalog d = new Protos.Catalog();
        d.name = Seed.str(order, "orderNo");
        d.title = label("ORDER_TYPE_CODE", Seed.str(order, "orderType"));
        d.subtitle = label("ORDER_SERVICE_CODE", Seed.str(order, "serviceType"));
        d.summary = Seed.str(order, "referenceNo");
        d.author = label("REPLY_STATUS_CODE", Seed.str(order, "replyStatus"));
        d.barcode = Seed.str(order, "replyStatus");
        d.source = label("ORDER_DEAL_STATUS", Seed.str(order, "dealStatus"));
        d.link = Seed.str(order, "remindCount");
        d.image = Seed.str(order, "merchantNo");
        d.thumbnail = Seed.str(order, "cardNo");
        d.category = Seed.str(order, "amount");
        d.keyword = Seed.str(order, "settleAmount");
        d.location = Seed.str(seed.find("agents", "agentNo", Seed.str(order, "agentNo")), "agentName");
        d.rating = label("PAY_METHOD_TYPE", Seed.str(order, "payMethod"));
        d.year = label("TRANS_STATUS", Seed.str(order, "transStatus"));
        d.publisher = Seed.str(order, "createTime");
        d.edition = Seed.str(order, "replyEndTime");
        d.price = Seed.str(order, "problemType");
        d.language = Seed.str(order, "remark");
        d.tags = tags(order.getAsJsonArray("attachments"));
        return d;
    }

    /** Keeps the reply's fields and files; the files are then served by FileServer. */
    private void keep(JsonObject saved, Protos.Record request) {
        Protos.Detail info = request.replyInfo;
        String[][] fields = {{"result", info.id}, {"agentName", info.title}, {"merchantName", info.address},
                {"merchantPhone", info.phone}, {"realName", info.email}, {"city", info.website},
                {"address", info.region}, {"agentPhone", info.city}, {"remarks", info.street}};
        for (String[] f : fields) {
            saved.addProperty(f[0], f[1]);
        }
        saved.addProperty("orderNo", request.orderNo);
        saved.addProperty("agentNo", request.agentNo);
        saved.addProperty("agentNode", request.agentNode);
        saved.addProperty("replyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonArray files = new JsonArray();
        for (Protos.Blob blob : request.files) {
            JsonObject file = seed.find("files", "name", blob.name);
            if (blob.data.length > 0 || file == null) {
                if (file == null) {
                    file = new JsonObject();
                    seed.list("files").add(file);
                }
                file.addProperty("name", blob.name);
                file.addProperty("type", blob.name.matches("(?i).*\\.(jpe?g|png)") ? "image/jpeg" : "application/octet-stream");
                file.addProperty("data", Base64.getEncoder().encodeToString(blob.data));
            }
            JsonObject attachment = new JsonObject();
            attachment.addProperty("name", blob.name);
            attachment.addProperty("url", FileServer.url(blob.name));
            files.add(attachment);
        }
        saved.add("attachments", files);
    }

    private Protos.Detail reply(JsonObject r) {
        Protos.Detail d = new Protos.Detail();
        d.id = label("ORDER_REPLY_RESULT", Seed.str(r, "result"));
        d.notes = Seed.str(r, "result");
        d.title = Seed.str(r, "agentName");
        d.address = Seed.str(r, "merchantName");
        d.phone = Seed.str(r, "merchantPhone");
        d.email = Seed.str(r, "realName");
        d.website = Seed.str(r, "city");
        d.region = Seed.str(r, "address");
        d.city = Seed.str(r, "agentPhone");
        d.street = Seed.str(r, "remarks");
        d.postcode = Seed.str(r, "replyTime");
        d.tags = tags(r.getAsJsonArray("attachments"));
        return d;
    }

    private static Protos.Tag[] tags(JsonArray attachments) {
        List<Protos.Tag> tags = new ArrayList<>();
        for (JsonElement e : attachments) {
            Protos.Tag tag = new Protos.Tag();
            tag.name = Seed.str(e.getAsJsonObject(), "name");
            tag.value = Seed.str(e.getAsJsonObject(), "url");
            tags.add(tag);
        }
        return tags.toArray(new Protos.Tag[0]);
    }

    private static Protos.Toggle status(boolean success, String message) {
        Protos.Toggle status = new Protos.Toggle();
        status.success = success;
        status.message = message;
        return status;
    }
}
