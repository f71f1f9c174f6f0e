package com.briroren.suieya.server;

import static com.briroren.suieya.server.PrescriptionEndpoints.empty;
import static com.briroren.suieya.server.PrescriptionEndpoints.page;
import static com.briroren.suieya.server.PrescriptionEndpoints.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Part of the backend replacement (not part of the app): a written prescription's way to the
 * patient. Status: 0 written, 1 sent to a pharmacy, 2 declined, 3 cancelled, 4 quoted (delivery,
 * to pay), 8 to sign (pick-up), 5 to hand over (signed or paid), 6 shipped, 7 done. Type 1 delivery,
 * 2 pick-up. The pharmacy's id is its user id.
 */
final class PrescriptionOrderEndpoints {
    private static final String ROOT = "/suieya/prescription/";

    private PrescriptionOrderEndpoints() {
    }

    static void register(BackendServer server) {
        // 3C100, 3C200, 3C300: the pharmacy's orders to quote, to hand over, handed over
        server.on(ROOT + "selPrescriptionByPharm1.do", r -> pharmacyList(server, r, Arrays.asList(1)));
        server.on(ROOT + "selPrescriptionByPharm2.do", r -> pharmacyList(server, r, Arrays.asList(5, 6, 8)));
        server.on(ROOT + "selPrescriptionByPharm3.do", r -> pharmacyList(server, r, Arrays.asList(7)));
        // 3C102: one prescription of the pharmacy
        server.on(ROOT + "selPrescriptionById.do", r -> {
            if (empty(r.get("pharmacyId")) || empty(r.get("prescriptId"))) return reply(-1);
            JSONObject prescription = ofPharmacy(server, r);
            return prescription == null ? reply(0) : reply(1).fluentPut("data", prescription);
        });
        // 3C103: the order and state of a prescription
        server.on(ROOT + "platselPrescriptionById.do", r -> {
            JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
            return prescription == null ? reply(-1) : reply(1).fluentPut("data", new JSONObject()
                    .fluentPut("interroNeedId", prescription.get("interroNeedId"))
                    .fluentPut("type", prescription.get("type")).fluentPut("status", prescription.get("status")));
        });
        // 3C101: quote (operType 2, with prices) or decline (1)
        server.on(ROOT + "pharmacyOperate.do", r -> {
            JSONObject prescription = ofPharmacy(server, r);
            if (empty(r.get("operType")) || prescription == null) return reply(-1);
            if (prescription.getIntValue("status") != 1) return reply(0);
            if ("1".equals(r.get("operType"))) {
                prescription.put("status", 2);
                return reply(1);
            }
            prescription.fluentPut("drugPrice", r.get("drugPrice")).put("postPrice", r.get("postPrice"));
            prescription.put("status", prescription.getIntValue("type") == 1 ? 4 : 8);
            prescription.put("drugCode", String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000)));
            return reply(1);
        });
        // 5B10: both pharmacy signatures given, the order can be handed over
        server.on("/suieya/handwrittenSignature/sureHandwrittenSignature.do", r -> {
            JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
            if (prescription == null || empty(prescription.getString("examineHawriSignatURL"))
                    || empty(prescription.getString("consignorHawriSignatURL"))) return reply(-1);
            if (prescription.getIntValue("status") == 8) prescription.put("status", 5);
            return reply(1);
        });
        // 3C201: the patient's pick-up code hands the drugs over
        server.on(ROOT + "pharmacyInputDrugCode.do", r -> {
            JSONObject prescription = ofPharmacy(server, r);
            if (empty(r.get("drugCode")) || prescription == null) return reply(-1);
            if (prescription.getIntValue("status") != 5 || !r.get("drugCode").equals(prescription.getString("drugCode"))) return reply(-4);
            prescription.put("status", 7);
            return reply(1);
        });
        // 3C202: the courier of a delivery
        server.on(ROOT + "pharmacyInputExpress.do", r -> {
            JSONObject prescription = ofPharmacy(server, r);
            if (empty(r.get("expressNo")) || empty(r.get("expressName"))) return reply(-1);
            if (prescription == null || prescription.getIntValue("status") != 5) return reply(-4);
            prescription.fluentPut("expressNo", r.get("expressNo")).fluentPut("expressName", r.get("expressName")).put("status", 6);
            return reply(1);
        });
        // 3C203 (the pharmacy) and 4A411 (the patient): the courier information
        server.on(ROOT + "pharmacySelExpress.do", r -> {
            JSONObject prescription = ofPharmacy(server, r);
            return prescription == null ? reply(0) : reply(1).fluentPut("data", prescription);
        });
        server.on(ROOT + "seeExpressInfo.do", r -> {
            JSONObject prescription = ofPatient(server, r);
            return prescription == null ? reply(0) : reply(1).fluentPut("data", prescription);
        });
        // 4A412: the patient confirms the delivery came
        server.on(ROOT + "confrimRecevingGood.do", r -> {
            JSONObject prescription = ofPatient(server, r);
            if (prescription == null || prescription.getIntValue("status") != 6) return reply(0);
            prescription.put("status", 7);
            return reply(1);
        });
    }

    private static JSONObject ofPharmacy(BackendServer server, BackendServer.Request r) {
        JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
        return prescription != null && prescription.getString("pharmacyId").equals(r.get("pharmacyId")) ? prescription : null;
    }

    private static JSONObject ofPatient(BackendServer server, BackendServer.Request r) {
        JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
        return prescription != null && prescription.getString("userId").equals(r.get("userId")) ? prescription : null;
    }

    /** The pharmacy's prescriptions in these states, by patient name or number, dates and code. */
    private static JSONObject pharmacyList(BackendServer server, BackendServer.Request r, List<Integer> states) {
        if (empty(r.get("pharmacyId"))) return reply(-1);
        String search = r.get("searchContent") == null ? "" : r.get("searchContent");
        JSONArray rows = new JSONArray();
        for (Object o : server.table("prescriptions")) {
            JSONObject p = (JSONObject) o;
            String day = p.getString("createTime").substring(0, 10);
            if (r.get("pharmacyId").equals(p.getString("pharmacyId")) && states.contains(p.getIntValue("status"))
                    && (p.getString("realName").contains(search) || p.getString("prescriptId").contains(search))
                    && (empty(r.get("startTime")) || day.compareTo(r.get("startTime")) >= 0)
                    && (empty(r.get("endTime")) || day.compareTo(r.get("endTime")) <= 0)
                    && (empty(r.get("drugCode")) || r.get("drugCode").equals(p.getString("drugCode")))) {
                rows.add(p);
            }
        }
        return reply(rows.isEmpty() ? 0 : 1).fluentPut("pageSize", 10).fluentPut("data", page(rows, r.get("pageNow")));
    }
}
