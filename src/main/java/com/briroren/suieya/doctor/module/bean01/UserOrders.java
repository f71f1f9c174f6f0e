/*
 * Carries one order record linking a patient, a doctor and prices in eighteen private fields, each
 * with a plain getter and setter pair, plus a toString that prints every field. Unlike the other
 * beans shown, it does not extend BaseModule. The accessors come first and the field declarations
 * last, which Java allows because source order does not limit access from methods. Nothing is
 * validated or derived: unset ints read 0 and unset Strings read null.
 */
package com.briroren.suieya.doctor.module.bean01;

public class UserOrders {

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientName() {
        return patientName;
    }

    /**
     * totalPrice and price are separate ints, each set on its own. The class never computes one
     * from the other, and neither can hold a fractional amount, whereas PatientBean stores
     * totalPrice as a float.
     */
    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setIllnessDecri(String illnessDecri) {
        this.illnessDecri = illnessDecri;
    }

    public String getIllnessDecri() {
        return illnessDecri;
    }

    public void setDoctorTargetId(String doctorTargetId) {
        this.doctorTargetId = doctorTargetId;
    }

    public String getDoctorTargetId() {
        return doctorTargetId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setInterroNeedId(String interroNeedId) {
        this.interroNeedId = interroNeedId;
    }

    public String getInterroNeedId() {
        return interroNeedId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    /**
     * createTime is stored as a String, so no date parsing or time-zone handling happens here; the
     * text is kept exactly as set.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUserTargetId(String userTargetId) {
        this.userTargetId = userTargetId;
    }

    public String getUserTargetId() {
        return userTargetId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Builds a one-line dump of all eighteen fields in a fixed order that differs from the
     * declaration order. String fields are wrapped in single quotes and ints are not.
     * Concatenating a null String yields the text null, so a fresh instance prints as
     * UserOrders{patientName='null', totalPrice=0, sex=0, ... status=0}. A newly added field must
     * also be added here, or it will not appear in this output.
     */
    @Override
    public String toString() {
        return "UserOrders{" +
                "patientName='" + patientName + '\'' +
                ", totalPrice=" + totalPrice +
                ", sex=" + sex +
                ", headUrl='" + headUrl + '\'' +
                ", type=" + type +
                ", userId='" + userId + '\'' +
                ", illnessDecri='" + illnessDecri + '\'' +
                ", doctorTargetId='" + doctorTargetId + '\'' +
                ", realName='" + realName + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", interroNeedId='" + interroNeedId + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", userTargetId='" + userTargetId + '\'' +
                ", price=" + price +
                ", id=" + id +
                ", memberId='" + memberId + '\'' +
                ", status=" + status +
                '}';
    }

    private String patientName;
    private int totalPrice;
    private int sex;
    private String headUrl;
    private int type;
    private String realName;
    private String doctorName;
    private String userId;
    private String illnessDecri;
    private String doctorTargetId;
    private String memberId;
    private String interroNeedId;
    private String doctorId;
    private String createTime;
    private String userTargetId;
    private int price;
    private int id;
    private int status;


}
