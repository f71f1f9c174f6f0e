/*
 * Holds one account as read from the backend, with a getter and setter per field and no logic of
 * its own. HttpHelper's alipayRegister, alipayLogin, sendCode, userInfo, loginByPhone,
 * changeIdentity, userWxLogin and wxRegister all answer with it. updUserInfo sends some of its
 * fields back but answers only an Integer.
 */
package com.briroren.suieya.models.entity.user;

/** The logged-in account (login and userInfo answers). */
public class IdentityEntity {

    /**
     * userId is the value HttpHelper sends as the userId part in most of its requests.
     */
    private String userId;
    private String realName;
    private String phone;
    private String headUrl;
    private String userRongToken;
    private String userTargetId;
    private String pwd;
    private String address;
    /**
     * isPerfect, isBindPhone, isDoctor and isPharmacy are plain ints, so any number in the answer
     * is kept as is, and an unset field reads 0.
     */
    private int isPerfect;
    private int isBindPhone;
    /**
     * age is an int here, while updUserInfo takes age as a String.
     */
    private int age;
    private int sex;
    private int isDoctor;
    private int isPharmacy;
    /**
     * HttpHelper.changeIdentity sends this value as decimal text.
     */
    private int currentIdentity;


    public String getUserId() {
        return userId;
    }

    /**
     * Setters only change this object; no call is made to the backend.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserRongToken() {
        return userRongToken;
    }

    public void setUserRongToken(String userRongToken) {
        this.userRongToken = userRongToken;
    }

    public String getUserTargetId() {
        return userTargetId;
    }

    public void setUserTargetId(String userTargetId) {
        this.userTargetId = userTargetId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsDoctor() {
        return isDoctor;
    }

    public void setIsDoctor(int isDoctor) {
        this.isDoctor = isDoctor;
    }

    public int getIsPharmacy() {
        return isPharmacy;
    }

    public void setIsPharmacy(int isPharmacy) {
        this.isPharmacy = isPharmacy;
    }

    public int getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(int currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

}
