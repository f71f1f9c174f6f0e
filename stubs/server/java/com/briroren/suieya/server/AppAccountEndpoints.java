package com.briroren.suieya.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

/**
 * Backend replacement (not part of the app): the newer generation's accounts under /app/. SMS
 * codes, log-in by password or code, user info, registration, forgotten password, WeChat and
 * Alipay log-in and phone binding, identity, image upload and profile, on the tables "users" and
 * "codes" (a code "sent" to a phone is a row there, read by a test as a user reads the SMS).
 */
public final class AppAccountEndpoints {
    private static final Random RANDOM = new Random();
    private static final String[] FIELDS = {"userId", "realName", "phone", "headUrl", "userRongToken", "userTargetId",
            "pwd", "address", "isPerfect", "isBindPhone", "age", "sex", "isDoctor", "isPharmacy", "currentIdentity"};

    private AppAccountEndpoints() {
    }

    static void register(BackendServer server) {
        // type 1 register, 2 log in, 3 forgotten password, 4 bind a phone; a code is good for 5 minutes
        server.on("/app/sendCode/sendCode.do", r -> {
            String phone = r.get("phone");
            if (empty(phone) || empty(r.get("type"))) return msg(-1);
            if (!phone.matches("1\\d{10}")) return msg(-4);
            JSONObject user = server.find("users", "phone", phone);
            if ("1".equals(r.get("type")) && user != null) return msg(-2);
            JSONObject code = server.find("codes", "phone", phone);
            if (code != null && System.currentTimeMillis() - code.getLongValue("time") < 60_000) return msg(-3);
            if (code == null) server.table("codes").add(code = new JSONObject());
            code.put("phone", phone);
            code.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            code.put("time", System.currentTimeMillis());
            return msg(1).fluentPut("isBindPhone", user != null ? 1 : 0);
        });
        server.on("/app/userInfo/loginByPhone.do", r -> {
            String phone = r.get("phone");
            if (empty(phone) || empty(r.get("type"))) return msg(-1);
            JSONObject user = server.find("users", "phone", phone);
            if ("2".equals(r.get("type"))) {
                int checked = checkCode(server, phone, r.get("code"));
                if (checked != 1) return msg(checked == 0 ? -2 : -3);
                if (user == null) return msg(0);
            } else if (user == null || !user.getString("pwd").equals(r.get("pwd"))) {
                return msg(0);
            }
            return msg(1).fluentPut("data", new JSONObject().fluentPut("userId", user.getString("userId")));
        });
        server.on("/app/userInfo/selUserinfoByUserId.do", r -> {
            JSONObject user = server.find("users", "userId", r.get("userId"));
            return user == null ? msg(0) : msg(1).fluentPut("data", view(user));
        });
        server.on("/app/userInfo/register.do", r -> {
            String phone = r.get("phone");
            if (empty(phone) || empty(r.get("code")) || empty(r.get("pwd"))) return msg(-1);
            if (server.find("users", "phone", phone) != null) return msg(-2);
            int checked = checkCode(server, phone, r.get("code"));
            if (checked != 1) return msg(checked == 0 ? -3 : -4);
            newUser(server, phone, r.get("pwd"));
            return msg(1);
        });
        server.on("/app/userInfo/forgetPwd.do", r -> {
            String phone = r.get("phone");
            if (empty(phone) || empty(r.get("code")) || empty(r.get("pwd"))) return msg(-1);
            JSONObject user = server.find("users", "phone", phone);
            if (user == null) return msg(-4);
            int checked = checkCode(server, phone, r.get("code"));
            if (checked != 1) return msg(checked == 0 ? -2 : -3);
            user.put("pwd", r.get("pwd"));
            return msg(1);
        });
        server.on("/app/userInfo/changeIdentity.do", r -> {
            JSONObject user = server.find("users", "userId", r.get("userId"));
            if (user == null || empty(r.get("currentIdentity"))) return msg(0);
            user.put("currentIdentity", Integer.parseInt(r.get("currentIdentity")));
            return msg(1).fluentPut("data", view(user));
        });
        server.on("/app/uploadImg/uploadImg.do", r -> {
            if (empty(r.get("file"))) return msg(0);
            StringBuilder names = new StringBuilder();
            for (String file : r.get("file").split(",")) {
                String name = UUID.randomUUID() + "-" + file;
                server.table("images").add(new JSONObject().fluentPut("name", name));
                names.append(names.length() == 0 ? "" : ",").append(name);
            }
            return msg(1).fluentPut("data", names.toString());
        });
        server.on("/app/userInfo/updUserInfo.do", r -> {
            JSONObject user = server.find("users", "userId", r.get("userId"));
            if (user == null) return msg(0);
            if (empty(r.get("realName")) || empty(r.get("age")) || empty(r.get("address"))) return msg(-1);
            user.put("realName", r.get("realName"));
            user.put("address", r.get("address"));
            user.put("sex", Integer.parseInt(r.get("sex")));
            user.put("age", Integer.parseInt(r.get("age")));
            if (!empty(r.get("headUrl"))) user.put("headUrl", r.get("headUrl"));
            user.put("isPerfect", 1);
            return msg(1);
        });
        // WeChat: the code from the WeChat callback names the WeChat account (no WeChat to ask)
        server.on("/app/wxLogin/userWxLogin.do", r -> {
            if (empty(r.get("wxCode"))) return msg(-1);
            String openId = "wx-" + r.get("wxCode");
            JSONObject user = server.find("users", "openId", openId);
            if (user != null) return msg(1).fluentPut("data", view(user));
            return msg(0).fluentPut("access_token", UUID.randomUUID().toString()).fluentPut("openId", openId)
                    .fluentPut("unionid", "union-" + r.get("wxCode"));
        });
        server.on("/app/wxLogin/wxRegister.do", r -> {
            if (empty(r.get("access_token")) || empty(r.get("openId"))) return msg(-5);
            return bind(server, r, "openId", r.get("openId"));
        });
        // Alipay: the auth string the app hands to the Alipay client; its auth code names the account
        server.on("/app/alipayLogin/alipyAuth.do", r -> msg(1).fluentPut("data",
                "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + UUID.randomUUID()));
        server.on("/app/alipayLogin/alipayLogin.do", r -> {
            if (empty(r.get("alipayUserId"))) return msg(-1);
            JSONObject user = server.find("users", "alipayUserId", r.get("alipayUserId"));
            return user == null ? msg(0) : msg(1).fluentPut("data", view(user));
        });
        server.on("/app/alipayLogin/alipayRegister.do", r -> {
            if (empty(r.get("authCode"))) return msg(-5);
            return bind(server, r, "alipayUserId", r.get("authCode"));
        });
    }

    /** Binds a phone to a first WeChat/Alipay log-in: the phone's account, or a new one with the password. */
    private static JSONObject bind(BackendServer server, BackendServer.Request r, String field, String account) {
        String phone = r.get("phone");
        if (empty(phone) || empty(r.get("code"))) return msg(-1);
        JSONObject user = server.find("users", "phone", phone);
        if (user != null && user.get(field) != null && !account.equals(user.getString(field))) return msg(-4);
        if (user == null && empty(r.get("pwd"))) return msg(-1);
        int checked = checkCode(server, phone, r.get("code"));
        if (checked != 1) return msg(checked == 0 ? -2 : -3);
        if (user == null) user = newUser(server, phone, r.get("pwd"));
        user.put(field, account);
        return msg(1).fluentPut("data", view(user));
    }

    private static JSONObject newUser(BackendServer server, String phone, String pwd) {
        JSONObject user = new JSONObject();
        for (String field : FIELDS) user.put(field, 0);
        String userId = String.valueOf(20000 + server.table("users").size());
        user.put("userId", userId);
        user.put("phone", phone);
        user.put("pwd", pwd);
        user.put("realName", phone);
        user.put("headUrl", "");
        user.put("address", "");
        user.put("userRongToken", "rong-" + userId);
        user.put("userTargetId", userId);
        user.put("isBindPhone", 1);
        server.table("users").add(user);
        return user;
    }

    /** 1 the code sent to the phone (used up now), 0 none sent or older than 5 minutes, -1 another code. */
    private static int checkCode(BackendServer server, String phone, String code) {
        JSONObject sent = server.find("codes", "phone", phone);
        if (sent == null || System.currentTimeMillis() - sent.getLongValue("time") > 300_000) return 0;
        if (!sent.getString("code").equals(code)) return -1;
        server.table("codes").remove(sent);
        return 1;
    }

    private static JSONObject view(JSONObject user) {
        JSONObject data = new JSONObject();
        for (String field : FIELDS) data.put(field, user.get(field));
        return data;
    }

    private static JSONObject msg(int msg) {
        return new JSONObject().fluentPut("msg", msg);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
