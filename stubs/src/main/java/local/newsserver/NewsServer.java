// Stand-in for the news app's feeder and ad-config servers (their hosts can't be reached here):
// a small HTTP server on the loopback address that answers every request with the JSON file of
// the same path under the class-path folder "newsdata" (the query is ignored). The exceptions: the
// comment server keeps each article's comments in memory (first read from
// feeder/comments/<article>.json), answers the comments list and a comment's detail from them, and
// comment/send, edit, delete and like change them for the user whose session id (ssid) a login
// answer gave; the login (feeder/user/<email>.json) checks pass against the user's password kept
// in that file; a live league's days (feeder/live/days-<league>.json) are worked out for the asked
// day from the league's weekdays.
package local.newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class NewsServer {

    private final HttpServer server;
    /** Path and query of every request, in order, for checks. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    /** Article id -> its comments; null until the data set's lists are read. */
    private Map<String, List<JsonObject>> comments;
    /** Session id -> the user (ID, NAME) of the login answer that gave it. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private long lastId;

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
        if (path.startsWith("/feeder/comment")) {
            body = comments(path, query);
        } else if (!path.contains("..")) {
            try (InputStream in = NewsServer.class.getResourceAsStream("/newsdata" + path)) {
                if (in != null) body = in.readAllBytes();
            }
            if (path.startsWith("/feeder/user/")) body = login(body, params(query).get("pass"));
            else if (body != null && path.startsWith("/feeder/live/days-")) body = liveDays(body, params(query).get("day"));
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

    /**
     * The login answer of the user's file without its "password", when the app's pass (the md5 of
     * the password) matches it; else, for a wrong password or an unknown user, a refusal with
     * RESULT_ERR and no RESULT_STATE, on which the app shows its own failure message.
     */
    private synchronized byte[] login(byte[] file, String pass) {
        JsonObject answer = file == null ? new JsonObject() : JsonParser.parseString(new String(file, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement password = answer.remove("password");
        if (password == null || !md5(password.getAsString()).equalsIgnoreCase(pass)) {
            answer = new JsonObject();
            answer.addProperty("RESULT_ERR", 1);
        }
        JsonObject user = answer.getAsJsonObject("RESULT");
        if (user != null && user.has("SSID")) sessions.put(user.get("SSID").getAsString(), user);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A live league's game days in the form the app's day picker compares ("dd.MM."): the days
     * from a week before to a week after the asked day (yyyy-MM-dd, else today) that fall on one
     * of the league's "weekdays" (java.time.DayOfWeek names) of its days file.
     */
    private static byte[] liveDays(byte[] file, String day) {
        JsonArray weekdays = JsonParser.parseString(new String(file, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("weekdays");
        LocalDate asked = day == null ? LocalDate.now() : LocalDate.parse(day);
        JsonArray content = new JsonArray();
        for (LocalDate d = asked.minusDays(7); !d.isAfter(asked.plusDays(7)); d = d.plusDays(1)) {
            if (!weekdays.contains(new JsonPrimitive(d.getDayOfWeek().name()))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("day", d.format(DateTimeFormatter.ofPattern("dd.MM.")));
            content.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The query's parameters, decoded. */
    private static Map<String, String> params(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The comment server's answers, or null (404) for a comment or article path it doesn't know. */
    private synchronized byte[] comments(String path, String rawQuery) throws IOException {
        if (comments == null) readComments();
        Map<String, String> q = params(rawQuery);
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
        JsonObject out = new JsonObject();
        out.addProperty("RESULT_STATE", "OK");
        if (path.startsWith("/feeder/comments/")) {
            List<JsonObject> list = sorted(comments.getOrDefault(name, new ArrayList<>()), q.get("sort"));
            int pos = Math.min(Integer.parseInt(q.getOrDefault("pos", "0")), list.size());
            int limit = Integer.parseInt(q.getOrDefault("limit", String.valueOf(list.size())));
            JsonArray result = new JsonArray();
            list.subList(pos, Math.min(list.size(), pos + limit)).forEach(result::add);
            out.addProperty("RESULT_NUM", String.valueOf(list.size()));
            out.add("RESULT", result);
        } else if (!List.of("send", "edit", "delete", "like").contains(name)) {
            String article = articleOf(name);
            if (article == null) return null;
            List<JsonObject> list = sorted(comments.get(article), q.get("sort"));
            int i = list.indexOf(find(article, name));
            JsonObject c = list.get(i).deepCopy();
            c.addProperty("PREV", i > 0 ? list.get(i - 1).get("CID").getAsString() : "0");
            c.addProperty("NEXT", i + 1 < list.size() ? list.get(i + 1).get("CID").getAsString() : "0");
            JsonArray result = new JsonArray();
            result.add(c);
            out.add("RESULT", result);
        } else if (!sessions.containsKey(q.get("ssid"))) {
            out.addProperty("RESULT_ERR", 5);
            out.addProperty("RESULT_STATE", "Die Sitzung ist abgelaufen.");
        } else if (name.equals("send")) {
            JsonObject session = sessions.get(q.get("ssid"));
            JsonObject user = new JsonObject();
            user.addProperty("NAME", session.get("NAME").getAsString());
            user.addProperty("ID", session.get("ID").getAsString());
            user.addProperty("IMG", "");
            user.addProperty("RED", "0");
            user.addProperty("RIGHTS", "0");
            JsonObject c = new JsonObject();
            c.addProperty("CID", String.valueOf(++lastId));
            c.addProperty("TITEL", q.getOrDefault("title", ""));
            c.addProperty("MSG", q.getOrDefault("msg", ""));
            c.addProperty("WTIME", String.valueOf(System.currentTimeMillis() / 1000));
            c.add("USER", user);
            c.addProperty("LIKE", "0");
            c.addProperty("DISLIKE", "0");
            comments.computeIfAbsent(q.get("article"), k -> new ArrayList<>()).add(c);
            out.addProperty("RESULT_ERR", 0);
        } else {
            String article = articleOf(q.get("id"));
            JsonObject c = article == null ? null : find(article, q.get("id"));
            out.addProperty("RESULT_ERR", 0);
            if (c == null) {
                out.addProperty("RESULT_ERR", 6);
                out.addProperty("RESULT_STATE", "Diesen Kommentar gibt es nicht.");
            } else if (name.equals("edit")) {
                c.addProperty("TITEL", q.getOrDefault("title", ""));
                c.addProperty("MSG", q.getOrDefault("msg", ""));
            } else if (name.equals("delete")) {
                comments.get(article).remove(c);
            } else {
                c.addProperty("LIKE", String.valueOf(c.get("LIKE").getAsInt() + 1));
            }
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Reads every article's comment list of the data set. */
    private void readComments() throws IOException {
        comments = new LinkedHashMap<>();
        try {
            URI dir = NewsServer.class.getResource("/newsdata/feeder/comments").toURI();
            if (dir.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(dir, Collections.emptyMap());
                } catch (FileSystemAlreadyExistsException e) {
                }
            }
            try (Stream<Path> files = Files.list(Paths.get(dir))) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    List<JsonObject> list = new ArrayList<>();
                    JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
                    for (JsonElement c : answer.getAsJsonArray("RESULT")) {
                        list.add(c.getAsJsonObject());
                        lastId = Math.max(lastId, c.getAsJsonObject().get("CID").getAsLong());
                    }
                    comments.put(f.getFileName().toString().replace(".json", ""), list);
                }
            }
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** The article whose list holds the comment, or null. */
    private String articleOf(String cid) {
        for (String article : comments.keySet())
            if (find(article, cid) != null) return article;
        return null;
    }

    private JsonObject find(String article, String cid) {
        for (JsonObject c : comments.get(article))
            if (c.get("CID").getAsString().equals(cid)) return c;
        return null;
    }

    /** The comments by writing time, newest first unless the sort is "ASC". */
    private static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        List<JsonObject> out = new ArrayList<>(list);
        Comparator<JsonObject> byTime = Comparator.comparingLong(c -> c.get("WTIME").getAsLong());
        out.sort("ASC".equals(sort) ? byTime : byTime.reversed());
        return out;
    }

    /** Runs the server until the process ends and prints its address. */
    public static void main(String[] args) throws Exception {
        NewsServer s = new NewsServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
