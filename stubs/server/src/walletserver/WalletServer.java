/*
 * Stand-in for the wallet back end (the server behind the app's REPProxy): subscribers, sessions,
 * wallet accounts, billers and bills, payments with fee tables, send money, cash out, account load,
 * Western Union payouts, iScore reports, favorites, notifications, history, version info and OTPs,
 * all held in memory and seeded from a JSON file. Nothing in a reply is canned: each one is computed
 * from the state and the request.
 *
 * Run: java stubs/server/src/walletserver/WalletServer.java <port> [seed.json]   (JDK 17, no deps)
 * Listens on 127.0.0.1 only. Codes that a real back end would send by SMS (activation, verification,
 * temporary passwords) are printed to stdout and kept by codeSentTo(destination); replies never
 * carry them.
 *
 * Wire: GET {base}/rep/{op} with header X-Rep-Request: Base64 of a JSON object of field-named keys
 * (or POST with that JSON as the body); reply HTTP 200 {"errorCode":0|n,"message":"...","data":...}. An op that needs a session answers HTTP 401 when the
 * request has no session cookie, errorCode 131077 when the session is unknown or idle too long, and
 * 131079 when it was ended by a later login or a password/PIN change (re-login forced).
 * Biller icons: GET {base}/img/{billTypeCode}.png?w=&h=&mono=true|false.
 */
package walletserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class WalletServer {
    public static final int WRONG_PIN = 196609, WRONG_PASSWORD = 196610, WRONG_CODE = 196611,
            INSUFFICIENT_BALANCE = 196612, ALREADY_PAID = 196613, NOT_FOUND = 196614, BAD_AMOUNT = 196615,
            BAD_REQUEST = 196616, ALREADY_EXISTS = 196617, SESSION_INVALID = 131077, RELOGIN = 131079;
    static final int PAYMENT = 0, SEND_MONEY = 1, CASH_OUT = 2, ACCOUNT_LOAD = 3, WESTERN_UNION = 4,
            ISCORE = 7, SUCCESS = 1, FAIL = 2;
    /** The request header that carries an op's JSON object, in Base64 (the app's way); else the body. */
    static final String REQUEST_HEADER = "X-Rep-Request";
    /** Ops answered without a session. */
    static final Set<String> OPEN_OPS = Set.of("version", "inquireSubscriberStatus", "requestActivationCode",
            "resendActivationCode", "activate", "signUp", "login", "forgotPassword", "requestVerification",
            "verifyVerificationCode", "resendVerificationCode");

    /** A business error: HTTP 200 with this errorCode; data carries a failed transaction, if any. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;
        Fail(int code, String message) { this(code, message, null); }
        Fail(int code, String message, Object data) { super(message); this.code = code; this.data = data; }
    }

    private final HttpServer http;
    private final Map<String, Object> seed;
    private final SecureRandom random = new SecureRandom();
    private final List<Map<String, Object>> subscribers, billers, bills, transfers, notifications, fees;
    private final List<Map<String, Object>> transactions = new ArrayList<>(), favorites = new ArrayList<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>(), pendingCodes = new HashMap<>(),
            otps = new HashMap<>(), done = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Function<Map<String, Object>, Object>> ops = new HashMap<>();
    private Map<String, Object> user;
    private String sessionId;
    private int sequence;

    public static void main(String[] args) throws IOException {
        WalletServer server = new WalletServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/seed.json");
        server.start();
        System.out.println("wallet server listening on http://127.0.0.1:" + server.port());
    }

    @SuppressWarnings("unchecked")
    public WalletServer(int port, String seedPath) throws IOException {
        seed = (Map<String, Object>) Json.parse(Files.readString(Path.of(seedPath)));
        subscribers = list(seed, "subscribers");
        billers = list(seed, "billers");
        bills = list(seed, "bills");
        transfers = list(seed, "westernUnion");
        notifications = list(seed, "notifications");
        fees = list(seed, "fees");
        for (Map<String, Object> n : notifications) n.putIfAbsent("status", 1);
        favorites.addAll(list(seed, "favorites"));
        transactions.addAll(list(seed, "transactions")); // past transactions, when a seed has some
        registerOps();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/rep/", this::handleOp);
        http.createContext("/img/", this::handleImage);
    }

    public WalletServer start() { http.start(); return this; }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** The last code "sent by SMS" to this mobile number or user name, as printed in the log. */
    public synchronized String codeSentTo(String destination) { return sentCodes.get(destination); }

    // ---- transport ----

    @SuppressWarnings("unchecked")
    private synchronized void handleOp(HttpExchange ex) throws IOException {
        String op = ex.getRequestURI().getPath().substring("/rep/".length());
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Function<Map<String, Object>, Object> handler = ops.get(op);
            if (handler == null) {
                send(ex, 400, "text/plain", ("unknown op " + op).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String header = ex.getRequestHeaders().getFirst(REQUEST_HEADER);
            Map<String, Object> req;
            try {
                String body = header != null ? new String(Base64.getDecoder().decode(header), StandardCharsets.UTF_8)
                        : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                req = body.isBlank() ? new HashMap<>() : (Map<String, Object>) Json.parse(body);
            } catch (RuntimeException e) {
                send(ex, 400, "text/plain", ("bad JSON: " + e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            sessionId = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            user = null;
            if (!OPEN_OPS.contains(op)) {
                if (sessionId == null) {
                    send(ex, 401, "text/plain", "no session".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                user = sessionUser();
            }
            Object data = handler.apply(req);
            if (sessionId != null && sessions.containsKey(sessionId) && ("login".equals(op) || "activate".equals(op))) {
                ex.getResponseHeaders().add("Set-Cookie", "SID=" + sessionId + "; Path=/; HttpOnly");
            }
            reply.put("errorCode", 0);
            reply.put("message", "OK");
            reply.put("data", data);
            System.out.println(op + " -> 0");
            send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            reply.put("errorCode", f.code);
            reply.put("message", f.getMessage());
            reply.put("data", f.data);
            System.out.println(op + " -> " + f.code + " " + f.getMessage());
            send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void handleImage(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getPath().substring("/img/".length()).replace(".png", "");
            Map<String, String> q = new HashMap<>();
            String query = ex.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            Map<String, Object> biller;
            synchronized (this) { biller = find(billers, "billTypeCode", name); }
            if (biller == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            int w = Integer.parseInt(q.getOrDefault("w", "48")), h = Integer.parseInt(q.getOrDefault("h", "48"));
            Color color = Color.decode(String.valueOf(biller.getOrDefault("iconColor", "#777777")));
            if (Boolean.parseBoolean(q.get("mono"))) {
                int grey = (color.getRed() * 30 + color.getGreen() * 59 + color.getBlue() * 11) / 100;
                color = new Color(grey, grey, grey);
            }
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            part = part.trim();
            if (part.startsWith("SID=")) return part.substring(4);
        }
        return null;
    }

    private Map<String, Object> sessionUser() {
        Map<String, Object> s = sessions.get(sessionId);
        if (s == null) throw new Fail(SESSION_INVALID, "Session is not valid, please log in");
        if (s.get("endedBy") != null) throw new Fail(RELOGIN, "Please log in again: " + s.get("endedBy"));
        long idle = ((Number) seed.getOrDefault("sessionIdleSeconds", 900)).longValue() * 1000;
        if (System.currentTimeMillis() - (Long) s.get("lastSeen") > idle) {
            sessions.remove(sessionId);
            throw new Fail(SESSION_INVALID, "Session expired, please log in");
        }
        s.put("lastSeen", System.currentTimeMillis());
        return find(subscribers, "userName", s.get("userName"));
    }

    /** Ends the user's other sessions; their next call answers RELOGIN. */
    private void endOtherSessions(Object userName, String reason) {
        for (Map.Entry<String, Map<String, Object>> e : sessions.entrySet()) {
            if (!e.getKey().equals(sessionId) && userName.equals(e.getValue().get("userName"))) {
                e.getValue().putIfAbsent("endedBy", reason);
            }
        }
    }

    // ---- ops ----

    private void registerOps() {
        ops.put("version", r -> {
            Map<String, Object> v = map(seed, "version");
            String app = need(r, "appVersion");
            return obj("latestVersion", v.get("latest"), "isLatest", app.equals(v.get("latest")),
                    "isDiscontinued", list(v, "discontinued").contains(app), "latestVersionUrl", v.get("url"));
        });
        ops.put("inquireSubscriberStatus", r -> obj("status", find(subscribers, "msisdn", need(r, "msisdn")) == null ? 0 : 1));
        ops.put("requestActivationCode", r -> {
            String msisdn = need(r, "msisdn");
            Map<String, Object> s = find(subscribers, "msisdn", msisdn);
            if (Boolean.TRUE.equals(r.get("signUp"))) {
                if (s != null) throw new Fail(ALREADY_EXISTS, "This mobile number is already registered");
            } else {
                if (s == null || !s.get("userName").equals(r.get("userName"))) throw new Fail(NOT_FOUND, "Unknown subscriber");
                checkPin(s, need(r, "pin"));
            }
            issueCode(pendingCodes, msisdn, msisdn, obj("signUp", s == null, "tries", 0));
            return null;
        });
        ops.put("resendActivationCode", r -> {
            String msisdn = need(r, "msisdn");
            Map<String, Object> pending = pendingCodes.get(msisdn);
            if (pending == null) throw new Fail(NOT_FOUND, "No activation is pending for this number");
            issueCode(pendingCodes, msisdn, msisdn, pending);
            return null;
        });
        ops.put("activate", r -> {
            String msisdn = need(r, "msisdn");
            Map<String, Object> s = find(subscribers, "msisdn", msisdn);
            if (s == null || r.get("userName") != null && !s.get("userName").equals(r.get("userName"))) throw new Fail(NOT_FOUND, "Unknown subscriber");
            if (!msisdn.equals(r.get("codeMsisdn"))) throw new Fail(WRONG_CODE, "No code was sent to this number");
            useCode(pendingCodes, msisdn, need(r, "activationCode"), num(r.getOrDefault("retryCount", 3)).intValue());
            // this device registers as the subscriber's terminal next (registerTerminal), in this session
            s.remove("terminalCode");
            sessionId = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            sessions.put(sessionId, obj("userName", s.get("userName"), "lastSeen", System.currentTimeMillis()));
            return obj("userName", s.get("userName"), "msisdn", msisdn, "accountNumber", s.get("accountNumber"),
                    "status", "1"); // as inquireSubscriberStatus answers a registered number
        });
        ops.put("signUp", r -> {
            String msisdn = need(r, "mobileNumber"), userName = need(r, "userName");
            if (find(subscribers, "msisdn", msisdn) != null || find(subscribers, "userName", userName) != null) {
                throw new Fail(ALREADY_EXISTS, "Mobile number or user name already registered");
            }
            Map<String, Object> pending = pendingCodes.get(msisdn);
            if (pending == null || !Boolean.TRUE.equals(pending.get("signUp"))) throw new Fail(WRONG_CODE, "Request an activation code first");
            useCode(pendingCodes, msisdn, need(r, "activationCode"), 3);
            subscribers.add(obj("userName", userName, "msisdn", msisdn, "password", need(r, "password"), "pin", need(r, "pin"),
                    "customerName", userName, "nationalId", need(r, "nationalID"), "email", r.get("email"),
                    "accountNumber", String.valueOf(nextAccountNumber()),
                    "balance", "0.00", "fundingAccounts", new ArrayList<>()));
            return null;
        });
        ops.put("login", r -> {
            Map<String, Object> s = find(subscribers, "userName", need(r, "userName"));
            if (s == null) throw new Fail(WRONG_PASSWORD, "Wrong user name or password");
            if (r.get("password") != null) {
                if (!s.get("password").equals(r.get("password"))) throw new Fail(WRONG_PASSWORD, "Wrong user name or password");
            } else {
                checkPin(s, need(r, "pin"));
            }
            sessionId = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            endOtherSessions(s.get("userName"), "logged in on another device");
            sessions.put(sessionId, obj("userName", s.get("userName"), "lastSeen", System.currentTimeMillis()));
            return profile(s);
        });
        ops.put("logout", r -> { sessions.remove(sessionId); return null; });
        ops.put("forgotPassword", r -> {
            Map<String, Object> s = find(subscribers, "userName", need(r, "userName"));
            if (s == null || !s.get("msisdn").equals(r.get("msisdn"))) throw new Fail(NOT_FOUND, "Unknown subscriber");
            String temporary = "Tmp" + code();
            s.put("password", temporary);
            s.put("forceChangePassword", true);
            sendCode((String) s.get("msisdn"), temporary, "temporary password");
            return null;
        });
        ops.put("verifyPin", r -> { checkOwnUser(r); checkPin(user, need(r, "pin")); return null; });
        ops.put("changePassword", r -> {
            checkOwnUser(r);
            if (!user.get("password").equals(need(r, "oldPassword"))) throw new Fail(WRONG_PASSWORD, "Wrong current password");
            user.put("password", need(r, "newPassword"));
            user.remove("forceChangePassword");
            endOtherSessions(user.get("userName"), "password changed");
            return null;
        });
        ops.put("changePin", r -> {
            checkOwnUser(r);
            if (Boolean.TRUE.equals(r.get("reset"))) {
                if (!user.get("password").equals(need(r, "password"))) throw new Fail(WRONG_PASSWORD, "Wrong password");
            } else {
                checkPin(user, need(r, "oldPin"));
            }
            String pin = need(r, "newPin");
            if (!pin.matches("\\d{4,6}") || r.get("confirmPin") != null && !pin.equals(r.get("confirmPin"))) {
                throw new Fail(BAD_REQUEST, "The new PIN must be 4 to 6 digits, entered twice alike");
            }
            user.put("pin", pin);
            user.remove("forceChangePin");
            endOtherSessions(user.get("userName"), "PIN changed");
            return null;
        });
        ops.put("registerTerminal", r -> {
            if (user.get("terminalCode") == null || Boolean.TRUE.equals(r.get("force"))) {
                user.put("terminalCode", "T" + String.format("%06d", ++sequence));
            }
            return obj("terminalCode", user.get("terminalCode"), "accountServiceCode", user.get("accountNumber"));
        });
        ops.put("registerPushToken", r -> { user.put("pushToken", need(r, "token")); return null; });
        ops.put("unregisterPushToken", r -> { if (need(r, "token").equals(user.get("pushToken"))) user.remove("pushToken"); return null; });
        ops.put("setLanguage", r -> { user.put("language", need(r, "language")); return null; });
        ops.put("balance", r -> {
            Object account = r.get("accountNumber");
            if (account != null && !account.equals(user.get("accountNumber"))) throw new Fail(NOT_FOUND, "Unknown account");
            if (r.get("pin") != null || Boolean.TRUE.equals(user.get("pinPerTx"))) checkPin(user, need(r, "pin")); // else the session alone
            return obj("accountNumber", user.get("accountNumber"), "amount", money(dec(user.get("balance"))),
                    "currentBalance", money(dec(user.get("balance"))), "currency", seed.get("currency"), "date", now());
        });
        ops.put("billers", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : billers) {
                Map<String, Object> copy = new LinkedHashMap<>(b);
                copy.put("iconUrl", "/img/" + b.get("billTypeCode") + ".png");
                copy.put("currency", seed.get("currency"));
                out.add(copy);
            }
            return out;
        });
        ops.put("bills", this::bills);
        ops.put("inquireWalletRecipient", r -> {
            if (r.get("recipientNetworkType") != null) {
                // a merchant of a payment network (from an EMV QR code): the biller its payments go to
                for (Map<String, Object> m : WalletServer.<Map<String, Object>>list(seed, "merchants")) {
                    if (m.get("merchantId").equals(r.get("recipientMobileNumber")) && m.get("networkType").equals(r.get("recipientNetworkType"))
                            && m.get("networkID").equals(r.get("recipientNetworkID"))) {
                        return obj("status", 0, "btc", String.valueOf(m.get("btc")));
                    }
                }
                return obj("status", 1, "btc", null);
            }
            Map<String, Object> s = find(subscribers, "msisdn", need(r, "recipientMobileNumber"));
            // the biller code of the inquired operation's type (a purchase's merchant biller), else send money's
            Object typeBtc = r.get("financialTransactionType") == null ? null : map(seed, "btcConfig").get(String.valueOf(num(r.get("financialTransactionType")).intValue()));
            return obj("status", s == null ? 1 : 0, "btc", typeBtc != null ? typeBtc : String.valueOf(seed.get("sendMoneyBtc")));
        });
        ops.put("generateOtp", r -> {
            if (r.get("pin") != null) checkPin(user, (String) r.get("pin")); // without a PIN, the session alone
            String reference = "OTP" + String.format("%06d", ++sequence);
            String code = code();
            otps.put(reference, obj("code", code, "userName", user.get("userName"), "btc", r.get("billTypeCode"),
                    "otpType", r.get("otpType"), "expires", System.currentTimeMillis() + num(seed.getOrDefault("otpSeconds", 300)).longValue() * 1000));
            System.out.println("OTP " + reference + " for " + user.get("userName") + ": " + code);
            sentCodes.put((String) user.get("msisdn"), code); // as sent by SMS to the subscriber
            return obj("otpReference", reference, "otpValue", code);
        });
        ops.put("submitTransaction", this::submit);
        ops.put("history", r -> {
            int size = Math.max(1, num(r.getOrDefault("maxPageSize", 10)).intValue());
            List<Map<String, Object>> mine = mine(transactions);
            int from = 0;
            if (r.get("pageKey") != null) {
                Map<String, Object> last = find(mine, "hostTransactionNumber", r.get("pageKey"));
                if (last == null) throw new Fail(NOT_FOUND, "Unknown page key");
                from = mine.indexOf(last) + 1;
            }
            int to = Math.min(from + size, mine.size());
            return obj("transactions", mine.subList(from, to), "maxPageSize", size,
                    "pageKey", to < mine.size() ? mine.get(to - 1).get("hostTransactionNumber") : null);
        });
        ops.put("historySummary", r -> {
            Map<String, Object> fav = r.get("favoriteCode") == null ? null : ownFavorite(r.get("favoriteCode"));
            long from = r.get("from") == null ? 0 : num(r.get("from")).longValue();
            long to = r.get("to") == null ? Long.MAX_VALUE : num(r.get("to")).longValue();
            int count = num(r.getOrDefault("count", 10)).intValue();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : mine(transactions)) {
                long when = num(t.get("processDate")).longValue();
                if (rows.size() == count || num(t.get("paymentStatus")).intValue() != SUCCESS
                        || num(t.get("finanicalTxType")).intValue() != PAYMENT || when < from || when > to) continue;
                if (fav != null && !(String.valueOf(fav.get("btc")).equals(String.valueOf(t.get("billTypeCode")))
                        && String.valueOf(fav.get("billingAccount")).equals(t.get("billingAccount")))) continue;
                rows.add(obj("billingAcc", t.get("billingAccount"), "billTypeCode", String.valueOf(t.get("billTypeCode")),
                        "amount", t.get("paidAmount"), "currency", t.get("currency"), "dueDate", t.get("dueDate"),
                        "transactionDateTime", format(when), "enrollmentAlias", fav == null ? null : fav.get("alias"),
                        "enrollmentUID", fav == null ? null : fav.get("code")));
            }
            return rows;
        });
        ops.put("searchTransactions", r -> {
            long from = r.get("fromDate") == null ? 0 : num(r.get("fromDate")).longValue();
            long to = r.get("toDate") == null ? Long.MAX_VALUE : num(r.get("toDate")).longValue();
            int type = num(r.getOrDefault("finanicalTxType", -1)).intValue(), status = num(r.getOrDefault("paymentStatus", -1)).intValue();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : mine(transactions)) {
                long when = num(t.get("processDate")).longValue();
                if (when >= from && when <= to
                        && (type < 0 || num(t.get("finanicalTxType")).intValue() == type)
                        && (status < 0 || num(t.get("paymentStatus")).intValue() == status)
                        && (r.get("billingAccount") == null || r.get("billingAccount").equals(t.get("billingAccount")))) {
                    out.add(t);
                }
            }
            return out;
        });
        ops.put("fees", r -> fees);
        ops.put("favorites", r -> {
            int type = num(r.getOrDefault("type", -1)).intValue();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : favorites) {
                if (user.get("userName").equals(f.get("owner")) && (type < 0 || num(f.get("type")).intValue() == type)
                        && (r.get("alias") == null || String.valueOf(f.get("alias")).equalsIgnoreCase((String) r.get("alias")))) {
                    out.add(publicFavorite(f));
                }
            }
            return obj("favorites", out);
        });
        ops.put("addFavorite", r -> {
            if (r.get("pin") != null) checkPin(user, (String) r.get("pin")); // without a PIN (none asked per transaction), the session alone
            Map<String, Object> f = new LinkedHashMap<>(map(r, "favorite"));
            checkAlias(f, null);
            f.put("code", "FAV" + String.format("%06d", ++sequence));
            f.put("owner", user.get("userName"));
            favorites.add(f);
            return publicFavorite(f);
        });
        ops.put("updateFavorite", r -> {
            if (r.get("pin") != null) checkPin(user, (String) r.get("pin")); // without a PIN (none asked per transaction), the session alone
            Map<String, Object> changes = map(r, "favorite");
            Map<String, Object> f = ownFavorite(changes.get("code"));
            checkAlias(changes, f);
            for (Map.Entry<String, Object> e : changes.entrySet()) {
                if (!e.getKey().equals("owner")) f.put(e.getKey(), e.getValue());
            }
            return publicFavorite(f);
        });
        ops.put("deleteFavorite", r -> {
            if (r.get("pin") != null) checkPin(user, (String) r.get("pin")); // without a PIN (none asked per transaction), the session alone
            favorites.remove(ownFavorite(map(r, "favorite").get("code")));
            return null;
        });
        ops.put("notifications", r -> {
            checkOwnUser(r);
            int page = num(r.getOrDefault("page", 0)).intValue(), size = Math.max(1, num(r.getOrDefault("size", 20)).intValue());
            List<Map<String, Object>> mine = mine(notifications);
            int unread = 0;
            for (Map<String, Object> n : mine) if (n.get("readDate") == null) unread++;
            int from = Math.min(page * size, mine.size()), to = Math.min(from + size, mine.size());
            List<Object> messages = new ArrayList<>();
            for (Map<String, Object> n : mine.subList(from, to)) {
                Map<String, Object> m = new LinkedHashMap<>(n);
                m.remove("userName");
                m.put("unRead", n.get("readDate") == null);
                messages.add(m);
            }
            return obj("messages", messages, "code", unread, "flag", to < mine.size());
        });
        ops.put("updateMessageStatus", r -> {
            for (Object o : list(r, "statuses")) {
                @SuppressWarnings("unchecked") Map<String, Object> st = (Map<String, Object>) o;
                Map<String, Object> n = find(notifications, "code", st.get("code"));
                if (n == null || !user.get("userName").equals(n.get("userName"))) throw new Fail(NOT_FOUND, "Unknown message " + st.get("code"));
                n.put("status", num(st.get("status")).intValue());
                n.put("readDate", st.get("readDate") != null ? st.get("readDate") : now());
            }
            return null;
        });
        ops.put("requestVerification", r -> {
            String msisdn = need(r, "msisdn");
            String reference = "VR" + String.format("%06d", ++sequence);
            issueCode(pendingCodes, reference, msisdn, obj("msisdn", msisdn, "tries", 0));
            return obj("reference", reference);
        });
        ops.put("verifyVerificationCode", r -> {
            String reference = need(r, "reference");
            Map<String, Object> pending = pendingCodes.get(reference);
            if (pending == null) throw new Fail(WRONG_CODE, "No verification is pending for this reference");
            useCode(pendingCodes, reference, need(r, "code"), 3);
            Object msisdn = pending.get("msisdn");
            return obj("msisdn", msisdn, "verified", true, "registered", find(subscribers, "msisdn", msisdn) != null);
        });
        ops.put("resendVerificationCode", r -> {
            String reference = need(r, "reference");
            Map<String, Object> pending = pendingCodes.get(reference);
            if (pending == null) throw new Fail(NOT_FOUND, "No verification is pending for this reference");
            issueCode(pendingCodes, reference, (String) pending.get("msisdn"), pending);
            return null;
        });
        ops.put("transactionStatus", r -> {
            Map<String, Object> t = find(mine(transactions), "referenceNumber", need(r, "referenceNumber"));
            if (t == null) throw new Fail(NOT_FOUND, "No transaction with this reference number");
            return t;
        });
        // the life insurance the seed offers, of the type asked for ("" any); none when the seed has none
        ops.put("insuranceFeatureType", r -> {
            Object feature = seed.get("insuranceFeatureType");
            String type = (String) r.get("type");
            return feature == null || type != null && !type.isEmpty() && !type.equals(feature) ? null : obj("featureType", feature);
        });
    }

    private Object bills(Map<String, Object> r) {
        Map<String, Object> biller = biller(r.get("billTypeCode"));
        String type = (String) biller.get("pmtType");
        if (r.get("billingAccount") == null && r.get("favoriteCode") != null) r.put("billingAccount", ownFavorite(r.get("favoriteCode")).get("billingAccount"));
        String account = (String) r.get("billingAccount");
        List<Object> out = new ArrayList<>();
        if ("POST".equals(type)) {
            for (Map<String, Object> b : bills) {
                if (String.valueOf(b.get("billTypeCode")).equals(String.valueOf(biller.get("billTypeCode")))
                        && b.get("billingAccount").equals(need(r, "billingAccount")) && b.get("paidBy") == null
                        && (r.get("billNumber") == null || r.get("billNumber").equals(b.get("billNumber")))) {
                    out.add(bill(biller, account, b.get("billNumber"), b.get("dueAmount"), b.get("dueDate")));
                }
            }
        } else if ("WU".equals(type)) {
            Map<String, Object> t = find(transfers, "reference", need(r, "billingAccount"));
            if (t == null || t.get("paidBy") != null || !t.get("receiverMsisdn").equals(user.get("msisdn"))) {
                throw new Fail(NOT_FOUND, "No transfer is waiting for this reference number");
            }
            Map<String, Object> b = bill(biller, account, t.get("reference"), t.get("amount"), null);
            b.put("extraBillInfo", "Sender: " + t.get("senderName"));
            out.add(b);
        } else if ("VOCH".equals(type)) {
            for (Object d : list(biller, "slapAmounts")) out.add(bill(biller, account, null, d, null));
        } else {
            Map<String, Object> b = bill(biller, account, null, null, null);
            b.put("paymentRange", biller.get("paymentRange"));
            out.add(b);
        }
        return out;
    }

    private Map<String, Object> bill(Map<String, Object> biller, String account, Object number, Object due, Object dueDate) {
        BigDecimal amount = due == null ? null : dec(due);
        return obj("billTypeCode", biller.get("billTypeCode"), "pmtType", biller.get("pmtType"), "billingAcctount", account,
                "billNumber", number, "dueAmount", amount == null ? null : money(amount), "dueDate", dueDate,
                "currency", seed.get("currency"), "chargesAmount", amount == null ? null : money(fee(PAYMENT, biller.get("billTypeCode"), amount)),
                "allowEnterAnotherAmount", biller.get("allowEnterAnotherAmount"), "paymentRange", biller.get("paymentRange"));
    }

    /** One financial transaction: checks PIN or OTP, moves money, marks what was paid, records it. */
    @SuppressWarnings("unchecked")
    private Object submit(Map<String, Object> r) {
        Map<String, Object> t = new LinkedHashMap<>(map(r, "transaction"));
        String clientRef = (String) t.get("referenceNumber");
        String key = user.get("userName") + "/" + clientRef;
        if (clientRef != null && done.containsKey(key)) return outcome(done.get(key));
        int type = num(need(t, "finanicalTxType")).intValue();
        t.put("userName", user.get("userName"));
        t.put("msisdn", user.get("msisdn"));
        t.put("userAccountNumber", user.get("accountNumber"));
        t.put("currency", seed.get("currency"));
        t.put("hostTransactionNumber", "HT" + String.format("%08d", ++sequence));
        t.put("processDate", System.currentTimeMillis());
        try {
            Object btc = t.get("billTypeCode");
            if (r.get("otpReference") != null || type == CASH_OUT) {
                useOtp((String) r.get("otpReference"), (String) r.get("otp"), btc);
            } else if (r.get("pin") != null) {
                checkPin(user, (String) r.get("pin")); // without a PIN (none asked per transaction), the session alone
            }
            BigDecimal amount = t.get("paidAmount") == null || type == ISCORE ? null : dec(t.get("paidAmount")); // iScore: the fee alone
            BigDecimal charged = BigDecimal.ZERO; // what leaves the wallet before the fee
            Runnable effect = () -> { };
            switch (type) {
                case SEND_MONEY: {
                    Map<String, Object> to = find(subscribers, "msisdn", need(t, "billingAccount"));
                    if (to == null) to = find(subscribers, "accountNumber", t.get("billingAccount"));
                    if (to == null || to == user) throw new Fail(NOT_FOUND, "The recipient has no wallet here");
                    Map<String, Object> recipient = to;
                    BigDecimal value = charged = positive(amount);
                    effect = () -> {
                        credit(recipient, value);
                        notify(recipient, "Money received", "You received " + money(value) + " " + seed.get("currency") + " from " + user.get("customerName") + ".");
                    };
                    break;
                }
                case CASH_OUT:
                    charged = positive(amount);
                    break;
                case ACCOUNT_LOAD: {
                    Map<String, Object> funding = find(list(user, "fundingAccounts"), "alias", need(t, "fundingAccountAlias"));
                    if (funding == null) throw new Fail(NOT_FOUND, "Unknown funding account");
                    BigDecimal value = positive(amount);
                    if (dec(funding.get("balance")).compareTo(value) < 0) throw new Fail(INSUFFICIENT_BALANCE, "The funding account balance is too low");
                    effect = () -> {
                        funding.put("balance", money(dec(funding.get("balance")).subtract(value)));
                        credit(user, value);
                    };
                    break;
                }
                case WESTERN_UNION: {
                    Map<String, Object> transfer = find(transfers, "reference", need(t, "billingAccount"));
                    if (transfer == null || !transfer.get("receiverMsisdn").equals(user.get("msisdn"))) throw new Fail(NOT_FOUND, "No transfer is waiting for this reference number");
                    if (transfer.get("paidBy") != null) throw new Fail(ALREADY_PAID, "This transfer was already paid out");
                    need(t, "purposeOfTransaction");
                    BigDecimal value = amount = dec(transfer.get("amount"));
                    effect = () -> {
                        transfer.put("paidBy", t.get("hostTransactionNumber"));
                        credit(user, value);
                    };
                    break;
                }
                case ISCORE: {
                    Object score = map(seed, "iScore").get(need(t, "billingAccount"));
                    if (score == null) throw new Fail(NOT_FOUND, "No credit record for this national ID");
                    amount = BigDecimal.ZERO;
                    effect = () -> t.put("extraBillInfo", "iScore " + score);
                    break;
                }
                default:
                    effect = payBill(t, biller(btc), amount);
                    amount = charged = dec(t.get("paidAmount"));
            }
            BigDecimal fee = fee(type, btc, amount);
            if (dec(user.get("balance")).compareTo(charged.add(fee)) < 0) throw new Fail(INSUFFICIENT_BALANCE, "Insufficient balance");
            credit(user, charged.add(fee).negate());
            effect.run();
            t.put("paidAmount", money(amount));
            t.put("fees", money(fee));
            t.put("paymentStatus", SUCCESS);
            t.put("availableBalanceAmount", money(dec(user.get("balance"))));
            t.putIfAbsent("displayMessage", "Done");
        } catch (Fail f) {
            t.put("paymentStatus", FAIL);
            t.put("failureErrorCode", f.code);
            t.put("failureReason", f.getMessage());
        }
        transactions.add(t);
        if (clientRef != null) done.put(key, t);
        return outcome(t);
    }

    /** A recorded transaction as the reply: itself when it succeeded, else a Fail carrying it. */
    private static Object outcome(Map<String, Object> t) {
        if (num(t.get("paymentStatus")).intValue() == SUCCESS) return t;
        throw new Fail(num(t.get("failureErrorCode")).intValue(), (String) t.get("failureReason"), t);
    }

    private Runnable payBill(Map<String, Object> t, Map<String, Object> biller, BigDecimal amount) {
        String type = (String) biller.get("pmtType");
        if ("POST".equals(type)) {
            Map<String, Object> bill = null;
            for (Map<String, Object> b : bills) {
                if (String.valueOf(b.get("billTypeCode")).equals(String.valueOf(biller.get("billTypeCode")))
                        && b.get("billingAccount").equals(need(t, "billingAccount")) && b.get("billNumber").equals(need(t, "billNumber"))) bill = b;
            }
            if (bill == null) throw new Fail(NOT_FOUND, "No such bill");
            if (bill.get("paidBy") != null) throw new Fail(ALREADY_PAID, "This bill was already paid");
            boolean another = amount != null && amount.compareTo(dec(bill.get("dueAmount"))) != 0;
            if (another && !Boolean.TRUE.equals(biller.get("allowEnterAnotherAmount"))) throw new Fail(BAD_AMOUNT, "The amount must be the due amount " + bill.get("dueAmount"));
            if (another) inRange(biller, positive(amount)); // a biller that takes another amount settles the bill with it
            Map<String, Object> paid = bill;
            t.put("paidAmount", money(another ? amount : dec(bill.get("dueAmount"))));
            t.put("dueDate", bill.get("dueDate"));
            return () -> paid.put("paidBy", t.get("hostTransactionNumber"));
        }
        BigDecimal value = positive(amount);
        t.put("paidAmount", money(value));
        if ("VOCH".equals(type)) {
            boolean listed = false;
            for (Object d : list(biller, "slapAmounts")) listed |= dec(d).compareTo(value) == 0;
            if (!listed) throw new Fail(BAD_AMOUNT, "No voucher of this value");
            return () -> t.put("extraBillInfo", "Voucher PIN " + code() + code());
        }
        for (Map<String, Object> range : WalletServer.<Map<String, Object>>list(biller, "paymentRange")) {
            if (value.compareTo(dec(range.get("lowerAmount"))) < 0 || value.compareTo(dec(range.get("upperAmount"))) > 0) {
                throw new Fail(BAD_AMOUNT, "The amount must be between " + range.get("lowerAmount") + " and " + range.get("upperAmount"));
            }
        }
        return () -> { };
    }

    /** Refuses an amount outside the biller's payment ranges. */
    private static void inRange(Map<String, Object> biller, BigDecimal value) {
        for (Map<String, Object> range : WalletServer.<Map<String, Object>>list(biller, "paymentRange")) {
            if (value.compareTo(dec(range.get("lowerAmount"))) < 0 || value.compareTo(dec(range.get("upperAmount"))) > 0) {
                throw new Fail(BAD_AMOUNT, "The amount must be between " + range.get("lowerAmount") + " and " + range.get("upperAmount"));
            }
        }
    }

    /** Fee from the fee tables: the biller's own entry first, else the type's general one. */
    private BigDecimal fee(int type, Object btc, BigDecimal amount) {
        Map<String, Object> chosen = null;
        for (Map<String, Object> table : fees) {
            if (num(table.get("financialTxType")).intValue() != type) continue;
            for (Object o : list(table, "fees")) {
                @SuppressWarnings("unchecked") Map<String, Object> f = (Map<String, Object>) o;
                if (f.get("btc") == null && chosen == null || f.get("btc") != null && f.get("btc").equals(String.valueOf(btc))) chosen = f;
            }
        }
        if (chosen == null) return BigDecimal.ZERO;
        for (Object o : list(chosen, "tiers")) {
            @SuppressWarnings("unchecked") Map<String, Object> tier = (Map<String, Object>) o;
            BigDecimal upper = dec(tier.get("upperAmount"));
            if (amount.compareTo(dec(tier.get("lowerAmount"))) < 0 || upper.signum() >= 0 && amount.compareTo(upper) >= 0) continue;
            BigDecimal fee = tier.get("fixedAmount") == null ? BigDecimal.ZERO : dec(map(tier, "fixedAmount").get("value"));
            Map<String, Object> percent = map(tier, "percent");
            if (percent != null) {
                BigDecimal p = amount.multiply(dec(percent.get("value"))).divide(BigDecimal.valueOf(100));
                p = p.max(dec(percent.getOrDefault("minAmt", 0)));
                if (dec(percent.getOrDefault("maxAmt", 0)).signum() > 0) p = p.min(dec(percent.get("maxAmt")));
                fee = fee.add(p);
            }
            return fee.setScale(2, RoundingMode.HALF_UP);
        }
        return BigDecimal.ZERO;
    }

    // ---- helpers on state ----

    /**
     * The login reply. "modules" is the home grid's module configuration by module key; the app
     * hides its module keys and ModuleConfig's field names, which read as "" here, so the seed
     * holds one module "" whose flags (enabled, shown at home) are all the value of "".
     */
    private Map<String, Object> profile(Map<String, Object> s) {
        List<Object> funding = new ArrayList<>();
        for (Map<String, Object> f : WalletServer.<Map<String, Object>>list(s, "fundingAccounts")) funding.add(obj("alias", f.get("alias"), "bankAccountId", f.get("bankAccountId")));
        return obj("userName", s.get("userName"), "msisdn", s.get("msisdn"), "customerName", s.get("customerName"),
                "customerNationalId", s.get("nationalId"), "email", s.get("email"), "accountNumber", s.get("accountNumber"),
                "currency", seed.get("currency"), "forceChangePin", Boolean.TRUE.equals(s.get("forceChangePin")),
                "forceChangePassword", Boolean.TRUE.equals(s.get("forceChangePassword")), "fundingAccounts", funding,
                "westernUnionBtc", String.valueOf(find(billers, "pmtType", "WU").get("billTypeCode")),
                "iScoreBtc", String.valueOf(find(billers, "pmtType", "ISCORE").get("billTypeCode")),
                "btcConfig", seed.get("btcConfig"), "modules", seed.get("modules"),
                "pinAuthenticationPerTxRequired", Boolean.TRUE.equals(s.get("pinPerTx")), "organizationProfile", seed.get("organization"));
    }

    private static void checkPin(Map<String, Object> s, String pin) {
        if (!s.get("pin").equals(pin)) throw new Fail(WRONG_PIN, "Wrong PIN");
    }

    /** The logged-in user's records, newest first. */
    private List<Map<String, Object>> mine(List<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (user.get("userName").equals(records.get(i).get("userName"))) out.add(records.get(i));
        }
        return out;
    }

    private long nextAccountNumber() {
        long max = 0;
        for (Map<String, Object> s : subscribers) max = Math.max(max, Long.parseLong((String) s.get("accountNumber")));
        return max + 1;
    }

    private void checkOwnUser(Map<String, Object> r) {
        if (r.get("userName") != null && !r.get("userName").equals(user.get("userName"))) throw new Fail(NOT_FOUND, "Not the logged-in user");
    }

    private String code() { return String.format("%06d", random.nextInt(1_000_000)); }

    private void sendCode(String to, String code, String what) {
        sentCodes.put(to, code);
        System.out.println("SMS to " + to + ": your " + what + " is " + code);
    }

    private void issueCode(Map<String, Map<String, Object>> store, String key, String to, Map<String, Object> entry) {
        String code = code();
        entry.put("code", code);
        entry.put("tries", 0);
        store.put(key, entry);
        sendCode(to, code, "code");
    }

    private void useCode(Map<String, Map<String, Object>> store, String key, String code, int maxTries) {
        Map<String, Object> entry = store.get(key);
        if (entry == null) throw new Fail(WRONG_CODE, "No code was requested");
        if (!entry.get("code").equals(code)) {
            int tries = num(entry.get("tries")).intValue() + 1;
            entry.put("tries", tries);
            if (tries >= maxTries) store.remove(key);
            throw new Fail(WRONG_CODE, tries >= maxTries ? "Wrong code; request a new one" : "Wrong code");
        }
        store.remove(key);
    }

    private void useOtp(String reference, String code, Object btc) {
        Map<String, Object> otp = reference == null ? null : otps.get(reference);
        if (otp == null || !user.get("userName").equals(otp.get("userName"))) throw new Fail(WRONG_CODE, "Unknown OTP reference");
        if (System.currentTimeMillis() > num(otp.get("expires")).longValue()) {
            otps.remove(reference);
            throw new Fail(WRONG_CODE, "The OTP has expired");
        }
        if (!otp.get("code").equals(code) || btc != null && otp.get("btc") != null && !String.valueOf(btc).equals(String.valueOf(otp.get("btc")))) {
            throw new Fail(WRONG_CODE, "Wrong OTP");
        }
        otps.remove(reference);
    }

    private Map<String, Object> biller(Object btc) {
        Map<String, Object> b = btc == null ? null : find(billers, "billTypeCode", String.valueOf(btc));
        if (b == null) throw new Fail(NOT_FOUND, "Unknown biller " + btc);
        return b;
    }

    private Map<String, Object> ownFavorite(Object code) {
        for (Map<String, Object> f : favorites) {
            if (f.get("code").equals(code) && user.get("userName").equals(f.get("owner"))) return f;
        }
        throw new Fail(NOT_FOUND, "Unknown favorite " + code);
    }

    private void checkAlias(Map<String, Object> f, Map<String, Object> self) {
        Object alias = f.get("alias");
        if (alias == null) {
            if (self == null) throw new Fail(BAD_REQUEST, "A favorite needs an alias");
            return;
        }
        for (Map<String, Object> other : favorites) {
            if (other != self && user.get("userName").equals(other.get("owner")) && alias.toString().equalsIgnoreCase(String.valueOf(other.get("alias")))) {
                throw new Fail(ALREADY_EXISTS, "A favorite with this alias exists");
            }
        }
    }

    private static Map<String, Object> publicFavorite(Map<String, Object> f) {
        Map<String, Object> copy = new LinkedHashMap<>(f);
        copy.remove("owner");
        return copy;
    }

    private void credit(Map<String, Object> s, BigDecimal value) { s.put("balance", money(dec(s.get("balance")).add(value))); }

    private void notify(Map<String, Object> s, String title, String body) {
        notifications.add(obj("code", "N" + String.format("%06d", ++sequence), "userName", s.get("userName"),
                "title", title, "body", body, "messageType", "INFO", "publishedDate", now(), "status", 1));
    }

    private static BigDecimal positive(BigDecimal amount) {
        if (amount == null || amount.signum() <= 0) throw new Fail(BAD_AMOUNT, "The amount must be above zero");
        return amount;
    }

    // ---- small value helpers ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) { v = new ArrayList<>(); m.put(key, v); }
        return (List<T>) v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String key) { return (Map<String, Object>) m.get(key); }

    static String need(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null || v.toString().isEmpty()) throw new Fail(BAD_REQUEST, "Missing " + key);
        return v.toString();
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        if ("msisdn".equals(key) && value != null && value.toString().matches("01\\d{9}")) value = "2" + value; // a local number (01xxxxxxxxx) names the subscriber of 201xxxxxxxxx
        for (Map<String, Object> m : list) if (value != null && value.toString().equals(String.valueOf(m.get(key)))) return m;
        return null;
    }

    static BigDecimal dec(Object v) {
        try {
            return new BigDecimal(v.toString());
        } catch (RuntimeException e) {
            throw new Fail(BAD_AMOUNT, "Not an amount: " + v);
        }
    }

    static Number num(Object v) { return v instanceof Number ? (Number) v : dec(v); }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String now() { return format(System.currentTimeMillis()); }

    static String format(long time) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)); }

    /** Minimal JSON reader/writer: objects, arrays, strings, numbers (BigDecimal), true/false/null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.space();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing characters in JSON");
            return v;
        }

        private void space() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private Object value() {
            space();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end of JSON");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    space();
                    String k = string();
                    space();
                    expect(':');
                    m.put(k, value());
                    space();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("bad JSON object");
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') { i++; return l; }
                do { l.add(value()); space(); } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("bad JSON array");
                return l;
            }
            if (c == '"') return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) { i += word.length(); return word.equals("null") ? null : Boolean.valueOf(word); }
            }
            int start = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            return new BigDecimal(s.substring(start, i));
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " in JSON");
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; continue; }
                    c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                }
                b.append(c);
            }
            return b.toString();
        }

        /** Writes ASCII only (other characters as \\u escapes), since the app reads with its platform charset. */
        static String write(Object v) {
            if (v == null) return "null";
            if (v instanceof Map) {
                StringBuilder b = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return b.append('}').toString();
            }
            if (v instanceof List) {
                StringBuilder b = new StringBuilder("[");
                for (Object o : (List<?>) v) b.append(b.length() > 1 ? "," : "").append(write(o));
                return b.append(']').toString();
            }
            if (v instanceof Number || v instanceof Boolean) return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
            StringBuilder b = new StringBuilder("\"");
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            return b.append('"').toString();
        }
    }

    /** The push token the subscriber's app registered last, or null. */
    public synchronized Object pushTokenOf(String userName) {
        Map<String, Object> s = find(subscribers, "userName", userName);
        return s == null ? null : s.get("pushToken");
    }

    /** A copy of the notification message with this code (status, readDate), or null. */
    public synchronized Map<String, Object> notification(String code) {
        Map<String, Object> n = find(notifications, "code", code);
        return n == null ? null : new LinkedHashMap<>(n);
    }

    /** The terminal code registered for the subscriber of this mobile number, or null. */
    public synchronized Object terminalOf(String msisdn) {
        Map<String, Object> s = find(subscribers, "msisdn", msisdn);
        return s == null ? null : s.get("terminalCode");
    }

    /** The wallet balance of a subscriber, by user name (for tests), or null. */
    public synchronized String balanceOf(String userName) {
        Map<String, Object> s = find(subscribers, "userName", userName);
        return s == null ? null : String.valueOf(s.get("balance"));
    }

    /** The aliases of the user's favorites of this type, for tests. */
    public synchronized List<String> favoriteAliases(String userName, int type) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> f : favorites) {
            if (userName.equals(f.get("owner")) && num(f.get("type")).intValue() == type) out.add(String.valueOf(f.get("alias")));
        }
        return out;
    }
}
