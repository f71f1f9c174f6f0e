package com.briroren.suieya.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Doctor and pharmacy verification (part of the backend stand-in): the expertise areas (seed
 * "goodAtAreaClasses", categories with their areas), the doctor's record ("doctorAuthens") and the
 * pharmacy's ("pharmacyAuthens", with the pharmacy's state isPharmacy), each sent for review
 * (isPass 0) on every submission. Uploaded photos are kept as URLs under the root's files/ with
 * the uploaded file's name.
 */
final class IdentificationEndpoints {
    private static final String[] DOCTOR_PHOTOS = {"IDCaFulFaceUrl", "IDCaReverseUrl", "holdQualiCertifUrl", "qualiCertifUrl"};
    private static final String[] PHARMACY_PHOTOS = {"IDCaFulFaceUrl", "IDCaReverseUrl", "busiLicenseUrl", "holdBusiLicenseUrl"};

    private IdentificationEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("/suieya/goodAtAreaClassA/selGoodAtAreaClassBAndB.do", r -> {
            int msg = WalletEndpoints.check(server, r);
            return msg != 1 ? WalletEndpoints.reply(msg) : WalletEndpoints.reply(1).fluentPut("data", server.table("goodAtAreaClasses"));
        });
        server.on("/suieya/doctorAuthen/selDoctorAuthenBy.do", r -> {
            int msg = WalletEndpoints.check(server, r);
            if (msg != 1) {
                return WalletEndpoints.reply(msg == 0 ? -2 : -1);
            }
            JSONObject record = server.find("doctorAuthens", "userId", r.get("userId"));
            String chosen = "," + (record == null ? "" : record.getString("goodAtArea")) + ",";
            JSONArray all = new JSONArray();
            JSONArray mine = new JSONArray();
            for (Object c : server.table("goodAtAreaClasses")) {
                for (Object a : ((JSONObject) c).getJSONArray("goodAtAreaClassB")) {
                    JSONObject area = (JSONObject) ((JSONObject) a).clone(); // a copy: the seed row stays as it is
                    area.put("isChoose", chosen.contains("," + area.getString("areaId") + ",") ? 1 : 0);
                    all.add(area);
                    if (area.getIntValue("isChoose") == 1) {
                        mine.add(area);
                    }
                }
            }
            JSONObject data = new JSONObject().fluentPut("goodArea", all);
            if (record == null) {
                return WalletEndpoints.reply(0).fluentPut("data", data);
            }
            return WalletEndpoints.reply(1).fluentPut("isHasPassing", 0)
                    .fluentPut("data", data.fluentPut("goodAtArea", mine).fluentPut("doctorAuthen", record));
        });
        server.on("/suieya/doctorAuthen/insDoctorAuthen.do", r -> {
            int msg = WalletEndpoints.check(server, r);
            JSONObject record = server.find("doctorAuthens", "userId", r.get("userId"));
            if (msg == 1 && record != null && record.getIntValue("isPass") == 0) {
                return WalletEndpoints.reply(-4);
            }
            JSONObject answer = msg != 1 ? WalletEndpoints.reply(msg) : save(server, r, "doctorAuthens", DOCTOR_PHOTOS,
                    "workYears", "hospitalName", "goodAtArea", "IDCard", "personalProfile", "inquiryPrice");
            JSONObject user = server.find("users", "userId", r.get("userId"));
            if (answer.getIntValue("msg") == 1 && user != null) { // in review at the next log-in too
                user.put("isDoctor", 2);
            }
            return answer;
        });
        server.on("/suieya/pharmacyAuthen/selpharmacyAuthenBy.do", r -> {
            int msg = WalletEndpoints.check(server, r);
            JSONObject record = server.find("pharmacyAuthens", "userId", r.get("userId"));
            if (msg != 1 || record == null) {
                return WalletEndpoints.reply(msg == 1 ? 0 : msg == 0 ? -2 : -1);
            }
            return WalletEndpoints.reply(1).fluentPut("isHasPassing", 0)
                    .fluentPut("data", new JSONObject().fluentPut("pharmacyAuthen", record));
        });
        server.on("/suieya/pharmacyAuthen/insPharmacyAuthen.do", r -> pharmacy(server, r));
        server.on("/suieya/pharmacyAuthen/updAndInsPharmacyAuthen.do", r -> pharmacy(server, r));
    }

    private static Object pharmacy(BackendServer server, BackendServer.Request r) {
        int msg = WalletEndpoints.check(server, r);
        if (msg != 1) {
            return WalletEndpoints.reply(msg == 0 ? -3 : -1);
        }
        JSONObject answer = save(server, r, "pharmacyAuthens", PHARMACY_PHOTOS,
                "pharmacyName", "chargeName", "phone", "pharmacyAddr", "longitude", "latitude");
        if (answer.getIntValue("msg") == 1) { // the pharmacy's state (0 none, 1 verified, 2 in review, 3 refused)
            server.find("pharmacyAuthens", "userId", r.get("userId")).put("isPharmacy", 2);
            JSONObject user = server.find("users", "userId", r.get("userId"));
            if (user != null) {
                user.put("isPharmacy", 2);
            }
        }
        return answer;
    }

    /**
     * Creates or updates the caller's record from the request and sends it for review: -1 when a
     * field before "personalProfile"/"longitude" (the optional ones) or a photo is missing.
     */
    private static JSONObject save(BackendServer server, BackendServer.Request r, String table, String[] photos,
                                   String... fields) {
        JSONObject record = server.find(table, "userId", r.get("userId"));
        JSONObject row = record == null ? new JSONObject().fluentPut("userId", r.get("userId"))
                .fluentPut("id01", server.table(table).size() + 1) : record;
        for (int i = 0; i < fields.length; i++) {
            if (WalletEndpoints.empty(r.get(fields[i])) && i < fields.length - 2) {
                return WalletEndpoints.reply(-1);
            }
            if (r.get(fields[i]) != null) { // a field not sent keeps its stored value
                row.put(fields[i], r.get(fields[i]));
            }
        }
        for (String photo : photos) {
            String file = r.get(photo);
            String url = file != null ? System.getProperty("suieya.root.url2") + "files/" + file
                    : r.get(photo + "Str") != null ? r.get(photo + "Str") : row.getString(photo);
            if (WalletEndpoints.empty(url)) {
                return WalletEndpoints.reply(-1);
            }
            row.put(photo, url);
        }
        row.put("isPass", 0);
        if (record == null) {
            server.table(table).add(row);
        }
        return WalletEndpoints.reply(1);
    }
}
