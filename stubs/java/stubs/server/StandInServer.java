/*
 * Stand-in for the app's servers: the OSS config host, platform-ns, browse-ns, live-ns and the
 * APK download. Run on this machine only (binds 127.0.0.1); all state lives in memory.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Cipher;

import static fi.iki.elonen.NanoHTTPD.newFixedLengthResponse;

public class StandInServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String CUSTOMER_PAGE =
            "<html><head><meta charset=\"utf-8\"><title>客服</title></head><body>客服</body></html>";
    private static final List<String> OSS_NAMES = List.of("one", "two", "three", "git", "haiwai");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int port;
    private final KeyPair keyPair;
    private final SecureRandom random = new SecureRandom();
    private final String captchaId = UUID.randomUUID().toString().replace("-", "");
    private final String productId;
    /**
     * The download is 64 KiB of random bytes filled in by the constructor, not an installable
     * package such as a real APK download serves.
     */
    private final byte[] apk = new byte[64 * 1024];
    private final Http http;

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final AtomicInteger idleReports = new AtomicInteger();
    private final AtomicInteger deviceRegistrations = new AtomicInteger();
    private int nextAccountId = 10001;

    private volatile boolean hasNew = false;
    private volatile String fore = "0";
    private volatile String downUrl;
    private volatile String yuming;
    private volatile String actionSwitch = "0";
    private volatile boolean actionSmsSwitch = false;
    private volatile boolean updateWithoutData = false;
    private volatile String lastInviterCode = "";

    private record Account(int id, String phone) {
    }

    public StandInServer(int port) {
        this.port = port != 0 ? port : freePort();
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048, random);
            keyPair = gen.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        productId = randomHex(8);
        random.nextBytes(apk);
        downUrl = baseUrl() + "/download/app.apk";
        yuming = baseUrl();
        http = new Http(this.port);
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void start() {
        try {
            http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stand-in server on port " + port, e);
        }
    }

    public void stop() {
        http.stop();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public Properties settings() {
        Properties p = new Properties();
        p.setProperty("app.oss", ossList());
        p.setProperty("app.defaultUrl", baseUrl());
        p.setProperty("app.rsaPrivateKey",
                Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()));
        p.setProperty("app.agent", "77cp");
        p.setProperty("app.dnsId", "");
        p.setProperty("app.dnsKey", "");
        return p;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void setUpdate(boolean hasNew, String fore, String downUrl) {
        this.hasNew = hasNew;
        this.fore = fore;
        this.downUrl = downUrl;
    }

    /** The version check then answers success with no data object. */
    public void setUpdateWithoutData(boolean withoutData) {
        this.updateWithoutData = withoutData;
    }

    /** The inviter code that the last login request named. */
    public String lastInviterCode() {
        return lastInviterCode;
    }

    public void setYuming(String domains) {
        this.yuming = domains;
    }

    public void setActionSwitch(String s) {
        this.actionSwitch = s;
    }

    public void setActionSmsSwitch(boolean b) {
        this.actionSmsSwitch = b;
    }

    public int idleReports() {
        return idleReports.get();
    }

    public int deviceRegistrations() {
        return deviceRegistrations.get();
    }

    private String ossList() {
        StringJoiner list = new StringJoiner(",");
        OSS_NAMES.forEach(name -> list.add(baseUrl() + "/oss/" + name + ".txt"));
        return list.toString();
    }

    private final class Http extends NanoHTTPD {
        Http(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                return route(session);
            } catch (Exception e) {
                e.printStackTrace();
                return json(Status.INTERNAL_ERROR, 500, "server error: " + e, null);
            }
        }
    }

    private Response route(IHTTPSession session) throws Exception {
        String path = session.getUri();
        boolean get = session.getMethod() == Method.GET;
        if (get && path.startsWith("/oss/") && path.endsWith(".txt")
                && OSS_NAMES.contains(path.substring(5, path.length() - 4))) {
            return newFixedLengthResponse(Status.OK, "text/plain; charset=utf-8", ossFile());
        }
        if (get && path.equals("/download/app.apk")) {
            return newFixedLengthResponse(Status.OK, "application/vnd.android.package-archive",
                    new ByteArrayInputStream(apk), apk.length);
        }
        if (get && path.equals("/customer")) {
            return newFixedLengthResponse(Status.OK, "text/html; charset=utf-8", CUSTOMER_PAGE);
        }
        if (session.getMethod() != Method.POST) {
            return notFound();
        }
        JsonObject body = readBody(session);
        switch (path) {
            case "/platform-ns/v1.0/init":
                return ok(0, "初始化成功", init());
            case "/platform-ns/v1.0/check-update":
                return ok(0, "ok", updateWithoutData ? null : checkUpdate());
            case "/live-ns/phone/plat-verify":
                return platVerify(str(body, "phone"));
            case "/platform-ns/v1.0/login-phone":
                lastInviterCode = str(body, "inviter_code");
                return loginPhone(str(body, "mobile"), str(body, "code"));
            case "/platform-ns/v1.0/login-device":
                lastInviterCode = str(body, "inviter_code");
                return loginDevice(str(body, "deviceId"));
            case "/platform-ns/v1.0/idle":
                return idle(session.getHeaders().get("token"));
            case "/browse-ns/app/init":
                if (str(body, "device").isEmpty()) {
                    return ok(1, "设备不能为空", null);
                }
                return ok(0, "ok", Map.of("invitation_code",
                        invitationCode(str(body, "device"), str(body, "ip"))));
            case "/browse-ns/app/device":
                deviceRegistrations.incrementAndGet();
                if (str(body, "invitationCode").isEmpty()) {
                    return ok(1, "邀请码为空", Map.of());
                }
                return ok(0, "ok", Map.of());
            default:
                return notFound();
        }
    }

    private String ossFile() throws GeneralSecurityException {
        byte[] plain = GSON.toJson(fields("yuming", yuming, "defaulturl", baseUrl(), "defaultoss", ossList()))
                .getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += 245) {
            out.writeBytes(cipher.doFinal(plain, i, Math.min(245, plain.length - i)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private Map<String, Object> init() {
        return fields("captchaId", captchaId, "action_switch", actionSwitch,
                "action_sms_switch", actionSmsSwitch, "product_id", productId,
                "defaultUrl", baseUrl(), "defaultOss", ossList(), "defaultCustUrl", baseUrl() + "/customer",
                "dnsId", "", "dnsKey", "");
    }

    private Map<String, Object> checkUpdate() {
        boolean fresh = hasNew;
        return fields("captchaId", captchaId, "action_switch", actionSwitch, "product_id", productId,
                "idle", 10, "has_new", fresh, "latest_version", fresh ? "5.10.32.0" : "5.10.31.1",
                "update_text", "修复已知问题", "latest_fore", fore, "down_url", downUrl);
    }

    private synchronized Response platVerify(String phone) {
        if (phone.isEmpty()) {
            return ok(1, "手机号不能为空", Map.of());
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // The code is printed to standard output instead of being sent to the phone as a text
        // message.
        System.out.println("SMS to " + phone + ": " + code);
        return ok(0, "发送成功", Map.of());
    }

    private synchronized Response loginPhone(String mobile, String code) {
        String issued = smsCodes.get(mobile);
        if (mobile.isEmpty() || issued == null || !issued.equals(code)) {
            return ok(1, "验证码错误", null);
        }
        smsCodes.remove(mobile);
        return ok(0, "登录成功", login(mobile, mobile));
    }

    private synchronized Response loginDevice(String deviceId) {
        if (deviceId.isEmpty()) {
            return ok(1, "设备号不能为空", null);
        }
        return ok(0, "登录成功", login("device:" + deviceId, ""));
    }

    /** Finds or creates the account under key and hands out a fresh token for it. */
    private Map<String, Object> login(String key, String phone) {
        Account account = accounts.get(key);
        boolean created = account == null;
        if (created) {
            account = new Account(nextAccountId++, phone);
            accounts.put(key, account);
        }
        String token = randomHex(16);
        tokens.put(token, account.id());
        return fields("id", account.id(), "phone", account.phone(), "total_account", "0.00",
                "nick_name", "用户" + account.id(), "vip", 0, "head_img", "", "token", token,
                "newAccount", created);
    }

    private synchronized Response idle(String token) {
        idleReports.incrementAndGet();
        return ok(0, token != null && tokens.containsKey(token) ? "ok" : "guest", Map.of());
    }

    private String randomHex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        return HexFormat.of().formatHex(raw);
    }

    private static String invitationCode(String device, String ip) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest((device + "|" + ip).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().withUpperCase().formatHex(hash, 0, 4);
    }

    private static JsonObject readBody(IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        int n = length == null ? 0 : Integer.parseInt(length.trim());
        if (n <= 0) {
            return new JsonObject();
        }
        byte[] buf = new byte[n];
        new DataInputStream(session.getInputStream()).readFully(buf);
        try {
            JsonElement e = JsonParser.parseString(new String(buf, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An ordered JSON object from alternating keys and values. */
    private static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Response ok(int code, String msg, Object data) {
        return json(Status.OK, code, msg, data);
    }

    private static Response notFound() {
        return json(Status.NOT_FOUND, 404, "not found", null);
    }

    private static Response json(Status status, int code, String msg, Object data) {
        byte[] bytes = GSON.toJson(fields("code", code, "msg", msg, "data", data))
                .getBytes(StandardCharsets.UTF_8);
        return newFixedLengthResponse(status, JSON, new ByteArrayInputStream(bytes), bytes.length);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        if (args.length > 1) {
            try (OutputStream out = new FileOutputStream(args[1])) {
                server.settings().store(out, "stand-in server settings");
            }
        }
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }
}
