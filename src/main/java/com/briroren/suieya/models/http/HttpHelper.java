/*
 * Every public method packs its arguments (as a text-part map from parts, a file part from
 * filePart, or plain parameters), picks one of four service interfaces from ApiService and passes
 * the resulting Single to call, which sets the threads and subscribes the observer. Only
 * doctorList differs: it takes a ResourceSubscriber, checks msg itself and delivers just the rows.
 * The only shared state is the static MAIN scheduler, so calls need no set-up and can be made in
 * any order from any thread. Nothing is returned; cancelling goes through the Disposable the
 * observer gets in onSubscribe, or by disposing the ResourceSubscriber.
 */
package com.briroren.suieya.models.http;

import android.os.Handler;
import android.os.Looper;

import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.entity.doctor.DoctorGoodEntity;
import com.briroren.suieya.models.entity.user.IdentityEntity;
import com.briroren.suieya.models.entity.user.UserEntity;
import com.briroren.suieya.models.services.ApiService;
import com.briroren.suieya.models.services.DoctorService;
import com.briroren.suieya.models.services.DrugstoreService;
import com.briroren.suieya.models.services.LoginService;
import com.briroren.suieya.models.services.UserService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The newer generation's backend calls: each runs the matching models/services request on an IO
 * thread and answers the caller's observer on the main thread. Form parts are named as the
 * backend's answers name the same values.
 */
public class HttpHelper {

    /**
     * Schedulers.from turns Handler.post into an Executor, so each emission is posted as a
     * Runnable to the main looper's queue and runs on the UI thread after whatever is already
     * queued. It is built once and shared by every call.
     */
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    /**
     * Asks ApiService.getInstance() for a LoginService on every use instead of keeping it in a
     * field; user, doctor and drugstore below do the same for their interfaces.
     */
    private static LoginService login() {
        return ApiService.getInstance().create(LoginService.class);
    }

    private static UserService user() {
        return ApiService.getInstance().create(UserService.class);
    }

    private static DoctorService doctor() {
        return ApiService.getInstance().create(DoctorService.class);
    }

    private static DrugstoreService drugstore() {
        return ApiService.getInstance().create(DrugstoreService.class);
    }

    /**
     * subscribeOn moves the request work to the IO pool and observeOn moves onSuccess and onError
     * to MAIN, so the observer may touch views. Nothing here inspects the answer, so any parsed
     * ApiResponse arrives as onSuccess for the caller to check.
     */
    private static <T> void call(Single<ApiResponse<T>> single, SingleObserver<ApiResponse<T>> observer) {
        single.subscribeOn(Schedulers.io()).observeOn(MAIN).subscribe(observer);
    }

    /** Text parts from name/value pairs; a null value is sent as an empty string. */
    private static Map<String, RequestBody> parts(Object... nameValues) {
        // A HashMap keeps one body per name, so a repeated name keeps only its last value, and the
        // map does not keep the argument order.
        Map<String, RequestBody> map = new HashMap<>();
        // Reads the array two at a time, names in even slots and values in odd slots. An odd count
        // throws ArrayIndexOutOfBoundsException at the last name, and a non-String name throws
        // ClassCastException.
        for (int i = 0; i < nameValues.length; i += 2) {
            Object value = nameValues[i + 1];
            // String.valueOf turns ints into their decimal text: level 3 becomes the part "3".
            // Every part is sent as text/plain.
            map.put((String) nameValues[i], RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : String.valueOf(value)));
        }
        return map;
    }

    /**
     * Shared by doctorAuthen and doctorUdpAuthen so that both send the same thirteen parts under
     * the same names; level and role go as decimal text.
     */
    private static Map<String, RequestBody> authParts(String userId, String workYears, String hospitalName, String goodAtArea, int level, String iDCaFulFaceUrl, String iDCaReverseUrl, String qualiCertifUrl, String holdQualiCertifUrl, String personalProfile, String iDCard, String inquiryPrice, int role) {
        return parts("userId", userId, "workYears", workYears, "hospitalName", hospitalName, "goodAtArea", goodAtArea, "level", level,
                "iDCaFulFaceUrl", iDCaFulFaceUrl, "iDCaReverseUrl", iDCaReverseUrl, "qualiCertifUrl", qualiCertifUrl, "holdQualiCertifUrl", holdQualiCertifUrl,
                "personalProfile", personalProfile, "iDCard", iDCard, "inquiryPrice", inquiryPrice, "role", role);
    }

    private static MultipartBody.Part filePart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /**
     * All parts share the field name "file" and are built in list order. An empty list gives no
     * file parts, and a null list throws NullPointerException.
     */
    private static List<MultipartBody.Part> fileParts(List<File> files) {
        List<MultipartBody.Part> list = new ArrayList<>();
        for (File file : files) {
            list.add(filePart(file));
        }
        return list;
    }

    /** The doctor list: on msg 1 the rows, else an error whose message is the msg code. */
    public static void doctorList(int pageNow, String goodAtArea, ResourceSubscriber<List<UserEntity>> subscriber) {
        // Subscribes the ResourceSubscriber directly instead of going through call, so the same
        // IO-to-main threading is written out at the end of this chain.
        user().doctorList(pageNow, goodAtArea)
                .map(response -> {
                    // Throwing inside map ends the stream through onError, so a failed answer
                    // never reaches onNext. With msg 0, the subscriber's error message reads "0".
                    if (response.getMsg() != 1) {
                        throw new Exception(String.valueOf(response.getMsg()));
                    }
                    // Only the data is passed on, so the subscriber never sees the rest of the
                    // answer.
                    return response.getData();
                })
                .subscribeOn(Schedulers.io()).observeOn(MAIN).subscribe(subscriber);
    }

    /**
     * Delegates with goodAtArea set to an empty string, which is still sent to the service like
     * any other value.
     */
    public static void doctorList(int pageNow, ResourceSubscriber<List<UserEntity>> subscriber) {
        doctorList(pageNow, "", subscriber);
    }

    /**
     * The other text-part calls work like this one: the arguments become parts under the names
     * shown, and the Integer answer is handed over unchecked.
     */
    public static void register(String phone, String pwd, String code, SingleObserver<ApiResponse<Integer>> observer) {
        call(login().register(parts("phone", phone, "pwd", pwd, "code", code)), observer);
    }

    public static void alipayRegister(String authCode, String phone, String pwd, String code, SingleObserver<ApiResponse<IdentityEntity>> observer) {
        call(login().alipayRegister(parts("authCode", authCode, "phone", phone, "pwd", pwd, "code", code)), observer);
    }

    public static void alipayLogin(String alipayUserId, SingleObserver<ApiResponse<IdentityEntity>> observer) {
        call(login().alipayLogin(parts("alipayUserId", alipayUserId)), observer);
    }

    /**
     * Sends no parameters at all; the answer's data is a String.
     */
    public static void alipyAuth(SingleObserver<ApiResponse<String>> observer) {
        call(login().alipyAuth(), observer);
    }

    public static void forgetPwd(String phone, String pwd, String code, SingleObserver<ApiResponse<Integer>> observer) {
        call(login().forgetPwd(parts("phone", phone, "pwd", pwd, "code", code)), observer);
    }

    /**
     * type goes as decimal text, and the answer is read as an IdentityEntity.
     */
    public static void sendCode(String phone, int type, SingleObserver<ApiResponse<IdentityEntity>> observer) {
        call(login().sendCode(parts("phone", phone, "type", type)), observer);
    }

    /**
     * Sends the single image part built by filePart.
     */
    public static void uploadImg(File file, SingleObserver<ApiResponse<String>> observer) {
        call(login().uploadImg(filePart(file)), observer);
    }

    /**
     * Sends every file as a separate "file" part in one request; the answer is still one String.
     */
    public static void uploadImg(List<File> files, SingleObserver<ApiResponse<String>> observer) {
        call(login().uploadImg(fileParts(files)), observer);
    }

    public static void userInfo(String userId, SingleObserver<ApiResponse<IdentityEntity>> observer) {
        call(login().userInfo(parts("userId", userId)), observer);
    }

    /**
     * Unlike the other login calls, the four values go to the service as separate parameters
     * rather than a part map, so the null-to-empty rule of parts does not apply to them.
     */
    public static void loginByPhone(String phone, int type, String pwd, String code, SingleObserver<ApiResponse<IdentityEntity>> observer) {
        call(login().loginByPhone(phone, type, pwd, code), observer);
    }

    /**
     * sex goes as decimal text and age as given. The answer is an Integer, not the updated
     * IdentityEntity, so fresh account data needs a separate userInfo call.
     */
    public static void updUserInfo(String userId, int sex, String age, String realName, String address, String headUrl, SingleObserver<ApiResponse<Integer>> observer) {
        call(login().updUserInfo(parts("userId", userId, "sex", sex, "age", age, "realName", realName, "address", address, "headUrl", headUrl)), observer);
    }

    /**
     * currentIdentity goes as decimal text, and the answer carries an IdentityEntity.
     */
    public static void changeIdentity(String userId, int currentIdentity, SingleObserver<ApiResponse<IdentityEntity>> observer) {
        call(login().changeIdentity(parts("userId", userId, "currentIdentity", currentIdentity)), observer);
    }

    public static void userWxLogin(String wxCode, SingleObserver<ApiResponse<IdentityEntity>> observer) {
        call(login().userWxLogin(parts("wxCode", wxCode)), observer);
    }

    /**
     * Two part names differ from the Java parameters: accessToken goes as access_token and unionId
     * as unionid.
     */
    public static void wxRegister(String accessToken, String openId, String unionId, String phone, String pwd, String code, SingleObserver<ApiResponse<IdentityEntity>> observer) {
        call(login().wxRegister(parts("access_token", accessToken, "openId", openId, "unionid", unionId, "phone", phone, "pwd", pwd, "code", code)), observer);
    }

    /**
     * Answers with UserEntity rows, unlike the member record lists below, which use DoctorEntity.
     */
    public static void consultByUser(int pageNow, String userId, SingleObserver<ApiResponse<List<UserEntity>>> observer) {
        call(user().consultByUser(pageNow, userId), observer);
    }

    /**
     * sex and memberId go as decimal text; age, img and the other values go as given, with null
     * sent as an empty part.
     */
    public static void insConsult(String userId, String doctorId, String name, int sex, String age, String description, String img, String remark, String phone, int memberId, SingleObserver<ApiResponse<Integer>> observer) {
        call(user().insConsult(parts("userId", userId, "doctorId", doctorId, "name", name, "sex", sex, "age", age, "description", description, "img", img, "remark", remark, "phone", phone, "memberId", memberId)), observer);
    }

    /**
     * These paged lookups pass pageNow and memberId straight to the service in that order;
     * selMedicalRecordById takes a String userId instead.
     */
    public static void selMedicalRecordBymMemberId(int pageNow, int memberId, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().selMedicalRecordBymMemberId(pageNow, memberId), observer);
    }

    public static void selImageRecordBymMemberId(int pageNow, int memberId, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().selImageRecordBymMemberId(pageNow, memberId), observer);
    }

    public static void selChargeBymMemberId(int pageNow, int memberId, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().selChargeBymMemberId(pageNow, memberId), observer);
    }

    public static void selMedicalRecordById(int pageNow, String userId, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().selMedicalRecordById(pageNow, userId), observer);
    }

    /**
     * Passes id as a plain parameter; the Integer answer is handed over unchecked.
     */
    public static void delMemberInfoById(int id, SingleObserver<ApiResponse<Integer>> observer) {
        call(user().delMemberInfoById(id), observer);
    }

    /**
     * memberId goes as decimal text; img is sent as one text part, exactly as the caller built it.
     */
    public static void insArchives(int memberId, String historyDescription, String img, SingleObserver<ApiResponse<Integer>> observer) {
        call(user().insArchives(parts("memberId", memberId, "historyDescription", historyDescription, "img", img)), observer);
    }

    public static void selArchivesByMemberId(int pageNow, int memberId, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().selArchivesByMemberId(pageNow, memberId), observer);
    }

    public static void delArchivesById(int id, SingleObserver<ApiResponse<Integer>> observer) {
        call(user().delArchivesById(id), observer);
    }

    /**
     * Paged by pageNow only; no user id is sent.
     */
    public static void selMessageNotification(int pageNow, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().selMessageNotification(pageNow), observer);
    }

    /**
     * Answers a single DoctorEntity, whereas selArticleById answers a list even though it also
     * takes one id.
     */
    public static void selProductById(int id, SingleObserver<ApiResponse<DoctorEntity>> observer) {
        call(user().selProductById(id), observer);
    }

    public static void newsList(SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().newsList(), observer);
    }

    public static void selArticleById(int id, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().selArticleById(id), observer);
    }

    public static void selcommunity(int pageNow, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(user().selcommunity(pageNow), observer);
    }

    /**
     * Takes no arguments and goes through the doctor service.
     */
    public static void selClinic(SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().selClinic(), observer);
    }

    /**
     * The ID card part is named IDCard here, while authParts names it iDCard.
     */
    public static void insMemberInfo(int sex, String userId, String age, String phone, String IDCard, String address, String relation, String realName, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().insMemberInfo(parts("sex", sex, "userId", userId, "age", age, "phone", phone, "IDCard", IDCard, "address", address, "relation", relation, "realName", realName)), observer);
    }

    /**
     * Sends the same parts as insMemberInfo with id added first; id and sex go as decimal text.
     */
    public static void updMemberInfo(int id, int sex, String userId, String age, String phone, String IDCard, String address, String relation, String realName, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().updMemberInfo(parts("id", id, "sex", sex, "userId", userId, "age", age, "phone", phone, "IDCard", IDCard, "address", address, "relation", relation, "realName", realName)), observer);
    }

    public static void projectList(SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().projectList(), observer);
    }

    public static void chooseDoctorList(SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().chooseDoctorList(), observer);
    }

    /**
     * Looks up by consultNo and answers an Integer.
     */
    public static void selChargeSUM(String consultNo, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().selChargeSUM(consultNo), observer);
    }

    /**
     * Money values are Strings sent verbatim; nothing here checks that amount or totalAmount agree
     * with price and discount.
     */
    public static void insCharge(int memberId, String consultNo, String project, String price, String discount, String amount, String totleDiscount, String totalAmount, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().insCharge(parts("memberId", memberId, "consultNo", consultNo, "project", project, "price", price, "discount", discount, "amount", amount, "totleDiscount", totleDiscount, "totalAmount", totalAmount)), observer);
    }

    /**
     * Lookups by a single int id, like this one and the next, answer one DoctorEntity.
     */
    public static void selMemberInfoById(int id, SingleObserver<ApiResponse<DoctorEntity>> observer) {
        call(doctor().selMemberInfoById(id), observer);
    }

    public static void appointmentById(int id, SingleObserver<ApiResponse<DoctorEntity>> observer) {
        call(doctor().appointmentById(id), observer);
    }

    /**
     * Takes a consultNo String and answers a list of DoctorEntity.
     */
    public static void ConsultById(String consultNo, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().ConsultById(consultNo), observer);
    }

    /**
     * searchContent is passed through as given, with no trimming or null check here.
     */
    public static void consultByDoctor(int pageNow, String doctorId, String searchContent, SingleObserver<ApiResponse<List<UserEntity>>> observer) {
        call(doctor().consultByDoctor(pageNow, doctorId, searchContent), observer);
    }

    public static void bingliDetail(int id, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().bingliDetail(id), observer);
    }

    public static void imageRecordList(int pageNow, String consultNo, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().imageRecordList(pageNow, consultNo), observer);
    }

    /**
     * memberId goes as decimal text; diagnosisTime and type stay Strings and are not parsed here.
     */
    public static void insImageRecord(String consultNo, String diagnosisTime, String type, int memberId, String img, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().insImageRecord(parts("consultNo", consultNo, "diagnosisTime", diagnosisTime, "type", type, "memberId", memberId, "img", img)), observer);
    }

    public static void bingliList(int pageNow, String consultNo, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().bingliList(pageNow, consultNo), observer);
    }

    public static void doctorLevel(SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().doctorLevel(), observer);
    }

    /**
     * The Java name and the service name differ: doctorGoods calls doctorShanChang. The answer is
     * a list of DoctorGoodEntity groups.
     */
    public static void doctorGoods(SingleObserver<ApiResponse<List<DoctorGoodEntity>>> observer) {
        call(doctor().doctorShanChang(), observer);
    }

    /**
     * All nine values are Strings sent as text parts; startTime and endTime are not compared or
     * parsed here.
     */
    public static void insAppointment(String consultNo, String startTime, String endTime, String doctorId, String consultType, String clinicId, String project, String remark, String addId, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().insAppointment(parts("consultNo", consultNo, "startTime", startTime, "endTime", endTime, "doctorId", doctorId, "consultType", consultType, "clinicId", clinicId, "project", project, "remark", remark, "addId", addId)), observer);
    }

    public static void shoufeiList(int pageNow, String consultNo, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().shoufeiList(pageNow, consultNo), observer);
    }

    public static void followUpById(int id, SingleObserver<ApiResponse<DoctorEntity>> observer) {
        call(doctor().followUpById(id), observer);
    }

    /**
     * Sends twelve String parts; status and result go as given, with no check of their values.
     */
    public static void insFollowUp(String consultNo, String userId, String diagnosisTime, String followUpTime, String doctorId, String project, String content, String communication, String status, String result, String remark, String addId, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().insFollowUp(parts("consultNo", consultNo, "userId", userId, "diagnosisTime", diagnosisTime, "followUpTime", followUpTime, "doctorId", doctorId, "project", project, "content", content, "communication", communication, "status", status, "result", result, "remark", remark, "addId", addId)), observer);
    }

    /**
     * The service takes consultNo before pageNow, the reverse of this method's parameter order, so
     * keep the two in step when editing either signature.
     */
    public static void yuyueConsult(int pageNow, String consultNo, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().yuyueConsult(consultNo, pageNow), observer);
    }

    /**
     * pageNow, addId and time are passed in that order, here and in selAppointmentByAddId; time is
     * a String that is not parsed.
     */
    public static void selFollowUpByAddId(int pageNow, String addId, String time, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().selFollowUpByAddId(pageNow, addId, time), observer);
    }

    public static void selAppointmentByAddId(int pageNow, String addId, String time, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().selAppointmentByAddId(pageNow, addId, time), observer);
    }

    /**
     * Answers the single DoctorEntity for userId.
     */
    public static void selDoctorAuthenByUserId(String userId, SingleObserver<ApiResponse<DoctorEntity>> observer) {
        call(doctor().selDoctorAuthenByUserId(userId), observer);
    }

    /**
     * Builds its parts with authParts and posts them to the service's doctorAuthen.
     */
    public static void doctorAuthen(String userId, String workYears, String hospitalName, String goodAtArea, int level, String iDCaFulFaceUrl, String iDCaReverseUrl, String qualiCertifUrl, String holdQualiCertifUrl, String personalProfile, String iDCard, String inquiryPrice, int role, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().doctorAuthen(authParts(userId, workYears, hospitalName, goodAtArea, level, iDCaFulFaceUrl, iDCaReverseUrl, qualiCertifUrl, holdQualiCertifUrl, personalProfile, iDCard, inquiryPrice, role)), observer);
    }

    /**
     * Sends the same parts as doctorAuthen but calls the service's doctorUpdAuthen; the Java name
     * here is spelled doctorUdpAuthen.
     */
    public static void doctorUdpAuthen(String userId, String workYears, String hospitalName, String goodAtArea, int level, String iDCaFulFaceUrl, String iDCaReverseUrl, String qualiCertifUrl, String holdQualiCertifUrl, String personalProfile, String iDCard, String inquiryPrice, int role, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().doctorUpdAuthen(authParts(userId, workYears, hospitalName, goodAtArea, level, iDCaFulFaceUrl, iDCaReverseUrl, qualiCertifUrl, holdQualiCertifUrl, personalProfile, iDCard, inquiryPrice, role)), observer);
    }

    /**
     * Arguments reach the service in the order clinicId, pageNow, time, status; status is an int
     * passed as is.
     */
    public static void selAppointmentByClinicId(String clinicId, int pageNow, String time, int status, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(drugstore().selAppointmentByClinicId(clinicId, pageNow, time, status), observer);
    }

    /**
     * Answers an Integer for the given clinicId and time.
     */
    public static void selAppointmentByTime(String clinicId, String time, SingleObserver<ApiResponse<Integer>> observer) {
        call(drugstore().selAppointmentByTime(clinicId, time), observer);
    }

    public static void selClinicByUserId(String userId, SingleObserver<ApiResponse<DoctorEntity>> observer) {
        call(drugstore().selClinicByUserId(userId), observer);
    }

    /**
     * insClinic and updClinic build identical ten-part maps and differ only in the service method
     * they call.
     */
    public static void insClinic(String userId, String clinicName, String chargeName, String phone, String address, String detailAddress, String hygieneLicense, String proQuaCertificate, String businessLicense, String oralMedPracLicense, SingleObserver<ApiResponse<Integer>> observer) {
        call(drugstore().insClinic(parts("userId", userId, "clinicName", clinicName, "chargeName", chargeName, "phone", phone, "address", address, "detailAddress", detailAddress, "hygieneLicense", hygieneLicense, "proQuaCertificate", proQuaCertificate, "businessLicense", businessLicense, "oralMedPracLicense", oralMedPracLicense)), observer);
    }

    public static void updClinic(String userId, String clinicName, String chargeName, String phone, String address, String detailAddress, String hygieneLicense, String proQuaCertificate, String businessLicense, String oralMedPracLicense, SingleObserver<ApiResponse<Integer>> observer) {
        call(drugstore().updClinic(parts("userId", userId, "clinicName", clinicName, "chargeName", chargeName, "phone", phone, "address", address, "detailAddress", detailAddress, "hygieneLicense", hygieneLicense, "proQuaCertificate", proQuaCertificate, "businessLicense", businessLicense, "oralMedPracLicense", oralMedPracLicense)), observer);
    }

    /**
     * Passes id, status and clinicRemark as plain parameters rather than parts, so a null
     * clinicRemark is not turned into an empty string here.
     */
    public static void updAppointmentStatus(int id, int status, String clinicRemark, SingleObserver<ApiResponse<Integer>> observer) {
        call(drugstore().updAppointmentStatus(id, status, clinicRemark), observer);
    }

    /**
     * dentalChairNum is an int passed straight to the service.
     */
    public static void updDentalChairNum(String userId, int dentalChairNum, SingleObserver<ApiResponse<Integer>> observer) {
        call(drugstore().updDentalChairNum(userId, dentalChairNum), observer);
    }
    /**
     * Unlike yuyueConsult, this passes pageNow before consultNo, matching the method's own order.
     */
    public static void suifangConsult(int pageNow, String consultNo, SingleObserver<ApiResponse<List<DoctorEntity>>> observer) {
        call(doctor().suifangConsult(pageNow, consultNo), observer);
    }

    /**
     * memberId goes as decimal text; the six String values go as given.
     */
    public static void insBingli(int memberId, String consultNo, String fzContent, String oralExamContent, String diagnosis, String medicalAdvice, String fzbl, SingleObserver<ApiResponse<Integer>> observer) {
        call(doctor().insBingli(parts("memberId", memberId, "consultNo", consultNo, "fzContent", fzContent, "oralExamContent", oralExamContent, "diagnosis", diagnosis, "medicalAdvice", medicalAdvice, "fzbl", fzbl)), observer);
    }

    /**
     * Goes through the user service; img is sent as a single text part.
     */
    public static void insCommunity(String userId, String content, String img, SingleObserver<ApiResponse<Integer>> observer) {
        call(user().insCommunity(parts("userId", userId, "content", content, "img", img)), observer);
    }
}
