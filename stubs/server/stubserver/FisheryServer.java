// Stand-in for the fishery server (fishing-log, trip, ship and fishser services) that both app versions call;
// not the real server. One loopback HTTP server keeps what is posted in memory and answers from it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

public final class FisheryServer {
    private static final String APP_PACKAGE = "com.priviren.ocean_fishery_app_pad";
    /** Where the older version's privacy page (PrivacActivity) is served. */
    public static final String PRIVACY_PAGE = "/fishfile/file/ocean_fishery_app_pad.html";
    private static volatile String username = "YOUR_USERNAME";
    private static volatile String password = "YOUR_PASSWORD";
    private static volatile String[] latestVersion;
    private static volatile byte[] latestPackage;
    private static final List<JsonObject> NOTICES = new CopyOnWriteArrayList<>();
    private static final List<String> PORTS = new CopyOnWriteArrayList<>();

    private static final Pattern DMS = Pattern.compile("(\\d+(?:\\.\\d+)?)°(\\d+(?:\\.\\d+)?)′\\s*([NSEW]?)");

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final ECDomainParameters domain;
    private final BigInteger privateKey;
    private final String publicKeyHex;
    private final Path uploadDir;
    private final JsonArray codes;
    private final Set<String> secretIds = new HashSet<>();
    private final Map<String, JsonObject> vessels = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final List<JsonObject> trips = new ArrayList<>();
    private final List<JsonObject> requests = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Set<String> readNotices = new HashSet<>();
    private int nextTripId = 1;

    /** The account the clients send to /secretkey (defaults: the older version's configured values). */
    public static void setCredentials(String user, String pwd) {
        username = user;
        password = pwd;
    }

    /** The version /fishser/onboard/update offers; without one, nothing newer is offered. */
    public static void setLatestVersion(int code, String name, String url) {
        latestVersion = new String[] {String.valueOf(code), name, url};
    }

    /** The package file a GET of setLatestVersion's URL (its path on this server) downloads. */
    public static void setLatestPackage(byte[] apk) {
        latestPackage = apk;
    }

    public static void addNotice(String title, String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", String.valueOf(NOTICES.size() + 1));
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        NOTICES.add(notice);
    }

    public static void addPort(String name) {
        PORTS.add(name);
    }

    private FisheryServer(int port) throws IOException {
        X9ECParameters spec = GMNamedCurves.getByName("sm2p256v1");
        domain = new ECDomainParameters(spec.getCurve(), spec.getG(), spec.getN(), spec.getH());
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(domain, random));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        privateKey = ((ECPrivateKeyParameters) pair.getPrivate()).getD();
        publicKeyHex = Hex.toHexString(((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false));
        uploadDir = Files.createTempDirectory("fishery-uploads");
        codes = loadCodes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static FisheryServer start(int port) {
        try {
            return new FisheryServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in fishery server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Adds a vessel the MMSI lookup can find (vessels saved through /onboard/shipinfo/save are found too). */
    public synchronized void putVessel(String mmsi, String shipName, String companyName, String imo, String callSign) {
        JsonObject vessel = new JsonObject();
        vessel.addProperty("mmsi", mmsi);
        vessel.addProperty("shipname", shipName);
        vessel.addProperty("companyname", companyName);
        vessel.addProperty("imo", imo);
        vessel.addProperty("shipcall", callSign);
        vessels.put(mmsi, vessel);
    }

    /** Adds a submitted log of the MMSI and log type for the date (yyyy-MM-dd), as /upload stores one. */
    public synchronized void putLog(String mmsi, String logType, String logDate) {
        JsonObject entry = new JsonObject();
        entry.addProperty("mmsi", mmsi);
        entry.addProperty("logType", logType);
        entry.addProperty("logdate", logDate);
        entry.addProperty("id", UUID.randomUUID().toString());
        entry.add("log", new JsonObject());
        logs.add(entry);
    }

    /** The last authorization code issued for the MMSI (also printed to stdout), or null. */
    public synchronized String authorizationCode(String mmsi) {
        return authCodes.get(mmsi);
    }

    /** Reviews every supplement/modification request of the MMSI: 1 approved, -1 rejected, 2 expired. */
    public synchronized void setRequestStatus(String mmsi, int status) {
        for (JsonObject r : requests) if (mmsi.equals(str(r, "mmsi"))) r.addProperty("status", status);
    }

    /** Answers the MMSI's stored feedback with this content, as the fishery office does; false when there is none. */
    public synchronized boolean answerFeedback(String mmsi, String content, String reply) {
        boolean answered = false;
        for (JsonObject f : feedback) {
            if (!mmsi.equals(str(f, "mmsi")) || !content.equals(str(f, "fcontent"))) continue;
            f.addProperty("reply", reply);
            f.addProperty("reply_time", now(false));
            answered = true;
        }
        return answered;
    }

    public Path uploadDir() {
        return uploadDir;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            if (ex.getRequestMethod().equals("GET") && sendFile(ex, path)) return;
            JsonObject p = new JsonObject();
            parseQuery(ex.getRequestURI().getRawQuery(), p);
            if (type.startsWith("multipart/")) {
                if (!path.equals("/fishser/upload_log")) { send(ex, 415, fail("415", "unexpected multipart body")); return; }
                synchronized (this) { send(ex, uploadLog(body, type), null); }
                return;
            }
            if (type.contains("x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), p);
            } else if (body.length > 0) {
                try {
                    JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                } catch (RuntimeException ignored) {
                    // Not JSON: only the query parameters count.
                }
            }
            JsonObject reply;
            synchronized (this) { reply = route(path, p); }
            if (reply == null) send(ex, 404, fail("404", "no such endpoint: " + path));
            else send(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail("500", String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String path, JsonObject p) {
        switch (path) {
            case "/fishing/log/secretkey": return secretKey(p);
            case "/fishing/log/upload": return upload(p);
            case "/fishing/log/date/list": return dateList(p);
            case "/fishing/log/getFishingLogByMmsiAndLogDate": return fetchLogs(p);
            case "/fishing/log/getVesselDeclarationSupplementList": return requestList("supplement", p);
            case "/fishing/log/getVesselDeclarationUpdateList": return requestList("update", p);
            case "/fishing/log/addVesselDeclarationSupplement": return addRequest("supplement", p);
            case "/fishing/log/addVesselDeclarationUpdate": return addRequest("update", p);
            case "/fishing/log/getTime": return ok(new com.google.gson.JsonPrimitive(now(true)));
            case "/trip/port": return ports();
            case "/trip/list": return tripList(p);
            case "/trip/getById": {
                JsonObject trip = trip(str(p, "id"));
                return trip == null ? fail("404", "no voyage with this id") : ok(trip);
            }
            case "/trip/add": case "/trip/update": case "/trip/end": return tripChange(path.substring(6), p);
            case "/ship/getShipInfoByMMSI": return lookupVessel(str(p, "mmsi"));
            case "/fishser/onboard/shipinfo/shipauth/save": return requestAuthorization(p);
            case "/fishser/onboard/shipinfo/shipauth/check": return checkAuthorization(p);
            case "/fishser/onboard/shipinfo/save": return saveVessel(p);
            case "/fishser/onboard/code/list": return withCode("1", "success", codes);
            case "/fishser/news/queryNews": return queryNews(p);
            case "/fishser/news/insertPadNoticeRecord":
                readNotices.add(str(p, "mmsi") + "|" + str(p, "noticeId"));
                return withCode("200", "success", null);
            case "/fishser/app/user/feedback": return addFeedback(p);
            case "/fishser/onboard/getFeedBackByMssi": return feedbackList(str(p, "mmsi"));
            case "/fishser/onboard/update": return update();
            default: return null;
        }
    }

    // ---- key exchange and SM2 ----

    private JsonObject secretKey(JsonObject p) {
        String expected = md5(md5(password) + utcDate());
        if (!username.equals(str(p, "username")) || !expected.equalsIgnoreCase(str(p, "password"))) {
            return fail("401", "用户名或密码错误 / Wrong username or password");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        secretIds.add(id);
        JsonObject data = new JsonObject();
        data.addProperty("secretKey", publicKeyHex);
        data.addProperty("secretId", id);
        return ok(data);
    }

    /** Decrypts the body's info with the server key; null when the secretId is unknown or info is unreadable. */
    private JsonElement decryptInfo(JsonObject p) {
        if (!secretIds.contains(str(p, "secretId"))) return null;
        try {
            String hex = str(p, "info");
            byte[] cipher = Hex.decode(hex.startsWith("04") ? hex : "04" + hex);
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(false, new ECPrivateKeyParameters(privateKey, domain));
            byte[] plain = engine.processBlock(cipher, 0, cipher.length);
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private String encryptTo(String publicKey, String text) {
        try {
            String hex = publicKey.length() == 128 ? "04" + publicKey : publicKey;
            ECPublicKeyParameters key = new ECPublicKeyParameters(domain.getCurve().decodePoint(Hex.decode(hex)), domain);
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(true, new ParametersWithRandom(key, random));
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            return Hex.toHexString(engine.processBlock(plain, 0, plain.length));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- fishing logs ----

    private JsonObject upload(JsonObject p) {
        JsonElement info = decryptInfo(p);
        if (info == null) return fail("400", "无法解密上报数据 / Cannot decrypt info (unknown secretId or bad ciphertext)");
        List<JsonObject> items = new ArrayList<>();
        if (info.isJsonObject()) items.add(info.getAsJsonObject());
        else if (info.isJsonArray()) for (JsonElement e : info.getAsJsonArray()) if (e.isJsonObject()) items.add(e.getAsJsonObject());
        Set<String> conflicts = new LinkedHashSet<>();
        List<String> outside = new ArrayList<>();
        Map<JsonObject, List<String>> datesOf = new HashMap<>();
        for (JsonObject log : items) {
            String mmsi = str(log, "mmsi");
            String date = day(str(log, "logDate"));
            if (mmsi.isEmpty() || date.isEmpty()) return fail("400", "日志缺少 mmsi 或 logDate / Log lacks mmsi or logDate");
            List<String> dates = new ArrayList<>();
            if ("6".equals(str(log, "actionType"))) {
                // An in-port record covers every day from its start to its end.
                LocalDate from = LocalDate.parse(day(str(log, "startTime")).isEmpty() ? date : day(str(log, "startTime")));
                LocalDate to = day(str(log, "endTime")).isEmpty() ? from : LocalDate.parse(day(str(log, "endTime")));
                for (LocalDate d = from; !d.isAfter(to) && dates.size() < 366; d = d.plusDays(1)) dates.add(d.toString());
            }
            if (dates.isEmpty()) dates.add(date);
            datesOf.put(log, dates);
            for (String d : dates) {
                if (!"1".equals(str(log, "isUpdate")) && findLog(mmsi, str(log, "logType"), d, str(log, "id")) != null) conflicts.add(d);
                if (log.has("isCheck") && !"1".equals(str(log, "isCheck")) && !coveredByTrip(mmsi, d)) {
                    outside.add(d + " 不在本船任何航次内 / is outside every voyage of this vessel");
                }
            }
        }
        if (!conflicts.isEmpty()) {
            return withCode("413", "该日期已有上报日志，确认后以更新方式重新上报 / A log is already submitted for this date; resubmit as an update",
                    strings(conflicts));
        }
        if (!outside.isEmpty()) return withCode("318", "请确认服务端校验提示 / Please confirm the server check", strings(outside));
        Set<String> stored = new LinkedHashSet<>();
        for (JsonObject log : items) {
            for (String d : datesOf.get(log)) {
                JsonObject old = findLog(str(log, "mmsi"), str(log, "logType"), d, str(log, "id"));
                if (old != null) logs.remove(old);
                JsonObject entry = new JsonObject();
                entry.addProperty("mmsi", str(log, "mmsi"));
                entry.addProperty("logType", str(log, "logType"));
                entry.addProperty("logdate", d);
                entry.addProperty("id", str(log, "id").isEmpty() ? UUID.randomUUID().toString() : str(log, "id"));
                decimalPositions(log);
                entry.add("log", log);
                logs.add(entry);
                stored.add(d);
            }
        }
        return withCode("200", "上报成功 / Uploaded", strings(stored));
    }

    /** Positions posted as text (122°15.000′E) are kept as signed decimal degrees, the numbers the clients read back. */
    private static void decimalPositions(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) decimalPositions(item);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            Matcher dms = m.getValue().isJsonPrimitive() ? DMS.matcher(m.getValue().getAsString().trim()) : null;
            if (dms == null || !dms.matches() || !m.getKey().toLowerCase(Locale.ROOT).matches(".*(lon|lat)")) {
                decimalPositions(m.getValue());
                continue;
            }
            double degrees = Double.parseDouble(dms.group(1)) + Double.parseDouble(dms.group(2)) / 60;
            boolean negative = dms.group(3).equals("S") || dms.group(3).equals("W");
            m.setValue(new JsonPrimitive(String.valueOf(negative ? -degrees : degrees)));
        }
    }

    /** The day's log under the id; a log sent without an id finds any log of the day. */
    private JsonObject findLog(String mmsi, String logType, String date, String id) {
        for (JsonObject e : logs) {
            if (mmsi.equals(str(e, "mmsi")) && logType.equals(str(e, "logType")) && date.equals(str(e, "logdate"))
                    && (id.isEmpty() || id.equals(str(e, "id")))) return e;
        }
        return null;
    }

    private JsonObject dateList(JsonObject p) {
        String from = day(str(p, "startTime")), to = day(str(p, "endTime")), type = str(p, "logType");
        JsonArray data = new JsonArray();
        for (JsonObject e : logs) {
            String d = str(e, "logdate");
            if (!str(p, "mmsi").equals(str(e, "mmsi")) || (!type.isEmpty() && !type.equals(str(e, "logType")))) continue;
            if ((!from.isEmpty() && d.compareTo(from) < 0) || (!to.isEmpty() && d.compareTo(to) > 0)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("logdate", d);
            row.addProperty("id", str(e, "id"));
            data.add(row);
        }
        return ok(data);
    }

    private JsonObject fetchLogs(JsonObject p) {
        JsonArray found = new JsonArray();
        for (JsonObject e : logs) {
            if (str(p, "mmsi").equals(str(e, "mmsi")) && str(p, "logType").equals(str(e, "logType"))
                    && day(str(p, "logDate")).equals(str(e, "logdate"))) found.add(e.get("log"));
        }
        String cipher = encryptTo(str(p, "publicKey"), found.toString());
        return cipher == null ? fail("400", "publicKey 无效 / Invalid publicKey") : ok(new com.google.gson.JsonPrimitive(cipher));
    }

    // ---- supplement and modification requests ----

    private JsonObject requestList(String kind, JsonObject p) {
        JsonArray data = new JsonArray();
        for (JsonObject r : requests) if (kind.equals(str(r, "kind")) && str(p, "mmsi").equals(str(r, "mmsi"))) data.add(r);
        return ok(data);
    }

    private JsonObject addRequest(String kind, JsonObject p) {
        JsonElement info = decryptInfo(p);
        if (info == null || !info.isJsonObject()) return fail("400", "无法解密申请数据 / Cannot decrypt info");
        JsonObject r = info.getAsJsonObject().deepCopy();
        if (str(r, "mmsi").isEmpty()) return fail("400", "申请缺少 mmsi / Request lacks mmsi");
        for (String key : new String[] {"phone", "startDate", "endDate", "reason", "shipName", "company", "logDate"}) {
            if (!r.has(key)) r.addProperty(key, "");
        }
        r.addProperty("kind", kind);
        r.addProperty("submitTime", now(false));
        r.addProperty("status", 0);
        requests.add(r);
        return withCode("200", "申请已提交 / Request submitted", null);
    }

    // ---- voyages ----

    private JsonObject ports() {
        Set<String> names = new LinkedHashSet<>(PORTS);
        for (JsonObject t : trips) for (String k : new String[] {"departurePort", "entryPort"}) if (!str(t, k).isEmpty()) names.add(str(t, k));
        JsonArray data = new JsonArray();
        for (String name : names) {
            JsonObject port = new JsonObject();
            port.addProperty("standPortName", name);
            data.add(port);
        }
        return ok(data);
    }

    private JsonObject trip(String id) {
        for (JsonObject t : trips) if (str(t, "id").equals(id)) return t;
        return null;
    }

    private JsonObject tripList(JsonObject p) {
        String from = day(str(p, "startDate")), to = day(str(p, "endDate")), type = str(p, "logType");
        JsonArray data = new JsonArray();
        for (JsonObject t : trips) {
            if (!str(p, "mmsi").equals(str(t, "mmsi")) || (!type.isEmpty() && !str(t, "logType").isEmpty() && !type.equals(str(t, "logType")))) continue;
            String dep = day(str(t, "departureTime")), end = day(str(t, "entryTime"));
            if ((!to.isEmpty() && dep.compareTo(to) > 0) || (!from.isEmpty() && !end.isEmpty() && end.compareTo(from) < 0)) continue;
            data.add(t);
        }
        return ok(data);
    }

    private JsonObject tripChange(String action, JsonObject p) {
        JsonElement info = decryptInfo(p);
        if (info == null || !info.isJsonObject()) return fail("400", "无法解密航次数据 / Cannot decrypt info");
        JsonObject in = info.getAsJsonObject();
        JsonObject data = new JsonObject();
        if (action.equals("add")) {
            if (str(in, "mmsi").isEmpty() || str(in, "departureTime").isEmpty()) return fail("400", "航次缺少 mmsi 或出港时间 / Voyage lacks mmsi or departure time");
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(nextTripId++));
            for (String k : new String[] {"entryTime", "entryPort", "entryTimeZone"}) t.addProperty(k, "");
            t.addProperty("status", "0");
            in.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
            trips.add(t);
            data.addProperty("id", str(t, "id"));
            return withCode("200", "航次已新增 / Voyage added", data);
        }
        JsonObject t = trip(str(in, "id"));
        if (t == null) return fail("404", "航次不存在 / No voyage with this id");
        data.addProperty("id", str(t, "id"));
        JsonObject changed = t.deepCopy();
        in.entrySet().forEach(e -> changed.add(e.getKey(), e.getValue()));
        if (action.equals("end")) changed.addProperty("status", "1");
        if (action.equals("update") && "1".equals(str(p, "tripUpdatePre"))) {
            List<String> affected = new ArrayList<>();
            for (JsonObject e : logs) {
                if (str(e, "mmsi").equals(str(t, "mmsi")) && covers(t, str(e, "logdate")) != covers(changed, str(e, "logdate"))) affected.add(str(e, "logdate"));
            }
            if (!affected.isEmpty()) {
                return withCode("201", "修改将影响已上报日志 / The change affects submitted logs: " + String.join(", ", affected), data);
            }
            return withCode("200", "无受影响日志 / No submitted log is affected", data);
        }
        changed.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        return withCode("200", action.equals("end") ? "航次已结束 / Voyage ended" : "航次已更新 / Voyage updated", data);
    }

    private static boolean covers(JsonObject trip, String date) {
        String dep = day(str(trip, "departureTime")), end = day(str(trip, "entryTime"));
        return !dep.isEmpty() && date.compareTo(dep) >= 0 && (end.isEmpty() || date.compareTo(end) <= 0);
    }

    private boolean coveredByTrip(String mmsi, String date) {
        boolean any = false;
        for (JsonObject t : trips) {
            if (!mmsi.equals(str(t, "mmsi"))) continue;
            any = true;
            if (covers(t, date)) return true;
        }
        return !any;
    }

    // ---- vessels ----

    private JsonObject lookupVessel(String mmsi) {
        JsonObject v = vessels.get(mmsi);
        if (v == null) return fail("404", "未查到该 MMSI 的渔船 / No vessel with this MMSI");
        JsonObject data = new JsonObject();
        data.addProperty("mmsi", mmsi);
        data.addProperty("name", str(v, "shipname"));
        data.addProperty("companyName", str(v, "companyname"));
        data.addProperty("imo", str(v, "imo"));
        data.addProperty("callSign", str(v, "shipcall"));
        return ok(data);
    }

    private JsonObject requestAuthorization(JsonObject p) {
        JsonObject s = json(str(p, "s"));
        String mmsi = s == null ? "" : str(s, "mmsi");
        if (mmsi.isEmpty()) return fail("0", "缺少 MMSI / MMSI is missing");
        String code = String.format("%06d", random.nextInt(1_000_000));
        authCodes.put(mmsi, code);
        System.out.println("[FisheryServer] authorization code for MMSI " + mmsi + " (" + str(s, "shipname") + "): " + code);
        return withCode("1", "授权码已发放 / Authorization code issued", null);
    }

    private JsonObject checkAuthorization(JsonObject p) {
        JsonObject s = json(str(p, "s"));
        String code = s == null ? null : authCodes.get(str(s, "mmsi"));
        if (code == null || !code.equals(str(s, "authcode"))) return fail("0", "授权码错误 / Wrong authorization code");
        return withCode("1", "授权成功 / Authorized", null);
    }

    private JsonObject saveVessel(JsonObject p) {
        JsonObject s = json(str(p, "s"));
        String mmsi = s == null ? "" : str(s, "mmsi");
        if (mmsi.isEmpty()) return fail("0", "缺少 MMSI / MMSI is missing");
        JsonObject old = vessels.get(mmsi);
        String id = old != null && !str(old, "id").isEmpty() ? str(old, "id") : str(s, "id");
        JsonObject v = new JsonObject();
        s.entrySet().forEach(e -> v.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue()));
        v.addProperty("id", id.isEmpty() ? UUID.randomUUID().toString() : id);
        vessels.put(mmsi, v);
        JsonArray data = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("id", str(v, "id"));
        data.add(row);
        return withCode("1", "渔船信息已保存 / Vessel saved", data);
    }

    // ---- fishser support ----

    private JsonObject queryNews(JsonObject p) {
        JsonArray data = new JsonArray();
        for (JsonObject n : NOTICES) if (!readNotices.contains(str(p, "mmsi") + "|" + str(n, "id"))) data.add(n);
        return ok(data);
    }

    private JsonObject addFeedback(JsonObject p) {
        if (str(p, "fcontent").isEmpty()) return fail("0", "反馈内容为空 / Feedback is empty");
        JsonObject f = new JsonObject();
        for (String k : new String[] {"mmsi", "fphonenum", "fcontent", "loadtype", "version"}) f.addProperty(k, str(p, k));
        f.addProperty("ftime", now(false));
        // No reply until one is given (answerFeedback): listed as null, which both versions read as "no reply".
        f.add("reply", JsonNull.INSTANCE);
        f.add("reply_time", JsonNull.INSTANCE);
        feedback.add(f);
        return withCode("1", "反馈已提交 / Feedback received", null);
    }

    private JsonObject feedbackList(String mmsi) {
        JsonArray data = new JsonArray();
        for (JsonObject f : feedback) if (mmsi.equals(str(f, "mmsi"))) data.add(f);
        JsonObject reply = withCode("1", "success", null);
        reply.add("DATA", data);
        return reply;
    }

    private JsonObject update() {
        String[] latest = latestVersion;
        JsonObject o = withCode("1", latest == null ? "已是最新版本 / Up to date" : "有新版本 / Update available", null);
        o.addProperty("PACKAGE_NAME", APP_PACKAGE);
        o.addProperty("CHANNEL", "alpha");
        o.addProperty("NUM", latest == null ? "0" : latest[0]);
        o.addProperty("VERSION_NAME", latest == null ? "" : latest[1]);
        o.addProperty("DOWNURL", latest == null ? "" : latest[2]);
        o.addProperty("DESCRIBE", latest == null ? "" : "Version " + latest[1]);
        return o;
    }

    /** The files the server holds: the latest package at its URL's path and the older version's privacy page. */
    private boolean sendFile(HttpExchange ex, String path) throws IOException {
        String[] latest = latestVersion;
        byte[] bytes;
        String type;
        if (latest != null && latestPackage != null && path.equals(URI.create(latest[2]).getPath())) {
            bytes = latestPackage;
            type = "application/vnd.android.package-archive";
        } else if (path.equals(PRIVACY_PAGE)) {
            bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私政策 / Privacy policy</title></head><body>"
                    + "<h1>隐私政策 / Privacy policy</h1><p>The stand-in fishery server's plain privacy page.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            return false;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private int uploadLog(byte[] body, String contentType) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return 400;
        String text = new String(body, StandardCharsets.ISO_8859_1), mmsi = "", fileName = null;
        byte[] file = null;
        for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                fileName = Paths.get(filename.group(1)).getFileName().toString();
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.find() && name.group(1).equals("mmsi")) {
                mmsi = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        if (file == null || fileName.isEmpty()) return 400;
        Path dir = Files.createDirectories(uploadDir.resolve(mmsi.replaceAll("[^0-9A-Za-z_-]", "_")));
        Files.write(dir.resolve(fileName), file);
        System.out.println("[FisheryServer] diagnostics upload saved: " + dir.resolve(fileName));
        return 200;
    }

    // ---- helpers ----

    private JsonArray loadCodes() throws IOException {
        try (InputStream in = FisheryServer.class.getResourceAsStream("codes.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        }
        Path file = Paths.get("stubs/server/stubserver/codes.json");
        return Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonArray() : new JsonArray();
    }

    /** The first member named so (any case); primitives as text, other JSON as JSON text, else "". */
    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null) {
            for (Map.Entry<String, JsonElement> m : o.entrySet()) if (m.getKey().equalsIgnoreCase(name)) { e = m.getValue(); break; }
        }
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static JsonObject json(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String day(String value) {
        return value.length() >= 10 && value.substring(0, 10).matches("\\d{4}-\\d{2}-\\d{2}") ? value.substring(0, 10) : "";
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static JsonObject withCode(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return withCode("200", "success", data);
    }

    private static JsonObject fail(String code, String msg) {
        return withCode(code, msg, null);
    }

    private static void parseQuery(String query, JsonObject into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] bytes = (reply == null ? fail(String.valueOf(status), status == 200 ? "success" : "bad request") : reply)
                .toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String utcDate() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String now(boolean utc) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        if (utc) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    public static void main(String[] args) throws Exception {
        FisheryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[FisheryServer] listening on http://127.0.0.1:" + server.port() + " (uploads in " + server.uploadDir + ")");
        Thread.currentThread().join();
    }
}
