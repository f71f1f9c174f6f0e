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
 * 2 pick-up, 0 not yet sent. The pharmacy's id is its user id.
 */
final class PrescriptionOrderEndpoints {
    private static final String ROOT = "/suieya/prescription/";

    private PrescriptionOrderEndpoints() {
    }

    static void register(BackendServer server) {
        registerPatient(server);
        // 3C100, 3C200, 3C300: the pharmacy's orders to quote, to hand over, handed over
        server.on(ROOT + "selPrescriptionByPharm1.do", r -> pharmacyList(server, r, Arrays.asList(1)));
        server.on(ROOT + "selPrescriptionByPharm2.do", r -> pharmacyList(server, r, Arrays.asList(5, 6, 8)));
        server.on(ROOT + "selPrescriptionByPharm3.do", r -> pharmacyList(server, r, Arrays.asList(7)));
        // 3C102: one prescription, to its pharmacy, its patient or its doctor (the caller's id is sent as pharmacyId)
        server.on(ROOT + "selPrescriptionById.do", r -> {
            if (empty(r.get("pharmacyId")) || empty(r.get("prescriptId"))) return reply(-1);
            JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
            if (prescription != null && !r.get("pharmacyId").equals(prescription.getString("pharmacyId"))
                    && !r.get("pharmacyId").equals(prescription.getString("userId"))
                    && !r.get("pharmacyId").equals(prescription.getString("doctorId"))) prescription = null;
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

    /** The patient's side: my prescriptions, choosing a pharmacy, addresses, details. */
    private static void registerPatient(BackendServer server) {
        // 4A401: my prescriptions
        server.on(ROOT + "selPrescriptionList.do", r -> {
            if (empty(r.get("userId"))) return reply(-1);
            String search = r.get("searchContent") == null ? "" : r.get("searchContent");
            JSONArray rows = new JSONArray();
            for (Object o : server.table("prescriptions")) {
                JSONObject p = (JSONObject) o;
                if (r.get("userId").equals(p.getString("userId")) && (p.getString("prescriptId") + p.getString("realName")).contains(search)) rows.add(p);
            }
            return reply(rows.isEmpty() ? -2 : 1).fluentPut("pageSize", 10).fluentPut("data", page(rows, r.get("pageNow")));
        });
        // 4A402 (list) and 4A416 (map): pharmacies, isFull when they hold every drug of the prescription
        BackendServer.Handler pharmacies = r -> {
            JSONObject prescription = ofPatient(server, r);
            if (prescription == null) return reply(-1);
            String search = r.get("searContent") == null ? "" : r.get("searContent");
            JSONArray rows = new JSONArray();
            for (Object o : server.table("pharmacies")) {
                JSONObject pharmacy = (JSONObject) ((JSONObject) o).clone();
                if (!pharmacy.getString("pharmacyName").contains(search)) continue;
                rows.add(pharmacy.fluentPut("isFull", holdsAll(pharmacy, prescription) ? 1 : 0));
            }
            return reply(rows.isEmpty() ? -2 : 1).fluentPut("pageSize", 10).fluentPut("data", page(rows, r.get("pageNow")));
        };
        server.on(ROOT.replace("prescription/", "pharmacyAuthen/") + "selPharmacyList.do", pharmacies);
        server.on(ROOT.replace("prescription/", "pharmacyAuthen/") + "selPharmacyListByMap.do", pharmacies);
        // 4A417: does the pharmacy hold every drug; how it hands drugs over
        server.on(ROOT + "judgeDrugRepertory.do", r -> {
            JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
            JSONObject pharmacy = server.find("pharmacies", "pharmacyId", r.get("pharmacyId"));
            if (prescription == null || pharmacy == null || !holdsAll(pharmacy, prescription)) return reply(0);
            return reply(1).fluentPut("pharmacyType", pharmacy.getIntValue("pharmacyType")).fluentPut("isRX", pharmacy.getIntValue("isRX"));
        });
        // 4A403: send the prescription to a pharmacy, for pick-up (type 2) or delivery (type 1)
        server.on(ROOT + "addPharmacyIdStatusOne.do", r -> {
            if (empty(r.get("userId")) || empty(r.get("pharmacyId")) || empty(r.get("type"))) return reply(-1);
            JSONObject prescription = ofPatient(server, r);
            if (prescription == null) return reply(-3);
            if (server.find("pharmacies", "pharmacyId", r.get("pharmacyId")) == null) return reply(-4);
            if (!Arrays.asList(0, 2, 3).contains(prescription.getIntValue("status"))) return reply(-2);
            prescription.putAll(r.params);
            prescription.remove("token");
            prescription.fluentPut("type", Integer.parseInt(r.get("type"))).put("status", 1);
            return reply(1);
        });
        // 4A404: cancel a sent prescription
        server.on(ROOT + "cancelSendedForm.do", r -> {
            JSONObject prescription = ofPatient(server, r);
            if (prescription == null) return reply(0);
            if (!Arrays.asList(1, 4, 5, 8).contains(prescription.getIntValue("status"))) return reply(-2);
            prescription.put("status", 3);
            return reply(1);
        });
        // 4A405: my pick-up code
        server.on(ROOT + "seeTakeMedecineCode.do", r -> {
            JSONObject prescription = ofPatient(server, r);
            if (prescription == null) return reply(-3);
            if (prescription.getIntValue("type") != 2 || !Arrays.asList(5, 8).contains(prescription.getIntValue("status"))) return reply(-2);
            return reply(1).fluentPut("drugCode", prescription.get("drugCode"));
        });
        // 4A413–4A415: one prescription with its pharmacy
        BackendServer.Handler details = r -> {
            JSONObject prescription = ofPatient(server, r);
            if (prescription == null) return reply(-2);
            JSONObject data = (JSONObject) prescription.clone();
            JSONObject pharmacy = server.find("pharmacies", "pharmacyId", prescription.get("pharmacyId"));
            if (pharmacy != null) {
                data.fluentPut("pharmacyName", pharmacy.get("pharmacyName")).fluentPut("pharmacyAddr", pharmacy.get("pharmacyAddr"))
                        .put("pharmacyPhone", pharmacy.get("pharmacyPhone"));
            }
            return reply(1).fluentPut("data", data);
        };
        for (String path : new String[]{"presDetailUnselected.do", "presDetailTakingMedicine.do", "presDetailTookMedicine.do"}) {
            server.on(ROOT + path, details);
        }
        // 4A406–4A409: my shipping addresses ("province-city-county-detail")
        String addresses = ROOT.replace("prescription/", "addressInfo/");
        server.on(addresses + "showAllAddressInfo.do", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : server.table("addresses")) {
                if (((JSONObject) o).getString("userId").equals(r.get("userId"))) rows.add(o);
            }
            return empty(r.get("userId")) ? reply(-1) : reply(rows.isEmpty() ? -2 : 1).fluentPut("data", rows);
        });
        server.on(addresses + "insAddressInfo.do", r -> {
            if (empty(r.get("userId")) || empty(r.get("name")) || empty(r.get("phone")) || empty(r.get("address"))) return reply(-1);
            server.table("addresses").add(new JSONObject().fluentPut("addressId", "a" + System.nanoTime()).fluentPut("userId", r.get("userId"))
                    .fluentPut("name", r.get("name")).fluentPut("phone", r.get("phone")).fluentPut("address", r.get("address")));
            return reply(1);
        });
        server.on(addresses + "modifyAddressInfo.do", r -> {
            JSONObject address = server.find("addresses", "addressId", r.get("addressId"));
            if (address == null || !address.getString("userId").equals(r.get("userId"))) return reply(0);
            address.fluentPut("name", r.get("name")).fluentPut("phone", r.get("phone")).put("address", r.get("address"));
            return reply(1);
        });
        server.on(addresses + "deleteAddressInfo.do", r -> {
            if (empty(r.get("addressList"))) return reply(-1);
            List<String> ids = com.alibaba.fastjson.JSON.parseArray(r.get("addressList"), String.class);
            server.table("addresses").removeIf(o -> ids.contains(((JSONObject) o).getString("addressId"))
                    && ((JSONObject) o).getString("userId").equals(r.get("userId")));
            return reply(1);
        });
    }

    private static boolean holdsAll(JSONObject pharmacy, JSONObject prescription) {
        for (Object drug : com.alibaba.fastjson.JSON.parseArray(prescription.getString("RPContent"))) {
            if (!pharmacy.getJSONArray("drugIds").contains(((JSONObject) drug).getString("drugId"))) return false;
        }
        return true;
    }

    private static JSONObject ofPharmacy(BackendServer server, BackendServer.Request r) {
        JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
        return prescription != null && prescription.getString("pharmacyId").equals(r.get("pharmacyId")) ? prescription : null;
    }

    private static JSONObject ofPatient(BackendServer server, BackendServer.Request r) {
        JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
        return prescription != null && !empty(r.get("userId")) && r.get("userId").equals(prescription.getString("userId")) ? prescription : null;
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
