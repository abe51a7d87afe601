// Stand-in for the news app's feeder and ad-config servers (their hosts can't be reached here):
// a small HTTP server on the loopback address that answers every request with the JSON file of
// the same path under the class-path folder "newsdata" (the query is ignored).
package local.newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public final class NewsServer {

    private final HttpServer server;
    /** Path and query of every request, in order, for checks. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private NewsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of the loopback address. */
    public static NewsServer start() throws IOException {
        return new NewsServer(0);
    }

    /** Scheme, host and port of this server, e.g. for the app's "mobileclient.server" setting. */
    public String baseUrl() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        exchange.getRequestBody().close();
        byte[] body = null;
        if (!path.contains("..")) {
            try (InputStream in = NewsServer.class.getResourceAsStream("/newsdata" + path)) {
                if (in != null) body = in.readAllBytes();
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs the server until the process ends and prints its address. */
    public static void main(String[] args) throws Exception {
        NewsServer s = new NewsServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
