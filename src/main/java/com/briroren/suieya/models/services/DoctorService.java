/*
 * Declares the Retrofit endpoints for clinic, doctor, member record, charge, appointment,
 * follow-up and doctor verification calls, all relative to the base URL given to
 * ApiService.create. Every method returns an RxJava Single of ApiResponse, so nothing is sent
 * until the Single is subscribed, and each subscription sends the request again. Reads pass their
 * arguments as URL query parameters even though they use POST. Writes are multipart forms built
 * from a map of part name to RequestBody, and each multipart method returns an Integer payload.
 */
package com.briroren.suieya.models.services;

import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.entity.doctor.DoctorGoodEntity;
import com.briroren.suieya.models.entity.user.UserEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Paged lists take pageNow. Retrofit leaves a null String query argument out of the URL.
 */
public interface DoctorService {

    //找诊所
    @POST("clinic/selClinic.do")
    Single<ApiResponse<List<DoctorEntity>>> selClinic();

    //健康档案保存
    @Multipart
    @POST("memberInfo/insMemberInfo.do")
    Single<ApiResponse<Integer>> insMemberInfo(@PartMap Map<String, RequestBody> map);

    //常规项目
    @POST("projectA/selProject.do")
    Single<ApiResponse<List<DoctorEntity>>> projectList();

    //健康档案更新
    @Multipart
    @POST("memberInfo/updMemberInfo.do")
    Single<ApiResponse<Integer>> updMemberInfo(@PartMap Map<String, RequestBody> map);

    //选择医生
    @POST("doctor/chooseDoctorList.do")
    Single<ApiResponse<List<DoctorEntity>>> chooseDoctorList();

    // 缴费
    @POST("charge/selChargeSUM.do")
    Single<ApiResponse<Integer>> selChargeSUM(@Query("consultNo") String consultNo);

    /**
     * Multipart form for a charge; the part names in the map become the form field names.
     */
    @Multipart
    @POST("charge/insCharge.do")
    Single<ApiResponse<Integer>> insCharge(@PartMap Map<String, RequestBody> map);

    //个人信息
    @POST("memberInfo/selMemberInfoById.do")
    Single<ApiResponse<DoctorEntity>> selMemberInfoById(@Query("id") int id);

    //预约签到明细
    @POST("appointment/selAppointmentById.do")
    Single<ApiResponse<DoctorEntity>> appointmentById(@Query("id") int id);

    //复诊问诊
    @POST("consult/selConsultById.do")
    Single<ApiResponse<List<DoctorEntity>>> ConsultById(@Query("consultNo") String consultNo);

    //复诊问诊查看更多
    @POST("consult/selConsultByDoctor.do")
    Single<ApiResponse<List<UserEntity>>> consultByDoctor(@Query("pageNow") int pageNow,
                                                      @Query("doctorId") String doctorId,
                                                      @Query("searchContent") String searchContent);
    // 复诊病历
    @POST("medicalRecord/selMedicalRecordById.do")
    Single<ApiResponse<List<DoctorEntity>>> bingliDetail(@Query("id") int id);

    /**
     * Returns page pageNow of image records for one consultNo.
     */
    @POST("imageRecord/selImageRecordByConsultNo.do")
    Single<ApiResponse<List<DoctorEntity>>> imageRecordList(@Query("pageNow") int pageNow,
                                                            @Query("consultNo") String consultNo);

    /**
     * Adds an image record from a multipart map; imageRecordList reads these back by consultNo.
     */
    @Multipart
    @POST("imageRecord/insImageRecord.do")
    Single<ApiResponse<Integer>> insImageRecord(@PartMap Map<String, RequestBody> map);

    /**
     * Inserts a medical record; its list counterpart is bingliList below.
     */
    @Multipart
    @POST("medicalRecord/insMedicalRecord.do")
    Single<ApiResponse<Integer>> insBingli(@PartMap Map<String, RequestBody> map);

    /**
     * Pages the medical records of one consultNo, the same key used by imageRecordList and
     * shoufeiList.
     */
    @POST("medicalRecord/selMedicalRecordByConsultNo.do")
    Single<ApiResponse<List<DoctorEntity>>> bingliList(@Query("pageNow") int pageNow,@Query("consultNo") String consultNo);

    // 复诊病历 结束

    @POST("followUp/selFollowUpByConsultNo.do")
    Single<ApiResponse<List<DoctorEntity>>> suifangConsult(@Query("pageNow") int pageNow, @Query("consultNo") String consultNo);

    /**
     * Takes no arguments and returns the full level list mapped onto DoctorEntity.
     */
    @POST("level/selLevel.do")
    Single<ApiResponse<List<DoctorEntity>>> doctorLevel();

    /**
     * The only method here whose list is mapped onto DoctorGoodEntity rather than DoctorEntity.
     */
    @POST("goodAtAreaClassA/selGoodAtAreaClassBAndB.do")
    Single<ApiResponse<List<DoctorGoodEntity>>> doctorShanChang();

    // 复诊问诊结束

    @POST("memberInfo/selMemberInfoByUserId.do")
    Single<ApiResponse<List<DoctorEntity>>> selMedicalRecordById(@Query("pageNow") int pageNow, @Query("userId") String userId);

    /**
     * Creates an appointment from a multipart map.
     */
    @Multipart
    @POST("appointment/insAppointment.do")
    Single<ApiResponse<Integer>> insAppointment(@PartMap Map<String, RequestBody> map);

    /**
     * Pages the charges for one consultNo.
     */
    @POST("charge/selChargeByConsultNo.do")
    Single<ApiResponse<List<DoctorEntity>>> shoufeiList(@Query("pageNow") int pageNow,@Query("consultNo") String consultNo);

    //复诊续诊
    @POST("followUp/selFollowUpById.do")
    Single<ApiResponse<DoctorEntity>> followUpById(@Query("id") int id);

    /**
     * Inserts a follow-up; followUpById above reads one back by id.
     */
    @Multipart
    @POST("followUp/insFollowUp.do")
    Single<ApiResponse<Integer>> insFollowUp(@PartMap Map<String, RequestBody> map);

    /**
     * Here consultNo is the first argument and pageNow the second, the reverse of the neighbouring
     * paged calls.
     */
    @POST("appointment/selAppointmentByConsultNo.do")
    Single<ApiResponse<List<DoctorEntity>>> yuyueConsult(@Query("consultNo") String consultNo,
                                                         @Query("pageNow") int pageNow);

    /**
     * Pages follow-ups filtered by addId and a time string, which is passed through as given.
     */
    @POST("followUp/selFollowUpByAddId.do")
    Single<ApiResponse<List<DoctorEntity>>> selFollowUpByAddId(@Query("pageNow") int pageNow,
                                                                       @Query("addId") String addId,
                                                                       @Query("time") String time);

    /**
     * Uses the same filters as selFollowUpByAddId, for appointments.
     */
    @POST("appointment/selAppointmentByAddId.do")
    Single<ApiResponse<List<DoctorEntity>>> selAppointmentByAddId(@Query("pageNow") int pageNow,
                                                               @Query("addId") String addId,
                                                               @Query("time") String time);

    /**
     * Returns a single verification record rather than a list.
     */
    @POST("doctorAuthen/selDoctorAuthenByUserId.do")
    Single<ApiResponse<DoctorEntity>> selDoctorAuthenByUserId(@Query("userId") String userId);
    
    /**
     * Update counterpart of doctorAuthen below; both send the verification form as multipart
     * parts.
     */
    @Multipart
    @POST("doctorAuthen/updDoctorAuthen.do")
    Single<ApiResponse<Integer>> doctorUpdAuthen(@PartMap Map<String, RequestBody> map);
    //认证
    @Multipart
    @POST("doctorAuthen/insDoctorAuthen.do")
    Single<ApiResponse<Integer>> doctorAuthen(@PartMap Map<String, RequestBody> map);
}
