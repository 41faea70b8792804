/*
 * The stand-in back end's records (see StandInBackend): seed.json read into memory. Services read
 * and change these records; nothing is written back to the file.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Seed {

    private final JsonObject root;

    private Seed(JsonObject root) {
        this.root = root;
    }

    /** Reads seed.json; "{filePort}" in it becomes the port of the stand-in's file server. */
    static Seed load() {
        try (Reader reader = new InputStreamReader(Seed.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
            String json = text.toString().replace("{filePort}", String.valueOf(StandInBackend.filePort));
            return new Seed(JsonParser.parseString(json).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The records of one kind, in seed order; a new record added here shows in later queries. */
    public JsonArray list(String kind) {
        if (!root.has(kind)) {
            root.add(kind, new JsonArray());
        }
        return root.getAsJsonArray(kind);
    }

    /** The records of one kind whose field holds the given value. */
    public List<JsonObject> where(String kind, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(kind)) {
            JsonObject record = e.getAsJsonObject();
            if (value != null && value.equals(str(record, field))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record of one kind whose field holds the value, or null. */
    public JsonObject find(String kind, String field, String value) {
        List<JsonObject> found = where(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A field as a string: "" when it is missing. */
    public static String str(JsonObject record, String field) {
        JsonElement e = record == null ? null : record.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static double num(JsonObject record, String field) {
        String s = str(record, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** One page of a list: page numbers start at 1; a page past the end is empty. */
    public static <T> List<T> page(List<T> all, int page, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** Answers a unary call. */
    public static <T> void reply(StreamObserver<T> observer, T response) {
        observer.onNext(response);
        observer.onCompleted();
    }

    /** Answers a method of a served service that no screen calls: the stand-in doesn't serve it. */
    public static void notServed(StreamObserver<?> observer) {
        observer.onError(Status.UNIMPLEMENTED.withDescription("not served by the stand-in").asRuntimeException());
    }
}
