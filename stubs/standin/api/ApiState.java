package standin.api;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import standin.chat.ChatServerStandIn;

/**
 * The API stand-in's state, kept in memory: accounts (users and anchors) with their balances and
 * cards, sign-ins, orders, and what the app reported. Every answer is worked out from it, and the
 * calls change it. Payments are never confirmed by the stand-in itself: an order or purchase is
 * paid only after a test's own call to {@link #markPaid(String)}.
 */
public final class ApiState {
    /** Domain of the jids this server gives out (the chat server's domain). */
    public static final String DOMAIN = "chat.example";
    /** The first-recharge offer: sold to an account that never paid, for OFFER_SECONDS from its first reward request. */
    public static final String FIRST_RECHARGE = "first_recharge_300";
    public static final int OFFER_SECONDS = 3600;
    /** Coin packages: sku, gems, price; the last is the first-recharge offer (placement 3). */
    public static final String[][] PRODUCTS = {{"coins_100", "100", "0.99"}, {"coins_600", "600", "4.99"},
            {"coins_1300", "1300", "9.99"}, {"vip_month", "0", "7.99"}, {FIRST_RECHARGE, "300", "0.99"}};
    /** Gifts and props sold through vpb_deal: id, gems price. */
    static final String[][] PROPS = {{"rose", "10"}, {"heart", "50"}, {"crown", "500"}};
    /** Whom the anchors belong to (their work info's agency). */
    static final String AGENCY = "Star Agency";
    /** An anchor's reward for each message a user rewards her for, in coins, at levels 1 to 4 (rewardSMSInfo). */
    static final int[] REWARD_SMS_INCOMES = {2, 4, 6, 8};
    /** The luck draw's prizes, in coins, in their order round the wheel (one draw per paid order). */
    static final int[] PRIZE_COINS = {5, 10, 20, 50, 100, 200};
    private final Random random = new Random();

    public static final class Account {
        public final String jid;
        public final String id;
        public final boolean anchor;
        public boolean visitor;
        /** The quick match's host (role 101), whom the app opens the quick-chat home for. */
        public boolean matchHost;
        public String token = "";
        public String password = "";
        public String phone = "";
        public VCProto.VCard vcard = new VCProto.VCard();
        public long gems;
        public boolean vip;
        public boolean paid;
        public int freeMsgs;
        public long tycoon;
        public long rechargeTime;
        public int rechargedGems;
        /** Coins bought in all (paid orders), what the prime offer counts. */
        public int purchasedGems;
        public int status;            // 0 offline, 1 idle, 2 busy
        public int videoPrice;
        public int msgPrice;
        public int vipPrice;
        public int grade;
        public int superstar;
        public long charms;
        public boolean deleteApplied;
        public boolean workConfirmed;
        public String managerJid = "";
        public final Set<String> unlocked = new HashSet<>();
        public final Map<String, Integer> rewardSms = new HashMap<>();
        public int draws;
        public int profileUpdates;
        /** When the first-recharge offer ends (ms); 0 until the account's first reward request. */
        public long offerEnds;

        Account(String jid, String id, boolean anchor) {
            this.jid = jid;
            this.id = id;
            this.anchor = anchor;
        }
    }

    public static final class Order {
        public final String id;
        public final String jid;
        public final String sku;
        public final String channel;
        public boolean paid;
        public boolean credited;
        public final long time = System.currentTimeMillis();

        Order(String id, String jid, String sku, String channel) {
            this.id = id;
            this.jid = jid;
            this.sku = sku;
            this.channel = channel;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> logins = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    final Set<String> paidMarks = new HashSet<>();
    final Map<String, String> migrateCodes = new HashMap<>();
    /** What the app sent that the server only records: complaints, reports, logs, answers. */
    public final List<String> records = new ArrayList<>();
    public final Set<String> clients = new HashSet<>();
    public int maintenance;
    public String maintenanceTitle = "";
    public String maintenanceText = "";
    /**
     * The newest version that update_version offers a client below it, as a test's own call (or a
     * start run) sets it: its code, name, description, download address, display type (0 a dialog,
     * 1 or 2 a notification) and whether the upgrade is forced; none (code 0, the default) until then.
     */
    public int latestVersionCode;
    public String latestVersionName = "";
    public String latestVersionDescription = "";
    public String latestVersionUrl = "";
    public int latestVersionDisplayType;
    public boolean latestVersionForced;
    /**
     * The app the update answer asks the user to move to (its migration), as a start run sets it:
     * its description (none, the default: no migration), name, package and download address.
     */
    public String migrateDescription = "";
    public String migrateAppName = "";
    public String migratePackage = "";
    public String migrateUrl = "";
    /** The tab switches that a sign-in and main info give (veegoTabInfo): both on unless a test or a start run turns them off. */
    public boolean enableMatch = true;
    public boolean enableDiscover = true;
    /** The seconds main info's rating info waits before the rating screen opens (a test may shorten it). */
    public int ratingDelay = 30;
    /** The coins bought that make a user prime; 0 (the default) keeps prime features off, as a test's own call may turn them on. */
    public int primeRequireGems;
    /** Whether main info turns the call's VIP chat on; off (the default) unless a test's own call sets it. */
    public boolean vipChat;
    /** The payment history page's address (the server's), and the accounts its tokens stand for. */
    String historyUrl = "";
    /** Where a web order's payment page is served ({@link #payPage}). */
    String payUrl = "";
    /** Where the card channel's payer form is served ({@link #payerPage}). */
    String payerUrl = "";
    /**
     * The activity running (ranking_activity), as a test's own call sets it: its id and its page's
     * title; none (null, the default) until then. Its page and icon are served under activityUrl.
     */
    public String activityId;
    public String activityTitle = "";
    String activityUrl = "";
    private final Map<String, String> historyTokens = new HashMap<>();
    private int nextId = 10001;
    /** The anchors' manager, whom their work info names (an anchor added later has her too). */
    private String manager = "";
    /** Where the accounts' avatars are served: a plain picture each, ID.png. */
    private final String avatarUrl;
    /** The chat server each signed-in user is handed to (jid and token), when one runs. */
    public ChatServerStandIn chat;

    ApiState(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        String[] names = {"Alice", "Bella", "Chloe", "Diana", "Elena", "Fiona", "Grace", "Hana"};
        for (int i = 0; i < names.length; i++) {
            Account anchor = newAccount(true);
            anchor.vcard.nickName = names[i];
            anchor.vcard.countryCode = i % 2 == 0 ? "US" : "IN";
            anchor.vcard.gender = 2;
            anchor.status = i % 3 == 2 ? 0 : (i % 3 == 1 ? 2 : 1);
            anchor.videoPrice = 60 + 20 * (i % 3);
            anchor.msgPrice = 5;
            anchor.vipPrice = anchor.videoPrice / 2;
            anchor.grade = 1 + i % 5;
            anchor.superstar = i < 2 ? 1 : 0;
            anchor.charms = 1000L * (names.length - i);
            anchor.password = names[i].toLowerCase(); // a sign-in by id and password (README, Start)
            if (i % 2 == 0) { // Alice, Chloe, Elena and Grace: two album pictures and a public video (served by ApiServer)
                String base = avatarUrl.replace("/avatar/", "/album/") + anchor.id;
                anchor.vcard.albums = new String[] {base + "-1.png", base + "-2.png"};
                VCProto.VideoInfo video = new VCProto.VideoInfo();
                video.thumbnailUrl = base + "-0.png";
                video.videoUrl = avatarUrl.replace("/avatar/", "/video/") + anchor.id + ".mp4";
                video.checkSum = "video" + anchor.id;
                anchor.vcard.publicVideos = new VCProto.VideoInfo[] {video};
            }
        }
        Account host = newAccount(false);
        host.matchHost = true;
        host.vcard.nickName = "Host";
        host.password = "host";
        // the anchors' manager: her work info's manager and whom she reports to (a user, 10010 `manager`)
        Account manager = newAccount(false);
        manager.vcard.nickName = "Manager";
        manager.password = "manager";
        this.manager = manager.jid;
        for (Account account : accounts.values()) {
            account.managerJid = account.anchor ? manager.jid : "";
        }
    }

    /** A new account (a test adds anchors through it); its jid and id are the next number. */
    public synchronized Account newAccount(boolean anchor) {
        int number = nextId++;
        Account account = new Account((anchor ? "anchor" : "user") + number + "@" + DOMAIN,
                String.valueOf(number), anchor);
        account.vcard.avatarUrl = avatarUrl + number + ".png"; // served by ApiServer
        account.managerJid = anchor ? manager : "";
        accounts.put(account.jid, account);
        return account;
    }

    // ---- calls a test (or the start command) makes on the server's state

    public synchronized Account account(String jid) {
        return accounts.get(jid);
    }

    /** The only way an order or purchase token becomes paid on this stand-in. */
    public synchronized void markPaid(String orderIdOrPurchaseToken) {
        paidMarks.add(orderIdOrPurchaseToken);
        Order order = orders.get(orderIdOrPurchaseToken);
        if (order != null) {
            order.paid = true;
        }
    }

    synchronized void clientSeen(String pkgName) {
        clients.add(pkgName);
    }

    synchronized String upload(String name, byte[] body) {
        records.add(name + ": " + body.length + " bytes");
        return "ok";
    }

    // ---- the API

    private Account user(VCProto.UserInfo info) {
        if (info == null) {
            return null;
        }
        Account account = accounts.get(info.jid);
        return account != null && !account.token.isEmpty() && account.token.equals(info.vcToken)
                ? account : null;
    }

    private String signIn(Account account) {
        account.token = UUID.randomUUID().toString();
        if (chat != null) {
            chat.addUser(account.jid, account.token);
        }
        if (!account.anchor) {
            account.status = 1;
        }
        return account.token;
    }

    private VCProto.UserInfo userInfo(Account account) {
        VCProto.UserInfo info = new VCProto.UserInfo();
        info.jid = account.jid;
        info.vcToken = account.token;
        info.role = account.anchor ? 1 : account.matchHost ? 101 : account.visitor ? 3 : 0;   // 3: a visitor, as the app reads it
        info.id = account.id;
        info.phone = account.phone;
        return info;
    }

    /** The tab switches (veegoTabInfo) that a sign-in and main info give. */
    private VCProto.VeegoTabInfo tabInfo() {
        VCProto.VeegoTabInfo info = new VCProto.VeegoTabInfo();
        info.enableMatch = enableMatch;
        info.enableDiscover = enableDiscover;
        return info;
    }

    /** The chat server's services, named under the chat domain. */
    private static VCProto.ComponentInfo componentInfo() {
        VCProto.ComponentInfo info = new VCProto.ComponentInfo();
        info.hubDomain = "hub." + DOMAIN;
        info.pushDomain = "push." + DOMAIN;
        info.followDomain = "follow." + DOMAIN;
        info.reportDomain = "report." + DOMAIN;
        info.uploadDomain = "upload." + DOMAIN;
        info.helpDomain = "help." + DOMAIN;
        info.anchorlistDomain = "anchorlist." + DOMAIN;
        info.anchorvideoDomain = "anchorvideo." + DOMAIN;
        info.centerPubsubDomain = "pubsub." + DOMAIN;
        info.helpNode = "help";
        info.giftDomain = "gift." + DOMAIN;
        info.uploadEjabberdFileDomain = "file." + DOMAIN;
        info.payHelpDomain = "payhelp." + DOMAIN;
        info.userListDomain = "userlist." + DOMAIN;
        info.trumpetNode = "trumpet";
        info.matchDomain = "match." + DOMAIN;
        return info;
    }

    private VCProto.UserStatusInfo userStatus(Account account) {
        VCProto.UserStatusInfo status = new VCProto.UserStatusInfo();
        status.isApplyDeleteAccount = account.deleteApplied;
        return status;
    }

    private VCProto.AccountInfo accountInfo(Account account) {
        VCProto.AccountInfo info = new VCProto.AccountInfo();
        info.jid = account.jid;
        info.id = account.id;
        info.phone = account.phone;
        if (account.anchor) {
            VCProto.AnchorAccount anchor = new VCProto.AnchorAccount();
            anchor.videoChatPrice = account.videoPrice;
            anchor.msgChatPrice = account.msgPrice;
            anchor.vipChatPrice = account.vipPrice;
            anchor.grade = account.grade;
            anchor.superstar = account.superstar;
            anchor.charms = account.charms;
            info.anchorAccount = anchor;
        } else {
            VCProto.UserAccount user = new VCProto.UserAccount();
            user.gemsBalance = account.gems;
            user.isVip = account.vip;
            user.paid = account.paid;
            user.freeMsgsBalance = account.freeMsgs;
            user.tycoonValue = account.tycoon;
            user.purchaseGems = account.purchasedGems;
            info.userAccount = user;
        }
        return info;
    }

    private VCProto.AnchorInfo anchorInfo(Account account) {
        VCProto.AnchorInfo info = new VCProto.AnchorInfo();
        info.jid = account.jid;
        info.vcard = account.vcard;
        info.status = account.status;
        info.grade = account.grade;
        info.superstar = account.superstar;
        info.videoChatPrice = account.videoPrice;
        return info;
    }

    private List<Account> anchors() {
        List<Account> anchors = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (account.anchor && !account.deleteApplied) {
                anchors.add(account);
            }
        }
        return anchors;
    }

    /** A list's key: the later pages are asked with it (without one the app asks the first page again). */
    private static String listKey(String asked) {
        return asked.isEmpty() ? String.valueOf(System.currentTimeMillis()) : asked;
    }

    /** One page of the anchors, online ones first; index is the next page's, -1 at the end. */
    private VCProto.AnchorInfo[] page(List<Account> anchors, int pageIndex, int pageSize, int[] next) {
        return page(anchors, pageIndex, pageSize, next, true);
    }

    /** One page of the anchors in their order, or online ones first. */
    private VCProto.AnchorInfo[] page(List<Account> anchors, int pageIndex, int pageSize, int[] next, boolean onlineFirst) {
        if (onlineFirst) {
            anchors.sort((a, b) -> Integer.compare(a.status == 1 ? 0 : a.status == 2 ? 1 : 2,
                    b.status == 1 ? 0 : b.status == 2 ? 1 : 2));
        }
        int size = pageSize > 0 ? pageSize : 20;
        int from = Math.max(0, pageIndex) * size;
        List<VCProto.AnchorInfo> out = new ArrayList<>();
        for (int i = from; i < Math.min(anchors.size(), from + size); i++) {
            out.add(anchorInfo(anchors.get(i)));
        }
        next[0] = from + size < anchors.size() ? pageIndex + 1 : -1;
        return out.toArray(new VCProto.AnchorInfo[0]);
    }

    /** Takes gems from a user's balance; false when it doesn't hold enough. */
    public synchronized boolean spend(Account user, long gems, Account to) {
        if (user.gems < gems) {
            return false;
        }
        user.gems -= gems;
        user.tycoon += gems;
        if (to != null) {
            to.charms += gems;
        }
        return true;
    }

    /** The product of that sku (id, gems, price), or null. */
    private static String[] product(String sku) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(sku)) {
                return product;
            }
        }
        return null;
    }

    private static long gemsOf(String sku) {
        String[] product = product(sku);
        return product == null ? -1 : Long.parseLong(product[1]);
    }

    private static String priceOf(String sku) {
        String[] product = product(sku);
        return product == null ? "" : product[2];
    }

    private Order newOrder(Account user, String sku, String channel) {
        Order order = new Order("order" + (nextId++), user.jid, sku, channel);
        orders.put(order.id, order);
        return order;
    }

    /** Credits a paid order once; false while it is unpaid. */
    private boolean settle(Order order) {
        if (order == null || !(order.paid || paidMarks.contains(order.id))) {
            return false;
        }
        order.paid = true;
        if (!order.credited) {
            Account user = accounts.get(order.jid);
            long gems = gemsOf(order.sku);
            if (gems > 0) {
                user.gems += gems;
                user.rechargedGems = (int) gems;
                user.purchasedGems += (int) gems;
            } else {
                user.vip = true;
            }
            user.paid = true;
            user.rechargeTime = System.currentTimeMillis();
            order.credited = true;
        }
        return true;
    }

    /**
     * The payment history page: without a token it asks the app's bridge (jsInteractive) for the
     * one payment_history_token gave and fetches the list with it, in place (no new page in the view's
     * history); with it, it lists that account's orders.
     */
    synchronized String historyPage(String token) {
        Account account = token == null ? null : accounts.get(historyTokens.get(token));
        StringBuilder page = new StringBuilder("<html><body>");
        if (account == null) {
            page.append("<script>var t = window.jsInteractive && jsInteractive.getToken();")
                    .append("if (t) { var x = new XMLHttpRequest(); x.open('GET', '?token=' + encodeURIComponent(t), false);")
                    .append(" x.send(); document.body.innerHTML = x.responseText; }</script>");
        } else {
            page.append("<h3>Payment history</h3><table>");
            for (Order order : orders.values()) {
                if (order.jid.equals(account.jid)) {
                    page.append("<tr><td>").append(order.id).append("</td><td>").append(order.sku)
                            .append("</td><td>").append(order.channel).append("</td><td>")
                            .append(order.credited ? "paid" : "unpaid").append("</td></tr>");
                }
            }
            page.append("</table>");
        }
        return page.append("</body></html>").toString();
    }

    /**
     * A web order's payment page: the order and whether it is paid (only a test's markPaid pays it);
     * its button tells the app's bridge (callback) that the user is done, and the app then asks
     * confirm.
     */
    synchronized String payPage(String orderId) {
        Order order = orderId == null ? null : orders.get(orderId);
        if (order == null) {
            return "<html><body>No such order</body></html>";
        }
        boolean paid = order.paid || paidMarks.contains(order.id);
        return "<html><body><h3>Order " + order.id + "</h3><p>" + order.sku + ": " + (paid ? "paid" : "unpaid")
                + "</p><button onclick=\"callback.finishPayment()\">Done</button></body></html>";
    }

    /**
     * The card channel's payer form: it asks the app's bridge (jsInteractive) for the token
     * payment_history_token gave and sends it with the name and email; an empty one is refused and
     * the form shown again with what was typed. Once both are kept, the page tells the app's bridge
     * (userInfoInteractive) and its Continue closes the form (jsInteractive.closePager).
     */
    synchronized String payerPage(Map<String, String> form) {
        Account account = accounts.get(historyTokens.get(form.getOrDefault("token", "")));
        String name = form.getOrDefault("name", "").trim(), email = form.getOrDefault("email", "").trim();
        if (account != null && !name.isEmpty() && !email.isEmpty()) {
            records.add("payer " + account.jid + " " + name + " " + email);
            return "<html><body><h3>Payer information</h3><p>Saved: " + attribute(name + ", " + email) + "</p>"
                    + "<button onclick=\"jsInteractive.closePager()\">Continue</button>"
                    + "<script>userInfoInteractive.updateUserInfoResult(true, 'saved');</script></body></html>";
        }
        return "<html><body><h3>Payer information</h3>"
                + (form.containsKey("token") ? "<p>Enter your name and email</p>" : "")
                + "<form><input type=\"hidden\" name=\"token\" id=\"token\">"
                + "<input type=\"text\" name=\"name\" id=\"name\" placeholder=\"Name\" value=\"" + attribute(name) + "\">"
                + "<input type=\"email\" name=\"email\" id=\"email\" placeholder=\"Email\" value=\"" + attribute(email) + "\">"
                + "<button type=\"submit\">Save</button></form>"
                + "<script>document.getElementById('token').value = window.jsInteractive ? jsInteractive.getToken() : '';</script>"
                + "</body></html>";
    }

    private static String attribute(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** The running activity's page (activityUrl + its id); null for any other. */
    synchronized String activityPage(String id) {
        return activityId == null || !activityId.equals(id) ? null
                : "<html><body><h3>" + activityTitle + "</h3><p>Activity " + activityId + "</p></body></html>";
    }

    /** Prize i of the luck draw's catalogue; the prize screen offers the coin store after it. */
    private static VCProto.ComplainTag[] tags(String... names) {
        VCProto.ComplainTag[] tags = new VCProto.ComplainTag[names.length];
        for (int i = 0; i < names.length; i++) {
            tags[i] = new VCProto.ComplainTag();
            tags[i].id = "tag" + (i + 1);
            tags[i].tag = names[i];
        }
        return tags;
    }

    private static VCProto.RechargePrize prize(int i) {
        VCProto.RechargePrize prize = new VCProto.RechargePrize();
        prize.id = i + 1;
        prize.name = PRIZE_COINS[i] + " coins";
        prize.description = "Win " + PRIZE_COINS[i] + " coins";
        prize.winDesTitle = "You won " + PRIZE_COINS[i] + " coins";
        prize.winDesContent = PRIZE_COINS[i] + " coins were added to your balance.";
        prize.inviteRecharge = 1;
        return prize;
    }

    /** The answer to API call name with the request body, or null for an unknown name. */
    synchronized MessageNano answer(String name, byte[] body) throws IOException {
        switch (name) {
            case "login": {
                VCProto.LoginRequest request = VCProto.LoginRequest.parseFrom(body);
                VCProto.LoginResponse response = new VCProto.LoginResponse();
                // A visitor (no open id) is known by its device.
                String openId = request.openId.isEmpty() && request.deviceInfo != null
                        ? request.deviceInfo.androidId : request.openId;
                if (openId.isEmpty()) {
                    response.status = -1;
                    return response;
                }
                String key = request.channel + ":" + openId;
                Account account = accounts.get(logins.get(key));
                if (account == null) {
                    account = newAccount(false);
                    account.vcard.nickName = "User " + account.id;
                    account.visitor = request.openId.isEmpty();
                    logins.put(key, account.jid);
                }
                signIn(account);
                response.status = 1;
                response.userInfo = userInfo(account);
                response.userStatus = userStatus(account);
                response.componentInfo = componentInfo();
                response.veegoTabInfo = tabInfo();
                return response;
            }
            case "usr_pwd_login": {
                VCProto.UserPwdLoginRequest request = VCProto.UserPwdLoginRequest.parseFrom(body);
                VCProto.UserPwdLoginResponse response = new VCProto.UserPwdLoginResponse();
                Account account = null;
                for (Account candidate : accounts.values()) {
                    if (candidate.id.equals(request.uid) || candidate.jid.equals(request.uid)) {
                        account = candidate;
                    }
                }
                if (account == null || account.password.isEmpty()
                        || !account.password.equals(request.passwd)) {
                    response.status = -1;
                    return response;
                }
                signIn(account);
                response.status = 1;
                response.userInfo = userInfo(account);
                response.userStatus = userStatus(account);
                response.componentInfo = componentInfo();
                response.veegoTabInfo = tabInfo();
                return response;
            }
            case "signout": {
                VCProto.LogoutRequest request = VCProto.LogoutRequest.parseFrom(body);
                VCProto.LogoutResponse response = new VCProto.LogoutResponse();
                Account account = user(request.userInfo);
                if (account == null) {
                    response.status = -1;
                    return response;
                }
                account.token = "";
                account.status = 0;
                response.status = 1;
                return response;
            }
            case "main_info": {
                VCProto.MainInfoRequest request = VCProto.MainInfoRequest.parseFrom(body);
                VCProto.MainInfoResponse response = new VCProto.MainInfoResponse();
                Account account = user(request.userInfo);
                response.serverTime = System.currentTimeMillis();
                if (account == null) {
                    response.status = -1;
                    return response;
                }
                response.status = 1;
                response.accountInfo = accountInfo(account);
                // the account's own id and password (the mine page shows them): made once, for a sign-in by password
                if (account.password.isEmpty()) {
                    account.password = UUID.randomUUID().toString().substring(0, 8);
                }
                response.accountInfo.passwd = account.password;
                response.freeMsgs = account.freeMsgs;
                response.clientIp = "127.0.0.1";
                response.componentInfo = componentInfo();
                response.workInfo = workInfo(account);
                Account manager = accounts.get(account.managerJid);
                if (manager != null && manager.token.isEmpty()) {
                    signIn(manager); // her manager's account on the chat server, to write to (as his sign-in opens it)
                }
                response.paymentHistoryUrl = historyUrl;
                response.primeFeaturesEnable = primeRequireGems > 0 ? 1 : 0;
                response.primeRequireGems = primeRequireGems;
                response.enableVipChat = vipChat;
                response.veegoTabInfo = tabInfo();
                response.ratingInfo = new VCProto.RatingInfo();
                response.ratingInfo.delayTime = ratingDelay;
                response.ratingInfo.plan = 1; // the enjoy prompt after a call may show too
                // the products on sale: coins in the coin store, VIP as a subscription
                List<VCProto.IabSku> skus = new ArrayList<>();
                for (String[] product : PRODUCTS) {
                    VCProto.IabSku sku = new VCProto.IabSku();
                    boolean vip = product[0].startsWith("vip"), first = product[0].equals(FIRST_RECHARGE);
                    if (first && account.paid) {
                        continue; // the first recharge is done
                    }
                    sku.sku = product[0];
                    sku.type = vip ? "subs" : "inapp";
                    sku.counts = Integer.parseInt(product[1]);
                    sku.months = vip ? 1 : 0;
                    sku.active = true;
                    sku.placement = vip ? 2 : first ? 3 : 1;
                    skus.add(sku);
                }
                response.iabSkus = skus.toArray(new VCProto.IabSku[0]);
                response.thirdPartyPayment = true;
                response.rewardSMSInfo = new VCProto.RewardSMSInfo[REWARD_SMS_INCOMES.length];
                for (int i = 0; i < REWARD_SMS_INCOMES.length; i++) {
                    response.rewardSMSInfo[i] = new VCProto.RewardSMSInfo();
                    response.rewardSMSInfo[i].level = i + 1;
                    response.rewardSMSInfo[i].income = REWARD_SMS_INCOMES[i];
                }
                response.enableCallback = true; // an anchor may offer to call a user back (the chat stand-in relays it)
                // the gifts on sale in one category, at the prices vpb_deal (and the chat server, for a
                // gift sent in a chat) charges; obtain method
                // 1: VIP gifts, their price shown (the call's gift panel, VideoChatFragment.sendGift)
                VCProto.PropCategory gifts = new VCProto.PropCategory();
                gifts.categoryId = 1;
                gifts.categoryName = "Gifts";
                gifts.vpbProps = new VCProto.VPBProp[PROPS.length];
                for (int i = 0; i < PROPS.length; i++) {
                    VCProto.VPBProp prop = gifts.vpbProps[i] = new VCProto.VPBProp();
                    prop.id = prop.title = PROPS[i][0];
                    prop.gemsPrice = Integer.parseInt(PROPS[i][1]);
                    prop.priority = i;
                    prop.obtainMethod = 1;
                    prop.isActive = true;
                }
                response.propCategories = new VCProto.PropCategory[] {gifts};
                // the tags of the call's feedback (ComplainDialog: the short form under 30 s, good and bad after)
                response.complainInfo = new VCProto.ComplainInfo();
                response.complainInfo.shortTimeTags = tags("Poor video", "Ended too soon");
                response.complainInfo.longTimeGoodTags = tags("Friendly", "Good video");
                response.complainInfo.longTimeBadTags = tags("Rude", "Poor video");
                // and the chat's (ComplainDialogFragment: a message's feedback)
                response.complainInfo.messageTags = tags("Spam", "Rude", "Asks for money");
                return response;
            }
            case "get_vcard": {
                VCProto.VCardRequest request = VCProto.VCardRequest.parseFrom(body);
                VCProto.VCardResponse response = new VCProto.VCardResponse();
                Account account = user(request.userInfo);
                response.status = account == null ? -1 : 1;
                if (account != null) {
                    response.vCard = account.vcard;
                }
                return response;
            }
            case "update_vcard": {
                VCProto.UpdateVCardRequest request = VCProto.UpdateVCardRequest.parseFrom(body);
                VCProto.UpdateVCardResponse response = new VCProto.UpdateVCardResponse();
                Account account = user(request.userInfo);
                if (account == null || request.vCard == null) {
                    response.status = -1;
                    return response;
                }
                account.vcard = request.vCard;
                response.status = 1;
                return response;
            }
            case "account_info": {
                VCProto.AccountServiceRequest request = VCProto.AccountServiceRequest.parseFrom(body);
                VCProto.AccountServiceResponse response = new VCProto.AccountServiceResponse();
                Account account = user(request.userInfo);
                if (account == null) {
                    response.status = -1;
                    return response;
                }
                List<VCProto.AccountInfo> infos = new ArrayList<>();
                if (request.targetJid.length == 0) {
                    infos.add(accountInfo(account));
                }
                for (String jid : request.targetJid) {
                    Account target = accounts.get(jid);
                    if (target != null) {
                        infos.add(accountInfo(target));
                    }
                }
                response.status = 1;
                response.accountInfo = infos.toArray(new VCProto.AccountInfo[0]);
                return response;
            }
            case "anchor_list_home_v2": {
                VCProto.AnchorListHotRequest request = VCProto.AnchorListHotRequest.parseFrom(body);
                VCProto.AnchorListHotResponse response = new VCProto.AnchorListHotResponse();
                int[] next = new int[1];
                List<Account> listed = anchors();
                if ("new".equals(request.language)) { // the New tab: the newest accounts first, as they came
                    java.util.Collections.reverse(listed);
                }
                response.anchorInfo = page(listed, request.pageIndex, request.pageSize, next, !"new".equals(request.language));
                response.nextPageIndex = next[0];
                response.pageKey = listKey(request.pageKey);
                response.status = 1;
                return response;
            }
            case "anchor_list_star": {
                VCProto.AnchorListStarRequest request = VCProto.AnchorListStarRequest.parseFrom(body);
                VCProto.AnchorListStarResponse response = new VCProto.AnchorListStarResponse();
                List<Account> stars = anchors();
                stars.removeIf(anchor -> anchor.superstar == 0);
                int[] next = new int[1];
                response.anchorInfo = page(stars, request.pageIndex, request.pageSize, next);
                response.nextPageIndex = next[0];
                response.pageKey = listKey(request.pageKey);
                response.status = 1;
                return response;
            }
            case "anchor_list_new": {
                VCProto.AnchorListNewRequest.parseFrom(body);
                VCProto.AnchorListNewResponse response = new VCProto.AnchorListNewResponse();
                response.status = 1;
                return response;
            }
            case "match_anchor_list_hot": {
                VCProto.AnchorListMatchRequest request = VCProto.AnchorListMatchRequest.parseFrom(body);
                VCProto.AnchorListMatchResponse response = new VCProto.AnchorListMatchResponse();
                List<Account> idle = anchors();
                idle.removeIf(anchor -> anchor.status != 1);
                int[] next = new int[1];
                response.anchorInfo = page(idle, request.pageIndex, request.pageSize, next);
                return response;
            }
            case "recommend_friend_list": {
                VCProto.RecommendFriendListRequest request = VCProto.RecommendFriendListRequest.parseFrom(body);
                VCProto.RecommendFriendListResponse response = new VCProto.RecommendFriendListResponse();
                if (user(request.userInfo) == null) {
                    response.status = -1;
                    return response;
                }
                List<Account> idle = anchors();
                idle.removeIf(anchor -> anchor.status != 1);
                int[] next = new int[1];
                response.anchorInfo = page(idle, 0, 3, next);
                response.status = 1;
                return response;
            }
            case "multi_online_status": {
                VCProto.GetMultiOnlineStatusRequest request = VCProto.GetMultiOnlineStatusRequest.parseFrom(body);
                VCProto.GetMultiOnlineStatusResponse response = new VCProto.GetMultiOnlineStatusResponse();
                List<VCProto.OnlineStatusInfo> infos = new ArrayList<>();
                List<String> jids = new ArrayList<>(java.util.Arrays.asList(request.userJids));
                jids.addAll(java.util.Arrays.asList(request.anchorJids));
                for (String jid : jids) {
                    Account account = accounts.get(jid);
                    VCProto.OnlineStatusInfo info = new VCProto.OnlineStatusInfo();
                    info.jid = jid;
                    info.onlineStatus = account == null ? 0 : account.status;
                    infos.add(info);
                }
                response.onlineStatusInfo = infos.toArray(new VCProto.OnlineStatusInfo[0]);
                response.status = 1;
                return response;
            }
            case "check_work_info": {
                VCProto.CheckWorkInfoRequest request = VCProto.CheckWorkInfoRequest.parseFrom(body);
                VCProto.CheckWorkInfoResponse response = new VCProto.CheckWorkInfoResponse();
                Account target = accounts.get(request.targetJid.isEmpty()
                        ? request.userInfo == null ? "" : request.userInfo.jid : request.targetJid);
                if (target != null) {
                    response.workInfo = workInfo(target);
                }
                return response;
            }
            case "confirm_work": {
                VCProto.ConfirmWorkRequest request = VCProto.ConfirmWorkRequest.parseFrom(body);
                VCProto.ConfirmWorkResponse response = new VCProto.ConfirmWorkResponse();
                Account account = user(request.userInfo);
                if (account == null || !account.anchor) {
                    response.status = -1;
                    return response;
                }
                account.workConfirmed = true;
                response.status = 1;
                return response;
            }
            case "record_profile_update": {
                VCProto.RecordProfileUpdateRequest request = VCProto.RecordProfileUpdateRequest.parseFrom(body);
                Account account = user(request.userInfo);
                if (account != null) {
                    account.profileUpdates += request.infoType.length;
                }
                return new VCProto.RecordModificationTimeResponse();
            }
            case "rank": {
                VCProto.RankRequest request = VCProto.RankRequest.parseFrom(body);
                VCProto.RankResponse response = new VCProto.RankResponse();
                List<Account> users = new ArrayList<>();
                for (Account account : accounts.values()) {
                    if (!account.anchor && account.tycoon > 0) {
                        users.add(account);
                    }
                }
                users.sort((a, b) -> Long.compare(b.tycoon, a.tycoon));
                int size = 20;
                int from = Math.max(0, request.index) * size;
                List<VCProto.UserVCard> fans = new ArrayList<>();
                for (int i = from; i < Math.min(users.size(), from + size); i++) {
                    Account fan = users.get(i);
                    VCProto.UserVCard card = new VCProto.UserVCard();
                    card.jid = fan.jid;
                    card.nickName = fan.vcard.nickName;
                    card.avatarUrl = fan.vcard.avatarUrl;
                    card.countryCode = fan.vcard.countryCode;
                    card.isVip = fan.vip;
                    card.weeklyTycoons = fan.tycoon;
                    card.latelyRechargeTime = fan.rechargeTime;
                    card.latelyRechargedGems = fan.rechargedGems;
                    fans.add(card);
                }
                response.topFans = fans.toArray(new VCProto.UserVCard[0]);
                // the ranking pages: givers by gems given, anchors by charms received (one total
                // stands for the day and the week)
                response.dailyTycoons = response.topFans;
                response.weeklyTycoons = response.topFans;
                List<VCProto.AnchorVCard> charms = new ArrayList<>();
                for (Account anchor : accounts.values()) {
                    if (anchor.anchor) {
                        VCProto.AnchorVCard card = new VCProto.AnchorVCard();
                        card.jid = anchor.jid;
                        card.nickName = anchor.vcard.nickName;
                        card.avatarUrl = anchor.vcard.avatarUrl;
                        card.superstar = anchor.superstar;
                        card.dailyCharms = anchor.charms;
                        card.weeklyCharms = anchor.charms;
                        charms.add(card);
                    }
                }
                charms.sort((a, b) -> Long.compare(b.weeklyCharms, a.weeklyCharms));
                response.dailyCharms = charms.toArray(new VCProto.AnchorVCard[0]);
                response.weeklyCharms = response.dailyCharms;
                response.hasMore = from + size < users.size();
                response.index = request.index;
                response.status = 1;
                return response;
            }
            case "complain": {
                VCProto.ComplainRequest request = VCProto.ComplainRequest.parseFrom(body);
                VCProto.ComplainResponse response = new VCProto.ComplainResponse();
                Account account = user(request.userInfo);
                if (account == null || !accounts.containsKey(request.targetJid)) {
                    response.status = -1;
                    return response;
                }
                records.add("complain " + account.jid + " -> " + request.targetJid + " type "
                        + request.type + " tag " + request.tagId + ": " + request.content);
                response.status = 1;
                return response;
            }
            case "unit_price":
                VCProto.UnitPriceRequest.parseFrom(body);
                return new VCProto.UnitPriceResponse();
            case "deduction_invite": {
                VCProto.DeductionRequest request = VCProto.DeductionRequest.parseFrom(body);
                Account account = user(request.userInfo);
                Account anchor = accounts.get(request.targetJid);
                if (account != null && anchor != null) {
                    spend(account, anchor.videoPrice, anchor);
                }
                return new VCProto.DeductionResponse();
            }
            case "unlock_private": {
                VCProto.UnlockPrivateRequest request = VCProto.UnlockPrivateRequest.parseFrom(body);
                VCProto.UnlockPrivateResponse response = new VCProto.UnlockPrivateResponse();
                Account account = user(request.userInfo);
                if (account == null) {
                    response.status = -1;
                } else if (account.unlocked.contains(request.msgId)) {
                    response.status = 1;
                } else if (spend(account, request.price, accounts.get(request.targetJid))) {
                    account.unlocked.add(request.msgId);
                    response.status = 1;
                } else {
                    response.status = -1;
                }
                return response;
            }
            case "vpb_deal": {
                VCProto.VPBDealRequest request = VCProto.VPBDealRequest.parseFrom(body);
                VCProto.VPBDealResponse response = new VCProto.VPBDealResponse();
                Account account = user(request.userInfo);
                long price = -1;
                for (String[] prop : PROPS) {
                    if (prop[0].equals(request.id)) {
                        price = Long.parseLong(prop[1]);
                    }
                }
                int counts = Math.max(1, request.dealCounts);
                if (account == null || price < 0
                        || !spend(account, price * counts, accounts.get(request.targetJid))) {
                    response.status = -1;
                    return response;
                }
                response.status = 1;
                response.accountInfo = accountInfo(account);
                return response;
            }
            case "reward_sms_user": {
                VCProto.RewardSMSUserRequest request = VCProto.RewardSMSUserRequest.parseFrom(body);
                VCProto.RewardSMSUserResponse response = new VCProto.RewardSMSUserResponse();
                Account account = user(request.userInfo);
                Account anchor = accounts.get(request.anchorJid);
                if (account == null || anchor == null || !spend(account, anchor.msgPrice, anchor)) {
                    response.status = -1;
                    return response;
                }
                Integer level = anchor.rewardSms.get(account.jid);
                anchor.rewardSms.put(account.jid, level == null ? 1 : Math.min(4, level + 1));
                response.status = 1;
                return response;
            }
            case "reward_sms_status": {
                VCProto.RewardSMSStatusRequest request = VCProto.RewardSMSStatusRequest.parseFrom(body);
                VCProto.RewardSMSStatusResponse response = new VCProto.RewardSMSStatusResponse();
                Account account = user(request.userInfo);
                if (account == null) {
                    response.status = -1;
                    return response;
                }
                List<VCProto.RewardSMSStatus> statuses = new ArrayList<>();
                for (String jid : request.userJids) {
                    Integer level = account.rewardSms.get(jid);
                    VCProto.RewardSMSStatus status = new VCProto.RewardSMSStatus();
                    status.userJid = jid;
                    status.level = level == null ? 0 : level;
                    status.status = level == null ? 0 : 1;
                    statuses.add(status);
                }
                response.rewardSMSStatus = statuses.toArray(new VCProto.RewardSMSStatus[0]);
                response.status = 1;
                return response;
            }
            case "reward_sms_anchor": {
                VCProto.RewardSMSAnchorRequest request = VCProto.RewardSMSAnchorRequest.parseFrom(body);
                Account anchor = user(request.userInfo);
                if (anchor != null) {
                    records.add("reward_sms_anchor " + anchor.jid + " -> " + request.userJid);
                }
                return new VCProto.RewardSMSAnchorResponse();
            }
            case "sync_sms": {
                VCProto.SMSSyncRequest request = VCProto.SMSSyncRequest.parseFrom(body);
                records.add("sync_sms " + request.anchorJid);
                return new VCProto.SMSSyncResponse();
            }
            case "story_question_text": {
                VCProto.StoryQuestionTextRequest request = VCProto.StoryQuestionTextRequest.parseFrom(body);
                records.add("story " + request.anchorJid + " step " + request.step + ": " + request.answer);
                return new VCProto.StoryQuestionTextResponse();
            }
            case "translate": {
                // no translation engine here: the text comes back as it was sent
                VCProto.TranslateRequest request = VCProto.TranslateRequest.parseFrom(body);
                VCProto.TranslateResponse response = new VCProto.TranslateResponse();
                response.status = request.sourceText.isEmpty() ? -1 : 1;
                response.translatedText = request.sourceText;
                return response;
            }
            case "user_auto_greet": {
                VCProto.UserAutoGreetRequest request = VCProto.UserAutoGreetRequest.parseFrom(body);
                VCProto.UserAutoGreetResponse response = new VCProto.UserAutoGreetResponse();
                if (user(request.userInfo) == null) {
                    response.status = -1;
                    return response;
                }
                List<VCProto.AutoGreetMsg> messages = new ArrayList<>();
                for (Account anchor : anchors()) {
                    if (anchor.status == 1) {
                        VCProto.AutoGreetMsg message = new VCProto.AutoGreetMsg();
                        message.jid = anchor.jid;
                        message.vcard = anchor.vcard;
                        message.charms = anchor.charms;
                        message.msgId = "greet" + (nextId++);
                        message.msgContent = anchor.vcard.welcome;
                        messages.add(message);
                    }
                }
                response.msgToAnchor = messages.toArray(new VCProto.AutoGreetMsg[0]);
                response.status = 1;
                return response;
            }
            case "payment_channels_v2": {
                VCProto.PaymentChannelsV2Request request = VCProto.PaymentChannelsV2Request.parseFrom(body);
                VCProto.PaymentChannelsV2Response response = new VCProto.PaymentChannelsV2Response();
                if (user(request.userInfo) == null) {
                    response.status = -1;
                    return response;
                }
                VCProto.PaymentChannel channel = new VCProto.PaymentChannel();
                channel.channelName = "Google Play";
                channel.channelType = "GOOGLEPAY";
                // a web checkout selling the same coins; it takes no payment by itself
                VCProto.PaymentChannel web = new VCProto.PaymentChannel();
                web.channelName = "Web";
                web.channelType = "WEBVIEW";
                List<VCProto.PayInfo> infos = new ArrayList<>();
                for (String[] product : PRODUCTS) {
                    VCProto.PayInfo info = new VCProto.PayInfo();
                    info.sku = product[0];
                    info.counts = Integer.parseInt(product[1]);
                    infos.add(info);
                }
                web.payInfos = infos.toArray(new VCProto.PayInfo[0]);
                // a browser checkout of the same coins: the order's page in the phone's browser or,
                // with none, handed to an app that opens upi links
                VCProto.PaymentChannel browser = new VCProto.PaymentChannel();
                browser.channelName = "Browser";
                browser.channelType = "BROWSER";
                browser.payInfos = web.payInfos;
                browser.intentConfig = new VCProto.IntentConfig();
                browser.intentConfig.uRI = "upi://pay";
                browser.intentConfig.noAppDescription = "No payment app found";
                // UPI: offered when an app on the phone opens upi links; the order goes to the one picked
                VCProto.PaymentChannel upi = new VCProto.PaymentChannel();
                upi.channelName = "UPI";
                upi.channelType = "INTENT";
                upi.payInfos = web.payInfos;
                upi.isDetectIntentConfigURI = true;
                upi.intentConfig = new VCProto.IntentConfig();
                upi.intentConfig.uRI = "upi://pay";
                upi.intentConfig.pendingTimeOut = 30;
                upi.intentConfig.noAppDescription = "Install a UPI app to pay";
                // a card checkout (a web order) that asks the payer's name and email first
                VCProto.PaymentChannel card = new VCProto.PaymentChannel();
                card.channelName = "Card";
                card.channelType = "WEBVIEW";
                card.payInfos = web.payInfos;
                card.fuipc = new VCProto.FillUserInfoPageConfig();
                card.fuipc.url = payerUrl;
                card.fuipc.isMandatory = true;
                response.channels = new VCProto.PaymentChannel[]{channel, web, browser, upi, card};
                response.status = 1;
                return response;
            }
            case "create_order": {
                VCProto.PaymentOrderRequest request = VCProto.PaymentOrderRequest.parseFrom(body);
                VCProto.PaymentOrderResponse response = new VCProto.PaymentOrderResponse();
                Account account = user(request.userInfo);
                if (account == null || gemsOf(request.sku) < 0) {
                    response.status = -1;
                    return response;
                }
                Order order = newOrder(account, request.sku, request.channelName);
                response.orderId = order.id;
                if ("WEBVIEW".equals(request.channelType) || "BROWSER".equals(request.channelType)) {
                    response.targetURL = payUrl + "?order=" + order.id; // the web or browser channel's page
                } else if ("INTENT".equals(request.channelType)) {
                    // the upi link the picked app pays (its page when no app opens the link)
                    response.intentString = "upi://pay?pa=pay@" + DOMAIN + "&pn=Happy&tr=" + order.id + "&am=" + priceOf(request.sku);
                    response.targetURL = payUrl + "?order=" + order.id;
                }
                response.status = 1;
                return response;
            }
            case "confirm": {
                VCProto.PaymentVerifyRequest request = VCProto.PaymentVerifyRequest.parseFrom(body);
                VCProto.PaymentVerifyResponse response = new VCProto.PaymentVerifyResponse();
                Account account = user(request.userInfo);
                Order order = orders.get(request.orderId);
                boolean paid = account != null && order != null && order.jid.equals(account.jid) && settle(order);
                response.status = paid ? 1 : -1;
                response.payStatus = paid ? "paid" : "unpaid";
                response.accountInfo = account == null ? null : accountInfo(account);
                // a refused order comes back failed, with its id, as the app reads every answer
                response.order = new VCProto.OrderDetail();
                response.order.orderId = request.orderId;
                if (order != null && account != null && order.jid.equals(account.jid)) { // what the order's result page shows
                    response.order.currency = "USD";
                    response.order.amount = priceOf(order.sku);
                    response.order.payTime = order.time;
                    response.order.userId = Long.parseLong(account.id);
                }
                response.order.resultCode = paid ? "success" : "failed";
                response.result = new VCProto.VerifyResult();
                response.result.msg = paid ? "paid" : "unpaid";
                return response;
            }
            case "iab_verify": {
                VCProto.IABVerifyRequest request = VCProto.IABVerifyRequest.parseFrom(body);
                VCProto.IABVerifyResponse response = new VCProto.IABVerifyResponse();
                Account account = user(request.userInfo);
                if (account == null || gemsOf(request.sku) < 0
                        || !paidMarks.contains(request.purchaseToken)) {
                    response.status = -1;
                    return response;
                }
                Order order = orders.get(request.purchaseToken);
                if (order == null) {
                    order = new Order(request.purchaseToken, account.jid, request.sku, "gp");
                    order.paid = true;
                    orders.put(order.id, order);
                }
                settle(order);
                response.status = 1;
                response.accountInfo = accountInfo(account);
                return response;
            }
            case "codapay_create_orders": {
                VCProto.CPayCreateOrderRequest request = VCProto.CPayCreateOrderRequest.parseFrom(body);
                VCProto.CPayCreateOrderResponse response = new VCProto.CPayCreateOrderResponse();
                Account account = user(request.userInfo);
                if (account == null || gemsOf(request.productId) < 0) {
                    response.status = -1;
                    return response;
                }
                response.orderId = newOrder(account, request.productId, "codapay").id;
                response.status = 1;
                return response;
            }
            case "paytm_create_order": {
                VCProto.PayTMOrderRequest request = VCProto.PayTMOrderRequest.parseFrom(body);
                Account account = user(request.userInfo);
                if (account != null && gemsOf(request.sku) >= 0) {
                    newOrder(account, request.sku, "paytm");
                }
                return new VCProto.PayTMOrderResponse();
            }
            case "gpay_create_order": {
                VCProto.GpayCreateOrderRequest request = VCProto.GpayCreateOrderRequest.parseFrom(body);
                Account account = user(request.userInfo);
                if (account != null && gemsOf(request.productId) >= 0) {
                    newOrder(account, request.productId, "gpay");
                }
                return new VCProto.GpayCreateOrderResponse();
            }
            case "paytm_confirm": {
                VCProto.PayTMVerifyRequest request = VCProto.PayTMVerifyRequest.parseFrom(body);
                settle(orders.get(request.orderId));
                return new VCProto.PayTMVerifyResponse();
            }
            case "fpay-confirm": {
                VCProto.FortumoConfirmRequest request = VCProto.FortumoConfirmRequest.parseFrom(body);
                records.add("fpay-confirm " + request.paymentCode + " sku " + request.sku);
                return new VCProto.FortumoConfirmResponse();
            }
            case "payment_report": {
                VCProto.PaymentReportRequest request = VCProto.PaymentReportRequest.parseFrom(body);
                records.add("payment_report " + request.orderId + " " + request.eventType + " "
                        + request.resultCode);
                return new VCProto.PaymentReportResponse();
            }
            case "payment_history_token": {
                Account account = user(VCProto.PaymentHistoryTokenRequest.parseFrom(body).userInfo);
                VCProto.PaymentHistoryTokenResponse response = new VCProto.PaymentHistoryTokenResponse();
                if (account != null) {
                    response.token = UUID.randomUUID().toString();
                    historyTokens.put(response.token, account.jid);
                }
                return response;
            }
            case "get_recharge_prizes": {
                VCProto.RechargePrizeRequest request = VCProto.RechargePrizeRequest.parseFrom(body);
                VCProto.RechargePrizeResponse response = new VCProto.RechargePrizeResponse();
                response.status = user(request.userInfo) == null ? -1 : 1;
                response.rechargePrizes = new VCProto.RechargePrize[PRIZE_COINS.length];
                for (int i = 0; i < PRIZE_COINS.length; i++) {
                    response.rechargePrizes[i] = prize(i);
                }
                return response;
            }
            case "draw_activity": {
                VCProto.DrawActivityRequest request = VCProto.DrawActivityRequest.parseFrom(body);
                VCProto.DrawActivityResponse response = new VCProto.DrawActivityResponse();
                Account account = user(request.userInfo);
                if (account == null) {
                    response.status = -1;
                    return response;
                }
                // one draw for each paid order
                int paidOrders = 0;
                for (Order order : orders.values()) {
                    if (order.jid.equals(account.jid) && order.credited) {
                        paidOrders++;
                    }
                }
                response.gain = paidOrders;
                response.remaining = paidOrders - account.draws;
                response.status = 1;
                return response;
            }
            case "get_draw_prize": {
                VCProto.DrawPrizeRequest request = VCProto.DrawPrizeRequest.parseFrom(body);
                VCProto.DrawPrizeResponse response = new VCProto.DrawPrizeResponse();
                Account account = user(request.userInfo);
                int paidOrders = 0;
                for (Order order : orders.values()) {
                    if (account != null && order.jid.equals(account.jid) && order.credited) {
                        paidOrders++;
                    }
                }
                if (account == null || account.draws >= paidOrders) {
                    response.status = -1;
                    return response;
                }
                // the wheel stops on a prize of the catalogue picked at random; its coins are credited
                int won = random.nextInt(PRIZE_COINS.length);
                account.draws++;
                account.gems += PRIZE_COINS[won];
                response.rechargePrize = prize(won);
                response.angleStay = won * 360 / PRIZE_COINS.length;
                response.status = 1;
                return response;
            }
            case "reward": {
                VCProto.RewardRequest request = VCProto.RewardRequest.parseFrom(body);
                VCProto.RewardResponse response = new VCProto.RewardResponse();
                Account account = user(request.userInfo);
                if (account == null) {
                    response.status = -1;
                    return response;
                }
                // reward type 2 (RewardManager): the seconds the first-recharge offer still runs, started
                // by the first request; none once the account has paid
                if (account.offerEnds == 0) {
                    account.offerEnds = System.currentTimeMillis() + OFFER_SECONDS * 1000L;
                }
                long left = account.paid ? 0 : (account.offerEnds - System.currentTimeMillis()) / 1000;
                response.countDown = (int) Math.max(0, left);
                response.status = 1;
                return response;
            }
            case "ranking_activity": {
                VCProto.ActivityRequest.parseFrom(body);
                VCProto.ActivityResponse response = new VCProto.ActivityResponse();
                if (activityId == null) {
                    response.status = -1; // no activity running
                    return response;
                }
                // running (status 0; 2 would be ended): the home icon opens the activity's page here.
                // The app reads a chat entry too; this one has no icon, so chats show none
                response.status = 0;
                response.id = activityId;
                response.mainEntryInfo = new VCProto.MainEntryInfo();
                response.mainEntryInfo.entryIcon = activityUrl + "icon.png";
                response.mainEntryInfo.entryImage = activityUrl + "icon.png";
                response.mainEntryInfo.activityPageUrl = activityUrl + activityId;
                response.mainEntryInfo.activityPageTitle = activityTitle;
                response.chatEntryInfo = new VCProto.ChatEntryInfo();
                return response;
            }
            case "get_event_control": {
                VCProto.EventsControlRequest.parseFrom(body);
                VCProto.EventsControlResponse response = new VCProto.EventsControlResponse();
                response.status = 1;
                response.enable = false;
                return response;
            }
            case "maintenance_status": {
                VCProto.MaintananceStatusRequest.parseFrom(body);
                VCProto.MaintananceStatusResponse response = new VCProto.MaintananceStatusResponse();
                response.status = 1;
                response.maintananceStatus = maintenance;
                response.title = maintenanceTitle;
                response.description = maintenanceText;
                return response;
            }
            case "update_version": {
                VCProto.UpdateRequest request = VCProto.UpdateRequest.parseFrom(body);
                VCProto.UpdateResponse response = new VCProto.UpdateResponse();
                response.status = 1;
                if (request.clientInfo != null && latestVersionCode > request.clientInfo.versionCode) {
                    response.migrateInfo = new VCProto.MigrateInfo(); // no migration (the app reads a saved version only with one)
                    response.selfUpdate = new VCProto.SelfUpdate();
                    response.selfUpdate.versionCode = latestVersionCode;
                    response.selfUpdate.versionName = latestVersionName;
                    response.selfUpdate.description = latestVersionDescription;
                    response.selfUpdate.downloadURL = latestVersionUrl;
                    response.selfUpdate.displayType = latestVersionDisplayType;
                    response.selfUpdate.ifForceUpgrade = latestVersionForced;
                }
                if (!migrateDescription.isEmpty()) { // a migration: the app reads it from a saved answer that has a version part
                    response.isMigrate = true;
                    response.migrateInfo = new VCProto.MigrateInfo();
                    response.migrateInfo.description = migrateDescription;
                    response.migrateInfo.appName = migrateAppName;
                    response.migrateInfo.pkgName = migratePackage;
                    response.migrateInfo.downloadURL = migrateUrl;
                    response.selfUpdate = response.selfUpdate != null ? response.selfUpdate : new VCProto.SelfUpdate();
                }
                return response;
            }
            case "get_attribution": {
                VCProto.GetAttributionResultRequest request = VCProto.GetAttributionResultRequest.parseFrom(body);
                VCProto.GetAttributionResultResponse response = new VCProto.GetAttributionResultResponse();
                response.status = 1;
                response.mediaSource = request.adjustAttribution.isEmpty() ? "organic" : request.adjustAttribution;
                return response;
            }
            case "get_migrate_code": {
                VCProto.GetMigrateCodeRequest request = VCProto.GetMigrateCodeRequest.parseFrom(body);
                Account account = user(request.userInfo);
                VCProto.GetMigrateCodeResponse response = new VCProto.GetMigrateCodeResponse();
                if (account != null) {
                    response.migrateCode = "M" + account.id;
                    response.userName = account.vcard.nickName;
                    migrateCodes.put(response.migrateCode, account.jid);
                    // the channel the account signs in with ("channel:openId" of its sign-in)
                    for (Map.Entry<String, String> login : logins.entrySet()) {
                        if (login.getValue().equals(account.jid)) {
                            response.channel = Integer.parseInt(login.getKey().split(":")[0]);
                        }
                    }
                }
                return response;
            }
            case "version_migrate": {
                VCProto.MigrateRequest request = VCProto.MigrateRequest.parseFrom(body);
                VCProto.MigrateResponse response = new VCProto.MigrateResponse();
                Account account = accounts.get(migrateCodes.get(request.migrateCode));
                // a visitor (no open id) is known by its device, as at the sign-in
                String openId = request.openId.isEmpty() && request.deviceInfo != null
                        ? request.deviceInfo.androidId : request.openId;
                if (account == null || openId.isEmpty()) {
                    response.status = -1;
                    return response;
                }
                migrateCodes.remove(request.migrateCode);
                logins.put(request.channel + ":" + openId, account.jid);
                signIn(account);
                response.userInfo = userInfo(account);
                response.componentInfo = componentInfo();
                response.status = 1;
                return response;
            }
            case "phone_binding": {
                VCProto.PhoneBindingRequest request = VCProto.PhoneBindingRequest.parseFrom(body);
                VCProto.PhoneBindingResponse response = new VCProto.PhoneBindingResponse();
                Account account = user(request.userInfo);
                if (account == null || request.phone.isEmpty()) {
                    response.status = -1;
                    return response;
                }
                account.phone = request.phone;
                response.status = 1;
                return response;
            }
            case "apply_delete_account": {
                VCProto.ApplyDeleteAccountRequest request = VCProto.ApplyDeleteAccountRequest.parseFrom(body);
                VCProto.ApplyDeleteAccountResponse response = new VCProto.ApplyDeleteAccountResponse();
                Account account = user(request.userInfo);
                if (account == null) {
                    response.status = -1;
                    return response;
                }
                account.deleteApplied = !request.isCancelDelete;
                records.add("apply_delete_account " + account.jid + ": " + request.applyReason);
                response.status = 1;
                return response;
            }
            case "web_jump_info":
                VCProto.WebJumpInfoRequest.parseFrom(body);
                return new VCProto.WebJumpInfoResponse();
            case "get_game_token": {
                VCProto.GameTokenRequest request = VCProto.GameTokenRequest.parseFrom(body);
                VCProto.GameTokenResponse response = new VCProto.GameTokenResponse();
                Account account = user(request.userInfo);
                response.gameToken = account == null ? "" : account.token;
                return response;
            }
            case "collect_webrtc_log": {
                VCProto.WebrtcLogCollectionRequest request = VCProto.WebrtcLogCollectionRequest.parseFrom(body);
                records.add("webrtc_log " + request.sid + " " + request.fileUrl);
                return new VCProto.WebrtcLogCollectionResponse();
            }
            default:
                return null;
        }
    }

    private VCProto.WorkInfo workInfo(Account account) {
        VCProto.WorkInfo work = new VCProto.WorkInfo();
        work.managerJid = account.managerJid;
        work.hasConfirm = account.workConfirmed;
        Account manager = accounts.get(account.managerJid);
        if (manager != null) { // whom she belongs and reports to
            work.belongTo = AGENCY;
            work.reportTo = manager.vcard.nickName;
        }
        return work;
    }
}
