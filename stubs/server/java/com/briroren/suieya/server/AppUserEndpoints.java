package com.briroren.suieya.server;

import static com.briroren.suieya.server.AppDoctorEndpoints.copy;
import static com.briroren.suieya.server.AppDoctorEndpoints.empty;
import static com.briroren.suieya.server.AppDoctorEndpoints.now;
import static com.briroren.suieya.server.AppDoctorEndpoints.page;
import static com.briroren.suieya.server.AppDoctorEndpoints.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Part of the backend replacement (not part of the app): the newer generation's patient side under
 * /app/: the doctor list (certified doctors, by area of expertise), news, the community posts and
 * the patient's consultations (requests and the list of them).
 * Tables: users and appAuthens (read: a doctor is an application with isPass 1, named by its user),
 * appArticles (id, title, createTime, imgUrl, content), appPosts (id, userId, content, img,
 * createTime), appConsults (written and read as AppDoctorEndpoints does).
 */
final class AppUserEndpoints {
    private static final String ROOT = "/app/";

    private AppUserEndpoints() {
    }

    static void register(BackendServer server) {
        // certified doctors, all ("") or those naming the area among theirs ("种植,正畸")
        server.on(ROOT + "doctor/selDoctorList.do", r -> {
            String area = r.get("goodAtArea") == null ? "" : r.get("goodAtArea");
            JSONArray rows = new JSONArray();
            for (Object o : server.table("appAuthens")) {
                JSONObject authen = (JSONObject) o;
                if (authen.getIntValue("isPass") == 1 && (area.isEmpty()
                        || Arrays.asList(authen.getString("goodAtArea").split(",")).contains(area))) {
                    rows.add(doctor(server, authen.getString("userId")));
                }
            }
            return page(rows, r.get("pageNow"));
        });
        server.on(ROOT + "article/selArticle.do", r -> {
            JSONArray rows = server.table("appArticles");
            return rows.isEmpty() ? reply(0) : reply(1).fluentPut("data", rows);
        });
        server.on(ROOT + "article/selArticleById.do", r -> {
            JSONObject row = server.find("appArticles", "id", r.get("id"));
            return row == null ? reply(0) : reply(1).fluentPut("data", new JSONArray().fluentAdd(row));
        });
        // newest first, with the author's name and avatar
        server.on(ROOT + "community/selcommunity.do", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : server.table("appPosts")) {
                JSONObject user = server.find("users", "userId", ((JSONObject) o).getString("userId"));
                rows.add(0, new JSONObject().fluentPutAll((JSONObject) o).fluentPutAll(copyOf(user, "realName", "headUrl")));
            }
            return page(rows, r.get("pageNow"));
        });
        server.on(ROOT + "community/insCommunity.do", r -> {
            if (server.find("users", "userId", r.get("userId")) == null || empty(r.get("content"))) return reply(0);
            JSONObject row = new JSONObject().fluentPut("id", server.table("appPosts").size() + 1).fluentPut("createTime", now());
            server.table("appPosts").add(copy(r, row, "userId", "content", "img"));
            return reply(1);
        });
        // a consultation request of a known user, to a doctor or to none (doctorId "")
        server.on(ROOT + "consult/insConsult.do", r -> {
            JSONObject user = server.find("users", "userId", r.get("userId"));
            if (user == null) return reply(-1);
            if (empty(r.get("name")) || empty(r.get("description"))) return reply(0);
            JSONObject row = new JSONObject().fluentPut("consultNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + (server.table("appConsults").size() + 1)).fluentPut("createTime", now()).fluentPut("headUrl", user.getString("headUrl"));
            server.table("appConsults").add(copy(r, row, "userId", "doctorId", "name", "sex", "age", "description", "img",
                    "remark", "phone", "memberId"));
            return reply(1);
        });
        // the user's consultations, newest first, each with its doctor's profile
        server.on(ROOT + "consult/selConsultByUser.do", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : server.table("appConsults")) {
                JSONObject consult = (JSONObject) o;
                if (consult.getString("userId") != null && consult.getString("userId").equals(r.get("userId"))) {
                    rows.add(0, doctor(server, consult.getString("doctorId")).fluentPutAll(copyOf(consult,
                            "consultNo", "userId", "name", "createTime", "description", "doctorId")));
                }
            }
            return page(rows, r.get("pageNow"));
        });
    }

    /** A doctor as the lists show one: name, sex and avatar of the user, the rest of the application. */
    private static JSONObject doctor(BackendServer server, String userId) {
        return new JSONObject().fluentPut("userId", userId)
                .fluentPutAll(copyOf(server.find("users", "userId", userId), "realName", "sex", "headUrl"))
                .fluentPutAll(copyOf(server.find("appAuthens", "userId", userId), "level", "goodAtArea", "workYears"));
    }

    /** The named fields a row holds (none of a missing row). */
    private static JSONObject copyOf(JSONObject from, String... fields) {
        JSONObject to = new JSONObject();
        for (String field : fields) {
            if (from != null && from.get(field) != null) to.put(field, from.get(field));
        }
        return to;
    }
}
