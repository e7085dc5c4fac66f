/*
 * Stand-in for the app's servers, which can't be had here: one small working server on the JDK's
 * com.sun.net.httpserver, listening on 127.0.0.1 (the defaults of src/main/resources/servers.properties).
 * It keeps its state in memory. Each API registers its paths in its own class beside this one.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int PORT = 18080;

    /** The running server, shared across class loaders (each Robolectric sandbox loads this class anew). */
    private static final String RUNNING = "standin.server";

    private static HttpServer server;

    private StandInServer() {}

    /**
     * Starts the server once per class loader; later calls return the running one. One started by this
     * class under another class loader is stopped first, so that the port serves this loader's state.
     */
    public static synchronized HttpServer start() throws IOException {
        Object running = System.getProperties().get(RUNNING);
        if (server != null && running == server) return server;
        if (running instanceof HttpServer) ((HttpServer) running).stop(0);
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        TeenApi.register(s);
        AdConfigApi.register(s);
        PolyApi.register(s);
        UpdateApi.register(s);
        s.start();
        server = s;
        System.getProperties().put(RUNNING, s);
        return s;
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT;
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on " + baseUrl());
    }
}
