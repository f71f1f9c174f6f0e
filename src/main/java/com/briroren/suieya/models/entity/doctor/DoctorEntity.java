/*
 * One catch-all record type that Gson fills from many different backend lists. Each answer sets
 * only the fields it carries, and the rest keep null or 0. Gson maps JSON keys to field names and
 * writes the fields directly, so renaming a field changes which key it reads, while renaming an
 * accessor does not. The class and its nested projectB are Serializable, so a filled record can
 * travel whole in an Intent or Bundle. Numbers such as status, type, price and amounts are kept as
 * strings, and screens must parse them themselves.
 */
package com.briroren.suieya.models.entity.doctor;

import java.io.Serializable;
import java.util.List;

/** One record of any kind the backend lists (doctors, consultations, appointments, follow-ups, records, charges, articles, clinics); Gson fills the fields it finds. */
public class DoctorEntity implements Serializable {

    /**
     * An int id; it reads 0 when the list item has none.
     */
    private int id;
    private int age;
    private int sex;
    private int level;
    private int role;
    /**
     * isPass, level, role and activityType are plain ints, 0 when absent; no meaning is attached
     * to their values in this class.
     */
    private int isPass;
    private int activityType;
    /**
     * name and realName are separate keys; a list may fill one, the other, or both.
     */
    private String name;
    private String realName;
    private String userId;
    private String phone;
    private String address;
    private String relation;
    private String headUrl;
    private String hospitalName;
    private String clinicName;
    private String chargeName;
    private String detailAddress;
    /**
     * The licence and certificate fields hold whatever string the backend sends for each document.
     */
    private String hygieneLicense;
    private String proQuaCertificate;
    private String businessLicense;
    private String oralMedPracLicense;
    private String workYears;
    private String inquiryPrice;
    private String personalProfile;
    private String goodAtArea;
    /**
     * iDCard and IDCard are two distinct fields because Java names are case-sensitive, so each
     * matches its own JSON key. An answer that uses one spelling leaves the other null.
     */
    private String iDCard;
    private String IDCard;
    /**
     * The ID card photo URL fields start with a lowercase "i" here; this changes the JSON key Gson
     * matches.
     */
    private String iDCaFulFaceUrl;
    private String iDCaReverseUrl;
    private String qualiCertifUrl;
    private String holdQualiCertifUrl;
    private String consultNo;
    private String description;
    private String remark;
    private String img;
    private String startTime;
    private String endTime;
    private String consultType;
    private String project;
    /**
     * A string, not an int, so comparisons must use equals on the text that was received, and null
     * means absent.
     */
    private String status;
    private String followUpTime;
    private String diagnosisTime;
    private String content;
    private String communication;
    private String result;
    /**
     * A string kept exactly as received; no date parsing happens here.
     */
    private String createTime;
    private String fzbl;
    private String fzContent;
    private String oralExamContent;
    private String diagnosis;
    private String medicalAdvice;
    private String historyDescription;
    /**
     * Kept as text like status; callers compare or parse it themselves.
     */
    private String type;
    /**
     * price, discount, amount, totleDiscount and totalAmount are all strings. Arithmetic needs
     * parsing first, and a missing value is null, not 0.
     */
    private String price;
    private String discount;
    private String amount;
    private String totleDiscount;
    private String totalAmount;
    private String title;
    private String imgUrl;
    private String banner;
    private String mainImg;
    /**
     * Filled only by answers that list a group's projects; it is null otherwise, not an empty
     * list.
     */
    private List<projectB> projectB;

    /** A project of a group (SelectProjectActivity). */
    public static class projectB implements Serializable {
        /**
         * The only field of a project entry; it is null when the key is absent.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Returns 0 both for a real id of 0 and for a missing id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getHygieneLicense() {
        return hygieneLicense;
    }

    public void setHygieneLicense(String hygieneLicense) {
        this.hygieneLicense = hygieneLicense;
    }

    public String getProQuaCertificate() {
        return proQuaCertificate;
    }

    public void setProQuaCertificate(String proQuaCertificate) {
        this.proQuaCertificate = proQuaCertificate;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getOralMedPracLicense() {
        return oralMedPracLicense;
    }

    public void setOralMedPracLicense(String oralMedPracLicense) {
        this.oralMedPracLicense = oralMedPracLicense;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getInquiryPrice() {
        return inquiryPrice;
    }

    public void setInquiryPrice(String inquiryPrice) {
        this.inquiryPrice = inquiryPrice;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getGoodAtArea() {
        return goodAtArea;
    }

    public void setGoodAtArea(String goodAtArea) {
        this.goodAtArea = goodAtArea;
    }

    /**
     * The accessor pair for the lowercase field; its getter name differs from the capitalised
     * IDCard pair by one letter's case.
     */
    public String getiDCard() {
        return iDCard;
    }

    public void setiDCard(String iDCard) {
        this.iDCard = iDCard;
    }

    /**
     * Returns the capitalised IDCard field, which is independent of the iDCard value above.
     */
    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    /**
     * Returns the lowercase-keyed front photo URL; a record filled from an uppercase key leaves
     * this null.
     */
    public String getiDCaFulFaceUrl() {
        return iDCaFulFaceUrl;
    }

    public void setiDCaFulFaceUrl(String iDCaFulFaceUrl) {
        this.iDCaFulFaceUrl = iDCaFulFaceUrl;
    }

    public String getiDCaReverseUrl() {
        return iDCaReverseUrl;
    }

    public void setiDCaReverseUrl(String iDCaReverseUrl) {
        this.iDCaReverseUrl = iDCaReverseUrl;
    }

    public String getQualiCertifUrl() {
        return qualiCertifUrl;
    }

    public void setQualiCertifUrl(String qualiCertifUrl) {
        this.qualiCertifUrl = qualiCertifUrl;
    }

    public String getHoldQualiCertifUrl() {
        return holdQualiCertifUrl;
    }

    public void setHoldQualiCertifUrl(String holdQualiCertifUrl) {
        this.holdQualiCertifUrl = holdQualiCertifUrl;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getConsultType() {
        return consultType;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    /**
     * Returns the status text unchanged; it may be null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFollowUpTime() {
        return followUpTime;
    }

    public void setFollowUpTime(String followUpTime) {
        this.followUpTime = followUpTime;
    }

    public String getDiagnosisTime() {
        return diagnosisTime;
    }

    public void setDiagnosisTime(String diagnosisTime) {
        this.diagnosisTime = diagnosisTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommunication() {
        return communication;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFzbl() {
        return fzbl;
    }

    public void setFzbl(String fzbl) {
        this.fzbl = fzbl;
    }

    public String getFzContent() {
        return fzContent;
    }

    public void setFzContent(String fzContent) {
        this.fzContent = fzContent;
    }

    public String getOralExamContent() {
        return oralExamContent;
    }

    public void setOralExamContent(String oralExamContent) {
        this.oralExamContent = oralExamContent;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getMedicalAdvice() {
        return medicalAdvice;
    }

    public void setMedicalAdvice(String medicalAdvice) {
        this.medicalAdvice = medicalAdvice;
    }

    public String getHistoryDescription() {
        return historyDescription;
    }

    public void setHistoryDescription(String historyDescription) {
        this.historyDescription = historyDescription;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the amount as received, with no formatting or rounding.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotleDiscount() {
        return totleDiscount;
    }

    public void setTotleDiscount(String totleDiscount) {
        this.totleDiscount = totleDiscount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this record; it is
     * null when the answer had no projectB key.
     */
    public List<projectB> getProjectB() {
        return projectB;
    }

    /**
     * Stores the given list reference as it is; passing null clears the projects.
     */
    public void setProjectB(List<projectB> projectB) {
        this.projectB = projectB;
    }

}
