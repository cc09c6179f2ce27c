package standin.api;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server and its control center (VSApi, CCApi), which can't be had: an
 * HTTP server on loopback that speaks the same protobuf-nano messages and answers from the state
 * it keeps in {@link ApiState}.
 *
 * The control center (POST /navi) answers the list of API names with their addresses on this
 * server, signed SHA1withRSA with the key whose certificate the app carries in its assets
 * (cert.x509.pem). Each API is POST /api/NAME. {@link #start()} points the app at it through the
 * setting the app reads: the system property happy.control.url.
 */
public final class ApiServer {
    public static final String CONTROL_URL_PROPERTY = "happy.control.url";

    /** The API names the control center lists; game_apis and game_lobby are addresses only. */
    static final String[] API_NAMES = {
            "draw_activity", "get_attribution", "account_info", "ranking_activity",
            "anchor_list_home_v2", "anchor_list_new", "anchor_list_star", "apply_delete_account",
            "get_event_control", "get_game_token",
            "codapay_create_orders", "collect_webrtc_log", "complain", "confirm_work",
            "deduction_invite", "fpay-confirm", "gpay_create_order", "iab_verify", "login",
            "usr_pwd_login", "log_file_upload", "main_info", "get_migrate_code", "version_migrate",
            "multi_online_status", "payment_channels_v2", "payment_history_token", "create_order",
            "confirm", "paytm_create_order", "paytm_confirm", "phone_binding",
            "maintenance_status", "match_anchor_list_hot", "story_question_text", "rank",
            "record_profile_update", "recommend_friend_list", "reward", "reward_sms_anchor",
            "reward_sms_status", "reward_sms_user", "sync_sms", "signout", "translate",
            "unit_price", "unlock_private", "user_auto_greet", "update_version", "update_vcard",
            "get_vcard", "vpb_deal", "check_work_info", "payment_report", "get_draw_prize",
            "get_recharge_prizes", "web_jump_info"};

    // PKCS#8 RSA key of the certificate in src/main/assets/cert.x509.pem (made for this stand-in)
    private static final String SIGNING_KEY =
            "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQCVL67CqxG5ckmXYvj5Ri6mQKxxvJI7TwOd3Cka"
            + "37/OrSLMbJ9D+n3hYiBu5f3O6iO1W3Dm2/8Awsh3IWA0DxJdDuF69JQLmOP1kAeMIJndbRt+0+Wrx8fgw+HCPTCo"
            + "rum2sXeKOg/9JE1kU1l+nkbArCHppqBbcZ4/8xyd0IHuA9iNR2rDb/WV5VLWFUyk4Xaywk83FP/WR874N/fLeqpA"
            + "bnkZcNuLWsUlp/BTnFBEjGzyf7iGY8r7bT1GDjUo169hrz6fxqiczjON87wbPnsSYz0Luwk9NNx/gMcB1KYOPzrJ"
            + "WBCsqWdao3wBUrtT+Lehbz1G3m3y2MyGLJsAkMrjAgMBAAECggEAF2oqdac/2ulTH42LIiSfwbw41IkSMnjOSoJ5"
            + "eRxREHEgGxGZVaQFCdDK4lz6nvUksZwudi1lMotfx0LXxJPw/+YMAa5NZhyS+sGmTZn4TEaJoDhFvdZXSrGzxzav"
            + "YmpBiEkGSA2g4MxH0U07qKHS3P6nO/LJDFEi00qm3SYSnnaCkqG5KllGQ7WNLNqlxERgRPpNkCD67EItFdp1Ptkc"
            + "8yYKGrblSCPy3DiiYAnvFr+qd749ZpaXsJy6QxZTPs7OVZwlzMs5w5sn84/SF8QrwOmkbJ3y5pI7jsAsUZcpU0T8"
            + "/yP656QK7XgYXmbrhKZq81b0sPGR2D39nBGQ3TUO4QKBgQDRZiqGBJohK7Tk4iVPf1ROoS8gMnwwh62IpSLGo02o"
            + "ElZWSW0YuYTO1+K8J1b+Uy5XyY7AA3tavaLo7G+r4/vgwDuHVCDLFZ13Ij8A8w5TzGNKWsVGkRFBCiaigoyyuKwz"
            + "a7Y/Yv505rZJTsbhN1F0l9WSVY92rmeH1lptlRif6QKBgQC2YxYHiZBG4ENsDSD0EIrNvZaBVl2y9BTwqJwog1t0"
            + "dcwlYdWrDPCEj3zdJaSQZS2rcxcrqS+pWsyybpw8+7xerFdO8NSKrfF7Mh7QLENhCW/cokRFEtlv7erQ4PSNYamF"
            + "ZXjzMeadZapAuNX4lfXE6P/CJBLqesCqVCdFl4YA6wKBgFYAA87u7O5aqPyn9HLl9JYmlNhAY8j6sEbCq7mxMB+r"
            + "CFJ/7ZKN/wGEoNZtwcjKGOptGXe69lqaL+JB2Mtb4wK3cLtvzdgalIVtRzr4mBXKh6zuAr+srM1tgdiUjXyJZA/q"
            + "WPtHiQIyDwOkmwG8WnPsOAbVpQo1LsgXPSRsa6ShAoGARPCHLyosQt4aHgmIXzixfrse3JyMpkvkbmMNQ7MDKq4s"
            + "ECU+4nztnO2vwNetsHbOIHRMWdCFl3oezYNJwzNULGTwS4J0lEbTdEGpq/5PKaqrgbZEH+fUEJ7Zl0KwrZAwx59n"
            + "bGV8ShpXlEdJecEVOOzpX7TLAZ6MnNVaUs/HcykCgYARBy1LhrfHyqv+isfKLoD+gfd9uufysLYJQsOT7wWEffuL"
            + "Cw6cntIa+FsM3g5S0zBCjmS9I68l9syh0p5+zlICZKk1I2a8TEo+jFWXiFgFYc48dDPYkktHAjjLMtV7fScz7ipk"
            + "9uwjs9NYetWLWdqup9CHPGIIQWbYgIvxRtMoUA==";

    private static ApiServer running;

    public final ApiState state;
    private final HttpServer http;
    private final String base;

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = new ApiState(base + "avatar/");
        http.createContext("/", this::handle);
        state.historyUrl = base + "payment_history";
        state.payUrl = base + "pay";
        state.payerUrl = base + "payer";
        state.activityUrl = base + "activity/";
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        // started from a daemon thread, so its dispatcher thread is a daemon too and the server
        // never keeps the program from ending
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Starts the server once (later calls return the running one) and sets the property the app
     * reads for its control center's address.
     */
    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(CONTROL_URL_PROPERTY, running.base);
        return running;
    }

    public String url(String apiName) {
        return base + "api/" + apiName;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            byte[] answer;
            String type = "application/octet-stream";
            String game = path.startsWith("/game/") ? gamePage(path.substring(6)) : null;
            if (path.equals("/navi")) {
                answer = MessageNano.toByteArray(controlCenter(ControlCenter.GetApisRequest.parseFrom(body)));
            } else if (path.equals("/payment_history")) {
                String query = exchange.getRequestURI().getQuery();
                answer = state.historyPage(query == null || !query.startsWith("token=") ? null
                        : query.substring(6)).getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else if (path.equals("/pay")) {
                String query = exchange.getRequestURI().getQuery();
                answer = state.payPage(query == null || !query.startsWith("order=") ? null
                        : query.substring(6)).getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else if (path.equals("/payer")) {
                Map<String, String> form = new HashMap<>();
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
                answer = state.payerPage(form).getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else if (path.equals("/activity/icon.png")) {
                answer = picture(new Color(0xFF9800), true);
                type = "image/png";
            } else if (path.matches("/avatar/\\d+\\.png")) {
                // an account's avatar: a square of a colour of its own, picked by its id
                answer = picture(colour(Integer.parseInt(path.replaceAll("\\D", "")) * 0.618f), false);
                type = "image/png";
            } else if (path.matches("/album/\\d+-\\d+\\.png")) {
                // an anchor's album picture (and her video's thumbnail, 0): a square in a colour of its own
                String[] number = path.replaceAll("[^\\d-]", "").split("-");
                answer = picture(colour(Integer.parseInt(number[0]) * 0.618f + Integer.parseInt(number[1]) * 0.25f), false);
                type = "image/png";
            } else if (path.matches("/video/\\d+\\.mp4")) {
                // an anchor's public video: one second of one frame in her avatar's colour
                Color colour = colour(Integer.parseInt(path.replaceAll("\\D", "")) * 0.618f);
                int r = colour.getRed(), g = colour.getGreen(), b = colour.getBlue();
                answer = PlaceholderVideo.mp4((66 * r + 129 * g + 25 * b + 128 >> 8) + 16,
                        (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128, (112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                type = "video/mp4";
            } else if (path.startsWith("/activity/") && state.activityPage(path.substring(10)) != null) {
                answer = state.activityPage(path.substring(10)).getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else if (game != null) {
                answer = game.getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else if (path.startsWith("/api/")) {
                String name = path.substring(5);
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.startsWith("multipart/")) {
                    answer = state.upload(name, body).getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    MessageNano response = state.answer(name, body);
                    if (response == null) {
                        send(exchange, 404, "text/plain", ("no api " + name).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    answer = MessageNano.toByteArray(response);
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            send(exchange, 200, type, answer);
        } catch (Exception e) {
            // a request the stand-in can't read is the client's fault
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The API table: every name at its address here, signed like the real control center. */
    ControlCenter.GetApisResponse controlCenter(ControlCenter.GetApisRequest request) throws Exception {
        state.clientSeen(request.clientInfo == null ? "" : request.clientInfo.pkgName);
        List<ControlCenter.Api> apis = new ArrayList<>();
        for (String name : API_NAMES) {
            apis.add(api(name, url(name)));
        }
        apis.add(api("game_lobby", base + "game/lobby"));
        apis.add(api("game_apis", "{\"ludo\":\"" + base + "game/ludo\"}"));
        ControlCenter.ApiGroup group = new ControlCenter.ApiGroup();
        group.apis = apis.toArray(new ControlCenter.Api[0]);
        ControlCenter.ApiGroupList list = new ControlCenter.ApiGroupList();
        list.groups = new ControlCenter.ApiGroup[]{group};
        byte[] bytes = MessageNano.toByteArray(list);
        ControlCenter.GetApisResponse response = new ControlCenter.GetApisResponse();
        response.status = 1;
        response.apiGroupListBytes = bytes;
        response.sign = sign(bytes);
        return response;
    }

    /**
     * The game pages: the lobby (game_lobby's address) lists the games, each started through the
     * app's bridge (GameCenter.startGame: page address, network, title, portrait, game name); a
     * game's page (the address the lobby hands on) greets the player the app names (GetAppInfo).
     */
    private String gamePage(String page) {
        if (page.equals("lobby")) {
            return "<html><body><h3>Games</h3><button onclick=\"GameCenter.startGame('" + base
                    + "game/ludo', true, 'Ludo', true, 'ludo')\">Ludo</button></body></html>";
        }
        return page.equals("ludo") ? "<html><body><h3>Ludo</h3><p id='player'></p><script>"
                + "function GetAppInfo(info) { document.getElementById('player').textContent = info.id; }"
                + "GameCenter.injectAccountInfo();</script></body></html>" : null;
    }

    /** An account's colour (its avatar's, its video's; an album picture's nearby): a soft one of that hue. */
    private static Color colour(float hue) {
        return Color.getHSBColor(hue % 1, 0.5f, 0.85f);
    }

    /**
     * A plain picture in one colour (the server's art is not had): a circle (the activity entry's
     * icon) or a square (an avatar).
     */
    private static byte[] picture(Color colour, boolean circle) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(colour);
        if (circle) {
            graphics.fillOval(0, 0, 96, 96);
        } else {
            graphics.fillRect(0, 0, 96, 96);
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static ControlCenter.Api api(String name, String url) {
        ControlCenter.Api api = new ControlCenter.Api();
        api.name = name;
        api.url = url;
        return api;
    }

    static byte[] sign(byte[] data) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SIGNING_KEY)));
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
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

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
