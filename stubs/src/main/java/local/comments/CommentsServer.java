// Stand-in for the comments gateway (the Retrofit endpoints of ConversationApi, CommentApi2, AppealApi and
// AuthorizationService, ProfileService, and the social-connect page the SDK's login screen opens), for the comment images' host
// (CloudinaryUploadApi's signed upload, and delivery by id) and for Disqus's thread/post endpoints (CommentApi). A small local HTTP server that
// keeps conversations, comments, images and reports in memory and answers with the JSON the app's models read.
// Start it with CommentsServer.start(port) (0 = any free port) or `java local.comments.CommentsServer 8787`;
// the app reaches the gateway part through the system property nornera.comments.url (RetrofitFactory), never a fixed address in code.
package local.comments;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CommentsServer {
    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1);
    /** post id -> comments of that conversation, oldest first. */
    private final Map<String, List<JsonObject>> conversations = new LinkedHashMap<>();
    /** Disqus thread id -> posts; thread identifier -> thread object. */
    private final Map<String, List<JsonObject>> threadPosts = new LinkedHashMap<>();
    private final Map<String, JsonObject> threads = new LinkedHashMap<>();
    /** Reported message ids, in order. */
    public final List<String> reports = new ArrayList<>();
    /** Appealed message ids, in order; a message can be appealed once. */
    public final List<String> appeals = new ArrayList<>();
    /** Appealed message id -> the appeal's reason. */
    public final Map<String, String> appealReasons = new LinkedHashMap<>();
    /** The spot config's conversation isAppealEnabled (off), and the appeal options served: appeal type -> whether it asks for more text. */
    public volatile boolean appealEnabled = false;
    public final Map<String, Boolean> appealOptions = new LinkedHashMap<>();
    private final JsonObject user = new JsonObject();
    /** The session tokens the gateway issued (the authorization header's value). */
    private final java.util.Set<String> sessions = new java.util.HashSet<>();

    private CommentsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/image/upload", this::images);
        user.addProperty("id", "u1");
        user.addProperty("user_name", "reader");
        user.addProperty("display_name", "Reader");
        user.addProperty("registered", false);
        user.addProperty("online", true);
    }

    public static CommentsServer start(int port) throws IOException {
        CommentsServer s = new CommentsServer(port);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        CommentsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("comments stand-in on " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a comment to a conversation as if another reader wrote it; returns its id. */
    public synchronized String addComment(String postId, String parentId, String text, String userName) {
        JsonObject c = newComment(postId, parentId, text, userName);
        return c.get("id").getAsString();
    }

    // --- comment menu: a comment the reader (the current user) wrote, for the menu's own-comment entries (Delete).
    public synchronized String addReaderComment(String postId, String text) {
        JsonObject c = newComment(postId, null, text, str(user, "display_name"));
        c.addProperty("user_id", str(user, "id"));
        c.getAsJsonObject("users").add(str(user, "id"), user);
        return c.get("id").getAsString();
    }

    /** The reader signed in or out (Mute asks a signed-in reader). */
    public synchronized void setReaderRegistered(boolean registered) {
        user.addProperty("registered", registered);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String method = ex.getRequestMethod();
        JsonObject body = readBody(ex);
        Map<String, String> q = query(ex);
        String postId = ex.getRequestHeaders().getFirst("x-post-id");
        if (path.startsWith("/social-connect/")) { socialConnect(ex, q); return; }
        // The gateway's session: a call without a token it issued opens a guest session, whose token it answers in the
        // authorization header (the SDK sends it on its later calls; the social-connect page asks for it).
        String token = ex.getRequestHeaders().getFirst("authorization");
        if (!path.startsWith("/disqus/") && (token == null || !sessions.contains(token))) {
            token = "Bearer s" + ids.getAndIncrement();
            sessions.add(token);
            ex.getResponseHeaders().add("authorization", token);
        }
        JsonElement out;
        int code = 200;
        try {
            if (path.startsWith("/disqus/")) {
                out = disqus(path.substring("/disqus".length()), q);
                if (out != null && out.isJsonObject() && out.getAsJsonObject().get("code").getAsInt() != 0) code = 400;
            } else if (path.startsWith("/profile/")) {
                out = profile(path, method, ex.getRequestHeaders().getFirst("x-spot-id"), body, q);
            } else if (path.startsWith("/analytics/")) {
                // The gateway's analytics endpoint (AnalyticsService) keeps each event, with the device id it came from.
                body.addProperty("x-device-id", String.valueOf(ex.getRequestHeaders().getFirst("x-device-id")));
                events.add(body);
                out = new JsonObject();
            } else if (path.equals("/logout") && !List.of("", "sp_local").contains(String.valueOf(ex.getRequestHeaders().getFirst("x-spot-id")))) {
                throw new IllegalArgumentException("unknown spot"); // a log-out for a spot this gateway doesn't serve
            } else {
                out = gateway(path, method, postId == null ? "" : postId, body, q);
            }
            if (out == null) { code = 404; out = error("no such endpoint: " + method + " " + path); }
        } catch (RuntimeException e) {
            code = 400;
            out = path.startsWith("/disqus/") ? disqusError(String.valueOf(e.getMessage())) : error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /**
     * The gateway's social-connect page (SocialConnectUrlBuilder's URL), without the network's own sign-in: a request with
     * the SDK's spot and a session token this gateway issued, of a registered reader (setReaderRegistered) sends the browser back to callback_url;
     * else to cancel_url.
     */
    private void socialConnect(HttpExchange ex, Map<String, String> q) throws IOException {
        boolean accepted = !q.getOrDefault("spot_id", "").isEmpty() && sessions.contains("Bearer " + q.get("token"))
                && user.get("registered").getAsBoolean();
        ex.getResponseHeaders().add("Location", String.valueOf(q.get(accepted ? "callback_url" : "cancel_url")));
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    // Realtime: who typed in which conversation (the reader's typing events, or a test's for another reader), kept
    // TYPING_MS; the realtime read answers their "overall" count with their ids (the SDK leaves the reader's own out),
    // no new comments, and the next read 5 s after its timestamp (seconds).
    private static final long TYPING_MS = 5_000;
    private final Map<String, Map<String, Long>> typing = new LinkedHashMap<>();

    /** Notes a typing event of [userId] in the conversation of [postId]. */
    public synchronized void typing(String postId, String userId) {
        typing.computeIfAbsent(postId, k -> new LinkedHashMap<>()).put(userId, System.currentTimeMillis());
    }

    private synchronized JsonObject realtime(String postId) {
        long now = System.currentTimeMillis();
        Map<String, Long> typers = typing.getOrDefault(postId, new LinkedHashMap<>());
        typers.values().removeIf(t -> now - t > TYPING_MS);
        JsonArray users = new JsonArray();
        for (String id : typers.keySet()) { JsonObject u = new JsonObject(); u.addProperty("user_id", id); users.add(u); }
        JsonObject overall = new JsonObject();
        overall.addProperty("key", "overall"); overall.addProperty("count", users.size()); overall.add("users", users);
        JsonArray entries = new JsonArray(); entries.add(overall);
        JsonObject byConversation = new JsonObject(); byConversation.add(postId, entries);
        JsonObject data = new JsonObject(); data.add("conversation/typing-v2-users", byConversation);
        data.add("online/users-count", viewersCount(postId, now));
        JsonObject o = new JsonObject(); o.add("data", data);
        o.addProperty("timestamp", now / 1000); o.addProperty("next_fetch", now / 1000 + 5);
        return o;
    }

    // Online viewers: each realtime read notes its reader (the gateway's one reader, or a test's other reader) polling
    // the conversation; "online/users-count" answers how many distinct readers polled it in the last VIEWING_MS.
    private static final long VIEWING_MS = 15_000;
    private final Map<String, Map<String, Long>> viewers = new LinkedHashMap<>();

    /** Notes a realtime read of the conversation of [postId] by [userId]. */
    public synchronized void viewing(String postId, String userId) {
        viewers.computeIfAbsent(postId, k -> new LinkedHashMap<>()).put(userId, System.currentTimeMillis());
    }

    private JsonObject viewersCount(String postId, long now) {
        viewing(postId, str(user, "id"));
        Map<String, Long> polled = viewers.get(postId);
        polled.values().removeIf(t -> now - t > VIEWING_MS);
        JsonObject count = new JsonObject(); count.addProperty("count", polled.size());
        JsonArray entries = new JsonArray(); entries.add(count);
        JsonObject byConversation = new JsonObject(); byConversation.add(postId, entries);
        return byConversation;
    }

    private JsonElement gateway(String path, String method, String postId, JsonObject body, Map<String, String> q) {
        switch (path) {
            case "/conversation/read": return readConversation(postId, body);
            case "/conversation/count": {
                JsonObject counts = new JsonObject();
                for (String id : postIds(body)) counts.add(id, counters(id));
                JsonObject o = new JsonObject(); o.add("counts", counts); return o;
            }
            case "/conversation/typing/create": typing(postId, user.get("id").getAsString()); return new JsonObject();
            case "/conversation/async": return new JsonObject();
            case "/user/mute-user": muted.computeIfAbsent(str(user, "id"), k -> new java.util.HashSet<>()).add(str(body, "user_id")); return new JsonObject();
            case "/conversation/sign-upload": {
                JsonObject o = new JsonObject(); o.addProperty("signature", signUpload(str(body, "query"))); return o;
            }
            case "/logout": user.addProperty("registered", false); return new JsonObject();
            case "/conversation/v2/appeal/message": {
                String id = str(body, "message_id");
                if (find(postId, id) == null || appeals.contains(id)) throw new IllegalArgumentException("cannot appeal " + id);
                appeals.add(id);
                appealReasons.put(id, str(body, "reason"));
                return new JsonObject();
            }
            case "/conversation/realtime/read": return realtime(postId);
            case "/conversation/tab/metadata": {
                JsonObject o = new JsonObject(); o.add("tabs", new JsonArray()); return o;
            }
            case "/conversation/comment":
                if ("DELETE".equals(method)) return deleteComment(postId, body);
                if ("PUT".equals(method)) return editComment(postId, body);
                return createComment(postId, body);
            case "/conversation/report/message": {
                String id = str(body, "message_id");
                if (find(postId, id) == null) throw new IllegalArgumentException("unknown message " + id);
                reports.add(id);
                sdkcreateReport(id, body);
                JsonObject o = new JsonObject(); o.addProperty("id", id); o.addProperty("conversation_id", postId); return o;
            }
            case "/conversation/message/share": {
                JsonObject o = new JsonObject(); o.addProperty("reference", url() + "c/" + str(body, "message_id")); return o;
            }
            case "/rank/rank/message": return rank(postId, body);
            case "/user/find-user/name": return sdkcreateFindUsers(postId, q.get("name"), q.get("count"));
            case "/conversation/v2/appeal": {
                String id = q.get("messageId");
                int count = appeals.contains(id) ? 1 : 0;
                boolean can = find(postId, id) != null && count == 0;
                JsonObject o = new JsonObject();
                o.addProperty("appeals_count", count); o.addProperty("appeals_limit", 1); o.addProperty("can_appeal", can);
                o.addProperty("can_report_appeal", can); o.addProperty("report_appeals_count", count); o.addProperty("report_appeals_limit", 1);
                return o;
            }
            case "/conversation/v2/appeal/options": { // a bare array of options
                JsonArray options = new JsonArray();
                for (Map.Entry<String, Boolean> e : appealOptions.entrySet()) {
                    JsonObject o = new JsonObject(); o.addProperty("appeal_type", e.getKey()); o.addProperty("required_additional_info", e.getValue());
                    options.add(o);
                }
                return options;
            }
            case "/user/sso/start": {
                JsonObject o = new JsonObject(); o.addProperty("auto_complete", false);
                o.addProperty("code_a", "a" + ids.getAndIncrement()); o.addProperty("success", true); return o; // the reader comes with code B
            }
            case "/user/sso/complete": {
                user.addProperty("registered", true);
                JsonObject o = new JsonObject(); o.addProperty("auto_complete", true); o.addProperty("network_id", "local");
                o.addProperty("success", true); o.addProperty("token", "t" + ids.getAndIncrement()); o.add("user", user); return o;
            }
            case "/user/data": case "/user/refresh": return user;
            case "/config": return sdkcreateConfig();
            case "/ab-test/groups": {
                // The reader's group in the spot's A/B test 56 (the one the SDK's events report): A or B by the reader's id.
                JsonObject group = new JsonObject();
                group.addProperty("test_name", "56");
                group.addProperty("group", Math.floorMod(str(user, "id").hashCode(), 2) == 0 ? "A" : "B");
                JsonArray groups = new JsonArray(); groups.add(group);
                return groups;
            }
            default: return null;
        }
    }

    private JsonObject readConversation(String postId, JsonObject body) {
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int count = body.has("count") ? body.get("count").getAsInt() : 16;
        String parentId = str(body, "parent_id");
        String sort = body.has("sort_by") && !body.get("sort_by").isJsonNull() ? body.get("sort_by").getAsString() : "newest";
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : list(postId)) {
            if (parentId == null ? !c.has("parent_id") || c.get("parent_id").isJsonNull()
                    : parentId.equals(str(c, "parent_id"))) all.add(c);
        }
        if (!"oldest".equals(sort)) java.util.Collections.reverse(all);
        JsonArray comments = new JsonArray();
        JsonObject users = new JsonObject();
        int end = Math.min(all.size(), offset + count);
        for (int i = offset; i < end; i++) {
            JsonObject c = withReplies(postId, all.get(i));
            comments.add(c);
            for (Map.Entry<String, JsonElement> u : c.getAsJsonObject("users").entrySet()) users.add(u.getKey(), u.getValue());
        }
        JsonObject conv = new JsonObject();
        conv.add("comments", comments);
        conv.addProperty("conversation_id", postId);
        conv.addProperty("has_next", end < all.size());
        conv.addProperty("max_depth", 2);
        conv.addProperty("messages_count", list(postId).size());
        conv.addProperty("offset", end);
        conv.addProperty("sort_by", sort);
        conv.add("users", users);
        conv.addProperty("community_question", "");
        conv.addProperty("read_only", false);
        JsonObject o = new JsonObject();
        o.add("conversation", conv);
        o.add("user", user);
        return o;
    }

    private JsonObject withReplies(String postId, JsonObject c) {
        JsonObject copy = forReader(c);
        JsonArray replies = new JsonArray();
        for (JsonObject r : list(postId)) if (c.get("id").getAsString().equals(str(r, "parent_id"))) replies.add(forReader(r));
        copy.add("replies", replies);
        copy.addProperty("replies_count", replies.size());
        copy.addProperty("total_replies_count", replies.size());
        return copy;
    }

    /** Reader id -> the authors that reader muted (/user/mute-user). */
    public final Map<String, java.util.Set<String>> muted = new LinkedHashMap<>();

    /** A copy of a comment as the reader gets it: the authors the reader muted come with is_muted. */
    private JsonObject forReader(JsonObject c) {
        JsonObject copy = c.deepCopy();
        for (Map.Entry<String, JsonElement> u : copy.getAsJsonObject("users").entrySet())
            if (muted.getOrDefault(str(user, "id"), java.util.Set.of()).contains(u.getKey())) u.getValue().getAsJsonObject().addProperty("is_muted", true);
        return copy;
    }

    private JsonObject createComment(String postId, JsonObject body) {
        StringBuilder text = new StringBuilder();
        if (body.has("content")) for (JsonElement e : body.getAsJsonArray("content")) {
            JsonObject part = e.getAsJsonObject();
            if (part.has("text") && !part.get("text").isJsonNull()) text.append(part.get("text").getAsString());
        }
        if (text.length() == 0) throw new IllegalArgumentException("empty comment");
        String name = body.has("metadata") ? str(body.getAsJsonObject("metadata"), "display_name") : null;
        JsonObject c = newComment(postId, str(body, "parent_id"), text.toString(), name == null ? str(user, "display_name") : name);
        c.addProperty("user_id", str(user, "id"));
        c.getAsJsonObject("users").add(str(user, "id"), user);
        if (body.has("additional_data")) c.add("additional_data", body.get("additional_data")); // the picked labels
        // The comment keeps all its content parts (its text, an uploaded image's part ...), each with an id.
        JsonArray parts = body.getAsJsonArray("content").deepCopy();
        for (JsonElement e : parts) if (!e.getAsJsonObject().has("id")) e.getAsJsonObject().addProperty("id", "p" + ids.getAndIncrement());
        c.add("content", parts);
        return withReplies(postId, c);
    }

    private JsonObject editComment(String postId, JsonObject body) {
        JsonObject c = find(postId, str(body, "message_id"));
        if (c == null) throw new IllegalArgumentException("unknown message");
        if (body.has("content")) c.add("content", body.get("content"));
        c.addProperty("edited", true);
        return c;
    }

    private JsonObject deleteComment(String postId, JsonObject body) {
        JsonObject c = find(postId, str(body, "message_id"));
        if (c == null) throw new IllegalArgumentException("unknown message");
        c.addProperty("deleted", true);
        JsonObject o = new JsonObject(); o.addProperty("id", str(c, "id")); o.addProperty("deleted", true); return o;
    }

    private JsonObject rank(String postId, JsonObject body) {
        JsonObject c = find(postId, str(body, "message_id"));
        if (c == null) throw new IllegalArgumentException("unknown message");
        JsonObject rank = c.getAsJsonObject("rank");
        String op = str(body, "operation");
        // The reader has one vote per comment: a new one replaces theirs, unlike/undislike takes it back.
        int vote = "like".equalsIgnoreCase(op) || "up".equalsIgnoreCase(op) ? 1
                : "dislike".equalsIgnoreCase(op) || "down".equalsIgnoreCase(op) ? -1 : 0;
        int old = rank.get("ranked_by_current_user").getAsInt();
        if (old == 1) rank.addProperty("ranks_up", rank.get("ranks_up").getAsInt() - 1);
        if (old == -1) rank.addProperty("ranks_down", rank.get("ranks_down").getAsInt() - 1);
        if (vote == 1) rank.addProperty("ranks_up", rank.get("ranks_up").getAsInt() + 1);
        if (vote == -1) rank.addProperty("ranks_down", rank.get("ranks_down").getAsInt() + 1);
        rank.addProperty("ranked_by_current_user", vote);
        JsonObject o = new JsonObject(); o.add("comment", rank); o.addProperty("conversation_id", postId); o.addProperty("operation", op); return o;
    }

    private JsonObject newComment(String postId, String parentId, String text, String userName) {
        String uid = "u" + Math.abs(userName.hashCode());
        JsonObject author = new JsonObject();
        author.addProperty("id", uid); author.addProperty("user_name", userName); author.addProperty("display_name", userName);
        author.addProperty("registered", true); author.addProperty("online", false);
        double now = System.currentTimeMillis() / 1000.0;
        JsonObject c = new JsonObject();
        JsonArray content = new JsonArray();
        JsonObject part = new JsonObject(); part.addProperty("type", "text"); part.addProperty("text", text); part.addProperty("id", "p" + ids.get());
        content.add(part);
        c.add("content", content);
        c.addProperty("deleted", false);
        c.addProperty("depth", parentId == null ? 0 : 1);
        c.addProperty("edited", false);
        c.addProperty("has_next", false);
        c.addProperty("id", "m" + ids.getAndIncrement());
        c.addProperty("offset", 0);
        if (parentId != null) { c.addProperty("parent_id", parentId); c.addProperty("root_comment", parentId); }
        JsonObject rank = new JsonObject();
        rank.addProperty("ranked_by_current_user", 0); rank.addProperty("ranks_down", 0); rank.addProperty("ranks_up", 0);
        c.add("rank", rank);
        c.add("replies", new JsonArray());
        c.addProperty("replies_count", 0);
        c.addProperty("total_replies_count", 0);
        c.addProperty("status", "published");
        c.addProperty("time", now);
        c.addProperty("written_at", now);
        c.addProperty("user_id", uid);
        JsonObject users = new JsonObject(); users.add(uid, author);
        c.add("users", users);
        c.addProperty("published", true);
        c.addProperty("strict_mode", false);
        list(postId).add(c);
        return c;
    }

    private JsonObject counters(String postId) {
        int comments = 0, replies = 0;
        for (JsonObject c : list(postId)) if (str(c, "parent_id") == null) comments++; else replies++;
        JsonObject o = new JsonObject(); o.addProperty("comments", comments); o.addProperty("replies", replies); return o;
    }

    private List<String> postIds(JsonObject body) {
        List<String> out = new ArrayList<>();
        if (body.has("conversation_ids")) for (JsonElement e : body.getAsJsonArray("conversation_ids")) out.add(e.getAsString());
        return out;
    }

    // --- Disqus: /api/3.0/... with query parameters; every answer is {"code":0,"response":...}
    private JsonElement disqus(String path, Map<String, String> q) {
        switch (path) {
            case "/api/3.0/threads/details.json": {
                JsonObject t = threads.get(q.get("thread"));
                if (t == null) return disqusError("Invalid argument, 'thread': Unable to find thread");
                t.addProperty("posts", posts(str(t, "id")).size());
                return wrap(t);
            }
            case "/api/3.0/threads/create.json": {
                String ident = "ident:" + q.get("identifier");
                JsonObject t = threads.get(ident);
                if (t == null) {
                    t = new JsonObject(); t.addProperty("id", "t" + ids.getAndIncrement());
                    JsonArray idents = new JsonArray(); idents.add(q.get("identifier")); t.add("identifiers", idents);
                    t.addProperty("title", q.get("title")); t.addProperty("posts", 0);
                    threads.put(ident, t); threads.put(str(t, "id"), t);
                }
                JsonObject o = new JsonObject(); o.addProperty("id", str(t, "id")); return wrap(o);
            }
            case "/api/3.0/threads/listPosts.json": case "/api/3.0/threads/listPostsThreaded.json": {
                List<JsonObject> ps = new ArrayList<>(posts(q.get("thread")));
                if (!"asc".equals(q.get("order"))) java.util.Collections.reverse(ps);
                int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 25;
                JsonArray arr = new JsonArray();
                for (int i = 0; i < Math.min(limit, ps.size()); i++) arr.add(ps.get(i));
                return wrap(arr);
            }
            case "/api/3.0/posts/create.json": {
                String message = q.get("message");
                if (message == null || message.isEmpty()) throw new IllegalArgumentException("empty message");
                JsonObject p = new JsonObject();
                p.addProperty("id", "d" + ids.getAndIncrement());
                p.addProperty("thread", q.get("thread"));
                p.add("author", disqusAuthor(q.get("remote_auth")));
                p.addProperty("message", "<p>" + message + "</p>");
                p.addProperty("raw_message", message);
                p.addProperty("createdAt", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString());
                if (q.get("parent") != null) p.addProperty("parent", q.get("parent")); else p.add("parent", JsonNull.INSTANCE);
                p.addProperty("likes", 0); p.addProperty("dislikes", 0); p.addProperty("isAtFlagLimit", false);
                posts(q.get("thread")).add(p);
                return wrap(p);
            }
            case "/api/3.0/posts/vote.json": {
                JsonObject p = findPost(q.get("post"));
                int vote = Integer.parseInt(q.get("vote"));
                disqusVote(p, q.get("remote_auth"), vote);
                JsonObject o = new JsonObject(); o.addProperty("id", str(p, "id")); o.addProperty("vote", vote); return wrap(o);
            }
            case "/api/3.0/posts/report.json": {
                JsonObject p = findPost(q.get("post"));
                reports.add(str(p, "id"));
                p.addProperty("isAtFlagLimit", true);
                return wrap(p);
            }
            default: return null;
        }
    }

    private List<JsonObject> posts(String thread) {
        JsonObject t = threads.get(thread);
        String id = t == null ? thread : str(t, "id");
        return threadPosts.computeIfAbsent(id, k -> new ArrayList<>());
    }

    private JsonObject findPost(String id) {
        for (List<JsonObject> ps : threadPosts.values()) for (JsonObject p : ps) if (id != null && id.equals(str(p, "id"))) return p;
        throw new IllegalArgumentException("unknown post " + id);
    }

    /** Each voter's current vote per post id (1 like, -1 dislike, 0 none). */
    private final Map<String, Map<String, Integer>> disqusVotes = new LinkedHashMap<>();

    /**
     * A voter (the e-mail of the remote_auth's user) has one vote per post: a new vote replaces theirs, 0 takes it
     * back; the post's likes and dislikes count the current votes.
     */
    private void disqusVote(JsonObject post, String remoteAuth, int vote) {
        Map<String, Integer> votes = disqusVotes.computeIfAbsent(str(post, "id"), k -> new LinkedHashMap<>());
        JsonObject user = disqusUser(remoteAuth);
        votes.put(user != null && user.has("email") ? user.get("email").getAsString() : str(disqusAuthor(remoteAuth), "name"), Integer.signum(vote));
        int likes = 0, dislikes = 0;
        for (int v : votes.values()) { if (v > 0) likes++; if (v < 0) dislikes++; }
        post.addProperty("likes", likes);
        post.addProperty("dislikes", dislikes);
    }

    /**
     * The author of a post: the user named in the post's remote_auth, Disqus's single sign-on message
     * "base64(JSON user) signature timestamp" (username, avatar); a message that names no user posts as a guest.
     */
    private static JsonObject disqusAuthor(String remoteAuth) {
        JsonObject author = new JsonObject();
        JsonObject user = disqusUser(remoteAuth);
        String name = user != null && user.has("username") ? user.get("username").getAsString() : "";
        author.addProperty("name", name.isEmpty() ? "Guest" : name);
        author.addProperty("isAnonymous", user == null);
        if (user != null && user.has("avatar")) {
            JsonObject avatar = new JsonObject(); avatar.addProperty("permalink", user.get("avatar").getAsString()); author.add("avatar", avatar);
        }
        return author;
    }

    /** The user JSON of a sign-on message, or null when it is none (a guest). */
    private static JsonObject disqusUser(String remoteAuth) {
        try {
            String payload = remoteAuth == null ? "" : remoteAuth.trim().split(" ")[0];
            return com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(payload), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notSso) {
            return null;
        }
    }

    /** Disqus answers a missing or invalid argument with code 2 and the message as the response. */
    private static JsonObject disqusError(String message) {
        JsonObject o = new JsonObject(); o.addProperty("code", 2); o.addProperty("response", message); return o;
    }

    private static JsonObject wrap(JsonElement response) {
        JsonObject o = new JsonObject(); o.addProperty("code", 0); o.add("response", response); return o;
    }

    private List<JsonObject> list(String postId) {
        return conversations.computeIfAbsent(postId, k -> new ArrayList<>());
    }

    private JsonObject find(String postId, String id) {
        for (JsonObject c : list(postId)) if (id != null && id.equals(str(c, "id"))) return c;
        return null;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject(); o.addProperty("error", message); return o;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) return JsonParser.parseString(s).getAsJsonObject();
            JsonObject form = new JsonObject();
            for (Map.Entry<String, String> e : parse(s).entrySet()) form.addProperty(e.getKey(), e.getValue());
            return form;
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        return parse(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---- SDK screens (sdkscreens): comment images, the full-screen image's source ----

    /** Comment images by id (the image host's delivery, in memory). */
    private final Map<String, byte[]> images = new LinkedHashMap<>();

    /** Stores an image as if a reader had uploaded it with a comment; GET /image/upload/<id> answers it. */
    public synchronized void addImage(String id, byte[] bytes) {
        images.put(id, bytes);
    }

    /** The images the post's comments carry (their image parts' stored bytes), oldest first. */
    public synchronized List<byte[]> commentImages(String postId) {
        List<byte[]> out = new ArrayList<>();
        for (JsonObject c : list(postId)) for (JsonElement e : c.getAsJsonArray("content")) {
            JsonObject part = e.getAsJsonObject();
            if ("image".equals(str(part, "type")) && images.containsKey(str(part, "imageId"))) out.add(images.get(str(part, "imageId")));
        }
        return out;
    }

    /** The secret the gateway signs image uploads with and the image host checks them with (the host account's api secret). */
    private static final String UPLOAD_SECRET = "local-images-secret";

    /** An upload's signature: the SHA-1 (hex) of its query, the signed parameters sorted by name, followed by the secret. */
    private static String signUpload(String query) {
        if (query == null || query.isEmpty()) throw new IllegalArgumentException("nothing to sign");
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-1").digest((query + UPLOAD_SECRET).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A signed upload (JSON signature, file, api_key, timestamp, public_id): the signature must be the gateway's for the
     * public id and timestamp; the file is a base64 data URI of an image, kept under the public id. Answers the asset id
     * and the image's own width and height.
     */
    private JsonObject upload(JsonObject body) throws IOException {
        String publicId = str(body, "public_id");
        String query = "public_id=" + publicId + "&timestamp=" + str(body, "timestamp");
        if (publicId == null || !signUpload(query).equals(str(body, "signature"))) throw new IllegalArgumentException("invalid signature");
        String file = String.valueOf(str(body, "file"));
        int comma = file.indexOf(',');
        if (!file.startsWith("data:") || !file.substring(0, Math.max(comma, 0)).endsWith(";base64")) throw new IllegalArgumentException("not a base64 data URI");
        byte[] bytes = java.util.Base64.getMimeDecoder().decode(file.substring(comma + 1));
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        if (image == null) throw new IllegalArgumentException("not an image");
        images.put(publicId, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("asset_id", "a" + ids.getAndIncrement());
        o.addProperty("width", image.getWidth());
        o.addProperty("height", image.getHeight());
        return o;
    }

    private synchronized void images(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            JsonElement out;
            int code = 200;
            try {
                out = upload(readBody(ex));
            } catch (RuntimeException e) {
                code = 400;
                out = error(String.valueOf(e.getMessage()));
            }
            byte[] bytes = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
            return;
        }
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String id = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = images.get(id);
        int code = 200;
        String type = "image/png";
        if (bytes == null) {
            code = 404;
            type = "application/json";
            bytes = new Gson().toJson(error("no such image: " + id)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // ---- sdkcreate: report reasons (the config's report-reasons options) and what a report sent ----

    /** The report reasons the spot's config offers: report type -> whether it asks for more text. */
    public final Map<String, Boolean> reportReasonOptions = new LinkedHashMap<>();
    /** The text a reason asking for more information needs, as the spot's config gives it. */
    public int reportReasonsMinimumTextLength = 10;
    /** Reported message id -> the main reason and the reader's description sent with the report. */
    public final Map<String, String[]> reportDetails = new LinkedHashMap<>();
    /** Whether the SDK asks for a report's reasons (mobile-sdk report_reasons_support); off, it asks to confirm the report. */
    public volatile boolean reportReasonsSupport = true;

    {
        reportReasonOptions.put("identity_attack", false);
        reportReasonOptions.put("hate_speech", false);
        reportReasonOptions.put("spam", false);
        reportReasonOptions.put("false_information", false);
        reportReasonOptions.put("other", true);
    }

    /** The spot configuration: its shared part with the report-reasons options. */
    private synchronized JsonObject sdkcreateConfig() {
        JsonArray reasons = new JsonArray();
        for (Map.Entry<String, Boolean> e : reportReasonOptions.entrySet()) {
            JsonObject reason = new JsonObject();
            reason.addProperty("report_type", e.getKey());
            reason.addProperty("required_additional_info", e.getValue());
            reasons.add(reason);
        }
        JsonObject options = new JsonObject();
        options.add("reasons", reasons);
        JsonObject shared = new JsonObject();
        shared.add("comment_labels", commentLabels.deepCopy());
        shared.addProperty("enable_comment_labels", commentLabels.size() > 0);
        shared.addProperty("use_custom_user_profile", false);
        shared.addProperty("votes_type", "like");
        shared.addProperty("votes_position", "default");
        shared.addProperty("report_reasons_minimum_additional_text_length", reportReasonsMinimumTextLength);
        shared.add("report_reasons_options", options);
        JsonObject config = new JsonObject();
        config.add("shared", shared);
        // The spot's sign-in networks (the SDK's login screen) and the terms and privacy pages it links to.
        JsonObject init = new JsonObject();
        init.addProperty("brand_color", "#1A73E8"); init.addProperty("id", "sp_local"); init.addProperty("main_language", "en");
        init.addProperty("monetized", false); init.addProperty("name", "local"); init.addProperty("policy.force_register", forceRegister);
        init.addProperty("policy.allow_guests_to_like", true); init.addProperty("sort_by", "best"); init.addProperty("website_url", url());
        JsonArray networks = new JsonArray(); networks.add("facebook"); networks.add("google");
        init.add("connect_networks", networks); init.addProperty("sso_enabled", false); init.addProperty("giphy_level", "none");
        config.add("init", init);
        JsonObject mobile = new JsonObject();
        mobile.addProperty("enabled", true); mobile.addProperty("social_connect_enabled", true); mobile.addProperty("config_validation_time_seconds", 1800);
        mobile.addProperty("openweb_website_url", url()); mobile.addProperty("openweb_privacy_url", url() + "privacy");
        mobile.addProperty("openweb_terms_url", url() + "terms"); mobile.addProperty("play_store_url", "");
        JsonObject pubmatic = new JsonObject();
        pubmatic.addProperty("pub_id", ""); pubmatic.addProperty("ad_unit_id", ""); pubmatic.addProperty("profile_id", 0);
        mobile.add("pubmatic_config", pubmatic);
        mobile.addProperty("should_show_comment_counter", false); mobile.addProperty("comment_counter_characters_limit", 0);
        mobile.addProperty("login_ui_enabled", loginUiEnabled);
        mobile.addProperty("report_reasons_support", reportReasonsSupport);
        config.add("mobile-sdk", mobile);
        // The conversation section (its Edit on the reader's own comments) and the moderation's guest reports.
        JsonObject conversation = new JsonObject();
        conversation.addProperty("notify_typing_interval_sec", 3); conversation.addProperty("disable_image_upload_button", false);
        conversation.addProperty("showCommentEditOption", true); conversation.addProperty("status_fetch_retry_count", 3);
        conversation.addProperty("status_fetch_interval_in_ms", 1000); conversation.addProperty("isAppealEnabled", appealEnabled);
        config.add("conversation", conversation);
        JsonObject moderation = new JsonObject();
        moderation.addProperty("block_report_by_registered", blockReportByGuests);
        config.add("moderation", moderation);
        return config;
    }

    /** The spot's comment labels (shared comment_labels): article section -> its labels, guideline text, selection bounds. */
    private final JsonObject commentLabels = new JsonObject();

    /** Adds a label to the spot's config for a section (comment labels are on once one is set). */
    public synchronized void addCommentLabel(String section, String id, String text, String color) {
        if (!commentLabels.has(section)) {
            JsonObject config = new JsonObject();
            config.add("labels", new JsonArray()); config.addProperty("guideline_text", "");
            config.addProperty("max_selected", 1); config.addProperty("min_selected", 0);
            commentLabels.add(section, config);
        }
        JsonObject label = new JsonObject();
        label.addProperty("id", id); label.addProperty("text", text); label.addProperty("color", color);
        label.addProperty("icon_name", id); label.addProperty("icon_type", "label");
        commentLabels.getAsJsonObject(section).getAsJsonArray("labels").add(label);
    }

    /** Puts labels on a comment, as if its author had picked them when posting (its additional_data). */
    public synchronized void labelComment(String postId, String commentId, String section, String... labelIds) {
        JsonObject labels = new JsonObject();
        labels.addProperty("section", section);
        JsonArray ids = new JsonArray();
        for (String id : labelIds) ids.add(id);
        labels.add("ids", ids);
        JsonObject data = new JsonObject();
        data.add("labels", labels);
        find(postId, commentId).add("additional_data", data);
    }

    /** Whether the spot lets the SDK sign guests in with its own login screen (mobile-sdk login_ui_enabled). */
    public volatile boolean loginUiEnabled = true;

    /** Whether the spot makes guests sign in before posting (init policy.force_register) and before reporting (moderation). */
    public volatile boolean forceRegister = false, blockReportByGuests = false;

    /** Mention suggestions: the conversation's authors whose user or display name starts with the typed name. */
    private JsonObject sdkcreateFindUsers(String postId, String name, String count) {
        String prefix = name == null ? "" : name.toLowerCase();
        int max = count == null ? 10 : Integer.parseInt(count);
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject c : list(postId)) {
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("users").entrySet()) {
                JsonObject u = e.getValue().getAsJsonObject();
                String userName = String.valueOf(str(u, "user_name")).toLowerCase();
                String displayName = String.valueOf(str(u, "display_name")).toLowerCase();
                if ((userName.startsWith(prefix) || displayName.startsWith(prefix)) && found.size() < max) found.put(e.getKey(), u);
            }
        }
        JsonArray suggestions = new JsonArray();
        for (JsonObject u : found.values()) {
            JsonObject s = new JsonObject();
            s.addProperty("id", str(u, "id"));
            s.addProperty("user_name", str(u, "user_name"));
            s.addProperty("display_name", str(u, "display_name"));
            s.addProperty("image_id", "");
            s.addProperty("online", u.has("online") && u.get("online").getAsBoolean());
            suggestions.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("suggestions", suggestions);
        return o;
    }

    /** The label ids each comment of the post was posted with (its additional_data), "" for none. */
    public synchronized List<String> commentLabelIds(String postId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : list(postId)) out.add(c.has("additional_data") ? c.getAsJsonObject("additional_data").getAsJsonObject("labels").get("ids").toString() : "");
        return out;
    }

    /** The texts of a conversation's comments and replies, oldest first. */
    public synchronized List<String> commentTexts(String postId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : list(postId)) {
            StringBuilder text = new StringBuilder();
            for (JsonElement e : c.getAsJsonArray("content")) {
                String part = str(e.getAsJsonObject(), "text");
                if (part != null) text.append(part);
            }
            out.add(text.toString());
        }
        return out;
    }

    private void sdkcreateReport(String id, JsonObject body) {
        JsonObject reasons = body.has("reasons") && body.get("reasons").isJsonObject() ? body.getAsJsonObject("reasons") : null;
        JsonObject meta = body.has("report_metadata") && body.get("report_metadata").isJsonObject() ? body.getAsJsonObject("report_metadata") : null;
        reportDetails.put(id, new String[] { str(reasons, "main"), str(meta, "user_description") });
    }

    /** Reader id -> the readers who follow it (the profile's follow button). */
    public final Map<String, List<String>> followers = new LinkedHashMap<>();

    /** A reader's profile and posts, made from the comments the stand-in holds; following a reader. */
    private JsonElement profile(String path, String method, String spotId, JsonObject body, Map<String, String> q) {
        switch (path) {
            case "/profile/user": return profileOf(q.get("user_id"));
            case "/profile/user/posts": return postsOf(spotId, q.get("user_id"), Integer.parseInt(q.getOrDefault("offset", "0")), Integer.parseInt(q.getOrDefault("count", "10")));
            case "/profile/follow": {
                String followee = "DELETE".equals(method) ? q.get("user_id") : str(body, "followee_user_id");
                if (authorOf(followee) == null) throw new IllegalArgumentException("unknown user");
                List<String> of = followers.computeIfAbsent(followee, k -> new ArrayList<>());
                of.remove(str(user, "id"));
                if (!"DELETE".equals(method)) of.add(str(user, "id"));
                return new JsonObject();
            }
            default: return null;
        }
    }

    /** The reader's comments and replies in all conversations, newest first, each with its conversation's id. */
    private List<JsonObject[]> commentsOf(String userId) {
        List<JsonObject[]> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> conv : conversations.entrySet()) {
            for (JsonObject c : conv.getValue()) {
                if (userId.equals(str(c, "user_id")) && !c.get("deleted").getAsBoolean()) {
                    JsonObject where = new JsonObject(); where.addProperty("id", conv.getKey());
                    out.add(new JsonObject[] { c, where });
                }
            }
        }
        java.util.Collections.reverse(out);
        return out;
    }

    private JsonObject authorOf(String userId) {
        if (userId == null) return null;
        if (userId.equals(str(user, "id"))) return user;
        for (List<JsonObject> conv : conversations.values()) for (JsonObject c : conv) {
            JsonObject users = c.getAsJsonObject("users");
            if (users.has(userId)) return users.getAsJsonObject(userId);
        }
        return null;
    }

    private JsonObject profileOf(String userId) {
        JsonObject author = authorOf(userId);
        if (author == null) throw new IllegalArgumentException("unknown user");
        List<JsonObject[]> comments = commentsOf(userId);
        int likes = 0;
        for (JsonObject[] c : comments) likes += c[0].getAsJsonObject("rank").get("ranks_up").getAsInt();
        JsonObject base = new JsonObject();
        base.addProperty("display_name", str(author, "display_name"));
        base.addProperty("image_id", "");
        base.addProperty("score", likes);
        // Whether the asking reader follows this one (1) or not (0).
        base.addProperty("followed", followers.getOrDefault(userId, new ArrayList<>()).contains(str(user, "id")) ? 1 : 0);
        base.addProperty("registered", author.get("registered").getAsBoolean());
        base.addProperty("private_profile", false);
        base.addProperty("online", author.get("online").getAsBoolean());
        JsonObject summary = new JsonObject();
        summary.addProperty("total_comments", comments.size());
        summary.addProperty("total_likes_received", likes);
        JsonObject o = new JsonObject(); o.add("base", base); o.add("summary", summary); return o;
    }

    private JsonObject postsOf(String spotId, String userId, int offset, int count) {
        List<JsonObject[]> comments = commentsOf(userId);
        JsonArray items = new JsonArray();
        JsonObject users = new JsonObject();
        int end = Math.min(comments.size(), offset + count);
        for (int i = offset; i < end; i++) {
            JsonObject c = comments.get(i)[0];
            String postId = str(comments.get(i)[1], "id");
            JsonObject parent = str(c, "parent_id") == null ? null : find(postId, str(c, "parent_id"));
            JsonObject message = new JsonObject();
            message.addProperty("type", parent == null ? "comment" : "reply");
            message.addProperty("id", str(c, "id"));
            message.addProperty("time", c.get("time").getAsDouble());
            message.addProperty("reply_to", parent == null ? "" : str(parent, "user_id"));
            message.add("content", c.get("content"));
            if (parent != null) users.add(str(parent, "user_id"), parent.getAsJsonObject("users").get(str(parent, "user_id")));
            JsonObject conversation = new JsonObject();
            conversation.addProperty("url", ""); conversation.addProperty("type", "article"); conversation.addProperty("title", postId);
            conversation.addProperty("width", 0); conversation.addProperty("height", 0); conversation.addProperty("service", "");
            conversation.addProperty("image_id", ""); conversation.addProperty("description", postId); conversation.addProperty("thumbnail_url", "");
            JsonObject data = new JsonObject();
            data.addProperty("spot_id", spotId == null ? "" : spotId);
            data.addProperty("conversation_id", postId);
            data.add("conversation", conversation);
            data.addProperty("user_messages_count", comments.size());
            JsonArray messages = new JsonArray(); messages.add(message);
            data.add("messages", messages);
            JsonObject item = new JsonObject(); item.addProperty("type", message.get("type").getAsString()); item.add("data", data);
            items.add(item);
        }
        JsonObject cursor = new JsonObject();
        cursor.addProperty("offset", end); cursor.addProperty("count", count); cursor.addProperty("has_next", end < comments.size());
        JsonObject o = new JsonObject(); o.add("cursor", cursor); o.add("items", items); o.add("users", users); return o;
    }

    /** The analytics events received, oldest first, as sent (the device id under "x-device-id"). */
    public final List<JsonObject> events = new java.util.concurrent.CopyOnWriteArrayList<>();
}
