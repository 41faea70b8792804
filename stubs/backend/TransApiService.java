/*
 * Part of the stand-in back end (see StandInBackend): trades and the profit on them, over the
 * "trades" records.
 */
package backend;

import cn.alrevo.rpc.ProtoMessages;
import cn.alrevo.rpc.TransApiGrpc;

import com.google.gson.JsonObject;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.math.BigDecimal;
import java.time.LocalDate;

public class TransApiService implements TransApiGrpc.AsyncApi {

    private final Seed seed;

    TransApiService(Seed seed) {
        this.seed = seed;
    }

    // Start path (this area's methods).

    /**
     * The agent's (version) profit on its trades: on the day that author's date-time names
     * ("2026-3-5 9:4:0", fields not zero-padded), or on every trade when author is empty.
     */
    @Override
    public void getDayProfit(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Note> observer) {
        ProtoMessages.Note response = new ProtoMessages.Note();
        synchronized (seed) {
            String day = request.author.isEmpty() ? "" : day(request.author);
            BigDecimal profit = BigDecimal.ZERO;
            for (JsonObject trade : seed.where("trades", "agentNo", request.version)) {
                if (Seed.str(trade, "tradeTime").startsWith(day)) {
                    profit = profit.add(new BigDecimal(Seed.str(trade, "profit")));
                }
            }
            boolean known = seed.find("agents", "agentNo", request.version) != null;
            response.header = LoginApiService.header(known, known ? "" : "代理商不存在");
            response.text = profit.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        Seed.reply(observer, response);
    }

    /** "2026-3-5 9:4:0" as "2026-03-05". */
    private static String day(String dateTime) {
        String[] parts = dateTime.trim().split(" ")[0].split("-");
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])).toString();
    }

    // Methods this area does not serve.

    @Override
    public void getTrans(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Bundle2> observer) {
        notServed(observer);
    }

    @Override
    public void getDayTrans(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Document> observer) {
        notServed(observer);
    }

    @Override
    public void getProfit(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Section> observer) {
        notServed(observer);
    }

    @Override
    public void getEveryDayProfit(ProtoMessages.Meta request, StreamObserver<ProtoMessages.Container> observer) {
        notServed(observer);
    }

    @Override
    public void queryTransBySupper(ProtoMessages.Detail request, StreamObserver<ProtoMessages.Group> observer) {
        notServed(observer);
    }

    @Override
    public void queryTransDetails(ProtoMessages.Label request, StreamObserver<ProtoMessages.Envelope> observer) {
        notServed(observer);
    }

    @Override
    public void queryTransAggregate(ProtoMessages.Detail request, StreamObserver<ProtoMessages.Batch> observer) {
        notServed(observer);
    }

    @Override
    public void queryTransAggregateSum(ProtoMessages.Detail request, StreamObserver<ProtoMessages.Batch> observer) {
        notServed(observer);
    }

    private static void notServed(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.withDescription("not served by the stand-in").asRuntimeException());
    }
}
