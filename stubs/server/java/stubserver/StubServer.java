// Stand-in for the app's server: answers the app's API under /api from data.json and serves
// the files under files/ by GET. State lives in memory; tests change it through the public methods.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class StubServer {

    private static final ObjectMapper M = new ObjectMapper();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final String base;
    private final ObjectNode data;
    private final ObjectNode noteDefaults;
    private final Map<Long, ObjectNode> notes = new TreeMap<>();
    private final List<ObjectNode> deleted = new ArrayList<>();
    private final ArrayNode news;
    private final List<ObjectNode> users = new ArrayList<>();
    private final Map<String, ObjectNode> tokens = new HashMap<>();
    private final List<JsonNode> events = new ArrayList<>();
    private final List<JsonNode> logins = new ArrayList<>();
    private final Map<String, String> fcmTokens = new HashMap<>();
    private volatile java.util.function.Consumer<String> requestHook = uri -> { };

    /** An answer with an error status and the app's ErrorJson body. */
    private static class Err extends RuntimeException {
        final int status;
        final String pl, data;

        Err(int status, String en, String pl, String data) {
            super(en);
            this.status = status;
            this.pl = pl;
            this.data = data;
        }

        Err(int status, String en, String pl) {
            this(status, en, pl, null);
        }
    }

    private StubServer(int port) throws IOException {
        data = (ObjectNode) M.readTree(res("data.json"));
        noteDefaults = (ObjectNode) data.remove("noteDefaults");
        for (JsonNode n : data.remove("notes")) put(noteDefaults.deepCopy().setAll((ObjectNode) n));
        news = (ArrayNode) data.remove("news");
        data.remove("users").forEach(u -> users.add((ObjectNode) u));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765).base);
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    // ---- state changes and reads for tests ----

    /** Merges the JSON object into the note; the note then counts as updated now. */
    public synchronized void updateNote(long id, String json) throws IOException {
        notes.get(id).<ObjectNode>setAll((ObjectNode) M.readTree(json)).put("updated", now());
    }

    /** Adds a note given as JSON (the data file's note form); it counts as created now. */
    public synchronized void addNote(String json) throws IOException {
        put(noteDefaults.deepCopy().<ObjectNode>setAll((ObjectNode) M.readTree(json)).put("created", now()).put("updated", now()));
    }

    /** Deletes the note and everything under it. */
    public synchronized void deleteNote(long id) {
        ObjectNode n = notes.remove(id);
        deleted.add(M.createObjectNode().put("id", id).put("root_id", n.get("root_id").asLong()).put("at", now()));
        for (ObjectNode c : new ArrayList<>(notes.values())) if (c.get("parent_id").asLong() == id) deleteNote(c.get("id").asLong());
    }

    /** Publishes news ({note_ids, popup_note, popup_btn_text, popup_btn_link}) dated now. */
    public synchronized void addNews(String json) throws IOException {
        news.add(((ObjectNode) M.readTree(json)).put("at", now()));
    }

    public synchronized void setVersion(String version) {
        data.put("version", version);
    }

    /** While forced, every API call is answered 409 with the APK's address. */
    public synchronized void setForceUpdate(boolean force) {
        data.put("forceUpdate", force);
    }

    public synchronized void setRegistrationType(String type) {
        data.put("registrationType", type);
    }

    /** Logs a known user in without the app, as GET_USER_TOKEN does. */
    public synchronized String issueToken(String email) {
        for (ObjectNode u : users) if (email.equalsIgnoreCase(u.path("email").asText())) return token(u);
        throw new IllegalArgumentException(email);
    }

    public synchronized List<JsonNode> events() {
        return new ArrayList<>(events);
    }

    /** The bodies of the user token requests received, in order. */
    public synchronized List<JsonNode> logins() {
        return new ArrayList<>(logins);
    }

    public synchronized int votes(int answerId) {
        for (ObjectNode n : notes.values())
            for (JsonNode a : n.path("content").path("value").path("answers")) if (a.get("id").asInt() == answerId) return a.get("result").asInt();
        return -1;
    }

    public synchronized String fcmToken(String email) {
        return fcmTokens.get(email);
    }

    /** Runs the hook with each request's path and query before answering it (to change state between pages). */
    public void onRequest(java.util.function.Consumer<String> hook) {
        requestHook = hook;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            requestHook.accept(ex.getRequestURI().toString());
            if (path.startsWith("/files/") && !path.contains("..")) {
                byte[] b = res(path.substring(1));
                if (b == null) throw new Err(404, "No such file.", "Nie ma takiego pliku.");
                send(ex, 200, contentType(path), b);
                return;
            }
            JsonNode answer;
            synchronized (this) {
                answer = api(ex, path);
            }
            send(ex, 200, "application/json; charset=utf-8", M.writeValueAsBytes(answer));
        } catch (Err e) {
            send(ex, e.status, "application/json; charset=utf-8", M.writeValueAsBytes(error(e)));
        } catch (Exception e) {
            send(ex, 400, "application/json; charset=utf-8", M.writeValueAsBytes(error(new Err(400, e.toString(), e.toString()))));
        }
    }

    private JsonNode api(HttpExchange ex, String path) throws IOException {
        if (!path.startsWith("/api/")) throw new Err(404, "Unknown address.", "Nieznany adres.");
        if (data.path("forceUpdate").asBoolean())
            throw new Err(409, "Please install the new version.", "Zainstaluj nową wersję.", abs(data.get("apk").asText()));
        String[] p = path.substring(5).split("/");
        String route = ex.getRequestMethod() + " " + path.substring(5).replaceAll("/[^/]+", "/*");
        switch (route) {
            case "GET app-data/*/*":
                checkKey(p[2]);
                JsonNode appData = data.get("appData").get(p[1]);
                if (appData == null) throw new Err(404, "No data in this language.", "Brak danych w tym języku.");
                return M.createObjectNode().set("data", appData);
            case "POST registration-type":
                checkKey(body(ex).path("apiKey").asText());
                ObjectNode r = M.createObjectNode().put("registrationType", data.get("registrationType").asText());
                return r.set("cities", data.get("cities"));
            case "POST user/*/*":
                if (p[1].equals("token")) return login(p[2], body(ex));
                break;
            case "PUT user/*":
                if (!p[1].equals("fcm-token")) break;
                ObjectNode u = user(ex);
                String fcm = body(ex).path("token").asText();
                if (fcm.isEmpty()) throw new Err(400, "No token.", "Brak tokenu.");
                fcmTokens.put(u.path("email").asText(u.path("deviceId").asText()), fcm);
                return M.createObjectNode();
            case "GET version":
                user(ex);
                ObjectNode v = M.createObjectNode().put("version", data.get("version").asText()).put("url", abs(data.get("apk").asText()));
                return M.createObjectNode().set("data", v);
            case "POST events":
                user(ex);
                JsonNode list = body(ex).path("data");
                for (JsonNode e : list) if (!e.path("event").isTextual() || !e.path("timestamp").isNumber()) throw new Err(400, "Bad event.", "Błędne zdarzenie.");
                list.forEach(events::add);
                return M.createObjectNode();
            case "GET notebooks":
                return notebooks(user(ex), page(ex));
            case "GET notebooks/*/*":
                if (p[2].equals("content")) return content(user(ex), Long.parseLong(p[1]), page(ex));
                break;
            case "GET sync/*":
                return sync(user(ex), Long.parseLong(p[1]), page(ex));
            case "POST survey/*":
                if (p[1].equals("answer")) return vote(user(ex), body(ex).path("answer_id").asInt());
                break;
        }
        throw new Err(404, "Unknown address.", "Nieznany adres.");
    }

    private JsonNode login(String deviceId, JsonNode b) {
        logins.add(b);
        checkKey(b.path("apiKey").asText());
        String type = data.get("registrationType").asText();
        ObjectNode user = null;
        if (type.equals("9")) {
            user = M.createObjectNode().put("deviceId", deviceId);
            users.add(user);
        } else {
            String key = type.equals("7") ? "pwz" : "email", given = b.path(key).asText();
            for (ObjectNode u : users) if (!given.isEmpty() && given.equalsIgnoreCase(u.path(key).asText())) user = u;
        }
        if (user == null) throw new Err(403, "No account matches these details.", "Nie znaleziono konta o tych danych.");
        return M.createObjectNode().put("apitoken", token(user))
                .put("first_name", user.path("first_name").asText()).put("last_name", user.path("last_name").asText());
    }

    private JsonNode notebooks(ObjectNode user, int page) {
        List<JsonNode> list = new ArrayList<>();
        for (ObjectNode root : roots(user)) {
            long id = root.get("id").asLong();
            list.add(out(root).put("note_count", notes.values().stream().filter(n -> n.get("root_id").asLong() == id && n != root).count()));
        }
        return paged(list, page);
    }

    private JsonNode content(ObjectNode user, long rootId, int page) {
        if (!rootIds(user).contains(rootId)) throw new Err(404, "No such notebook.", "Nie ma takiego notatnika.");
        List<JsonNode> list = new ArrayList<>();
        for (ObjectNode n : notes.values()) if (n.get("root_id").asLong() == rootId && n.get("id").asLong() != rootId) list.add(out(n));
        return paged(list, page);
    }

    /** What changed in the user's notebooks at or after the given second, in pages. */
    private JsonNode sync(ObjectNode user, long since, int page) {
        List<Long> scope = rootIds(user);
        List<Map.Entry<String, JsonNode>> changes = new ArrayList<>();
        long last = 0;
        for (ObjectNode n : notes.values()) {
            if (!scope.contains(n.get("root_id").asLong())) continue;
            long created = n.get("created").asLong(), updated = n.get("updated").asLong();
            last = Math.max(last, Math.max(created, updated));
            if (created >= since) changes.add(Map.entry("created", out(n)));
            else if (updated >= since) changes.add(Map.entry("updated", out(n)));
        }
        for (ObjectNode d : deleted) {
            if (!scope.contains(d.get("root_id").asLong())) continue;
            last = Math.max(last, d.get("at").asLong());
            if (d.get("at").asLong() >= since) changes.add(Map.entry("deleted", M.createObjectNode().put("id", d.get("id").asLong())));
        }
        JsonNode latest = null;
        for (JsonNode n : news) {
            last = Math.max(last, n.get("at").asLong());
            if (n.get("at").asLong() >= since && page == 1) latest = n.deepCopy();
        }
        ObjectNode d = M.createObjectNode();
        for (String kind : List.of("created", "updated", "deleted")) d.putArray(kind);
        for (Map.Entry<String, JsonNode> c : slice(changes, page)) d.withArray(c.getKey()).add(c.getValue());
        if (latest != null) ((ObjectNode) latest).remove("at");
        d.set("news", latest);
        ObjectNode o = M.createObjectNode().put("current_page", page).put("pages", pages(changes.size())).put("last_modification", last);
        return o.set("data", d);
    }

    private JsonNode vote(ObjectNode user, int answerId) {
        List<Long> scope = rootIds(user);
        for (ObjectNode n : notes.values()) {
            if (!scope.contains(n.get("root_id").asLong())) continue;
            for (JsonNode a : n.path("content").path("value").path("answers")) {
                if (a.get("id").asInt() != answerId) continue;
                ((ObjectNode) a).put("result", a.get("result").asInt() + 1);
                n.put("updated", now());
                return M.createObjectNode();
            }
        }
        throw new Err(404, "No such answer.", "Nie ma takiej odpowiedzi.");
    }

    // ---- helpers ----

    private void put(ObjectNode note) {
        notes.put(note.get("id").asLong(), note);
    }

    private List<ObjectNode> roots(ObjectNode user) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode n : notes.values())
            if (n.get("type").asText().equals("root") && (!user.has("notebooks") || contains(user.get("notebooks"), n.get("id").asLong())))
                list.add(n);
        list.sort(Comparator.comparingInt(n -> n.get("position").asInt()));
        return list;
    }

    private static boolean contains(JsonNode array, long id) {
        for (JsonNode x : array) if (x.asLong() == id) return true;
        return false;
    }

    private List<Long> rootIds(ObjectNode user) {
        return roots(user).stream().map(n -> n.get("id").asLong()).toList();
    }

    /** A note as the app reads it: dates as text, file URLs absolute, file sizes and hashes filled in. */
    private ObjectNode out(ObjectNode note) {
        ObjectNode o = note.deepCopy();
        o.put("created_at", DATE.format(Instant.ofEpochSecond(o.remove("created").asLong())));
        o.put("updated_at", DATE.format(Instant.ofEpochSecond(o.remove("updated").asLong())));
        absolute(o);
        return o;
    }

    private void absolute(JsonNode node) {
        if (node instanceof ObjectNode o) {
            if (o.has("file_name") && o.path("path").asText().startsWith("/files/")) {
                byte[] b = res(o.get("path").asText().substring(1));
                if (b != null) o.put("file_size", b.length).put("hash", md5(b));
            }
            o.fields().forEachRemaining(e -> {
                if (e.getValue().asText().startsWith("/files/")) e.setValue(new TextNode(abs(e.getValue().asText())));
                else absolute(e.getValue());
            });
        } else node.forEach(this::absolute);
    }

    private String abs(String relative) {
        return base + relative;
    }

    private ObjectNode user(HttpExchange ex) {
        ObjectNode u = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("apitoken")));
        if (u == null) throw new Err(401, "Please log in again.", "Zaloguj się ponownie.");
        return u;
    }

    private String token(ObjectNode user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user);
        return t;
    }

    private void checkKey(String key) {
        if (!data.get("apiKey").asText().equals(key)) throw new Err(403, "Wrong API key.", "Błędny klucz API.");
    }

    private static JsonNode body(HttpExchange ex) throws IOException {
        JsonNode b = M.readTree(ex.getRequestBody());
        if (b == null || !b.isObject()) throw new Err(400, "A JSON object is expected.", "Oczekiwano obiektu JSON.");
        return b;
    }

    private static int page(HttpExchange ex) {
        String q = ex.getRequestURI().getQuery();
        int page = q != null && q.startsWith("page=") ? Integer.parseInt(q.substring(5)) : 1;
        if (page < 1) throw new Err(400, "Pages start at 1.", "Strony liczy się od 1.");
        return page;
    }

    private int pages(int count) {
        int size = data.get("pageSize").asInt();
        return (count + size - 1) / size;
    }

    private <T> List<T> slice(List<T> all, int page) {
        int size = data.get("pageSize").asInt();
        return all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()));
    }

    private ObjectNode paged(List<JsonNode> all, int page) {
        ObjectNode o = M.createObjectNode().put("current_page", page).put("pages", pages(all.size()));
        o.putArray("data").addAll(slice(all, page));
        return o;
    }

    private static ObjectNode error(Err e) {
        ObjectNode msg = M.createObjectNode();
        msg.putObject("pl").put("title", e.status == 409 ? "Aktualizacja" : "Błąd " + e.status).put("description", e.pl);
        msg.putObject("en").put("title", e.status == 409 ? "Update" : "Error " + e.status).put("description", e.getMessage());
        ObjectNode err = M.createObjectNode();
        err.putObject("error").put("code", e.status).put("data", e.data).set("message", msg);
        return err;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static byte[] res(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String md5(byte[] b) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        return switch (ext) {
            case "png" -> "image/png";
            case "mp3" -> "audio/mpeg";
            case "mp4" -> "video/mp4";
            case "pdf" -> "application/pdf";
            case "zip" -> "application/zip";
            case "apk" -> "application/vnd.android.package-archive";
            case "txt" -> "text/plain; charset=utf-8";
            default -> "application/octet-stream";
        };
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
