/*
 * Part of the stand-in back end (see StandInBackend): agent.MerchantSuperSearchService, the merchant
 * super query over the seeded "merchants", "trades" and "merchantSearchTypes". A merchant belongs to
 * the agent whose node is the query's node or lies under it; record dates are kept as days before
 * today (intoDaysAgo, daysAgo) so that "today", "this month" and "the last 30 days" stay true.
 */
package backend;

import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.MerchantSuperSearchServiceGrpc;
import cn.alrevo.rpc.Messages3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MerchantSuperSearchService implements MerchantSuperSearchServiceGrpc.MerchantSearchAsyncService {

    static final String SUCCESS = "SUCCESS";
    private final Seed seed;

    MerchantSuperSearchService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void getMerchantSearchType(CommonMessages.Name request, StreamObserver<Messages3.Bundle2> observer) {
        List<Messages3.Attachment> types = new ArrayList<>();
        for (JsonElement e : seed.list("merchantSearchTypes")) {
            Messages3.Attachment type = new Messages3.Attachment();
            type.fileName = Seed.str(e.getAsJsonObject(), "code");
            type.mimeType = Seed.str(e.getAsJsonObject(), "name");
            type.url = Seed.str(e.getAsJsonObject(), "description");
            types.add(type);
        }
        Messages3.Bundle2 reply = new Messages3.Bundle2();
        reply.attachments = types.toArray(new Messages3.Attachment[0]);
        Seed.reply(observer, reply);
    }

    /** One page of the matching merchants, by merchant number. */
    @Override
    public void merchantSuperSearchList(Messages3.Detail request, StreamObserver<Messages3.Listing> observer) {
        Messages3.Listing reply = new Messages3.Listing();
        try {
            List<JsonObject> found = match(request);
            List<Messages3.Profile> profiles = new ArrayList<>();
            for (JsonObject merchant : Seed.page(found, request.width, request.height)) {
                profiles.add(profile(merchant));
            }
            reply.profiles = profiles.toArray(new Messages3.Profile[0]);
            reply.totalCount = found.size();
            reply.complete = true;
        } catch (IllegalArgumentException e) {
            reply.cursor = e.getMessage();
        }
        Seed.reply(observer, reply);
    }

    /**
     * The matching merchants counted per owning agent (title "1") or per product they traded
     * successfully (title "2"), one page of those counts; limit is the number of merchants.
     */
    @Override
    public void merchantSuperSearchAggregate(Messages3.Detail request, StreamObserver<Messages3.Group> observer) {
        Messages3.Group reply = new Messages3.Group();
        try {
            List<JsonObject> found = match(request);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject merchant : found) {
                if ("2".equals(request.title)) {
                    List<String> products = new ArrayList<>();
                    for (JsonObject trade : trades(seed, Seed.str(merchant, "merchantNo"))) {
                        String product = Seed.str(trade, "product");
                        if (SUCCESS.equals(Seed.str(trade, "status")) && !products.contains(product)) {
                            products.add(product);
                            counts.merge(product, 1, Integer::sum);
                        }
                    }
                } else {
                    JsonObject agent = seed.find("agents", "agentNo", Seed.str(merchant, "agentNo"));
                    counts.merge(Seed.str(agent, "agentName"), 1, Integer::sum);
                }
            }
            List<Messages3.Badge> badges = new ArrayList<>();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                Messages3.Badge badge = new Messages3.Badge();
                badge.kind = request.title;
                badge.label = count.getKey();
                badge.color = String.valueOf(count.getValue());
                badges.add(badge);
            }
            reply.members = Seed.page(badges, request.width, request.height).toArray(new Messages3.Badge[0]);
            reply.priority = badges.size();
            reply.limit = found.size();
            reply.visible = true;
        } catch (IllegalArgumentException e) {
            reply.caption = e.getMessage();
        }
        Seed.reply(observer, reply);
    }

    /** One merchant: its products and terminals, and the trade totals that its search type shows. */
    @Override
    public void merchantSuperMerInfo(Messages3.Hint request, StreamObserver<Messages3.Response> observer) {
        Messages3.Response reply = new Messages3.Response();
        JsonObject merchant = seed.find("merchants", "merchantNo", request.text);
        if (merchant == null) {
            reply.nextPageToken = "商户不存在";
            Seed.reply(observer, reply);
            return;
        }
        reply.hasMore = true;
        reply.header = profile(merchant);
        List<Messages3.Option> products = new ArrayList<>();
        for (JsonElement e : merchant.getAsJsonArray("products")) {
            Messages3.Option product = new Messages3.Option();
            product.name = Seed.str(e.getAsJsonObject(), "name");
            product.value = Seed.str(e.getAsJsonObject(), "state");
            products.add(product);
        }
        reply.options = products.toArray(new Messages3.Option[0]);
        List<Messages3.Record> terminals = new ArrayList<>();
        for (JsonElement e : merchant.getAsJsonArray("terminals")) {
            Messages3.Record terminal = new Messages3.Record();
            terminal.id = Seed.str(e.getAsJsonObject(), "sn");
            terminal.title = Seed.str(e.getAsJsonObject(), "model");
            terminal.url = Seed.str(e.getAsJsonObject(), "used");
            terminals.add(terminal);
        }
        reply.items = terminals.toArray(new Messages3.Record[0]);
        LocalDate today = LocalDate.now();
        List<JsonObject> all = successful(trades(seed, request.text), null, null);
        reply.title = String.valueOf(all.size());
        reply.subtitle = money(sum(all));
        List<JsonObject> month = successful(all, today.withDayOfMonth(1), today);
        reply.cursor = String.valueOf(month.size());
        reply.icon = money(sum(month));
        List<JsonObject> recent = successful(all, today.minusDays(29), today);
        reply.color = String.valueOf(recent.size());
        reply.footer = money(sum(recent));
        reply.note = date(day(merchant, "intoDaysAgo"));
        LocalDate last = null;
        for (JsonObject trade : all) {
            last = last == null || day(trade, "daysAgo").isAfter(last) ? day(trade, "daysAgo") : last;
        }
        reply.summary = last == null ? "" : date(last);
        reply.extra = reply.subtitle;
        Seed.reply(observer, reply);
    }

    /**
     * The merchants that the criteria match, by merchant number. An empty criterion matches all;
     * the trade bounds apply to the merchant's successful trades in the trade date range.
     */
    private List<JsonObject> match(Messages3.Detail d) {
        String type = d.signature.isEmpty() ? "1" : d.signature;
        if (seed.find("merchantSearchTypes", "code", type) == null) {
            throw new IllegalArgumentException("未知的商户查询类型");
        }
        LocalDate today = LocalDate.now();
        LocalDate tradeFrom = parse(d.version), tradeTo = parse(d.language);
        LocalDate intoFrom = parse(d.country), intoTo = parse(d.postalCode);
        boolean tradeBounds = !(d.version + d.language + d.category + d.website + d.email + d.phone).isEmpty();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject merchant : merchants(seed, d.subtitle)) {
            List<JsonObject> trades = successful(trades(seed, Seed.str(merchant, "merchantNo")), null, null);
            boolean recent = !successful(trades, today.minusDays(29), today).isEmpty();
            boolean typeMatches = "1".equals(type)
                    || "2".equals(type) && !successful(trades, today.withDayOfMonth(1), today).isEmpty()
                    || "3".equals(type) && recent
                    || "4".equals(type) && trades.isEmpty()
                    || "5".equals(type) && !trades.isEmpty() && !recent;
            List<JsonObject> window = successful(trades, tradeFrom, tradeTo);
            if (typeMatches
                    && Seed.str(merchant, "phone").contains(d.phone)
                    && (d.author.isEmpty() || hasTerminal(merchant, d.author, false))
                    && ("1".equals(d.longitude) ? hasTerminal(merchant, "", true) : true)
                    && (d.address.isEmpty() || d.address.equals(Seed.str(merchant, "province")))
                    && (d.city.isEmpty() || d.city.equals(Seed.str(merchant, "city")))
                    && (d.region.isEmpty() || d.region.equals(Seed.str(merchant, "district")))
                    && (d.latitude.isEmpty() || d.latitude.equals(Seed.str(merchant, "state")))
                    && within(day(merchant, "intoDaysAgo"), intoFrom, intoTo)
                    && (!tradeBounds || !window.isEmpty()
                        && atLeast(sum(window), d.category) && atMost(sum(window), d.website)
                        && atLeast(BigDecimal.valueOf(window.size()), d.email)
                        && atMost(BigDecimal.valueOf(window.size()), d.phone))) {
                found.add(merchant);
            }
        }
        found.sort(Comparator.comparing(m -> Seed.str(m, "merchantNo")));
        return found;
    }

    private static boolean hasTerminal(JsonObject merchant, String sn, boolean inUse) {
        for (JsonElement e : merchant.getAsJsonArray("terminals")) {
            JsonObject terminal = e.getAsJsonObject();
            if (Seed.str(terminal, "sn").contains(sn) && (!inUse || !"1".equals(Seed.str(terminal, "used")))) {
                return true;
            }
        }
        return false;
    }

    private static Messages3.Profile profile(JsonObject merchant) {
        Messages3.Profile profile = new Messages3.Profile();
        profile.name = Seed.str(merchant, "merchantNo");
        profile.email = Seed.str(merchant, "merchantName");
        profile.phone = Seed.str(merchant, "phone");
        profile.avatarUrl = Seed.str(merchant, "state");
        return profile;
    }

    // Helpers shared with TransApiService and AgentApiService.

    /** The node of an agent, or an error when there is no such agent. */
    static String nodeOf(Seed seed, String agentNo) {
        JsonObject agent = seed.find("agents", "agentNo", agentNo);
        if (agent == null) {
            throw new IllegalArgumentException("代理商不存在");
        }
        return Seed.str(agent, "agentNode");
    }

    /** The merchants of the agent at the node and of the agents under it; an unknown node is an error. */
    static List<JsonObject> merchants(Seed seed, String node) {
        if (seed.find("agents", "agentNode", node) == null) {
            throw new IllegalArgumentException("代理商不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.list("merchants")) {
            String owner = Seed.str(seed.find("agents", "agentNo", Seed.str(e.getAsJsonObject(), "agentNo")), "agentNode");
            if (owner.equals(node) || owner.startsWith(node + ".")) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    static List<JsonObject> trades(Seed seed, String merchantNo) {
        return seed.where("trades", "merchantNo", merchantNo);
    }

    /** The successful trades dated within [from, to]; a null bound is open. */
    static List<JsonObject> successful(List<JsonObject> trades, LocalDate from, LocalDate to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject trade : trades) {
            if (SUCCESS.equals(Seed.str(trade, "status")) && within(day(trade, "daysAgo"), from, to)) {
                found.add(trade);
            }
        }
        return found;
    }

    static BigDecimal sum(List<JsonObject> trades) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject trade : trades) {
            sum = sum.add(new BigDecimal(Seed.str(trade, "amount")));
        }
        return sum;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The date a record's "days before today" field names. */
    static LocalDate day(JsonObject record, String daysAgoField) {
        return LocalDate.now().minusDays((long) Seed.num(record, daysAgoField));
    }

    static String date(LocalDate day) {
        return day.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /** A date as the app writes it ("2026-3-5" or "2026-03-05", a time after it ignored); empty is null. */
    static LocalDate parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("日期格式错误：" + text);
        }
    }

    static boolean within(LocalDate day, LocalDate from, LocalDate to) {
        return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }

    static boolean atLeast(BigDecimal value, String bound) {
        return bound.isEmpty() || value.compareTo(number(bound)) >= 0;
    }

    static boolean atMost(BigDecimal value, String bound) {
        return bound.isEmpty() || value.compareTo(number(bound)) <= 0;
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("数字格式错误：" + text);
        }
    }

    // Methods that no screen calls.

    @Override
    public void getAgentBusiness(Messages3.Label request, StreamObserver<Messages3.Section> observer) {
        Seed.notServed(observer);
    }

    @Override
    public void merchantSuperSearchListBySearchType(Messages3.Detail request, StreamObserver<Messages3.Listing> observer) {
        Seed.notServed(observer);
    }

    @Override
    public void merchantSuperSearchAggregateBySearchType(Messages3.Detail request, StreamObserver<Messages3.Group> observer) {
        Seed.notServed(observer);
    }
}
