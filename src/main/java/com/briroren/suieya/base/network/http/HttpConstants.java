package com.briroren.suieya.base.network.http;

/**
 * @ClassName : HttpConstans
 * @Descrption : 所有请求路由
 */
public class HttpConstants {
    /**
     * ROOT_URL is never read by any constant in this class; every URL below is built from
     * ROOT_URL2. Assigning to ROOT_URL at runtime changes no endpoint, and neither does assigning
     * to ROOT_URL2, because each URL is joined once, during static initialisation, in declaration
     * order. ROOT_URL2 must therefore stay declared above every field that uses it; a field placed
     * before it would read null and yield a URL that starts with "null". The fields are public,
     * static and not final, so any caller can overwrite a single URL; the change is seen
     * everywhere and is not undone until the process restarts. Entries with an empty path, such as
     * RESET_PASS_WORD_1006, RELEASE_2A_4, RELEASE_2A_5 and UserInfo_4A4010, resolve to the bare
     * root followed by nothing, so a request sent to them reaches the root itself rather than a
     * named endpoint. ROOT_URL2 is read from the system property "suieya.root.url2" when it is
     * set, and otherwise keeps the production root.
     */
    public static String ROOT_URL = "";         //定义请求根路径
    //正式后台根目录
    public static String ROOT_URL2 = System.getProperty("suieya.root.url2", "https://api.example/suieya/");

    /**
     *           定义各接口URL
     */
    //1.01 发送验证码
    public static String MSG_1001 = ROOT_URL2 + "sendCode/sendCode.do";
    //1.02 登录
    public static String LOGIN_1002 = ROOT_URL2 + "userInfo/loginByPhone.do";
    //1.03 注册
    public static String REGISTER_1003 = ROOT_URL2 + "userInfo/register.do";
    //1.04 忘记密码
    public static String FORGET_PASS_WORD_1004 = ROOT_URL2 + "userInfo/forgetPwd.do";
    //1.05切换身份
    public static String SWITCH_ID_1005 = ROOT_URL2 + "userInfo/changeIdentity.do";
    //忘记密码 1006
    public static String RESET_PASS_WORD_1006 = ROOT_URL2 + "";
    //验证token 1007
    public static String checkToken_1007 = ROOT_URL2 + "userInfo/checkToken.do";
    //1.08用户是否绑定了支付账户
    public static String checkToken_1008 = ROOT_URL2 + "alipayLogin/alipayLogin.do";
    //1.09 通过auth_code获取用户的user_id
    public static String checkToken_1009 = ROOT_URL2 + "alipayLogin/alipyAuth.do";
    //10.  注册并绑定用户（帐号和支付帐号）
    public static String Login_1010 = ROOT_URL2 + "alipayLogin/alipayRegister.do";
    //11.  微信登录
    public static String Login_1011 = ROOT_URL2 + "wxLogin/userWxLogin.do";
    //12.  更改在线/离线状态
    public static String Login_1012 = ROOT_URL2 + "userInfo/changeOnlineStatus.do";
    //13.  患者信息登录
    public static String Login_1013 = ROOT_URL2 + "memberInfo/bindMemberInfoPhone.do";
    //14. 向绑定关系的微信发送验证码
    public static String Login_1014 = ROOT_URL2 + "sendCode/officialAccounts_sendCode.do";

    //首页列表 2A_200
    public static String HOME_LIST = ROOT_URL2 + "indexPage/userIndexPage.do";
    //信息汇总
    public static String RELEASE_2A_201 = ROOT_URL2 + "interrogatiNeeds/selInterrogatiNeeds.do";
    //发布发送发送求购
    public static String RELEASE_2A_202 = ROOT_URL2 + "interrogatiNeeds/insInterrogatiNeeds.do";
    //所有医生 2A_300
    public static String UserInfo_2A_300 = ROOT_URL2 + "userInfo/doctorList.do";
    //医生详情 2A_008
    public static String UserInfo_2A_8 = ROOT_URL2 + "userInfo/selDoctorDetailUrl.do";
    //发送求购 PAY_2A_011
    public static String PAY_2A_011 = ROOT_URL2 + "interrogatiNeeds/userConsultDoctor.do";
    //点击进入详情 UserInfo_2A_012
    public static String UserInfo_2A_012 = ROOT_URL2 + "interrogatiNeeds/selInterrogatiNeedsDetail.do";
    //支付宝支付 PAY_2A_013
    public static String PAY_2A_013 = ROOT_URL2 + "alipayPay/alipayPay.do";
    /**
     * This payment entry shares its number with PAY_2A_013 and sits under the same comment, but it
     * points at a separate path in the same alipayPay folder. The two are not interchangeable, so
     * callers must pick the one matching their flow. The suffix _1 is the only thing that tells
     * them apart in code.
     */
    public static String PAY_2A_013_1 = ROOT_URL2 + "alipayPay/haoYaoShi_aliPay.do";
    //钱包支付 PAY_2A_014
    public static String PAY_2A_014 = ROOT_URL2 + "userInfo/walletPay.do";
    //微信支付 PAY_2A_015
    public static String PAY_2A_015 = ROOT_URL2 + "wxpay/wxpay.do";

    //所有医生列表 2A_203
    public static String RELEASE_2A_301 = ROOT_URL2 + "userInfo/doctorList.do";
    //添加用药人 2A_4
    public static String RELEASE_2A_4 = ROOT_URL2 + "";
    //选择医生支付 2A_5
    public static String RELEASE_2A_5 = ROOT_URL2 + "";
    //病友动态跳转到文章详情页 2A_6  1
    public static String RELEASE_2A_6 = ROOT_URL2 + "article/selArticleDetailUrl.do";
    //查看病友详情 2A_7 root
    public static String RELEASE_2A_7 = ROOT_URL2 + "article/selArticleDetailById.do";
    //跳转到详情页规处方 2A_8    root
    public static String RELEASE_2A_8 = ROOT_URL2 + "userInfo/selDoctorDetailUrl.do";
    //跳转到详情页发求购 2A_9     root
    public static String RELEASE_2A_9 = ROOT_URL2 + "userInfo/selDoctorDetailUrl.do";
    //跳转到详情页选择支付 2A_10     root
    public static String RELEASE_2A_10 = ROOT_URL2 + "userInfo/selDoctorDetailById1.do";
    //测试发送采购
    public static String RELEASE_2A_11 = ROOT_URL2 + "interrogatiNeeds/userConsultDoctor.do";
    //测试进入订单详情
    public static String RELEASE_2A_12 = ROOT_URL2 + "interrogatiNeeds/selInterrogatiNeedsDetail.do";
    //订单汇总-》详情-》链接
    public static String RELEASE_2A_13 = ROOT_URL2 + "alipayPay/payInsInterrogatiNeeds.do";

    //首页列表 2B_01
    public static String HOME_LIST_2B01 = ROOT_URL2 + "indexPage/doctorIndexPage.do";
    //全部求购 2B_01
    public static String HOME_LIST_2B02 = ROOT_URL2 + "interrogatiNeeds/selInterrogatiNeedsBy.do";
    //抢单 2B_03
    public static String HOME_LIST_2B03 = ROOT_URL2 + "doctorGrab/doctorGrab.do";

    //用户求购单 3a01
    public static String UserOrder_3A_01 = ROOT_URL2 + "interrogatiNeeds/selInterrogatiNeedsList.do";
    //加价 3a02
    public static String UserOrder_3A_02 = ROOT_URL2 + "interrogatiNeeds/userAddPrice.do";
    //取消求购 3a03
    public static String UserOrder_3A_03 = ROOT_URL2 + "interrogatiNeeds/userCancelConsultin.do";
    //求购详情 3a04
    public static String UserOrder_3A_04 = ROOT_URL2 + "doctorGrab/selDoctorGrabList.do";
    //评论 3a05
    public static String UserOrder_3A_05 = ROOT_URL2 + "evaluate/insEvaluate.do";
    //确定医生 3a06
    public static String DoctorOrder_3A_06 = ROOT_URL2 + "interrogatiNeeds/userChooseDoctor.do";

    //求购订单  3b01
    public static String DoctorOrder_3B_01 = ROOT_URL2 + "interrogatiNeeds/selInterrogatiNeedsByDoctor.do";
    //接单  3b02
    public static String DoctorOrder_3B_02 = ROOT_URL2 + "interrogatiNeeds/doctorOperate.do";

    //重新发布
    public static String Home_2A_14 = ROOT_URL2 + "userInfo/insInterrogatiNeeds.do";
    /**
     *                用户端个人中心 4a101----->
     */
    //查询个人信息 4a101
    public static String UserInfo_4a101 = ROOT_URL2 + "userInfo/selUserInfoCompleteMsg.do";
    //提现
    public static String UserInfo_4a1_02 = ROOT_URL2 + "withdrawals/insWithdrawals.do";
    //修改个人信息 4a102
    public static String UserInfo_4a102 = ROOT_URL2 + "userInfo/upUserInfo.do";
    //充值 4a104
    public static String UserInfo_4a104 = ROOT_URL2 + "userInfo/userRecharge.do";
    //查询个人银行列表  4a107
    public static String UserInfo_4a107 = ROOT_URL2 + "bank/selBankList.do";
    //添加个人银行  4a108
    public static String UserInfo_4a108 = ROOT_URL2 + "bank/insBank.do";
    //查询支持的银行列表  4a109
    public static String UserInfo_4a109 = ROOT_URL2 + "supportedBank/selSupportedBank.do";
    /**
     *              用药人----->
     */
    //用药人列表查询 4a201
    public static String UserInfo_4a201 = ROOT_URL2 + "memberInfo/selMemberInfoList.do";
    //添加/修改用药人 4a202
    public static String UserInfo_4a202 = ROOT_URL2 + "memberInfo/addMemberInfo.do";
    //用药人详情/即时通信患者简介查询 4a203
    public static String UserInfo_4a203 = ROOT_URL2 + "memberInfo/selMemberInfo.do";
    //修改用药人信息 4a204
    public static String UserInfo_4a204 = ROOT_URL2 + "memberInfo/upMemberInfo.do";
    //修改就诊人信息 4a304
    public static String UserInfo_4a304 = ROOT_URL2 + "memberInfo/upMemberInfo.do";
    /**
     *               用药人报告
     */
    //就诊人报告查询 4a301
    public static String UserInfo_4a301 = ROOT_URL2 + "medRecRep/selMedRecRep.do";
    //插入用药人报告信息 4a302
    public static String UserInfo_4a302 = ROOT_URL2 + "medRecRep/insMedRecRep.do";
    //上传用药人报告信息 4a303
    public static String UserInfo_4a303 = ROOT_URL2 + "medRecRep/uploadMedRecRep.do";
    /**
     *           个人钱包----->
     */
    //查询余额   4A101
    public static String UserInfo_4A101 = ROOT_URL2 + "userInfo/selUserInfoMoney.do";
    //查询提现记录 4B101
    public static String UserInfo_4B101 = ROOT_URL2 + "userInfo/selDoctorMoney.do";
    //user按人选择 4B104
    public static String UserInfo_4B104 = ROOT_URL2 + "billInfo/getDoctorListBillInfo.do";
    //user 按日期选择 4a104_02
    public static String UserInfo_4A104_02 = ROOT_URL2 + "billInfo/getListBillInfo.do";
    //user选择X月内提现记录 4B105
    public static String UserInfo_4B105 = ROOT_URL2 + "billInfo/getDoctorListBillInfoThree.do";
    //user 选择x月内提现记录 4a105
    public static String UserInfo_4A105 = ROOT_URL2 + "billInfo/getListBillInfoThree.do";
    /**
     *          处方单列表
     */
    //医生处方单查询 4B201
    public static String UserInfo_4B201 = ROOT_URL2 + "prescription/selDoctorPresList.do";
    /**
     *           user处方单列表
     */
    //user处方单列表查询 4A401
    public static String UserInfo_4A401 = ROOT_URL2 + "prescription/selPrescriptionList.do";
    // 4A402 user处方单调用pharmacyAuthen
    public static String UserInfo_4A402 = ROOT_URL2 + "pharmacyAuthen/selPharmacyList.do";
    //4A403
    public static String UserInfo_4A403 = ROOT_URL2 + "prescription/addPharmacyIdStatusOne.do";
    //4A404
    public static String UserInfo_4A404 = ROOT_URL2 + "prescription /cancelSendedForm.do";
    //4A405
    public static String UserInfo_4A405 = ROOT_URL2 + "prescription/seeTakeMedecineCode.do";
    /**
     *   处方单----------->药店管理
     */
    //个人中心收货地址列表----》药品收货地址展示列表 4A406
    public static String UserInfo_4A406 = ROOT_URL2 + "addressInfo/showAllAddressInfo.do";
    //个人中心收货地址列表----》点击删除   4A407
    public static String UserInfo_4A407 = ROOT_URL2 + "addressInfo/deleteAddressInfo.do";
    //进入个人中心收货地址列表--》查看修改基本通讯信息  4A408
    public static String UserInfo_4A408 = ROOT_URL2 + "addressInfo/modifyAddressInfo.do";
    //4A409  添加收货地址
    public static String UserInfo_4A409 = ROOT_URL2 +"addressInfo/insAddressInfo.do";
    //4A4010
    public static String UserInfo_4A4010 = ROOT_URL2 +"";
    //4A411
    public static String UserInfo_4A411 = ROOT_URL2 +"prescription/seeExpressInfo.do";
    //4A412
    public static String UserInfo_4A412 = ROOT_URL2 +"prescription/confrimRecevingGood.do";
    /**
     *          user处方单详情
     */
    //未选择药店4A413
    public static String UserInfo_4A413 = ROOT_URL2 + "prescription/presDetailUnselected.do";
    //正在取药4A414
    public static String UserInfo_4A414 = ROOT_URL2 + "prescription/presDetailTakingMedicine.do";
    //取药完成4A415
    public static String UserInfo_4A415 = ROOT_URL2 + "prescription/presDetailTookMedicine.do";
    //user百度地图4A416
    public static String UserInfo_4A416 = ROOT_URL2 + "pharmacyAuthen/selPharmacyListByMap.do";
    //判断库存  4A417
    public static String UserInfo_4A417 = ROOT_URL2 + "prescription / judgeDrugRepertory.do";
    /**
     *                我的好友
     */
    //医友 4a501
    public static String UserInfo_4A501 = ROOT_URL2 + "myFriends/selMyDoctorFriends.do";
    //查看病友 4a502
    public static String UserInfo_4A502 = ROOT_URL2 + "myFriends/selMyUserFriends.do";
    /**
     *          收藏列表
     */
    //我的收藏列表查询 4A601
    public static String UserInfo_4A601 = ROOT_URL2 + "myCollection/getCollectionList.do";
    //删除我的收藏 4A603
    public static String UserInfo_4A603 = ROOT_URL2 + "myCollection/deleteCollection.do";
    /**
     *             问题反馈
     */
    //user问题反馈 4A701
    public static String UserInfo_4A701 = ROOT_URL2 + "feedback/addUserFeedback.do";

    /**
     *             修改登录，密码 4A901 4A902
     */
    //忘记密码
    public static String UserInfo_4A901 = ROOT_URL2 + "userInfo/updateUserInfoPwd.do";

    //绑定新手机号
    public static String UserInfo_4A902 = ROOT_URL2 + "userInfo/bindingPhoneNumber.do";
    //常用药品中心列表查询 4B301
    public static String UserInfo_4B301 = ROOT_URL2 + "commDrug/selCommonDrugList.do";
    //常用药品中心详情查询 4B302
    public static String UserInfo_4B302 = ROOT_URL2 + "drugsInfo/selDrugList.do";
    //常用药品添加 4B303
    public static String UserInfo_4B303 = ROOT_URL2 + "commDrug/addCommDrugs.do";
    //用药说明添加/修改用法用量 4B304
    public static String UserInfo_4B304 = ROOT_URL2 + "useAndDosInfo/addUseAndDos.do";
    //常用药品用法添加、修改
    public static String UserInfo_4B306 = ROOT_URL2 +"commDrug/updCommonDrugUseAndDos.do";
    /**
     *          Doctor个人中心正规处方
     */
    //4B401医生认证列表查询
    public static String UserInfo_4B401 = ROOT_URL2 + "doctorAuthen/selDoctorAuthenBy.do";
    //4B402添加/修改医生资质信息
    public static String UserInfo_4B402 = ROOT_URL2 + "doctorAuthen/insDoctorAuthen.do";
    //4B403 医生擅长信息查询接口
    public static String UserInfo_4B403 = ROOT_URL2 + "goodAtAreaClassA/selGoodAtAreaClassBAndB.do";
    /**************      查询问诊价格 4B900     **************/
    //修改问诊价格
    public static String UserInfo_4B904 = ROOT_URL2 + "userInfo/setInquiryPrice.do";
    //设置是否接单 4B905
    public static String UserInfo_4B905 = ROOT_URL2 + "userInfo/isReceive.do";
    //查询是否接单 4B906
    public static String UserInfo_4B906 = ROOT_URL2 + "userInfo/selIsReceive.do";


    /**
     *         User订单汇总详情
     *              信息汇总
     */
    //查询头像和名字
    public static String UserInfo_5A01 = ROOT_URL2 + "userInfo/selNameAndHeadUrl.do";
    //评价后点击完成订单
    public static String UserInfo_5A02 = ROOT_URL2 + "interrogatiNeeds/userSureFinishOrder.do";
    //User进入发求购的详情
    public static String UserInfo_5A03 = ROOT_URL2 + "interrogatiNeeds/userSelInterrogatiNeeds.do";

    /**
     *         Doctor处方单
     */
    public static String UserInfo_5B01 = ROOT_URL2 + "userInfo/selUserInfoByPrescription.do";
    //5B02选择药店
    public static String UserInfo_5B02 = ROOT_URL2 + "pharmacyAuthen/selPharmacyAuthen.do";

    //查询可用药
    public static String UserInfo_5B03 = ROOT_URL2 + "drugsInfo/selDrugsInfoByPrep.do";
    //添加某药品数量 3b03
    public static String UserInfo_3B03 = ROOT_URL2 + "doctorAddDrugNum/insDoctorAddDrugNum.do";

    //5b04获取单价和使用天数
    public static String UserInfo_5B04 = ROOT_URL2 + "useAndDosInfo/selUseAndDosByDrugId.do";
    //生成处方单
    public static String UserInfo_5B05 = ROOT_URL2 + "prescription/insPrescription.do";
    //电子处方单处方单
    public static String UserInfo_5B06 = ROOT_URL2 + "interrogatiNeeds/selInterrogatiNeedsBySendPre.do";
    //完成订单
    public static String UserInfo_5B08 = ROOT_URL2 + "interrogatiNeeds/doctorReplyUser.do";
    //点击手写签名5B09
    public static String UserInfo_5B09 = ROOT_URL2 + "handwrittenSignature/handwrittenSignature.do";
    //确定手写签名5B10
    public static String UserInfo_5B10 = ROOT_URL2 + "handwrittenSignature/sureHandwrittenSignature.do";

    /**
     *    Doctor处方单,药店管理，搜索
     */
    public static String UserInfo_3C100 = ROOT_URL2 + "prescription/selPrescriptionByPharm1.do";
    //点击接单 3c101   点击取药完成 3c103
    public static String UserInfo_3C101 = ROOT_URL2 + "prescription/pharmacyOperate.do";
    //查看详情 3c102
    public static String UserInfo_3C102 = ROOT_URL2 + "prescription/selPrescriptionById.do";
    //如果从物流信息点过来的 3c103
    public static String UserInfo_3C103 = ROOT_URL2 + "prescription /platselPrescriptionById.do";
    /**
     * Pharmacy prescription lists are split into three endpoints, selPrescriptionByPharm1, 2 and
     * 3, held by UserInfo_3C100, 3C200 and 3C300 respectively. The number in each path must match
     * the constant that carries it; swapping them would load the wrong list for a screen. Several
     * other constants in this class also repeat a path, for example UserInfo_2A_300 and
     * RELEASE_2A_301, or UserInfo_4a204 and UserInfo_4a304, so editing one copy leaves the other
     * pointing at the old address.
     */
    public static String UserInfo_3C200 = ROOT_URL2 + "prescription/selPrescriptionByPharm2.do";
    //三个输入框 3c201 3c202 3c203
    public static String UserInfo_3C201 = ROOT_URL2 + "prescription/pharmacyInputDrugCode.do";
    /**
     * These two differ by a single verb in the path, pharmacyInputExpress against
     * pharmacySelExpress. 3C202 is the entry used to enter express details, while 3C203 queries
     * them.
     */
    public static String UserInfo_3C202 = ROOT_URL2 + "prescription/pharmacyInputExpress.do";
    /**
     * UserInfo_3C203 is the third of the three input-box endpoints named in the comment above,
     * paired with 3C201 and 3C202.
     */
    public static String UserInfo_3C203 = ROOT_URL2 + "prescription/pharmacySelExpress.do";
    /**
     * UserInfo_3C300 is the third pharmacy list, kept in step with 3C100 and 3C200 by the number
     * in its path.
     */
    public static String UserInfo_3C300 = ROOT_URL2 + "prescription/selPrescriptionByPharm3.do";

    /**
     *      药店管理，店铺管理处方单展示
     *      将所要修改的基本内容通过update传输
     */
        // 4C101
    public static String UserInfo_4C101 = ROOT_URL2 + "pharmacyAuthen/insPharmacyAuthen.do";
        // 4C102
    public static String UserInfo_4C102 = ROOT_URL2 + "pharmacyAuthen/selpharmacyAuthenBy.do";
        // 4C103
    public static String UserInfo_4C103 = ROOT_URL2 + "pharmacyAuthen/updAndInsPharmacyAuthen.do";
        //4C700
    public static String UserInfo_4C700 = ROOT_URL2 + "userInfo/selPharmacyDetail.do";
}
