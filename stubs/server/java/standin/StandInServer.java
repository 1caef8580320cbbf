package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's backend, which is not rebuilt here: it is not that server and holds none of
 * its logic. It lets the app (a run with -Dzhm.server / -Dzhm.server.tcp, or a test) talk to something
 * on this machine.
 * <p>
 * HTTP: any path and method. The body is read as form fields, multipart parts (file parts give their
 * file name) or a raw string; the field {@code apidata} is decoded (see {@link ApiData}) into the
 * request's fields. Each request is printed and recorded, and answered with the JSON file
 * {@code <data>/<path>.json} (path matched case-insensitively, {@code data} = system property
 * {@code zhm.server.data}, default {@code stubs/server/data}); when the login answered last gave
 * {@code data.userinfo.group} N and {@code <data>/<path>.groupN.json} exists, with that file instead,
 * for the paths whose callers read another shape in that role. A path without a file gets
 * {@value #UNKNOWN}. The purchase check ({@code .../User/login_authentication}) answers its data file
 * (unpaid, code "0") unless a test called {@link #setPaid(boolean)}.
 * <p>
 * TCP: the socket peer. On connect it sends {@code <data>/tcp/init.json}; then each JSON message
 * received (newline or nothing between messages) is recorded as path {@code tcp/<CMD_CODE>} and
 * answered with {@code <data>/tcp/<CMD_CODE>_<data.cmd_num>.json} or {@code <data>/tcp/<CMD_CODE>.json},
 * one line of JSON ended by a newline.
 */
public class StandInServer {

    /** The answer to a path that has no data file: a code the app's checks treat as an error. */
    public static final String UNKNOWN = "{\"code\":\"UNKNOW_ERROR\",\"message\":\"未知错误\"}";
    private static final String PURCHASE_CHECK = "Zhmapi/User/login_authentication";
    private static final String UNPAID = "{\"code\":\"0\",\"message\":\"未购买\"}";

    /** One request as the stand-in received it. */
    public static class Request {
        /** HTTP method, or "TCP". */
        public final String method;
        /** Path without host and leading slash, e.g. "Zhmapi/User/login", or "tcp/DEV_TEST". */
        public final String path;
        /** Form, multipart and query fields with apidata decoded; file parts give their file name. */
        public final Map<String, String> fields;
        /** File parts of a multipart body: part name to file name. */
        public final Map<String, String> files;
        /** The body as text (the whole TCP message). */
        public final String body;

        Request(String method, String path, Map<String, String> fields, Map<String, String> files, String body) {
            this.method = method;
            this.path = path;
            this.fields = Collections.unmodifiableMap(fields);
            this.files = Collections.unmodifiableMap(files);
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private final File dataDir;
    private final HttpServer http;
    private final ServerSocket tcp;
    private final ExecutorService threads;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Socket> peers = new CopyOnWriteArrayList<>();
    private volatile boolean paid;
    /** data.userinfo.group of the login answered last, or null before any login. */
    private volatile String group;
    private final AtomicInteger answering = new AtomicInteger();

    private StandInServer(int port) throws IOException {
        dataDir = new File(System.getProperty("zhm.server.data", "stubs/server/data"));
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.setExecutor(threads);
        http.createContext("/", this::handle);
        tcp = new ServerSocket(port == 0 ? 0 : port + 1, 50, loopback);
        http.start();
        threads.execute(this::acceptPeers);
    }

    /** Starts the stand-in: HTTP on {@code port}, TCP on {@code port + 1}; 0 takes free ports for both. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in could not start on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for zhm.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** "127.0.0.1:PORT", the value for zhm.server.tcp. */
    public String tcpAddress() {
        return "127.0.0.1:" + tcp.getLocalPort();
    }

    /** HTTP requests taken in and not yet answered. */
    public int answering() {
        return answering.get();
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request whose path is or ends with "/" + {@code pathEnd} (case-insensitive), or null. */
    public Request lastRequest(String pathEnd) {
        String end = normalize(pathEnd).toLowerCase(Locale.ROOT);
        for (int i = requests.size() - 1; i >= 0; i--) {
            String p = requests.get(i).path.toLowerCase(Locale.ROOT);
            if (p.equals(end) || p.endsWith("/" + end)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** A test's own answer for one path (HTTP path or "tcp/CMD_CODE"); it goes before any data file. */
    public void answer(String path, String json) {
        answers.put(normalize(path).toLowerCase(Locale.ROOT), json);
    }

    /** Whether the purchase check answers paid (code "1"); a test's own call, unpaid by default. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void stop() {
        http.stop(0);
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        for (Socket s : peers) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        threads.shutdownNow();
    }

    /** Starts the stand-in on the port given (default 8080; TCP on port + 1) and prints both addresses. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        StandInServer server = start(port);
        System.out.println("stand-in HTTP " + server.url() + "  (zhm.server)");
        System.out.println("stand-in TCP  " + server.tcpAddress() + "  (zhm.server.tcp)");
        System.out.println("stand-in data " + server.dataDir.getAbsolutePath());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            String path = normalize(ex.getRequestURI().getPath());
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            if (ex.getRequestURI().getRawQuery() != null) {
                parseForm(ex.getRequestURI().getRawQuery(), fields);
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String text = null;
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, boundary(type), fields, files);
            } else {
                text = new String(body, StandardCharsets.UTF_8);
                if (type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
                    parseForm(text, fields);
                } else if (!text.isEmpty()) {
                    fields.put("body", text);
                    putJsonFields(text, fields);
                }
            }
            decodeApiData(fields);
            Request request = new Request(ex.getRequestMethod(), path, fields, files, text);
            requests.add(request);
            System.out.println("[stand-in] " + request);

            String answer = httpAnswer(path);
            if (("/" + path).toLowerCase(Locale.ROOT).endsWith("/user/login")) {
                group = loginGroup(answer);
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // the answer had already begun
            }
        } finally {
            ex.close();
            answering.decrementAndGet();
        }
    }

    private String httpAnswer(String path) {
        String override = answers.get(path.toLowerCase(Locale.ROOT));
        if (override != null) {
            return override;
        }
        if (path.toLowerCase(Locale.ROOT).endsWith("user/login_authentication")) {
            String unpaid = readData(PURCHASE_CHECK);
            if (unpaid == null) {
                unpaid = UNPAID;
            }
            if (!paid) {
                return unpaid;
            }
            JsonObject answer = JsonParser.parseString(unpaid).getAsJsonObject();
            answer.addProperty("code", "1");
            answer.addProperty("message", "已购买");
            return answer.toString();
        }
        String data = group == null ? null : readData(path + ".group" + group);
        if (data == null) {
            data = readData(path);
        }
        if (data == null) {
            System.out.println("[stand-in] no data for " + path + " (" + new File(dataDir, path + ".json")
                    + "), answered " + UNKNOWN);
            return UNKNOWN;
        }
        return data;
    }

    /** The group a login answer gives ({@code data.userinfo.group}), or null when it gives none. */
    private static String loginGroup(String answer) {
        try {
            JsonElement group = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("userinfo").get("group");
            return group == null ? null : group.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void decodeApiData(Map<String, String> fields) {
        String apidata = fields.get("apidata");
        if (apidata == null) {
            return;
        }
        String text = ApiData.decode(apidata, false);
        if (text == null) {
            System.out.println("[stand-in] apidata is not in EncryptionJson's form, kept as it is");
            return;
        }
        fields.remove("apidata");
        ApiData.putFields(text, fields);
    }

    private static void putJsonFields(String text, Map<String, String> fields) {
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                    fields.put(e.getKey(), ApiData.asString(e.getValue()));
                }
            }
        } catch (RuntimeException ignored) {
            // a raw string that is not JSON stays only in "body"
        }
    }

    private static void parseForm(String form, Map<String, String> fields) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            put(fields, name, value);
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=(\"?)([^\";]+)\\1").matcher(contentType);
        return m.find() ? m.group(2) : null;
    }

    private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Multipart parts, found by their boundary in the raw bytes so binary file content does no harm. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, String> files) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                at = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2);
            Matcher name = NAME.matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            Matcher file = FILENAME.matcher(headers);
            if (file.find()) {
                put(files, partName, file.group(1));
                put(fields, partName, file.group(1));
            } else {
                put(fields, partName, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A repeated name keeps every value, joined by ",". */
    private static void put(Map<String, String> map, String name, String value) {
        String old = map.get(name);
        map.put(name, old == null ? value : old + "," + value);
    }

    // ---------------------------------------------------------------- TCP

    private void acceptPeers() {
        while (!tcp.isClosed()) {
            try {
                Socket socket = tcp.accept();
                peers.add(socket);
                threads.execute(() -> talk(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void talk(Socket socket) {
        try {
            OutputStream out = socket.getOutputStream();
            String greeting = readData("tcp/init");
            if (greeting != null) {
                send(out, greeting);
            }
            Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder message = new StringBuilder();
            int depth = 0;
            boolean inString = false;
            boolean escaped = false;
            boolean json = false;
            int c;
            while ((c = in.read()) != -1) {
                char ch = (char) c;
                if (message.length() == 0) {
                    if (Character.isWhitespace(ch)) {
                        continue;
                    }
                    json = ch == '{' || ch == '[';
                }
                message.append(ch);
                if (!json) {
                    if (ch == '\n') {
                        onMessage(out, message.toString().trim());
                        message.setLength(0);
                    }
                    continue;
                }
                if (inString) {
                    if (escaped) {
                        escaped = false;
                    } else if (ch == '\\') {
                        escaped = true;
                    } else if (ch == '"') {
                        inString = false;
                    }
                } else if (ch == '"') {
                    inString = true;
                } else if (ch == '{' || ch == '[') {
                    depth++;
                } else if (ch == '}' || ch == ']') {
                    depth--;
                    if (depth == 0) {
                        onMessage(out, message.toString());
                        message.setLength(0);
                    }
                }
            }
        } catch (IOException e) {
            // the peer went away
        } finally {
            peers.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void onMessage(OutputStream out, String text) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String cmd = "unknown";
        String cmdNum = null;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                    fields.put(e.getKey(), ApiData.asString(e.getValue()));
                    if (e.getValue().isJsonObject()) {
                        for (Map.Entry<String, JsonElement> d : e.getValue().getAsJsonObject().entrySet()) {
                            fields.put(e.getKey() + "." + d.getKey(), ApiData.asString(d.getValue()));
                        }
                    }
                }
                if (fields.get("CMD_CODE") != null) {
                    cmd = fields.get("CMD_CODE");
                } else if (fields.get("type") != null) {
                    cmd = fields.get("type");
                }
                cmdNum = fields.get("data.cmd_num");
            }
        } catch (RuntimeException e) {
            fields.put("body", text);
        }
        String path = "tcp/" + cmd;
        Request request = new Request("TCP", path, fields, new LinkedHashMap<String, String>(), text);
        requests.add(request);
        System.out.println("[stand-in] " + request);

        String answer = null;
        if (cmdNum != null) {
            answer = tcpAnswer(path + "_" + cmdNum);
        }
        if (answer == null) {
            answer = tcpAnswer(path);
        }
        if (answer == null) {
            System.out.println("[stand-in] no data for " + path + ", nothing answered");
            return;
        }
        send(out, answer);
    }

    private String tcpAnswer(String path) {
        String override = answers.get(path.toLowerCase(Locale.ROOT));
        return override != null ? override : readData(path);
    }

    /** One answer: the JSON on one line, then a newline. */
    private static void send(OutputStream out, String json) throws IOException {
        String line;
        try {
            line = JsonParser.parseString(json).toString();
        } catch (RuntimeException e) {
            line = json.trim();
        }
        synchronized (out) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    // ---------------------------------------------------------------- data files

    /** Path without leading slash and with "//" as "/". */
    private static String normalize(String path) {
        String p = path == null ? "" : path.trim().replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    /** The text of {@code <data>/<path>.json}, each part of the path matched case-insensitively; or null. */
    private String readData(String path) {
        File file = dataDir;
        String[] parts = (path + ".json").split("/");
        for (String part : parts) {
            if (part.isEmpty() || part.equals(".") || part.equals("..")) {
                return null;
            }
            File exact = new File(file, part);
            if (exact.exists()) {
                file = exact;
                continue;
            }
            File found = null;
            String[] names = file.list();
            if (names != null) {
                for (String name : names) {
                    if (name.equalsIgnoreCase(part)) {
                        found = new File(file, name);
                        break;
                    }
                }
            }
            if (found == null) {
                return null;
            }
            file = found;
        }
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
