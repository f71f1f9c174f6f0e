package com.briroren.suieya.server;

import static com.briroren.suieya.server.AppDoctorEndpoints.empty;
import static com.briroren.suieya.server.AppDoctorEndpoints.named;
import static com.briroren.suieya.server.AppDoctorEndpoints.page;
import static com.briroren.suieya.server.AppDoctorEndpoints.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the backend replacement (not part of the app): the newer generation's dental clinic side
 * under /app/: the clinic's appointments (by status and day; accepted, rejected, completed with
 * the clinic's remark), its dental chairs and its certification (images are uploaded through
 * AppAccountEndpoints).
 * Tables: appAppointments (written by AppDoctorEndpoints; status "0" waiting for the clinic,
 * "1" booked, "2" rejected, "3" completed; clinicRemark), appConsults (the patient's name) and
 * appDoctors (the doctor's realName) read, users (dentalChairNum), clinics (userId, clinicName,
 * chargeName, phone, address, detailAddress, the four licence images, isPass 0 in review / 1 / 2).
 */
final class AppClinicEndpoints {
    private static final String ROOT = "/app/";
    private static final String[] CLINIC_FIELDS = {"userId", "clinicName", "chargeName", "phone", "address",
            "detailAddress", "hygieneLicense", "proQuaCertificate", "businessLicense", "oralMedPracLicense"};

    private AppClinicEndpoints() {
    }

    static void register(BackendServer server) {
        // the clinic's appointments of one status, of one day ("2026-1-5") or of all days ("")
        server.on(ROOT + "appointment/selAppointmentByClinicId.do", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : server.table("appAppointments")) {
                JSONObject row = (JSONObject) o;
                if (row.getString("clinicId").equals(r.get("clinicId")) && row.getString("status").equals(r.get("status"))
                        && (empty(r.get("time")) || day(row).equals(r.get("time")))) {
                    rows.add(named(server, row));
                }
            }
            return page(rows, r.get("pageNow"));
        });
        // the chairs left on a day: the clinic's chairs less that day's booked appointments
        server.on(ROOT + "appointment/selAppointmentByTime.do", r -> {
            if (empty(r.get("time"))) return reply(-1);
            if (server.find("clinics", "userId", r.get("clinicId")) == null) return reply(-2);
            JSONObject user = server.find("users", "userId", r.get("clinicId"));
            int left = user == null ? 0 : user.getIntValue("dentalChairNum");
            for (Object o : server.table("appAppointments")) {
                JSONObject row = (JSONObject) o;
                if (row.getString("clinicId").equals(r.get("clinicId")) && "1".equals(row.getString("status"))
                        && day(row).equals(r.get("time"))) {
                    left--;
                }
            }
            return reply(1).fluentPut("dentalChairNum", left);
        });
        // the clinic accepts (1) or rejects (2) a waiting appointment, or completes (3) a booked one
        server.on(ROOT + "appointment/updAppointmentStatus.do", r -> {
            JSONObject row = server.find("appAppointments", "id", r.get("id"));
            String status = r.get("status");
            if (row == null || !row.getString("status").equals("3".equals(status) ? "1" : "0")
                    || !status.matches("[123]")) return reply(0);
            row.put("status", status);
            row.put("clinicRemark", r.get("clinicRemark"));
            return reply(1);
        });
        // the chair count is the account's, kept before and after the clinic is certified
        server.on(ROOT + "userInfo/updDentalChairNum.do", r -> {
            JSONObject user = server.find("users", "userId", r.get("userId"));
            if (user == null) return reply(0);
            user.put("dentalChairNum", Integer.parseInt(r.get("dentalChairNum")));
            return reply(1);
        });
        server.on(ROOT + "clinic/selClinicByUserId.do", r -> {
            JSONObject row = server.find("clinics", "userId", r.get("userId"));
            return row == null ? reply(0) : reply(1).fluentPut("data", row);
        });
        // a first certification goes to review; one clinic per account
        server.on(ROOT + "clinic/insClinic.do", r -> {
            if (empty(r.get("userId")) || empty(r.get("clinicName"))) return reply(-1);
            if (server.find("clinics", "userId", r.get("userId")) != null) return reply(0);
            server.table("clinics").add(copy(r, new JSONObject().fluentPut("isPass", 0)));
            return reply(1);
        });
        // changed clinic information goes to review again
        server.on(ROOT + "clinic/updClinic.do", r -> {
            JSONObject row = server.find("clinics", "userId", r.get("userId"));
            if (row == null) return reply(0);
            copy(r, row).put("isPass", 0);
            return reply(1);
        });
    }

    /** The day of an appointment's start as the app writes it: "2026-1-5". */
    private static String day(JSONObject appointment) {
        String[] day = appointment.getString("startTime").substring(0, 10).split("-");
        return Integer.parseInt(day[0]) + "-" + Integer.parseInt(day[1]) + "-" + Integer.parseInt(day[2]);
    }

    private static JSONObject copy(BackendServer.Request r, JSONObject row) {
        for (String field : CLINIC_FIELDS) {
            if (r.get(field) != null) row.put(field, r.get(field));
        }
        return row;
    }
}
