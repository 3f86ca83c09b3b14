/*
 * Stand-in for the sticker server (stickers.example) and the app-list server (api.example).
 * A JDK HttpServer on 127.0.0.1 that the app reaches as its HTTP proxy (http.proxyHost and
 * http.proxyPort), so each request URI is the full URL the app asked for. It answers from the
 * files in stubs/server/data (or the folder named by the system property contentserver.data):
 *   POST .../getstickerforapp  -> categories.json
 *   POST .../getsticker  id=N  -> stickers-N.json, or {"data":[]} for an unknown id
 *   POST .../getadsapp         -> apps.json
 *   GET  .../<name>.png        -> that file
 * Anything else gets 404.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ContentServer {

    private static HttpServer server;

    /** Starts the server once and points the JVM's HTTP proxy at it. Returns its port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("content server did not start", e);
            }
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    answer(exchange);
                }
            });
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Stops the server and clears the proxy, so the app's requests fail from then on. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Path data = Paths.get(System.getProperty("contentserver.data", "stubs/server/data"));
        Path image = data.resolve(path.substring(path.lastIndexOf('/') + 1));
        if (method.equals("POST") && path.endsWith("/getstickerforapp")) {
            send(exchange, 200, "application/json", Files.readAllBytes(data.resolve("categories.json")));
        } else if (method.equals("POST") && path.endsWith("/getsticker")) {
            Path file = data.resolve("stickers-" + formValue(exchange.getRequestBody(), "id") + ".json");
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file)
                    : "{\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", body);
        } else if (method.equals("POST") && path.endsWith("/getadsapp")) {
            send(exchange, 200, "application/json", Files.readAllBytes(data.resolve("apps.json")));
        } else if (method.equals("GET") && path.endsWith(".png") && Files.isRegularFile(image)) {
            send(exchange, 200, "image/png", Files.readAllBytes(image));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The value of one field of a form-encoded body, or "" when it is missing. */
    private static String formValue(InputStream in, String key) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
