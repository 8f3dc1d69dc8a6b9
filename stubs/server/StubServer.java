package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the organisation's server, which cannot be had: plain JDK HTTP and Gson, data in memory
 * ({@link Store}), fixed reference data from server/data.json. Each area's routes register here.
 * A refused call answers 400 (404 for an error code 404…) with ErrorInfo JSON {"error_code":…, "message":"…"}.
 * Run: mvn -q compile exec:java -Dexec.mainClass=server.StubServer [-Dexec.args=PORT] (default 8080).
 */
public class StubServer {

    /** One endpoint: returns a String (sent as text), a {@link Html} page, byte[] or an object sent as JSON. */
    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** A refused call: the app shows its message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An HTML page. */
    public static class Html {
        final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    /** The query and form parameters of one call, and its body. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public byte[] body;

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A parameter that must be there. */
        public String need(String name) throws ApiError {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new ApiError(400001, "缺少参数 " + name);
            return v;
        }

        /** An int parameter; absent reads as the default. */
        public int intParam(String name, int defaultValue) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? defaultValue : Integer.parseInt(v);
        }
    }

    static final Gson gson = new Gson();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public Store store = new Store();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", new Dispatcher());
        AccountRoutes.register(this);
        RosterRoutes.register(this);
        RosterFormRoutes.register(this);
        RollRoutes.register(this);
        OverdueRoutes.register(this);
        OrgRoutes.register(this);
        ApplyRoutes.register(this);
        MessageRoutes.register(this);
        FeedRoutes.register(this);
        ClassroomRoutes.register(this);
        StatsRoutes.register(this);
    }

    /** Starts a server on the port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** Forgets everything stored; the reference data stays. */
    public void reset() {
        store = new Store();
    }

    /** Adds an endpoint, e.g. route("POST", "/user/login", …); a path ending in "/*" takes everything under it. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.url());
    }

    private class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            Request request = new Request(path);
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            request.body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(request.body, "UTF-8"), request.params);
            }
            Route route = find(exchange.getRequestMethod(), path);
            int status = 200;
            Object reply;
            try {
                if (route == null) throw new ApiError(404000, "没有这个接口 " + path);
                synchronized (StubServer.this) {
                    reply = route.handle(request);
                }
            } catch (ApiError e) {
                status = e.code / 1000 == 404 ? 404 : 400;
                JsonObject error = new JsonObject();
                error.addProperty("error_code", e.code);
                error.addProperty("message", e.getMessage());
                reply = error;
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                JsonObject error = new JsonObject();
                error.addProperty("error_code", 500000);
                error.addProperty("message", "服务器错误");
                reply = error;
            }
            byte[] bytes;
            String contentType = "application/json; charset=UTF-8";
            if (reply instanceof byte[]) {
                bytes = (byte[]) reply;
                contentType = "application/octet-stream";
            } else if (reply instanceof Html) {
                bytes = ((Html) reply).text.getBytes("UTF-8");
                contentType = "text/html; charset=UTF-8";
            } else if (reply instanceof String) {
                bytes = ((String) reply).getBytes("UTF-8");
                contentType = "text/plain; charset=UTF-8";
            } else {
                bytes = gson.toJson(reply).getBytes("UTF-8");
            }
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }

        private Route find(String method, String path) {
            Route route = routes.get(method + " " + path);
            for (int i = path.lastIndexOf('/'); route == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
                route = routes.get(method + " " + path.substring(0, i) + "/*");
            }
            return route;
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
