/*
 * Declares the Retrofit endpoints for the patient-facing side: consultations, doctor lists, member
 * medical, image and charge records, health archives, notifications, products, articles and
 * community posts. Most calls return an RxJava Single of ApiResponse, and doctorList alone returns
 * a Flowable. Paged calls take pageNow, and record lookups are keyed by an int memberId or id.
 */
package com.briroren.suieya.models.services;

import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.entity.user.UserEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Query arguments are sent as URL parameters on a POST, while insConsult, insArchives and
 * insCommunity send multipart maps instead. selMedicalRecordById uses the same endpoint as the
 * method of that name in DoctorService.
 */
public interface UserService {

    //个人问诊
    @POST("consult/selConsultByUser.do")
    Single<ApiResponse<List<UserEntity>>> consultByUser(@Query("pageNow") int pageNow, @Query("userId") String userId);

    //医生列表
    @POST("doctor/selDoctorList.do")
    Flowable<ApiResponse<List<UserEntity>>> doctorList(@Query("pageNow") int pageNow, @Query("goodAtArea") String goodAtArea);

    //提交问诊
    @Multipart
    @POST("consult/insConsult.do")
    Single<ApiResponse<Integer>> insConsult(@PartMap Map<String, RequestBody> map);

    //成员病历
    @POST("medicalRecord/selMedicalRecordBymMemberId.do")
    Single<ApiResponse<List<DoctorEntity>>> selMedicalRecordBymMemberId(@Query("pageNow") int pageNow, @Query("memberId") int memberId);
    /**
     * Uses the same paging and memberId key as selMedicalRecordBymMemberId, for image records.
     */
    @POST("imageRecord/selImageRecordBymMemberId.do")
    Single<ApiResponse<List<DoctorEntity>>> selImageRecordBymMemberId(@Query("pageNow") int pageNow, @Query("memberId") int memberId);
    /**
     * Pages the charge records for one member.
     */
    @POST("charge/selChargeByMemberId.do")
    Single<ApiResponse<List<DoctorEntity>>> selChargeBymMemberId(@Query("pageNow") int pageNow, @Query("memberId") int memberId);
    //健康档案
    @POST("memberInfo/selMemberInfoByUserId.do")
    Single<ApiResponse<List<DoctorEntity>>> selMedicalRecordById(@Query("pageNow") int pageNow, @Query("userId") String userId);

    /**
     * Deletes a member profile by its id and returns an Integer payload.
     */
    @POST("memberInfo/delMemberInfoById.do")
    Single<ApiResponse<Integer>> delMemberInfoById(@Query("id") int id);

    //健康档案中设置人员
    @Multipart
    @POST("archives/insArchives.do")
    Single<ApiResponse<Integer>> insArchives(@PartMap Map<String, RequestBody> map);

    /**
     * Pages the archive entries for one memberId, the kind added through insArchives.
     */
    @POST("archives/selArchivesByMemberId.do")
    Single<ApiResponse<List<DoctorEntity>>> selArchivesByMemberId(@Query("pageNow") int pageNow, @Query("memberId") int memberId);

    /**
     * Deletes one archive entry by its own id, not by memberId.
     */
    @POST("archives/delArchivesById.do")
    Single<ApiResponse<Integer>> delArchivesById(@Query("id") int id);
    //消息通知
    @POST("messageNotification/selMessageNotification.do")
    Single<ApiResponse<List<DoctorEntity>>> selMessageNotification(@Query("pageNow") int pageNow);

    /**
     * Pages products; selProductById below fetches one.
     */
    @POST("product/selProduct.do")
    Single<ApiResponse<List<DoctorEntity>>> selProduct(@Query("pageNow") int pageNow);

    /**
     * Returns a single DoctorEntity, while selArticleById returns a list even for one id.
     */
    @POST("product/selProductById.do")
    Single<ApiResponse<DoctorEntity>> selProductById(@Query("id") int id);
    //资讯
    @POST("article/selArticle.do")
    Single<ApiResponse<List<DoctorEntity>>> newsList();

    //资讯详情
    @POST("article/selArticleById.do")
    Single<ApiResponse<List<DoctorEntity>>> selArticleById(@Query("id") int id);

    //社区
    @POST("community/selcommunity.do")
    Single<ApiResponse<List<DoctorEntity>>> selcommunity(@Query("pageNow") int pageNow);

    /**
     * Posts a community entry as a multipart map; selcommunity pages the community list.
     */
    @Multipart
    @POST("community/insCommunity.do")
    Single<ApiResponse<Integer>> insCommunity(@PartMap Map<String, RequestBody> map);


}
