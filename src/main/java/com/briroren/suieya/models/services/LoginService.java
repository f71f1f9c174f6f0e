/*
 * Declares the Retrofit HTTP POST endpoints for registering, logging in by phone, Alipay or
 * WeChat, resetting passwords, sending verification codes, uploading images and reading or
 * updating user info. Each method returns an RxJava Single that emits one ApiResponse wrapping a
 * typed payload. Most calls send their parameters as multipart parts built from a map.
 * loginByPhone instead sends form-encoded fields.
 */
package com.briroren.suieya.models.services;

import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.user.IdentityEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface LoginService {

    @Multipart
    @POST("userInfo/register.do")
    Single<ApiResponse<Integer>> register(@PartMap Map<String, RequestBody> map);

    /**
     * Alipay registration and login both yield an IdentityEntity, unlike phone registration, which
     * yields an Integer.
     */
    @Multipart
    @POST("alipayLogin/alipayRegister.do")
    Single<ApiResponse<IdentityEntity>> alipayRegister(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("alipayLogin/alipayLogin.do")
    Single<ApiResponse<IdentityEntity>> alipayLogin(@PartMap Map<String, RequestBody> map);

    //支付宝授权
    @POST("alipayLogin/alipyAuth.do")
    Single<ApiResponse<String>> alipyAuth();

    /**
     * Returns an Integer payload, like register and updUserInfo.
     */
    @Multipart
    @POST("userInfo/forgetPwd.do")
    Single<ApiResponse<Integer>> forgetPwd(@PartMap Map<String, RequestBody> map);

    //注册发送手机验证码
    @Multipart
    @POST("sendCode/sendCode.do")
    Single<ApiResponse<IdentityEntity>> sendCode(@PartMap Map<String, RequestBody> map);

    //图片上传
    @Multipart
    @POST("uploadImg/uploadImg.do")
    Single<ApiResponse<String>> uploadImg(@Part List<MultipartBody.Part> parts);

    /**
     * This overload posts to the same path as the list version. Retrofit picks between them by the
     * argument's type, so one file can be sent without wrapping it in a list.
     */
    @Multipart
    @POST("uploadImg/uploadImg.do")
    Single<ApiResponse<String>> uploadImg(@Part MultipartBody.Part file);

    //用户信息
    @Multipart
    @POST("userInfo/selUserinfoByUserId.do")
    Single<ApiResponse<IdentityEntity>> userInfo(@PartMap Map<String, RequestBody> map);

    //手机号登陆
    @FormUrlEncoded
    @POST("userInfo/loginByPhone.do")
    Single<ApiResponse<IdentityEntity>> loginByPhone(@Field("phone") String phone,
                                                    @Field("type") int type,
                                                    @Field("pwd") String pwd,
                                                    @Field("code") String code);

    /**
     * Posts the map as multipart parts to a fixed path and yields a String payload.
     */
    @Multipart
    @POST("togRed5App/7e0336839bb44b83988183ac4cf9ba0b/8b8341ad525e4bd38ea21fa9a9615e02")
    Single<ApiResponse<String>> gogog(@PartMap Map<String, RequestBody> map);



    //更新用户信息
    @Multipart
    @POST("userInfo/updUserInfo.do")
    Single<ApiResponse<Integer>> updUserInfo(@PartMap Map<String, RequestBody> map);

    //身份切换
    @Multipart
    @POST("userInfo/changeIdentity.do")
    Single<ApiResponse<IdentityEntity>> changeIdentity(@PartMap Map<String, RequestBody> map);

    //微信
    @Multipart
    @POST("wxLogin/userWxLogin.do")
    Single<ApiResponse<IdentityEntity>> userWxLogin(@PartMap Map<String, RequestBody> map);

    /**
     * The WeChat counterpart of alipayRegister, yielding an IdentityEntity.
     */
    @Multipart
    @POST("wxLogin/wxRegister.do")
    Single<ApiResponse<IdentityEntity>> wxRegister(@PartMap Map<String, RequestBody> map);
}
