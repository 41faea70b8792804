/*
 * Part of the stand-in back end (see StandInBackend): notices and the sale tab's counts, over the
 * "notices", "merchants" and "trades" records (the trades' helpers are MerchantSuperSearchService's).
 */
package backend;

import cn.alrevo.rpc.Messages4;
import cn.alrevo.rpc.NoticeApiServiceGrpc;
import cn.alrevo.rpc.OptionMessages;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class NoticeApiService implements NoticeApiServiceGrpc.NoticeAsyncService {

    private final Seed seed;

    NoticeApiService(Seed seed) {
        this.seed = seed;
    }

    // Start path (this area's methods).

    /**
     * The sale tab's counts for the agent and the agents under it: their merchants, those that
     * joined today, today's successful trade amount; and the agent's unread notices.
     */
    @Override
    public void getNoticeTotal(Messages4.Summary request, StreamObserver<Messages4.Entry> observer) {
        Messages4.Entry response = new Messages4.Entry();
        LocalDate today = LocalDate.now();
        synchronized (seed) {
            try {
                List<JsonObject> merchants = MerchantSuperSearchService.merchants(seed, MerchantSuperSearchService.nodeOf(seed, request.agentNo));
                int joinedToday = 0;
                List<JsonObject> trades = new ArrayList<>();
                for (JsonObject merchant : merchants) {
                    joinedToday += today.equals(MerchantSuperSearchService.day(merchant, "intoDaysAgo")) ? 1 : 0;
                    trades.addAll(MerchantSuperSearchService.trades(seed, Seed.str(merchant, "merchantNo")));
                }
                int unread = 0;
                for (JsonObject notice : notices(request.oneAgentNo)) {
                    unread += "false".equals(Seed.str(notice, "read")) ? 1 : 0;
                }
                response.result = option(true, "");
                response.myBisCount = String.valueOf(merchants.size());
                response.newBisCount = String.valueOf(joinedToday);
                response.todayTradeCount = MerchantSuperSearchService.money(MerchantSuperSearchService.sum(
                        MerchantSuperSearchService.successful(trades, today, today)));
                response.newsCount = String.valueOf(unread);
            } catch (IllegalArgumentException e) {
                response.result = option(false, e.getMessage());
            }
        }
        Seed.reply(observer, response);
    }

    /** The notices marked to pop up for the agent's first-level agent (text2), newest first. */
    @Override
    public void getPopupNoticeInfo(Messages4.Config request, StreamObserver<Messages4.Container> observer) {
        Messages4.Container response = new Messages4.Container();
        synchronized (seed) {
            List<Messages4.Attributes> items = new ArrayList<>();
            for (JsonObject notice : notices(request.text2)) {
                if ("1".equals(Seed.str(notice, "popup"))) {
                    items.add(attributes(notice));
                }
            }
            response.header = option(true, "");
            response.items = items.toArray(new Messages4.Attributes[0]);
            response.count = items.size();
        }
        Seed.reply(observer, response);
    }

    /**
     * The notice center: the pinned notices in extras, one page (number1, of number2) of the others
     * in items, and their total in count. A notice handed out here is read from then on, so the sale
     * tab's unread count drops and the next list no longer shows it as new.
     */
    @Override
    public void getNoticeInfo(Messages4.Config request, StreamObserver<Messages4.Container> observer) {
        Messages4.Container response = new Messages4.Container();
        synchronized (seed) {
            List<JsonObject> pinned = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject notice : notices(request.text2)) {
                ("1".equals(Seed.str(notice, "top")) ? pinned : others).add(notice);
            }
            response.header = option(true, "");
            response.extras = handOut(request.number1 <= 1 ? pinned : new ArrayList<JsonObject>());
            response.items = handOut(Seed.page(others, request.number1, request.number2));
            response.count = others.size();
        }
        Seed.reply(observer, response);
    }

    /** The notices as the app reads them, each marked read once handed out. */
    private static Messages4.Attributes[] handOut(List<JsonObject> notices) {
        Messages4.Attributes[] items = new Messages4.Attributes[notices.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = attributes(notices.get(i));
            notices.get(i).addProperty("read", "true");
        }
        return items;
    }

    /** The notices sent to one first-level agent, newest first. */
    private List<JsonObject> notices(String oneAgentNo) {
        List<JsonObject> notices = seed.where("notices", "oneAgentNo", oneAgentNo);
        notices.sort((a, b) -> Seed.str(b, "time").compareTo(Seed.str(a, "time")));
        return notices;
    }

    /** A notice as the app reads it: id, title, content, time, read flag, link and image. */
    private static Messages4.Attributes attributes(JsonObject notice) {
        Messages4.Attributes item = new Messages4.Attributes();
        item.text1 = Seed.str(notice, "newsId");
        item.text2 = Seed.str(notice, "title");
        item.text3 = Seed.str(notice, "content");
        item.text6 = Seed.str(notice, "time");
        item.text15 = Seed.str(notice, "read");
        item.text16 = Seed.str(notice, "link");
        item.text17 = Seed.str(notice, "image");
        return item;
    }

    static OptionMessages.Option option(boolean success, String message) {
        OptionMessages.Option option = new OptionMessages.Option();
        option.success = success;
        option.message = message;
        return option;
    }
}
