// Stand-in for the game's servers: the game backend (account sync upcl, saves svst/ldst, gdpr,
// store variants stda, tournaments getms/potmda/getmlb/chtui, league lgsg/lgeg, account deletion),
// the dictionary definitions service and the PT services (auth login, remote config, analytics
// events). One small HTTP server on 127.0.0.1 at a free port; all state is in memory and every
// reply is computed from the request and that state. The game reaches it through the system
// property "wordflowers.server" (see c_HttpRequest.m_ServerUrl).
package com.solvelix.wordflowers.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class GameServerStandIn {
    /** The system property the game reads to send its server requests here. */
    public static final String SERVER_PROPERTY = "wordflowers.server";

    static final int DAY = 86400;
    static final int GROUP_SIZE = 50;

    private HttpServer http;
    private final Random random = new Random();

    // Game backend state.
    final Map<String, User> users = new HashMap<>();
    int nextUser = 1;
    final Map<Integer, Map<String, Entry>> tournamentEntries = new HashMap<>();
    final Map<String, Integer> groupStamps = new HashMap<>();
    final List<JSONObject> leagueGames = new ArrayList<>();
    int nextGame = 1;
    final Map<String, JSONObject> storeVariants = new HashMap<>();
    // PT state.
    final Map<String, PtPlayer> ptPlayers = new HashMap<>();
    int nextPtPlayer = 1;
    final List<JSONObject> analyticsEvents = new ArrayList<>();
    /** Remote-config entries by key, each served as the data of its one variant. */
    final Map<String, JSONObject> remoteConfigs = new LinkedHashMap<>();
    // Dictionary.
    final Map<String, List<String[]>> definitions = new HashMap<>();
    /** The build the game must have ("rv") and the newest build out ("uv"), sent in every upcl reply. */
    public volatile int requiredVersion;
    public volatile int updateVersion;
    /** Every request seen, as "METHOD path?query", oldest first. */
    public final List<String> requests = new ArrayList<>();

    static class User {
        String id;
        int stamp;
        String state = "";
        final List<Integer> items = new ArrayList<>();
        JSONObject modules = new JSONObject();
        String analyticsId = "";
        String deviceId = "";
        String referrer = "";
        String facebookId = "";
        int gdprTrack = -1;
        String gdprVersion = "";
        int leagueMonth;
        boolean deleted;
    }

    static class Entry {
        String us;
        String nm = "";
        int pc;
        String fb = "";
        int sc;
        int po;
        int aw;
        String group = "0";
    }

    static class PtPlayer {
        String playerId;
        String syntheticDeviceId;
        String userId = "";
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static GameServerStandIn start() throws IOException {
        GameServerStandIn server = new GameServerStandIn();
        server.loadDefinitions();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    /** The base URL to put in the "wordflowers.server" property, e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Starts a server and points the game at it through the system property. */
    public static GameServerStandIn startForGame() throws IOException {
        GameServerStandIn server = start();
        System.setProperty(SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    // ------------------------------------------------------------------ transport

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        // The game signs its URL as base + api + params + query; with no params the query starts
        // with "&" and no "?", so the path runs on into it.
        int amp = path.indexOf('&');
        if (amp != -1) {
            rawQuery = path.substring(amp + 1) + (rawQuery == null ? "" : "&" + rawQuery);
            path = path.substring(0, amp);
        }
        String body = readAll(exchange.getRequestBody());
        Map<String, String> query = parseQuery(rawQuery);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Reply reply;
        synchronized (this) {
            requests.add(exchange.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            try {
                reply = dispatch(path, query, body, authorization);
            } catch (JSONException e) {
                reply = new Reply(400, "error");
            }
        }
        byte[] bytes = reply.text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.text.startsWith("{") || reply.text.startsWith("[")
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
        exchange.close();
    }

    static class Reply {
        final int status;
        final String text;

        Reply(int status, String text) {
            this.status = status;
            this.text = text;
        }
    }

    static Reply ok(Object json) {
        return new Reply(200, json.toString());
    }

    Reply dispatch(String path, Map<String, String> q, String body, String authorization) throws JSONException {
        String api = path.substring(path.lastIndexOf('/') + 1);
        switch (api) {
            case "upcl": return updateClient(q, body);
            case "ldst": return loadState(q);
            case "svst": return saveState(q, body);
            case "gdpr": return gdpr(q);
            case "stda": return storeVariant(q);
            case "getms": return tournaments(q);
            case "potmda": return postTournamentData(q);
            case "getmlb": return leaderboard(q);
            case "chtui": return changeTournamentUser(q);
            case "lgsg": return leagueStart(q);
            case "lgeg": return leagueEnd(q, body);
            case "mark-for-delete": return markForDelete(q, false);
            case "mark-for-deletefail": return markForDelete(q, true);
            case "defn": return definitions(q);
            case "login": return ptLogin(body);
            case "remote-config": return ptRemoteConfig(authorization);
            case "events": return ptEvents(body, authorization);
            default: return new Reply(404, "error");
        }
    }

    /** Seconds the server's clock runs ahead of the real one (see advanceClock). */
    volatile int clockShift;

    int now() {
        return (int) (System.currentTimeMillis() / 1000L) + clockShift;
    }

    /** Moves the server's clock on, e.g. past a tournament's end. */
    public void advanceClock(int seconds) {
        clockShift += seconds;
    }

    // ------------------------------------------------------------------ account

    /**
     * The user named by "us". Only a client update (upcl) creates an account for a request
     * without one; any other such request gets a user that is not kept.
     */
    User user(Map<String, String> q) {
        return user(q, false);
    }

    User user(Map<String, String> q, boolean create) {
        String id = q.getOrDefault("us", "");
        User user = users.get(id);
        if (user == null) {
            user = new User();
            if (id.isEmpty() && !create) {
                user.id = "";
                return user;
            }
            user.id = id.isEmpty() ? newUserId() : id;
            users.put(user.id, user);
        }
        String fb = q.getOrDefault("fbi", "");
        if (!fb.isEmpty()) {
            user.facebookId = fb;
        }
        return user;
    }

    String newUserId() {
        String id;
        do {
            id = "u" + (nextUser++);
        } while (users.containsKey(id));
        return id;
    }

    Reply updateClient(Map<String, String> q, String body) throws JSONException {
        User user = user(q, true);
        if (user.deleted) {
            JSONObject error = new JSONObject().put("code", 10).put("message", "This account has been deleted.");
            return new Reply(400, new JSONObject().put("error", error).toString());
        }
        if (q.containsKey("ref")) user.referrer = q.get("ref");
        if (q.containsKey("dei")) user.deviceId = q.get("dei");
        if (q.containsKey("ani") && user.analyticsId.isEmpty()) user.analyticsId = q.get("ani");
        boolean changed = false;
        if (body.startsWith("{")) {
            JSONObject root = new JSONObject(body);
            JSONObject commit = root.optJSONObject("pl");
            if (commit != null) {
                applyCommit(user, commit);
                changed = true;
            }
            JSONObject modules = root.optJSONObject("md");
            if (modules != null) {
                merge(user.modules, modules);
                changed = true;
            }
        }
        if (changed) {
            user.stamp++;
        }
        JSONObject player = new JSONObject();
        player.put("us", user.id);
        JSONArray items = new JSONArray();
        for (int value : user.items) {
            items.put(value);
        }
        player.put("it", items);
        JSONObject reply = new JSONObject();
        reply.put("tm", now());
        reply.put("rv", requiredVersion);
        reply.put("uv", updateVersion);
        reply.put("sp", user.stamp);
        reply.put("cu", 1);
        reply.put("lm", user.leagueMonth);
        if (!user.analyticsId.isEmpty()) reply.put("ani", user.analyticsId);
        reply.put("pl", new JSONArray().put(player));
        if (user.modules.length() > 0) reply.put("md", new JSONObject(user.modules.toString()));
        return ok(reply);
    }

    /**
     * A player commit: "de" holds one value per item, added to the item, or, where "as" marks the
     * item, assigned to it.
     */
    static void applyCommit(User user, JSONObject commit) {
        JSONArray deltas = commit.optJSONArray("de");
        JSONArray assigns = commit.optJSONArray("as");
        if (deltas == null) return;
        for (int i = 0; i < deltas.length(); i++) {
            while (user.items.size() <= i) {
                user.items.add(0);
            }
            int value = deltas.optInt(i, 0);
            if (assigns != null && assigns.optInt(i, 0) != 0) {
                user.items.set(i, value);
            } else {
                user.items.set(i, user.items.get(i) + value);
            }
        }
    }

    static void merge(JSONObject into, JSONObject from) throws JSONException {
        JSONArray names = from.names();
        if (names == null) return;
        for (int i = 0; i < names.length(); i++) {
            String key = names.getString(i);
            into.put(key, from.get(key));
        }
    }

    Reply loadState(Map<String, String> q) {
        return new Reply(200, user(q).state);
    }

    Reply saveState(Map<String, String> q, String body) {
        User user = user(q);
        user.state = "x".equals(body) ? "" : body;
        return new Reply(200, "ok");
    }

    Reply gdpr(Map<String, String> q) {
        User user = user(q);
        user.gdprTrack = parseInt(q.get("track"), 0);
        user.gdprVersion = q.getOrDefault("gdpr", "");
        return new Reply(200, "ok");
    }

    Reply storeVariant(Map<String, String> q) throws JSONException {
        String sid = q.getOrDefault("sid", "");
        JSONObject reply = new JSONObject();
        JSONObject variant = storeVariants.get(sid);
        if (variant != null) {
            reply.put(sid, new JSONObject(variant.toString()));
        }
        return ok(reply);
    }

    /** Stores a store variant that later stda requests for its id return. */
    public synchronized void putStoreVariant(String id, JSONObject variant) {
        storeVariants.put(id, variant);
    }

    Reply markForDelete(Map<String, String> q, boolean fail) throws JSONException {
        if (fail) {
            JSONObject error = new JSONObject().put("code", 20).put("message", "Deletion request failed.");
            return new Reply(400, new JSONObject().put("error", error).toString());
        }
        User user = user(q);
        user.deleted = true;
        return ok(new JSONObject().put("us", user.id).put("rt", q.getOrDefault("rt", ""))
                .put("markedForDelete", true).put("deleteAfter", now() + 30 * DAY));
    }

    // ------------------------------------------------------------------ tournaments

    /**
     * The tournaments' metadata (name, coin prizes for the first three places), percent-encoded
     * as the game's own string encoding expects.
     */
    static final String TOURNAMENT_METADATA = java.net.URLEncoder.encode(
            "{\"name\":\"STAR TOURNAMENT\",\"description\":\"Collect Stars to get amazing rewards!\","
            + "\"prizes\":{\"1\":{\"item\":1,\"amount\":100},\"2\":{\"item\":1,\"amount\":50},"
            + "\"3\":{\"item\":1,\"amount\":25}}}", StandardCharsets.UTF_8).replace("+", "%20");

    /** One tournament a day: its id is the day number, it runs from midnight UTC to the next. */
    Reply tournaments(Map<String, String> q) throws JSONException {
        User user = user(q);
        int today = now() / DAY;
        JSONArray list = new JSONArray();
        for (int id = today; id <= today + 1; id++) {
            JSONObject t = new JSONObject();
            t.put("id", id);
            t.put("st", id * DAY);
            t.put("et", (id + 1) * DAY);
            Entry entry = entries(id).get(user.id);
            t.put("gp", entry == null ? "0" : entry.group);
            t.put("tu", entry == null ? "" : entry.us);
            t.put("sc", entry == null ? 0 : entry.sc);
            t.put("po", entry == null ? 0 : entry.po);
            t.put("aw", entry == null ? 0 : entry.aw);
            t.put("mdt", TOURNAMENT_METADATA);
            list.put(t);
        }
        return ok(list);
    }

    Map<String, Entry> entries(int tournamentId) {
        return tournamentEntries.computeIfAbsent(tournamentId, k -> new LinkedHashMap<>());
    }

    Reply postTournamentData(Map<String, String> q) throws JSONException {
        User user = user(q);
        int ti = parseInt(q.get("ti"), 0);
        Map<String, Entry> entries = entries(ti);
        Entry entry = entries.get(user.id);
        if (entry == null) {
            entry = new Entry();
            entry.us = user.id;
            entries.put(user.id, entry);
        }
        entry.nm = q.getOrDefault("nm", entry.nm);
        entry.pc = parseInt(q.get("pc"), entry.pc);
        entry.fb = q.getOrDefault("fb", entry.fb);
        int sc = parseInt(q.get("sc"), 0);
        if (sc > entry.sc) {
            entry.sc = sc;
            entry.po = parseInt(q.get("po"), entry.po);
        }
        entry.aw = Math.max(entry.aw, parseInt(q.get("aw"), 0));
        if ("0".equals(entry.group)) {
            entry.group = groupFor(ti, entries);
            seedGroup(ti, entry.group, entries);
        }
        int stamp = bumpGroup(ti, entry.group);
        JSONObject reply = entryJson(entry);
        reply.put("sy", parseInt(q.get("sy"), 0));
        reply.put("sp", stamp);
        reply.put("lb", board(ti, entry.group));
        return ok(reply);
    }

    /** Players fill groups of GROUP_SIZE in the order they first post. */
    String groupFor(int ti, Map<String, Entry> entries) {
        int grouped = 0;
        for (Entry e : entries.values()) {
            if (!"0".equals(e.group)) grouped++;
        }
        return ti + "-" + (grouped / GROUP_SIZE + 1);
    }

    /** Names and scores of the players already in a group when its first real player joins. */
    static final String[] SEED_NAMES = {"Sunny Daisy", "Quiet Fern"};
    static final int[] SEED_SCORES = {3, 1};

    /**
     * A new group starts with a few players who posted earlier, as a live server's groups
     * fill with other players.
     */
    void seedGroup(int ti, String group, Map<String, Entry> entries) {
        for (Entry e : entries.values()) {
            if (group.equals(e.group) && e.us.startsWith("seed-")) return;
        }
        for (int i = 0; i < SEED_NAMES.length; i++) {
            Entry seed = new Entry();
            seed.us = "seed-" + group + "-" + (i + 1);
            seed.nm = java.net.URLEncoder.encode(SEED_NAMES[i], StandardCharsets.UTF_8).replace("+", "%20");
            seed.pc = i + 1;
            seed.sc = SEED_SCORES[i];
            seed.po = now() - 600 * (i + 1);
            seed.group = group;
            entries.put(seed.us, seed);
        }
    }

    int bumpGroup(int ti, String group) {
        String key = ti + "/" + group;
        int stamp = groupStamps.getOrDefault(key, 0) + 1;
        groupStamps.put(key, stamp);
        return stamp;
    }

    JSONObject entryJson(Entry entry) throws JSONException {
        return new JSONObject().put("us", entry.us).put("gp", entry.group)
                .put("sc", entry.sc).put("po", entry.po).put("aw", entry.aw);
    }

    /** The group's board, highest score first, earlier post first on a tie. */
    JSONArray board(int ti, String group) throws JSONException {
        List<Entry> members = new ArrayList<>();
        for (Entry e : entries(ti).values()) {
            if (e.group.equals(group)) members.add(e);
        }
        members.sort((a, b) -> b.sc != a.sc ? Integer.compare(b.sc, a.sc) : Integer.compare(a.po, b.po));
        JSONArray lb = new JSONArray();
        for (Entry e : members) {
            lb.put(new JSONObject().put("us", e.us).put("nm", e.nm).put("pc", e.pc).put("fb", e.fb)
                    .put("sc", e.sc).put("po", e.po));
        }
        return lb;
    }

    Reply leaderboard(Map<String, String> q) throws JSONException {
        user(q);
        int ti = parseInt(q.get("ti"), 0);
        String group = q.getOrDefault("gp", "0");
        JSONObject reply = new JSONObject();
        reply.put("sp", groupStamps.getOrDefault(ti + "/" + group, 0));
        reply.put("lb", board(ti, group));
        return ok(reply);
    }

    /** Moves a tournament entry from the old player id to the new one. */
    Reply changeTournamentUser(Map<String, String> q) throws JSONException {
        int ti = parseInt(q.get("ti"), 0);
        String newId = q.getOrDefault("nu", "");
        String oldId = q.getOrDefault("ou", "");
        Map<String, Entry> entries = entries(ti);
        Entry entry = entries.get(newId);
        Entry old = oldId.isEmpty() ? null : entries.remove(oldId);
        if (entry == null) {
            entry = old != null ? old : new Entry();
            entry.us = newId;
            entries.put(newId, entry);
        } else if (old != null && old.sc > entry.sc) {
            entry.sc = old.sc;
            entry.po = old.po;
        }
        entry.nm = q.getOrDefault("nm", entry.nm);
        entry.fb = q.getOrDefault("fb", entry.fb);
        JSONObject reply = entryJson(entry);
        if (!"0".equals(entry.group)) {
            reply.put("sp", bumpGroup(ti, entry.group));
            reply.put("lb", board(ti, entry.group));
        }
        return ok(reply);
    }

    // ------------------------------------------------------------------ league

    /** An opponent is a finished game another user played at the same mode and level, if any. */
    Reply leagueStart(Map<String, String> q) throws JSONException {
        User user = user(q);
        int lm = parseInt(q.get("lm"), 0);
        if (lm > user.leagueMonth) user.leagueMonth = lm;
        int gm = parseInt(q.get("gm"), 0);
        int lv = parseInt(q.get("lv"), 0);
        for (int i = leagueGames.size() - 1; i >= 0; i--) {
            JSONObject game = leagueGames.get(i);
            if (!user.id.equals(game.optString("us")) && game.optInt("gm") == gm && game.optInt("lv") == lv) {
                return ok(new JSONObject(game.toString()));
            }
        }
        return ok(new JSONObject().put("gi", "0").put("gm", gm).put("lv", lv)
                .put("lg", parseInt(q.get("lg"), 0)).put("rs", random.nextInt(Integer.MAX_VALUE)));
    }

    Reply leagueEnd(Map<String, String> q, String body) throws JSONException {
        User user = user(q);
        if (!body.startsWith("{")) {
            return new Reply(400, "error");
        }
        JSONObject game = new JSONObject(body);
        game.put("us", user.id);
        String gi = "g" + (nextGame++);
        game.put("gi", gi);
        leagueGames.add(game);
        return ok(new JSONObject().put("gi", gi));
    }

    // ------------------------------------------------------------------ dictionary

    void loadDefinitions() throws IOException {
        InputStream in = GameServerStandIn.class.getResourceAsStream("definitions.txt");
        if (in == null) {
            File file = new File("stubs/com/solvelix/wordflowers/server/definitions.txt");
            if (!file.exists()) return;
            in = new FileInputStream(file);
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith("#") || line.trim().isEmpty()) continue;
            String[] parts = line.split("\\|", 3);
            if (parts.length < 3) continue;
            definitions.computeIfAbsent(parts[0].toLowerCase(Locale.ROOT), k -> new ArrayList<>())
                    .add(new String[]{parts[1], parts[2]});
        }
        reader.close();
    }

    /** One entry per requested word: its senses, or the no-definition mark. */
    Reply definitions(Map<String, String> q) throws JSONException {
        JSONArray reply = new JSONArray();
        for (String word : q.getOrDefault("ws", "").split(",")) {
            word = word.trim().toLowerCase(Locale.ROOT);
            if (word.isEmpty()) continue;
            List<String[]> senses = definitions.get(word);
            JSONArray ds = new JSONArray();
            if (senses != null) {
                for (String[] sense : senses) {
                    ds.put(sense[0]).put(sense[1]);
                }
            }
            JSONObject dw = new JSONObject().put("dw", word).put("ds", ds).put("ndm", senses == null);
            reply.put(new JSONObject().put("luw", word).put("dws", new JSONArray().put(dw)));
        }
        return ok(reply);
    }

    // ------------------------------------------------------------------ PT services

    /** A player per install and device id; a custom login links the game's user id to it. */
    Reply ptLogin(String body) throws JSONException {
        JSONObject config = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
        String installId = config.optString("installId", "");
        String deviceId = config.optString("deviceId", "");
        if (installId.isEmpty() || deviceId.isEmpty()) {
            return new Reply(400, new JSONObject().put("error", "installId and deviceId are required").toString());
        }
        String key = installId + "/" + deviceId;
        PtPlayer player = ptPlayers.get(key);
        if (player == null) {
            player = new PtPlayer();
            player.playerId = "pt-" + (nextPtPlayer++);
            player.syntheticDeviceId = "sd-" + Integer.toHexString(deviceId.hashCode());
            ptPlayers.put(key, player);
        }
        String customId = config.optString("customId", "");
        if (config.optBoolean("useCustom", false) || player.userId.isEmpty()) {
            player.userId = customId;
        }
        JSONObject claims = new JSONObject();
        claims.put("sub", player.playerId);
        claims.put("userId", player.userId);
        claims.put("iat", now());
        claims.put("exp", now() + DAY);
        claims.put("app_version", "1.12.2");
        JSONObject account = new JSONObject();
        account.put("token", jwt(claims));
        account.put("playerId", player.playerId);
        account.put("syntheticDeviceId", player.syntheticDeviceId);
        return ok(new JSONObject().put("account", account));
    }

    /** An unsigned JWT ("alg":"none"): header.payload. with base64url parts. */
    static String jwt(JSONObject claims) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String header = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = enc.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".";
    }

    static JSONObject claims(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] parts = authorization.substring(7).split("\\.");
        if (parts.length < 2) return null;
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    /** Both PT features are on, with the configs put here; the reply names the token's player. */
    Reply ptRemoteConfig(String authorization) throws JSONException {
        JSONObject claims = claims(authorization);
        JSONObject reply = new JSONObject();
        reply.put("featureFlag", new JSONObject().put("PTIdentityAuth", true).put("PTAnalytics", true));
        JSONObject configs = new JSONObject();
        for (Map.Entry<String, JSONObject> config : remoteConfigs.entrySet()) {
            JSONObject variant = new JSONObject().put("data", config.getValue().toString());
            configs.put(config.getKey(), new JSONObject().put("variants", new JSONObject().put("A", variant)));
        }
        reply.put("configs", configs);
        reply.put("experiments", new JSONObject());
        reply.put("playerId", claims == null ? "" : claims.optString("sub", ""));
        return ok(reply);
    }

    Reply ptEvents(String body, String authorization) throws JSONException {
        if (!body.startsWith("[")) {
            return new Reply(400, new JSONObject().put("error", "a JSON array of events is required").toString());
        }
        JSONArray events = new JSONArray(body);
        for (int i = 0; i < events.length(); i++) {
            analyticsEvents.add(events.getJSONObject(i));
        }
        JSONObject claims = claims(authorization);
        return ok(new JSONObject().put("accepted", events.length())
                .put("playerId", claims == null ? "" : claims.optString("sub", "")));
    }

    // ------------------------------------------------------------------ helpers

    /** Serves DATA under the remote-config key (e.g. "userAnnouncement") from now on. */
    public synchronized void putRemoteConfig(String key, JSONObject data) {
        remoteConfigs.put(key, data);
    }

    /** Sets the server's value of item ID for the user, as the next upcl reply reports it. */
    public synchronized void putItem(String userId, int id, int value) {
        User user = users.get(userId);
        if (user == null) return;
        while (user.items.size() <= id) {
            user.items.add(0);
        }
        user.items.set(id, value);
    }

    /** Copies of the PT analytics events received so far. */
    public synchronized List<JSONObject> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    /**
     * The accounts as JSON, so that a restart of the app (the runner's -Dstate) finds the
     * server as it left it: restarting the app does not restart the game's server.
     */
    public synchronized String accountsJson() throws JSONException {
        JSONArray list = new JSONArray();
        for (User user : users.values()) {
            list.put(new JSONObject().put("id", user.id).put("stamp", user.stamp).put("state", user.state)
                    .put("items", new JSONArray(user.items)).put("modules", user.modules)
                    .put("analyticsId", user.analyticsId).put("deviceId", user.deviceId)
                    .put("referrer", user.referrer).put("facebookId", user.facebookId)
                    .put("gdprTrack", user.gdprTrack).put("gdprVersion", user.gdprVersion)
                    .put("leagueMonth", user.leagueMonth).put("deleted", user.deleted));
        }
        return new JSONObject().put("nextUser", nextUser).put("users", list).toString();
    }

    /** Takes back the accounts that accountsJson gave. */
    public synchronized void loadAccounts(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        nextUser = root.getInt("nextUser");
        JSONArray list = root.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User user = new User();
            user.id = o.getString("id");
            user.stamp = o.getInt("stamp");
            user.state = o.getString("state");
            JSONArray items = o.getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                user.items.add(items.getInt(j));
            }
            user.modules = o.getJSONObject("modules");
            user.analyticsId = o.getString("analyticsId");
            user.deviceId = o.getString("deviceId");
            user.referrer = o.getString("referrer");
            user.facebookId = o.getString("facebookId");
            user.gdprTrack = o.getInt("gdprTrack");
            user.gdprVersion = o.getString("gdprVersion");
            user.leagueMonth = o.getInt("leagueMonth");
            user.deleted = o.getBoolean("deleted");
            users.put(user.id, user);
        }
    }

    /** The ids of the users the server knows. */
    public synchronized List<String> userIds() {
        return new ArrayList<>(users.keySet());
    }

    static int parseInt(String value, int fallback) {
        if (value == null) return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The game sends query values as they are (its own encodings included), so none is decoded. */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(eq == -1 ? pair : pair.substring(0, eq), eq == -1 ? "" : pair.substring(eq + 1));
        }
        return map;
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
