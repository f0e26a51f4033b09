/*
 * Stand-in for the app's remote APIs, which cannot be reached here. A small HTTP server on a free
 * 127.0.0.1 port, started in the same JVM as the app under Robolectric and reached through the
 * JVM's http.proxyHost/http.proxyPort settings, so no URL in the app changes. It answers by the
 * host and path of each request, computing each answer from the data files in stubs/data.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One API of the app: answers a request it knows, or returns null to pass it on. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** A request as the app sent it: the host, the path split on '/', and the query values. */
    public static final class Request {
        public final String host;
        public final String[] path;
        public final Map<String, String> query = new HashMap<>();

        Request(URI uri, String hostHeader) throws UnsupportedEncodingException {
            host = uri.getHost() != null ? uri.getHost() : hostHeader.replaceAll(":.*", "");
            path = uri.getRawPath().replaceAll("^/+", "").split("/");
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
        }

        /** True when the path is exactly this many segments and starts with the given ones. */
        public boolean is(int length, String... start) {
            if (path.length != length) {
                return false;
            }
            for (int i = 0; i < start.length; i++) {
                if (!path[i].equals(start[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /** A binary answer with its content type, such as an image. */
    public static final class Bytes {
        final String type;
        final byte[] body;

        public Bytes(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static final Route[] ROUTES = {
            new Images(),
            new RankingsApi(),
            new TeamsApi(),
            new LiveApi(),
            new ScheduleApi(),
    };

    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server once and points the JVM's HTTP and HTTPS proxies at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        // https can't be answered here, but is kept on this machine all the same.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        String type = "text/plain";
        byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
        try {
            Request request = new Request(exchange.getRequestURI(), exchange.getRequestHeaders().getFirst("Host"));
            for (Route route : ROUTES) {
                Object answer = route.answer(request);
                if (answer instanceof Bytes) {
                    status = 200;
                    type = ((Bytes) answer).type;
                    body = ((Bytes) answer).body;
                    break;
                } else if (answer != null) {
                    status = 200;
                    type = "application/json; charset=utf-8";
                    body = answer.toString().getBytes(StandardCharsets.UTF_8);
                    break;
                }
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a JSON object from a file under stubs/data. */
    public static JSONObject object(String name) throws Exception {
        return new JSONObject(read(name));
    }

    /** Reads a JSON array from a file under stubs/data. */
    public static JSONArray array(String name) throws Exception {
        return new JSONArray(read(name));
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs", "data", name)), StandardCharsets.UTF_8);
    }

    /** The first element of the array whose key has the given value, or null. */
    public static JSONObject find(JSONArray items, String key, String value) {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null && value.equals(item.optString(key))) {
                return item;
            }
        }
        return null;
    }
}
