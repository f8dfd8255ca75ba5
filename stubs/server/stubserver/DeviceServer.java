// Stand-in for the on-board position devices the app calls (position box /c/so and /c/d, VSAT/satellite
// terminal /api/getGps, silk-road antenna token/state service); not the real devices. Loopback HTTP only.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeviceServer {
    private static volatile double latitude = 30.5;
    private static volatile double longitude = 122.25;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    /** The position every device reports from now on (decimal degrees, south and west negative). */
    public static void setPosition(double lat, double lon) {
        latitude = lat;
        longitude = lon;
    }

    private DeviceServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static DeviceServer start(int port) {
        try {
            return new DeviceServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in device server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            ex.getRequestBody().readAllBytes();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            double lat = latitude, lon = longitude;
            JsonObject reply = new JsonObject();
            switch (ex.getRequestURI().getPath().replaceAll("/+$", "")) {
                case "/c/d": // position box: its clock
                    reply.addProperty("code", "200");
                    reply.addProperty("data", time(false));
                    break;
                case "/c/so": { // position box: fixes between startTime and overTime; it holds the current one
                    JsonObject fix = new JsonObject();
                    fix.addProperty("lat", degreesMinutes(lat, "N", "S"));
                    fix.addProperty("lon", degreesMinutes(lon, "E", "W"));
                    fix.addProperty("createTime", time(false));
                    JsonArray data = new JsonArray();
                    data.add(fix);
                    reply.addProperty("code", "200");
                    reply.add("data", data);
                    break;
                }
                case "/api/getGps": { // VSAT / satellite terminal
                    JsonObject data = new JsonObject();
                    data.addProperty("lat", lat);
                    data.addProperty("lon", lon);
                    data.addProperty("utc", time(true));
                    reply.addProperty("code", 0);
                    reply.add("data", data);
                    break;
                }
                case "/silkroad/token": {
                    String token = UUID.randomUUID().toString();
                    tokens.add(token);
                    reply.addProperty("code", 1);
                    reply.addProperty("data", token);
                    break;
                }
                case "/silkroad/state": {
                    String serial = q.getOrDefault("antennaSerial", "");
                    if (!tokens.contains(q.getOrDefault("token", "")) || serial.isBlank()) {
                        reply.addProperty("code", 0);
                        reply.addProperty("msg", "invalid token or antenna serial");
                        break;
                    }
                    JsonObject state = new JsonObject();
                    state.addProperty("antennaSerial", serial);
                    state.addProperty("gpsLatitudeDegs", lat);
                    state.addProperty("gpsLongitudeDegs", lon);
                    state.addProperty("time", time(true));
                    JsonArray data = new JsonArray();
                    data.add(state);
                    reply.addProperty("code", 1);
                    reply.add("data", data);
                    break;
                }
                default:
                    send(ex, 404, "{\"code\":\"404\",\"msg\":\"no such endpoint\"}");
                    return;
            }
            send(ex, 200, reply.toString());
        } finally {
            ex.close();
        }
    }

    /** The position box's text form: hemisphere, degrees, then decimal minutes, e.g. "N 30 30.0000". */
    static String degreesMinutes(double value, String positive, String negative) {
        double abs = Math.abs(value);
        int degrees = (int) abs;
        return String.format(Locale.ROOT, "%s %d %.4f", value < 0 ? negative : positive, degrees, (abs - degrees) * 60);
    }

    private static String time(boolean utc) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        if (utc) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        DeviceServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18087);
        System.out.println("[DeviceServer] listening on http://127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}
