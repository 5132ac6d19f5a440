/*
 * Stands in for the app's backend, which cannot be had here: the API host (the base URL, e.g.
 * http://api.example/), the shop host http://mall.example/, the image host img.example and the
 * page hosts (docs.example, www.app.example, h5.example, shop.example). It also answers as an HTTP
 * proxy, so a JVM with http.proxyHost/http.proxyPort pointed at it reaches every .example host here.
 * API requests arrive as data/encrypt forms (AES key under RSA, see EncryptedResult) and are
 * answered with the same layout, encrypted with the private key of the pair whose public key the
 * app's RsaUtil holds. State is kept in memory; catalogue and operator data come from seed.json
 * (system property stub.seed, default stubs/server/seed.json). SMS codes are not sent: they are
 * logged and readable at GET /_dev/sms?phone=... (see dev() for the other hooks).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Every request is handled while holding one lock on the class. handle picks a branch by path
 * prefix or host. For the API branch, api reads the data field from a form or multipart body,
 * decrypts it into a P and binds the user its token names. It then runs tick so timed trade and
 * order states advance, dispatches by path in call, and wraps the result or a thrown Fail in a
 * code/msg/data envelope before encrypting it; any other exception becomes a plain 500 from
 * handle. Records are Row maps kept in per-table lists created on first use, and find compares
 * fields by their string form, so a seed id read as a long matches an int id made later. A
 * wallet's num changes only through move, which also appends a ledger row, while freeze, cancel
 * and the selled endpoint keep a buy order's held amount in the wallet's freeze field.
 */
public class StubServer {
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgUBQwQDVMd1WKhKSnw/4RalijqKXGmwDLMh8N11dXf4VE4LuDwLkbw+p1MRXaL6VFj524IMy0n3Rz0HYW7e4nUJdfxf57kcg53vX9FX1YwbITuhTQwJRW9o2iBFzpTMV2LkYx7Lic2DmTwTfpEf3voel8vU6YfQa2BmNFw/oNhmYLrLjOBYYhOJPNYCfSOoFoVQ81EAmx8kQph6cAmT9kbTFXAkK0Zt/XL4ndNKicUBiErncoEN75K0dW36YjrkrdtBOcSr+Sr4FJo1hLGXK4MigGPK51fKDwZ3tY/BCpyW33ZojrVQaLOJ9TbVjL0DGU217heBai5M4LVCplzP/gU3FhoJodb1Yj3hdYLKLUNFEVcO9QdGK9cKsq5N28tm7OyegekGIQDGXC0PrITHgw2RNBiLn8akI6xj/P2sKwGgh9EY66IiXW6ahk7bOIoVEThSGWOUXkDl2NHxnBSw/43gnKXvvbCH3AuHUKKOQ5Y4lCMH3IlRemlphzc5H54/RG6Ti0Cmf7r1PGFP8tdUaBOZ45UJHlR7co0p3KP1AjNRJAAwcsFOSgGNmC9ag3HDBJlXVRhUwJSRJJhVUHWLET6Zc2b6V7qJCH2T5FZ3dNJAtdOZz8hmDuZYiV450YrgBhygK9Bie62DdWBoRnZSckyGPvtR/ACs58SiZNe4WJ4t69/YOQhL/HrUiJjQRtQHH7/AX4U8kAiyVREXIOmUn2iMAzEidMJoPsgdZLDtHb7iBe85DpSH7LZposmSoQuAkXmmkbKCLIt9cc/q4g3Pxe3Egt5h9DGikMRlkTE=";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final SecureRandom RND = new SecureRandom();
    private static final int PASS = 2, REVIEWING = 1, REJECTED = 3; // user/company certification status

    private static HttpServer http;
    private static PrivateKey privateKey;
    private static JsonObject seed;
    private static final Map<String, List<Row>> db = new HashMap<>();
    private static final Map<String, Integer> tokens = new HashMap<>(), shopTokens = new HashMap<>(), seaTokens = new HashMap<>();
    private static final Map<String, String> captchas = new HashMap<>(), sms = new HashMap<>();
    private static final Set<String> likes = new HashSet<>();
    private static int seq, visits;

    /** Starts the server on the loopback port given (0 = a free one) and returns that port. */
    public static synchronized int start(int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            JsonObject o = g.getAsJsonObject();
            o.addProperty("delivery_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + o.get("delivery_days").getAsLong() * 86400000L)));
        }
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", StubServer::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + " (use it as http.proxyHost/http.proxyPort)");
    }

    /** Drops every user, session and record and reloads the seed catalogue. */
    public static synchronized void reset() {
        db.clear();
        tokens.clear();
        shopTokens.clear();
        seaTokens.clear();
        captchas.clear();
        sms.clear();
        likes.clear();
        seq = 1000;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement el : e.getValue().getAsJsonArray()) t(e.getKey()).add(GSON.fromJson(el, Row.class));
            }
        }
    }

    // ------------------------------------------------------------------ transport

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = uri.getPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            synchronized (StubServer.class) {
                if (path.startsWith("/_dev/")) {
                    send(ex, 200, "text/plain; charset=utf-8", dev(path.substring(6), form(uri.getRawQuery())).getBytes(StandardCharsets.UTF_8));
                } else if ("img.example".equals(host)) {
                    image(ex, path);
                } else if ("mall.example".equals(host)) {
                    String json = GSON.toJson(shop(path, ex.getRequestHeaders().getFirst("token"), form(new String(body, StandardCharsets.UTF_8))));
                    send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                } else if (page(host, path) != null) {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + page(host, path) + "</body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/plain; charset=utf-8", api(path.replaceFirst("^/", ""), type, body).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** Parts of a multipart/form-data body: name -> {bytes, file name, content type}. */
    private static Map<String, Object[]> multipart(byte[] body, String type) {
        Map<String, Object[]> m = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            Matcher ct = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(part.substring(0, h));
            byte[] content = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            m.put(name.group(1), new Object[]{content, file.find() ? file.group(1) : null, ct.find() ? ct.group(1) : "application/octet-stream"});
        }
        return m;
    }

    // ------------------------------------------------------------------ wire protocol

    private static String api(String path, String type, byte[] body) throws Exception {
        Row envelope;
        try {
            Map<String, Object[]> parts = type.startsWith("multipart/") ? multipart(body, type) : null;
            String data = parts != null ? (parts.containsKey("data") ? new String((byte[]) parts.get("data")[0], StandardCharsets.UTF_8) : "")
                    : form(new String(body, StandardCharsets.UTF_8)).getOrDefault("data", "");
            JsonObject params = data.isEmpty() ? new JsonObject() : JsonParser.parseString(decrypt(data)).getAsJsonObject();
            P p = new P(params, parts);
            Integer uid = tokens.get(p.s("token"));
            p.user = uid == null ? null : find("users", "id", uid);
            tick();
            Object result = call(path, p);
            envelope = new Row().with("code", 200, "msg", p.msg, "data", result == null ? new Row() : result);
        } catch (Fail f) {
            envelope = new Row().with("code", f.code, "msg", f.getMessage());
        }
        String json = GSON.toJson(envelope);
        System.out.println("[StubServer] " + path + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
        return encrypt(json);
    }

    private static String encrypt(String json) throws Exception {
        String k = randomString(16, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k.getBytes(StandardCharsets.UTF_8), "AES"));
        String value = Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, privateKey);
        String key = Base64.getEncoder().encodeToString(rsa.doFinal(k.getBytes(StandardCharsets.UTF_8)));
        return value + key + sign(value, key);
    }

    /** data = value + key (172) + sign (32); a client whose encryption failed sends the plain JSON. */
    private static String decrypt(String data) {
        if (data.startsWith("{")) return data;
        try {
            int n = data.length();
            String value = data.substring(0, n - 204), key = data.substring(n - 204, n - 32), sign = data.substring(n - 32);
            if (!sign.equalsIgnoreCase(sign(value, key))) throw new Fail(400, "签名校验失败");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] k = rsa.doFinal(Base64.getMimeDecoder().decode(key));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
            return new String(aes.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(400, "请求数据解密失败");
        }
    }

    private static String sign(String value, String key) throws Exception {
        return md5(md5(value + new StringBuilder(key).reverse()));
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ------------------------------------------------------------------ other hosts

    private static String page(String host, String path) {
        JsonObject pages = seed.getAsJsonObject("pages");
        JsonElement e = pages.has(host + path) ? pages.get(host + path) : pages.get(host);
        return e == null ? null : e.getAsString();
    }

    /** Uploaded files under /files/<id>; any other path is a placeholder picture named after it. */
    private static void image(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/")) {
            Row f = find("files", "id", path.substring(7));
            if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, f.s("mime"), (byte[]) f.get("bytes"));
        } else {
            String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.\\w+$", "");
            send(ex, 200, "image/png", png(name, 360, 280, false));
        }
    }

    private static byte[] png(String text, int w, int h, boolean noise) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(noise ? new Color(0xF2F2F2) : Color.getHSBColor((text.hashCode() & 0xFF) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, w, h);
        if (noise) {
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(RND.nextInt(0xFFFFFF)));
                g.setStroke(new BasicStroke(1.5f));
                g.drawLine(RND.nextInt(w), RND.nextInt(h), RND.nextInt(w), RND.nextInt(h));
            }
        }
        g.setColor(new Color(0x1A3A6B));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, noise ? h * 3 / 5 : 24));
        g.drawString(text, (w - g.getFontMetrics().stringWidth(text)) / 2, h / 2 + g.getFontMetrics().getAscent() / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The shop host: plaintext forms and answers; the user is known by the shop token header. */
    private static Row shop(String path, String token, Map<String, String> f) {
        if (token != null && !shopTokens.containsKey(token)) return new Row().with("code", 401, "msg", "登录已失效，请重新登录");
        JsonObject shop = seed.getAsJsonObject("shop");
        Object data;
        switch (path) {
            case "/api.php/index/banner": data = shop.get("banner"); break;
            case "/api.php/index/catList": data = new Row().with("list", shop.get("categories")); break;
            case "/api.php/Goods/goodsTypeList": {
                List<JsonElement> goods = new ArrayList<>();
                shop.getAsJsonArray("goods").forEach(goods::add);
                data = new Row().with("recommend", page(goods, toInt(f.get("page")), toInt(f.get("page_size"))));
                break;
            }
            default: return new Row().with("code", 404, "msg", "接口不存在");
        }
        return new Row().with("code", 200, "msg", "操作成功", "data", data);
    }

    /** Plain hooks for runs and tests: read codes, settle payments, review certifications. */
    private static String dev(String hook, Map<String, String> q) {
        switch (hook) {
            case "sms": return sms.getOrDefault(q.get("phone") + (q.containsKey("type") ? "|" + q.get("type") : ""), "");
            case "captcha": return captchas.getOrDefault(q.get("key"), "");
            case "seatoken": {
                Row u = find("users", "phone", q.get("phone"));
                if (u == null) return "no such user";
                String tok = UUID.randomUUID().toString();
                seaTokens.put(tok, u.i("id"));
                return tok;
            }
            case "pay": { // tests only (ServerRule.recharge): settles a recharge (credits it) or a withdrawal (marks it paid out)
                Row r = find("recharges", "id", q.get("id"));
                Row w = find("withdrawals", "id", q.get("id"));
                if (r != null && r.i("status") == 1) {
                    Row u = find("users", "id", r.s("member_id"));
                    int cur = r.i("currency_id");
                    move(u, cur, cur == 2 ? points(r.d("num")) : r.d("num"), "recharge", "充值");
                    r.with("status", 2, "handle_time", now());
                    return "paid";
                }
                if (w != null && w.i("status") == 1) {
                    w.with("status", 2, "handle_time", now());
                    return "paid out";
                }
                return "nothing to pay";
            }
            case "review": { // company certification of ?phone=, pass=1 approves, otherwise rejects with remark
                Row u = find("users", "phone", q.get("phone"));
                Row c = u == null ? null : find("companies", "member_id", u.s("id"));
                if (c == null) return "no company certification";
                boolean ok = "1".equals(q.get("pass"));
                c.with("check_status", ok ? PASS : REJECTED, "remark", ok ? "" : q.getOrDefault("remark", "资料不符"));
                message(u, 1, ok ? "1" : "2", c.s("business_name"), c.s("remark"), ok ? "企业认证已通过" : "企业认证未通过");
                return ok ? "approved" : "rejected";
            }
            default: return "unknown hook";
        }
    }

    // ------------------------------------------------------------------ endpoints

    private static Object call(String path, P p) throws Exception {
        switch (path) {
            // ---- account
            case "VerifyCode/generateVerificationCode": {
                String answer = randomString(4, "23456789abcdefghjkmnpqrstuvwxyz"), key = UUID.randomUUID().toString();
                captchas.put(key, answer);
                System.out.println("[StubServer] captcha " + key + " = " + answer);
                return new Row().with("url", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(answer, 120, 48, true)), "key", key);
            }
            case "user/sendCode": {
                String answer = captchas.remove(p.s("key")), phone = p.s("phone");
                if (answer == null || !answer.equalsIgnoreCase(p.s("validate"))) throw fail("图形验证码错误");
                if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
                int type = p.i("type");
                if (type == 1 && find("users", "phone", phone) != null) throw fail("该手机号已注册");
                if (type != 1 && find("users", "phone", phone) == null) throw fail("该手机号未注册");
                String code = randomString(6, "0123456789");
                sms.put(phone + "|" + type, code);
                sms.put(phone, code);
                System.out.println("[StubServer] SMS to " + phone + " (type " + type + "): " + code);
                p.msg = "验证码已发送";
                return null;
            }
            case "user/validData":
                checkSms(p.s("phone"), 1, p.s("code"), false);
                if (p.has("user_code") && find("users", "user_code", p.s("user_code")) == null) throw fail("邀请码不存在");
                return null;
            case "User/register": {
                String phone = p.s("phone");
                if (find("users", "phone", phone) != null) throw fail("该手机号已注册");
                Row inviter = p.has("user_code") ? find("users", "user_code", p.s("user_code")) : null;
                if (p.has("user_code") && inviter == null) throw fail("邀请码不存在");
                if (p.s("password").length() < 6) throw fail("登录密码至少6位");
                if (!p.s("pay_password").matches("\\d{6}")) throw fail("支付密码须为6位数字");
                checkSms(phone, 1, p.s("verifiable_code"), true);
                String code;
                do code = randomString(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); while (find("users", "user_code", code) != null);
                t("users").add(new Row().with("id", id(), "phone", phone, "nick", p.has("name") ? p.s("name") : "用户" + phone.substring(7),
                        "password", p.s("password"), "pay_password", p.s("pay_password"), "user_code", code,
                        "referrer", inviter == null ? 0 : inviter.i("id"), "avatar", "", "attempts", 0, "add_time", now()));
                p.msg = "注册成功";
                return null;
            }
            case "auth/login": {
                Row u = find("users", "phone", p.s("login"));
                if (u == null || !u.s("password").equals(p.s("password"))) throw fail("账号或密码错误");
                p.msg = "登录成功";
                return auth(u);
            }
            case "user/seaTokenChange": {
                Integer uid = seaTokens.remove(p.s("sea_token"));
                if (uid == null) throw fail("授权已失效，请重新授权");
                return auth(find("users", "id", uid));
            }
            case "UserPassMake/setPayPassword": {
                Row u = p.me();
                if (p.i("type") == 2 && !u.s("pay_password").equals(p.s("old_pay_password"))) throw fail("原支付密码错误");
                if (!p.s("password").matches("\\d{6}")) throw fail("支付密码须为6位数字");
                u.put("pay_password", p.s("password"));
                p.msg = "支付密码设置成功";
                return null;
            }
            case "UserPassMake/resetPayPassWord": {
                Row u = need("users", "phone", p.s("phone"), "该手机号未注册");
                if (!p.s("pay_password").matches("\\d{6}")) throw fail("支付密码须为6位数字");
                checkSms(p.s("phone"), 2, p.s("code"), true);
                u.put("pay_password", p.s("pay_password"));
                p.msg = "支付密码已重置";
                return null;
            }
            case "UserPassMake/retrieve": {
                Row u = need("users", "phone", p.s("phone"), "该手机号未注册");
                if (p.s("password").length() < 6) throw fail("登录密码至少6位");
                checkSms(p.s("phone"), 2, p.s("verifiable_code"), true);
                u.put("password", p.s("password"));
                tokens.values().removeIf(v -> v == u.i("id"));
                p.msg = "密码已重置，请重新登录";
                return null;
            }
            case "UserPassMake/resetPass": {
                Row u = p.me();
                if (!u.s("password").equals(p.s("old_password"))) throw fail("原密码错误");
                if (p.s("password").length() < 6) throw fail("登录密码至少6位");
                u.put("password", p.s("password"));
                tokens.values().removeIf(v -> v == u.i("id"));
                p.msg = "密码修改成功，请重新登录";
                return null;
            }
            case "user/userinfo": return userInfo(p.me());
            case "user/updateUserInfo": {
                Row u = p.me();
                if (p.has("avatar")) u.put("avatar", need("files", "id", p.s("avatar"), "图片不存在").s("id"));
                else if (p.has("nick")) u.put("nick", p.s("nick"));
                else throw fail("请填写要修改的内容");
                p.msg = "修改成功";
                return null;
            }
            case "Apk/h5DownloadLink": return new Row().with("sun_url", config("invite_url") + "?code=" + p.me().s("user_code"));
            case "mine/getMessage": {
                List<Row> list = mine("messages", "m_user_id", p.me());
                for (Row m : list) m.put("read", true);
                return list;
            }
            case "mine/newMessageNum": {
                int n = 0;
                for (Row m : mine("messages", "m_user_id", p.me())) if (!m.b("read")) n++;
                return n;
            }
            case "article/getArticleByMainKey": {
                Row a = need("articles", "main_key", p.s("mainKey"), "文章不存在");
                return new Row().with("title", a.s("title"), "content", a.s("content"));
            }
            // ---- common
            case "Files/upload": {
                Row u = p.me();
                Object[] f = p.parts == null ? null : p.parts.get("img");
                if (f == null) throw fail("请选择要上传的文件");
                byte[] bytes = (byte[]) f[0];
                BufferedImage img = null;
                try {
                    img = ImageIO.read(new ByteArrayInputStream(bytes));
                } catch (Exception ignored) {
                }
                Row file = new Row().with("id", id(), "member_id", u.i("id"), "bytes", bytes, "mime", f[2], "name", f[1],
                        "width", img == null ? 0 : img.getWidth(), "height", img == null ? 0 : img.getHeight());
                t("files").add(file);
                p.msg = "上传成功";
                return new Row().with("id", file.s("id"));
            }
            case "user/visitNum": visits++; return null;
            case "Apk/getNewVersions": {
                JsonElement v = seed.getAsJsonObject("version").get(p.s("type"));
                if (v == null) throw fail("暂无版本信息");
                return v;
            }
            // ---- articles
            case "article/getBanner": return t("banners");
            case "article/getHotCategory": return t("hot");
            case "article/getNotice": {
                List<Row> list = new ArrayList<>();
                for (Row a : newest("articles")) if (a.b("notice")) list.add(article(a, p.user));
                return new Row().with("list", page(list, p.i("currentPage"), p.i("pageSize")));
            }
            case "article/getInformation": {
                List<Row> list = new ArrayList<>();
                for (Row a : newest("articles")) {
                    if (a.b("notice") || a.has("main_key") || p.has("categoryId") && !p.s("categoryId").equals(a.s("category_id"))
                            || p.has("key") && !a.s("title").contains(p.s("key"))) continue;
                    list.add(article(a, p.user));
                }
                return new Row().with("article", page(list, p.i("currentPage"), p.i("pageSize")), "category", t("categories"));
            }
            case "article/getArticleContent": {
                Row a = need("articles", "id", p.s("id"), "文章不存在");
                a.put("browser_num", a.i("browser_num") + 1);
                return article(a, p.user);
            }
            case "article/getComment": {
                List<Row> list = new ArrayList<>();
                for (Row c : newest("comments")) {
                    if (!c.s("article_id").equals(p.s("article_id"))) continue;
                    Row u = find("users", "id", c.s("user_id"));
                    list.add(new Row().with("id", c.i("id"), "user_id", c.i("user_id"), "nick", u.s("nick"), "img", fileUrl(u.s("avatar")),
                            "add_time", c.s("add_time"), "content", c.s("content")));
                }
                return page(list, p.i("currentPage"), p.i("pageSize"));
            }
            case "article/addComment": {
                Row u = p.me();
                Row a = need("articles", "id", p.s("article_id"), "文章不存在");
                if (!p.has("content")) throw fail("请输入评论内容");
                t("comments").add(new Row().with("id", id(), "article_id", a.s("id"), "user_id", u.i("id"), "type", p.i("type"),
                        "content", p.s("content"), "add_time", now()));
                a.put("comment_count", a.i("comment_count") + 1);
                p.msg = "评论成功";
                return null;
            }
            case "article/userLike": {
                Row u = p.me();
                Row a = need("articles", "id", p.s("id"), "文章不存在");
                boolean liked = likes.add(u.s("id") + ":" + a.s("id"));
                if (!liked) likes.remove(u.s("id") + ":" + a.s("id"));
                a.put("like_count", a.i("like_count") + (liked ? 1 : -1));
                p.msg = liked ? "点赞成功" : "已取消点赞";
                return null;
            }
            // ---- dynamics
            case "mine/getUserPublishInfo":
            case "mine/getPublishInfo": {
                Row me = path.equals("mine/getPublishInfo") ? p.me() : null;
                List<Row> list = new ArrayList<>();
                for (Row d : newest("dynamics")) if (me == null || d.s("member_id").equals(me.s("id"))) list.add(dynamic(d));
                return page(list, p.i("currentPage"), p.i("pageSize"));
            }
            case "mine/publishInfo": {
                Row u = p.me();
                Row c = find("companies", "member_id", u.s("id"));
                if (c == null || c.i("check_status") == REJECTED) throw fail("请先完成企业认证");
                List<String> ids = p.list("fileId");
                if (!p.has("content") && ids.isEmpty()) throw fail("请输入动态内容");
                for (String fid : ids) need("files", "id", fid, "图片不存在");
                t("dynamics").add(new Row().with("id", id(), "member_id", u.i("id"), "content", p.s("content"),
                        "files", String.join(",", ids), "browse_num", 0, "add_time", now()));
                message(u, 2, "1", c.s("business_name"), "", "动态发布成功");
                p.msg = "发布成功";
                return null;
            }
            case "mine/delPublish": {
                Row u = p.me();
                Row d = find("dynamics", "id", p.s("id"));
                if (d == null || !d.s("member_id").equals(u.s("id"))) throw fail("动态不存在");
                t("dynamics").remove(d);
                p.msg = "删除成功";
                return null;
            }
            // ---- certification
            case "ThirdVerification/idnumber": {
                Row u = p.me();
                if (u.i("attempts") >= toInt(config("cert_max_attempts"))) return new Row().with("manual_audit", true);
                u.put("attempts", u.i("attempts") + 1);
                if (!p.has("name") || !idNumberValid(p.s("idnumber"))) throw fail("姓名或身份证号校验未通过");
                Row c = new Row().with("BizId", UUID.randomUUID().toString(), "VerifyToken", UUID.randomUUID().toString(),
                        "member_id", u.i("id"), "name", p.s("name"), "idnumber", p.s("idnumber"), "passed", false);
                t("idchecks").add(c);
                return new Row().with("BizId", c.s("BizId"), "VerifyToken", c.s("VerifyToken"), "manual_audit", false);
            }
            case "ThirdVerification/liveness": {
                Row u = p.me();
                Row c = find("idchecks", "BizId", p.s("BizId"));
                if (c == null || !c.s("member_id").equals(u.s("id"))) throw fail("认证会话不存在");
                c.put("passed", true);
                return new Row().with("Material", new Row().with("FaceImageUrl", "http://img.example/face/" + c.s("BizId") + ".png"));
            }
            case "UserCertification/store": {
                Row u = p.me();
                Row old = find("certs", "member_id", u.s("id"));
                if (old != null && old.i("status") != REJECTED) throw fail("实名认证已提交，请勿重复提交");
                Row check = null;
                for (Row c : t("idchecks")) {
                    if (c.s("member_id").equals(u.s("id")) && c.b("passed") && c.s("name").equals(p.s("name")) && c.s("idnumber").equals(p.s("number"))) check = c;
                }
                if (check == null && p.i("is_manual_audit") == 0) throw fail("请先完成人脸识别");
                List<String> files = p.list("files");
                for (String fid : files) need("files", "id", fid, "认证图片不存在");
                if (old != null) t("certs").remove(old);
                int status = p.i("is_manual_audit") == 0 ? PASS : REVIEWING;
                t("certs").add(new Row().with("id", id(), "member_id", u.i("id"), "certification_name", p.has("type") ? p.s("type") : "user",
                        "status", status, "name", p.s("name"), "number", p.s("number"), "files", files, "desc", p.s("desc"), "created_time", now()));
                u.put("attempts", 0);
                if (status == PASS) message(u, 1, "1", "", "", "实名认证已通过");
                p.msg = status == PASS ? "实名认证已通过" : "认证已提交，等待审核";
                return null;
            }
            case "UserCertification/show_list": {
                Row u = p.me(), c = find("certs", "member_id", u.s("id"));
                if (c == null) return new ArrayList<>();
                List<String> urls = new ArrayList<>();
                for (Object fid : (List<?>) c.get("files")) urls.add(fileUrl(String.valueOf(fid)));
                Row r = new Row();
                r.putAll(c);
                return Collections.singletonList(r.with("file", String.join(",", urls), "phone", u.s("phone")));
            }
            case "certification/getBusinessInfo": {
                Row c = find("companies", "member_id", p.me().s("id"));
                return c == null ? new Row() : c;
            }
            case "certification/businessCertification": {
                Row u = p.me();
                Row cert = find("certs", "member_id", u.s("id"));
                if (cert == null || cert.i("status") != PASS) throw fail("请先完成实名认证");
                Row old = find("companies", "member_id", u.s("id"));
                if (old != null && old.i("check_status") != REJECTED) throw fail("企业认证已提交，请勿重复提交");
                if (!p.has("name")) throw fail("请输入企业名称");
                Row file = need("files", "id", p.s("img"), "请上传营业执照");
                if (old != null) t("companies").remove(old);
                t("companies").add(new Row().with("member_id", u.i("id"), "business_name", p.s("name"), "img", fileUrl(file.s("id")),
                        "check_status", REVIEWING, "remark", "", "created_time", now()));
                p.msg = "提交成功，等待审核";
                return null;
            }
            // ---- wallet
            case "wallet/getCurrencyUser": {
                Row w = wallet(p.me(), p.i("currency_id"));
                return new Row().with("id", w.i("id"), "member_id", w.i("member_id"), "num", money(w.d("num")), "freeze_num", money(w.d("freeze")));
            }
            case "wallet/getAccountBookList": {
                Row u = p.me();
                List<Row> list = new ArrayList<>();
                for (Row r : mine("ledger", "member_id", u)) {
                    String day = r.s("add_time").substring(0, 10);
                    if (r.i("currency_id") != p.i("currency_id") || p.has("type") && !p.s("type").equals(r.s("content"))
                            || p.has("start_date") && day.compareTo(p.s("start_date").substring(0, 10)) < 0
                            || p.has("end_date") && day.compareTo(p.s("end_date").substring(0, 10)) > 0) continue;
                    list.add(r);
                }
                return page(list, p.i("page"), p.i("limit"));
            }
            case "recharge/selected_list": return t("recharge_items");
            case "recharge/apply": {
                Row u = p.me();
                int cur = p.i("currency_id");
                double num = p.d("num");
                if (cur != 1 && cur != 2) throw fail("充值币种不正确");
                if (num <= 0) throw fail("充值金额必须大于0");
                Row r = new Row().with("id", id(), "member_id", u.i("id"), "currency_id", cur, "currency_name", currencyName(cur),
                        "num", money(num), "pay_type", p.s("pay_type"), "status", 1, "add_time", now(), "handle_time", "");
                if ("balance".equals(p.s("pay_type"))) {
                    if (cur != 2) throw fail("余额只能兑换积分");
                    if (wallet(u, 1).d("num") < num) throw fail("余额不足");
                    move(u, 1, -num, "recharge", "余额兑换积分");
                    move(u, 2, points(num), "recharge", "余额兑换积分");
                    t("recharges").add(r.with("status", 2, "handle_time", now()));
                    p.msg = "兑换成功，获得" + money(points(num)) + "积分";
                    return null;
                }
                if (!"alipay".equals(p.s("pay_type")) && !"wechat".equals(p.s("pay_type"))) throw fail("支付方式不正确");
                t("recharges").add(r);
                String nonce = randomString(16, "abcdef0123456789");
                return new Row().with("client", new Row().with("key", "out_trade_no=" + r.s("id") + "&total_amount=" + money(num) + "&subject=recharge",
                        "partnerid", "stub", "prepayid", "wx" + r.s("id"), "package", "Sign=WXPay", "noncestr", nonce,
                        "timestamp", String.valueOf(secs()), "sign", md5(r.s("id") + nonce)));
            }
            case "withdrawal/apply": {
                Row u = p.me();
                double num = p.d("num");
                if (p.i("currency_id") != 1) throw fail("仅支持提现人民币余额");
                if (num <= 0) throw fail("提现金额必须大于0");
                if (!p.has("phone")) throw fail("请输入支付宝账号");
                if (wallet(u, 1).d("num") < num) throw fail("余额不足");
                move(u, 1, -num, p.has("pay_type") ? p.s("pay_type") + "_withdrawal" : "withdrawal", "提现到" + p.s("phone"));
                t("withdrawals").add(new Row().with("id", id(), "member_id", u.i("id"), "currency_id", 1, "currency_name", currencyName(1),
                        "num", money(num), "account", p.s("phone"), "status", 1, "add_time", now(), "handle_time", ""));
                p.msg = "提现申请已提交";
                return null;
            }
            case "recharge/index":
            case "withdrawal/index": {
                List<Row> list = mine(path.startsWith("recharge") ? "recharges" : "withdrawals", "member_id", p.me());
                return new Row().with("count", list.size(), "list", page(list, p.i("page"), p.i("limit")));
            }
            // ---- adoption
            case "delivery_trade/sea_cycle": {
                List<Row> seas = new ArrayList<>();
                for (Row sea : t("seas")) {
                    List<Row> kinds = new ArrayList<>();
                    for (Row kind : t("seafood")) {
                        List<Row> cycles = new ArrayList<>();
                        for (Row g : t("goods")) {
                            if (!g.s("sea_id").equals(sea.s("id")) || !g.s("seafood_id").equals(kind.s("id"))) continue;
                            Row c = find("cycles", "id", g.s("cycle_id"));
                            cycles.add(new Row().with("type", 3, "id", c.s("id"), "name", c.s("name"), "goods_id", g.i("goods_id")));
                        }
                        if (!cycles.isEmpty()) kinds.add(new Row().with("type", 2, "id", kind.s("id"), "name", kind.s("name"), "cycle", cycles));
                    }
                    if (!kinds.isEmpty()) seas.add(new Row().with("type", 1, "id", sea.s("id"), "name", sea.s("name"), "seafood", kinds));
                }
                return seas;
            }
            case "delivery_trade/today": {
                List<Row> list = new ArrayList<>();
                for (Row a : newest("adoptions")) if (a.s("add_time").startsWith(now().substring(0, 10))) list.add(a);
                return new Row().with("list", list);
            }
            case "delivery_trade/k_data": {
                Map<String, Double> days = new TreeMap<>();
                for (Row a : t("adoptions")) days.merge(a.s("add_time").substring(0, 10), a.d("num"), Double::sum);
                List<Row> list = new ArrayList<>();
                for (Map.Entry<String, Double> e : days.entrySet()) list.add(new Row().with("date", e.getKey(), "sum_num", e.getValue()));
                return new Row().with("list", list);
            }
            case "config/value": {
                JsonElement v = seed.getAsJsonObject("config").get(p.s("key"));
                if (v == null) throw fail("配置项不存在");
                return v.getAsString();
            }
            case "delivery_trade/adopt_total": {
                int total = 0;
                for (Row a : t("adoptions")) total += a.i("num");
                return new Row().with("total_num", String.valueOf(total));
            }
            case "delivery_trade/adopt_contract": {
                Row u = p.me();
                Row g = need("goods", "goods_id", p.s("goods_id"), "商品不存在");
                int num = Math.max(1, p.i("num"));
                Row cert = find("certs", "member_id", u.s("id"));
                return new Row().with("contract", contract("adopt_contract_text", g, "", g.d("price"), num, 2),
                        "b_idcard", cert == null ? "" : cert.s("number"), "b_phone", u.s("phone"));
            }
            case "delivery_order/transfer_contract": {
                Row u = p.me();
                int type = p.i("type");
                Row o = find("orders", "id", p.s("order_id"));
                Row tr = find("trades", "id", p.has("trade_id") ? p.s("trade_id") : o == null ? "" : o.s("trade_id"));
                Row r = new Row();
                if (o != null) {
                    Row ag = find("agreements", "order_id", o.s("id"));
                    for (String k : new String[]{"a_name", "a_idcard", "a_phone", "b_idcard", "b_phone"}) r.put(k, ag == null ? "" : ag.s(k));
                }
                Row cert = find("certs", "member_id", u.s("id"));
                String side = type == 1 || type == 4 ? "b_" : "a_";
                if (side.equals("a_")) r.put("a_name", cert == null ? "" : cert.s("name"));
                r.with(side + "idcard", cert == null ? "" : cert.s("number"), side + "phone", u.s("phone"));
                Row g = tr != null ? find("goods", "goods_id", tr.s("goods_id")) : null;
                int num = tr != null ? tr.i("num") : o != null ? o.i("num") : 0;
                double price = o != null ? o.d("price") : tr != null ? tr.d("price") : 0;
                int cur = o == null ? tr == null ? 2 : tr.i("pay_currency_id")
                        : "sell".equals(o.s("types")) ? o.s("currencys").contains(",") ? 2 : o.i("currencys") : o.i("pay_currency_id");
                return r.with("contract", contract(o == null && tr == null ? "buy_contract_text" : "transfer_contract_text", g != null ? g : new Row().with("seafood_id", o == null ? "" : o.s("seafood_id")),
                        tr == null ? "" : tr.s("order_no"), price, num, cur));
            }
            case "delivery_trade/adopt": {
                Row u = p.me();
                certified(u);
                payPassword(p, u);
                Row g = need("goods", "goods_id", p.s("goods_id"), "商品不存在");
                int num = p.i("num"), cur = p.i("currency_id");
                if (num < 1) throw fail("认养数量至少为1");
                if (g.i("num") < num) throw fail("库存不足");
                if (cur != 1 && cur != 2) throw fail("支付方式不正确");
                int vouchers = p.i("adoption_voucher") == 1 ? Math.min(p.i("adoption_voucher_num"), num) : 0;
                if (wallet(u, 3).d("num") < vouchers) throw fail("认养券不足");
                double amount = inCurrency(g.d("price") * (num - vouchers), cur);
                if (wallet(u, cur).d("num") < amount) throw fail("余额不足");
                Row sign = need("files", "id", p.s("party_b"), "请先签名");
                String name = find("seafood", "id", g.s("seafood_id")).s("name");
                move(u, cur, -amount, "adopt", "认养" + name + num + "笼");
                if (vouchers > 0) move(u, 3, -vouchers, "adopt", "认养券抵扣");
                g.put("num", g.i("num") - num);
                long start = secs();
                Row tr = new Row().with("id", id(), "member_id", u.i("id"), "from_member_id", "0", "goods_id", g.i("goods_id"),
                        "seafood_id", g.i("seafood_id"), "sea_id", g.i("sea_id"), "cycle_id", g.i("cycle_id"), "name", name, "num", num,
                        "price", inCurrency(g.d("price"), cur), "pay_currency_id", cur, "delivery_time", g.s("delivery_time"),
                        "put_time", start + g.i("put_days") * 86400L, "start_time", start, "now_status", g.i("put_days") > 0 ? 1 : 2,
                        "transfer_num", 0, "add_time", now());
                tr.put("order_no", "HY" + now().substring(0, 10).replace("-", "") + tr.s("id"));
                t("trades").add(tr);
                for (int i = 1; i <= num; i++) t("cages").add(new Row().with("id", id(), "trade_id", tr.i("id"), "cage_no", tr.s("order_no") + "-" + i));
                t("agreements").add(new Row().with("id", id(), "order_id", 0, "trade_id", tr.s("id"), "type", 0, "party_a", "", "a_name", "", "a_idcard", "", "a_phone", "",
                        "a_sign_time", "", "party_b", fileUrl(sign.s("id")), "b_idcard", p.s("b_idcard"), "b_phone", p.s("b_phone"),
                        "b_sign_time", p.s("b_sign_time"), "status", 1, "add_time", now(), "updated_time", now()));
                t("adoptions").add(new Row().with("id", id(), "member_id", u.i("id"), "seafood_id", g.i("seafood_id"), "goods_id", g.i("goods_id"),
                        "sea_id", g.i("sea_id"), "cycle_id", g.i("cycle_id"), "num", num, "add_time", now(), "img", fileUrl(u.s("avatar")),
                        "nick", u.s("nick"), "name", name));
                p.msg = "认养成功";
                return null;
            }
            // ---- market
            case "delivery_seafood/list": return t("seafood");
            case "delivery_stage/list": return t("stages");
            case "delivery_goods/detail": {
                Row g = need("goods", "goods_id", p.s("id"), "商品不存在");
                return new Row().with("goods_id", g.i("goods_id"), "seafood", find("seafood", "id", g.s("seafood_id")), "sea", find("seas", "id", g.s("sea_id")),
                        "cycle", find("cycles", "id", g.s("cycle_id")), "price", g.s("price"), "delivery_price", g.s("delivery_price"),
                        "delivery_time", g.s("delivery_time"), "num", g.i("num"), "thumb", g.s("thumb"));
            }
            case "delivery_order/index": {
                List<Row> list = new ArrayList<>();
                for (Row o : newest("orders")) {
                    int st = o.i("order_status");
                    if ((st == 2 || st == 3) && (!p.has("types") || p.s("types").equals(o.s("types")))) addFiltered(list, order(o), p);
                }
                return new Row().with("count", list.size(), "list", page(list, p.i("page"), p.i("limit")));
            }
            case "delivery_order/list": {
                List<Row> list = new ArrayList<>();
                for (Row o : mine("orders", "member_id", p.me())) if (!p.has("type") || p.s("type").equals(o.s("types"))) addFiltered(list, order(o), p);
                return new Row().with("count", list.size(), "list", page(list, p.i("page"), p.i("limit")));
            }
            case "delivery_trade/list":
            case "delivery_trade/search": {
                Row u = path.endsWith("list") ? p.me() : null;
                Row o = p.has("order_id") ? need("orders", "id", p.s("order_id"), "求购不存在") : null;
                List<Row> list = new ArrayList<>();
                for (Row tr : newest("trades")) {
                    if (u != null ? !tr.s("member_id").equals(u.s("id")) : tr.i("now_status") == 4) continue;
                    if (o != null && (tr.i("now_status") != 2 || !fits(o, tr))) continue;
                    if (p.has("keywords") && !tr.s("name").contains(p.s("keywords")) && !tr.s("order_no").contains(p.s("keywords"))) continue;
                    addFiltered(list, trade(tr), p);
                }
                return new Row().with("count", list.size(), "list", page(list, p.i("page"), p.i("limit")));
            }
            case "delivery_cage_number/search": {
                List<Row> list = new ArrayList<>();
                for (Row c : t("cages")) {
                    Row tr = find("trades", "id", c.s("trade_id"));
                    if (!c.s("cage_no").contains(p.s("keywords")) || tr.i("now_status") == 4) continue;
                    Row owner = find("users", "id", tr.s("member_id"));
                    list.add(new Row().with("id", c.i("id"), "trade_id", tr.i("id"), "cage_no", c.s("cage_no"), "order_no", tr.s("order_no"),
                            "trade", new Row().with("id", tr.i("id"), "member_id", tr.i("member_id"), "name", tr.s("name"), "nick", owner.s("nick"),
                                    "img", fileUrl(owner.s("avatar")), "seafood_id", tr.i("seafood_id"), "num", tr.i("num"), "now_status", tr.i("now_status"),
                                    "transfer_num", tr.i("transfer_num"), "order_no", tr.s("order_no"), "pay_currency_id", tr.i("pay_currency_id"),
                                    "currency_name", currencyName(tr.i("pay_currency_id")), "now_price", money(tr.d("price")),
                                    "total_price", money(tr.d("price") * tr.i("num")), "thumb", find("goods", "goods_id", tr.s("goods_id")).s("thumb"))));
                }
                return new Row().with("count", list.size(), "list", page(list, p.i("page"), p.i("limit")));
            }
            case "delivery_order/view_cage_number": {
                Row tr = need("trades", "id", p.s("trade_id"), "合约不存在");
                List<String> cages = new ArrayList<>();
                for (Row c : t("cages")) if (c.s("trade_id").equals(tr.s("id"))) cages.add(c.s("cage_no"));
                return new Row().with("id", tr.i("id"), "name", tr.s("name"), "seafood_id", tr.i("seafood_id"), "cage_no", cages);
            }
            case "delivery_order/detail": {
                Row o = need("orders", "id", p.s("id"), "订单不存在");
                Row r = order(o), tr = find("trades", "id", o.s("trade_id"));
                Row ag = find("agreements", "order_id", o.s("id"));
                List<String> cages = new ArrayList<>();
                for (Object c : (List<?>) r.get("cage")) cages.add(((Row) c).s("cage_no"));
                return r.with("trade_id", tr == null ? 0 : tr.i("id"), "transfer_num", tr == null ? 0 : tr.i("transfer_num"),
                        "cage_no", String.join(",", cages), "remaining_delivery_start", o.s("remaining_delivery_start"),
                        "remaining_delivery_end", o.s("remaining_delivery_end"), "buy_sign", ag == null ? "" : ag.s("party_b"), "sell_sign", ag == null ? "" : ag.s("party_a"),
                        "cycle", tr == null ? null : find("cycles", "id", tr.s("cycle_id")), "sea", tr == null ? null : find("seas", "id", tr.s("sea_id")),
                        "agreement", ag);
            }
            case "delivery_trade/detail": {
                Row tr = need("trades", "id", p.s("id"), "合约不存在");
                Row g = find("goods", "goods_id", tr.s("goods_id"));
                Row ag = find("agreements", "trade_id", tr.s("id"));
                int left = leftDays(tr);
                return new Row().with("id", tr.i("id"), "goods_id", tr.i("goods_id"), "seafood_id", tr.i("seafood_id"), "sea_id", tr.i("sea_id"),
                        "cycle_id", tr.i("cycle_id"), "num", tr.i("num"), "now_status", tr.i("now_status"), "pay_currency_id", tr.i("pay_currency_id"),
                        "transfer_num", tr.i("transfer_num"), "left_days", left, "put_time", tr.l("put_time"), "start_time", tr.l("start_time"),
                        "name", tr.s("name"), "order_no", tr.s("order_no"), "thumb", g.s("thumb"), "main_url", g.s("main_url"),
                        "stage_name", stageName(left), "currency_name", currencyName(tr.i("pay_currency_id")), "delivery_fee", g.s("delivery_fee"),
                        "delivery_price", g.s("delivery_price"), "delivery_time", tr.s("delivery_time"), "fee", money(g.d("delivery_fee") * tr.i("num")),
                        "buy_sign", ag == null ? "" : ag.s("party_b"), "sell_sign", ag == null ? "" : ag.s("party_a"), "cage", cages(tr));
            }
            case "delivery_order/mine_data": {
                Row u = p.me();
                int trades = 0, buy = 0, sell = 0;
                for (Row tr : mine("trades", "member_id", u)) if (tr.i("now_status") != 4) trades++;
                for (Row o : mine("orders", "member_id", u)) {
                    if (o.i("order_status") == 2) sell++;
                    if (o.i("order_status") == 3) buy++;
                }
                return new Row().with("trade", trades, "buy", buy, "sell", sell);
            }
            case "delivery_order/sell": {
                Row u = p.me();
                certified(u);
                payPassword(p, u);
                Row tr = find("trades", "id", p.s("trade_id"));
                if (tr == null || !tr.s("member_id").equals(u.s("id"))) throw fail("合约不存在");
                if (tr.i("now_status") != 2) throw fail(tr.i("now_status") == 1 ? "投放期之前不能转让" : "该合约当前不可转让");
                if (p.d("price") <= 0) throw fail("请输入单价");
                List<String> currencies = p.list("currencys");
                if (currencies.isEmpty() || !Arrays.asList("1", "2").containsAll(currencies)) throw fail("请至少选择一种支付方式");
                if (p.i("sell_day") < 1) throw fail("请选择挂单时长");
                Row sign = need("files", "id", p.s("party_a"), "请先签名");
                tr.put("now_status", 3);
                // the form's price is in points; an order that takes CNY only keeps it in yuan, as the screens read it
                double price = currencies.equals(Collections.singletonList("1")) ? inCurrency(p.d("price"), 1) : p.d("price");
                Row o = newOrder(u, "sell", price, tr.i("num"), 2).with("trade_id", tr.i("id"), "seafood_id", tr.i("seafood_id"),
                        "currencys", String.join(",", currencies), "expire", secs() + p.i("sell_day") * 86400L);
                agreement(o, tr.s("id"), 1).with("party_a", fileUrl(sign.s("id")), "a_name", p.s("a_name"), "a_idcard", p.s("a_idcard"),
                        "a_phone", p.s("a_phone"), "a_sign_time", p.s("a_sign_time"));
                message(u, 2, "1", "", "", "合约" + tr.s("order_no") + "已发布转让");
                p.msg = "发布成功";
                return null;
            }
            case "delivery_order/buy": {
                Row u = p.me();
                certified(u);
                payPassword(p, u);
                need("seafood", "id", p.s("seafood_id"), "请选择品种");
                need("stages", "id", p.s("stage_id"), "请选择阶段");
                int num = p.i("num"), cur = p.i("currency_id");
                if (p.d("price") <= 0) throw fail("请输入单价");
                if (num < 1) throw fail("请输入数量");
                if (cur != 1 && cur != 2) throw fail("支付方式不正确");
                if (p.i("remaining_delivery_end") - p.i("remaining_delivery_start") < 30) throw fail("剩余交割时长区间不能少于30天");
                double amount = p.d("price") * num;
                if (wallet(u, cur).d("num") < amount) throw fail("余额不足");
                Row sign = need("files", "id", p.s("party_b"), "请先签名");
                freeze(u, cur, amount, "求购冻结");
                Row o = newOrder(u, "buy", p.d("price"), num, 3).with("seafood_id", p.i("seafood_id"), "stage_id", p.i("stage_id"),
                        "currencys", String.valueOf(cur), "pay_currency_id", cur, "frozen", amount,
                        "remaining_delivery_start", p.s("remaining_delivery_start"), "remaining_delivery_end", p.s("remaining_delivery_end"));
                agreement(o, "", 2).with("party_b", fileUrl(sign.s("id")), "b_idcard", p.s("b_idcard"), "b_phone", p.s("b_phone"),
                        "b_sign_time", p.s("b_sign_time"));
                message(u, 2, "1", "", "", "求购已发布，冻结" + money(amount) + currencyName(cur));
                p.msg = "发布成功，已冻结" + money(amount) + currencyName(cur);
                return null;
            }
            case "delivery_order/buyed": {
                Row u = p.me();
                certified(u);
                payPassword(p, u);
                Row o = find("orders", "id", p.s("order_id"));
                if (o == null || !"sell".equals(o.s("types")) || o.i("order_status") != 2) throw fail("该转让已失效");
                if (o.s("member_id").equals(u.s("id"))) throw fail("不能购买自己的转让");
                int cur = p.i("currency_id");
                if (!Arrays.asList(o.s("currencys").split(",")).contains(String.valueOf(cur))) throw fail("卖方不接受该支付方式");
                Row tr = find("trades", "id", o.s("trade_id"));
                // as the app shows it: a price in points when the order takes two currencies, else in its one currency
                double total = o.s("currencys").contains(",") ? inCurrency(o.d("price") * tr.i("num"), cur) : o.d("price") * tr.i("num");
                if (wallet(u, cur).d("num") < total) throw fail("余额不足");
                Row sign = need("files", "id", p.s("party_b"), "请先签名");
                Row seller = find("users", "id", o.s("member_id"));
                double fee = inCurrency(find("goods", "goods_id", tr.s("goods_id")).d("delivery_fee") * tr.i("num"), cur);
                move(u, cur, -total, "buy", "购买合约" + tr.s("order_no"));
                move(seller, cur, total - fee, "sell", "转让合约" + tr.s("order_no"));
                transfer(tr, u, total / tr.i("num"), cur);
                o.with("order_status", 1, "buyer_id", u.i("id"));
                find("agreements", "order_id", o.s("id")).with("party_b", fileUrl(sign.s("id")), "b_idcard", p.s("b_idcard"), "b_phone", p.s("b_phone"),
                        "b_sign_time", p.s("b_sign_time"), "status", 1, "updated_time", now());
                message(seller, 2, "1", "", "", "合约" + tr.s("order_no") + "已转让成功");
                p.msg = "购买成功";
                return null;
            }
            case "delivery_order/selled": {
                Row u = p.me();
                certified(u);
                payPassword(p, u);
                Row o = find("orders", "id", p.s("order_id"));
                if (o == null || !"buy".equals(o.s("types")) || o.i("order_status") != 3) throw fail("该求购已失效");
                if (o.s("member_id").equals(u.s("id"))) throw fail("不能转让给自己的求购");
                Row tr = find("trades", "id", p.s("trade_id"));
                if (tr == null || !tr.s("member_id").equals(u.s("id")) || tr.i("now_status") != 2 || !fits(o, tr)) throw fail("该合约不符合求购条件");
                Row sign = need("files", "id", p.s("party_a"), "请先签名");
                Row buyer = find("users", "id", o.s("member_id"));
                int cur = o.i("pay_currency_id");
                double amount = o.d("frozen"), fee = inCurrency(find("goods", "goods_id", tr.s("goods_id")).d("delivery_fee") * tr.i("num"), cur);
                Row w = wallet(buyer, cur);
                w.put("freeze", w.d("freeze") - amount);
                move(u, cur, amount - fee, "sell", "转让合约" + tr.s("order_no"));
                transfer(tr, buyer, o.d("price"), cur);
                o.with("order_status", 1, "trade_id", tr.i("id"));
                Row ag = find("agreements", "order_id", o.s("id"));
                if (ag != null) ag.with("trade_id", tr.s("id"), "party_a", fileUrl(sign.s("id")), "a_name", p.s("a_name"),
                        "a_idcard", p.s("a_idcard"), "a_phone", p.s("a_phone"), "a_sign_time", p.s("a_sign_time"), "status", 1, "updated_time", now());
                message(buyer, 2, "1", "", "", "求购已成交，获得合约" + tr.s("order_no"));
                p.msg = "转让成功";
                return null;
            }
            case "delivery_order/cancel": {
                Row u = p.me();
                Row o = find("orders", "id", p.s("id"));
                if (o == null || !o.s("member_id").equals(u.s("id"))) throw fail("订单不存在");
                if (o.i("order_status") != 2 && o.i("order_status") != 3) throw fail("该订单不能取消");
                cancel(o);
                p.msg = "订单已取消";
                return null;
            }
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    // ------------------------------------------------------------------ state helpers

    private static List<Row> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private static Row find(String table, String key, Object value) {
        for (Row r : t(table)) if (r.s(key).equals(String.valueOf(value))) return r;
        return null;
    }

    private static Row need(String table, String key, Object value, String message) {
        Row r = find(table, key, value);
        if (r == null) throw fail(message);
        return r;
    }

    private static List<Row> newest(String table) {
        List<Row> l = new ArrayList<>(t(table));
        l.sort((a, b) -> b.s("add_time").compareTo(a.s("add_time")));
        return l;
    }

    private static List<Row> mine(String table, String key, Row user) {
        List<Row> l = new ArrayList<>();
        for (Row r : t(table)) if (r.s(key).equals(user.s("id"))) l.add(0, r);
        return l;
    }

    private static <T> List<T> page(List<T> l, int page, int size) {
        page = Math.max(page, 1);
        size = size < 1 ? 15 : size;
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static int id() {
        return ++seq;
    }

    private static String config(String key) {
        return seed.getAsJsonObject("config").get(key).getAsString();
    }

    private static void checkSms(String phone, int type, String code, boolean consume) {
        if (code.isEmpty() || !code.equals(sms.get(phone + "|" + type))) throw fail("短信验证码错误");
        if (consume) sms.remove(phone + "|" + type);
    }

    private static Row auth(Row u) {
        String token = UUID.randomUUID().toString().replace("-", ""), shopToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.i("id"));
        shopTokens.put(shopToken, u.i("id"));
        return new Row().with("token", token, "shop_token", shopToken, "token_type", "Bearer", "user_id", u.i("id"), "user", userInfo(u));
    }

    private static Row userInfo(Row u) {
        Row cert = find("certs", "member_id", u.s("id"));
        return new Row().with("user_id", u.i("id"), "nick", u.s("nick"), "phone", u.s("phone"), "avatar", fileUrl(u.s("avatar")),
                "user_code", u.s("user_code"), "balance", money(wallet(u, 1).d("num")), "sea_point", money(wallet(u, 2).d("num")),
                "pay_password", u.has("pay_password"), "password", u.has("password"), "certification_info", cert == null ? "0" : cert.s("status"));
    }

    private static String fileUrl(String id) {
        return id.isEmpty() ? "" : "http://img.example/files/" + id;
    }

    private static void message(Row u, int type, String status, String company, String reason, String content) {
        t("messages").add(new Row().with("id", id(), "m_user_id", u.i("id"), "message_type", type, "certificate_status", status,
                "company", company, "reason", reason, "content", content, "art_pic", "", "created_time", now(), "read", false));
    }

    private static Row article(Row a, Row user) {
        return new Row().with("id", a.s("id"), "title", a.s("title"), "content", a.s("content"), "img", a.s("img"), "add_time", a.s("add_time"),
                "browser_num", a.s("browser_num"), "like_count", a.i("like_count"), "comment_count", a.i("comment_count"),
                "has_like", user != null && likes.contains(user.s("id") + ":" + a.s("id")));
    }

    private static Row dynamic(Row d) {
        Row u = find("users", "id", d.s("member_id")), c = find("companies", "member_id", d.s("member_id"));
        List<Row> images = new ArrayList<>();
        for (String fid : d.s("files").isEmpty() ? new String[0] : d.s("files").split(",")) {
            Row f = find("files", "id", fid);
            images.add(new Row().with("id", f.i("id"), "imgUrl", fileUrl(f.s("id")), "width", f.i("width"), "height", f.i("height")));
        }
        return new Row().with("id", d.i("id"), "p_user_id", u.i("id"), "head_img", fileUrl(u.s("avatar")), "nick", u.s("nick"),
                "business_name", c == null ? "" : c.s("business_name"), "file_with_id", d.s("files"), "content", d.s("content"),
                "add_time", d.s("add_time"), "browse_num", d.i("browse_num"), "file_info", images);
    }

    private static void certified(Row u) {
        Row c = find("certs", "member_id", u.s("id"));
        if (c == null || c.i("status") != PASS) throw fail("请先完成实名认证");
    }

    private static void payPassword(P p, Row u) {
        if (!u.has("pay_password")) throw fail("请先设置支付密码");
        if (!u.s("pay_password").equals(p.s("pay_password"))) throw fail("支付密码错误");
    }

    private static boolean idNumberValid(String n) {
        if (!n.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (n.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(n.charAt(17));
    }

    // ---- money: 1 = CNY, 2 = points, 3 = adoption vouchers; catalogue prices are in points

    private static Row wallet(Row u, int currency) {
        for (Row w : t("wallets")) if (w.i("member_id") == u.i("id") && w.i("currency_id") == currency) return w;
        Row w = new Row().with("id", id(), "member_id", u.i("id"), "currency_id", currency, "num", 0.0, "freeze", 0.0);
        t("wallets").add(w);
        return w;
    }

    private static void move(Row u, int currency, double amount, String content, String description) {
        Row w = wallet(u, currency);
        w.put("num", w.d("num") + amount);
        t("ledger").add(new Row().with("id", id(), "member_id", u.i("id"), "currency_id", currency, "content", content,
                "description", description, "number", money(Math.abs(amount)), "number_type", amount >= 0 ? 1 : 2, "add_time", now()));
    }

    private static void freeze(Row u, int currency, double amount, String description) {
        move(u, currency, -amount, "buy", description);
        Row w = wallet(u, currency);
        w.put("freeze", w.d("freeze") + amount);
    }

    private static double inCurrency(double points, int currency) {
        return currency == 1 ? points / toDouble(config("cny_point")) : points;
    }

    /** Points bought for a CNY amount: the recharge package of that price, else the plain rate. */
    private static double points(double cny) {
        for (Row r : t("recharge_items")) if (Math.abs(r.d("cny") - cny) < 0.005) return r.d("integral");
        return cny * toDouble(config("cny_point"));
    }

    private static String currencyName(int currency) {
        return currency == 1 ? "CNY" : currency == 2 ? "积分" : "认养券";
    }

    private static List<Row> currencies(String ids) {
        List<Row> l = new ArrayList<>();
        for (String id : ids.split(",")) if (!id.isEmpty()) l.add(new Row().with("currency_id", toInt(id), "currency_name", currencyName(toInt(id))));
        return l;
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- trades (held contracts) and orders (market)

    /** Lets trades past their put time become transferable and takes expired sell orders down. */
    private static void tick() {
        for (Row tr : t("trades")) if (tr.i("now_status") == 1 && secs() >= tr.l("put_time")) tr.put("now_status", 2);
        for (Row o : t("orders")) if (o.i("order_status") == 2 && secs() > o.l("expire")) cancel(o);
    }

    private static void cancel(Row o) {
        if ("sell".equals(o.s("types"))) {
            Row tr = find("trades", "id", o.s("trade_id"));
            if (tr.i("now_status") == 3) tr.put("now_status", 2);
        } else {
            int cur = o.i("pay_currency_id");
            Row u = find("users", "id", o.s("member_id"));
            Row w = wallet(u, cur);
            w.put("freeze", w.d("freeze") - o.d("frozen"));
            move(u, cur, o.d("frozen"), "buy", "求购取消解冻");
        }
        o.put("order_status", 4);
    }

    private static Row newOrder(Row u, String types, double price, int num, int status) {
        Row o = new Row().with("id", id(), "types", types, "member_id", u.i("id"), "price", price, "num", num, "order_status", status, "add_time", now());
        o.put("order_no", "DD" + now().substring(0, 10).replace("-", "") + o.s("id"));
        t("orders").add(o);
        return o;
    }

    private static Row agreement(Row o, String tradeId, int type) {
        Row a = new Row().with("id", id(), "order_id", o.i("id"), "trade_id", tradeId, "type", type, "status", 0);
        for (String k : new String[]{"party_a", "a_name", "a_idcard", "a_phone", "a_sign_time", "party_b", "b_idcard", "b_phone", "b_sign_time"}) a.put(k, "");
        t("agreements").add(a.with("add_time", now(), "updated_time", now()));
        return a;
    }

    /** The seller keeps the old trade as transferred (4); the buyer gets it as a new trade with the same cages. */
    private static void transfer(Row tr, Row buyer, double unitPrice, int currency) {
        tr.put("now_status", 4);
        Row n = new Row();
        n.putAll(tr);
        n.with("id", id(), "member_id", buyer.i("id"), "from_member_id", tr.s("member_id"), "transfer_num", tr.i("transfer_num") + 1,
                "price", unitPrice, "pay_currency_id", currency, "now_status", 2, "add_time", now());
        t("trades").add(n);
        for (Row c : t("cages")) if (c.s("trade_id").equals(tr.s("id"))) c.put("trade_id", n.i("id"));
    }

    /** A trade can fill a buy order of the same kind and number whose delivery falls in its day range. */
    private static boolean fits(Row o, Row tr) {
        int left = leftDays(tr);
        return tr.s("seafood_id").equals(o.s("seafood_id")) && tr.i("num") == o.i("num")
                && left >= o.i("remaining_delivery_start") && left <= o.i("remaining_delivery_end");
    }

    private static int leftDays(Row tr) {
        try {
            long ms = new SimpleDateFormat("yyyy-MM-dd").parse(tr.s("delivery_time")).getTime() - System.currentTimeMillis();
            return (int) Math.max(0, Math.ceil(ms / 86400000.0));
        } catch (Exception e) {
            return 0;
        }
    }

    private static String stageName(int leftDays) {
        for (Row s : t("stages")) if (leftDays >= s.i("start_day") && leftDays <= s.i("end_day")) return s.s("name");
        return "";
    }

    private static List<Row> cages(Row tr) {
        List<Row> l = new ArrayList<>();
        for (Row c : t("cages")) if (c.s("trade_id").equals(tr.s("id"))) l.add(new Row().with("cage_no", c.s("cage_no"), "trade_id", tr.i("id")));
        return l;
    }

    private static Row trade(Row tr) {
        Row u = find("users", "id", tr.s("member_id")), g = find("goods", "goods_id", tr.s("goods_id"));
        return new Row().with("id", tr.i("id"), "member_id", tr.i("member_id"), "from_member_id", tr.s("from_member_id"), "nick", u.s("nick"),
                "img", fileUrl(u.s("avatar")), "pay_currency_id", tr.i("pay_currency_id"), "currency_name", currencyName(tr.i("pay_currency_id")),
                "delivery_time", tr.s("delivery_time"), "put_time", tr.s("put_time"), "order_no", tr.s("order_no"), "name", tr.s("name"),
                "price", money(tr.d("price")), "now_price", money(tr.d("price")), "total_price", money(tr.d("price") * tr.i("num")),
                "num", tr.i("num"), "sea_id", tr.i("sea_id"), "seafood_id", tr.i("seafood_id"), "cycle_id", tr.i("cycle_id"),
                "goods_id", tr.i("goods_id"), "cny_point", config("cny_point"), "thumb", g.s("thumb"), "now_status", tr.i("now_status"),
                "add_time", tr.s("add_time"), "types", "", "cage", cages(tr), "currency", currencies(tr.s("pay_currency_id")));
    }

    /** A market row: a sell order shows its trade at the asked price (points); a buy order its kind and day range. */
    private static Row order(Row o) {
        Row u = find("users", "id", o.s("member_id"));
        Row r;
        if ("sell".equals(o.s("types"))) {
            r = trade(find("trades", "id", o.s("trade_id"))).with("pay_currency_id", 2, "currency_name", currencyName(2),
                    "stage", stageName(leftDays(find("trades", "id", o.s("trade_id")))));
        } else {
            Row kind = find("seafood", "id", o.s("seafood_id"));
            r = new Row().with("seafood_id", o.i("seafood_id"), "name", kind.s("name"), "thumb", kind.s("thumb"),
                    "pay_currency_id", o.i("pay_currency_id"), "currency_name", currencyName(o.i("pay_currency_id")),
                    "delivery_time", o.s("remaining_delivery_start") + "-" + o.s("remaining_delivery_end") + "天",
                    "stage", find("stages", "id", o.s("stage_id")).s("name"), "cny_point", config("cny_point"), "cage", new ArrayList<>());
        }
        return r.with("id", o.i("id"), "types", o.s("types"), "member_id", o.i("member_id"), "nick", u.s("nick"), "img", fileUrl(u.s("avatar")),
                "price", money(o.d("price")), "now_price", money(o.d("price")), "num", o.i("num"), "total_price", money(o.d("price") * o.i("num")),
                "currency", currencies(o.s("currencys")), "order_status", o.i("order_status"), "add_time", o.s("add_time"));
    }

    /** The eight list filters: price and number ranges, date range, nick, accepted currencies. */
    private static void addFiltered(List<Row> list, Row r, P p) {
        String day = r.s("add_time").substring(0, 10);
        // a two-currency order's price is in points: a CNY range compares it in yuan
        boolean inCny = p.list("currencys").equals(Collections.singletonList("1")) && ((List<?>) r.get("currency")).size() > 1;
        double price = inCny ? inCurrency(r.d("price"), 1) : r.d("price");
        if (p.has("min_price") && price < p.d("min_price") || p.has("max_price") && price > p.d("max_price")
                || p.has("min_num") && r.i("num") < p.i("min_num") || p.has("max_num") && r.i("num") > p.i("max_num")
                || p.has("start_date") && day.compareTo(p.s("start_date").substring(0, 10)) < 0
                || p.has("end_date") && day.compareTo(p.s("end_date").substring(0, 10)) > 0
                || p.has("nick") && !r.s("nick").contains(p.s("nick"))) return;
        if (p.has("currencys")) {
            boolean any = false;
            for (Object c : (List<?>) r.get("currency")) any |= p.list("currencys").contains(((Row) c).s("currency_id"));
            if (!any) return;
        }
        list.add(r);
    }

    private static String contract(String key, Row goods, String contractNo, double price, int num, int currency) {
        Row kind = find("seafood", "id", goods.s("seafood_id"));
        return config(key).replace("{goods}", kind == null ? "" : kind.s("name")).replace("{num}", String.valueOf(num))
                .replace("{price}", money(price)).replace("{total}", money(price * num)).replace("{order_no}", contractNo)
                .replace("{delivery_time}", goods.s("delivery_time")).replace("{currency}", currencyName(currency));
    }

    // ------------------------------------------------------------------ small things

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long secs() {
        return System.currentTimeMillis() / 1000;
    }

    private static String randomString(int n, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(RND.nextInt(alphabet.length())));
        return sb.toString();
    }

    private static int toInt(String s) {
        return (int) toDouble(s);
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static Fail fail(String message) {
        return new Fail(400, message);
    }

    /** A failure answer: the envelope's code and msg. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One record of the in-memory state (or of the seed), serialised as it stands. */
    public static class Row extends LinkedHashMap<String, Object> {
        Row with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return v == null ? "" : String.valueOf(v);
        }

        int i(String k) {
            return (int) l(k);
        }

        long l(String k) {
            return (long) d(k);
        }

        double d(String k) {
            Object v = get(k);
            return v instanceof Number ? ((Number) v).doubleValue() : toDouble(s(k));
        }

        boolean b(String k) {
            return Boolean.TRUE.equals(get(k)) || "true".equals(s(k));
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }
    }

    /** The decrypted request fields, the multipart parts and the user the token names. */
    private static class P {
        final JsonObject json;
        final Map<String, Object[]> parts;
        String msg = "操作成功";
        Row user;

        P(JsonObject json, Map<String, Object[]> parts) {
            this.json = json;
            this.parts = parts;
        }

        Row me() {
            if (user == null) throw new Fail(401, has("token") ? "登录已失效，请重新登录" : "请先登录");
            return user;
        }

        String s(String k) {
            JsonElement e = json.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonArray() ? String.join(",", list(k)) : e.getAsString();
        }

        /** A JSON array (as the app sends "[12, 34]") or a comma list, trimmed. */
        List<String> list(String k) {
            List<String> l = new ArrayList<>();
            JsonElement e = json.get(k);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : (JsonArray) e) if (!x.getAsString().trim().isEmpty()) l.add(x.getAsString().trim());
            } else {
                for (String x : s(k).split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
            }
            return l;
        }

        int i(String k) {
            return toInt(s(k));
        }

        double d(String k) {
            return toDouble(s(k));
        }

        boolean has(String k) {
            return !s(k).trim().isEmpty();
        }
    }
}
