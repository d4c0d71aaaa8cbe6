// Stand-in for the app's backend server, which can't be had: a plain HTTP server on loopback that serves
// Backend's state. POST /v3/<path> are the protobuf calls (signed query checked with the key setting
// ezon.sign.key, token, body or multipart "data" part, reply in Base.BaseResponse); GET /v3/... the JSON
// REST calls of net/APIService and the media downloads of utils/DownloadUtil; /views/ the H5 pages;
// PUT /<bucket>/<key> the object-storage uploads, served back at /<key> (other names: the seed data's media, else 404);
// /apps/ the fir.im-shaped version check and the APK download.
// Start: Server <port (0 = any free port)> [seed file, default stubs/backend/seed.txt]; prints its URL.
package coachview.ezon.com.ezoncoach.backend;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class Server {
    public static final Path SEED = Paths.get("stubs", "backend", "seed.txt");
    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    public final Backend backend;
    private final HttpServer http;
    private final String key = System.getProperty("ezon.sign.key", "");
    private final Set<String> downloadTokens = new HashSet<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Paths.get(args[1]) : SEED);
        System.out.println(s.url());
    }

    public static Server start(int port) throws Exception {
        return start(port, SEED);
    }

    public static Server start(int port, Path seed) throws Exception {
        return new Server(new Backend(seed), port);
    }

    private Server(Backend backend, int port) throws IOException {
        this.backend = backend;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", x -> {
            try {
                handle(x);
            } catch (Exception e) {
                e.printStackTrace();
                send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                x.close();
            }
        });
        http.start();
    }

    /** The base the app's server setting points at, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange x) throws Exception {
        String path = x.getRequestURI().getRawPath(), method = x.getRequestMethod();
        Map<String, String> raw = query(x.getRequestURI().getRawQuery(), s -> s), q = query(x.getRequestURI().getRawQuery(), Server::decode);
        byte[] body = x.getRequestBody().readAllBytes();
        String p = path.startsWith("/v3/") ? path.substring(4) : null;
        if (p != null && backend.routes.containsKey(p)) {
            proto(x, p, path, raw, body);
        } else if (p != null && (p.equals("user/downloadIcon") || p.startsWith("race/runnerMienPic"))) {
            file(x, q.getOrDefault("path", ""));
        } else if (p != null) {
            Object reply;
            synchronized (backend) {
                reply = json(p, method, q);
            }
            if (reply == null) send(x, 404, "text/plain", new byte[0]);
            else send(x, 200, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/views/")) {
            page(x, path.substring(7), q);
        } else if (path.startsWith("/apps/")) {
            update(x, path, q);
        } else if (method.equals("PUT") && path.indexOf('/', 1) > 0) {
            String bucket = path.substring(1, path.indexOf('/', 1)), name = decode(path.substring(bucket.length() + 2));
            synchronized (backend) {
                backend.files.put(bucket + "/" + name, body);
                backend.files.putIfAbsent(name, body);
            }
            x.getResponseHeaders().set("ETag", "\"" + Backend.md5(body).toUpperCase(Locale.ROOT) + "\"");
            send(x, 200, "text/plain", new byte[0]);
        } else {
            file(x, decode(path.substring(1)));
        }
    }

    /** A protobuf call: checks the signature, then hands the request message (and any uploaded files) to Backend. */
    private void proto(HttpExchange x, String p, String path, Map<String, String> raw, byte[] body) throws Exception {
        String sig = raw.remove("sig"), host = x.getRequestHeaders().getFirst("Host");
        String expected = Backend.md5(("http://" + host + path + String.join("", raw.values()) + key).getBytes(StandardCharsets.UTF_8));
        Base.BaseResponse reply;
        if (!expected.equals(sig)) {
            reply = Base.BaseResponse.newBuilder().setErrCode(Base.ErrorCode.err_sig_invalid).setErrInfo("签名无效").build();
        } else {
            String type = x.getRequestHeaders().getFirst("Content-Type");
            List<Object[]> files = new ArrayList<>();
            if (type != null && type.startsWith("multipart/")) body = multipart(body, type, files);
            reply = backend.call(p, raw.get("token"), body, files);
        }
        send(x, 200, "application/x-protobuf", reply.toByteArray());
    }

    /** Splits a multipart/form-data body: returns the "data" part, adds each file part as {filename, bytes}. */
    static byte[] multipart(byte[] body, String type, List<Object[]> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] data = new byte[0];
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.endsWith("\r\n")) continue;
            String head = part.substring(0, h);
            byte[] content = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            if (file.find()) files.add(new Object[]{new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), content});
            else if (name.find() && name.group(1).equals("data")) data = content;
        }
        return data;
    }

    /** The JSON REST calls of net/APIService; null when the path is none of them. */
    private Object json(String p, String method, Map<String, String> q) {
        Backend b = backend;
        switch (p) {
            case "memberCart/getMemberCatCity":
                return ok(b.cards.values().stream().map(c -> c.args[1]).distinct().map(c -> Collections.singletonMap("city", c)));
            case "course/getAllCourseCity":
                return ok(b.courses.values().stream().map(c -> c.args[1]).distinct().map(c -> Collections.singletonMap("city", c)));
            case "memberCart/getAllCatType":
                return ok(b.cards.values().stream().map(this::cardSport).distinct().map(this::sport));
            case "course/getAllCourseType":
                return ok(b.courses.values().stream().map(c -> Integer.parseInt(c.args[2])).distinct().map(this::sport));
            case "memberCart/fetchMemberCatByPage":
                return pageOf(b.cards.values().stream().filter(c -> filter(q, c.args[1], cardSport(c))).map(c -> {
                    Map<String, Object> m = map(b.card(c, 0));
                    m.put("city", c.args[1]);
                    return m;
                }), q);
            case "course/fetchCourseByPage":
                return pageOf(b.courses.values().stream().filter(c -> filter(q, c.args[1], Integer.parseInt(c.args[2]))).map(c -> {
                    Map<String, Object> m = map(b.course(c, 0));
                    m.put("city", c.args[1]);
                    m.put("good_at_sport", Integer.parseInt(c.args[2]));
                    return m;
                }), q);
            case "course/fetchCoursePackageCover":
                return ok(Stream.concat(b.courses.values().stream().map(c -> cover(c.b.getCover(), c.b.getName(), 1, c.b.getId())),
                        b.cards.values().stream().map(c -> cover(c.b.getGiftIntroducePic(), c.b.getName(), 2, c.b.getId()))));
            case "main/getNavigantionBar":
                return ok(b.nav.stream().map(n -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("type", n[0]);
                    m.put("race_runner_thought", n[1]);
                    return m;
                }));
            case "course/getCourseClassThumbUpNumber":
            case "course/thumbClass": {
                String code = b.tokens.get(q.get("token"));
                long user = code == null ? 0 : b.devices.get(code).user;
                if (user == 0 || !b.users.containsKey(user)) return result(401, "token无效");
                long id = Long.parseLong(q.getOrDefault("course_class_id", "0"));
                Set<Long> thumbs = b.classThumbs.computeIfAbsent(id, k -> new HashSet<>());
                if (p.equals("course/thumbClass") && method.equals("PUT") && !thumbs.remove(user)) thumbs.add(user);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("thumb_up_number", thumbs.size());
                m.put("is_thumb", thumbs.contains(user));
                return result(0, m);
            }
            default:
                return null;
        }
    }

    private int cardSport(Backend.Seed<CoursePackage.member_cart.Builder> c) {
        Backend.U coach = backend.who(c.b.getCoachId());
        return coach.expert == null ? 0 : coach.expert.getGoodAtSportValue();
    }

    private Map<String, Object> sport(int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("good_at_sport", id);
        m.put("good_at_sport_str", backend.sports.getOrDefault(id, ""));
        return m;
    }

    private static boolean filter(Map<String, String> q, String city, int sport) {
        return (!q.containsKey("city") || q.get("city").equals(city))
                && (!q.containsKey("good_at_sport") || Integer.parseInt(q.get("good_at_sport")) == sport);
    }

    private static Map<String, Object> cover(String cover, String name, int type, long id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cover", cover);
        m.put("name", name);
        m.put("type", type);
        m.put("id", id);
        return m;
    }

    /** A protobuf message as JSON fields named as in the .proto, for the list items of the REST calls. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> map(com.google.protobuf.Message m) {
        Map<String, Object> out = new LinkedHashMap<>();
        m.getAllFields().forEach((f, v) -> out.put(f.getName(), v instanceof com.google.protobuf.Message ? map((com.google.protobuf.Message) v)
                : v instanceof List && !((List<?>) v).isEmpty() && ((List<?>) v).get(0) instanceof com.google.protobuf.Message
                ? ((List<com.google.protobuf.Message>) v).stream().map(this::map).collect(Collectors.toList()) : v));
        return out;
    }

    private static Object pageOf(Stream<Map<String, Object>> items, Map<String, String> q) {
        int page = Integer.parseInt(q.getOrDefault("page", "1")), size = Integer.parseInt(q.getOrDefault("page_size", "10"));
        List<Map<String, Object>> all = items.collect(Collectors.toList());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        m.put("total", all.size());
        return result(0, m);
    }

    private static Object ok(Stream<?> items) {
        return result(0, items.collect(Collectors.toList()));
    }

    private static Map<String, Object> result(int code, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put(code == 0 ? "result" : "msg", result);
        return m;
    }

    /** A stored file, or a placeholder picture (or one-page PDF) for a seeded image (or .pdf) name that nothing was uploaded under. */
    private void file(HttpExchange x, String name) throws IOException {
        byte[] data;
        boolean seeded;
        synchronized (backend) {
            data = backend.files.get(name);
            seeded = backend.media.contains(name);
        }
        if (data == null && seeded && name.matches("(?i).+\\.(jpe?g|png|gif)")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            data = out.toByteArray();
        }
        if (data == null && seeded && name.endsWith(".pdf")) data = pdf(name);
        if (data == null) send(x, 404, "text/plain", new byte[0]);
        else send(x, 200, name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", data);
    }

    /** A one-page PDF that shows the name. */
    static byte[] pdf(String name) {
        String text = "BT /F1 24 Tf 72 760 Td (" + name.replaceAll("[^A-Za-z0-9._-]", "_") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        return out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n")
                .toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The H5 pages: the agreements of the seed data, and each activity's page. */
    private void page(HttpExchange x, String name, Map<String, String> q) throws IOException {
        String[] page;
        synchronized (backend) {
            page = backend.pages.get(name);
            if (page == null) page = backend.activities.stream().filter(a -> a.b.getActivityPageName().equals(name)
                            && (!q.containsKey("activityId") || q.get("activityId").equals(String.valueOf(a.b.getActivityId()))))
                    .findFirst().map(a -> new String[]{a.b.getActivityName(), a.b.getActivityDesc()}).orElse(null);
        }
        if (page == null) {
            send(x, 404, "text/plain", new byte[0]);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h1>" + page[0]
                + "</h1><p>" + page[1] + "</p></body></html>";
        send(x, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** fir.im-shaped update calls: latest version, download token, install. */
    private void update(HttpExchange x, String path, Map<String, String> q) throws IOException {
        String[] v;
        byte[] apk;
        synchronized (backend) {
            v = backend.version;
            apk = backend.apk;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (path.endsWith("/install")) {
            if (apk == null || !downloadTokens.contains(q.get("download_token"))) send(x, 404, "text/plain", new byte[0]);
            else send(x, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        downloadTokens.add(token);
        if (path.startsWith("/apps/latest/")) {
            String id = path.substring(13);
            // The app name is the fixed string "coach" and the id from the path is only echoed
            // into install_url, so any app id gets the same seeded version data; the real fir.im
            // latest-version call answers per app and reports that app's own name.
            m.put("name", "coach");
            m.put("version", v[0]);
            m.put("versionShort", v[1]);
            m.put("build", v[0]);
            m.put("changelog", v[2]);
            m.put("install_url", url() + "apps/" + id + "/install?download_token=" + token);
        } else if (path.endsWith("/download_token")) {
            m.put("download_token", token);
        }
        send(x, 200, "application/json", gson.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String query, Function<String, String> value) {
        Map<String, String> m = new TreeMap<>();
        if (query == null || query.isEmpty()) return m;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(decode(pair.substring(0, eq)), value.apply(pair.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] data) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream out = x.getResponseBody()) {
            out.write(data);
        }
    }
}
