// Stands in for the sports-data REST API (search, explore; not reachable here): a local HTTP
// server that answers GET requests from JSON files in a data folder. Each file
// <data>/<request path>/*.json holds {"query": {...}, "body": {...}}; a file answers a request when
// every query parameter it lists equals the request's (compared case-insensitively, as a search
// is), and the file listing the most parameters wins. A file with "filterBy": "<param>" keeps, in
// each list under body.data, the items whose name or display_name contains that parameter's value
// (case-insensitively; a blank value keeps all), as the search does. No matching file answers 404.
package local.sportfeeds;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SportfeedsServer {
    /** Folder name of the bundled data on the class path (stubs/src/main/resources/sportfeeds-data). */
    public static final String BUNDLED_DATA = "sportfeeds-data";

    private final Path dataDir;
    private HttpServer server;

    public SportfeedsServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** The data folder bundled with the stubs module. */
    public static Path bundledData() throws IOException {
        URL url = SportfeedsServer.class.getClassLoader().getResource(BUNDLED_DATA);
        if (url == null) throw new IOException(BUNDLED_DATA + " is not on the class path");
        try {
            URI uri = url.toURI();
            if ("jar".equals(uri.getScheme())) {
                FileSystem fs;
                try {
                    fs = FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
                } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                    fs = FileSystems.getFileSystem(uri);
                }
                return fs.getPath(BUNDLED_DATA);
            }
            return Paths.get(uri);
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** Starts on host:port (port 0 picks a free one); returns the base URL, e.g. http://127.0.0.1:5123. */
    public String start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://" + host + ":" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        JsonElement body = "GET".equals(exchange.getRequestMethod())
                ? answer(uri.getPath(), query(uri.getRawQuery())) : null;
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The body of the path's data file whose listed parameters all match, the most specific one; null if none. */
    JsonElement answer(String path, Map<String, String> params) throws IOException {
        Path folder = dataDir;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (part.equals("..")) return null;
            folder = folder.resolve(part);
        }
        if (!Files.isDirectory(folder)) return null;
        JsonElement best = null;
        int bestSize = -1;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.json")) {
            for (Path file : files) {
                JsonObject entry = JsonParser.parseString(
                        new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject wanted = entry.has("query") ? entry.getAsJsonObject("query") : new JsonObject();
                if (matches(wanted, params) && wanted.size() > bestSize) {
                    best = entry.has("filterBy")
                            ? filtered(entry.getAsJsonObject("body"), params.get(entry.get("filterBy").getAsString()))
                            : entry.get("body");
                    bestSize = wanted.size();
                }
            }
        }
        return best;
    }

    /** A copy of body whose data lists keep only the items named like term. */
    private static JsonObject filtered(JsonObject body, String term) {
        JsonObject copy = body.deepCopy();
        String wanted = term == null ? "" : term.trim().toLowerCase(java.util.Locale.ROOT);
        JsonObject data = copy.getAsJsonObject("data");
        for (Map.Entry<String, JsonElement> list : data.entrySet()) {
            if (!list.getValue().isJsonArray()) continue;
            com.google.gson.JsonArray kept = new com.google.gson.JsonArray();
            for (JsonElement item : list.getValue().getAsJsonArray()) {
                if (wanted.isEmpty() || named(item.getAsJsonObject(), "name", wanted)
                        || named(item.getAsJsonObject(), "display_name", wanted)) kept.add(item);
            }
            data.add(list.getKey(), kept);
        }
        return copy;
    }

    private static boolean named(JsonObject item, String field, String wanted) {
        return item.has(field) && item.get(field).getAsString().toLowerCase(java.util.Locale.ROOT).contains(wanted);
    }

    private static boolean matches(JsonObject wanted, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> e : wanted.entrySet()) {
            String given = params.get(e.getKey());
            if (given == null || !given.trim().equalsIgnoreCase(e.getValue().getAsString())) return false;
        }
        return true;
    }

    /** java local.sportfeeds.SportfeedsServer [port] [dataDir]: serves on 127.0.0.1 until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Paths.get(args[1]) : bundledData();
        String url = new SportfeedsServer(data).start("127.0.0.1", port);
        System.out.println("Sports-data stand-in at " + url + ", data " + data);
    }
}
