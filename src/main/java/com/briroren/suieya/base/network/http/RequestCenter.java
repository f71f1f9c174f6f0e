/*
 * Builds and sends every HTTP call the app makes to its backend, through static methods only. Each
 * endpoint method fills a RequestParams with text values, and sometimes File values, logs them
 * under TAG, and hands them to getRequest or postRequest together with the caller's
 * DisposeDataListener. Those two build the request with CommonRequest and send it through
 * CommonOkHttpClient. The listener and an optional model class are wrapped in a DisposeDataHandle,
 * which carries the response back to the caller. Several methods pick the endpoint and the id key
 * from currentIdentity (1 user, 2 doctor, 3 pharmacy). login also reads saved credentials from the
 * user_data SharedPreferences, and getHostIP reports a local IPv4 address.
 */
package com.briroren.suieya.base.network.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.briroren.suieya.R;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.module.ResetModule;
import com.briroren.suieya.base.okhttp.CommonOkHttpClient;
import com.briroren.suieya.base.okhttp.listener.DisposeDataHandle;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.okhttp.request.CommonRequest;
import com.briroren.suieya.base.okhttp.request.RequestParams;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.doctor.module.bean01.DoctorHomeModule;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 请求发送控制中心
 */
public class RequestCenter {

    /**
     * Log tag used by every endpoint method in this class. It is public, static and not final, so
     * assigning it anywhere changes the tag of all later log lines written here.
     */
    public static String TAG = "RequestCenter";

    /**
     * 发送get请求
     *
     * @param url
     * @param params
     * @param listener
     * @param clazz    此处添加用于第三方gson解析，直接传入Model.class，传null则不做转换，一般用于自行转换较为复杂的数据，如嵌套型Model
     */
    public static void getRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        // Builds a GET through CommonRequest.createGetRequest, which receives the params, and
        // sends it with CommonOkHttpClient.get. The DisposeDataHandle pairs the listener with
        // clazz so the response handling knows which model type, if any, to produce. Almost every
        // caller below passes null here. homeList_2B01 is the only GET caller that passes a class.
        Log.e("url:", url);
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params), new DisposeDataHandle(listener,
                clazz));
    }

    /**
     * 发送post请求
     * @param url
     * @param params
     * @param listener
     * @param cla
     */
    public static void postRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> cla) {
        // Picks the body type from the contents of params. A null params goes straight to
        // createPostRequest, plain fields with no file entries use the same form request, and any
        // entry in onlyfileMap or fileParamsMap switches to createMultiPostRequest. Example: a
        // RequestParams holding only userId and token takes the second branch, and adding a File
        // that lands in fileParamsMap moves it to the third. A non-null params whose three maps
        // are all empty matches no branch, so nothing is sent and the listener gets no callback.
        Log.e("url:", url);
        if (params == null) {
            CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params), new DisposeDataHandle(listener,
                    cla));
        } else if (params.onlyfileMap.size() == 0 && params.fileParamsMap.size() == 0
                && params.urlParams.size() != 0) {
            // The form branch needs at least one plain field and no file entry of either kind.
            CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params), new DisposeDataHandle(listener,
                    cla));
        } else if (params.onlyfileMap.size() > 0 || params.fileParamsMap.size() > 0) {
            // This test runs only after the form conditions failed, so a params holding both plain
            // fields and files ends up here and is sent as multipart.
            CommonOkHttpClient.post(CommonRequest.createMultiPostRequest(url, params), new DisposeDataHandle(listener,
                    cla));
        }
    }

    /**
     * @param phone
     * @param type
     * @param listener
     */
    public static void sendcode(String phone, int type, DisposeDataListener listener) {
        // The phone is checked with JudgeRules.isMobile before any params are built. On failure,
        // only a toast with the phone-format string resource is shown and the listener gets no
        // callback, so a caller waiting for a reply must handle that case itself.
        if (JudgeRules.isMobile(phone)) {        //判断手机号
            RequestParams params = new RequestParams();
            params.put("phone", phone);
            // type is an int, so it is turned into its decimal text before being put. For example,
            // 2 becomes "2".
            params.put("type", type + "");
            Log.e(TAG, "sendcode: ");
            Log.e(TAG, "phone: " + phone);
            Log.e(TAG, "type: " + type);
            // Goes to MSG_1001 with a null model class, so the raw reply reaches the listener.
            RequestCenter.postRequest(HttpConstants.MSG_1001, params, listener, null);
        } else {
            Util.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.the_phone_format_is_wrong));
        }
    }

    /**
     * @param phoneP
     * @param passP
     * @param codeP
     * @param type
     * @param listener
     */
    public static void login(String phoneP, String passP, String codeP, int type, DisposeDataListener listener) {
        // Resolves the credentials before building the request. Explicit arguments win. The values
        // saved under userPhone and userPass in the user_data preferences are used only when both
        // phoneP and passP are null and both saved values exist.
        RequestParams params = new RequestParams();
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        String userPhone = sharedPreferences.getString("userPhone", null);
        String userPass = sharedPreferences.getString("userPass", null);

        // The fallback needs all four conditions at once. Example: phoneP null, passP given and a
        // saved phone present gives no fallback, so phoneP stays null and the toast below fires.
        // With phoneP and passP both null and both saved values present, the saved pair is sent
        // instead.
        if (phoneP == null && userPhone != null) {
            if (passP == null && userPass != null) {
                passP = userPass;
                phoneP = userPhone;
            }
        }

        // Only phone and password decide whether the call is made. codeP is not checked and is put
        // as it arrives, null or not, and type is sent as decimal text.
        if (phoneP != null && passP != null) {
            params.put("phone", phoneP);
            params.put("pwd", passP);
            params.put("code", codeP);
            params.put("type", type + "");
            Log.e(TAG, "login: phone:" + phoneP);
            Log.e(TAG, "login: code:" + codeP);
            Log.e(TAG, "login: type:" + type);
            RequestCenter.postRequest(HttpConstants.LOGIN_1002, params, listener, null);
        } else {
            // On this path only a short toast is shown. The listener is not invoked and no request
            // is sent.
            Toast.makeText(MyApplication.getInstance(), "用户名或密码为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param phone
     * @param code
     * @param pwd
     * @param listener
     */
    public static void register(String phone, String code, String pwd, double Longitude, double Latitude, DisposeDataListener listener) {
        //1、判断手机格式
        if (!JudgeRules.isMobile(phone)) {        //判断手机号
            // Checks run in a fixed order: phone, then a 6-character code, then the password
            // through JudgeRules.isPass. The first failure shows its own toast, calls Util.Cancel
            // and returns, so at most one message appears and no request is made.
            Util.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.the_phone_format_is_wrong));
            Util.Cancel();
            return;
        }
        //2、判断验证码
        if (!JudgeRules.isLength(code, 6)) {        //判断手机验证码
            Util.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.verification_code_format_is_wrong));
            Util.Cancel();
            return;
        }
        //3、判断密码
        if (!JudgeRules.isPass(pwd)) {        //判断密码
            Util.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.the_password_format_is_wrong));
            Util.Cancel();
            return;
        }
        Log.e(TAG, "register(): ");
        Log.e(TAG, "phone: " + phone);
        Log.e(TAG, "code: " + code);
        //4、注册
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("pwd", pwd);
        // Coordinates are optional, and both must be non-zero for either to be sent. Example:
        // (113.3, 23.1) adds longitude and latitude as decimal text. (113.3, 0.0) sends neither,
        // so the server sees only phone, code and pwd.
        if (Longitude != 0 && Latitude != 0) {
            params.put("longitude", Longitude + "");
            params.put("latitude", Latitude + "");
            Log.e(TAG, "register: longitude:" + Longitude);
            Log.e(TAG, "register: latitude:" + Latitude);

        }
        // The listener is passed on only after all three checks succeeded. After a failed check it
        // receives no callback at all.
        RequestCenter.postRequest(HttpConstants.REGISTER_1003, params, listener, null);
    }

    /**
     * 忘记密码
     *
     * @param phone
     * @param pwd
     * @param code
     * @param listener
     */
    public static void forget(String phone, String pwd, String code, DisposeDataListener listener) {
        // Sends the three values with no local validation, unlike register. The new password goes
        // under pwd and the verification code under code.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("pwd", pwd);
        params.put("code", code);
        RequestCenter.postRequest(HttpConstants.FORGET_PASS_WORD_1004, params, listener, null);
    }

    /**
     * 切换身份
     *
     * @param userId          用户标识
     * @param token
     * @param currentIdentity 要识别的标识 用户1 医生2 药店3
     * @param listener
     */
    public static void switchId_1005(String userId, String token, int currentIdentity,
                                     DisposeDataListener listener) {
        // All three values are posted as form fields to SWITCH_ID_1005, with currentIdentity
        // turned into decimal text. For example, the doctor identity 2 becomes "2".
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("currentIdentity", currentIdentity + "");

        Log.e(TAG, "switchId_1005: userId：" + userId);
        Log.e(TAG, "switchId_1005: token：" + token);
        Log.e(TAG, "switchId_1005: currentIdentity：" + currentIdentity);
        RequestCenter.postRequest(HttpConstants.SWITCH_ID_1005, params, listener, null);
    }

    /**
     * 重置密码
     *
     * @param phone
     * @param pwd
     * @param code
     * @param listener
     */
    public static void reset(String phone, String pwd, String code, DisposeDataListener listener) {
        // Uses different field names from forget for the same kind of input: the password goes
        // under pass and the code under sendmsg. This is the only POST here that passes a model
        // class, ResetModule, so the reply is turned into that model before it reaches the
        // listener.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("pass", pwd);
        params.put("sendmsg", code);
        RequestCenter.postRequest(HttpConstants.RESET_PASS_WORD_1006, params, listener, ResetModule.class);
    }


    /**
     * 登录完善个人信息
     *
     * @param userId   用户标识
     * @param realName 真实姓名
     * @param age      年龄
     * @param sex      0，男；1，女
     * @param listener
     */
    public static void memberInfo(String userId, String realName, int age, int sex, String phone, String code, DisposeDataListener listener) {
        // Bundles profile data with phone and code in one post to Login_1013. The int age and sex
        // are sent as decimal text, so age 30 and sex 1 become "30" and "1".
        RequestParams params = new RequestParams();
        //用户标识
        params.put("userId", userId);
        //真实姓名
        params.put("realName", realName);
        //年龄
        params.put("age", age + "");
        //0，男；1，女
        params.put("sex", sex + "");

        params.put("phone", phone);
        params.put("code", code);
        RequestCenter.postRequest(HttpConstants.Login_1013, params, listener, null);
    }

    /**
     * 发送验证码
     *
     * @param phone 用户标识
     * @param listener
     */
    public static void sendCode(String phone, DisposeDataListener listener) {
        // Unlike sendcode, this overload sends only the phone, does no format check, sends no
        // type, and targets Login_1014 instead of MSG_1001.
        RequestParams params = new RequestParams();
        //用户标识
        params.put("phone", phone);
        RequestCenter.postRequest(HttpConstants.Login_1014, params, listener, null);
    }


    /**
     * 自动登录
     */
    public static void autoLoginRefresh() {

    }


    public static void autoLoginRefresh(DisposeDataListener listener) {

    }

    /**
     * 验证token
     *
     * @param userId
     * @param token
     * @param listener
     */
    public static void checkToken_1007(String userId, String token, DisposeDataListener listener) {
        // Sent as a GET rather than a POST, so userId and token go through createGetRequest.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        RequestCenter.getRequest(HttpConstants.checkToken_1007, params, listener, null);
    }

    /**
     * 验证Ali的token
     *
     * @param listener
     */
    public static void checkToken_1009(DisposeDataListener listener) {
        // At least one entry is needed here, because an empty RequestParams matches none of
        // postRequest's branches and would never be sent. This fixed pair is the only content of
        // the request.
        RequestParams params = new RequestParams();
        params.put("11", "params");
        RequestCenter.postRequest(HttpConstants.checkToken_1009, params, listener, null);
    }

    /**
     * 请求阿里接口
     *
     * @param code
     * @param listener
     */
    public static void loginAliPayAuth1010(String code, DisposeDataListener listener) {
        // Sends the given code as the single field to Login_1010 and logs it first.
        RequestParams params = new RequestParams();
        params.put("code", code);
        Log.e(TAG, "loginAliPayAuth1010: " + code);
        RequestCenter.postRequest(HttpConstants.Login_1010, params, listener, null);
    }


    /**
     * 请求微信接口
     *
     * @param wxCode
     * @param listener
     */
    public static void checkToken_1011(String wxCode, DisposeDataListener listener) {
        // The only field is wxCode, and the endpoint used is Login_1011.
        RequestParams params = new RequestParams();
        params.put("wxCode", wxCode);
        Log.e(TAG, "checkToken_1011: wxCode:" + wxCode);
        RequestCenter.postRequest(HttpConstants.Login_1011, params, listener, null);
    }


    /**
     * 判断用户是否第一次登陆
     *
     * @param targetId
     * @param type
     * @param onlineStatus
     * @param listener
     */
    public static void Login_12(String targetId, int type, int onlineStatus, DisposeDataListener listener) {
        // targetId goes through as given, while the int type and onlineStatus become decimal text
        // before the post to Login_1012.
        RequestParams params = new RequestParams();
        params.put("targetId", targetId);
        params.put("type", type + "");
        params.put("onlineStatus", onlineStatus + "");
        Log.e(TAG, "login_12: targetId:" + targetId);
        Log.e(TAG, "login_12: type:" + type);
        Log.e(TAG, "login_12: onlineStatus:" + onlineStatus);
        RequestCenter.postRequest(HttpConstants.Login_1012, params, listener, null);
    }

    /**
     * 获取首页列表
     *
     * @param userId
     * @param listener
     */
    public static void homeList_2a01(String userId, DisposeDataListener listener) {
        // A GET with only userId. No token is sent, unlike release_2a_201 below.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        RequestCenter.getRequest(HttpConstants.HOME_LIST, params, listener, null);
    }

    /**
     * 发布列表
     *
     * @param userId
     * @param listener
     */
    public static void release_2a_201(String userId, String token, DisposeDataListener listener) {
        // A GET carrying userId and token to RELEASE_2A_201. Both values are also written to the
        // log.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        Log.e(TAG, "release_2a_201: userId:" + userId);
        Log.e(TAG, "release_2a_201: token:" + token);
        RequestCenter.getRequest(HttpConstants.RELEASE_2A_201, params, listener, null);
    }

    /**
     * 处方发布接口
     *
     * @param userId      用户描述
     * @param token       token
     * @param illnessDecri 说明
     * @param medRecId 诊断标识(标识)
     * @param reportId 家族病例表标识(定位)
     * @param remark 等级爱心表注意(annotation)
     * @param price        (发厅等级 1，普通价格；2，爱心价格；3，VIP价格)
     * @param Longitude
     * @param Latitude
     * @param listener
     */

    public static void release_2a_02_2(String userId, String token,
                                       String memberId,
                                       String illnessDecri,
                                       String medRecId,
                                       String reportId,
                                       String remark,
                                       String price,
                                       double Longitude,
                                       double Latitude,
                                       DisposeDataListener listener) {
        // All eight text fields are put without any check, including optional ones the caller
        // leaves empty. price is a text code passed through unchanged. The post goes to
        // RELEASE_2A_202 with no model class.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("memberId", memberId);
        params.put("illnessDecri", illnessDecri);
        params.put("medRecId", medRecId);
        params.put("reportId", reportId);
        params.put("remark", remark);
        params.put("price", price);
        if (Latitude != 0 && Latitude != 0) {
            params.put("longitude", Longitude + "");
            params.put("latitude", Latitude + "");
            Log.e(TAG, "release_2a_02_2: longitude:" + Longitude);
            Log.e(TAG, "release_2a_02_2: latitude:" + Latitude);

        }
        Log.e(TAG, "release_2a_02_2: userId:" + userId);
        Log.e(TAG, "release_2a_02_2: token:" + token);
        Log.e(TAG, "release_2a_02_2: memberId:" + memberId);
        Log.e(TAG, "release_2a_02_2: illnessDecri:" + illnessDecri);
        Log.e(TAG, "release_2a_02_2: medRecId:" + medRecId);
        Log.e(TAG, "release_2a_02_2: reportId:" + reportId);
        Log.e(TAG, "release_2a_02_2: remark:" + remark);
        Log.e(TAG, "release_2a_02_2: price:" + price);
        RequestCenter.postRequest(HttpConstants.RELEASE_2A_202, params, listener, null);
    }


    /**
     * Searches with paging and filters through a GET to UserInfo_2A_300. num is sent only when
     * positive, so 0 or a negative value omits the field. Coordinates are sent only when both are
     * strictly positive. Example: num 20 with (116.4, 39.9) sends num "20" plus both coordinates,
     * while a negative longitude such as -73.9 drops both coordinates. All values are logged,
     * including the ones left out.
     */
    public static void UserInfo_2a_03(String userId, String token, String searchContent, String pageNow, int num, String areaId, String priceSection,
                                      double Longitude, double Latitude,
                                      DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("searchContent", searchContent);
        params.put("pageNow", pageNow);
        if (num > 0) {
            params.put("num", num + "");
        }
        params.put("areaId", areaId);
        params.put("priceSection", priceSection);
        if (Longitude > 0 && Latitude > 0) {
            params.put("longitude", Longitude + "");
            params.put("latitude", Latitude + "");
        }

        Log.e(TAG, "UserInfo_2a_03:userId:" + userId);
        Log.e(TAG, "UserInfo_2a_03:token:" + token);
        Log.e(TAG, "UserInfo_2a_03:searchContent:" + searchContent);
        Log.e(TAG, "UserInfo_2a_03:pageNow:" + pageNow);
        Log.e(TAG, "UserInfo_2a_03:num:" + num);
        Log.e(TAG, "UserInfo_2a_03:areaId:" + areaId);
        Log.e(TAG, "UserInfo_2a_03:priceSection:" + priceSection);
        Log.e(TAG, "UserInfo_2a_03:longitude:" + Longitude);
        Log.e(TAG, "UserInfo_2a_03:latitude:" + Latitude);
        RequestCenter.getRequest(HttpConstants.UserInfo_2A_300, params, listener, null);
    }


    /**
     * GET to UserInfo_2A_8 with only userId, which is logged before sending.
     */
    public static void UserInfo_2a_08(String userId, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        Log.e(TAG, "UserInfo_2a_08:userId:" + userId);
        RequestCenter.getRequest(HttpConstants.UserInfo_2A_8, params, listener, null);
    }

    /**
     * 用户[病例支付]生成订单
     *
     * @param userId
     * @param token
     * @param doctorId 接单医生标识
     * @param price    订单价格
     * @param listener
     */
    public static void pay_2a_011(String userId, String token, String doctorId, String price, DisposeDataListener listener) {
        // Creates an order for a case payment. price is passed as text exactly as the caller
        // formatted it, for example "30.00", with no parsing or rounding here.
        RequestParams params = new RequestParams();
        //用户标识
        params.put("userId", userId);
        //token
        params.put("token", token);
        //接单医生标识
        params.put("doctorId", doctorId);
        //订单价格
        params.put("price", price);
        Log.e(TAG, "pay_2a_011: userId:" + userId);
        Log.e(TAG, "pay_2a_011: token:" + token);
        Log.e(TAG, "pay_2a_011: doctorId:" + doctorId);
        Log.e(TAG, "pay_2a_011: price:" + price);
        RequestCenter.postRequest(HttpConstants.PAY_2A_011, params, listener, null);
    }


    /**
     * pay_2a_012
     *
     * @param userId
     * @param token
     * @param InterroNeedId
     * @param listener
     */
    public static void UserInfo_2a_012(String userId, String token, String InterroNeedId, DisposeDataListener listener) {
        // The argument InterroNeedId is sent under the key interroNeedId. The post goes to
        // UserInfo_2A_012 rather than to a PAY constant.
        RequestParams params = new RequestParams();
        //用户标识
        params.put("userId", userId);
        //token
        params.put("token", token);
        //病例标识
        params.put("interroNeedId", InterroNeedId);
        Log.e(TAG, "UserInfo_2a_012: userId:" + userId);
        Log.e(TAG, "UserInfo_2a_012: token:" + token);
        Log.e(TAG, "UserInfo_2a_012: interroNeedId:" + InterroNeedId);
        RequestCenter.postRequest(HttpConstants.UserInfo_2A_012, params, listener, null);
    }


    /**
     * 医生[处方支付]生成订单接口
     *
     * @param payTradeNo 本地订单号
     * @param price      订单价格
     * @param listener
     */
    public static void pay_2a_013(String payTradeNo, String price, String type, DisposeDataListener listener) {
        // All three values, including type, are forwarded as text without any check on their
        // content. The post goes to PAY_2A_013.
        RequestParams params = new RequestParams();
        //本地订单号
        params.put("payTradeNo", payTradeNo);
        //订单价格
        params.put("price", price);
        //支付方式
        params.put("type", type);
        Log.e(TAG, "pay_2a_013: payTradeNo:" + payTradeNo);
        Log.e(TAG, "pay_2a_013: price:" + price);
        Log.e(TAG, "pay_2a_013: type:" + type);
        RequestCenter.postRequest(HttpConstants.PAY_2A_013, params, listener, null);
    }

    /**
     * 处方请求订单支付(发现医生)
     *
     * @param payTradeNo
     * @param price
     * @param listener
     */
    public static void pay_2a_013_1(String payTradeNo, String price, DisposeDataListener listener) {
        // Same as pay_2a_013 but without the type field, and sent to PAY_2A_013_1. The log lines
        // reuse the pay_2a_013 label.
        RequestParams params = new RequestParams();
        //本地订单号
        params.put("payTradeNo", payTradeNo);
        //订单价格
        params.put("price", price);
        Log.e(TAG, "pay_2a_013: payTradeNo:" + payTradeNo);
        Log.e(TAG, "pay_2a_013: price:" + price);
        RequestCenter.postRequest(HttpConstants.PAY_2A_013_1, params, listener, null);
    }


    /**
     * 请求发起支付
     *
     * @param userId
     * @param token
     * @param price
     * @param interroNeedId
     * @param prescriptId
     * @param listener
     */

    public static void pay_2a_014(String userId, String token, int type, String price, String interroNeedId, String prescriptId, String payTradeNo, DisposeDataListener listener) {
        // Four fields are always sent: userId, token, price and the decimal text of type. The
        // branches below then add the identifiers that the chosen type needs.
        RequestParams params = new RequestParams();
        //用户标识
        params.put("userId", userId);
        //token
        params.put("token", token);
        //订单价格
        params.put("price", price);
        //type		1:用户的病例支付,2：医生的处方支付   3： 二次处方  4:二次开方处方
        params.put("type", type + "");
        Log.e(TAG, "pay_2a_014: userId:" + userId);
        Log.e(TAG, "pay_2a_014: token:" + token);
        Log.e(TAG, "pay_2a_014: price:" + price);
        Log.e(TAG, "pay_2a_014: type:" + type);
        // type decides the extra ids. 1 adds interroNeedId, 2 adds prescriptId, 3 adds
        // interroNeedId and payTradeNo, and 4 adds payTradeNo only. Any other value, for example
        // 5, adds nothing, and the request still goes out with the four common fields. Arguments
        // not used by the chosen type are ignored, so callers may pass null for them.
        if (type == 1) {
            //病例标识
            params.put("interroNeedId", interroNeedId);
            Log.e(TAG, "pay_2a_014: interroNeedId:" + interroNeedId);
        } else if (type == 2) {
            //处方发布表标识
            params.put("prescriptId", prescriptId);
            Log.e(TAG, "pay_2a_014: prescriptId:" + prescriptId);
        } else if (type == 3) {
            //病例标识
            params.put("interroNeedId", interroNeedId);
            //本地订单号
            params.put("payTradeNo", payTradeNo);
            Log.e(TAG, "pay_2a_014: interroNeedId:" + interroNeedId);
            Log.e(TAG, "pay_2a_014: payTradeNo:" + payTradeNo);
        } else if (type == 4) {
            //本地订单号
            params.put("payTradeNo", payTradeNo);
            Log.e(TAG, "pay_2a_014: payTradeNo:" + payTradeNo);
        }

        RequestCenter.postRequest(HttpConstants.PAY_2A_014, params, listener, null);
    }


    /**
     * 生成订单支付宝二次开发处方
     *
     * @param payTradeNo
     * @param price
     * @param listener
     */
    public static void pay_2a_015(String payTradeNo, String price, String type, DisposeDataListener listener) {
        // Sends the same three text fields as pay_2a_013, with type passed through unchanged, but
        // to PAY_2A_015.
        RequestParams params = new RequestParams();
        //本地订单号
        params.put("payTradeNo", payTradeNo);
        //订单价格
        params.put("price", price);
        params.put("type", type);
        Log.e(TAG, "pay_2a_015: payTradeNo:" + payTradeNo);
        Log.e(TAG, "pay_2a_015: price:" + price);
        Log.e(TAG, "pay_2a_015: type:" + type);
        RequestCenter.postRequest(HttpConstants.PAY_2A_015, params, listener, null);
    }

    /**
     * 获取抢单首页的医生信息
     *
     * @param doctorId
     * @param listener
     */
    public static void homeList_2B01(String doctorId, DisposeDataListener listener) {
        // A GET with only doctorId. Its reply is converted into DoctorHomeModule before the
        // listener sees it, the only model class passed through getRequest in this class.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        RequestCenter.getRequest(HttpConstants.HOME_LIST_2B01, params, listener, DoctorHomeModule.class);
    }

    /**
     * 抢单列表数据
     * @param doctorId
     * @param token
     * @param pageNow
     * @param priceSort
     * @param isNewest
     * @param isOnLine
     * @param search
     * @param listener
     */
    public static void homeList_2B02(String doctorId, String token, String pageNow, String priceSort, String isNewest, String isOnLine, String search, DisposeDataListener listener) {
        // All filter values are strings passed through unchanged, and nothing here drops an empty
        // one. pageNow is put last and is the one value not logged.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        params.put("priceSort", priceSort);
        params.put("isNewest", isNewest);
        params.put("isOnLine", isOnLine);
        params.put("search", search);
        params.put("pageNow", pageNow);
        Log.e(TAG, "homeList_2B02: doctorId:" + doctorId);
        Log.e(TAG, "homeList_2B02: token:" + token);
        Log.e(TAG, "homeList_2B02: priceSort:" + priceSort);
        Log.e(TAG, "homeList_2B02: isNewest:" + isNewest);
        Log.e(TAG, "homeList_2B02: isOnLine:" + isOnLine);
        Log.e(TAG, "homeList_2B02: search:" + search);
        RequestCenter.getRequest(HttpConstants.HOME_LIST_2B02, params, listener, null);
    }

    /**
     * 抢单接口
     * @param userId
     * @param token
     * @param interroNeedId
     * @param listener
     */

    public static void homeList_2B03(String userId, String token, String interroNeedId, DisposeDataListener listener) {
        // The caller's userId and token go with the case id interroNeedId to HOME_LIST_2B03, and
        // all three are logged first.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("interroNeedId", interroNeedId);
        Log.e(TAG, "homeList_2B03抢单接口: userId" + userId);
        Log.e(TAG, "homeList_2B03抢单接口: token" + token);
        Log.e(TAG, "homeList_2B03抢单接口: interroNeedId" + interroNeedId);
        RequestCenter.postRequest(HttpConstants.HOME_LIST_2B03, params, listener, null);
    }

    /**
     * 病例端： 我的订单 病例端
     *
     * @param userId
     * @param token
     * @param listener
     */
    public static void release_3a_01(String userId, String token, String pageNow, DisposeDataListener listener) {
        // pageNow is text, so the page numbering is whatever the caller supplies. This is a GET to
        // UserOrder_3A_01.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("pageNow", pageNow);
        Log.e(TAG, "release_3a_01: userId:" + userId);
        Log.e(TAG, "release_3a_01: token:" + token);
        Log.e(TAG, "release_3a_01: pageNow:" + pageNow);
        RequestCenter.getRequest(HttpConstants.UserOrder_3A_01, params, listener, null);
    }

    /**
     * 用户端：加价接口
     *
     * @param userId
     * @param token
     * @param interroNeedId
     * @param addPrice
     * @param listener
     */
    public static void release_3a_02(String userId, String token, String interroNeedId, String addPrice, DisposeDataListener listener) {
        // addPrice is sent as text and the amount is not checked here. A zero or negative value
        // reaches the server unchanged.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("interroNeedId", interroNeedId);
        params.put("addPrice", addPrice);
        Log.e(TAG, "release_3a_02: userId:" + userId);
        Log.e(TAG, "release_3a_02: token:" + token);
        Log.e(TAG, "release_3a_02: interroNeedId:" + interroNeedId);
        Log.e(TAG, "release_3a_02: addPrice:" + addPrice);
        RequestCenter.postRequest(HttpConstants.UserOrder_3A_02, params, listener, null);
    }

    /**
     * 病例端：取消订单
     *
     * @param userId
     * @param token
     * @param interroNeedId
     * @param listener
     */
    public static void release_3a_03(String userId, String token, String interroNeedId, DisposeDataListener listener) {
        // Cancels by case id. userId and token go with it to UserOrder_3A_03.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("interroNeedId", interroNeedId);
        Log.e(TAG, "release_3a_03: userId:" + userId);
        Log.e(TAG, "release_3a_03: token:" + token);
        Log.e(TAG, "release_3a_03: interroNeedId:" + interroNeedId);
        RequestCenter.postRequest(HttpConstants.UserOrder_3A_03, params, listener, null);
    }

    /**
     * 订单详情
     *
     * @param interroNeedId
     * @param pageNow
     * @param listener
     */
    public static void release_3a_04(String interroNeedId, int pageNow, DisposeDataListener listener) {
        // pageNow is an int here, unlike the text pageNow elsewhere, and is sent as decimal text.
        // No userId or token goes with this call.
        RequestParams params = new RequestParams();
        params.put("interroNeedId", interroNeedId);
        params.put("pageNow", pageNow + "");
        Log.e(TAG, "release_3a_01: interroNeedId:" + interroNeedId);
        RequestCenter.postRequest(HttpConstants.UserOrder_3A_04, params, listener, null);
    }

    /**
     * 用户评价
     *
     * @param userId        用户标识
     * @param token         token
     * @param doctorId      医生标识
     * @param starLevel     总评价星级 1-5
     * @param attitudeStar  服务态度星级 1-5
     * @param replyStar     A回复时间星级 1-5
     * @param diagnosisStar 专业水平星级 1-5
     * @param content       用户评价内容
     * @param rewardMoney   打赏金额
     * @param listener
     */
    public static void release_3a_05(String userId, String token, String doctorId, String starLevel, String attitudeStar,
                                     String replyStar, String diagnosisStar, String content, String rewardMoney,
                                     String interroNeedId,
                                     DisposeDataListener listener) {
        // The star levels arrive as strings and are not checked against the 1 to 5 range here.
        // Keeping them in range is up to the caller. interroNeedId is sent but not logged.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("doctorId", doctorId);
        params.put("starLevel", starLevel);
        params.put("attitudeStar", attitudeStar);
        params.put("replyStar", replyStar);
        params.put("diagnosisStar", diagnosisStar);
        params.put("content", content);
        params.put("rewardMoney", rewardMoney);
        params.put("interroNeedId", interroNeedId);

        Log.e(TAG, "release_3a_05: userId:" + userId);
        Log.e(TAG, "release_3a_05: token:" + token);
        Log.e(TAG, "release_3a_05: doctorId:" + doctorId);
        Log.e(TAG, "release_3a_05: starLevel:" + starLevel);
        Log.e(TAG, "release_3a_05: attitudeStar:" + attitudeStar);
        Log.e(TAG, "release_3a_05: replyStar:" + replyStar);
        Log.e(TAG, "release_3a_05: diagnosisStar:" + diagnosisStar);
        Log.e(TAG, "release_3a_05: content:" + content);
        Log.e(TAG, "release_3a_05: rewardMoney:" + rewardMoney);

        RequestCenter.postRequest(HttpConstants.UserOrder_3A_05, params, listener, null);
    }


    /**
     * 医生端订单列表
     *
     * @param userId
     * @param token
     * @param pageNow
     * @param lintener
     */
    public static void release_3B_01(String userId, String token, String pageNow, DisposeDataListener lintener) {
        // A GET to DoctorOrder_3B_01 with userId, token and pageNow as given.
        RequestParams params = new RequestParams();

        params.put("userId", userId);
        params.put("token", token);
        params.put("pageNow", pageNow);

        Log.e(TAG, "release_3B_01: userId：" + userId);
        Log.e(TAG, "release_3B_01: token：" + token);
        Log.e(TAG, "release_3B_01: pageNow：" + pageNow);

        RequestCenter.getRequest(HttpConstants.DoctorOrder_3B_01, params, lintener, null);
    }

    /**
     * 接单接口
     *
     * @param userId
     * @param token
     * @param operType       1，拒单；2，接单
     * @param interroNeedId  病例表标识
     * @param listener
     */
    public static void release_3B_02(String userId, String token, String operType, String interroNeedId,
                                     DisposeDataListener listener) {
        // operType is a text code forwarded unchanged. Values outside those listed for it are not
        // rejected here.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("operType", operType);
        params.put("interroNeedId", interroNeedId);
        Log.e(TAG, "release_3B_02: userId：" + userId);
        Log.e(TAG, "release_3B_02: token：" + token);
        Log.e(TAG, "release_3B_02: operType：" + operType);
        Log.e(TAG, "release_3B_02: interroNeedId：" + interroNeedId);
        RequestCenter.postRequest(HttpConstants.DoctorOrder_3B_02, params, listener, null);
    }


    /**
     * 再次开方
     *
     * @param doctorId
     * @param interroNeedId
     * @param listener
     */
    public static void release_3A_06(String doctorId, String interroNeedId, DisposeDataListener listener) {
        // Needs only doctorId and interroNeedId. No token is sent, and the constant used is
        // DoctorOrder_3A_06.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("interroNeedId", interroNeedId);
        Log.e(TAG, "release_3A_06: doctorId：" + doctorId);
        Log.e(TAG, "release_3A_06: interroNeedId：" + interroNeedId);
        RequestCenter.postRequest(HttpConstants.DoctorOrder_3A_06, params, listener, null);
    }


    /**
     * 提现接口
     *
     * @param userId   用户标识
     * @param token    token
     * @param listener
     */
    public static void UserInfo_4a101(String userId, String token, DisposeDataListener listener) {
        // The logging comes before the puts, which makes no difference because params is only read
        // when postRequest runs.
        RequestParams params = new RequestParams();
        //参数
        Log.e(TAG, "UserInfo_4a101: userId" + userId);
        Log.e(TAG, "UserInfo_4a101: token" + token);
        params.put("userId", userId);
        params.put("token", token);
        RequestCenter.postRequest(HttpConstants.UserInfo_4a101, params, listener, null);
    }

    /**
     * @param userId
     * @param token
     * @param money
     * @param way
     * @param cardId     银行卡号/支付宝账号；
     * @param name       姓名/支付宝姓名；
     * @param zhiFuBaoId
     * @param listener
     */
    public static void UserInfo_4a1_02(String userId, String token, String money, String way, String cardId,
                                       String name, String zhiFuBaoId, DisposeDataListener listener) {
        // Every field is put whatever way holds. Nothing here drops the card fields when way is 2
        // or the Alipay field when way is 1, so the caller decides what each one contains.
        RequestParams params = new RequestParams();
        //参数
        params.put("userId", userId);
        params.put("token", token);
        //*提现的金额*
        params.put("money", money);
        //1:银行卡提现 2：支付宝提现
        params.put("way", way);
        //*银行卡号/支付宝账号；
        //**当提现方式是银行卡时，下面的参数必传
        params.put("cardId", cardId);
        //*姓名/支付宝姓名；
        //**当提现方式是银行卡时，下面的参数必传
        params.put("name", name);
        //支付宝号					下面的参数当提现方式是支付宝时，必传
        params.put("zhiFuBaoId", zhiFuBaoId);
        Log.e(TAG, "UserInfo_4a1_02: userId：" + userId);
        Log.e(TAG, "UserInfo_4a1_02: token：" + token);
        Log.e(TAG, "UserInfo_4a1_02: money：" + money);
        Log.e(TAG, "UserInfo_4a1_02: way：" + way);

        Log.e(TAG, "UserInfo_4a1_02: name：" + name);
        Log.e(TAG, "UserInfo_4a1_02: zhiFuBaoId：" + zhiFuBaoId);


        Log.e(TAG, "UserInfo_4a1_02: cardId：" + cardId);
        RequestCenter.postRequest(HttpConstants.UserInfo_4a1_02, params, listener, null);
    }


    /**
     * Updates the profile, optionally with a new avatar file. sex is an int sent as decimal text,
     * while age is already text. headUrl is added only when it is non-null. If RequestParams files
     * it into one of its file maps, postRequest sends a multipart body; without it, the plain form
     * branch is used.
     */
    public static void UserInfo_4a102(String userId, String token,int sex, String age, String realName, String address, File headUrl,
                                      DisposeDataListener listener) {

        RequestParams params = new RequestParams();
        //参数
        params.put("userId", userId);
        params.put("token", token);
        //*性别
        params.put("sex", sex+"");
        //年龄
        params.put("age", age);
        //姓名
        params.put("realName", realName);
        //地址
        params.put("address", address);
        Log.e(TAG, "UserInfo_4a102: sex:" + sex);

        //头像文件
        if (headUrl != null) {
            params.put("headUrl", headUrl);
        }
        RequestCenter.postRequest(HttpConstants.UserInfo_4a102, params, listener, null);
    }

    /***
     * 微信ali支付
     */

    public static void UserInfo_4a104(String userId, String token, String money, String PayType, DisposeDataListener listener) {
        // money and the payment kind are text as formatted by the caller. The argument PayType
        // goes under the key payType.
        RequestParams params = new RequestParams();
//参数
        params.put("userId", userId);
        params.put("token", token);
        //金额
        params.put("money", money);
        //微信 支付宝
        params.put("payType", PayType);
        Log.e(TAG, "UserInfo_4a104: userId:" + userId);
        Log.e(TAG, "UserInfo_4a104: token:" + token);
        Log.e(TAG, "UserInfo_4a104: money:" + money);
        Log.e(TAG, "UserInfo_4a104: payType:" + PayType);
        RequestCenter.postRequest(HttpConstants.UserInfo_4a104, params, listener, null);
    }

    /**
     * Posts only userId and token to UserInfo_4a107, logging both.
     */
    public static void UserInfo_4a107(String userId,String token,DisposeDataListener listener){
        RequestParams params = new RequestParams();
//参数
        params.put("userId", userId);
        params.put("token",token);
        Log.e(TAG, "UserInfo_4a107: userId:" + userId);

        Log.e(TAG, "UserInfo_4a107: token:" + token);
        RequestCenter.postRequest(HttpConstants.UserInfo_4a107, params, listener, null);
    }

    /**
     *
     * @param userId
     * @param token
     * @param holdCardName 持卡人姓名
     * @param bankName 银行名称
     * @param cardNum 银行卡号
     * @param listener
     */
    public static void UserInfo_4a108(String userId,String token,String holdCardName,String bankName,String cardNum,DisposeDataListener listener){
        // Binds a bank card with holder name, bank name and card number. All of them are sent as
        // given and also logged.
        RequestParams params = new RequestParams();
//参数
        params.put("userId", userId);
        params.put("token",token);
        params.put("holdCardName",holdCardName);
        params.put("bankName",bankName);
        params.put("cardNum",cardNum);
        Log.e(TAG, "UserInfo_: userId:" + userId);
        Log.e(TAG, "UserInfo_: token:" + token);
        Log.e(TAG, "UserInfo_: holdCardName:" + holdCardName);
        Log.e(TAG, "UserInfo_: bankName:" + bankName);
        Log.e(TAG, "UserInfo_: cardNum:" + cardNum);

        RequestCenter.postRequest(HttpConstants.UserInfo_4a108, params, listener, null);

    }

    /**
     * Posts only userId and token to UserInfo_4a109.
     */
    public static void UserInfo_4a109(String userId,String token,DisposeDataListener listener){
        RequestParams params = new RequestParams();
//参数
        params.put("userId", userId);
        params.put("token",token);
        Log.e(TAG, "UserInfo_4a109: userId:" + userId);
        Log.e(TAG, "UserInfo_4a109: token:" + token);
        RequestCenter.postRequest(HttpConstants.UserInfo_4a109, params, listener, null);
    }


    /**
     * 就诊人列表
     *
     * @param userId
     * @param token
     * @param listener
     */
    public static void UserInfo_4a201(String userId, String token, DisposeDataListener listener) {
        // Sent as a GET, not a POST, with userId and token only.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        RequestCenter.getRequest(HttpConstants.UserInfo_4a201, params, listener, null);
    }

    /**
     * Adds a patient record. Every field is text and is put as given, the id card number goes
     * under the key IDCard, and no field is logged.
     */
    public static void UserInfo_4a202(String userId, String token, String realName, String sex, String phone, String age, String address, String idCard, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("realName", realName);
        params.put("sex", sex);
        params.put("phone", phone);
        params.put("age", age);
        params.put("address", address);
        params.put("IDCard", idCard);
        RequestCenter.postRequest(HttpConstants.UserInfo_4a202, params, listener, null);
    }

    /**
     * Reads one patient by memberId through a GET. userId goes with it, and no token is sent.
     */
    public static void UserInfo_4a203(String userId, String memberId, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("memberId", memberId);
        RequestCenter.getRequest(HttpConstants.UserInfo_4a203, params, listener, null);
    }

    /**
     * Uses the same field set and keys as UserInfo_4a202, except that memberId takes the place of
     * token. It posts to UserInfo_4a204.
     */
    public static void UserInfo_4a204(String userId, String memberId, String realName, String sex, String phone, String age, String address, String idCard, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("memberId", memberId);
        params.put("realName", realName);
        params.put("sex", sex);
        params.put("phone", phone);
        params.put("age", age);
        params.put("address", address);
        params.put("IDCard", idCard);
        RequestCenter.postRequest(HttpConstants.UserInfo_4a204, params, listener, null);
    }


    /**
     * 家族历史
     *
     * @param userId
     * @param token
     * @param memberId
     * @param type     1-家族史，2-过敏史
     * @param listener
     */

    public static void UserInfo_4a301(String userId,
                                      String token,
                                      String memberId,
                                      String type,
                                      DisposeDataListener listener) {
        // type is text selecting the history kind and is forwarded unchanged. The four values go
        // out through a GET.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("memberId", memberId);
        params.put("type", type);

        Log.e(TAG, "UserInfo_4a301:userId :"+userId );
        Log.e(TAG, "UserInfo_4a301:token :"+token );
        Log.e(TAG, "UserInfo_4a301:memberId :"+memberId );
        Log.e(TAG, "UserInfo_4a301:type :"+type );
        RequestCenter.getRequest(HttpConstants.UserInfo_4a301, params, listener, null);


    }


    /**
     * 家族病例添加
     *
     * @param userId
     * @param token
     * @param memberId
     * @param type
     * @param imgUrls    图片文件组，字符串拼接/分隔 ； >=0
     * @param medHistDes 文字描述；
     * @param listener   类型为1：类型为2：
     */
    public static void UserInfo_4a302(String userId,
                                      String token,
                                      String memberId,
                                      String type,
                                      String imgUrls,
                                      String medHistDes,
                                      DisposeDataListener listener) {
        // imgUrls is one string holding several image addresses joined as the Javadoc describes.
        // This method does no splitting or joining, so the caller must build that string.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("memberId", memberId);
        params.put("type", type);
        params.put("imgUrls", imgUrls);
        params.put("medHistDes", medHistDes);

        Log.e(TAG, "UserInfo_4a302: userId" +userId );
        Log.e(TAG, "UserInfo_4a302: token" +token );
        Log.e(TAG, "UserInfo_4a302: memberId" +memberId );
        Log.e(TAG, "UserInfo_4a302: type" +type );
        Log.e(TAG, "UserInfo_4a302: imgUrls" +imgUrls );
        Log.e(TAG, "UserInfo_4a302: medHistDes" +medHistDes );
        RequestCenter.postRequest(HttpConstants.UserInfo_4a302, params, listener, null);
    }

    /**
     * 添加图片
     *
     * @param userId
     * @param token
     * @param listener
     */

    public static void UserInfo_4a303(String userId, String token, File imgfile, DisposeDataListener listener) {
        // The image is put under the key imgName as a File value. When RequestParams places it in
        // a file map, postRequest sends a multipart body.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("imgName", imgfile);
        RequestCenter.postRequest(HttpConstants.UserInfo_4a303, params, listener, null);
    }

    /**
     * 处方单
     *
     * @param userId
     * @param token
     * @param searchContent
     * @param pageNow       从1开始
     * @param listener
     */

    public static void UserInfo_4a401(String userId, String token, String searchContent, String pageNow, DisposeDataListener listener) {
        // Posted rather than fetched with a GET, with searchContent and pageNow passed as given.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("searchContent", searchContent);
        params.put("pageNow", pageNow);

        Log.e(TAG, "UserInfo_4a401: userId:" +userId );
        Log.e(TAG, "UserInfo_4a401: token:" +token );
        Log.e(TAG, "UserInfo_4a401: searchContent:" +searchContent );
        Log.e(TAG, "UserInfo_4a401: pageNow:" +pageNow );

        RequestCenter.postRequest(HttpConstants.UserInfo_4A401, params, listener, null);

    }

    /**
     * Sends coordinates only when Longitude is non-null, non-empty and not the text "0.0", and
     * Latitude is not "0.0". The test compares text, so "0" or "0.00" still counts as present.
     * Latitude must be non-null whenever Longitude passes, since equals is called on it. Example:
     * ("113.3", "23.1") adds both, while ("113.3", "0.0") adds neither.
     */
    public static void UserInfo_4a402(String userId, String token, String pageNow, String interroNeedId, String prescriptId, String Longitude, String Latitude, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("pageNow", pageNow);
        params.put("interroNeedId", interroNeedId);
        params.put("prescriptId", prescriptId);
        Log.e(TAG, "UserInfo_4a402: userId:" + userId);
        Log.e(TAG, "UserInfo_4a402: token:" + token);
        Log.e(TAG, "UserInfo_4a402: pageNow:" + pageNow);
        if (Longitude != null && !Longitude.isEmpty() && !Longitude.equals("0.0") && !Latitude.equals("0.0")) {
            //经度
            params.put("longitude", Longitude);
            //纬度
            params.put("latitude", Latitude);
            Log.e(TAG, "UserInfo_4a402: longitude:" + Longitude);
            Log.e(TAG, "UserInfo_4a402: latitude:" + Latitude);
        }
        RequestCenter.postRequest(HttpConstants.UserInfo_4A402, params, listener, null);
    }

    /**
     * Same as the overload above, with the search text added after the coordinates under the key
     * searContent.
     */
    public static void UserInfo_4a402(String userId, String token, String pageNow, String interroNeedId, String prescriptId, String Longitude, String Latitude, String searchContent,
                                      DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("pageNow", pageNow);
        params.put("interroNeedId", interroNeedId);
        params.put("prescriptId", prescriptId);
        Log.e(TAG, "UserInfo_4a402: userId:" + userId);
        Log.e(TAG, "UserInfo_4a402: token:" + token);
        Log.e(TAG, "UserInfo_4a402: pageNow:" + pageNow);
        if (Longitude != null && !Longitude.isEmpty() && !Longitude.equals("0.0") && !Latitude.equals("0.0")) {
            //经度
            params.put("longitude", Longitude);
            //纬度
            params.put("latitude", Latitude);
            Log.e(TAG, "UserInfo_4a402: longitude:" + Longitude);
            Log.e(TAG, "UserInfo_4a402: latitude:" + Latitude);
        }
        params.put("searContent",searchContent);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A402, params, listener, null);
    }

    /**
     * 抢单信息
     * pharmacyType
     * isRX
     *
     * @param userId
     * @param token
     * @param pharmacyId
     * @param prescriptId
     * @param pharmacyType
     * @param listener
     */

    public static void UserInfo_4a403(String userId, String token, String pharmacyId,
                                      String prescriptId, int pharmacyType, DisposeDataListener listener) {

        // Convenience form for the offline case. type is fixed to "2", and receiver, telePhone and
        // receiveAddress are passed as null before delegating to the ten-argument
        // UserInfo_4a403_2.
        String type = "2";
        //预留
        String receiver = null;

        String telePhone = null;
        //预留
        String receiveAddress = null;

        UserInfo_4a403_2(userId, token, pharmacyId,
                prescriptId, type, receiver, telePhone, receiveAddress, pharmacyType, listener);

    }

    /**
     * 抢单信息
     * pharmacyType
     * isRX
     * addressDetail 详细地址
     * province  省
     * city 市
     * county 区
     *
     * @param userId
     * @param token
     * @param pharmacyId
     * @param prescriptId
     * @param pharmacyType
     * @param listener
     */

    public static void UserInfo_4a403(String userId, String token, String pharmacyId,
                                      String prescriptId, int pharmacyType, int isRX, String addressDetail, String province, String city, String county, DisposeDataListener listener) {

        // Same delegation for the APP case. type is "1", the three receiver fields are null, and
        // isRX plus the four address parts go to the longer UserInfo_4a403_2 overload.
        String type = "1";
        //预留
        String receiver = null;
        String telePhone = null;
        //预留
        String receiveAddress = null;
        UserInfo_4a403_2(userId, token, pharmacyId,
                prescriptId, type, receiver, telePhone, receiveAddress, pharmacyType, isRX, addressDetail, province, city, county, listener);

    }


    /**
     * 抢单信息
     *
     * @param userId
     * @param token
     * @param pharmacyId    药店接口
     * @param prescriptId   处方单接口
     * @param type          1，APP 2，线下)
     * @param receiver      收货人
     * @param telePhone     电话
     * @param receiveAddress 收货地址
     * @param listener
     */
    public static void UserInfo_4a403_2(String userId, String token, String pharmacyId,
                                        String prescriptId, String type, String receiver, String telePhone,
                                        String receiveAddress, int pharmacyType, DisposeDataListener listener) {
        // Writes every argument, including null receiver fields, into params and posts to
        // UserInfo_4A403. pharmacyType is sent as decimal text but not logged.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);


        params.put("pharmacyId", pharmacyId);
        params.put("prescriptId", prescriptId);

        params.put("type", type);
        params.put("receiver", receiver);
        params.put("telePhone", telePhone);
        params.put("receiveAddress", receiveAddress);
        params.put("pharmacyType", pharmacyType + "");
        Log.e(TAG, "UserInfo_4a403: userId:" + userId);
        Log.e(TAG, "UserInfo_4a403: token:" + token);
        Log.e(TAG, "UserInfo_4a403:  pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_4a403:  prescriptId:" + prescriptId);
        Log.e(TAG, "UserInfo_4a403:  type:" + type);
        Log.e(TAG, "UserInfo_4a403:  receiver:" + receiver);
        Log.e(TAG, "UserInfo_4a403:  telePhone:" + telePhone);
        Log.e(TAG, "UserInfo_4a403:  receiveAddress:" + receiveAddress);

        RequestCenter.postRequest(HttpConstants.UserInfo_4A403, params, listener, null);
    }

    /**
     * 抢单信息
     *
     * @param userId
     * @param token
     * @param pharmacyId    药店接口
     * @param prescriptId   处方单接口
     * @param type          1，APP 2，线下)
     * @param receiver      收货人
     * @param telePhone     电话
     * @param receiveAddress 收货地址
     * @param listener
     */
    public static void UserInfo_4a403_2(String userId, String token, String pharmacyId,
                                        String prescriptId, String type, String receiver, String telePhone,
                                        String receiveAddress, int pharmacyType, int isRX, String addressDetail, String province, String city, String county, DisposeDataListener listener) {
        // Same fields as the shorter overload, plus isRX as decimal text and the four address
        // parts. Both overloads post to the same UserInfo_4A403 constant. addressDetail, province,
        // city and county are sent but not logged.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("pharmacyId", pharmacyId);
        params.put("prescriptId", prescriptId);
        params.put("type", type);
        params.put("receiver", receiver);
        params.put("telePhone", telePhone);
        params.put("receiveAddress", receiveAddress);

        params.put("pharmacyType", pharmacyType + "");
        params.put("isRX", isRX + "");
        params.put("addressDetail", addressDetail);
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);


        Log.e(TAG, "UserInfo_4a403: userId:" + userId);
        Log.e(TAG, "UserInfo_4a403: token:" + token);
        Log.e(TAG, "UserInfo_4a403:  pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_4a403:  prescriptId:" + prescriptId);
        Log.e(TAG, "UserInfo_4a403:  type:" + type);
        Log.e(TAG, "UserInfo_4a403:  receiver:" + receiver);
        Log.e(TAG, "UserInfo_4a403:  telePhone:" + telePhone);
        Log.e(TAG, "UserInfo_4a403:  receiveAddress:" + receiveAddress);

        Log.e(TAG, "UserInfo_4a403:  pharmacyType:" + pharmacyType);
        Log.e(TAG, "UserInfo_4a403:  isRX:" + isRX);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A403, params, listener, null);
    }


    /**
     * 选择药店列表
     *
     * @param userId
     * @param token
     * @param prescriptId
     * @param listener
     */
    public static void UserInfo_4a404(String userId, String token, String prescriptId, DisposeDataListener listener) {
        // The three values are posted to UserInfo_4A404 and logged first.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("prescriptId", prescriptId);
        Log.e(TAG, "UserInfo_4a404: userId:" + userId);
        Log.e(TAG, "UserInfo_4a404: token:" + token);
        Log.e(TAG, "UserInfo_4a404: prescriptId:" + prescriptId);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A404, params, listener, null);
    }

    /**
     * 处方详情
     *
     * @param userId
     * @param token
     * @param prescriptId
     * @param listener
     */
    public static void UserInfo_4a405(String userId, String token, String prescriptId, DisposeDataListener listener) {
        // Posts userId, token and prescriptId to UserInfo_4A405 after logging them.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("prescriptId", prescriptId);
        Log.e(TAG, "UserInfo_4a405: userId:" + userId);
        Log.e(TAG, "UserInfo_4a405: token:" + token);
        Log.e(TAG, "UserInfo_4a405: prescriptId:" + prescriptId);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A405, params, listener, null);
    }

    /**
     * 获取收货列表 默认地址
     *
     * @param userId
     * @param token
     * @param listener
     */
    public static void UserInfo_4a406(String userId, String token, DisposeDataListener listener) {
        // Posts only userId and token to UserInfo_4A406.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        Log.e(TAG, "UserInfo_4a405: userId:" + userId);
        Log.e(TAG, "UserInfo_4a405: token:" + token);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A406, params, listener, null);
    }


    /**
     * 收货地址
     *
     * @param userId
     * @param token
     * @param addressList 详细地址 默认元素在数组0
     * @param listener
     */
    public static void UserInfo_4a407(String userId, String token, String addressList, DisposeDataListener listener) {
        // addressList is a single string, and the default entry is expected first in it. Building
        // and ordering that string is up to the caller.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("addressList", addressList);
        Log.e(TAG, "UserInfo_4a407: userId:" + userId);
        Log.e(TAG, "UserInfo_4a407: token:" + token);
        Log.e(TAG, "UserInfo_4a407: addressList:" + addressList);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A407, params, listener, null);
    }


    /**
     * 添加收货地址
     *
     * @param userId
     * @param token
     * @param addressId
     * @param name
     * @param phone
     * @param address
     * @param listener  默认地址
     */


    public static void UserInfo_4a408(String userId, String token, String addressId, String name, String phone, String address, DisposeDataListener listener) {
        // Differs from UserInfo_4a409 only by the extra addressId field and the endpoint,
        // UserInfo_4A408.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("addressId", addressId);
        params.put("name", name);
        params.put("phone", phone);
        params.put("address", address);

        Log.e(TAG, "UserInfo_4a408: userId:" + userId);
        Log.e(TAG, "UserInfo_4a408: token:" + token);
        Log.e(TAG, "UserInfo_4a408:  addressId:" + addressId);
        Log.e(TAG, "UserInfo_4a408:  name:" + name);
        Log.e(TAG, "UserInfo_4a408:  phone:" + phone);
        Log.e(TAG, "UserInfo_4a408:  address:" + address);

        RequestCenter.postRequest(HttpConstants.UserInfo_4A408, params, listener, null);
    }

    /**
     * 添加收货地址
     *
     * @param userId
     * @param token
     * @param name
     * @param phone
     * @param address
     * @param listener 添加地址
     */


    public static void UserInfo_4a409(String userId, String token, String name, String phone, String address, DisposeDataListener listener) {
        // Sends name, phone and address without any address id. All fields are posted and logged.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("name", name);
        params.put("phone", phone);
        params.put("address", address);

        Log.e(TAG, "UserInfo_4a409: userId:" + userId);
        Log.e(TAG, "UserInfo_4a409: token:" + token);
        Log.e(TAG, "UserInfo_4a409:  name:" + name);
        Log.e(TAG, "UserInfo_4a409:  phone:" + phone);
        Log.e(TAG, "UserInfo_4a409:  address:" + address);

        RequestCenter.postRequest(HttpConstants.UserInfo_4A409, params, listener, null);
    }

    /**
     * 订单
     *
     * @param userId
     * @param token
     * @param prescriptId
     * @param listener
     */
    public static void UserInfo_4a411(String userId, String token, String prescriptId, DisposeDataListener listener) {
        // Posts userId, token and prescriptId without logging them.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);

        params.put("prescriptId", prescriptId);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A412, params, listener, null);
    }

    /**
     * 处方单 订单接口(包含了3C203)
     * 根据当前身份请求不同的接口
     * @param userId
     * @param token
     * @param prescriptId
     * @param currentIdentity 当前用户的身份
     * @param listener
     */
    public static void UserInfo_4a413(String userId, String token, String prescriptId, int currentIdentity, DisposeDataListener listener) {
        // The same three fields go to a different endpoint for each identity: 1 uses
        // UserInfo_4A413, 2 uses UserInfo_4A414, and 3 uses UserInfo_4A415. Any other value, such
        // as 0, falls through the switch and sends nothing, so the listener gets no callback.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("prescriptId", prescriptId);
        switch (currentIdentity) {
            case 1: //用户
                RequestCenter.postRequest(HttpConstants.UserInfo_4A413, params, listener, null);
                break;
            case 2: //医生
                RequestCenter.postRequest(HttpConstants.UserInfo_4A414, params, listener, null);
                break;
            case 3: //药店
                RequestCenter.postRequest(HttpConstants.UserInfo_4A415, params, listener, null);
                break;
        }
    }

    /**
     * 处方单快递跟踪
     *
     * @param userId
     * @param token
     * @param prescriptId
     * @param listener
     */
    public static void UserInfo_4a416(String userId, String token, String prescriptId, String Longitude, String Latitude, DisposeDataListener listener) {
        // The coordinates are put without any check here, unlike UserInfo_4a402, which filters out
        // missing or "0.0" values.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("prescriptId", prescriptId);
        params.put("longitude", Longitude);
        params.put("latitude", Latitude);
        Log.e(TAG, "UserInfo_4a416: userId:" + userId);
        Log.e(TAG, "UserInfo_4a416: token:" + token);
        Log.e(TAG, "UserInfo_4a416: range:" + prescriptId);
        Log.e(TAG, "UserInfo_4a416: longitude:" + Longitude);
        Log.e(TAG, "UserInfo_4a416: latitude:" + Latitude);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A416, params, listener, null);
    }

    /**
     * 确认收货
     *
     * @param prescriptId
     * @param pharmacyId
     * @param listener
     */
    public static void UserInfo_4a417(String prescriptId, String pharmacyId, DisposeDataListener listener) {
        // Only prescriptId and pharmacyId are sent. There is no userId or token.
        RequestParams params = new RequestParams();
        params.put("prescriptId", prescriptId);
        params.put("pharmacyId", pharmacyId);
        Log.e(TAG, "UserInfo_4a417: userId:" + prescriptId);
        Log.e(TAG, "UserInfo_4a417: token:" + pharmacyId);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A417, params, listener, null);
    }

    /**
     * 检测用户是否有订单发布
     *
     * @param userId
     * @param token
     * @param listener
     */
    public static void UserInfo_4a501(String userId, String token, int currentIdentity, DisposeDataListener listener) {
        // Identity 1 posts to UserInfo_4A501 and identity 2 to UserInfo_4A502. The two ifs can
        // never both match. Any other value only logs and sends nothing.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("userId", userId);
        Log.e(TAG, "UserInfo_4a501: userId:" + userId);
        Log.e(TAG, "UserInfo_4a501: token:" + token);
        Log.e(TAG, "UserInfo_4a501: currentIdentity" + currentIdentity);
        if (currentIdentity == 1) {
            //病例
            RequestCenter.postRequest(HttpConstants.UserInfo_4A501, params, listener, null);
        }
        if (currentIdentity == 2) {
            //处方
            RequestCenter.postRequest(HttpConstants.UserInfo_4A502, params, listener, null);
        }

    }

    /***
     *活动列表
     * @param userId
     * @param token
     * @param liscener
     */

    public static void UserInfo_4a601(String userId, String token, DisposeDataListener liscener) {
        // Posts userId and token to UserInfo_4A601 after logging both.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        Log.e(TAG, "UserInfo_4a601: userId:" + userId);
        Log.e(TAG, "UserInfo_4a601: token:" + token);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A601, params, liscener, null);
    }

    /**
     * 添加文章点赞
     *
     * @param userId
     * @param token
     * @param articleId
     * @param listener
     */
    public static void UserInfo_4a603(String userId,String token,String articleId,DisposeDataListener listener){
        // The article id goes with userId and token to UserInfo_4A603.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("articleId", articleId);
        Log.e(TAG, "UserInfo_4a603: userId:" + userId);
        Log.e(TAG, "UserInfo_4a603: token:" + token);
        Log.e(TAG, "UserInfo_4a603: articleId:" + articleId);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A603,params,listener,null);
    }


    /**
     * 意见反馈
     */
    public static void UserInfo_4a701(String userId, String token, String content, DisposeDataListener listener) {
        // The feedback text is posted as given and also logged.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("content", content);
        Log.e(TAG, "UserInfo_4a701: userId:" + userId);
        Log.e(TAG, "UserInfo_4a701: token:" + token);
        Log.e(TAG, "UserInfo_4a701: content:" + content);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A701, params, listener, null);
    }


    /**
     * Sends the old and new password together to UserInfo_4A901. Only userId and token are logged.
     */
    public static void UserInfo_4a901(String userId, String token, String oldPassword, String newPassword, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);

        Log.e(TAG, "UserInfo_4a901: userId:" + userId);
        Log.e(TAG, "UserInfo_4a901: token:" + token);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A901, params, listener, null);
    }
    //验证码验证
    public static void UserInfo_4a902(String userId,String token,String phone,String code,DisposeDataListener listener){
        // Posts userId, token, phone and code to UserInfo_4A902 and logs all four.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token",token);
        params.put("phone",phone);
        params.put("code",code);
        Log.e(TAG, "UserInfo_4a902: userId:" + userId);
        Log.e(TAG, "UserInfo_4a902: token:" + token);
        Log.e(TAG, "UserInfo_4a902: phone:" + phone);
        Log.e(TAG, "UserInfo_4a902: code:" + code);
        RequestCenter.postRequest(HttpConstants.UserInfo_4A902,params,listener,null);
    }

    /**********************************************************************************/
    /**                            用户端病历相关操作(医生)                                                  **/

    public static void UserInfo_4B101(String userId, String token, String pageNow,int currentIdentity, DisposeDataListener listener) {
        // token and pageNow are always sent, and the identity then decides both the key and the
        // endpoint for the id. Identity 1 sends it as userId to UserInfo_4A101, and identity 2 as
        // doctorId to UserInfo_4B101. Example: userId "42" with identity 2 produces doctorId=42.
        // Any other identity sends and logs nothing.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("pageNow", pageNow);


        if (currentIdentity == 1) {
            params.put("userId", userId);
            Log.e(TAG, "UserInfo_4B101:userId: " + userId);
            Log.e(TAG, "UserInfo_4B101:token: " + token);
            Log.e(TAG, "UserInfo_4B101:pageNow: " + pageNow);
            Log.e(TAG, "UserInfo_4B101:currentIdentity: " + currentIdentity);

            RequestCenter.postRequest(HttpConstants.UserInfo_4A101, params, listener, null);
        } else if (currentIdentity == 2) {
            params.put("doctorId", userId);

            Log.e(TAG, "UserInfo_4B101:doctorId: " + userId);
            Log.e(TAG, "UserInfo_4B101:token: " + token);
            Log.e(TAG, "UserInfo_4B101:pageNow: " + pageNow);
            Log.e(TAG, "UserInfo_4B101:currentIdentity: " + currentIdentity);
            RequestCenter.postRequest(HttpConstants.UserInfo_4B101, params, listener, null);
        }

    }


    /**
     * 标记处方单 医生的
     *
     * @param userId
     * @param token
     * @param pageNow
     * @param currentIdentity 当前登录用户的身份 (1 用户 2 医生)
     * @param listener
     */
    public static void UserInfo_4B104(String userId, String token, String pageNow, int currentIdentity, DisposeDataListener listener) {
        // Same identity switch as UserInfo_4B101. 1 sends userId to UserInfo_4A104_02, 2 sends
        // doctorId to UserInfo_4B104, and other values send nothing after the logs above.
        RequestParams params = new RequestParams();
        Log.e(TAG, "UserInfo_4B104:currentIdentity: " + currentIdentity);
        Log.e(TAG, "UserInfo_4B104:token: " + token);
        Log.e(TAG, "UserInfo_4B104:pageNow: " + pageNow);
        params.put("token", token);
        params.put("pageNow", pageNow);

        if (currentIdentity == 1) {//病例
            params.put("userId", userId);
            Log.e(TAG, "UserInfo_4B104:userId: " + userId);
            RequestCenter.postRequest(HttpConstants.UserInfo_4A104_02, params, listener, null);
        } else if (currentIdentity == 2) {//处方
            params.put("doctorId", userId);
            Log.e(TAG, "UserInfo_4B104:doctorId: " + userId);
            RequestCenter.postRequest(HttpConstants.UserInfo_4B104, params, listener, null);
        }
    }

    /**
     * 处方医生端用
     *
     * @param userId
     * @param token
     * @param pageNow
     * @param listener
     */
    public static void UserInfo_4B105(String userId, String token, String pageNow, int currentIdentity, DisposeDataListener listener) {
        // Identity 1 sends the id as userId to UserInfo_4A105, and identity 2 sends it as doctorId
        // to UserInfo_4B105. Any other value leaves the request unsent. The log line labels the id
        // doctorId in every case.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("pageNow", pageNow);

        Log.e(TAG, "UserInfo_4B105:doctorId: " + userId);
        Log.e(TAG, "UserInfo_4B105:token: " + token);
        Log.e(TAG, "UserInfo_4B105:pageNow: " + pageNow);

        if (currentIdentity == 1) {
            params.put("userId", userId);
            RequestCenter.postRequest(HttpConstants.UserInfo_4A105, params, listener, null);
        } else if (currentIdentity == 2) {
            params.put("doctorId", userId);
            RequestCenter.postRequest(HttpConstants.UserInfo_4B105, params, listener, null);
        }
    }

    /**
     * 医生获取自己的信息
     *
     * @param doctorId
     * @param token
     * @param pageNow
     * @param searchContent
     * @param listener
     */
    public static void UserInfo_4B201(String doctorId, String token, String pageNow, String searchContent, DisposeDataListener listener) {
        // Posts doctorId, token, pageNow and searchContent as given.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        params.put("pageNow", pageNow);
        params.put("searchContent", searchContent);
        Log.e(TAG, "UserInfo_4B201:doctorId: " + doctorId);
        Log.e(TAG, "UserInfo_4B201:token: " + token);
        Log.e(TAG, "UserInfo_4B201:pageNow: " + pageNow);
        Log.e(TAG, "UserInfo_4B201:searchContent: " + searchContent);

        RequestCenter.postRequest(HttpConstants.UserInfo_4B201, params, listener, null);
    }

    /**
     * 所有药品列表
     *
     * @param doctorId
     * @param token
     * @param pageNow
     * @param listener
     */
    public static void UserInfo_4B301(String doctorId, String token, String searchContent, String pageNow, DisposeDataListener listener) {
        // The search text and page are forwarded unchanged to UserInfo_4B301.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        params.put("searchContent", searchContent);
        params.put("pageNow", pageNow);

        Log.e(TAG, "UserInfo_4B301: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_4B301: token:" + token);
        Log.e(TAG, "UserInfo_4B301: searchContent:" + searchContent);
        Log.e(TAG, "UserInfo_4B301: pageNow:" + pageNow);

        RequestCenter.postRequest(HttpConstants.UserInfo_4B301, params, listener, null);
    }


    /**
     * Same four fields as UserInfo_4B301, posted to UserInfo_4B302.
     */
    public static void UserInfo_4B302(String doctorId, String token, String searchContent, String pageNow, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        params.put("searchContent", searchContent);
        params.put("pageNow", pageNow);


        Log.e(TAG, "UserInfo_4B302: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_4B302: token:" + token);
        Log.e(TAG, "UserInfo_4B302: searchContent:" + searchContent);
        Log.e(TAG, "UserInfo_4B302: pageNow:" + pageNow);

        RequestCenter.postRequest(HttpConstants.UserInfo_4B302, params, listener, null);
    }

    /**
     * 获取最近开过的处方
     *
     * @param doctorId
     * @param token
     * @param drugIds
     * @param listener
     */
    public static void UserInfo_4B303(String doctorId, String token, String drugIds, DisposeDataListener listener) {
        // drugIds is one string carrying the chosen drugs and is forwarded without parsing.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        params.put("drugIds", drugIds);
        Log.e(TAG, "UserInfo_4B303: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_4B303: token:" + token);
        Log.e(TAG, "UserInfo_4B303: drugIds:" + drugIds);
        RequestCenter.postRequest(HttpConstants.UserInfo_4B303, params, listener, null);
    }

    /**
     * 增加和展示药品 人体部位
     */
    public static void UserInfo_4B304(String doctorId, String token, String useAndDos, String drugId, DisposeDataListener listener) {
        // Sends the usage text with drugId, doctorId and token, and logs all four.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        params.put("useAndDos", useAndDos);
        params.put("drugId", drugId);
        Log.e(TAG, "UserInfo_4B304: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_4B304: token:" + token);
        Log.e(TAG, "UserInfo_4B304: useAndDos:" + useAndDos);
        Log.e(TAG, "UserInfo_4B304: drugId:" + drugId);
        RequestCenter.postRequest(HttpConstants.UserInfo_4B304, params, listener, null);
    }

    /**
     * Like UserInfo_4B304, but sends useAndDosId where that method sends token.
     */
    public static void UserInfo_4B306(String doctorId, String useAndDosId, String useAndDos, String drugId, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("useAndDosId", useAndDosId);
        params.put("useAndDos", useAndDos);
        params.put("drugId", drugId);

        Log.e(TAG, "UserInfo_4B306: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_4B306: useAndDosId:" + useAndDosId);
        Log.e(TAG, "UserInfo_4B306: useAndDos:" + useAndDos);
        Log.e(TAG, "UserInfo_4B306: drugId:" + drugId);
        RequestCenter.postRequest(HttpConstants.UserInfo_4B306, params, listener, null);
    }

    /**
     * 获取审核医生信息
     *
     * @param userId
     * @param token
     * @param listener
     */
    public static void UserInfo_4B401(String userId, String token, DisposeDataListener listener) {
        // Sent as a GET with userId and token.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);

        Log.e(TAG, "UserInfo_4B401: userId:" + userId);
        Log.e(TAG, "UserInfo_4B401: token:" + token);
        RequestCenter.getRequest(HttpConstants.UserInfo_4B401, params, listener, null);
    }


    /**
     * 添加医生认证信息请求
     *
     * @param userId             用户标识
     * @param token              token
     * @param workYears          工作年限
     * @param hospitalName       医院名称
     * @param goodAtArea         擅长领域
     * @param personalProfile    个人简介
     * @param idCardFaceFile     身份证正面照
     * @param idCardReverseFile  身份证反面照
     * @param holdQualiCertifFile 手持资格认证证书
     * @param qualiCertifFile    资格认证证书
     * @param idCard             身份证号码
     * @param inquiryPrice       问诊金额
     * @param listener
     */


    public static void UserInfo_4B402(String userId, String token,
                                      String workYears, String hospitalName, String goodAtArea, String personalProfile,
                                      File idCardFaceFile, File idCardReverseFile,
                                      File holdQualiCertifFile, File qualiCertifFile,
                                      String idCard,
                                      float inquiryPrice, DisposeDataListener listener
    ) {
        // All four image files are put without a null check. The log lines below call toString on
        // idCardFaceFile and idCardReverseFile, so those two must not be null, or a
        // NullPointerException is thrown before postRequest runs.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("workYears", workYears);
        params.put("hospitalName", hospitalName);
        params.put("goodAtArea", goodAtArea);
        params.put("personalProfile", personalProfile);
        params.put("IDCaFulFaceUrl", idCardFaceFile);
        params.put("IDCaReverseUrl", idCardReverseFile);
        params.put("holdQualiCertifUrl", holdQualiCertifFile);
        params.put("qualiCertifUrl", qualiCertifFile);
        params.put("IDCard", idCard);
        // inquiryPrice is optional, and zero or negative leaves it out. A float such as 50.5f
        // becomes "50.5", and 50f becomes "50.0".
        if (inquiryPrice > 0) {
            params.put("inquiryPrice", inquiryPrice + "");
        }
        Log.e(TAG, "UserInfo_4B402: userId:" + userId);
        Log.e(TAG, "UserInfo_4B402: token:" + token);
        Log.e(TAG, "UserInfo_4B402: workYears:" + workYears);
        Log.e(TAG, "UserInfo_4B402: hospitalName:" + hospitalName);
        Log.e(TAG, "UserInfo_4B402: goodAtArea:" + goodAtArea);
        Log.e(TAG, "UserInfo_4B402: personalProfile:" + personalProfile);
        Log.e(TAG, "UserInfo_4B402: IDCard:" + idCard);
        Log.e(TAG, "UserInfo_4B402: inquiryPrice:" + inquiryPrice);
        Log.e(TAG, "UserInfo_4B402: IDCaFulFaceUrl:" + idCardFaceFile.toString());
        Log.e(TAG, "UserInfo_4B402: IDCaReverseUrl:" + idCardReverseFile.toString());


        postRequest(HttpConstants.UserInfo_4B402, params, listener, null);


    }

    /**
     * @param userId
     * @param token
     * @param workYears
     * @param hospitalName
     * @param idCardFaceUrlStr
     * @param idCardReverseUrlStr
     * @param holdQualiCertifUrlStr
     * @param qualiCertifUrlStr
     * @param idCard
     * @param listener
     */
    public static void UserInfo_4B402_2(String userId, String token,
                                        String workYears, String hospitalName, String goodAtArea, String personalProfile,
                                        File idCardFaceFile, File idCardReverseFile,
                                        File holdQualiCertifFile, File qualiCertifFile,
                                        String idCard,
                                        String idCardFaceUrlStr, String idCardReverseUrlStr,
                                        String holdQualiCertifUrlStr, String qualiCertifUrlStr,
                                        DisposeDataListener listener
    ) {
        // Resubmits the certification data. For each of the four images, a new File goes under its
        // plain key; otherwise the previously uploaded address goes under the same key with a Str
        // suffix. Example: when only holdQualiCertifFile is given, holdQualiCertifUrl carries that
        // file while IDCaFulFaceUrlStr, IDCaReverseUrlStr and qualiCertifUrlStr carry the old
        // addresses. No inquiryPrice is sent in this variant.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("workYears", workYears);
        params.put("hospitalName", hospitalName);
        params.put("goodAtArea", goodAtArea);
        params.put("personalProfile", personalProfile);

        // 没有新文件时沿用已上传的地址
        if (idCardFaceFile == null) {
            params.put("IDCaFulFaceUrlStr", idCardFaceUrlStr);
        } else {
            params.put("IDCaFulFaceUrl", idCardFaceFile);
        }

        if (idCardReverseFile == null) {
            params.put("IDCaReverseUrlStr", idCardReverseUrlStr);
        } else {
            params.put("IDCaReverseUrl", idCardReverseFile);
        }

        if (holdQualiCertifFile == null) {
            params.put("holdQualiCertifUrlStr", holdQualiCertifUrlStr);
        } else {
            params.put("holdQualiCertifUrl", holdQualiCertifFile);
        }

        if (qualiCertifFile == null) {
            params.put("qualiCertifUrlStr", qualiCertifUrlStr);
        } else {
            params.put("qualiCertifUrl", qualiCertifFile);
        }

        params.put("IDCard", idCard);

        Log.e(TAG, "UserInfo_4B402: userId:" + userId);
        Log.e(TAG, "UserInfo_4B402: token:" + token);
        Log.e(TAG, "UserInfo_4B402: workYears:" + workYears);
        Log.e(TAG, "UserInfo_4B402: hospitalName:" + hospitalName);
        Log.e(TAG, "UserInfo_4B402: goodAtArea:" + goodAtArea);
        Log.e(TAG, "UserInfo_4B402: personalProfile:" + personalProfile);
        Log.e(TAG, "UserInfo_4B402: :IDCard" + idCard);
        Log.e(TAG, "UserInfo_4B402: :IDCaFulFaceUrlStr" + idCardFaceUrlStr);
        Log.e(TAG, "UserInfo_4B402: :IDCaReverseUrlStr" + idCardReverseUrlStr);
        Log.e(TAG, "UserInfo_4B402: :holdQualiCertifUrlStr" + holdQualiCertifUrlStr);
        Log.e(TAG, "UserInfo_4B402: :qualiCertifUrl" + qualiCertifUrlStr);

        // Shares the UserInfo_4B402 endpoint with the first-time submission above.
        postRequest(HttpConstants.UserInfo_4B402, params, listener, null);
    }


    /**
     * 注销医生执照信息
     *
     * @param userId
     * @param token
     * @param listener
     */
    public static void UserInfo_4B403(String userId, String token, DisposeDataListener listener) {
        // Posts only userId and token to UserInfo_4B403.
        RequestParams params = new RequestParams();

        params.put("userId", userId);
        params.put("token", token);
        Log.e(TAG, "UserInfo_4B403: userId" + userId);
        Log.e(TAG, "UserInfo_4B403: token" + token);

        postRequest(HttpConstants.UserInfo_4B403, params, listener, null);

    }


    /**
     * Sends the consultation price as text. Unlike UserInfo_4B402, no check is made on its value
     * here.
     */
    public static void UserInfo_4B904(String doctorId, String token, String inquiryPrice, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        params.put("inquiryPrice", inquiryPrice);

        Log.e(TAG, "UserInfo_4B904: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_4B904: token:" + token);
        Log.e(TAG, "UserInfo_4B904: inquiryPrice:" + inquiryPrice);

        RequestCenter.postRequest(HttpConstants.UserInfo_4B904, params, listener, null);
    }


    /**
     * isReceive and type are text flags forwarded unchanged.
     */
    public static void UserInfo_4B905(String userId, String token, String isReceive, String type, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("isReceive", isReceive);
        params.put("type", type);


        Log.e(TAG, "UserInfo_4B905: userId:" + userId);
        Log.e(TAG, "UserInfo_4B905: token:" + token);
        Log.e(TAG, "UserInfo_4B905: isReceive:" + isReceive);
        Log.e(TAG, "UserInfo_4B905: type:" + type);


        RequestCenter.postRequest(HttpConstants.UserInfo_4B905, params, listener, null);
    }


    /**
     * 当前医生的审核状态
     *
     * @param userId
     * @param token
     * @param listener
     */
    public static void UserInfo_4B906(String userId, String token, DisposeDataListener listener) {
        // Posts userId and token to UserInfo_4B906 and logs both.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);

        Log.e(TAG, "UserInfo_4B906: userId:" + userId);
        Log.e(TAG, "UserInfo_4B906: token:" + token);

        RequestCenter.postRequest(HttpConstants.UserInfo_4B906, params, listener, null);
    }


    /**
     * @param targetId
     * @param type     1:userId 2:doctorId 3:pharmacyId
     */
    public static void UserInfo_5A01(String targetId, int type, DisposeDataListener listener) {
        // type is sent as decimal text, so 2 becomes "2".
        RequestParams params = new RequestParams();
        params.put("targetId", targetId);
        params.put("type", type + "");
        Log.e(TAG, "5A01、请求用户姓名和头像接口: targetId:" + targetId);
        Log.e(TAG, "5A01、请求用户姓名和头像接口: type:" + type);
        RequestCenter.postRequest(HttpConstants.UserInfo_5A01, params, listener, null);
    }

    /**
     * Posts doctorId, userId and interroNeedId with no token.
     */
    public static void UserInfo_5A02(String doctorId, String userId, String interroNeedId, DisposeDataListener listener) {
        RequestParams params = new RequestParams();

        params.put("doctorId", doctorId);
        params.put("userId", userId);
        params.put("interroNeedId", interroNeedId);
        Log.e(TAG, "UserInfo_5A02: doctorTargetId:" + doctorId);
        Log.e(TAG, "UserInfo_5A02: userId:" + userId);
        Log.e(TAG, "UserInfo_5A02: interroNeedId:" + interroNeedId);
        RequestCenter.postRequest(HttpConstants.UserInfo_5A02, params, listener, null);
    }

    /**
     * Sends doctorTargetId and userId to UserInfo_5A03.
     */
    public static void UserInfo_5A03(String doctorTargetId, String userId, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("doctorTargetId", doctorTargetId);
        params.put("userId", userId);
        Log.e(TAG, "UserInfo_5A03: doctorTargetId:" + doctorTargetId);
        Log.e(TAG, "UserInfo_5A03: userId:" + userId);
        RequestCenter.postRequest(HttpConstants.UserInfo_5A03, params, listener, null);
    }


    /**
     * A GET carrying doctorId, token and interroNeedId.
     */
    public static void UserInfo_5B01(String doctorId, String token, String interroNeedId, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        params.put("interroNeedId", interroNeedId);

        Log.e(TAG, "UserInfo_5B01: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_5B01: token:" + token);
        Log.e(TAG, "UserInfo_5B01: interroNeedId:" + interroNeedId);

        RequestCenter.getRequest(HttpConstants.UserInfo_5B01, params, listener, null);
    }


    /**
     * 查询药物知识
     *
     * @param userId
     * @param token
     * @param pageNow
     * @param drugId
     * @param searchContent
     * @param listener
     */
    public static void UserInfo_5B02(String userId, String token, String pageNow, String drugId, String searchContent, String interroNeedId, DisposeDataListener listener) {
        // All six values, including the search text and interroNeedId, are posted as given and
        // logged.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("pageNow", pageNow);
        params.put("drugId", drugId);
        params.put("searchContent", searchContent);
        params.put("interroNeedId", interroNeedId);
        Log.e(TAG, "UserInfo_5B02: userId:" + userId);
        Log.e(TAG, "UserInfo_5B02: token:" + token);
        Log.e(TAG, "UserInfo_5B02: pageNow:" + pageNow);
        Log.e(TAG, "UserInfo_5B02: drugId:" + drugId);
        Log.e(TAG, "UserInfo_5B02: searchContent:" + searchContent);
        Log.e(TAG, "UserInfo_5B02: interroNeedId:" + interroNeedId);

        RequestCenter.postRequest(HttpConstants.UserInfo_5B02, params, listener, null);
    }


    /**
     * 获取药店详细信息
     *
     * @param userId
     * @param token
     * @param pageNow
     * @param pharmacyId
     * @param reserved   未使用
     * @param drugName
     * @param listener
     */
    public static void UserInfo_5B03(String userId, String token, String pageNow,
                                     String pharmacyId, String reserved, String drugName,
                                     DisposeDataListener listener) {
        // The parameter reserved is never put into params. The other five values are sent.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("pageNow", pageNow);
        params.put("pharmacyId", pharmacyId);
        params.put("drugName", drugName);
        Log.e(TAG, "UserInfo_5B03: userId:" + userId);
        Log.e(TAG, "UserInfo_5B03: token:" + token);
        Log.e(TAG, "UserInfo_5B03: pageNow:" + pageNow);
        Log.e(TAG, "UserInfo_5B03: pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_5B03: drugName:" + drugName);
        RequestCenter.postRequest(HttpConstants.UserInfo_5B03, params, listener, null);
    }


    /**
     * Posts doctorId and drugId to UserInfo_5B04.
     */
    public static void UserInfo_5B04(String doctorId, String drugId, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("drugId", drugId);
        Log.e(TAG, "UserInfo_5B04:doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_5B04:drugId:" + drugId);
        RequestCenter.postRequest(HttpConstants.UserInfo_5B04, params, listener, null);
    }

    /**
     * 医生端地发布处方
     *
     * @param doctorId
     * @param token
     * @param cliDiagnosis
     * @param RPContent
     * @param useAndDos
     * @param listener
     */
    public static void UserInfo_5B05(String doctorId, String token, String cliDiagnosis, String remark, String RPContent,
                                     String useAndDos, String interroNeedId, String pharmacyId, String patientName, int sex,
                                     String age, String phone, String extra,
                                     DisposeDataListener listener) {
        // Builds the prescription form. sex is an int sent as decimal text, age and phone are
        // text, and extra is sent under the key hawriSignatURL. The patient name, sex, age, phone
        // and extra are not logged.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("token", token);
        //临床诊断
        params.put("cliDiagnosis", cliDiagnosis);
        //医生备注信息
        params.put("remark", remark);
        //处方内容(JSon格式字符串)
        params.put("RPContent", RPContent);
        //用法用量是
        params.put("useAndDos", useAndDos);
        //病例标识
        params.put("interroNeedId", interroNeedId);
        //药店标识
        params.put("pharmacyId", pharmacyId);
        //患者名字
        params.put("patientName", patientName);
        //患者性别
        params.put("sex", sex + "");
        //患者年龄
        params.put("age", age);
        //患者手机号
        params.put("phone", phone);
        params.put("hawriSignatURL", extra);
        Log.e(TAG, "UserInfo_5B05: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_5B05: token:" + token);
        Log.e(TAG, "UserInfo_5B05: cliDiagnosis:" + cliDiagnosis);
        Log.e(TAG, "UserInfo_5B05: remark:" + remark);
        Log.e(TAG, "UserInfo_5B05: RPContent:" + RPContent);
        Log.e(TAG, "UserInfo_5B05: useAndDos:" + useAndDos);
        Log.e(TAG, "UserInfo_5B05: interroNeedId:" + interroNeedId);
        Log.e(TAG, "UserInfo_5B05: pharmacyId:" + pharmacyId);


        RequestCenter.postRequest(HttpConstants.UserInfo_5B05, params, listener, null);
    }

    /**
     * count / 10 +1 页数
     *
     * @param recordUserTargetId
     * @param slaveUserTargetId  (doctorId)
     * @param listener
     */
    public static void UserInfo_5B06(String recordUserTargetId, String slaveUserTargetId, DisposeDataListener listener) {
        // The caller's recordUserTargetId is sent under the key userTargetId, and
        // slaveUserTargetId under doctorId.
        RequestParams params = new RequestParams();
        params.put("userTargetId", recordUserTargetId);
        params.put("doctorId", slaveUserTargetId);
        Log.e(TAG, "UserInfo_5B06: userTargetId:" + recordUserTargetId);
        Log.e(TAG, "UserInfo_5B06: doctorId:" + slaveUserTargetId);
        RequestCenter.postRequest(HttpConstants.UserInfo_5B06, params, listener, null);
    }

    /**
     * @param doctorId
     * @param pharmacyId
     * @param drugIdAndNum 药品标识：药品数量(限时库存!，一起发送形式)
     * @param msg
     * @param listener
     */
    public static void UserInfo_5B07(String doctorId, String pharmacyId, String drugIdAndNum, String msg, DisposeDataListener listener) {
        // drugIdAndNum is a single string in the id-and-count form described in the Javadoc and is
        // forwarded without parsing.
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        params.put("pharmacyId", pharmacyId);
        params.put("drugIdAndNum", drugIdAndNum);
        params.put("msg", msg);

        Log.e(TAG, "UserInfo_5B07: doctorId:" + doctorId);
        Log.e(TAG, "UserInfo_5B07: pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_5B07: drugIdAndNum:" + drugIdAndNum);
        Log.e(TAG, "UserInfo_5B07: msg:" + msg);

        RequestCenter.postRequest(HttpConstants.UserInfo_3B03, params, listener, null);
    }

    /**
     * @param userTargetId
     * @param doctorTargetId
     * @param listener
     */
    public static void UserInfo_5B08(String userTargetId, String doctorTargetId, DisposeDataListener listener) {
        // Posts userTargetId and doctorTargetId to UserInfo_5B08.
        RequestParams params = new RequestParams();
        params.put("userTargetId", userTargetId);
        params.put("doctorTargetId", doctorTargetId);

        Log.e(TAG, "UserInfo_5B06: userTargetId:" + userTargetId);
        Log.e(TAG, "UserInfo_5B06: doctorTargetId:" + doctorTargetId);
        RequestCenter.postRequest(HttpConstants.UserInfo_5B08, params, listener, null);
    }

    /**
     * @param type
     * @param prescriptId
     * @param userId
     * @param listener
     */
    public static void UserInfo_5B09(int type, String userId,
                                     String prescriptId,
                                     File signatureFile,
                                     DisposeDataListener listener) {
        // The int type is sent as decimal text. The log reports the signature through
        // Util.getFileSize rather than by path.
        RequestParams params = new RequestParams();
        params.put("prescriptId", prescriptId);
        params.put("userId", userId);
        params.put("signatureFile", signatureFile);
        params.put("type", type + "");


        Log.e(TAG, "UserInfo_5B09: signatureFile" + Util.getFileSize(signatureFile));
        Log.e(TAG, "UserInfo_5B09: type:" + type);
        Log.e(TAG, "UserInfo_5B09: userId:" + userId);
        Log.e(TAG, "UserInfo_5B09: prescriptId:" + prescriptId);


        RequestCenter.postRequest(HttpConstants.UserInfo_5B09, params, listener, null);
    }

    /**
     * Posts prescriptId and userId to UserInfo_5B10.
     */
    public static void UserInfo_5B10(String prescriptId, String userId, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("prescriptId", prescriptId);
        params.put("userId", userId);

        Log.e(TAG, "UserInfo_5B10: userId:" + userId);
        Log.e(TAG, "UserInfo_5B10: prescriptId:" + prescriptId);

        RequestCenter.postRequest(HttpConstants.UserInfo_5B10, params, listener, null);
    }


    /**
     * 首页列表
     *
     * @param pHarMacyId
     * @param token
     * @param pageNow
     * @param liscener
     */
    public static void UserInfo_3C100(String pHarMacyId,
                                      String token,
                                      String pageNow,
                                      DisposeDataListener liscener) {
        // The parameter pHarMacyId is sent under the key pharmacyId.
        RequestParams params = new RequestParams();
        params.put("pharmacyId", pHarMacyId);
        params.put("token", token);
        params.put("pageNow", pageNow);

        Log.e(TAG, "UserInfo_3C100: pharmacyId:" + pHarMacyId);
        Log.e(TAG, "UserInfo_3C100: token:" + token);
        Log.e(TAG, "UserInfo_3C100: pageNow:" + pageNow);
        RequestCenter.postRequest(HttpConstants.UserInfo_3C100, params, liscener, null);
    }


    /**
     * 抢单信息
     *
     * @param pharmacyId
     * @param token
     * @param prescriptId 处方接口标识
     * @param lisenter    {operType:(1,能拒单2，拒单),drupPrice:(药价),postPrice:(快递值)}
     */
    public static void UserInfo_3C101(String pharmacyId, String token, String prescriptId, String operType, String drupPrice, String postPrice,
                                      DisposeDataListener lisenter) {
        // The argument drupPrice goes out under the key drugPrice. Both prices are text as
        // formatted by the caller.
        RequestParams params = new RequestParams();
        params.put("pharmacyId", pharmacyId);
        params.put("token", token);
        params.put("prescriptId", prescriptId);
        params.put("operType", operType);
        params.put("drugPrice", drupPrice);
        params.put("postPrice", postPrice);

        Log.e(TAG, "UserInfo_3C101: pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_3C101: token:" + token);
        Log.e(TAG, "UserInfo_3C101: prescriptId:" + prescriptId);
        Log.e(TAG, "UserInfo_3C101: operType:" + operType);
        Log.e(TAG, "UserInfo_3C101: drugPrice:" + drupPrice);
        Log.e(TAG, "UserInfo_3C101: postPrice:" + postPrice);
        RequestCenter.postRequest(HttpConstants.UserInfo_3C101, params, lisenter, null);
    }


    /**
     * 获取处方单信息
     *
     * @param pharmacyId
     * @param token
     * @param prescriptId
     * @param lisener
     */
    public static void UserInfo_3C102(String pharmacyId, String token, String prescriptId,
                                      DisposeDataListener lisener) {
        // Posts pharmacyId, token and prescriptId to UserInfo_3C102.
        RequestParams params = new RequestParams();
        params.put("pharmacyId", pharmacyId);
        params.put("token", token);
        params.put("prescriptId", prescriptId);

        Log.e(TAG, "UserInfo_3C102: pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_3C102: token:" + token);
        Log.e(TAG, "UserInfo_3C102: prescriptId:" + prescriptId);

        RequestCenter.postRequest(HttpConstants.UserInfo_3C102, params, lisener, null);
    }


    /**
     * Posts only prescriptId, without a pharmacy id or token.
     */
    public static void UserInfo_3C103(String prescriptId,
                                      DisposeDataListener lisener

    ) {
        RequestParams params = new RequestParams();
        params.put("prescriptId", prescriptId);
        Log.e(TAG, "UserInfo_3C102: prescriptId:" + prescriptId);
        RequestCenter.postRequest(HttpConstants.UserInfo_3C103, params, lisener, null);
    }

    /**
     * 已完成
     * 历史信息
     * pageNow开始为1
     *
     * @param pharmacyId
     * @param token
     * @param pageNow
     * @param searchContent
     * @param drugCode
     * @param beginTime
     * @param endTime
     * @param lisener
     */
    public static void UserInfo_3C200(String pharmacyId, String token, String pageNow, String searchContent,
                                      String beginTime, String endTime, String drugCode, DisposeDataListener lisener) {
        // beginTime is sent under the key startTime. Empty filters are forwarded as given rather
        // than dropped here.
        RequestParams params = new RequestParams();
        params.put("pharmacyId", pharmacyId);
        params.put("token", token);
        params.put("pageNow", pageNow);
        params.put("searchContent", searchContent);
        params.put("startTime", beginTime);//开始时间
        params.put("endTime", endTime); //结束时间
        params.put("drugCode", drugCode);//发方单编码
        Log.e(TAG, "UserInfo_3C200: pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_3C200: token:" + token);
        Log.e(TAG, "UserInfo_3C200: pageNow:" + pageNow);
        Log.e(TAG, "UserInfo_3C200: searchContent:" + searchContent);
        Log.e(TAG, "UserInfo_3C200: startTime:" + beginTime);
        Log.e(TAG, "UserInfo_3C200: endTime:" + endTime);
        Log.e(TAG, "UserInfo_3C200: drugCode:" + drugCode);
        RequestCenter.postRequest(HttpConstants.UserInfo_3C200, params, lisener, null);

    }


    /**
     * 获取处方单状态
     *
     * @param pharmacyId
     * @param token
     * @param drugCode   处方单编码
     * @param liseter
     */
    public static void UserInfo_3C201(String pharmacyId, String token, String drugCode, String prescriptId, DisposeDataListener liseter) {
        // Both drugCode and prescriptId are sent, so the caller can supply either or both.
        RequestParams params = new RequestParams();
        params.put("pharmacyId", pharmacyId);
        params.put("token", token);
        params.put("drugCode", drugCode);
        params.put("prescriptId", prescriptId);

        Log.e(TAG, "UserInfo_3C201: pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_3C201: token:" + token);
        Log.e(TAG, "UserInfo_3C201: drugCode:" + drugCode);
        Log.e(TAG, "UserInfo_3C201: prescriptId:" + prescriptId);

        RequestCenter.postRequest(HttpConstants.UserInfo_3C201, params, liseter, null);
    }


    /**
     * 抢单信息
     *
     * @param pharmacyId
     * @param token
     * @param expressId  快递单号
     * @param liseter
     */
    public static void UserInfo_3C202(String pharmacyId, String token, String expressId, String expressName, String prescriptId,
                                      DisposeDataListener liseter) {
        // expressId is sent under the key expressNo, together with expressName and prescriptId.
        RequestParams params = new RequestParams();
        params.put("pharmacyId", pharmacyId);
        params.put("token", token);
        params.put("expressNo", expressId);
        params.put("expressName", expressName);
        params.put("prescriptId", prescriptId);

        Log.e(TAG, "UserInfo_3C202: pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_3C202: token:" + token);
        Log.e(TAG, "UserInfo_3C202: expressNo:" + expressId);
        Log.e(TAG, "UserInfo_3C202: expressName:" + expressName);
        Log.e(TAG, "UserInfo_3C202: prescriptId:" + prescriptId);

        RequestCenter.postRequest(HttpConstants.UserInfo_3C202, params, liseter, null);
    }

    /**
     * 订单接口,废弃
     *
     * @param identityId
     * @param token
     * @param prescriptId
     * @param lisetner
     * @deprecated 被4A413，处方单获取，取代
     */

    public static void UserInfo_3C203(String identityId,
                                      String token,
                                      String prescriptId,
                                      int currentIdentity,
                                      DisposeDataListener lisetner) {

        // Identity 3 sends the id as pharmacyId to UserInfo_3C203, and identity 1 sends it as
        // userId to UserInfo_4A411. Any other value sends nothing. The token and prescriptId log
        // lines come after the branch, so they are written even when no request was made.
        RequestParams params = new RequestParams();
        //token
        params.put("token", token);
        //处方单ID
        params.put("prescriptId", prescriptId);

        if (currentIdentity == 3) {
            params.put("pharmacyId", identityId);
            Log.e(TAG, "UserInfo_3C203: pharmacyId:" + identityId);

            RequestCenter.postRequest(HttpConstants.UserInfo_3C203, params, lisetner, null);

        } else if (currentIdentity == 1) {
            params.put("userId", identityId);
            Log.e(TAG, "UserInfo_3C203: userId:" + identityId);

            RequestCenter.postRequest(HttpConstants.UserInfo_4A411, params, lisetner, null);
        }


        Log.e(TAG, "UserInfo_3C203: token:" + token);
        Log.e(TAG, "UserInfo_3C203: prescriptId:" + prescriptId);
    }


    /**
     * 医保
     *
     * @param pharmacyId
     * @param token
     * @param pageNow
     * @param searchContent 查询内容
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param listenter
     */
    public static void UserInfo_3C300(String pharmacyId, String token, String pageNow, String searchContent, String startTime,
                                      String endTime, DisposeDataListener listenter) {
        // Posts the pharmacy id, token, page, search text and time range as given.
        RequestParams params = new RequestParams();
        params.put("pharmacyId", pharmacyId);
        params.put("token", token);
        params.put("pageNow", pageNow);
        params.put("searchContent", searchContent);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        Log.e(TAG, "UserInfo_3C300: pharmacyId:" + pharmacyId);
        Log.e(TAG, "UserInfo_3C300: token:" + token);
        Log.e(TAG, "UserInfo_3C300: pageNow:" + pageNow);
        Log.e(TAG, "UserInfo_3C300: searchContent:" + searchContent);
        Log.e(TAG, "UserInfo_3C300: startTime:" + startTime);
        Log.e(TAG, "UserInfo_3C300: endTime:" + endTime);

        RequestCenter.postRequest(HttpConstants.UserInfo_3C300, params, listenter, null);
    }

    /**
     * 申请药店主体信息
     *
     * @param userId
     * @param token
     * @param listenter
     */

    public static void UserInfo_4C101(String userId, String token,
                                      String pharmacyName,
                                      String chargeName,
                                      String phone,
                                      String pharmacyAddr,
                                      File IDCaFulFaceUrl,
                                      File IDCaReverseUrl,
                                      File busiLicenseUrl,
                                      File holdBusiLicenseUrl,
                                      double Longitude,
                                      double Latitude,
                                      DisposeDataListener listenter) {
        // All four document images are put without a null check, unlike UserInfo_4C103, where each
        // image is optional.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        //药店名称
        params.put("pharmacyName", pharmacyName);
        //负责人
        params.put("chargeName", chargeName);
        //手机号码
        params.put("phone", phone);
        //药店地址
        params.put("pharmacyAddr", pharmacyAddr);
        //身份证正面
        params.put("IDCaFulFaceUrl", IDCaFulFaceUrl);
        //身份证反面
        params.put("IDCaReverseUrl", IDCaReverseUrl);
        //营业执照
        params.put("busiLicenseUrl", busiLicenseUrl);
        //从业资格证
        params.put("holdBusiLicenseUrl", holdBusiLicenseUrl);

        Log.e(TAG, "UserInfo_4C101: userId:" + userId);
        Log.e(TAG, "UserInfo_4C101: token:" + token);
        Log.e(TAG, "UserInfo_4C101: pharmacyName:" + pharmacyName);
        Log.e(TAG, "UserInfo_4C101: chargeName:" + chargeName);
        Log.e(TAG, "UserInfo_4C101: phone:" + phone);
        Log.e(TAG, "UserInfo_4C101: pharmacyAddr:" + pharmacyAddr);

        // Coordinates are sent only when both are strictly positive. A negative longitude or
        // latitude, or an unset 0.0, leaves out both.
        if (Longitude > 0 && Latitude > 0) {
            params.put("longitude", Longitude + "");
            params.put("latitude", Latitude + "");
        }


        RequestCenter.postRequest(HttpConstants.UserInfo_4C101, params, listenter, null);
    }

    /**
     * Sent as a GET with userId and token.
     */
    public static void UserInfo_4C102(String UserId,
                                      String Token,
                                      DisposeDataListener listenter) {
        RequestParams params = new RequestParams();

        params.put("userId", UserId);
        params.put("token", Token);

        Log.e(TAG, "UserInfo_4C102: userId:" + UserId);
        Log.e(TAG, "UserInfo_4C102: token:" + Token);
        RequestCenter.getRequest(HttpConstants.UserInfo_4C102, params, listenter, null);
    }

    /**
     * 药师信息表，4C101 请求结果中的id
     *
     * @param userId
     * @param token
     * @param id
     * @param listenter
     */
    public static void UserInfo_4C103(String userId, String token, String id,
                                      String pharmacyName,
                                      String chargeName,
                                      String phone,
                                      String pharmacyAddr,
                                      File IDCaFulFaceUrl,
                                      File IDCaReverseUrl,
                                      File busiLicenseUrl,
                                      File holdBusiLicenseUrl,
                                      double Longitude,
                                      double Latitude,
                                      DisposeDataListener listenter) {

        // Edits an existing application identified by id. Each image is added only when it is
        // non-null, so unchanged documents can be left out. Example: passing only a new
        // busiLicenseUrl sends that one file alongside the text fields. Coordinates follow the
        // same strictly-positive rule as UserInfo_4C101.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("id", id);
        //药店名称
        params.put("pharmacyName", pharmacyName);
        //负责人
        params.put("chargeName", chargeName);
        //手机号码
        params.put("phone", phone);
        //药店地址
        params.put("pharmacyAddr", pharmacyAddr);


        //身份证正面
        if (IDCaFulFaceUrl != null)
            params.put("IDCaFulFaceUrl", IDCaFulFaceUrl);
        //身份证反面
        if (IDCaReverseUrl != null)
            params.put("IDCaReverseUrl", IDCaReverseUrl);
        //营业执照
        if (busiLicenseUrl != null)
            params.put("busiLicenseUrl", busiLicenseUrl);
        //从业资格证
        if (holdBusiLicenseUrl != null)
            params.put("holdBusiLicenseUrl", holdBusiLicenseUrl);

        Log.e(TAG, "UserInfo_4C103: userId:" + userId);
        Log.e(TAG, "UserInfo_4C103: id:" + id);
        Log.e(TAG, "UserInfo_4C103: token:" + token);
        Log.e(TAG, "UserInfo_4C103: pharmacyName:" + pharmacyName);
        Log.e(TAG, "UserInfo_4C103: chargeName:" + chargeName);
        Log.e(TAG, "UserInfo_4C103: phone:" + phone);
        Log.e(TAG, "UserInfo_4C103: pharmacyAddr:" + pharmacyAddr);
        if (Longitude > 0 && Latitude > 0) {
            params.put("longitude", Longitude + "");
            params.put("latitude", Latitude + "");
        }
        RequestCenter.postRequest(HttpConstants.UserInfo_4C103, params, listenter, null);
    }


    /**
     * 获取药店信息
     *
     * @param userId
     * @param token
     * @param listenter
     */
    public static void UserInfo_4C700(String userId, String token,
                                      DisposeDataListener listenter) {
        // Posts userId and token to UserInfo_4C700.
        RequestParams params = new RequestParams();

        params.put("userId", userId);
        params.put("token", token);

        Log.e(TAG, "UserInfo_4C700: userId:" + userId);
        Log.e(TAG, "UserInfo_4C700: token:" + token);

        RequestCenter.postRequest(HttpConstants.UserInfo_4C700, params, listenter, null);
    }


    /**
     * Collects profile text plus an avatar and an optional video file into params. file must be
     * non-null because new File(null) throws NullPointerException, while videoPath is checked
     * before it is wrapped.
     */
    public static void RHCSS_51_01(String  userid,String personal,String good,String area,
                                   String detail, String file,String videoPath,
                                   DisposeDataListener listener){
        RequestParams params = new RequestParams();
        //用户标识
        params.put("userId",userid);
        //医生个人简介
        params.put("personal",personal);
        //医生擅长
        params.put("good",good);
        //医生领域
        params.put("area",area);
        //医生自我介绍
        params.put("detail",detail);

        //医生头像
        params.put("file",new File(file));
        //医生自我介绍的视频
        if(videoPath!=null)
        params.put("myvideo",new File(videoPath));

    }





    public static void Doctor01(String userId, String token,
                                DisposeDataListener listener

    ) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("userId", userId);

        RequestCenter.postRequest(HttpConstants.UserInfo_5B10, params, listener, null);
    }


    public static String getHostIP() {
        String hostIp = null;

        try {
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    // IPv6 addresses are skipped, so only IPv4 text can be returned.
                    if (ia instanceof Inet6Address) {
                        continue; // skip ipv6

                    }
                    String ip = ia.getHostAddress();
                    if (!"127.0.0.1".equals(ip)) {
                        hostIp = ia.getHostAddress();
                        // break leaves only the inner loop, so scanning goes on with the next
                        // interface and a later match overwrites hostIp. With interfaces A and B
                        // each holding one non-loopback IPv4 address, B's address is returned.
                        break;
                    }

                }

            }

        } catch (SocketException e) {
            // The exception can only come from listing the interfaces, so nothing has been found
            // yet and the method returns null after logging.
            Log.i("yao", "SocketException");
            e.printStackTrace();

        }
        return hostIp;

    }
}
