/*
 * Part of the stand-in back end (see StandInBackend): grpc.TransApiService, the trades and profits
 * of the seeded "trades" for the agent in the request and the agents under it. The methods that
 * this area's screens call come first; the rest answer UNIMPLEMENTED at the end of the file.
 */
package backend;

import static backend.MerchantSuperSearchService.date;
import static backend.MerchantSuperSearchService.day;
import static backend.MerchantSuperSearchService.merchants;
import static backend.MerchantSuperSearchService.money;
import static backend.MerchantSuperSearchService.nodeOf;
import static backend.MerchantSuperSearchService.parse;
import static backend.MerchantSuperSearchService.successful;
import static backend.MerchantSuperSearchService.sum;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.ProtoMessages;
import cn.alrevo.rpc.TransApiGrpc;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransApiService implements TransApiGrpc.AsyncApi {

    private final Seed seed;

    TransApiService(Seed seed) {
        this.seed = seed;
    }

    /** One page of the trades that the criteria match, in the order that location names. */
    @Override
    public void queryTransBySupper(ProtoMessages.Detail request, StreamObserver<ProtoMessages.Group> observer) {
        ProtoMessages.Group reply = new ProtoMessages.Group();
        try {
            List<JsonObject> found = match(request);
            Comparator<JsonObject> order = "2".equals(request.location) || "3".equals(request.location)
                    ? Comparator.comparing(t -> new BigDecimal(Seed.str(t, "amount")))
                    : Comparator.comparing(t -> date(day(t, "daysAgo")) + " " + Seed.str(t, "time"));
            found.sort("1".equals(request.location) || "3".equals(request.location) ? order : order.reversed());
            List<ProtoMessages.Record> records = new ArrayList<>();
            for (JsonObject trade : Seed.page(found, request.rank, request.score)) {
                JsonObject merchant = seed.find("merchants", "merchantNo", Seed.str(trade, "merchantNo"));
                ProtoMessages.Record record = new ProtoMessages.Record();
                record.source = Seed.str(trade, "orderNo");
                record.id = date(day(trade, "daysAgo")) + " " + Seed.str(trade, "time");
                record.kind = Seed.str(merchant, "merchantName");
                record.name = Seed.str(trade, "product");
                record.value = Seed.str(trade, "amount");
                record.description = Seed.str(trade, "deviceSn");
                record.unit = Seed.str(trade, "status");
                records.add(record);
            }
            reply.records = records.toArray(new ProtoMessages.Record[0]);
            reply.total = found.size();
            reply.header = header(true, "");
        } catch (IllegalArgumentException e) {
            reply.header = header(false, e.getMessage());
        }
        Seed.reply(observer, reply);
    }

    /** The count (token) and amount (cursor) of the successful trades that the criteria match. */
    @Override
    public void queryTransAggregate(ProtoMessages.Detail request, StreamObserver<ProtoMessages.Batch> observer) {
        ProtoMessages.Batch reply = new ProtoMessages.Batch();
        try {
            List<JsonObject> found = successful(match(request), null, null);
            reply.token = String.valueOf(found.size());
            reply.cursor = money(sum(found));
            reply.count = found.size();
            reply.header = header(true, "");
        } catch (IllegalArgumentException e) {
            reply.header = header(false, e.getMessage());
        }
        Seed.reply(observer, reply);
    }

    /** One trade by its order number. */
    @Override
    public void queryTransDetails(ProtoMessages.Label request, StreamObserver<ProtoMessages.Envelope> observer) {
        ProtoMessages.Envelope reply = new ProtoMessages.Envelope();
        JsonObject trade = seed.find("trades", "orderNo", request.text);
        if (trade == null) {
            reply.header = header(false, "交易不存在");
        } else {
            JsonObject merchant = seed.find("merchants", "merchantNo", Seed.str(trade, "merchantNo"));
            ProtoMessages.Info info = new ProtoMessages.Info();
            info.title = Seed.str(trade, "orderNo");
            info.notes = date(day(trade, "daysAgo")) + " " + Seed.str(trade, "time");
            info.name = Seed.str(merchant, "merchantName");
            info.mobile = Seed.str(merchant, "phone");
            info.company = Seed.str(trade, "product");
            info.signature = Seed.str(trade, "deviceSn");
            info.fax = Seed.str(trade, "cardNo");
            info.region = Seed.str(trade, "status");
            info.address = Seed.str(trade, "amount");
            info.website = Seed.str(trade, "profit");
            reply.info = info;
            reply.header = header(true, "");
        }
        Seed.reply(observer, reply);
    }

    /** The successful trade amount of each of the seven days up to the given one (author). */
    @Override
    public void getTrans(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Bundle2> observer) {
        ProtoMessages.Bundle2 reply = new ProtoMessages.Bundle2();
        try {
            List<JsonObject> trades = trades(request.version);
            LocalDate last = parse(request.author) == null ? LocalDate.now() : parse(request.author);
            List<ProtoMessages.Token> tokens = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                ProtoMessages.Token token = new ProtoMessages.Token();
                token.value = date(last.minusDays(i));
                token.key = money(sum(successful(trades, last.minusDays(i), last.minusDays(i))));
                tokens.add(token);
            }
            reply.tokens = tokens.toArray(new ProtoMessages.Token[0]);
            reply.header = header(true, "");
        } catch (IllegalArgumentException e) {
            reply.header = header(false, e.getMessage());
        }
        Seed.reply(observer, reply);
    }

    /** The profit of the successful trades of each of the last seven days. */
    @Override
    public void getProfit(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Section> observer) {
        ProtoMessages.Section reply = new ProtoMessages.Section();
        try {
            List<JsonObject> trades = trades(request.version);
            LocalDate today = LocalDate.now();
            List<ProtoMessages.Option> options = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                ProtoMessages.Option option = new ProtoMessages.Option();
                option.description = date(today.minusDays(i));
                option.label = money(profit(successful(trades, today.minusDays(i), today.minusDays(i))));
                options.add(option);
            }
            reply.options = options.toArray(new ProtoMessages.Option[0]);
            reply.header = header(true, "");
        } catch (IllegalArgumentException e) {
            reply.header = header(false, e.getMessage());
        }
        Seed.reply(observer, reply);
    }

    /** One day's successful trades per product: amount (value) and count (name), with the totals. */
    @Override
    public void getDayTrans(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Document> observer) {
        ProtoMessages.Document reply = new ProtoMessages.Document();
        try {
            LocalDate day = parse(request.author);
            if (day == null) {
                throw new IllegalArgumentException("请选择日期");
            }
            List<JsonObject> trades = successful(trades(request.version), day, day);
            List<ProtoMessages.Tag> tags = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> product : byProduct(trades).entrySet()) {
                ProtoMessages.Tag tag = new ProtoMessages.Tag();
                tag.scope = product.getKey();
                tag.value = money(sum(product.getValue()));
                tag.name = String.valueOf(product.getValue().size());
                tags.add(tag);
            }
            reply.tags = tags.toArray(new ProtoMessages.Tag[0]);
            reply.body = money(sum(trades));
            reply.subject = String.valueOf(trades.size());
            reply.header = header(true, "");
        } catch (IllegalArgumentException e) {
            reply.header = header(false, e.getMessage());
        }
        Seed.reply(observer, reply);
    }

    /** One day's profit per product: amount (first) and product (second). */
    @Override
    public void getEveryDayProfit(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Container> observer) {
        ProtoMessages.Container reply = new ProtoMessages.Container();
        try {
            LocalDate day = parse(request.author);
            if (day == null) {
                throw new IllegalArgumentException("请选择日期");
            }
            List<ProtoMessages.Pair> pairs = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> product : byProduct(successful(trades(request.version), day, day)).entrySet()) {
                ProtoMessages.Pair pair = new ProtoMessages.Pair();
                pair.first = money(profit(product.getValue()));
                pair.second = product.getKey();
                pairs.add(pair);
            }
            reply.entries = pairs.toArray(new ProtoMessages.Pair[0]);
            reply.header = header(true, "");
        } catch (IllegalArgumentException e) {
            reply.header = header(false, e.getMessage());
        }
        Seed.reply(observer, reply);
    }

    /**
     * The trades of the agent at the node (id) and under it that the criteria match; an empty
     * criterion matches all. owner (a day) stands for the merchants' entry date range.
     */
    private List<JsonObject> match(ProtoMessages.Detail d) {
        LocalDate from = parse(d.type), to = parse(d.title);
        LocalDate intoFrom = parse(d.owner.isEmpty() ? d.category : d.owner);
        LocalDate intoTo = parse(d.owner.isEmpty() ? d.regionCode : d.owner);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject merchant : merchants(seed, d.id)) {
            String agentName = Seed.str(seed.find("agents", "agentNo", Seed.str(merchant, "agentNo")), "agentName");
            if (!agentName.contains(d.status) || !Seed.str(merchant, "phone").contains(d.image)
                    || !Seed.str(merchant, "merchantName").contains(d.thumbnail)
                    || !MerchantSuperSearchService.within(day(merchant, "intoDaysAgo"), intoFrom, intoTo)) {
                continue;
            }
            for (JsonObject trade : MerchantSuperSearchService.trades(seed, Seed.str(merchant, "merchantNo"))) {
                BigDecimal amount = new BigDecimal(Seed.str(trade, "amount"));
                if (MerchantSuperSearchService.within(day(trade, "daysAgo"), from, to)
                        && MerchantSuperSearchService.atLeast(amount, d.summary)
                        && MerchantSuperSearchService.atMost(amount, d.author)
                        && (d.source.isEmpty() || d.source.equals(Seed.str(trade, "cardType")))
                        && Seed.str(trade, "cardNo").contains(d.url)
                        && Seed.str(trade, "deviceSn").contains(d.language)
                        && (d.contact.isEmpty() || d.contact.equals(Seed.str(trade, "status")))) {
                    found.add(trade);
                }
            }
        }
        return found;
    }

    /** Every trade of the merchants of the agent (by number) and of the agents under it. */
    private List<JsonObject> trades(String agentNo) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject merchant : merchants(seed, nodeOf(seed, agentNo))) {
            found.addAll(MerchantSuperSearchService.trades(seed, Seed.str(merchant, "merchantNo")));
        }
        return found;
    }

    private static Map<String, List<JsonObject>> byProduct(List<JsonObject> trades) {
        Map<String, List<JsonObject>> products = new LinkedHashMap<>();
        for (JsonObject trade : trades) {
            products.computeIfAbsent(Seed.str(trade, "product"), k -> new ArrayList<>()).add(trade);
        }
        return products;
    }

    private static BigDecimal profit(List<JsonObject> trades) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject trade : trades) {
            sum = sum.add(new BigDecimal(Seed.str(trade, "profit")));
        }
        return sum;
    }

    private static CommonProto.AppInfo header(boolean success, String message) {
        CommonProto.AppInfo header = new CommonProto.AppInfo();
        header.success = success;
        header.message = message;
        return header;
    }

    // Start path.

    /**
     * The profit of the successful trades of the agent (version) and the agents under it: on the
     * day that author names ("2026-3-5 9:4:0"), or on every day when author is empty.
     */
    @Override
    public void getDayProfit(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Note> observer) {
        ProtoMessages.Note reply = new ProtoMessages.Note();
        try {
            LocalDate day = parse(request.author);
            reply.text = money(profit(successful(trades(request.version), day, day)));
            reply.header = header(true, "");
        } catch (IllegalArgumentException e) {
            reply.header = header(false, e.getMessage());
        }
        Seed.reply(observer, reply);
    }

    // Methods that other areas serve or that nothing calls.

    @Override
    public void queryTransAggregateSum(ProtoMessages.Detail request, StreamObserver<ProtoMessages.Batch> observer) {
        Seed.notServed(observer);
    }
}
