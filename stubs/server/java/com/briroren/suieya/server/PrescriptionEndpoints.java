package com.briroren.suieya.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Part of the backend replacement (not part of the app): the doctor's prescription writing (the
 * orders with a patient, the patient's data, pharmacies with stock, the pharmacy's drugs, the
 * doctor's cart, usage and dosage, submit, signature) and the doctor's common drugs.
 * Tables: needs (consultations; those of interroNeeds are found too), drugs, pharmacies (with their drugIds), commonDrugs, useAndDos,
 * carts, prescriptions.
 */
final class PrescriptionEndpoints {
    private static final String ROOT = "/suieya/";
    private static final int PAGE = 10;

    private PrescriptionEndpoints() {
    }

    static void register(BackendServer server) {
        seed(server);
        registerCommonDrugs(server);
        // 5B06: the doctor's orders with the patient of a chat
        server.on(ROOT + "interrogatiNeeds/selInterrogatiNeedsBySendPre.do", r -> {
            if (empty(r.get("userTargetId")) || empty(r.get("doctorId"))) return reply(-1);
            JSONArray data = new JSONArray();
            for (Object o : server.table("needs")) {
                JSONObject need = (JSONObject) o;
                if (r.get("userTargetId").equals(need.getString("userTargetId"))
                        && r.get("doctorId").equals(need.getString("doctorId"))) data.add(need);
            }
            for (Object o : data.isEmpty() ? server.table("interroNeeds") : new JSONArray()) { // the chat area's and the app's, in course
                JSONObject need = (JSONObject) o;
                JSONObject patient = server.find("users", "userId", need.get("userId"));
                String target = need.getString("userTargetId") != null ? need.getString("userTargetId")
                        : patient == null ? null : patient.getString("targetId");
                if (need.getIntValue("status") == 2 && r.get("userTargetId").equals(target)
                        && r.get("doctorId").equals(need.getString("doctorId"))) data.add(need);
            }
            return data.isEmpty() ? reply(0) : reply(1).fluentPut("data", data);
        });
        // 5B01: the patient's data for the chosen order
        server.on(ROOT + "userInfo/selUserInfoByPrescription.do", r -> {
            if (empty(r.get("doctorId")) || empty(r.get("interroNeedId"))) return reply(-1);
            JSONObject need = consultation(server, r.get("interroNeedId"));
            if (need == null) return reply(-4);
            JSONObject signature = server.find("signatures", "userId", r.get("doctorId"));
            JSONObject data = new JSONObject();
            // the consultation's own patient fields, else its family member's, else the patient user's
            for (JSONObject from : new JSONObject[]{need, server.find("members", "memberId", need.get("memberId")),
                    server.find("users", "userId", need.get("userId"))}) {
                for (String key : new String[]{"realName", "sex", "age", "phone"}) {
                    if (from != null && data.get(key) == null) data.put(key, from.get(key));
                }
            }
            return reply(1).fluentPut("data", data
                    .fluentPut("hawriSignatURL", signature == null ? null : signature.get("url"))
                    .fluentPut("hawriSignatURL2", signature == null ? null : signature.get("url")));
        });
        // 5B02: pharmacies holding every chosen common drug, with the doctor's common drugs
        server.on(ROOT + "pharmacyAuthen/selPharmacyAuthen.do", r -> {
            if (empty(r.get("userId"))) return reply(-1);
            List<String> wanted = empty(r.get("drugId")) ? Arrays.<String>asList() : Arrays.asList(r.get("drugId").split(","));
            String search = r.get("searchContent") == null ? "" : r.get("searchContent");
            JSONArray pharmacies = new JSONArray();
            for (Object o : server.table("pharmacies")) {
                JSONObject pharmacy = (JSONObject) o;
                if (pharmacy.getJSONArray("drugIds").containsAll(wanted) && pharmacy.getString("pharmacyName").contains(search)) {
                    pharmacies.add(pharmacy);
                }
            }
            JSONObject data = new JSONObject().fluentPut("commDrug", commonDrugs(server, r.get("userId")))
                    .fluentPut("pharmacyAuthen", page(pharmacies, r.get("pageNow")));
            return reply(pharmacies.isEmpty() ? 0 : 1).fluentPut("pageSize", PAGE).fluentPut("data", data);
        });
        // 5B03: the pharmacy's drugs by name, and the doctor's saved cart there
        server.on(ROOT + "drugsInfo/selDrugsInfoByPrep.do", r -> {
            JSONObject pharmacy = server.find("pharmacies", "pharmacyId", r.get("pharmacyId"));
            if (empty(r.get("userId")) || pharmacy == null) return reply(-1);
            String name = r.get("drugName") == null ? "" : r.get("drugName");
            JSONArray drugs = new JSONArray();
            for (Object id : pharmacy.getJSONArray("drugIds")) {
                JSONObject drug = server.find("drugs", "drugId", id);
                if (drug.getString("drugName").contains(name)) drugs.add(drug.clone());
            }
            if (drugs.isEmpty()) return reply(0);
            JSONArray cart = cart(server, r.get("userId"), r.get("pharmacyId")).getJSONArray("drugs");
            return reply(1).fluentPut("pageSize", PAGE).fluentPut("data", new JSONObject()
                    .fluentPut("drugsInfo", page(drugs, r.get("pageNow")))
                    .fluentPut("drugsCartmsg", cart.isEmpty() ? 0 : 1).fluentPut("drugsCart", cart));
        });
        // 5B07: the doctor's cart at a pharmacy ("" empties it)
        server.on(ROOT + "doctorAddDrugNum/insDoctorAddDrugNum.do", r -> {
            if (empty(r.get("doctorId")) || empty(r.get("pharmacyId"))) return reply(-1);
            String drugs = r.get("drugIdAndNum");
            cart(server, r.get("doctorId"), r.get("pharmacyId")).put("drugs", empty(drugs) ? new JSONArray() : JSON.parseArray(drugs));
            return reply(1);
        });
        // 5B04: the doctor's usage and dosage texts for a drug
        server.on(ROOT + "useAndDosInfo/selUseAndDosByDrugId.do", r -> {
            JSONArray data = new JSONArray();
            for (Object o : server.table("useAndDos")) {
                JSONObject row = (JSONObject) o;
                if (row.getString("doctorId").equals(r.get("doctorId")) && row.getString("drugId").equals(r.get("drugId"))) data.add(row);
            }
            return reply(1).fluentPut("data", data);
        });
        // 5B05: submit the prescription; its order counts as prescribed (once)
        server.on(ROOT + "prescription/insPrescription.do", r -> {
            for (String field : new String[]{"doctorId", "cliDiagnosis", "RPContent", "interroNeedId", "pharmacyId", "patientName", "phone"}) {
                if (empty(r.get(field))) return reply(-1);
            }
            if (JSON.parseArray(r.get("RPContent")).isEmpty()) return reply(-1);
            // a quick prescription names no stored consultation: it is filed for the patient typed in
            JSONObject need = consultation(server, r.get("interroNeedId"));
            if (need != null && need.getIntValue("isSendPrescription") == 1) return reply(0);
            if (need != null) need.put("isSendPrescription", 1);
            JSONObject prescription = new JSONObject(new java.util.LinkedHashMap<>(r.params));
            prescription.put("prescriptId", "P" + (server.table("prescriptions").size() + 1));
            prescription.put("userId", need == null ? null : need.get("userId"));
            prescription.put("realName", r.get("patientName"));
            prescription.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            prescription.put("status", 0);
            prescription.put("type", 0); // no way of handing over until the patient sends it (1 delivery, 2 pick-up)
            server.table("prescriptions").add(prescription);
            return reply(1).fluentPut("data", prescription.get("prescriptId"));
        });
        // 4B201: the doctor's own prescriptions, newest first, by patient name or number
        server.on(ROOT + "prescription/selDoctorPresList.do", r -> {
            if (empty(r.get("doctorId")) || empty(r.get("token"))) return reply(-1);
            JSONObject doctor = server.find("users", "userId", r.get("doctorId"));
            if (doctor == null || !r.get("token").equals(doctor.getString("token"))) return reply(0);
            String search = r.get("searchContent") == null ? "" : r.get("searchContent");
            JSONArray rows = new JSONArray();
            for (Object o : server.table("prescriptions")) {
                JSONObject p = (JSONObject) o;
                if (r.get("doctorId").equals(p.getString("doctorId")) && (p.getString("patientName") + p.getString("prescriptId")).contains(search)) {
                    rows.add(0, p);
                }
            }
            return rows.isEmpty() ? reply(-2) : reply(1).fluentPut("pageSize", PAGE).fluentPut("data", page(rows, r.get("pageNow")));
        });
        // 5B09: the handwritten signature of a prescription (type 1 the doctor's)
        server.on(ROOT + "handwrittenSignature/handwrittenSignature.do", r -> {
            JSONObject prescription = server.find("prescriptions", "prescriptId", r.get("prescriptId"));
            if (prescription == null || empty(r.get("signatureFile"))) return reply(-1);
            String[] slots = {"qianMingZhao", "examineHawriSignatURL", "consignorHawriSignatURL"};
            prescription.put(slots[Integer.parseInt(r.get("type")) - 1], r.get("signatureFile"));
            return reply(1);
        });
    }

    /** The doctor's common drugs (4B301–4B306). */
    private static void registerCommonDrugs(BackendServer server) {
        // 4B301: my common drugs by name
        server.on(ROOT + "commDrug/selCommonDrugList.do", r -> {
            if (empty(r.get("doctorId"))) return reply(-1);
            JSONArray found = named(commonDrugs(server, r.get("doctorId")), r.get("searchContent"));
            return reply(found.isEmpty() ? -2 : 1).fluentPut("pageSize", PAGE).fluentPut("data", page(found, r.get("pageNow")));
        });
        // 4B302: the drug catalogue by name
        server.on(ROOT + "drugsInfo/selDrugList.do", r -> {
            if (empty(r.get("doctorId"))) return reply(-1);
            JSONArray found = named(server.table("drugs"), r.get("searchContent"));
            return reply(found.isEmpty() ? -2 : 1).fluentPut("pageSize", PAGE).fluentPut("data", page(found, r.get("pageNow")));
        });
        // 4B303: add drugs (a JSON array of ids) to my common drugs
        server.on(ROOT + "commDrug/addCommDrugs.do", r -> {
            if (empty(r.get("doctorId")) || empty(r.get("drugIds"))) return reply(-1);
            for (String drugId : JSON.parseArray(r.get("drugIds"), String.class)) {
                if (server.find("drugs", "drugId", drugId) == null) return reply(-2);
                if (commonDrug(server, r.get("doctorId"), drugId) == null) {
                    server.table("commonDrugs").add(new JSONObject().fluentPut("doctorId", r.get("doctorId")).fluentPut("drugId", drugId));
                }
            }
            return reply(1);
        });
        // 4B304: a new usage and dosage text of mine for a drug
        server.on(ROOT + "useAndDosInfo/addUseAndDos.do", r -> {
            if (empty(r.get("doctorId")) || empty(r.get("useAndDos")) || empty(r.get("drugId"))) return reply(-1);
            server.table("useAndDos").add(new JSONObject().fluentPut("useAndDosId", "ud" + (server.table("useAndDos").size() + 1))
                    .fluentPut("doctorId", r.get("doctorId")).fluentPut("drugId", r.get("drugId")).fluentPut("useAndDos", r.get("useAndDos")));
            return reply(1);
        });
        // 4B306: the usage and dosage chosen for one of my common drugs
        server.on(ROOT + "commDrug/updCommonDrugUseAndDos.do", r -> {
            JSONObject common = commonDrug(server, r.get("doctorId"), r.get("drugId"));
            if (empty(r.get("useAndDosId"))) return reply(-1);
            if (common == null) return reply(0);
            common.fluentPut("useAndDosId", r.get("useAndDosId")).put("useAndDos", r.get("useAndDos"));
            return reply(1);
        });
    }

    /** A consultation by id: this area's (needs), else one of the chat area's or made in the app (interroNeeds). */
    private static JSONObject consultation(BackendServer server, String interroNeedId) {
        JSONObject need = server.find("needs", "interroNeedId", interroNeedId);
        return need != null ? need : server.find("interroNeeds", "interroNeedId", interroNeedId);
    }

    private static JSONObject commonDrug(BackendServer server, String doctorId, String drugId) {
        for (Object o : server.table("commonDrugs")) {
            JSONObject common = (JSONObject) o;
            if (common.getString("doctorId").equals(doctorId) && common.getString("drugId").equals(drugId)) return common;
        }
        return null;
    }

    private static JSONArray named(JSONArray drugs, String search) {
        JSONArray found = new JSONArray();
        for (Object o : drugs) {
            if (((JSONObject) o).getString("drugName").contains(search == null ? "" : search)) found.add(o);
        }
        return found;
    }

    private static void seed(BackendServer server) {
        if (server.find("drugs", "drugId", "d1") != null) return;
        server.table("drugs").add(drug("d1", "阿莫西林胶囊", "0.25g*24粒", "华北制药"));
        server.table("drugs").add(drug("d2", "布洛芬缓释胶囊", "0.3g*20粒", "中美史克"));
        server.table("pharmacies").add(new JSONObject().fluentPut("pharmacyId", "ph1").fluentPut("pharmacyName", "仁心大药房")
                .fluentPut("pharmacyAddr", "上海市长宁路1号").fluentPut("pharmacyPhone", "021-62000001").fluentPut("pharmacyType", 0).fluentPut("drugIds", new JSONArray(Arrays.asList("d1", "d2"))));
        server.table("pharmacies").add(new JSONObject().fluentPut("pharmacyId", "ph2").fluentPut("pharmacyName", "百姓药房")
                .fluentPut("pharmacyAddr", "上海市延安路8号").fluentPut("pharmacyPhone", "021-62000002").fluentPut("pharmacyType", 1).fluentPut("drugIds", new JSONArray(Arrays.asList("d2"))));
        server.table("commonDrugs").add(new JSONObject().fluentPut("doctorId", "doc1").fluentPut("drugId", "d1"));
        server.table("useAndDos").add(new JSONObject().fluentPut("useAndDosId", "ud1").fluentPut("doctorId", "doc1")
                .fluentPut("drugId", "d1").fluentPut("useAndDos", "一日三次，每次两粒"));
        server.table("needs").add(new JSONObject().fluentPut("interroNeedId", "n1").fluentPut("doctorId", "doc1")
                .fluentPut("userId", "u1").fluentPut("userTargetId", "u1").fluentPut("realName", "王小明").fluentPut("sex", 0)
                .fluentPut("age", "35").fluentPut("phone", "13800000001").fluentPut("illnessDecri", "咳嗽三天")
                .fluentPut("isSendPrescription", 0));
    }

    private static JSONObject drug(String id, String name, String specifications, String maker) {
        return new JSONObject().fluentPut("drugId", id).fluentPut("drugName", name).fluentPut("specifications", specifications)
                .fluentPut("prodEnterprise", maker).fluentPut("isPrescription", 1).fluentPut("isMedInsur", 1);
    }

    /** The doctor's common drugs, each with the doctor's usage and dosage texts for it. */
    static JSONArray commonDrugs(BackendServer server, String doctorId) {
        JSONArray list = new JSONArray();
        for (Object o : server.table("commonDrugs")) {
            JSONObject common = (JSONObject) o;
            if (!common.getString("doctorId").equals(doctorId)) continue;
            JSONObject drug = (JSONObject) server.find("drugs", "drugId", common.get("drugId")).clone();
            JSONArray uses = new JSONArray();
            for (Object u : server.table("useAndDos")) {
                JSONObject use = (JSONObject) u;
                if (use.getString("doctorId").equals(doctorId) && use.getString("drugId").equals(drug.getString("drugId"))) uses.add(use);
            }
            drug.put("useAndDosInfos", uses);
            drug.put("useAndDosId", common.get("useAndDosId"));
            drug.put("useAndDos", common.get("useAndDos"));
            list.add(drug);
        }
        return list;
    }

    private static JSONObject cart(BackendServer server, String doctorId, String pharmacyId) {
        for (Object o : server.table("carts")) {
            JSONObject cart = (JSONObject) o;
            if (cart.getString("doctorId").equals(doctorId) && cart.getString("pharmacyId").equals(pharmacyId)) return cart;
        }
        JSONObject cart = new JSONObject().fluentPut("doctorId", doctorId).fluentPut("pharmacyId", pharmacyId).fluentPut("drugs", new JSONArray());
        server.table("carts").add(cart);
        return cart;
    }

    /** Rows of page pageNow (from 1), PAGE a page. */
    static JSONArray page(JSONArray rows, String pageNow) {
        int from = (empty(pageNow) ? 0 : Integer.parseInt(pageNow) - 1) * PAGE;
        return new JSONArray(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size())));
    }

    static JSONObject reply(int msg) {
        return new JSONObject().fluentPut("msg", msg);
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
