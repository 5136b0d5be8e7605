/*
 * Stand-in for the app's HTTP and WebSocket server, which can't be had. It listens on 127.0.0.1
 * at every port that RequestUrl and the views name, answers each path the app requests from
 * backend-data.json, accepts the app's WebSocket and records what it receives.
 *
 * Call Backend.start() before RequestUrl is first loaded: RequestUrl reads the system properties
 * mitanor.url and mitanor.webSocketUrl in its static initializer, and start() sets them (when unset)
 * to this machine. Tests call it from @BeforeClass (or a static block); the start command calls it
 * before it launches the app.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Backend {

    /** The ports of RequestUrl and of the addresses the views build. */
    private static final int[] PORTS = {22001, 23001, 24001, 27001, 30001, 30002, 30003};

    /** 16x16 light blue-grey PNG, the answer to every /images/* path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mM4ce0pSYhhVMOohuGrAQC3uIMfz/1YwAAAAABJRU5ErkJggg==");

    private static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();
    private static final List<String> FRAMES = new CopyOnWriteArrayList<>();
    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Kept so that the level set on it holds (java.util.logging holds loggers weakly). */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private static JsonObject data;
    private static Timer timer;
    private static boolean started;

    private Backend() {
    }

    /** Starts the servers once; later calls do nothing. */
    public static synchronized void start() {
        if (System.getProperty("mitanor.url") == null) {
            System.setProperty("mitanor.url", "http://127.0.0.1");
        }
        if (System.getProperty("mitanor.webSocketUrl") == null) {
            System.setProperty("mitanor.webSocketUrl", "ws://127.0.0.1:27001/msnsocket/");
        }
        if (started) {
            return;
        }
        InputStream in = Backend.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            throw new IllegalStateException("backend-data.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
            SERVER_LOG.setLevel(Level.WARNING);
            timer = new Timer("backend-socket", true);
            Dispatcher dispatcher = new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // recorded once its answer is chosen, so an answer() set after seeing it applies to the next one
                    MockResponse response = answerTo(request);
                    REQUESTS.add(request);
                    return response;
                }
            };
            InetAddress local = InetAddress.getByName("127.0.0.1");
            for (int port : PORTS) {
                MockWebServer server = new MockWebServer();
                server.setDispatcher(dispatcher);
                server.start(local, port);
            }
            started = true;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Every request received so far, in order. */
    public static List<RecordedRequest> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** The last request whose path (slashes collapsed, query kept) starts with the prefix, or null. */
    public static RecordedRequest lastRequest(String pathPrefix) {
        List<RecordedRequest> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (collapse(all.get(i).getPath()).startsWith(pathPrefix)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** Text frames the app has sent on its WebSocket. */
    public static List<String> frames() {
        return new ArrayList<>(FRAMES);
    }

    /** Forgets recorded requests and frames. */
    public static void clear() {
        REQUESTS.clear();
        FRAMES.clear();
    }

    /** Makes one path answer the given raw body until reset(). */
    public static void answer(String path, String body) {
        ANSWERS.put(pathOf(path), body);
    }

    /** Drops every answer set with answer(). */
    public static void reset() {
        ANSWERS.clear();
    }

    private static MockResponse answerTo(RecordedRequest request) {
        String path = pathOf(request.getPath());
        if (path.startsWith("/msnsocket/")) {
            return new MockResponse().withWebSocketUpgrade(new SocketListener());
        }
        String body = ANSWERS.get(path);
        if (body != null) {
            return json(body);
        }
        if (path.startsWith("/images/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        }
        JsonObject raw = data.getAsJsonObject("raw");
        if (raw.has(path)) {
            return json(GSON.toJson(raw.get(path)));
        }
        JsonObject info = data.getAsJsonObject("info");
        if (info.has(path)) {
            return json(envelope(1, "成功", info.get(path)));
        }
        JsonObject pages = data.getAsJsonObject("pages");
        if (pages.has(path) || path.startsWith("/share/page/")) {
            String page = pages.has(path) ? pages.get(path).getAsString()
                    : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>" + path + "</p></body></html>";
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
        }
        return json(envelope(0, "backend stand-in: no data for " + path, null));
    }

    private static String envelope(int code, String msg, JsonElement info) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        if (info != null) {
            envelope.add("info", info);
        }
        return GSON.toJson(envelope);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static String collapse(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    private static String pathOf(String path) {
        int query = path.indexOf('?');
        return collapse(query < 0 ? path : path.substring(0, query));
    }

    /** Keeps the app's socket open, records its text frames and sends one "live buyer" line. */
    private static final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(final WebSocket webSocket, Response response) {
            final String line = data.get("socket").getAsString();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    webSocket.send(line);
                }
            }, 1000);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            FRAMES.add(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }
    }
}
