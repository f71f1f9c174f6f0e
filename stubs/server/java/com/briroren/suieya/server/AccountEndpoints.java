package com.briroren.suieya.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

/**
 * Backend replacement (not part of the app): accounts. SMS codes, log-in by password or code,
 * registration, forgotten and changed password, the current identity, the personal profile and
 * the doctor's and pharmacy's settings, on the tables "users" and "codes" (a code "sent" to a
 * phone is a row there, read by a test as a user reads the SMS).
 */
public final class AccountEndpoints {
    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("/suieya/sendCode/sendCode.do", r -> {
            String phone = r.get("phone");
            if (empty(phone) || empty(r.get("type"))) return msg(-1);
            if (!phone.matches("1\\d{10}")) return msg(-4);
            boolean known = server.find("users", "phone", phone) != null;
            if ("1".equals(r.get("type")) && known) return msg(-2);
            if (!"1".equals(r.get("type")) && !known) return msg(-3);
            JSONObject code = server.find("codes", "phone", phone);
            if (code == null) server.table("codes").add(code = new JSONObject());
            code.put("phone", phone);
            code.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            return msg(1);
        });
        server.on("/suieya/userInfo/loginByPhone.do", r -> {
            String phone = r.get("phone");
            if (empty(phone)) return msg(-1);
            JSONObject user = server.find("users", "phone", phone);
            if ("2".equals(r.get("type"))) {
                JSONObject code = server.find("codes", "phone", phone);
                if (code == null || user == null) return msg(-3);
                if (!code.getString("code").equals(r.get("code"))) return msg(0);
                server.table("codes").remove(code);
            } else if (user == null || !String.valueOf(r.get("pwd")).equals(user.getString("pwd"))) {
                return msg(-2);
            }
            return msg(1).fluentPut("data", view(user));
        });
        // WeChat and Alipay sign-in: the server cannot reach either service from here, so the
        // Alipay request info carries no signature and a WeChat code cannot be exchanged (-2).
        server.on("/suieya/alipayLogin/alipyAuth.do", r -> msg(1).fluentPut("data",
                "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&app_id=YOUR_ALIPAY_APP_ID"
                        + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT"
                        + "&target_id=" + UUID.randomUUID()));
        server.on("/suieya/wxLogin/userWxLogin.do", r -> msg(empty(r.get("wxCode")) ? -1 : -2));
        server.on("/suieya/userInfo/register.do", r -> {
            String phone = r.get("phone");
            if (empty(phone) || empty(r.get("code")) || empty(r.get("pwd"))) return msg(-1);
            if (server.find("users", "phone", phone) != null) return msg(-2);
            if (!useCode(server, phone, r.get("code"))) return msg(-3);
            JSONObject user = new JSONObject();
            user.put("userId", String.valueOf(10000 + server.table("users").size()));
            user.put("token", UUID.randomUUID().toString());
            user.put("rongToken", "rong-" + user.getString("userId"));
            user.put("phone", phone);
            user.put("pwd", r.get("pwd"));
            user.put("userName", phone);
            user.put("longitude", r.get("longitude"));
            user.put("latitude", r.get("latitude"));
            server.table("users").add(user);
            return msg(1);
        });
        server.on("/suieya/userInfo/forgetPwd.do", r -> {
            String phone = r.get("phone");
            if (empty(phone) || empty(r.get("code")) || empty(r.get("pwd"))) return msg(-1);
            JSONObject user = server.find("users", "phone", phone);
            if (user == null) return msg(-2);
            if (!useCode(server, phone, r.get("code"))) return msg(-3);
            user.put("pwd", r.get("pwd"));
            return msg(1);
        });
        server.on("/suieya/userInfo/updateUserInfoPwd.do", r -> {
            if (empty(r.get("oldPassword")) || empty(r.get("newPassword"))) return msg(-1);
            JSONObject user = signedIn(server, r);
            if (user == null) return msg(-2);
            if (!r.get("oldPassword").equals(user.getString("pwd"))) return msg(0);
            user.put("pwd", r.get("newPassword"));
            return msg(1);
        });
        server.on("/suieya/userInfo/changeIdentity.do", r -> {
            if (empty(r.get("currentIdentity"))) return msg(-1);
            JSONObject user = signedIn(server, r);
            if (user == null) return msg(0);
            user.put("currentIdentity", Integer.parseInt(r.get("currentIdentity")));
            JSONObject data = view(user);
            data.put("isD_Receive", user.getIntValue("isReceive"));
            data.put("isP_Receive", user.getIntValue("isReceive"));
            return msg(1).fluentPut("data", data);
        });
        server.on("/suieya/userInfo/selUserInfoCompleteMsg.do", r -> {
            JSONObject user = signedIn(server, r);
            if (user == null) return msg(empty(r.get("userId")) || empty(r.get("token")) ? -1 : 0);
            JSONObject data = new JSONObject();
            for (String field : new String[]{"headUrl", "sex", "address", "age", "level", "isDoctor", "isDoctorAgain"}) {
                data.put(field, user.get(field));
            }
            String name = user.getString("realName") != null ? user.getString("realName") : user.getString("userName");
            return msg(1).fluentPut("data", data.fluentPut("name", name).fluentPut("isVip", user.getIntValue("vip") + user.getIntValue("isVip"))
                    .fluentPut("integral", user.getIntValue("integral")));
        });
        server.on("/suieya/userInfo/upUserInfo.do", r -> {
            JSONObject user = signedIn(server, r);
            if (user == null) return msg(-2);
            if (empty(r.get("realName")) || empty(r.get("age")) || empty(r.get("address"))) return msg(-1);
            for (String field : new String[]{"realName", "address"}) user.put(field, r.get(field));
            user.put("sex", Integer.parseInt(r.get("sex")));
            user.put("age", Integer.parseInt(r.get("age")));
            if (r.get("headUrl") != null) user.put("headUrl", "/suieya/head/" + r.get("headUrl"));
            user.put("isPerfect", 1);
            return msg(1);
        });
        server.on("/suieya/userInfo/bindingPhoneNumber.do", r -> {
            if (empty(r.get("phone")) || empty(r.get("code"))) return msg(-1);
            JSONObject user = signedIn(server, r);
            if (user == null) return msg(0);
            if (server.find("users", "phone", r.get("phone")) != null) return msg(-2);
            if (!useCode(server, r.get("phone"), r.get("code"))) return msg(-3);
            user.put("phone", r.get("phone"));
            return msg(1);
        });
        server.on("/suieya/feedback/addUserFeedback.do", r -> {
            if (empty(r.get("content"))) return msg(-1);
            if (signedIn(server, r) == null) return msg(0);
            server.table("feedback").add(new JSONObject().fluentPut("userId", r.get("userId")).fluentPut("content", r.get("content")));
            return msg(1);
        });
        server.on("/suieya/userInfo/selIsReceive.do", r -> {
            JSONObject user = signedIn(server, r);
            if (user == null) return msg(0);
            return msg(1).fluentPut("isReceive", user.getIntValue("isReceive"))
                    .fluentPut("inquiryPrice", user.getFloatValue("inquiryPrice"));
        });
        server.on("/suieya/userInfo/isReceive.do", r -> {
            if (empty(r.get("isReceive"))) return msg(-1);
            JSONObject user = signedIn(server, r);
            if (user == null) return msg(0);
            user.put("isReceive", Integer.parseInt(r.get("isReceive")));
            return msg(1);
        });
        server.on("/suieya/userInfo/setInquiryPrice.do", r -> {
            if (empty(r.get("inquiryPrice"))) return msg(-1);
            JSONObject user = server.find("users", "userId", r.get("doctorId"));
            if (user == null || !String.valueOf(r.get("token")).equals(user.getString("token"))) return msg(0);
            try {
                user.put("inquiryPrice", Float.parseFloat(r.get("inquiryPrice")));
            } catch (NumberFormatException e) {
                return msg(-2);
            }
            return msg(1);
        });
    }

    private static JSONObject msg(int msg) {
        return new JSONObject().fluentPut("msg", msg);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** The user that the request's userId and token name, or null. */
    private static JSONObject signedIn(BackendServer server, BackendServer.Request r) {
        JSONObject user = server.find("users", "userId", r.get("userId"));
        return user != null && String.valueOf(r.get("token")).equals(user.getString("token")) ? user : null;
    }

    /** True (and the code used up) when the code last sent to the phone is the given one. */
    private static boolean useCode(BackendServer server, String phone, String given) {
        JSONObject code = server.find("codes", "phone", phone);
        if (code == null || !code.getString("code").equals(given)) return false;
        server.table("codes").remove(code);
        return true;
    }

    /** What the app is told about a user: every stored field but the password. */
    private static JSONObject view(JSONObject user) {
        JSONObject data = (JSONObject) user.clone();
        data.remove("pwd");
        return data;
    }
}
