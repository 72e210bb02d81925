// Stand-in for the app's cloud backup server (the service behind api.ApiService): a small local
// HTTP server on 127.0.0.1 that serves exactly the three calls the app makes. POST /upload stores a
// multipart file under storageDir/<email>/<file name>, POST /list gives that email's files, and
// GET /files/<email>/<file name> sends one back. Uploads and lists need the secret key.
package backupserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackupServer {

    private static final Pattern PART_NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern PART_FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final String secretKey;
    private final File storageDir;
    private final Gson gson = new Gson();

    private BackupServer(HttpServer server, String secretKey, File storageDir) {
        this.server = server;
        this.secretKey = secretKey;
        this.storageDir = storageDir;
    }

    /**
     * Starts serving on 127.0.0.1:port. Files are kept in storageDir, which is created when
     * missing.
     */
    public static BackupServer start(int port, String secretKey, File storageDir) throws IOException {
        storageDir.mkdirs();
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackupServer backupServer = new BackupServer(httpServer, secretKey, storageDir);
        httpServer.createContext("/", exchange -> {
            try {
                backupServer.handle(exchange);
            } catch (Exception e) {
                if (exchange.getResponseCode() == -1) {
                    backupServer.sendJson(exchange, 500, failure("Server error: " + e.getMessage()));
                }
            } finally {
                exchange.close();
            }
        });
        httpServer.start();
        return backupServer;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: [port] [secret key] [storage folder]; the defaults are 8765, the app's
     * secret_key string and ./backups.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String key = args.length > 1 ? args[1] : "REPLACE_WITH_BACKUP_API_KEY";
        File dir = new File(args.length > 2 ? args[2] : "backups");
        start(port, key, dir);
        System.out.println("Backup server on http://127.0.0.1:" + port + "/, files in " + dir.getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        if (path.equals("/upload") && method.equals("POST")) {
            upload(exchange);
        } else if (path.equals("/list") && method.equals("POST")) {
            list(exchange);
        } else if (path.startsWith("/files/") && method.equals("GET")) {
            download(exchange, path.substring("/files/".length()));
        } else {
            sendJson(exchange, 404, failure("Not found"));
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            sendJson(exchange, 400, failure("Expected a multipart upload"));
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] fileBytes = null;
        for (Part part : parseMultipart(body, boundary.group(1))) {
            // The app sends the backup as the part "fileName", with the file's own name.
            if ("fileName".equals(part.name) && part.fileName != null) {
                fileName = part.fileName;
                fileBytes = part.content;
            } else {
                fields.put(part.name, partText(part));
            }
        }
        if (!secretKey.equals(fields.get("secret_key"))) {
            sendJson(exchange, 403, failure("Wrong secret key"));
            return;
        }
        String email = fields.get("email");
        if (!isSafeName(email) || !isSafeName(fileName)) {
            sendJson(exchange, 400, failure("Missing or invalid email or file"));
            return;
        }
        File folder = new File(storageDir, email);
        folder.mkdirs();
        Files.write(new File(folder, fileName).toPath(), fileBytes);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("message", fileName + " uploaded");
        sendJson(exchange, 200, answer);
    }

    /**
     * Lists newest first. name is the upload time, which sorts the same way as the app's
     * SortHelper orders names.
     */
    private void list(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!secretKey.equals(form.get("secret_key"))) {
            sendJson(exchange, 403, failure("Wrong secret key"));
            return;
        }
        String email = form.get("email");
        if (!isSafeName(email)) {
            sendJson(exchange, 400, failure("Missing or invalid email"));
            return;
        }
        File[] stored = new File(storageDir, email).listFiles(File::isFile);
        if (stored == null) {
            stored = new File[0];
        }
        Arrays.sort(stored, Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        List<Map<String, String>> files = new ArrayList<>();
        for (File file : stored) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("name", timeFormat.format(new Date(file.lastModified())));
            item.put("path", file.getName());
            item.put("file_url", "files/" + encode(email) + "/" + encode(file.getName()));
            item.put("file_name", file.getName());
            files.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("files", files);
        sendJson(exchange, 200, answer);
    }

    private void download(HttpExchange exchange, String rawPath) throws IOException {
        File file = storageDir;
        for (String segment : rawPath.split("/")) {
            file = new File(file, URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        if (!file.getCanonicalPath().startsWith(storageDir.getCanonicalPath() + File.separator)) {
            sendJson(exchange, 403, failure("Outside the backup folder"));
            return;
        }
        if (!file.isFile()) {
            sendJson(exchange, 404, failure("Not found"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            // "--" after a delimiter closes the body.
            if (pos + 2 > body.length || (body[pos] == '-' && body[pos + 1] == '-')) {
                break;
            }
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) {
                break;
            }
            int contentStart = headersEnd + headerEnd.length;
            int contentEnd = indexOf(body, nextDelimiter, contentStart);
            if (contentEnd < 0) {
                break;
            }
            Part part = new Part();
            for (String header : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = header.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher name = PART_NAME.matcher(header);
                    part.name = name.find() ? name.group(1) : null;
                    Matcher fileName = PART_FILE_NAME.matcher(header);
                    part.fileName = fileName.find() ? fileName.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = lower.substring("content-type:".length()).trim();
                }
            }
            part.content = Arrays.copyOfRange(body, contentStart, contentEnd);
            parts.add(part);
            pos = contentEnd + 2;
        }
        return parts;
    }

    /**
     * Retrofit's Gson converter sends String parts as JSON strings, so those are decoded; plain
     * text parts are taken as they are.
     */
    private String partText(Part part) {
        String text = new String(part.content, StandardCharsets.UTF_8);
        if (part.contentType != null && part.contentType.startsWith("application/json")) {
            return gson.fromJson(text, String.class);
        }
        return text;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static boolean isSafeName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    private static String encode(String segment) {
        return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static Map<String, Object> failure(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "0");
        answer.put("message", message);
        return answer;
    }

    private void sendJson(HttpExchange exchange, int code, Map<String, Object> answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Part {
        String name;
        String fileName;
        String contentType;
        byte[] content;
    }
}
