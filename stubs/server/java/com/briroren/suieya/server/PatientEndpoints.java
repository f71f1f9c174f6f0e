package com.briroren.suieya.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The patient's side of the backend replacement (not part of the app): home page, doctor lists,
 * consultations and released demands with the doctors who grab them, payments (wallet for real, as bills;
 * Alipay and WeChat only hand out order strings), ratings, family members and case reports.
 * Tables: users (userId, token), doctors, banners, articles (seed), interroNeeds, payments,
 * grabs (a doctor's grab), evaluations, members, medRecReps.
 */
final class PatientEndpoints {
    private static final String ROOT = "/suieya/";
    private static final int PAGE = 10;

    private PatientEndpoints() {
    }

    static void register(BackendServer s) {
        s.on(ROOT + "indexPage/userIndexPage.do", r -> {
            JSONObject index = new JSONObject();
            index.put("doctorCount", s.table("doctors").size());
            index.put("userCount", s.table("users").size());
            index.put("bannerInfo", s.table("banners"));
            JSONObject home = new JSONObject();
            home.put("indexData", index);
            home.put("doctor", s.table("doctors"));
            home.put("article", s.table("articles"));
            return home;
        });
        s.on(ROOT + "userInfo/doctorList.do", r -> doctorList(s, r));
        s.on(ROOT + "interrogatiNeeds/userConsultDoctor.do", r -> consult(s, r));
        s.on(ROOT + "userInfo/walletPay.do", r -> walletPay(s, r));
        s.on(ROOT + "alipayPay/alipayPay.do", r -> orderString(s, r, false));
        s.on(ROOT + "alipayPay/haoYaoShi_aliPay.do", r -> orderString(s, r, false));
        s.on(ROOT + "wxpay/wxpay.do", r -> orderString(s, r, true));
        s.on(ROOT + "interrogatiNeeds/selInterrogatiNeeds.do", r -> releaseForm(s, r));
        s.on(ROOT + "interrogatiNeeds/insInterrogatiNeeds.do", r -> release(s, r));
        s.on(ROOT + "interrogatiNeeds/selInterrogatiNeedsList.do", r -> orders(s, r));
        s.on(ROOT + "interrogatiNeeds/userAddPrice.do", r -> addPrice(s, r));
        s.on(ROOT + "interrogatiNeeds/userCancelConsultin.do", r -> cancel(s, r));
        s.on(ROOT + "doctorGrab/selDoctorGrabList.do", r -> grabList(s, r));
        s.on(ROOT + "interrogatiNeeds/userChooseDoctor.do", r -> choose(s, r));
        s.on(ROOT + "evaluate/insEvaluate.do", r -> evaluate(s, r));
        s.on(ROOT + "memberInfo/selMemberInfoList.do", r -> members(s, r));
        s.on(ROOT + "memberInfo/addMemberInfo.do", r -> saveMember(s, r, true));
        s.on(ROOT + "memberInfo/upMemberInfo.do", r -> saveMember(s, r, false));
        s.on(ROOT + "memberInfo/selMemberInfo.do", r -> {
            JSONObject m = s.find("members", "memberId", r.get("memberId"));
            return m == null || !m.getString("userId").equals(r.get("userId")) ? msg(0) : msg(1).fluentPut("data", m);
        });
        s.on(ROOT + "medRecRep/selMedRecRep.do", r -> reports(s, r));
        s.on(ROOT + "medRecRep/uploadMedRecRep.do", r -> user(s, r) == null ? msg(-2)
                : empty(r.get("imgName")) ? msg(0) : msg(1).fluentPut("data", "medRecRep/" + r.get("imgName"))
                        .fluentPut("domain", "http://127.0.0.1/files/"));
        s.on(ROOT + "medRecRep/insMedRecRep.do", r -> addReport(s, r));
        s.on(ROOT + "myFriends/selMyDoctorFriends.do", r -> friends(s, r));
        s.on(ROOT + "myCollection/getCollectionList.do", r -> {
            if (user(s, r) == null) {
                return msg(-1);
            }
            JSONArray rows = new JSONArray();
            for (Object o : s.table("collections")) {
                if (r.get("userId").equals(((JSONObject) o).getString("userId"))) {
                    rows.add(o);
                }
            }
            return rows.isEmpty() ? msg(0) : msg(1).fluentPut("data", rows);
        });
    }

    /** A patient's friends are the doctors who took one of his consultations, in one group. */
    private static Object friends(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"))) {
            return msg(-1);
        }
        if (user(s, r) == null) {
            return msg(-2);
        }
        JSONArray list = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Object o : s.table("interroNeeds")) {
            JSONObject n = (JSONObject) o;
            JSONObject d = s.find("doctors", "userId", n.getString("doctorId"));
            if (r.get("userId").equals(n.getString("userId")) && n.getIntValue("status") >= 2 && d != null
                    && seen.add(d.getString("userId"))) {
                list.add(new JSONObject().fluentPut("docUserId", d.getString("userId")).fluentPut("targetId", d.getString("doctorTargetId"))
                        .fluentPut("realName", d.getString("realName")).fluentPut("headUrl", d.getString("headUrl"))
                        .fluentPut("goodAtArea", d.getString("goodAtArea")).fluentPut("clickUrl", d.getString("clickUrl")));
            }
        }
        return list.isEmpty() ? msg(-3) : msg(1).fluentPut("data", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("groupName", "我的医生").fluentPut("list", list)));
    }

    static JSONObject msg(int msg) {
        return new JSONObject().fluentPut("msg", msg);
    }

    static boolean empty(String... values) {
        for (String v : values) {
            if (v == null || v.isEmpty() || "null".equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** The user whose userId and token the request carries, or null. */
    static JSONObject user(BackendServer s, BackendServer.Request r) {
        JSONObject u = s.find("users", "userId", r.get("userId"));
        return u != null && u.getString("token") != null && u.getString("token").equals(r.get("token")) ? u : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** A payment to be made: what it is for (type 1 consultation/demand, 3 added price, 4 reward) and how much. */
    private static String payable(BackendServer s, String userId, int type, String targetId, BigDecimal amount) {
        String payTradeNo = "P" + newId();
        s.table("payments").add(new JSONObject().fluentPut("payTradeNo", payTradeNo).fluentPut("userId", userId)
                .fluentPut("type", type).fluentPut("targetId", targetId).fluentPut("amount", amount).fluentPut("paid", 0));
        return payTradeNo;
    }

    /** A bill of the user's wallet (the table "bills" that WalletEndpoints computes balances from). */
    private static void bill(BackendServer s, String userId, BigDecimal money, String title, String type) {
        s.table("bills").add(new JSONObject().fluentPut("userId", userId).fluentPut("money", money)
                .fluentPut("title", title).fluentPut("type", type).fluentPut("createTime", now()));
    }

    private static JSONArray page(JSONArray rows, String pageNow) {
        int p = empty(pageNow) ? 1 : Integer.parseInt(pageNow);
        JSONArray out = new JSONArray();
        for (int i = (p - 1) * PAGE; i < rows.size() && i < p * PAGE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static Object doctorList(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"))) {
            return msg(-1);
        }
        String search = r.get("searchContent");
        JSONArray found = new JSONArray();
        for (Object o : s.table("doctors")) {
            JSONObject d = (JSONObject) o;
            if ((empty(search) || d.getString("realName").contains(search) || d.getString("goodAtArea").contains(search))
                    && (empty(r.get("num")) || r.get("num").equals(d.getString("levelNum")))
                    && (empty(r.get("areaId")) || r.get("areaId").equals(d.getString("areaId")))) {
                found.add(d);
            }
        }
        JSONObject data = new JSONObject().fluentPut("doctorInfo", page(found, r.get("pageNow")))
                .fluentPut("level", s.table("doctorLevels")).fluentPut("goodAtArea", s.table("goodAtAreas"))
                .fluentPut("doctorPrice", s.table("doctorPrices"));
        return msg(found.isEmpty() ? 0 : 1).fluentPut("pageSize", PAGE).fluentPut("data", data);
    }

    private static Object consult(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"), r.get("doctorId"))) {
            return msg(-1);
        }
        JSONObject u = user(s, r);
        if (u == null) {
            return msg(-2);
        }
        JSONObject doctor = s.find("doctors", "userId", r.get("doctorId"));
        if (doctor == null) {
            return msg(-4);
        }
        if (doctor.getString("userId").equals(u.getString("userId"))) {
            return msg(-5);
        }
        for (Object o : s.table("interroNeeds")) {
            JSONObject n = (JSONObject) o;
            if (n.getIntValue("type") == 2 && n.getIntValue("status") == 0 && u.getString("userId").equals(n.getString("userId"))
                    && doctor.getString("userId").equals(n.getString("doctorId"))) {
                return msg(-6);
            }
        }
        JSONObject need = newNeed(u, 2, doctor.getBigDecimal("inquiryPrice"));
        need.put("doctorId", doctor.getString("userId"));
        s.table("interroNeeds").add(need);
        String payTradeNo = payable(s, u.getString("userId"), 1, need.getString("interroNeedId"), need.getBigDecimal("totalPrice"));
        return msg(1).fluentPut("data", new JSONObject().fluentPut("interroNeedId", need.getString("interroNeedId"))
                .fluentPut("payTradeNo", payTradeNo));
    }

    private static JSONObject newNeed(JSONObject u, int type, BigDecimal price) {
        return new JSONObject().fluentPut("interroNeedId", "N" + newId()).fluentPut("userId", u.getString("userId"))
                .fluentPut("type", type).fluentPut("status", 0).fluentPut("isPay", price.signum() > 0 ? 0 : 1)
                .fluentPut("totalPrice", price).fluentPut("isReply", 0).fluentPut("createTime", now());
    }

    /** Pays a payable from the wallet: the money leaves the user's balance and the thing paid for takes effect. */
    private static Object walletPay(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"), r.get("price"), r.get("type"))) {
            return msg(-1);
        }
        JSONObject u = user(s, r);
        if (u == null) {
            return msg(-3);
        }
        int type = Integer.parseInt(r.get("type"));
        JSONObject pay = null;
        for (Object o : s.table("payments")) {
            JSONObject p = (JSONObject) o;
            boolean match = type == 1 ? p.getString("targetId").equals(r.get("interroNeedId"))
                    : p.getString("payTradeNo").equals(r.get("payTradeNo"));
            if (match && p.getIntValue("type") == type && p.getIntValue("paid") == 0
                    && u.getString("userId").equals(p.getString("userId"))) {
                pay = p;
            }
        }
        if (pay == null) {
            return msg(-2);
        }
        BigDecimal amount = pay.getBigDecimal("amount");
        if (new BigDecimal(Float.toString(WalletEndpoints.balance(s, u.getString("userId"), null))).compareTo(amount) < 0) {
            return msg(-4);
        }
        bill(s, u.getString("userId"), amount.negate(), type == 1 ? "问诊支付" : type == 3 ? "问诊加价" : "打赏医生", "payment");
        pay.put("paid", 1);
        JSONObject need = s.find("interroNeeds", "interroNeedId", pay.getString("targetId"));
        if (type == 1) {
            need.put("isPay", 1);
        } else if (type == 3) {
            need.put("totalPrice", need.getBigDecimal("totalPrice").add(amount));
        } else if (type == 4) {
            JSONObject e = s.find("evaluations", "evaluateId", pay.getString("targetId"));
            e.put("rewardPaid", 1);
        }
        return msg(1);
    }

    /** Alipay or WeChat: an order string for the payment SDK; the payment itself happens outside. */
    private static Object orderString(BackendServer s, BackendServer.Request r, boolean weChat) {
        if (empty(r.get("payTradeNo"), r.get("price"))) {
            return msg(-1);
        }
        JSONObject pay = s.find("payments", "payTradeNo", r.get("payTradeNo"));
        if (pay == null || pay.getIntValue("paid") == 1) {
            return msg(0);
        }
        String amount = pay.getBigDecimal("amount").toPlainString();
        if (!weChat) {
            // A real Alipay app order string also carries app_id, method, charset, sign_type,
            // timestamp and biz_content, and Alipay checks an RSA sign made with the merchant's
            // private key; this one holds only the trade number, the amount, the subject and the
            // payment type, with no sign. No Alipay notice reaches this code, so only walletPay
            // ever sets a payment's paid to 1.
            return msg(1).fluentPut("data", "out_trade_no=" + pay.getString("payTradeNo") + "&total_amount=" + amount
                    + "&subject=suieya&passback_params=" + pay.getString("type"));
        }
        // WeChat Pay issues prepay_id from its unified-order call; here prepayid is just this
        // payment's own payTradeNo.
        JSONObject req = new JSONObject().fluentPut("appid", "YOUR_WECHAT_APP_ID").fluentPut("partnerid", "suieya")
                .fluentPut("prepayid", pay.getString("payTradeNo")).fluentPut("noncestr", newId())
                .fluentPut("timestamp", (int) (System.currentTimeMillis() / 1000)).fluentPut("package", "Sign=WXPay");
        // WeChat Pay signs these fields with MD5 or HMAC-SHA256 over the key=value pairs in key
        // order plus the merchant API key, upper-cased. Here the sign is the hex of Java's
        // String.hashCode of the JSON text with the amount appended, so WeChat would not accept
        // it.
        req.put("sign", Integer.toHexString((req.toJSONString() + amount).hashCode()));
        return msg(1).fluentPut("data", new JSONObject().fluentPut("code", "200").fluentPut("data", req));
    }

    private static Object releaseForm(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"))) {
            return msg(-1);
        }
        if (user(s, r) == null) {
            return msg(-2);
        }
        JSONArray members = new JSONArray();
        for (Object o : memberRows(s, r.get("userId"))) {
            JSONObject m = (JSONObject) o;
            JSONArray record = new JSONArray();
            JSONArray report = new JSONArray();
            for (Object c : s.table("medRecReps")) {
                JSONObject rep = (JSONObject) c;
                if (m.getString("memberId").equals(rep.getString("memberId"))) {
                    (rep.getIntValue("type") == 1 ? record : report).add(rep);
                }
            }
            members.add(new JSONObject().fluentPut("realName", m.getString("realName"))
                    .fluentPut("memberId", m.getString("memberId")).fluentPut("medRecord", record).fluentPut("medReport", report));
        }
        return msg(1).fluentPut("data", new JSONObject().fluentPut("memberInfo", members));
    }

    private static Object release(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"), r.get("memberId"), r.get("illnessDecri"), r.get("price"))) {
            return msg(-1);
        }
        JSONObject u = user(s, r);
        if (u == null) {
            return msg(-2);
        }
        if (!empty(r.get("medRecId")) && s.find("medRecReps", "medRecRepId", r.get("medRecId")) == null) {
            return msg(-3);
        }
        if (!empty(r.get("reportId")) && s.find("medRecReps", "medRecRepId", r.get("reportId")) == null) {
            return msg(-4);
        }
        BigDecimal price = new BigDecimal(r.get("price"));
        if (price.signum() < 0) {
            return msg(-5);
        }
        JSONObject need = newNeed(u, 1, price);
        for (String key : new String[]{"memberId", "illnessDecri", "medRecId", "reportId", "remark", "longitude", "latitude"}) {
            need.put(key, r.get(key));
        }
        s.table("interroNeeds").add(need);
        String payTradeNo = price.signum() > 0 ? payable(s, u.getString("userId"), 1, need.getString("interroNeedId"), price) : null;
        return msg(1).fluentPut("data", new JSONObject().fluentPut("interroNeedId", need.getString("interroNeedId"))
                .fluentPut("payTradeNo", payTradeNo));
    }

    /** My demands and consultations, newest first, with the doctor's and the patient's names. */
    private static Object orders(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"))) {
            return msg(-1);
        }
        JSONObject u = user(s, r);
        if (u == null) {
            return msg(-2);
        }
        JSONArray mine = new JSONArray();
        for (Object o : s.table("interroNeeds")) {
            JSONObject n = (JSONObject) o;
            if (u.getString("userId").equals(n.getString("userId"))) {
                JSONObject row = (JSONObject) n.clone();
                JSONObject d = s.find("doctors", "userId", n.getString("doctorId"));
                if (d != null) {
                    for (String key : new String[]{"headUrl", "realName", "sex", "level", "goodAtArea", "doctorTargetId"}) {
                        row.put(key, d.get(key));
                    }
                }
                row.put("userRealName", u.getString("realName"));
                row.put("grabCount", grabs(s, n.getString("interroNeedId")).size());
                mine.add(0, row);
            }
        }
        JSONArray rows = page(mine, r.get("pageNow"));
        return rows.isEmpty() ? msg(0) : msg(1).fluentPut("pageSize", PAGE).fluentPut("data", rows);
    }

    private static JSONArray grabs(BackendServer s, String interroNeedId) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("grabs")) {
            JSONObject g = (JSONObject) o;
            JSONObject d = s.find("doctors", "userId", g.getString("doctorId"));
            if (g.getString("interroNeedId").equals(interroNeedId) && d != null) {
                out.add(((JSONObject) d.clone()).fluentPut("createTime", g.getString("createTime")));
            }
        }
        return out;
    }

    private static JSONObject ownNeed(BackendServer s, BackendServer.Request r) {
        JSONObject n = s.find("interroNeeds", "interroNeedId", r.get("interroNeedId"));
        return n != null && n.getString("userId").equals(r.get("userId")) ? n : null;
    }

    private static Object addPrice(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"), r.get("interroNeedId"), r.get("addPrice"))) {
            return msg(-1);
        }
        JSONObject n = user(s, r) == null ? null : ownNeed(s, r);
        if (n == null) {
            return msg(-2);
        }
        String payTradeNo = payable(s, r.get("userId"), 3, n.getString("interroNeedId"), new BigDecimal(r.get("addPrice")));
        return msg(1).fluentPut("interroNeedId", n.getString("interroNeedId")).fluentPut("payTradeNo", payTradeNo);
    }

    /** Cancels a demand or consultation not yet answered; what was paid goes back to the wallet. */
    private static Object cancel(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"), r.get("interroNeedId"))) {
            return msg(-1);
        }
        JSONObject u = user(s, r);
        if (u == null) {
            return msg(-2);
        }
        JSONObject n = s.find("interroNeeds", "interroNeedId", r.get("interroNeedId"));
        if (n == null) {
            return msg(-3);
        }
        if (!n.getString("userId").equals(u.getString("userId"))) {
            return msg(-4);
        }
        if (n.getIntValue("isReply") == 1) {
            return msg(-5);
        }
        n.put("status", -1);
        for (Object o : s.table("payments")) {
            JSONObject p = (JSONObject) o;
            if (p.getString("targetId").equals(n.getString("interroNeedId")) && p.getIntValue("paid") == 1) {
                p.put("paid", 2);
                bill(s, u.getString("userId"), p.getBigDecimal("amount"), "问诊取消退款", "refund");
            }
        }
        return msg(1);
    }

    private static Object grabList(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("interroNeedId"))) {
            return msg(-1);
        }
        if (s.find("interroNeeds", "interroNeedId", r.get("interroNeedId")) == null) {
            return msg(-2);
        }
        JSONArray rows = page(grabs(s, r.get("interroNeedId")), r.get("pageNow"));
        return rows.isEmpty() ? msg(0) : msg(1).fluentPut("pageSize", PAGE).fluentPut("data", rows);
    }

    private static Object choose(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("doctorId"), r.get("interroNeedId"))) {
            return msg(-1);
        }
        if (s.find("doctors", "userId", r.get("doctorId")) == null) {
            return msg(-2);
        }
        JSONObject n = s.find("interroNeeds", "interroNeedId", r.get("interroNeedId"));
        if (n == null) {
            return msg(-3);
        }
        if (n.getIntValue("type") != 1) {
            return msg(-5);
        }
        boolean grabbed = false;
        for (Object o : grabs(s, n.getString("interroNeedId"))) {
            grabbed |= r.get("doctorId").equals(((JSONObject) o).getString("userId"));
        }
        if (!grabbed || n.getIntValue("status") > 1) {
            return msg(-4);
        }
        n.put("doctorId", r.get("doctorId"));
        n.put("status", 2);
        return msg(1);
    }

    private static Object evaluate(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"), r.get("doctorId"), r.get("starLevel"), r.get("interroNeedId"))) {
            return msg(-1);
        }
        if (user(s, r) == null) {
            return msg(-2);
        }
        if (s.find("doctors", "userId", r.get("doctorId")) == null) {
            return msg(-3);
        }
        JSONObject n = ownNeed(s, r);
        if (n == null) {
            return msg(0);
        }
        JSONObject e = new JSONObject(new java.util.LinkedHashMap<>(r.params)).fluentPut("evaluateId", "E" + newId());
        e.remove("token");
        s.table("evaluations").add(e);
        n.put("status", 4);
        BigDecimal reward = empty(r.get("rewardMoney")) ? BigDecimal.ZERO : new BigDecimal(r.get("rewardMoney"));
        JSONObject answer = msg(1).fluentPut("evaluateId", e.getString("evaluateId"));
        if (reward.signum() > 0) {
            answer.put("payTradeNo", payable(s, r.get("userId"), 4, e.getString("evaluateId"), reward));
        }
        return answer;
    }

    private static JSONArray memberRows(BackendServer s, String userId) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("members")) {
            if (((JSONObject) o).getString("userId").equals(userId)) {
                out.add(o);
            }
        }
        return out;
    }

    private static Object members(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"))) {
            return msg(-1);
        }
        if (user(s, r) == null) {
            return msg(-2);
        }
        JSONArray rows = memberRows(s, r.get("userId"));
        return rows.isEmpty() ? msg(0) : msg(1).fluentPut("data", rows);
    }

    private static Object saveMember(BackendServer s, BackendServer.Request r, boolean add) {
        if (empty(r.get("userId"), r.get("realName"), r.get("phone")) || (!add && empty(r.get("memberId")))) {
            return msg(-1);
        }
        if (s.find("users", "userId", r.get("userId")) == null || (add && user(s, r) == null)) {
            return msg(-2);
        }
        JSONObject m = add ? new JSONObject().fluentPut("memberId", "M" + newId()) : s.find("members", "memberId", r.get("memberId"));
        if (m == null) {
            return msg(0);
        }
        for (String key : new String[]{"userId", "realName", "sex", "phone", "age", "address", "IDCard"}) {
            m.put(key, r.get(key));
        }
        if (add) {
            s.table("members").add(m);
        }
        return msg(1);
    }

    private static Object reports(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"), r.get("type"))) {
            return msg(-1);
        }
        if (user(s, r) == null) {
            return msg(-2);
        }
        JSONArray list = new JSONArray();
        for (Object o : s.table("medRecReps")) {
            JSONObject rep = (JSONObject) o;
            if (rep.getString("userId").equals(r.get("userId")) && rep.getString("type").equals(r.get("type"))
                    && (empty(r.get("memberId")) || rep.getString("memberId").equals(r.get("memberId")))) {
                list.add(rep);
            }
        }
        JSONObject data = new JSONObject().fluentPut("memeberList", memberRows(s, r.get("userId"))).fluentPut("medRecRepList", list);
        return msg(list.isEmpty() ? 0 : 1).fluentPut("data", data);
    }

    private static Object addReport(BackendServer s, BackendServer.Request r) {
        if (empty(r.get("userId"), r.get("token"), r.get("memberId"), r.get("type"), r.get("medHistDes"))) {
            return msg(-1);
        }
        if (user(s, r) == null) {
            return msg(-2);
        }
        JSONObject m = s.find("members", "memberId", r.get("memberId"));
        if (m == null) {
            return msg(-3);
        }
        s.table("medRecReps").add(new JSONObject().fluentPut("medRecRepId", "R" + newId()).fluentPut("userId", r.get("userId"))
                .fluentPut("memberId", m.getString("memberId")).fluentPut("realName", m.getString("realName"))
                .fluentPut("type", r.get("type")).fluentPut("medHistDes", r.get("medHistDes"))
                .fluentPut("imgUrls", empty(r.get("imgUrls")) ? "[]" : JSON.parseArray(r.get("imgUrls")).toJSONString()));
        return msg(1);
    }
}
