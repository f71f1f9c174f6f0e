package com.briroren.suieya.server;

import static com.briroren.suieya.server.AppDoctorEndpoints.empty;
import static com.briroren.suieya.server.AppDoctorEndpoints.now;
import static com.briroren.suieya.server.AppDoctorEndpoints.page;
import static com.briroren.suieya.server.AppDoctorEndpoints.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


/**
 * Part of the backend replacement (not part of the app): the newer generation's patient side under
 * /app/ for family members and their records: the members a user keeps, their health archives,
 * and (read by member) the medical records, image records and charges the doctor's side writes.
 * Tables: appMembers (id, userId, relation, realName, sex 1 男 / 2 女, age, phone, IDCard,
 * address), appArchives (id, memberId, historyDescription, img, createTime); read only:
 * appMedicalRecords, appImageRecords, appCharges (AppDoctorEndpoints), with the doctor's name
 * from appConsults and appDoctors.
 */
final class AppFamilyEndpoints {
    private static final String ROOT = "/app/";
    private static final String[] MEMBER_FIELDS = {"userId", "relation", "realName", "phone", "IDCard", "address"};

    private AppFamilyEndpoints() {
    }

    static void register(BackendServer server) {
        server.on(ROOT + "memberInfo/selMemberInfoByUserId.do",
                r -> page(rows(server, "appMembers", "userId", r.get("userId")), r.get("pageNow")));
        server.on(ROOT + "memberInfo/selMemberInfoById.do", r -> {
            JSONObject member = server.find("appMembers", "id", r.get("id"));
            return member == null ? reply(0) : reply(1).fluentPut("data", member);
        });
        server.on(ROOT + "memberInfo/insMemberInfo.do", r -> {
            JSONObject member = new JSONObject().fluentPut("id", nextId(server.table("appMembers")));
            JSONObject answer = saveMember(r, member);
            if (answer.getIntValue("msg") == 1) server.table("appMembers").add(member);
            return answer;
        });
        // only the user who added a member may change it
        server.on(ROOT + "memberInfo/updMemberInfo.do", r -> {
            JSONObject member = server.find("appMembers", "id", r.get("id"));
            if (member == null || !member.getString("userId").equals(r.get("userId"))) return reply(0);
            return saveMember(r, member);
        });
        server.on(ROOT + "memberInfo/delMemberInfoById.do", r -> remove(server, "appMembers", r.get("id")));
        server.on(ROOT + "medicalRecord/selMedicalRecordBymMemberId.do", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : rows(server, "appMedicalRecords", "memberId", r.get("memberId"))) {
                JSONObject consult = server.find("appConsults", "consultNo", ((JSONObject) o).getString("consultNo"));
                JSONObject doctor = consult == null ? null : server.find("appDoctors", "userId", consult.getString("doctorId"));
                rows.add(((JSONObject) ((JSONObject) o).clone()).fluentPut("realName", doctor == null ? "" : doctor.getString("realName")));
            }
            return page(rows, r.get("pageNow"));
        });
        server.on(ROOT + "imageRecord/selImageRecordBymMemberId.do",
                r -> page(rows(server, "appImageRecords", "memberId", r.get("memberId")), r.get("pageNow")));
        server.on(ROOT + "charge/selChargeByMemberId.do",
                r -> page(rows(server, "appCharges", "memberId", r.get("memberId")), r.get("pageNow")));
        // an archive entry of a known member: a description and at least one image
        server.on(ROOT + "archives/insArchives.do", r -> {
            if (empty(r.get("historyDescription")) || empty(r.get("img"))) return reply(-1);
            if (server.find("appMembers", "id", r.get("memberId")) == null) return reply(0);
            server.table("appArchives").add(new JSONObject().fluentPut("id", nextId(server.table("appArchives")))
                    .fluentPut("memberId", Integer.parseInt(r.get("memberId"))).fluentPut("createTime", now())
                    .fluentPut("historyDescription", r.get("historyDescription")).fluentPut("img", r.get("img")));
            return reply(1);
        });
        server.on(ROOT + "archives/selArchivesByMemberId.do",
                r -> page(rows(server, "appArchives", "memberId", r.get("memberId")), r.get("pageNow")));
        server.on(ROOT + "archives/delArchivesById.do", r -> remove(server, "appArchives", r.get("id")));
    }

    /** Copies the form into the member: -1 for a missing field, 0 for an age or sex that is no number. */
    private static JSONObject saveMember(BackendServer.Request r, JSONObject member) {
        for (String field : new String[]{"userId", "relation", "realName", "age", "phone", "address"}) {
            if (empty(r.get(field))) return reply(-1);
        }
        int age;
        int sex;
        try {
            age = Integer.parseInt(r.get("age"));
            sex = Integer.parseInt(r.get("sex"));
        } catch (NumberFormatException e) {
            return reply(0);
        }
        for (String field : MEMBER_FIELDS) {
            member.put(field, r.get(field) == null ? "" : r.get(field));
        }
        member.fluentPut("age", age).put("sex", sex);
        return reply(1);
    }

    private static JSONArray rows(BackendServer server, String table, String field, String value) {
        JSONArray rows = new JSONArray();
        for (Object o : server.table(table)) {
            if (String.valueOf(((JSONObject) o).get(field)).equals(value)) rows.add(o);
        }
        return rows;
    }

    private static JSONObject remove(BackendServer server, String table, String id) {
        JSONObject row = server.find(table, "id", id);
        return row != null && server.table(table).remove(row) ? reply(1) : reply(0);
    }

    private static int nextId(JSONArray table) {
        int max = 0;
        for (Object o : table) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }
}
