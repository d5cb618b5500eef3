package com.hanbridge.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game server's lottery API (the real server is not part of this code): a loopback HTTP
 * server with one user's state (draws, fragments, sign-in, tasks) that answers in the JSON shapes of the
 * lottery beans, envelope {code, msg, data}. Point the app at it with the System property "lottery.server".
 */
public final class GameServerStub {
    public static final int CODE_NO_DRAW_CHANCE = 2040;
    public static final int CODE_ALREADY_SIGNED = 2041;
    public static final int CODE_NOT_ENOUGH_FRAGMENTS = 2050;
    /** The video task's id (the only task id the app's code names in the clear). */
    public static final String VIDEO_TASK_ID = "TgBMBVxqBFw=";

    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Every request's path, in order (for checks). */
    public final List<String> requests = new ArrayList<>();

    public int freeDraw = 1;
    public int todayDrawNum;
    public boolean signedToday;
    public boolean signAwardTaken;
    public int totalSignIn = 2;
    public float phoneFragments = 9.5f;
    public int phoneFragmentsNeeded = 10;
    public int videoTaskDone;
    public int claimedPrizes;
    /** Fragment-task: today's count of the one task the page lists (its id, like the page's, is blank). */
    public int fragTaskDone;
    private int nextSite;

    public GameServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to put in the "lottery.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, Object> body = new HashMap<>();
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, Object> parsed = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            if (parsed != null) {
                body = parsed;
            }
        }
        Object answer;
        switch (path) {
            case "/lottery/page_info": answer = ok(pageInfo()); break;
            case "/lottery/notify": answer = ok(notice()); break;
            case "/lottery/play": answer = play(); break;
            case "/lottery/new_user_gift": answer = play(); break;
            case "/lottery/sign": answer = sign(); break;
            case "/lottery/sign_award": answer = signAward(); break;
            case "/lottery/task": answer = task(String.valueOf(body.get("task_id"))); break;
            case "/lottery/redeem": answer = redeem(String.valueOf(body.get("award_type"))); break;
            case "/frag_task/fragments": answer = ok(fragInfo()); break;
            case "/frag_task/tasks": answer = ok(fragTasks()); break;
            case "/frag_task/sign_in": answer = ok(fragSignIn()); break;
            case "/frag_task/do_task": answer = fragDoTask(String.valueOf(body.get("task_id"))); break;
            case "/frag_task/claim": answer = fragClaim(String.valueOf(body.get("frag_type"))); break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private List<Object> fragments() {
        List<Object> list = new ArrayList<>();
        list.add(map("award_type", "phone", "image", "", "intro", "Phone", "min_claim_num", phoneFragmentsNeeded,
                "user_get_num", phoneFragments, "claim_prize_num", claimedPrizes));
        return list;
    }

    private Map<String, Object> site(int i) {
        return map("id", i + 1, "award_type", i % 2 == 0 ? "fragment" : "coin", "image", "", "intro", "Prize " + (i + 1),
                "is_spec", false);
    }

    private Map<String, Object> videoTask() {
        return map("max_num", 3, "prize_id", 1, "show", true, "task_id", VIDEO_TASK_ID, "task_type", "daily",
                "user_current_num", videoTaskDone, "extra", false);
    }

    private Map<String, Object> signIn() {
        List<Object> awards = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            awards.add(map("day_num", day, "image", "", "prize_id", day));
        }
        return map("enable", true, "max_sign_in_num", 7, "today_sign_in", signedToday, "total_sign_in_num", totalSignIn,
                "today_sign_in_award", signAwardTaken, "award", awards);
    }

    private Map<String, Object> pageInfo() {
        List<Object> sites = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            sites.add(site(i));
        }
        List<Object> tasks = new ArrayList<>();
        tasks.add(videoTask());
        return map("claim_users", new ArrayList<>(), "free_draw", freeDraw, "fragment", fragments(), "site_maps", sites,
                "tasks", tasks, "show_win_prize_card", map("enable", false, "probability", 0),
                "sign_in", signIn(), "rule_text", "One draw a day, more with videos and tasks.", "period", "1",
                "period_total_draw_num", todayDrawNum, "uid", 1);
    }

    private Map<String, Object> notice() {
        return map("notify_id", "welcome", "title", "Welcome", "content", "Draw to win fragments.", "action", 1,
                "can_cancel", true, "max_show_num", 1);
    }

    private Map<String, Object> prize(String type, float num) {
        return map("award_num", num, "award_type", type, "id", 1, "image", "", "intro", type, "kind", "normal");
    }

    private Object play() {
        if (freeDraw <= 0) {
            return error(CODE_NO_DRAW_CHANCE, "no draw chance");
        }
        freeDraw--;
        todayDrawNum++;
        int index = nextSite;
        nextSite = (nextSite + 1) % 8;
        Map<String, Object> site = site(index);
        boolean fragment = "fragment".equals(site.get("award_type"));
        if (fragment) {
            phoneFragments += 0.5f;
        }
        return ok(map("fragment", fragments(), "free_draw", freeDraw,
                "prize", prize(fragment ? "phone" : "coin", fragment ? 0.5f : 10f), "site_map", site,
                "toast", map("image", "", "sub_title", "", "title", "Won"), "today_draw_num", todayDrawNum, "total_draw_day", 1));
    }

    private Object sign() {
        if (signedToday) {
            return error(CODE_ALREADY_SIGNED, "already signed in today");
        }
        signedToday = true;
        totalSignIn++;
        freeDraw++;
        return ok(map("enable", true, "fragment", fragments(), "free_draw", freeDraw, "max_sign_in_num", 7,
                "prize", prize("draw", 1), "toast", map("title", "Signed"), "today_sign_in", true,
                "total_sign_in_num", totalSignIn, "today_sign_in_award", signAwardTaken));
    }

    private Object signAward() {
        if (!signedToday || signAwardTaken) {
            return error(CODE_ALREADY_SIGNED, "no sign-in award to take");
        }
        signAwardTaken = true;
        freeDraw++;
        return ok(map("fragment", fragments(), "free_draw", freeDraw, "prize", prize("draw", 1), "toast", map("title", "Award")));
    }

    private Object task(String taskId) {
        if (!VIDEO_TASK_ID.equals(taskId) || videoTaskDone >= 3) {
            return error(CODE_NO_DRAW_CHANCE, "task not available");
        }
        videoTaskDone++;
        freeDraw++;
        return ok(map("fragment", fragments(), "free_draw", freeDraw, "prize", prize("draw", 1), "task", videoTask()));
    }

    private Object redeem(String type) {
        if (!"phone".equals(type) || phoneFragments < phoneFragmentsNeeded) {
            return error(CODE_NOT_ENOUGH_FRAGMENTS, "not enough fragments");
        }
        phoneFragments -= phoneFragmentsNeeded;
        claimedPrizes++;
        return ok(map("fragment", fragments()));
    }

    private Map<String, Object> fragInfo() {
        List<Object> list = new ArrayList<>();
        list.add(map("frag_type", "phone", "image", "", "intro_name", "Phone", "user_current_get_num", phoneFragments,
                "min_claim_num", (float) phoneFragmentsNeeded));
        return map("fragments", list, "period", "1");
    }

    private Map<String, Object> fragTasks() {
        List<Object> tasks = new ArrayList<>();
        tasks.add(map("task_id", "", "max_do_num", 3, "today_do_num", fragTaskDone, "frag_num", 1));
        return map("tasks", tasks);
    }

    private Map<String, Object> fragSignIn() {
        List<Object> items = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            items.add(map("status", day < 2 ? 2 : day == 2 ? 1 : 0, "frag_num", day == 6 ? 3 : 1, "day_index", day));
        }
        return map("items", items);
    }

    private Object fragDoTask(String taskId) {
        if (!"".equals(taskId) || fragTaskDone >= 3) {
            return error(CODE_NO_DRAW_CHANCE, "task not available");
        }
        fragTaskDone++;
        phoneFragments += 1;
        List<Object> prizes = new ArrayList<>();
        prizes.add("phone");
        return ok(map("prizes", prizes, "tasks", fragTasks()));
    }

    private Object fragClaim(String fragType) {
        if (!"phone".equals(fragType) || phoneFragments < phoneFragmentsNeeded) {
            return error(CODE_NOT_ENOUGH_FRAGMENTS, "not enough fragments");
        }
        phoneFragments -= phoneFragmentsNeeded;
        claimedPrizes++;
        return ok(map("prize", prize("phone", 1)));
    }
}
