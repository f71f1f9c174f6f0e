package com.briroren.suieya.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Wallets (part of the backend stand-in): balances and bills computed from the table "bills"
 * (rows userId, title, money, createTime, type; payments positive, withdrawals negative), bank
 * cards ("bankCards"), the supported banks (seed "banks") and withdrawals, which check the
 * balance and record a bill. The caller is a row of "users" with its userId and token.
 */
final class WalletEndpoints {
    static final int PAGE_SIZE = 10;

    private WalletEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("/suieya/userInfo/selUserInfoMoney.do", r -> money(server, r, false));
        server.on("/suieya/userInfo/selDoctorMoney.do", r -> money(server, r, true));
        server.on("/suieya/billInfo/getListBillInfo.do", r -> bills(server, r, false));
        server.on("/suieya/billInfo/getDoctorListBillInfo.do", r -> bills(server, r, false));
        server.on("/suieya/billInfo/getListBillInfoThree.do", r -> bills(server, r, true));
        server.on("/suieya/billInfo/getDoctorListBillInfoThree.do", r -> bills(server, r, true));
        server.on("/suieya/supportedBank/selSupportedBank.do", r -> {
            int msg = check(server, r);
            return msg != 1 ? reply(msg) : reply(1).fluentPut("data", server.table("banks"));
        });
        server.on("/suieya/bank/selBankList.do", r -> {
            int msg = check(server, r);
            JSONArray cards = rows(server, "bankCards", owner(r));
            return msg != 1 ? reply(msg) : cards.isEmpty() ? reply(0)
                    : reply(1).fluentPut("data", new JSONObject().fluentPut("bankList", cards));
        });
        server.on("/suieya/bank/insBank.do", r -> {
            int msg = check(server, r);
            String name = r.get("holdCardName"), bank = r.get("bankName"), num = r.get("cardNum");
            if (msg != 1 || empty(name) || empty(bank) || empty(num)) {
                return reply(msg != 1 ? msg : -1);
            }
            server.table("bankCards").add(new JSONObject().fluentPut("userId", owner(r))
                    .fluentPut("cardId", "card" + (server.table("bankCards").size() + 1))
                    .fluentPut("bankName", bank).fluentPut("holdCardName", name).fluentPut("cardNum", num)
                    .fluentPut("fullName", bank + "（尾号" + num.substring(Math.max(0, num.length() - 4)) + "）"));
            return reply(1);
        });
        server.on("/suieya/withdrawals/insWithdrawals.do", r -> {
            int msg = check(server, r);
            boolean card = "1".equals(r.get("way"));
            String target = card ? r.get("cardId") : r.get("zhiFuBaoId");
            if (msg != 1 || empty(r.get("money")) || empty(target) || !card && empty(r.get("name"))) {
                return reply(msg != 1 ? msg : -1);
            }
            float amount;
            try {
                amount = Float.parseFloat(r.get("money"));
            } catch (NumberFormatException e) {
                return reply(-1);
            }
            JSONObject cardRow = server.find("bankCards", "cardId", target);
            if (amount <= 0 || amount > balance(server, owner(r), null)
                    || card && (cardRow == null || !owner(r).equals(cardRow.getString("userId")))) {
                return reply(-2);
            }
            server.table("bills").add(new JSONObject().fluentPut("userId", owner(r)).fluentPut("money", -amount)
                    .fluentPut("title", card ? "提现到" + cardRow.getString("fullName") : "提现到支付宝 " + target)
                    .fluentPut("type", "withdrawal").fluentPut("createTime", time(new Date())));
            return reply(1);
        });
    }

    private static Object money(BackendServer server, BackendServer.Request r, boolean doctor) {
        int msg = check(server, r);
        if (msg != 1) {
            return reply(msg);
        }
        String id = owner(r);
        if (!doctor) {
            return reply(1).fluentPut("money", balance(server, id, null));
        }
        return reply(1).fluentPut("data", new JSONObject().fluentPut("money", balance(server, id, null))
                .fluentPut("platformReward", balance(server, id, "platformReward"))
                .fluentPut("userReward", balance(server, id, "userReward"))
                .fluentPut("doctorIncome", balance(server, id, "doctorIncome")));
    }

    /** All bills newest first, a page at a time; "three": those of the last three months. */
    private static Object bills(BackendServer server, BackendServer.Request r, boolean three) {
        int msg = check(server, r);
        if (msg != 1) {
            return reply(msg);
        }
        Calendar since = Calendar.getInstance();
        since.add(Calendar.MONTH, -3);
        JSONArray all = rows(server, "bills", owner(r));
        all.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        if (three) {
            all.removeIf(b -> ((JSONObject) b).getString("createTime").compareTo(time(since.getTime())) < 0);
        }
        int page = empty(r.get("pageNow")) ? 1 : Integer.parseInt(r.get("pageNow"));
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return reply(-2);
        }
        JSONArray data = new JSONArray(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        return reply(1).fluentPut("data", data).fluentPut("pageSize", PAGE_SIZE);
    }

    /** The caller: -1 without id or token, 0 when no user has that id and token, else 1. */
    static int check(BackendServer server, BackendServer.Request r) {
        if (empty(owner(r)) || empty(r.get("token"))) {
            return -1;
        }
        JSONObject user = server.find("users", "userId", owner(r));
        return user != null && r.get("token").equals(user.getString("token")) ? 1 : 0;
    }

    private static String owner(BackendServer.Request r) {
        return r.get("doctorId") != null ? r.get("doctorId") : r.get("userId");
    }

    private static JSONArray rows(BackendServer server, String table, String userId) {
        JSONArray rows = new JSONArray();
        for (Object row : server.table(table)) {
            if (userId != null && userId.equals(((JSONObject) row).getString("userId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    static float balance(BackendServer server, String userId, String type) {
        float sum = 0;
        for (Object row : rows(server, "bills", userId)) {
            if (type == null || type.equals(((JSONObject) row).getString("type"))) {
                sum += ((JSONObject) row).getFloatValue("money");
            }
        }
        return sum;
    }

    static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static JSONObject reply(int msg) {
        return new JSONObject().fluentPut("msg", msg);
    }
}
