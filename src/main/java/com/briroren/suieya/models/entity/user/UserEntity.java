/*
 * Holds one row of a doctor or consultation list, with a getter and setter per field and no logic.
 * HttpHelper hands lists of it to the callers of doctorList, consultByUser and consultByDoctor.
 * The same type serves all three, so fields an answer does not carry stay null or 0.
 */
package com.briroren.suieya.models.entity.user;

/** A doctor or consultation row (doctor lists, patients, the user's consultations). */
public class UserEntity {

    private int sex;
    /**
     * age is an int here, though insConsult sends age as a String.
     */
    private int age;
    private int level;
    /**
     * memberId is an int, the same type insConsult and insCharge send as decimal text.
     */
    private int memberId;
    private String userId;
    private String doctorId;
    private String name;
    private String realName;
    private String headUrl;
    private String goodAtArea;
    /**
     * workYears is a String kept as received and is not parsed as a number here.
     */
    private String workYears;
    /**
     * consultNo is a String key; HttpHelper's consultation lookups, such as ConsultById and
     * bingliList, take it in this form.
     */
    private String consultNo;
    /**
     * createTime is kept as text; nothing here parses or orders it.
     */
    private String createTime;
    private String description;
    private String phone;


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getGoodAtArea() {
        return goodAtArea;
    }

    public void setGoodAtArea(String goodAtArea) {
        this.goodAtArea = goodAtArea;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
