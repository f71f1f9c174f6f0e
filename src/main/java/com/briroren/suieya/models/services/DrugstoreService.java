/*
 * Declares the Retrofit endpoints used on the clinic side. These page and count appointments, read
 * and update clinic details, change an appointment's status and set the dental chair count. Each
 * returns an RxJava Single of ApiResponse that sends its request on subscription.
 */
package com.briroren.suieya.models.services;

import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Query-style methods send their arguments as URL parameters on a POST, while updClinic and
 * insClinic send a multipart map. selAppointmentByTime returns an Integer payload rather than a
 * list. updDentalChairNum names its Java parameter id but sends it as userId.
 */
public interface DrugstoreService {

    // 查找预约列表(群)
    @POST("appointment/selAppointmentByClinicId.do")
    Single<ApiResponse<List<DoctorEntity>>> selAppointmentByClinicId(@Query("clinicId") String clinicId,
                                                                     @Query("pageNow") int pageNow,
                                                                     @Query("time") String time,
                                                                     @Query("status") int status);

    // 查找预约列表(单)
    @POST("appointment/selAppointmentByTime.do")
    Single<ApiResponse<Integer>> selAppointmentByTime(@Query("clinicId") String clinicId,
                                                      @Query("time") String time);


    // 门店信息
    @POST("clinic/selClinicByUserId.do")
    Single<ApiResponse<DoctorEntity>> selClinicByUserId(@Query("userId") String userId);

    // 店铺名称更新
    @Multipart
    @POST("clinic/updClinic.do")
    Single<ApiResponse<Integer>> updClinic(@PartMap Map<String, RequestBody> map);

    // 设置预约状态
    @POST("appointment/updAppointmentStatus.do")
    Single<ApiResponse<Integer>> updAppointmentStatus(@Query("id") int id,
                                                      @Query("status") int status,
                                                      @Query("clinicRemark") String clinicRemark);
    //新增门店
    @Multipart
    @POST("clinic/insClinic.do")
    Single<ApiResponse<Integer>> insClinic(@PartMap Map<String, RequestBody> map);

    //更新牙椅数量
    @POST("userInfo/updDentalChairNum.do")
    Single<ApiResponse<Integer>> updDentalChairNum(@Query("userId") String id,
                                                      @Query("dentalChairNum") int dentalChairNum);
}
