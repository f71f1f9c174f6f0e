package com.briroren.suieya.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the backend replacement (not part of the app): the newer generation's doctor side under
 * /app/: certification (levels, the doctor's application; images are uploaded through
 * AppAccountEndpoints), the doctor's patients
 * (consultations), appointments, follow-ups, image records, case histories, charges, treatment
 * projects and system notices.
 * Tables: levels (id, name), appAuthens (the applications, isPass 0 in review / 1 / 2),
 * appConsults (consultNo, doctorId, userId, memberId, name, sex, age, phone,
 * headUrl, createTime), appDoctors (userId, realName), clinics (userId, clinicName), projects
 * (name, projectB[] of {name}), goodAreas (areaName, goodAtAreaClassB[] of {areaId, areaName}),
 * appAppointments, appFollowUps, appCharges, appImageRecords, appMedicalRecords, notifications
 * (content, createTime).
 */
final class AppDoctorEndpoints {
    private static final String ROOT = "/app/";
    private static final int PAGE = 10;
    private static final String[] AUTHEN_FIELDS = {"userId", "workYears", "hospitalName", "goodAtArea", "level",
            "iDCaFulFaceUrl", "iDCaReverseUrl", "qualiCertifUrl", "holdQualiCertifUrl", "personalProfile", "iDCard",
            "inquiryPrice", "role"};

    private AppDoctorEndpoints() {
    }

    static void register(BackendServer server) {
        server.on(ROOT + "level/selLevel.do", r -> list(server.table("levels")));
        server.on(ROOT + "doctorAuthen/selDoctorAuthenByUserId.do", r -> {
            JSONObject row = server.find("appAuthens", "userId", r.get("userId"));
            return row == null ? reply(0) : reply(1).fluentPut("data", row);
        });
        // a first application goes to review; one per doctor
        server.on(ROOT + "doctorAuthen/insDoctorAuthen.do", r -> {
            if (empty(r.get("userId"))) return reply(-1);
            if (server.find("appAuthens", "userId", r.get("userId")) != null) return reply(0);
            JSONObject row = new JSONObject().fluentPut("isPass", 0);
            server.table("appAuthens").add(copy(r, row, AUTHEN_FIELDS));
            return reply(1);
        });
        // a changed application goes to review again
        server.on(ROOT + "doctorAuthen/updDoctorAuthen.do", r -> {
            JSONObject row = server.find("appAuthens", "userId", r.get("userId"));
            if (row == null) return reply(0);
            copy(r, row, AUTHEN_FIELDS).put("isPass", 0);
            return reply(1);
        });
        // the doctor's consultations, searched by name, phone or case number
        server.on(ROOT + "consult/selConsultByDoctor.do", r -> {
            String search = r.get("searchContent") == null ? "" : r.get("searchContent");
            JSONArray rows = new JSONArray();
            for (Object o : server.table("appConsults")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("doctorId").equals(r.get("doctorId"))
                        && (c.getString("name") + c.getString("phone") + c.getString("consultNo")).contains(search)) {
                    rows.add(c);
                }
            }
            return page(rows, r.get("pageNow"));
        });
        server.on(ROOT + "doctor/chooseDoctorList.do", r -> list(server.table("appDoctors")));
        server.on(ROOT + "clinic/selClinic.do", r -> list(server.table("clinics")));
        server.on(ROOT + "projectA/selProject.do", r -> list(server.table("projects")));
        server.on(ROOT + "appointment/insAppointment.do", r -> {
            if (server.find("appConsults", "consultNo", r.get("consultNo")) == null) return reply(-1);
            if (r.get("startTime").compareTo(r.get("endTime")) >= 0) return reply(0);
            JSONObject row = new JSONObject().fluentPut("id", server.table("appAppointments").size() + 1)
                    .fluentPut("status", "0").fluentPut("createTime", now());
            server.table("appAppointments").add(copy(r, row, "consultNo", "startTime", "endTime", "doctorId",
                    "consultType", "clinicId", "project", "remark", "addId"));
            return reply(1);
        });
        // a consultation's appointments and one appointment, with the doctor's and clinic's names
        server.on(ROOT + "appointment/selAppointmentByConsultNo.do", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : server.table("appAppointments")) {
                if (((JSONObject) o).getString("consultNo").equals(r.get("consultNo"))) rows.add(named(server, (JSONObject) o));
            }
            return page(rows, r.get("pageNow"));
        });
        server.on(ROOT + "appointment/selAppointmentById.do", r -> {
            JSONObject row = server.find("appAppointments", "id", r.get("id"));
            return row == null ? reply(0) : reply(1).fluentPut("data", named(server, row));
        });
        // the day calendar: what the doctor added for one day ("2026-1-5")
        server.on(ROOT + "appointment/selAppointmentByAddId.do", r -> page(onDay(server, "appAppointments", "startTime", r), r.get("pageNow")));
        server.on(ROOT + "followUp/selFollowUpByAddId.do", r -> page(onDay(server, "appFollowUps", "followUpTime", r), r.get("pageNow")));
        server.on(ROOT + "followUp/insFollowUp.do", r -> {
            if (server.find("appConsults", "consultNo", r.get("consultNo")) == null) return reply(-1);
            JSONObject row = new JSONObject().fluentPut("id", server.table("appFollowUps").size() + 1);
            server.table("appFollowUps").add(copy(r, row, "consultNo", "userId", "diagnosisTime", "followUpTime", "doctorId",
                    "project", "content", "communication", "status", "result", "remark", "addId"));
            return reply(1);
        });
        server.on(ROOT + "followUp/selFollowUpById.do", r -> {
            JSONObject row = server.find("appFollowUps", "id", r.get("id"));
            return row == null ? reply(0) : reply(1).fluentPut("data", named(server, row));
        });
        server.on(ROOT + "followUp/selFollowUpByConsultNo.do", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : server.table("appFollowUps")) {
                if (((JSONObject) o).getString("consultNo").equals(r.get("consultNo"))) rows.add(named(server, (JSONObject) o));
            }
            return page(rows, r.get("pageNow"));
        });
        // one consultation (as a list of one), its image records and case histories
        server.on(ROOT + "consult/selConsultById.do", r -> {
            JSONObject row = server.find("appConsults", "consultNo", r.get("consultNo"));
            return row == null ? reply(0) : reply(1).fluentPut("data", new JSONArray().fluentAdd(row));
        });
        server.on(ROOT + "imageRecord/insImageRecord.do", r -> insert(server, "appImageRecords", r,
                "consultNo", "diagnosisTime", "type", "memberId", "img"));
        server.on(ROOT + "imageRecord/selImageRecordByConsultNo.do", r -> page(byConsult(server, "appImageRecords", r), r.get("pageNow")));
        server.on(ROOT + "medicalRecord/insMedicalRecord.do", r -> insert(server, "appMedicalRecords", r,
                "memberId", "consultNo", "fzContent", "oralExamContent", "diagnosis", "medicalAdvice", "fzbl"));
        // case histories with the name of the consultation's doctor
        server.on(ROOT + "medicalRecord/selMedicalRecordByConsultNo.do", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : byConsult(server, "appMedicalRecords", r)) rows.add(byDoctor(server, (JSONObject) o));
            return page(rows, r.get("pageNow"));
        });
        server.on(ROOT + "medicalRecord/selMedicalRecordById.do", r -> {
            JSONObject row = server.find("appMedicalRecords", "id", r.get("id"));
            return row == null ? reply(0) : reply(1).fluentPut("data", new JSONArray().fluentAdd(byDoctor(server, row)));
        });
        server.on(ROOT + "goodAtAreaClassA/selGoodAtAreaClassBAndB.do", r -> list(server.table("goodAreas")));
        server.on(ROOT + "charge/insCharge.do", r -> {
            if (server.find("appConsults", "consultNo", r.get("consultNo")) == null) return reply(-1);
            JSONObject row = new JSONObject().fluentPut("createTime", now());
            server.table("appCharges").add(copy(r, row, "memberId", "consultNo", "project", "price", "discount",
                    "amount", "totleDiscount", "totalAmount"));
            return reply(1);
        });
        server.on(ROOT + "charge/selChargeByConsultNo.do", r -> page(charges(server, r.get("consultNo")), r.get("pageNow")));
        server.on(ROOT + "charge/selChargeSUM.do", r -> {
            double sum = 0;
            for (Object o : charges(server, r.get("consultNo"))) {
                sum += ((JSONObject) o).getDoubleValue("totalAmount");
            }
            return reply(1).fluentPut("total", sum);
        });
        server.on(ROOT + "messageNotification/selMessageNotification.do",
                r -> page(server.table("notifications"), r.get("pageNow")));
    }

    /** Stores a record of a known consultation with the next id and the time it was made. */
    private static JSONObject insert(BackendServer server, String table, BackendServer.Request r, String... fields) {
        if (server.find("appConsults", "consultNo", r.get("consultNo")) == null) return reply(-1);
        JSONObject row = new JSONObject().fluentPut("id", server.table(table).size() + 1).fluentPut("createTime", now());
        server.table(table).add(copy(r, row, fields));
        return reply(1);
    }

    private static JSONArray byConsult(BackendServer server, String table, BackendServer.Request r) {
        JSONArray rows = new JSONArray();
        for (Object o : server.table(table)) {
            if (((JSONObject) o).getString("consultNo").equals(r.get("consultNo"))) rows.add(o);
        }
        return rows;
    }

    private static JSONArray onDay(BackendServer server, String table, String field, BackendServer.Request r) {
        JSONArray rows = new JSONArray();
        for (Object o : server.table(table)) {
            JSONObject row = (JSONObject) o;
            String[] day = row.getString(field).substring(0, 10).split("-");
            String date = Integer.parseInt(day[0]) + "-" + Integer.parseInt(day[1]) + "-" + Integer.parseInt(day[2]);
            if (row.getString("addId").equals(r.get("addId")) && date.equals(r.get("time"))) rows.add(named(server, row));
        }
        return rows;
    }

    /** An appointment or follow-up with the names of its doctor, clinic and patient. */
    static JSONObject named(BackendServer server, JSONObject appointment) {
        JSONObject doctor = server.find("appDoctors", "userId", appointment.getString("doctorId"));
        JSONObject clinic = server.find("clinics", "userId", appointment.getString("clinicId"));
        JSONObject consult = server.find("appConsults", "consultNo", appointment.getString("consultNo"));
        return ((JSONObject) appointment.clone()).fluentPut("realName", doctor == null ? "" : doctor.getString("realName"))
                .fluentPut("clinicName", clinic == null ? "" : clinic.getString("clinicName"))
                .fluentPut("name", consult == null ? "" : consult.getString("name"));
    }

    private static JSONObject byDoctor(BackendServer server, JSONObject record) {
        JSONObject consult = server.find("appConsults", "consultNo", record.getString("consultNo"));
        JSONObject doctor = consult == null ? null : server.find("appDoctors", "userId", consult.getString("doctorId"));
        return ((JSONObject) record.clone()).fluentPut("realName", doctor == null ? "" : doctor.getString("realName"));
    }

    private static JSONArray charges(BackendServer server, String consultNo) {
        JSONArray rows = new JSONArray();
        for (Object o : server.table("appCharges")) {
            if (((JSONObject) o).getString("consultNo").equals(consultNo)) rows.add(o);
        }
        return rows;
    }

    static JSONObject copy(BackendServer.Request r, JSONObject row, String... fields) {
        for (String field : fields) {
            if (r.get(field) != null) row.put(field, r.get(field));
        }
        return row;
    }

    static JSONObject list(JSONArray rows) {
        return rows.isEmpty() ? reply(0) : reply(1).fluentPut("data", rows);
    }

    static JSONObject page(JSONArray rows, String pageNow) {
        int from = (Integer.parseInt(pageNow) - 1) * PAGE;
        if (from < 0) return reply(-1);
        if (from >= rows.size()) return reply(0);
        return reply(1).fluentPut("data", new JSONArray(rows.subList(from, Math.min(rows.size(), from + PAGE))));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static JSONObject reply(int msg) {
        return new JSONObject().fluentPut("msg", msg);
    }
}
