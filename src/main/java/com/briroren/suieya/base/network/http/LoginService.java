/*
 * Declares a Retrofit interface for phone login; Retrofit generates the implementation, which
 * posts the two form fields and emits the parsed user data through a Flowable.
 */
package com.briroren.suieya.base.network.http;

import com.briroren.suieya.base.module.UserDataModule;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName : LoginService
 * @Descrption : 登录请求接口
 */
public interface LoginService {
    /**
     * This relative path resolves against the Retrofit base URL, so it reaches the same endpoint
     * as LOGIN_1002 only when that base equals ROOT_URL2.
     */
    @POST("userInfo/loginByPhone.do")
    @FormUrlEncoded
    Flowable<UserDataModule> login(@Field("username") String username, @Field("password") String password);

}
