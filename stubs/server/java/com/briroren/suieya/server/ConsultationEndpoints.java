package com.briroren.suieya.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

/**
 * Part of the backend replacement (not part of the app): the patients' consultation demands as a
 * doctor sees them (list, detail, grab) and the consultation in a chat (the orders between a
 * doctor and a patient by IM id, the doctor's first reply, the patient's confirmation of the end,
 * names and avatars for IM ids).
 * Tables: users (userId, token, targetId = IM id, realName or userName, headUrl, isDoctor),
 * interroNeeds (interroNeedId, type 1 released demand / other a consultation of one doctor,
 * status 0 open or waiting / 1 grabbed, waiting for the patient's choice / 2 in consultation / 3 ended, userId and userTargetId of the patient,
 * doctorId and doctorTargetId once a doctor is chosen), grabs (interroNeedId, doctorId).
 */
public final class ConsultationEndpoints {
    private static final String ROOT = "/suieya/";
    private static final int PAGE = 10;

    private ConsultationEndpoints() {
    }

    static void register(BackendServer server) {
        seed(server);
        // 2B02: open demands (not yet chosen: status 0 or 1), searched, filtered and sorted by price, a page at a time
        server.on(ROOT + "interrogatiNeeds/selInterrogatiNeedsBy.do", r -> {
            String search = r.get("search") == null ? "" : r.get("search");
            JSONArray rows = new JSONArray();
            for (Object o : server.table("interroNeeds")) {
                JSONObject need = (JSONObject) o;
                if (open(need) && (need.getString("realName") + need.getString("illnessDecri")).contains(search)
                        && (!"1".equals(r.get("isOnLine")) || need.getIntValue("online") == 1)) {
                    rows.add(need);
                }
            }
            if ("1".equals(r.get("isNewest"))) {
                rows.sort(Comparator.comparing((Object o) -> ((JSONObject) o).getString("createTime")).reversed());
            }
            if (!"0".equals(r.get("priceSort"))) {
                Comparator<Object> price = Comparator.comparing(o -> ((JSONObject) o).getFloatValue("totalPrice"));
                rows.sort("2".equals(r.get("priceSort")) ? price.reversed() : price);
            }
            int from = (Integer.parseInt(r.get("pageNow")) - 1) * PAGE;
            if (from >= rows.size()) {
                return reply(0);
            }
            return reply(1).fluentPut("pageSize", PAGE)
                    .fluentPut("data", new JSONArray(rows.subList(from, Math.min(rows.size(), from + PAGE))));
        });
        // 2B03: a certified doctor grabs a released demand
        server.on(ROOT + "doctorGrab/doctorGrab.do", r -> {
            if (empty(r.get("userId")) || empty(r.get("interroNeedId"))) return reply(-1);
            JSONObject doctor = server.find("users", "userId", r.get("userId"));
            if (doctor == null) return reply(-2);
            if (doctor.getIntValue("isDoctor") != 1) return reply(-3);
            JSONObject need = server.find("interroNeeds", "interroNeedId", r.get("interroNeedId"));
            if (need == null) return reply(-4);
            if (need.getIntValue("type") != 1) return reply(-5);
            if (need.getString("doctorId") != null) return reply(-6);
            for (Object o : server.table("grabs")) {
                JSONObject grab = (JSONObject) o;
                if (grab.getString("interroNeedId").equals(need.getString("interroNeedId"))
                        && grab.getString("doctorId").equals(r.get("userId"))) return reply(-7);
            }
            if (r.get("userId").equals(need.getString("userId"))) return reply(-8);
            server.table("grabs").add(new JSONObject().fluentPut("interroNeedId", need.get("interroNeedId"))
                    .fluentPut("doctorId", r.get("userId")).fluentPut("createTime", WalletEndpoints.time(new java.util.Date())));
            need.put("grabCount", need.getIntValue("grabCount") + 1);
            need.put("status", 1);
            return reply(1);
        });
        // 2a_012: a demand's detail with its patient-user; each reading counts as a look
        server.on(ROOT + "interrogatiNeeds/selInterrogatiNeedsDetail.do", r -> {
            if (empty(r.get("interroNeedId"))) return reply(-1);
            JSONObject need = server.find("interroNeeds", "interroNeedId", r.get("interroNeedId"));
            if (need == null) return reply(0);
            need.put("lookCount", need.getIntValue("lookCount") + 1);
            JSONObject user = server.find("users", "userId", need.get("userId"));
            int consultations = 0;
            for (Object o : server.table("interroNeeds")) {
                consultations += need.get("userId").equals(((JSONObject) o).get("userId")) ? 1 : 0;
            }
            JSONObject data = (JSONObject) need.clone();
            data.put("consultinCount", consultations);
            if (user != null) {
                data.fluentPut("userRealName", user.get("realName")).fluentPut("headUrl", user.get("headUrl"))
                        .fluentPut("userSex", user.get("sex")).fluentPut("userAge", user.get("age"))
                        .fluentPut("reputation", user.get("reputation"));
            }
            return reply(1).fluentPut("data", data);
        });
        // 5B06 (the doctor's consultations in course with the patient of a chat) is PrescriptionEndpoints'
        // 5A03: the patient's consultations in course with the doctor of a chat
        server.on(ROOT + "interrogatiNeeds/userSelInterrogatiNeeds.do", r -> {
            if (empty(r.get("doctorTargetId")) || empty(r.get("userId"))) return reply(-1);
            if (server.find("users", "targetId", r.get("doctorTargetId")) == null) return reply(-2);
            return inCourse(server, "doctorTargetId", r.get("doctorTargetId"), "userId", r.get("userId"));
        });
        // 5B08: the doctor's first reply in a chat marks the consultations with that patient replied
        server.on(ROOT + "interrogatiNeeds/doctorReplyUser.do", r -> {
            if (empty(r.get("userTargetId")) || empty(r.get("doctorTargetId"))) return reply(-1);
            JSONArray needs = inCourse(server, "userTargetId", r.get("userTargetId"),
                    "doctorTargetId", r.get("doctorTargetId")).getJSONArray("data");
            for (int i = 0; needs != null && i < needs.size(); i++) {
                needs.getJSONObject(i).put("replied", 1);
            }
            return reply(needs == null ? 0 : 1);
        });
        // 5A02: the patient confirms the end of a consultation the doctor asked to end
        server.on(ROOT + "interrogatiNeeds/userSureFinishOrder.do", r -> {
            if (empty(r.get("doctorId")) || empty(r.get("userId")) || empty(r.get("interroNeedId"))) return reply(-1);
            JSONObject need = server.find("interroNeeds", "interroNeedId", r.get("interroNeedId"));
            if (need == null || !r.get("doctorId").equals(need.getString("doctorId"))
                    || !r.get("userId").equals(need.getString("userId"))) return reply(0);
            if (need.getIntValue("status") == 3) return reply(-2);
            need.put("status", 3);
            return reply(1);
        });
        // 5A01: the name and avatar of an IM id
        server.on(ROOT + "userInfo/selNameAndHeadUrl.do", r -> {
            if (empty(r.get("targetId"))) return reply(-1);
            JSONObject user = server.find("users", "targetId", r.get("targetId"));
            if (user == null) return reply(0);
            return reply(1).fluentPut("realName", user.containsKey("realName") ? user.get("realName") : user.get("userName"))
                    .fluentPut("headUrl", user.getString("headUrl") == null ? "" : user.get("headUrl"));
        });
    }

    /** Consultations in course (status 2) matching both fields: msg 1 with data, or msg 0. */
    private static JSONObject inCourse(BackendServer server, String field1, String value1, String field2, String value2) {
        JSONArray data = new JSONArray();
        for (Object o : server.table("interroNeeds")) {
            JSONObject need = (JSONObject) o;
            if (need.getIntValue("status") == 2 && value1.equals(need.getString(field1))
                    && value2.equals(need.getString(field2))) {
                data.add(need);
            }
        }
        return data.isEmpty() ? reply(0) : reply(1).fluentPut("data", data);
    }

    /** (Re)puts the doctor doc2, the patient u2, u2's demands n21, n22 and consultation n23 with doc2. */
    public static void seed(BackendServer server) {
        for (String table : new String[]{"users", "interroNeeds", "grabs"}) {
            server.table(table).removeIf(o -> "doc2".equals(((JSONObject) o).getString("doctorId"))
                    || "doc2".equals(((JSONObject) o).getString("userId")) || "u2".equals(((JSONObject) o).getString("userId")));
        }
        server.table("users").add(new JSONObject().fluentPut("userId", "doc2").fluentPut("token", "tk-doc2")
                .fluentPut("targetId", "doc2").fluentPut("realName", "张医生").fluentPut("headUrl", "").fluentPut("isDoctor", 1));
        server.table("users").add(new JSONObject().fluentPut("userId", "u2").fluentPut("token", "tk-u2")
                .fluentPut("targetId", "u2").fluentPut("realName", "刘芳").fluentPut("headUrl", "")
                .fluentPut("sex", 1).fluentPut("age", 30).fluentPut("reputation", 3));
        server.table("interroNeeds").add(need("n21", 1, 0, "刘芳", "头痛两天，夜里加重", 50, "2026-12-01 09:00"));
        server.table("interroNeeds").add(need("n22", 1, 0, "刘芳", "皮肤过敏，起红疹", 30, "2026-12-02 10:00"));
        server.table("interroNeeds").add(need("n23", 2, 2, "刘芳", "复诊：血压偏高", 80, "2026-12-03 11:00")
                .fluentPut("doctorId", "doc2").fluentPut("doctorTargetId", "doc2"));
    }

    private static JSONObject need(String id, int type, int status, String name, String illness, float price, String time) {
        return new JSONObject().fluentPut("interroNeedId", id).fluentPut("type", type).fluentPut("status", status)
                .fluentPut("userId", "u2").fluentPut("userTargetId", "u2").fluentPut("targetId", "u2")
                .fluentPut("realName", name).fluentPut("sex", 1).fluentPut("age", "30").fluentPut("illnessDecri", illness)
                .fluentPut("remark", "无").fluentPut("totalPrice", price).fluentPut("createTime", time)
                .fluentPut("headUrl", "").fluentPut("isSendPrescription", 0).fluentPut("medRecRep", new JSONArray());
    }

    /** A released demand not yet chosen (status 0, or 1 once grabbed): others may still grab it. */
    static boolean open(JSONObject need) {
        return need.getIntValue("type") == 1 && (need.getIntValue("status") == 0 || need.getIntValue("status") == 1);
    }

    private static JSONObject reply(int msg) {
        return new JSONObject().fluentPut("msg", msg);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
