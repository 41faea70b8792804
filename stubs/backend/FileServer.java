/*
 * Part of the stand-in back end (see StandInBackend): the files kept in the records ("files" in
 * seed.json, and the files that replies upload) over plain HTTP on 127.0.0.1, at /files/<name>,
 * where the survey orders' attachment URLs point.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class FileServer {

    private static HttpServer server;
    private static volatile Seed seed;

    private FileServer() {
    }

    /** Starts the file server on a free port (stopping an earlier stand-in's) and returns the port. */
    static synchronized int start() throws IOException {
        if (server != null) {
            server.stop(0);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", FileServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The records whose files are served from now on. */
    static void serve(Seed records) {
        seed = records;
    }

    /** A file's URL on this server. */
    static String url(String name) {
        return "http://127.0.0.1:" + StandInBackend.filePort + "/files/" + name;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        JsonObject file;
        synchronized (seed) {
            file = seed.find("files", "name", name);
        }
        byte[] body = file == null ? ("no file " + name).getBytes(StandardCharsets.UTF_8)
                : file.has("data") ? Base64.getDecoder().decode(Seed.str(file, "data"))
                : Seed.str(file, "content").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file == null ? "text/plain" : Seed.str(file, "type"));
        exchange.sendResponseHeaders(file == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
