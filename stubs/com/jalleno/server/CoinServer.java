// Stands in for the coin app's own server, which can't be had: a small HTTP server on 127.0.0.1 with the
// endpoints com.jalleno.seasons.ApiManager calls (JSON POST, reply {"code","msg","data"}). It keeps each
// user's coins, history, sign-ins, tasks, step bubbles, red bags, withdrawals, cards, draws, idiom chests,
// debris fragments and phone in memory and computes every reply from the request and that state.
package com.jalleno.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.Executors;

public final class CoinServer {
    static final int[][] TARGETS = {{3000, 10}, {5000, 10}, {8000, 12}, {10000, 15}, {15000, 15}}; // steps, coins per 1000
    static final int[] SIGN_COINS = {100, 150, 200, 250, 300, 400, 600};
    static final List<Integer> DOUBLE_DAYS = Arrays.asList(3, 7);
    // task id, order, times a day, coins, delay seconds; names below
    static final int[][] TASKS = {{90001, 1, 3, 200, 0}, {90002, 2, 3, 300, 180}, {90003, 3, 3, 500, 300},
            {90004, 4, 10, 100, 0}, {90005, 5, 10, 50, 0}, {90006, 6, 10, 10, 0}, {17, 7, 1, 200, 0}, {18, 8, 1, 200, 0}};
    static final String[] TASK_NAMES = {"安装体验应用", "试玩应用3分钟", "试玩应用5分钟", "看视频领金币", "看视频额外奖励",
            "看视频奖励", "开启消息通知", "开启计步权限"};
    static final int[][] TIERS = {{1, 30}, {2, 500}, {3, 1000}, {4, 2000}, {5, 5000}}; // id, fen (cents); tier 1 is the new-user one
    static final int COINS_PER_YUAN = 10000;
    static final int[] PRIZES = {10, 20, 50, 100, 200, 500, 30, 80};
    static final int[][] STAGES = {{5, 100}, {10, 200}, {20, 500}}; // turntable: draws, coins
    static final int[][] CHESTS = {{10, 100}, {20, 300}, {30, 800}}; // idiom: answers, coins
    static final int DRAWS_A_DAY = 20, ANSWERS_A_DAY = 30, ANSWER_COIN = 20, CARDS_A_DAY = 6, FRAGMENTS = 9,
            FINDS_A_DAY = 5, RED_BAGS_A_DAY = 5, NEW_USER_REWARD = 5000, NEW_USER_RED_BAG = 1000;
    static final int[][] DEBRIS = {{1001, 5, 1}, {1002, 6, 3}, {1003, 10, 5}, {1004, 10, 5}}; // item, maxCont, playCount
    static final int DEBRIS_PRIZE = 5000; // coins for a complete set
    static final String[] DEBRIS_NAMES = {"看视频", "转盘加次数", "玩转盘", "猜成语"};

    static final class User {
        String uuid, device, name, phone, invite, signStart, lastSign, lastWithdraw;
        int roleId = 2, target = 5000, coins, signCount, withdrawn;
        boolean newRewardTaken;
        final Map<String, Integer> daily = new HashMap<>(); // "yyyy-MM-dd|what" -> count
        final List<Object[]> history = new ArrayList<>(); // time, change, reason
        final TreeSet<Integer> fragments = new TreeSet<>();
    }

    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> byDevice = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(); // uuid|phone -> code
    private long dayOffset; // days added to today (lets a run move to another day)
    private int serial;

    private CoinServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "coin-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static CoinServer start(int port) throws IOException {
        return new CoinServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS this stand-in "sent" to a phone for a user (a real server texts it). */
    public synchronized String lastSmsCode(String userUuid, String phone) {
        return smsCodes.get(userUuid + "|" + phone);
    }

    public synchronized void advanceDays(int days) {
        dayOffset += days;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            String body = read(ex.getRequestBody());
            JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            if (!parsed.isJsonObject()) throw new Refused("400", "请求格式错误");
            Object data;
            synchronized (this) {
                data = route(ex.getRequestURI().getPath().replaceFirst("^/+", ""), parsed.getAsJsonObject());
            }
            reply.put("code", "200");
            reply.put("msg", "success");
            reply.put("data", data);
        } catch (Refused r) {
            reply.put("code", r.code);
            reply.put("msg", r.getMessage());
        } catch (RuntimeException e) {
            reply.put("code", "400");
            reply.put("msg", "请求参数错误: " + e);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, JsonObject q) {
        if (path.equals("user/login")) return login(q);
        User u = users.get(str(q, "userUuid"));
        if (u == null) throw new Refused("401", "用户不存在");
        switch (path) {
            case "user/update": return update(u, q);
            case "config/query": return config(u);
            case "user/sign/info": return sign(u, 0, 0);
            case "user/sign": return signIn(u);
            case "user/sign/double": return signDouble(u);
            case "app/task": return appTask(u, q);
            case "app/task/list": return taskList(u);
            case "coin/data": return coinData(u);
            case "mine-packet/detail": return map("withdrawLists", tiers(u));
            case "gold-pay/account-list": return accounts(u);
            case "gold-pay": return withdraw(u, q);
            case "reward/new-user": return newUserReward(u);
            case "reward/new-user/info": return map("todayStep", steps(u), "targetStepNumber", u.target,
                    "newRewardReceived", u.newRewardTaken, "newRewardCoin", u.newRewardTaken ? 0 : NEW_USER_REWARD);
            case "reward/new-user/step-num": return map("stepNum", steps(u), "needStepNum", Math.max(0, u.target - steps(u)));
            case "step/bubble/submit": submitSteps(u, q); return "步数已同步: " + steps(u);
            case "step/bubble": submitSteps(u, q); return bubbles(u, 0);
            case "step/bubble/coin": return claimBubble(u, q);
            case "red-bag/coin": return redBag(u, q);
            case "red-bag/new-user": return newUserRedBag(u);
            case "card/list": return cards(u);
            case "card/play": return playCard(u, q);
            case "turntable/config": return turntable(u);
            case "luck": return luck(u);
            case "idiom/task": return idiomTask(u);
            case "idiom/coin": return idiomCoin(u, q);
            case "find-fragment": return findFragment(u);
            case "find-fragment/exchange": return exchangeDebris(u);
            case "send-message": return sendMessage(u, q);
            case "bound-phone": return bindPhone(u, q);
            default: throw new Refused("404", "没有这个接口: " + path);
        }
    }

    // ---- user ----

    private Object login(JsonObject q) {
        String device = str(q, "deviceUuid");
        if (device == null || device.trim().isEmpty()) throw new Refused("400", "缺少设备号");
        User u = users.get(byDevice.get(device));
        if (u == null) {
            u = new User();
            serial++;
            u.uuid = new java.util.UUID(device.hashCode(), serial).toString();
            u.device = device;
            u.name = "游客" + String.format("%04d", serial);
            u.invite = String.format("%06d", Math.abs((device + serial).hashCode()) % 1000000);
            users.put(u.uuid, u);
            byDevice.put(device, u.uuid);
        }
        return user(u);
    }

    private Map<String, Object> user(User u) {
        return map("userUuid", u.uuid, "name", u.name, "roleId", u.roleId, "targetStepNumber", u.target,
                "currentCoinNum", u.coins, "invatitionCode", u.invite, "phone", u.phone);
    }

    private Object update(User u, JsonObject q) {
        if (q.has("targetStepNumber") && !q.get("targetStepNumber").isJsonNull()) {
            int t = q.get("targetStepNumber").getAsInt();
            if (targetCfg(t) == null) throw new Refused("400", "没有这个目标步数: " + t);
            u.target = t;
        }
        String name = str(q, "name");
        if (name != null) {
            if (name.trim().isEmpty() || name.length() > 14) throw new Refused("400", "昵称需为1-14个字");
            u.name = name.trim();
        }
        return user(u);
    }

    private Object config(User u) {
        List<Object> targets = new ArrayList<>();
        for (int[] t : TARGETS) targets.add(map("stepNum", t[0], "charge", t[1], "maxCoin", t[0] / 1000 * t[1]));
        List<Object> debris = new ArrayList<>();
        for (int i = 0; i < DEBRIS.length; i++)
            debris.add(map("item_id", DEBRIS[i][0], "name", DEBRIS_NAMES[i], "maxCont", DEBRIS[i][1], "playCount", DEBRIS[i][2]));
        return map("targetStepCfg", map("cfgList", targets), "debrisCfg", map("cfgList", debris), "turntableGameCfg", turntable(u),
                "sportRedBagOpen", count(u, "redbag1") < RED_BAGS_A_DAY, "luckRedBagOpen", count(u, "redbag2") < RED_BAGS_A_DAY,
                "suspendRedBagOpen", count(u, "redbag3") < RED_BAGS_A_DAY);
    }

    // ---- coins ----

    private int earn(User u, int coins, String reason) {
        u.coins += coins;
        u.history.add(new Object[]{now(), coins, reason});
        return coins;
    }

    private Object coinData(User u) {
        int today = 0;
        List<Object> rows = new ArrayList<>();
        for (int i = u.history.size() - 1; i >= 0; i--) {
            Object[] h = u.history.get(i);
            if (((String) h[0]).startsWith(today()) && (int) h[1] > 0) today += (int) h[1];
            rows.add(map("createTime", h[0], "goldcoinNumberChange", h[1], "reason", h[2]));
        }
        return map("totalCoin", u.coins, "todayCoin", today, "withdrawCoin", u.withdrawn, "date", rows);
    }

    // ---- sign-in: 7 days; a missed day starts a new cycle; days 3 and 7 can be doubled once ----

    private Object sign(User u, int obtained, int extra) {
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++) days.add(map("days", d, "coin", SIGN_COINS[d - 1], "rewardDouble", DOUBLE_DAYS.contains(d)));
        boolean canDouble = today().equals(u.lastSign) && DOUBLE_DAYS.contains(u.signCount) && count(u, "signDouble") == 0;
        return map("signCount", u.signCount, "signStartDate", u.signStart, "signCoinsInfo", days, "obtainCoin", obtained,
                "currentCoin", u.coins, "coinLayoutParam", map("displayIncentiveVideo", canDouble, "multiple", 2,
                        "activeCoin", canDouble ? SIGN_COINS[u.signCount - 1] : extra, "activeCoinPage", 1));
    }

    private Object signIn(User u) {
        if (today().equals(u.lastSign)) throw new Refused("403", "今天已经签到过了");
        if (day(-1).equals(u.lastSign) && u.signCount < 7) {
            u.signCount++;
        } else {
            u.signCount = 1;
            u.signStart = today();
        }
        u.lastSign = today();
        return sign(u, earn(u, SIGN_COINS[u.signCount - 1], "签到第" + u.signCount + "天"), 0);
    }

    private Object signDouble(User u) {
        if (!today().equals(u.lastSign) || !DOUBLE_DAYS.contains(u.signCount)) throw new Refused("403", "今天的签到不能翻倍");
        if (count(u, "signDouble") > 0) throw new Refused("403", "今天已经翻倍过了");
        add(u, "signDouble", 1);
        return sign(u, earn(u, SIGN_COINS[u.signCount - 1], "签到翻倍"), 0);
    }

    // ---- tasks ----

    private Object taskList(User u) {
        List<Object> apps = new ArrayList<>(), daily = new ArrayList<>();
        for (int i = 0; i < TASKS.length; i++) {
            int[] t = TASKS[i];
            (t[0] <= 90003 && t[0] >= 90001 ? apps : daily).add(map("taskId", t[0], "taskName", TASK_NAMES[i], "taskOrder", t[1],
                    "taskMaxCount", t[2], "currentCount", count(u, "task" + t[0]), "taskCoin", t[3], "taskDelayIssuance", t[4]));
        }
        return Arrays.asList(map("groupName", "日常任务", "taskItemList", daily), map("groupName", "应用任务", "taskItemList", apps));
    }

    private Object appTask(User u, JsonObject q) {
        if (!q.has("taskList") || q.getAsJsonArray("taskList").size() == 0) throw new Refused("400", "没有任务");
        int obtained = 0;
        for (JsonElement e : q.getAsJsonArray("taskList")) {
            int id = e.getAsJsonObject().get("taskId").getAsInt(), times = e.getAsJsonObject().get("count").getAsInt();
            int i = 0;
            while (i < TASKS.length && TASKS[i][0] != id) i++;
            if (i == TASKS.length || times < 0) throw new Refused("400", "没有这个任务: " + id);
            int paid = Math.min(times, TASKS[i][2] - count(u, "task" + id));
            if (paid > 0) {
                add(u, "task" + id, paid);
                obtained += earn(u, paid * TASKS[i][3], TASK_NAMES[i]);
            }
        }
        return map("obtainCoin", obtained, "currentCoin", u.coins);
    }

    // ---- new-user rewards ----

    private Object newUserReward(User u) {
        int got = 0;
        if (!u.newRewardTaken) {
            u.newRewardTaken = true;
            got = earn(u, NEW_USER_REWARD, "新人奖励");
        }
        return map("obtainCoin", got, "currentCoinNum", u.coins, "reason", "新人奖励");
    }

    // the app pays every red bag without a type through this request (chests, quiz rounds, envelopes...)
    private Object newUserRedBag(User u) {
        int opened = count(u, "redbag0");
        if (opened >= RED_BAGS_A_DAY) throw new Refused("403", "今天的红包已领完");
        add(u, "redbag0", 1);
        return map("obtainCoin", earn(u, NEW_USER_RED_BAG / (opened + 1), "红包"), "currentCoin", u.coins);
    }

    // ---- step bubbles: one per 1000 steps up to the target, worth the target's coins per 1000 ----

    private int steps(User u) {
        return count(u, "steps");
    }

    private void submitSteps(User u, JsonObject q) {
        String date = str(q, "date");
        int steps = q.has("stepNum") ? q.get("stepNum").getAsInt() : 0;
        if (steps < 0 || steps > 100000) throw new Refused("400", "步数不对: " + steps);
        if ((date == null || date.equals(today())) && steps > steps(u)) add(u, "steps", steps - steps(u));
    }

    private Object bubbles(User u, int obtained) {
        int charge = targetCfg(u.target)[1];
        List<Object> open = new ArrayList<>();
        for (int k = 1; k <= Math.min(steps(u), u.target) / 1000; k++)
            if (count(u, "bubble" + k) == 0) open.add(map("bubbleId", k, "bubbleTypeId", 1, "coin", charge, "position", k));
        return map("bubbleList", open, "todayStep", steps(u), "obtainCoin", obtained, "currentCoin", u.coins);
    }

    private Object claimBubble(User u, JsonObject q) {
        int k = q.get("bubbleId").getAsInt(), multiple = q.has("multiple") ? q.get("multiple").getAsInt() : 1;
        if (k < 1 || k > Math.min(steps(u), u.target) / 1000 || count(u, "bubble" + k) > 0) throw new Refused("403", "这个气泡不能领取");
        if (multiple < 1 || multiple > 2) throw new Refused("400", "倍数不对");
        add(u, "bubble" + k, 1);
        return bubbles(u, earn(u, targetCfg(u.target)[1] * multiple, "步数气泡"));
    }

    // ---- red bags: at most 5 of a type a day, each worth less than the one before ----

    private Object redBag(User u, JsonObject q) {
        int type = q.get("type").getAsInt(), opened = count(u, "redbag" + type);
        if (type < 1 || type > 7) throw new Refused("400", "没有这种红包");
        if (opened >= RED_BAGS_A_DAY) throw new Refused("403", "今天的红包已领完");
        add(u, "redbag" + type, 1);
        return map("no", earn(u, (100 + 50 * (type % 4)) / (opened + 1), "红包"), "currentCoin", u.coins);
    }

    // ---- withdrawal: amounts in fen (cents), 10000 coins a yuan (100 a fen), one a day, not past the balance; tier 1 only once ever ----

    private List<Object> tiers(User u) {
        List<Object> list = new ArrayList<>();
        boolean today = today().equals(u.lastWithdraw);
        for (int[] t : TIERS) {
            boolean isNew = t[0] == 1;
            if (isNew && u.lastWithdraw != null) continue;
            int price = t[1] * COINS_PER_YUAN / 100;
            list.add(map("id", t[0], "amount", t[1], "price", price, "status", today ? 0 : 1, "isNew", isNew ? 1 : 0));
        }
        return list;
    }

    private Object accounts(User u) {
        List<Object> list = new ArrayList<>();
        for (Object t : tiers(u)) {
            Map<?, ?> m = (Map<?, ?>) t;
            list.add(map("withdrawAmount", String.valueOf(m.get("amount")), "grade", String.valueOf(m.get("id"))));
        }
        return list;
    }

    private Object withdraw(User u, JsonObject q) {
        int[] tier = null;
        for (int[] t : TIERS) if (String.valueOf(t[0]).equals(str(q, "grade"))) tier = t;
        if (tier == null || !String.valueOf(tier[1]).equals(str(q, "amount"))) throw new Refused("400", "提现档位不对");
        if (tier[0] == 1 && u.lastWithdraw != null) throw new Refused("403", "新人提现只能一次");
        if (today().equals(u.lastWithdraw)) throw new Refused("403", "今天已经提现过了");
        int price = tier[1] * COINS_PER_YUAN / 100;
        if (u.coins < price) throw new Refused("403", "金币不足");
        u.lastWithdraw = today();
        u.withdrawn += price;
        String yuan = new java.math.BigDecimal(tier[1]).movePointLeft(2).stripTrailingZeros().toPlainString();
        return map("obtainCoin", earn(u, -price, "提现" + yuan + "元"), "currentCoinNum", u.coins, "reason", "提现" + yuan + "元");
    }

    // ---- scratch cards: 6 a day, drawn per user and day; a played card leaves the list ----

    private Map<String, Object> card(User u, int id) {
        boolean win = pick(u.uuid + today() + "win" + id, 2) == 0;
        int reward = win ? 50 * (1 + pick(u.uuid + today() + "reward" + id, 6)) : 0;
        return map("id", id, "title", "刮刮卡" + id, "subPageTitle", win ? reward + "金币" : "谢谢参与", "rewardType", 1,
                "rewardNum", reward, "winningCardCount", 3, "scratchCardCount", 6, "winning", win);
    }

    private Object cards(User u) {
        List<Object> list = new ArrayList<>();
        for (int id = 1; id <= CARDS_A_DAY; id++) if (count(u, "card" + id) == 0) list.add(card(u, id));
        return list;
    }

    private Object playCard(User u, JsonObject q) {
        int id = q.get("cardId").getAsInt();
        if (id < 1 || id > CARDS_A_DAY || count(u, "card" + id) > 0) throw new Refused("403", "这张卡不能刮");
        add(u, "card" + id, 1);
        int reward = (int) card(u, id).get("rewardNum");
        return map("obtainCoin", reward > 0 ? earn(u, reward, "刮刮卡") : 0, "currentCoinNum", u.coins, "reason", "刮刮卡");
    }

    // ---- turntable: 20 draws a day; stages pay when the draw count reaches them ----

    private Map<String, Object> turntable(User u) {
        List<Object> stages = new ArrayList<>();
        for (int[] s : STAGES) stages.add(map("count", s[0], "coin", s[1], "withDraw", count(u, "draw") >= s[0]));
        List<Integer> prizes = new ArrayList<>();
        for (int p : PRIZES) prizes.add(p);
        return map("prizes", prizes, "playCount", count(u, "draw"), "maxCount", DRAWS_A_DAY, "rewards", stages);
    }

    private Object luck(User u) {
        int played = count(u, "draw");
        if (played >= DRAWS_A_DAY) throw new Refused("403", "今天的抽奖次数已用完");
        add(u, "draw", 1);
        int index = pick(u.uuid + today() + "draw" + played, PRIZES.length), stage = 0;
        for (int[] s : STAGES) if (s[0] == played + 1) stage = earn(u, s[1], "转盘阶段奖励");
        int got = earn(u, PRIZES[index], "幸运转盘");
        return map("index", index, "obtainCoin", got, "stageCoin", stage, "currentCoin", u.coins,
                "playCount", played + 1, "leftCount", DRAWS_A_DAY - played - 1);
    }

    // ---- idiom quiz: 30 answers a day, 20 coins each; chests open at 10, 20, 30 answers ----

    private Map<String, Object> idiomTask(User u) {
        List<Object> chests = new ArrayList<>();
        for (int i = 0; i < CHESTS.length; i++)
            chests.add(map("count", CHESTS[i][0], "reward", CHESTS[i][1], "withDraw", count(u, "chest" + (i + 1)) > 0));
        return map("currentCount", count(u, "answer"), "taskMaxCount", ANSWERS_A_DAY, "rewardList", chests);
    }

    private Object idiomCoin(User u, JsonObject q) {
        int type = q.get("rewardType").getAsInt(), got;
        if (type == 0) {
            if (count(u, "answer") >= ANSWERS_A_DAY) throw new Refused("403", "今天的答题次数已用完");
            add(u, "answer", 1);
            got = earn(u, ANSWER_COIN, "猜成语");
        } else if (type >= 1 && type <= CHESTS.length) {
            if (count(u, "answer") < CHESTS[type - 1][0] || count(u, "chest" + type) > 0) throw new Refused("403", "宝箱还不能打开");
            add(u, "chest" + type, 1);
            got = earn(u, CHESTS[type - 1][1], "成语宝箱");
        } else {
            throw new Refused("400", "没有这种奖励");
        }
        return map("obtainCoin", got, "currentCoin", u.coins, "idiomCfg", idiomTask(u));
    }

    // ---- debris: 9 fragments, at most 5 found a day, each one the user lacks; a complete set is exchanged for coins ----

    private Object findFragment(User u) {
        if (u.fragments.size() >= FRAGMENTS) throw new Refused("403", "碎片已集齐");
        if (count(u, "find") >= FINDS_A_DAY) throw new Refused("403", "今天的碎片已找完");
        add(u, "find", 1);
        List<Integer> missing = new ArrayList<>();
        for (int f = 1; f <= FRAGMENTS; f++) if (!u.fragments.contains(f)) missing.add(f);
        int found = missing.get(pick(u.uuid + u.fragments, missing.size()));
        u.fragments.add(found);
        return map("fragmentId", found, "collectedCount", u.fragments.size(), "totalCount", FRAGMENTS,
                "completed", u.fragments.size() == FRAGMENTS);
    }

    private Object exchangeDebris(User u) {
        if (u.fragments.size() < FRAGMENTS) throw new Refused("403", "碎片还没集齐");
        u.fragments.clear();
        return map("obtainCoin", earn(u, DEBRIS_PRIZE, "碎片兑换"), "currentCoinNum", u.coins, "reason", "碎片兑换");
    }

    // ---- phone binding: the code issued for a phone binds it ----

    private Object sendMessage(User u, JsonObject q) {
        String phone = str(q, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refused("400", "手机号格式不对");
        String code = String.format("%06d", pick(u.uuid + phone + serial++, 1000000));
        smsCodes.put(u.uuid + "|" + phone, code);
        return "验证码已发送";
    }

    private Object bindPhone(User u, JsonObject q) {
        String phone = str(q, "phone"), code = smsCodes.get(u.uuid + "|" + phone);
        if (code == null || !code.equals(str(q, "code"))) throw new Refused("403", "验证码错误");
        for (User o : users.values()) if (o != u && phone.equals(o.phone)) throw new Refused("403", "手机号已被绑定");
        smsCodes.remove(u.uuid + "|" + phone);
        u.phone = phone;
        u.roleId = 1;
        return "绑定成功";
    }

    // ---- helpers ----

    /** A number below {@code bound} drawn from the key (the same key, the same number). */
    private static int pick(String key, int bound) {
        Random r = new Random(key.hashCode() * 0x9E3779B97F4A7C15L);
        r.nextLong();
        return r.nextInt(bound);
    }

    private static int[] targetCfg(int steps) {
        for (int[] t : TARGETS) if (t[0] == steps) return t;
        return null;
    }

    private int count(User u, String what) {
        Integer n = u.daily.get(today() + "|" + what);
        return n == null ? 0 : n;
    }

    private void add(User u, String what, int n) {
        u.daily.put(today() + "|" + what, count(u, what) + n);
    }

    private String day(int plus) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + (dayOffset + plus) * 86400000L));
    }

    private String today() {
        return day(0);
    }

    private String now() {
        return today() + new SimpleDateFormat(" HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject q, String name) {
        return q.has(name) && !q.get(name).isJsonNull() ? q.get(name).getAsString() : null;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
