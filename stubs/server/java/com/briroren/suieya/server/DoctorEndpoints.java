package com.briroren.suieya.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The doctor's side of the backend replacement (not part of the app): the doctor's home page, the
 * doctor's orders and accepting or declining them, the mine page's user info, the doctor's patients
 * as friends. Orders are the rows of "interroNeeds" (type 1 a demand open to grabbing, other types
 * a consultation of one doctor; status -1 cancelled, 0 waiting, 1 declined or to confirm, 2 in
 * consultation, 3 ended, 4 rated); users are the rows of "users".
 */
final class DoctorEndpoints {
    private static final int PAGE_SIZE = 10;

    private DoctorEndpoints() {
    }

    static void register(BackendServer server) {
        if (server.table("banners").isEmpty()) {
            server.table("banners").add(row("bannerUrl", "http://127.0.0.1/banner1.png", "clickUrl", "http://127.0.0.1/news/1"));
        }
        if (server.table("articles").isEmpty()) {
            for (int i = 1; i <= 3; i++) {
                server.table("articles").add(row("imgUrl", "http://127.0.0.1/article" + i + ".png", "clickUrl",
                        "http://127.0.0.1/article/" + i, "title", "健康文章" + i, "tag", "健康", "createTime", "2026-12-0" + i));
            }
        }
        server.on("/suieya/indexPage/doctorIndexPage.do", r -> home(server));
        server.on("/suieya/interrogatiNeeds/selInterrogatiNeedsByDoctor.do", r -> orders(server, r));
        server.on("/suieya/interrogatiNeeds/doctorOperate.do", r -> operate(server, r));
        server.on("/suieya/myFriends/selMyUserFriends.do", r -> patients(server, r));
    }

    private static JSONObject row(Object... pairs) {
        JSONObject row = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** The logged-in user with that id and token, or null. */
    private static JSONObject user(BackendServer server, BackendServer.Request r) {
        JSONObject user = server.find("users", "userId", r.get("userId"));
        return user != null && user.getString("token") != null && user.getString("token").equals(r.get("token"))
                ? user : null;
    }

    private static boolean blank(String... values) {
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static Object home(BackendServer server) {
        int doctors = 0;
        for (int i = 0; i < server.table("users").size(); i++) {
            doctors += server.table("users").getJSONObject(i).getIntValue("isDoctor") == 1 ? 1 : 0;
        }
        JSONArray open = new JSONArray();
        JSONArray needs = server.table("interroNeeds");
        for (int i = needs.size() - 1; i >= 0 && open.size() < 3; i--) {
            JSONObject need = needs.getJSONObject(i);
            if (ConsultationEndpoints.open(need)) {
                open.add(need);
            }
        }
        return row("msg", 1,
                "indexData", row("doctorCount", doctors, "userCount", server.table("users").size() - doctors,
                        "bannerInfo", server.table("banners")),
                "inteNeeds", open, "article", server.table("articles"));
    }

    private static Object orders(BackendServer server, BackendServer.Request r) {
        if (blank(r.get("userId"), r.get("token"), r.get("pageNow"))) {
            return row("msg", -1);
        }
        if (user(server, r) == null) {
            return row("msg", -2);
        }
        JSONArray mine = new JSONArray();
        JSONArray needs = server.table("interroNeeds");
        for (int i = needs.size() - 1; i >= 0; i--) {
            if (r.get("userId").equals(needs.getJSONObject(i).getString("doctorId"))) {
                mine.add(needs.getJSONObject(i));
            }
        }
        int from = (Integer.parseInt(r.get("pageNow")) - 1) * PAGE_SIZE;
        if (from >= mine.size()) {
            return row("msg", 0);
        }
        return row("msg", 1, "pageSize", PAGE_SIZE,
                "data", new JSONArray(mine.subList(from, Math.min(from + PAGE_SIZE, mine.size()))));
    }

    /** operType 1 declines, 2 accepts a consultation waiting for this doctor. */
    private static Object operate(BackendServer server, BackendServer.Request r) {
        if (blank(r.get("userId"), r.get("token"), r.get("operType"), r.get("interroNeedId"))) {
            return row("msg", -1);
        }
        if (user(server, r) == null) {
            return row("msg", -2);
        }
        JSONObject need = server.find("interroNeeds", "interroNeedId", r.get("interroNeedId"));
        if (need == null || !r.get("userId").equals(need.getString("doctorId"))) {
            return row("msg", -3);
        }
        if (need.getIntValue("type") == 1) {
            return row("msg", -4);
        }
        if (need.getIntValue("status") != 0) {
            return row("msg", -5);
        }
        if (!"1".equals(r.get("operType")) && !"2".equals(r.get("operType"))) {
            return row("msg", 0);
        }
        need.put("status", "1".equals(r.get("operType")) ? 1 : 2);
        return row("msg", 1);
    }

    /** The doctor's friends: the patients of the consultations the doctor has taken, in one group. */
    private static Object patients(BackendServer server, BackendServer.Request r) {
        if (blank(r.get("userId"), r.get("token"))) {
            return row("msg", -1);
        }
        if (user(server, r) == null) {
            return row("msg", 0);
        }
        JSONArray list = new JSONArray();
        JSONArray needs = server.table("interroNeeds");
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = 0; i < needs.size(); i++) {
            JSONObject need = needs.getJSONObject(i);
            if (r.get("userId").equals(need.getString("doctorId")) && need.getIntValue("status") >= 2
                    && seen.add(need.getString("userId"))) {
                JSONObject patient = server.find("users", "userId", need.getString("userId"));
                list.add(row("targetId", need.getString("userTargetId"), "realName",
                        patient != null && patient.getString("userName") != null ? patient.getString("userName")
                                : need.getString("realName"),
                        "headUrl", need.getString("headUrl"), "docUserId", need.getString("userId")));
            }
        }
        if (list.isEmpty()) {
            return row("msg", -3);
        }
        return row("msg", 1, "data", new JSONArray(java.util.Collections.singletonList(
                row("groupName", "我的患者", "list", list))));
    }
}
