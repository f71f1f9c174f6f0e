/*
 * Shows one pharmacy's drug list for a doctor, with paged search, a grid of common drugs, a
 * shopping cart panel and a usage-and-dosage picker for each cart line. The 5B03 request loads a
 * page of drugs and, while mRefresh is negative, replaces the local cart with the server's copy.
 * The 5B07 request uploads the cart, and unless the fragment is finishing it then calls request()
 * again with mRefresh set to 1 so local cart edits survive. The fields pageNow, refreshingOrLoad,
 * mRefresh, msg and drugName hold the paging and sync state that request() and saveData() share.
 * The four inner adapters change the cart list, the drug rows and the badge count directly.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;
import com.briroren.suieya.doctor.module.bean02.UserAndDosInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorSelectDrugListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
 @BindView(R.id.clearButton_doctorSelectDrugList)
 TextView clearButtonDoctorSelectDrugList;
 @BindView(R.id.addPrescription_doctorSelectDrugList)
 TextView addPrescriptionDoctorSelectDrugList;
 /**
  * Cart panel: the cart button toggles it, and it is hidden whenever the usage dialog opens or the
  * cart becomes empty.
  */
 @BindView(R.id.dialog_layout_doctorSelectDrugList)
 LinearLayout dialogLayoutDoctorSelectDrugList;
 @BindView(R.id.back_key_doctorSelectDrugList)
 TextView backKeyDoctorSelectDrugList;
 @BindView(R.id.shoppingCartButton_doctorSelectDrugList)
 FrameLayout shoppingCartButtonDoctorSelectDrugList;
 /**
  * Cart badge showing the number of distinct drugs in shoppingCartList, not the total quantity.
  */
 @BindView(R.id.hintNumber_doctorSelectDrugList)
 TextView hintNumberDoctorSelectDrugList;
 @BindView(R.id.searchView_doctorSelectDrugList)
 EditText searchViewDoctorSelectDrugList;
 /**
  * Released in onDestroyView after the last cart upload; ButterKnife's unbind nulls the bound
  * views, which is why callbacks test swipeRefreshRecyclerView or mRvPharmacyList for null.
  */
 Unbinder  unbinder;
 @BindView(R.id.swipeRecyclerView)
 SwipeRefreshRecyclerView swipeRefreshRecyclerView;
 @BindView(R.id.recyclerView2)
 RecyclerView             recyclerView2;
 @BindView(R.id.title_doctorSelectDrugList)
 TextView titleDoctorSelectDrugList;
 /**
  * Grid of common drugs; it starts GONE and is shown only when requestList returns a non-empty
  * list.
  */
 @BindView(R.id.mRvPharmacyList)
 RecyclerView mRvPharmacyList;
 @BindView(R.id.mImgEmpty)
 ImageView mImgEmpty;


 /**
  * Adapter of the paged drug list; request() always hands it commonDrugBeanList.
  */
 private ListAdapter          listAdapter;
 /**
  * Adapter of the cart panel; saveData reads the cart to upload from this adapter's data.
  */
 private ListAdapter02        listAdapter02;
 /**
  * Empty list given to listAdapter at construction, before any page arrives.
  */
 private List<CommonDrugBean> commonDrugBeans;
 /**
  * Local cart; the drug-list buttons, the clear button and request() (during a sync) change it,
  * and each change is followed by a badge update.
  */
 private List<CommonDrugBean> shoppingCartList;
 /**
  * Content of the usage dialog, inflated once without a parent and reused every time the dialog
  * opens.
  */
 private View                   dialogView;
 private MyDialog               useAndDosDialog;
 private useAndDosListAdapter   useAndDosListAdapter;
 /**
  * Usage options for the cart line being edited, cleared before each 5B04 request and then
  * refilled.
  */
 private ArrayList<UserAndDosInfoBean> userAndDosInfoBeanArrayList;
 /**
  * Current search text; null until the first keystroke. request() compares it with the text it
  * sent so that stale answers are dropped.
  */
 String drugName;
 private String pharmacyId;
 private String interroNeedId;
 private Bundle       arguments;
 /**
  * Adapter of the common-drug grid; a tap on a name copies it into the search box.
  */
 private CommonDrugAdapter       commonDrugAdapter;
 private View.OnClickListener    onClickListener;
 private String                  userId;
 private String                  token;
 /**
  * Appended after the server's usage options so the list always ends with the row that convert
  * labels 添加.
  */
 private UserAndDosInfoBean      userAndDosInfoBean1;
 /**
  * Starts at -1, so the first load adopts the server cart; search, paging and finished uploads set
  * it to 1, and saveData sets -1 again only when it has nothing to upload.
  */
 private int  mRefresh           = -1;  //小于0时同步购物车信息
 int          pageNow            = 1;//页码
 int          refreshingOrLoad   = 1;//1下拉刷新 2上啦加载
 /**
  * Sent as the fourth 5B07 parameter; the clear button sets 1, and a successful upload resets it
  * to 2. With an empty cart, saveData uploads only while it is 1.
  */
 int          msg                = 2;//默认是不点击任何东西，回到上一个页面时发送一个2,
 /**
  * Also read by the grid's onMeasure to choose the grid height.
  */
 List<CommonDrugBean> mPharmacyList;//常用药品列表
 /**
  * Backing list of the paged drug list; a refresh replaces it and a load-more appends to it.
  */
 List<CommonDrugBean> commonDrugBeanList;

 /**
  * initInterface must run before initView because initView attaches onClickListener to the
  * dialog's cancel button. initData must run before both requests because they read userId, token
  * and the argument ids, and request() fills commonDrugBeanList.
  */
 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View view = inflater.inflate(R.layout.fragment_doctor_select_drug_list, container, false);
  dialogView = inflater.inflate(R.layout.dialog_use_and_dos_layout, null, false);
  unbinder = ButterKnife.bind(this,view);
  initInterface();   //界面监听
  initData();        //初始化数据
  initView();//UI
  // Both requests are sent with pageNow 1: request() loads the first drug page, and because
  // mRefresh is -1 it also loads the cart; requestList() loads the common drugs.
  request();
  requestList();
  return view;
 }

 /**
  * Loads page pageNow of the pharmacy's drugs filtered by drugName, and either replaces or extends
  * the list depending on refreshingOrLoad.
  */
 private void request() {
   // Copies taken at send time, because the fields can change before the answer arrives.
   final int loadType = refreshingOrLoad;
   final String search = drugName;
   RequestCenter.UserInfo_5B03(userId, token, pageNow + "", pharmacyId, interroNeedId, drugName, new DisposeDataListener() {
    @Override
    public void onSuccess(Object responseObject) {

      // The view may already be unbound when the answer arrives; then nothing is touched.
      if (swipeRefreshRecyclerView==null)return;
      // Both spinners stop before the stale-search check, so even a dropped answer ends the
      // refresh animation.
      swipeRefreshRecyclerView.setRefreshing(false);
      swipeRefreshRecyclerView.setLoading(false);
      // An answer for an earlier search text is dropped, so it can't overwrite the list.
      if (!TextUtils.equals(search, drugName)) return;
     JSONObject object = JSONObject.parseObject(responseObject.toString());
     int msg = object.getIntValue("msg");
     int pageSize = object.getIntValue("pageSize");
     List<CommonDrugBean> listData=null;
     switch (msg) {
      case 1://成功
       JSONObject data = object.getJSONObject("data");
       JSONArray drugsInfo = data.getJSONArray("drugsInfo");
       int drugsCartmsg = data.getIntValue("drugsCartmsg");
       try{
        listData = drugsInfo.toJavaList(CommonDrugBean.class);
       }catch (Exception e){
        Log.e(TAG, "onSuccess:drugsInfo.toJavaList(CommonDrugBean.class) 药品列表json解析出错");
        e.printStackTrace();
       }
          // A full page means more pages may exist. For example, with pageSize 10, a load-more of
          // page 3 that returns 4 items marks the list complete and steps pageNow back to 2. A
          // parse failure leaves listData null and is treated as complete as well.
          if (listData != null &&  listData.size() >= pageSize) {
              swipeRefreshRecyclerView.setLoadCompleted(false);
          } else {
           swipeRefreshRecyclerView.setLoadCompleted(true);
           if(loadType==2){
            pageNow--;
           }
          }

        if (listData != null) {
          // A refresh replaces the backing list and a load-more appends to it; any other mode
          // leaves the list unchanged.
          if (loadType == 1) {//清除之前的数据
           commonDrugBeanList.clear();
           commonDrugBeanList.addAll(listData);
          } else if (loadType == 2) {
           commonDrugBeanList.addAll(listData);
          }
          listAdapter.setData(commonDrugBeanList);
         }
       // The server cart is adopted only when it reports one (drugsCartmsg 1) and mRefresh is
       // negative. An empty server cart leaves the local cart untouched; both paths refresh the
       // badge.
       if(drugsCartmsg==1&&mRefresh<0){//在进入该页面时，检查购物车信息，保存点击时不检查
          JSONArray drugsCart = data.getJSONArray("drugsCart");
          List<CommonDrugBean> drugsCartBeenList = drugsCart.toJavaList(CommonDrugBean.class);
          if (drugsCartBeenList != null && drugsCartBeenList.size() > 0) {
            shoppingCartList.clear();
            shoppingCartList.addAll(drugsCartBeenList);
           listAdapter02.setData(shoppingCartList);
           Log.e(TAG, "onSuccess: data1" + shoppingCartList.toString());
           hintNumberDoctorSelectDrugList.setText("" + shoppingCartList.size());
          }
         } else{
          hintNumberDoctorSelectDrugList.setText("" + shoppingCartList.size());
         }
       break;
      // No drugs matched: paging ends. Only a refresh empties the list and shows the toast, so a
      // load-more past the end keeps the rows it already has.
      case 0://无药品信息
       swipeRefreshRecyclerView.setLoadCompleted(true);
       if (loadType == 1) {
        commonDrugBeanList.clear();
        listAdapter.setData(commonDrugBeanList);
        Util.showToast(getContext(), "无药品信息");
       }

       break;
      // Each error code empties the list adapter and shows the matching message.
      case -1://参数为空
       listAdapter.setData(null);
       Util.showToast(getContext(), "参数为空");
       break;
      case -2://医生编号不存在或登录令牌错误
       listAdapter.setData(null);
       Util.showToast(getContext(), "医生编号不存在或登录令牌错误");
       break;
      case -3:
       listAdapter.setData(null);
       Util.showToast(getContext(), "无药品信息");
       break;
      default:
       listAdapter.setData(null);
       Util.showToast(getContext(), "网络忙，请重试：" + msg);
       break;
     }

    }

    @Override
    public void onFailure(Object reasonObject) {
     // Steps pageNow back so the next load-more asks for the same page again; this happens even if
     // the view is already gone.
     if(loadType==2){
      pageNow--;
     }
     if (swipeRefreshRecyclerView==null)return;
     swipeRefreshRecyclerView.setRefreshing(false);
     swipeRefreshRecyclerView.setLoading(false);
     // The failure object is cast to OkHttpException, and its message and code are shown together
     // in one toast.
     OkHttpException e = (OkHttpException) reasonObject;
     String emsg = e.getEmsg().toString();
     int ecode = e.getEcode();
     Util.showToast(getContext(), emsg + ecode);
    }
   });
 }
 //请求常用药品信息
 private void requestList() {
   // Loads the common drugs for this consultation with page pageNow and two empty filters, and
   // fills the grid with them.
   RequestCenter.UserInfo_5B02(userId, token, pageNow + "", "", "", interroNeedId, new DisposeDataListener() {
    @Override
    public void onSuccess(Object responseObject) {
     // The grid view may already be unbound; then nothing is changed.
     if (mRvPharmacyList == null) return;
     JSONObject object = JSONObject.parseObject(responseObject.toString());
     int msg = object.getIntValue("msg");
     switch (msg) {
      case 1://成功
       JSONObject data = object.getJSONObject("data");
       JSONArray commDrug = data.getJSONArray("commDrug");
       mPharmacyList = commDrug.toJavaList(CommonDrugBean.class);
            // The grid stays GONE for an empty list, but the adapter still receives that list.
            if (mPharmacyList != null && mPharmacyList.size() > 0) {
              mRvPharmacyList.setVisibility(View.VISIBLE);
            }
       commonDrugAdapter.setData(mPharmacyList);

       break;
      // Code 0 still carries a commDrug array, which is given to the adapter before the toast is
      // shown.
      case 0://无常用药品信息
       JSONObject data2 = object.getJSONObject("data");
       JSONArray commDrug2 = data2.getJSONArray("commDrug");
       mPharmacyList = commDrug2.toJavaList(CommonDrugBean.class);
       commonDrugAdapter.setData(mPharmacyList);
       Util.showToast(getContext(), "无药店信息");
       break;
      case -1://参数为空
       Util.showToast(getContext(), "参数为空");
       break;
      case -2://医生编号不存在或登录令牌错误
       Util.showToast(getContext(), "医生编号不存在或登录令牌错误");
       break;

      default:
       Util.showToast(getContext(), "网络忙，请重试：" + msg);
       break;
     }
    }

    @Override
    public void onFailure(Object reasonObject) {
     Util.Cancel();
     OkHttpException e = (OkHttpException) reasonObject;
     String emsg = e.getEmsg().toString();
     int ecode = e.getEcode();
     Util.showToast(getContext(), emsg + ecode);
    }
   });
 }

 /**
  * Sets up the three lists (drug list, cart panel and usage dialog) and the common-drug grid, and
  * registers this fragment for pull-to-refresh and load-more.
  */
 private void initView() {
  swipeRefreshRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
  RecyclerView scrollView = swipeRefreshRecyclerView.getScrollView();
  // Rows are bound from commonDrugBeans until the first answer of request() replaces them with
  // commonDrugBeanList.
  listAdapter = new ListAdapter(getContext(), commonDrugBeans, R.layout.item_select_drug_list);
  DividerItem01 dividerItem01 = new DividerItem01(getContext(), DividerItemDecoration.VERTICAL);
  dividerItem01.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_01));
  scrollView.addItemDecoration(dividerItem01);
  scrollView.setLayoutManager(new LinearLayoutManager(getContext()));
  swipeRefreshRecyclerView.setAdapter(listAdapter);
  new DividerItem01(getContext(), DividerItemDecoration.VERTICAL);
  // Changes the drawable of the decoration already attached to the drug list to shape_divider_02;
  // the instance created on the line above is not used.
  dividerItem01.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_02));
  // The cart adapter starts with no data; request() or the drug-list add button fill it.
  listAdapter02 = new ListAdapter02(getContext(), null, R.layout.item_selected_drug_list);
  recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
  recyclerView2.setAdapter(listAdapter02);

  // Bottom-anchored usage dialog that an outside touch cannot dismiss; only the cancel button or a
  // choice closes it.
  useAndDosDialog = new MyDialog(getContext());
  useAndDosDialog.setGravity(Gravity.BOTTOM);
  useAndDosDialog.setContentView(dialogView);
  useAndDosDialog.setCanceledOnTouchOutside(false);

  View cancelButton = dialogView.findViewById(R.id.cancelButton);
  cancelButton.setOnClickListener(onClickListener);

  RecyclerView recyclerView_dialog = dialogView.findViewById(R.id.recyclerView_useAndDos);
  // Its rows are bound from the options loaded when a cart line's usage text is tapped.
  useAndDosListAdapter = new useAndDosListAdapter(getContext(), null, R.layout.item_single_text_01);
  recyclerView_dialog.setLayoutManager(new LinearLayoutManager(getContext()));
  DividerItem01 itemDecoration1 = new DividerItem01(getContext(), DividerItemDecoration.VERTICAL);  itemDecoration1.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_02));
  recyclerView_dialog.addItemDecoration(itemDecoration1);
  recyclerView_dialog.setAdapter(useAndDosListAdapter);

      // Refresh goes through onRefresh, which uploads the cart before reloading; load-more goes
      // through onListLoad.
      swipeRefreshRecyclerView.
        setOnRefreshListener(this);
      swipeRefreshRecyclerView.setOnListLoadListener(this);

  hintNumberDoctorSelectDrugList.setText("0");
  // The same decoration instance used for the drug list is added to the grid as well.
  mRvPharmacyList.addItemDecoration(dividerItem01);
  commonDrugAdapter = new CommonDrugAdapter(getContext(), null, R.layout.item_changyong);
  mRvPharmacyList.setAdapter(commonDrugAdapter);
  // Four columns with a height chosen by item count: more than 8 drugs gives 212, fewer than 4
  // gives 100, and any other count gives 180. For example, 6 drugs lead to a measured height of
  // 180.
  mRvPharmacyList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
   @Override
   public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
    super.onMeasure(recycler, state, widthSpec, heightSpec);
      if (mPharmacyList.size() > 8) {
          setMeasuredDimension(widthSpec, 212);

      } else if (mPharmacyList.size() < 4) {
          setMeasuredDimension(widthSpec, 100);
      } else {
          setMeasuredDimension(widthSpec, 180);
      }
   }
  });
  // Hidden until requestList returns a non-empty list.
  mRvPharmacyList.setVisibility(View.GONE);
 }

 /**
  * Reads the login from the user_data preferences and the pharmacy and consultation ids from the
  * arguments, and creates the lists that later callbacks fill.
  */
 private void initData() {
  commonDrugBeanList = new ArrayList<>();
  SharedPreferences spf = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
  userId = spf.getString("userId", null);
  token = spf.getString("token", null);
  Log.e(TAG, "initData: userId:" + userId);
  Log.e(TAG, "initData: token present:" + (token != null));
  arguments = getArguments();
  Log.e(TAG, "initData: PharmacyId:" + arguments.getString("pharmacyId"));
  Log.e(TAG, "initData: interroNeedId:" + arguments.getString("interroNeedId"));
  // The same Bundle object is later extended with shoppingCartData and drugId before it is passed
  // on to other screens.
  if (arguments != null) {
   pharmacyId = arguments.getString("pharmacyId");
   interroNeedId = arguments.getString("interroNeedId");
  }
  userAndDosInfoBeanArrayList = new ArrayList<>();
  shoppingCartList = new ArrayList<>();
  shoppingCartList.clear();
  commonDrugBeans = new ArrayList<>();
 }

 /**
  * Creates the click listener of the dialog's cancel button and starts a new search on every
  * change of the search text.
  */
 private void initInterface() {
  onClickListener = new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    switch (v.getId()) {
     // Closing the dialog shows the cart panel again, because the panel is hidden while a cart
     // line's usage is being chosen.
     case R.id.cancelButton:
      if (useAndDosDialog != null) {
       useAndDosDialog.cancel();
       dialogLayoutDoctorSelectDrugList.setVisibility(View.VISIBLE);
      }
      break;
    }
   }
  };

  searchViewDoctorSelectDrugList.addTextChangedListener(new TextWatcher() {
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Every keystroke starts a new search from the first page and also pushes the cart. The search
    // keeps the local cart, so cart edits are not overwritten by the server's copy.
    drugName = searchViewDoctorSelectDrugList.getText().toString();
    pageNow = 1;
    refreshingOrLoad = 1;
    mRefresh = 1;
    request();
    saveData(false);
   }

   @Override
   public void afterTextChanged(Editable s) {


   }
  });
 }


 //发送购物车药品
 private void saveData(boolean finishedFragment) {
  // Uploads the cart through 5B07; in nearly every case the list is then reloaded, and
  // finishedFragment true means the screen is leaving, so only the upload is done.
  List<CommonDrugBean> data = listAdapter02.getData();
  Log.e(TAG, "saveData: data" + data);
  String shoppingCartData="";
  // The cart is sent as a JSON array of its drug beans; with an empty cart the payload stays an
  // empty string.
  if (data != null && data.size() > 0) {
   shoppingCartData = JSONArray.toJSONString(data);
  }else if (msg == 2){
    refreshingOrLoad=1;
    mRefresh=-1;//无购物车，后退或更新时，进行实时更新
    request();
    return;
  }
  if(!isAdded()){
   Util.tanchu(getContext());
  }
    // The fourth argument sends msg as text, 2 by default or 1 right after a clear.
    RequestCenter.UserInfo_5B07(userId, pharmacyId, shoppingCartData, msg + "", new DisposeDataListener() {
    @Override
    public void onSuccess(Object responseObject) {
     Util.Cancel();
     // Reset before the null check, so the next upload is a default one even if the view is gone.
     msg = 2;
      if (swipeRefreshRecyclerView==null)return;
     int msg1 = JSONObject.parseObject(responseObject.toString()).getIntValue("msg");
     switch (msg1) {
      case 1://成功
       // A finished screen needs no reload after a successful upload.
       if (finishedFragment) {
        return;
       }
       refreshingOrLoad = 1;
       mRefresh = 1;  //实时更新
       request();
       break;
      case 0://提交失败
       Util.showToast(getContext(), "提交失败");
       break;
      case -1://参数为空
       Util.showToast(getContext(), "参数为空");
       break;
      default:
       Util.showToast(getContext(), "网络忙，请重试：" + msg1);
       break;
     }
     // For any other result the spinner stops, and unless the screen is finishing, the list is
     // reloaded while the local cart is kept.
     if (msg1 != 1) {
      swipeRefreshRecyclerView.setRefreshing(false);
      if (!finishedFragment) {
       refreshingOrLoad = 1;
       mRefresh = 1;
       request();
      }
     }

    }

    // msg is not reset here, so after a failed upload that followed a clear, the next saveData
    // sends 1 again.
    @Override
    public void onFailure(Object reasonObject) {
     Util.Cancel();
     if (swipeRefreshRecyclerView==null)return;
     swipeRefreshRecyclerView.setRefreshing(false);
     if (!finishedFragment) {
      refreshingOrLoad = 1;
      mRefresh = 1;
      request();
     }
     OkHttpException e = (OkHttpException) reasonObject;
     Util.showToast(e.getEmsg().toString() + e.getEcode());
    }
   });
 }

 @Override
 public void onDestroyView() {
  // The cart upload is started before unbinding; its callback finds swipeRefreshRecyclerView null
  // after unbind and stops there.
  saveData(true);
  super.onDestroyView();
  unbinder.unbind();
 }

 @OnClick({R.id.addPrescription_doctorSelectDrugList, R.id.back_key_doctorSelectDrugList,
         R.id.clearButton_doctorSelectDrugList, R.id.dialog_layout_doctorSelectDrugList, R.id.img_empty,
         R.id.shoppingCartButton_doctorSelectDrugList})
 public void onViewClicked(View view) {
  int id = view.getId();
  switch (id) {
   // Only pops the back stack here; any upload happens in onDestroyView or onBackPressed.
   case R.id.back_key_doctorSelectDrugList://后退
    getFragmentManager().popBackStack();
    break;
   case R.id.shoppingCartButton_doctorSelectDrugList://购物车
    // An empty cart never opens the panel.
    if (shoppingCartList.size() > 0) {
     if (dialogLayoutDoctorSelectDrugList.getVisibility() == View.VISIBLE) {
      dialogLayoutDoctorSelectDrugList.setVisibility(View.GONE);
     } else {
      dialogLayoutDoctorSelectDrugList.setVisibility(View.VISIBLE);
     }
    }
    break;
   case R.id.clearButton_doctorSelectDrugList://清除已选药品
    // Empties the local cart, zeroes the counts of every loaded drug row, then uploads with msg 1
    // so the server clears its cart too.
    shoppingCartList.clear();
    hintNumberDoctorSelectDrugList.setText("" + shoppingCartList.size());
    dialogLayoutDoctorSelectDrugList.setVisibility(View.GONE);

    List<CommonDrugBean> listData = listAdapter.getData();
    if (listData != null && listData.size() > 0) {
     for (int i = 0; i < listData.size(); i++) {
      CommonDrugBean commonDrugBean = listData.get(i);
      commonDrugBean.setDrugNum(0);
     }
     listAdapter.notifyDataSetChanged();
    }
    msg = 1;
    saveData(false);

    break;
   case R.id.addPrescription_doctorSelectDrugList://添加处方
    // Continues to the prescription form only when the cart adapter holds at least one drug.
    List<CommonDrugBean> data1 = listAdapter02.getData();
    if (data1 != null && data1.size() != 0) {

     // Uploads the cart without reloading the list, because this screen is about to go away.
     saveData(true);
     List<CommonDrugBean> data = listAdapter02.getData();
     String shoppingCartData = JSONArray.toJSONString(data);
     Log.e(TAG, "onViewClicked: shoppingCartData" + shoppingCartData);
     // The cart travels to the prescription form in the shared arguments Bundle as a JSON string
     // under shoppingCartData.
     arguments.putString("shoppingCartData", shoppingCartData);
     FragmentManager fragmentManager = getFragmentManager();
     List<Fragment> fragments = fragmentManager.getFragments();
     FragmentTransaction ft1 = getFragmentManager().beginTransaction();

     Log.e(TAG, "onViewClicked:fragments.size() " + fragments.size());
     // In one transaction, every fragment of prescriptionFormClass() is shown and every other
     // fragment is removed, this one included.
     for (int i = 0; i < fragments.size(); i++) {
      Fragment fragment = fragments.get(i);
      if (prescriptionFormClass().isInstance(fragments.get(i))) {
       Log.e(TAG, "onViewClicked: ");
       ft1.show(fragment);
      } else {
       ft1.remove(fragment);
      }
     }
     ft1.commit();
    } else {
     Util.showToast("请选择药品");
    }
    break;
   // Clearing the search text fires the TextWatcher, which searches again with an empty name.
   case R.id.img_empty:
    searchViewDoctorSelectDrugList.setText("");
    break;
   // A tap on the panel background closes the panel.
   case R.id.dialog_layout_doctorSelectDrugList:
    dialogLayoutDoctorSelectDrugList.setVisibility(View.GONE);
    break;
  }
 }

 /** The prescription form that "添加处方" shows again (the quick flow has its own). */
 Class<? extends Fragment> prescriptionFormClass() {
  return FillInPrescriptionFragment.class;
 }

 /** The screen that the last usage row "添加" opens (the quick flow has its own). */
 Class<? extends Fragment> addUseAndDosClass() {
  return AddUseAndDosFragment.class;
 }

 @Override
 public void onRefresh() {
  // Pull-to-refresh uploads the cart first; the list reloads from page 1 in the upload callback,
  // or right away when there is nothing to upload.
  pageNow = 1;
  refreshingOrLoad = 1;
  saveData(false);
  Log.e(TAG, "onRefresh: ");
 }

 @Override
 public void onListLoad() {
  // Asks for the next page and appends it, e.g. page 1 to page 2; mRefresh 1 keeps the server cart
  // from overwriting local edits.
  pageNow++;
  refreshingOrLoad = 2;
  mRefresh = 1;
  request();
  Log.e(TAG, "onListLoad: ");
 }

 @Override
 public void onHiddenChanged(boolean hidden) {
  super.onHiddenChanged(hidden);
  Log.e(TAG, "onHiddenChanged: " + hidden);
 }

 @Override
 public boolean onBackPressed() {
  // Uploads the cart without a reload, then lets the base class decide whether the back press is
  // consumed.
  saveData(true);
  return super.onBackPressed();
 }

 /**
  * Binds a drug row with its tags and a quantity stepper; every change of the quantity is written
  * to the bean and mirrored into shoppingCartList by drugId.
  */
 public class ListAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

  public ListAdapter(Context context, List<CommonDrugBean> datas, int layoutId) {
   super(context, datas, layoutId);
  }

  @Override
  protected void convert(final ViewHolder holder, final CommonDrugBean item, final int position) {


   final TextView drug_name = (TextView) holder.getView(R.id.drug_name_drugListItem);
   final TextView drug_specification = (TextView) holder.getView(R.id.drug_specification_drugListItem);
   final TextView manufacture_factory = (TextView) holder.getView(R.id.manufacture_factory_drugListItem);

   final TextView prescription = (TextView) holder.getView(R.id.prescription_drugListItem);
   final TextView medicalInsurance = (TextView) holder.getView(R.id.medicalInsurance_drugListItem);
   final View report = holder.getView(R.id.report_drugListItem);
   // Flag values of 0 hide the prescription, insurance and report tags; any other value shows
   // them.
   prescription.setVisibility(item.getIsPrescription() == 0 ? View.GONE : View.VISIBLE);
   medicalInsurance.setVisibility(item.getIsMedInsur() == 0 ? View.GONE : View.VISIBLE);
   report.setVisibility(item.getIsAcademicReport() == 0 ? View.GONE : View.VISIBLE);

   final TextView drugNumber = (TextView) holder.getView(R.id.drugNumber);
   final Button minusDrug = (Button) holder.getView(R.id.minusDrug);

   Button add_drug = (Button) holder.getView(R.id.add_drug);
   // A zero or negative count hides the minus button and the count, so a row starts with only the
   // add button visible.
   if (item.getDrugNum() <= 0) {
    minusDrug.setClickable(false);
    drugNumber.setVisibility(View.INVISIBLE);
       minusDrug.setVisibility(View.INVISIBLE);
   } else {
    minusDrug.setClickable(true);
    drugNumber.setVisibility(View.VISIBLE);
       minusDrug.setVisibility(View.VISIBLE);
   }

   drug_name.setText(item.getDrugName());
      drug_name.getPaint().setFakeBoldText(true);//设置加粗
   drug_specification.setText(item.getSpecifications());
   manufacture_factory.setText(item.getProdEnterprise());
   drugNumber.setText("" + item.getDrugNum());//第一次进入页面数量显示

   minusDrug.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     // Counts of 1 or below go to 0 and hide the stepper; for example, 3 becomes 2, and 1 becomes
     // 0.
     int drugNumber1 = item.getDrugNum();
     if (drugNumber1 > 1) {
      drugNumber1--;
      item.setDrugNum(drugNumber1);
      drugNumber.setText("" + drugNumber1);
     } else {
      drugNumber1 = 0;
      item.setDrugNum(drugNumber1);
      minusDrug.setClickable(false);
      drugNumber.setVisibility(View.INVISIBLE);
         minusDrug.setVisibility(View.INVISIBLE);
     }

     //同步购物车数据
     if(item.getDrugId()==null){
      Util.showToast("药品id为null");
     }
     // The matching cart entry is removed at 0 or gets the new count; a drug not in the cart
     // changes nothing there.
     for (int i = 0; i < shoppingCartList.size(); i++) {
      String drugId1 = shoppingCartList.get(i).getDrugId();
      if (drugId1.equals(item.getDrugId())) {
       if (drugNumber1 == 0) {
        shoppingCartList.remove(i);
       } else {
        shoppingCartList.get(i).setDrugNum(drugNumber1);
       }
       listAdapter02.setData(shoppingCartList);
       hintNumberDoctorSelectDrugList.setText("" + shoppingCartList.size());
       break;
      }
     }
    }
   });
   add_drug.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     int drugNumber1 = item.getDrugNum();
     // Quantities are capped at 999; at the cap only the toast is shown, and the count stays at
     // 999.
     if (drugNumber1 < 999) {
      drugNumber1++;
      drugNumber.setText("" + drugNumber1);
      item.setDrugNum(drugNumber1);
      Log.e(TAG, "onClick: shoppingCartList.size()" + shoppingCartList.size());

      // b records whether the drug was already in the cart. If the lookup throws, b stays false,
      // so the drug is appended.
      boolean b = false;

      try {
       for (int i = 0; i < shoppingCartList.size(); i++) {
        String drugId1 = shoppingCartList.get(i).getDrugId();
        if (drugId1.equals(item.getDrugId())) {
         shoppingCartList.get(i).setDrugNum(drugNumber1);
         b = true;
         listAdapter02.setData(shoppingCartList);
         break;
        }
       }
      } catch (Exception e) {
       Util.showToast("药品id为空");
      }
      if (!b) {
       // The row's own bean is added, so later setDrugNum calls on this row also change the cart
       // entry.
       shoppingCartList.add(item);
       listAdapter02.setData(shoppingCartList);
       hintNumberDoctorSelectDrugList.setText("" + shoppingCartList.size());
      }
     } else {
      Util.showToast("超出最大数量");
     }


     // The first unit (0 to 1) brings back the minus button and the count.
     if (drugNumber1 == 1) {
      minusDrug.setClickable(true);
      drugNumber.setVisibility(View.VISIBLE);
         minusDrug.setVisibility(View.VISIBLE);
     }
    }
   });

  }
 }

 /**
  * Binds a cart line: its name, quantity and usage text, with a stepper that mirrors each count
  * into the matching drug-list row, and a tap on the usage text that opens the usage dialog.
  */
 public class ListAdapter02 extends RecyclerCommonAdapter<CommonDrugBean> {


  public ListAdapter02(Context context, List<CommonDrugBean> datas, int layoutId) {
   super(context, datas, layoutId);
  }


  @Override
  protected void convert(final ViewHolder holder, final CommonDrugBean item, final int position) {
   final TextView drugName = (TextView) holder.getView(R.id.drug_name);
   String s = JSONArray.toJSONString(getData());
   Log.e(TAG, "convert: " + s);
   final TextView drugNumber = (TextView) holder.getView(R.id.drugNumber);
   TextView useAndDos = (TextView) holder.getView(R.id.useAndDos);
   Button minusDrug = (Button) holder.getView(R.id.minusDrug);
   Button add_drug = (Button) holder.getView(R.id.add_drug);

   String drugName1 = item.getDrugName();
   drugName.setText(drugName1);
   drugNumber.setText("" + item.getDrugNum());
   useAndDos.setText(item.getUseAndDos());

   useAndDos.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
     // Hides the panel and remembers which bean and which row holder the chosen usage should be
     // written to.
     if (!isAdded()){
      Util.tanchu(getContext());
     }
     dialogLayoutDoctorSelectDrugList.setVisibility(View.GONE);
     useAndDosListAdapter.setIsCheckedCommonDrugBean(item);
     useAndDosListAdapter.setIsCheckedShoppingCartHolder(holder);
     if(userAndDosInfoBeanArrayList!=null){
      userAndDosInfoBeanArrayList.clear();
     }
     // Asks the server for this drug's usage options and opens the dialog when the answer arrives.
     RequestCenter.UserInfo_5B04(userId, item.getDrugId(), new DisposeDataListener() {
      @Override
      public void onSuccess(Object responseObject) {
       Util.Cancel();
       JSONObject jsonObject = JSONObject.parseObject(responseObject.toString());
       int msg = jsonObject.getIntValue("msg");
       // On code 1 the server's options are added, then the trailing entry that becomes the 添加
       // row. Any other code, or a failure, leaves the list as it was cleared above.
       if (msg == 1) {
        JSONArray data = jsonObject.getJSONArray("data");
        List<UserAndDosInfoBean> userAndDosInfoBeans = data.toJavaList(UserAndDosInfoBean.class);
        if(userAndDosInfoBeans!=null&&userAndDosInfoBeans.size()!=0){
         userAndDosInfoBeanArrayList.addAll(userAndDosInfoBeans);
        }
        userAndDosInfoBeanArrayList.add(userAndDosInfoBean1);
       }
       useAndDosListAdapter.setData(userAndDosInfoBeanArrayList);
       useAndDosDialog.show();
      }

      @Override
      public void onFailure(Object reasonObject) {
       Util.Cancel();
       useAndDosListAdapter.setData(userAndDosInfoBeanArrayList);
       useAndDosDialog.show();
      }
     });              //医生按药品查询用法用量

    }
   });

   minusDrug.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     // The count never goes below 0, and the matching drug-list row receives the same count by
     // drugId.
     int drugNumber1 = item.getDrugNum();
     if (drugNumber1 != 0) {
      drugNumber1--;
     }
     for (int i = 0; i < listAdapter.getData().size(); i++) {
      CommonDrugBean commonDrugBean = listAdapter.getData().get(i);
      if (commonDrugBean.getDrugId().equals(item.getDrugId())) {
       commonDrugBean.setDrugNum(drugNumber1);
       listAdapter.notifyDataSetChanged();
       break;
      }
     }

     // A count above 0 updates this line; at 0 the entry at this position is removed from the
     // adapter's data and the badge shows the new size.
     if (drugNumber1 > 0) {
      item.setDrugNum(drugNumber1);
      drugNumber.setText("" + drugNumber1);
     } else {
      getData().remove(position);
      hintNumberDoctorSelectDrugList.setText("" + getData().size());
      notifyDataSetChanged();
     }
     // The panel closes once the last cart line is gone.
     if (getData().size() == 0) {
      dialogLayoutDoctorSelectDrugList.setVisibility(View.GONE);
     }
    }
   });
   add_drug.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     int drugNumber1 = item.getDrugNum();
     // Same 999 cap as the drug list; the new count is mirrored into the matching drug-list row
     // first, then stored on this line.
     if (drugNumber1 < 999) {
      drugNumber1++;
      for (int i = 0; i < listAdapter.getData().size(); i++) {
       CommonDrugBean commonDrugBean = listAdapter.getData().get(i);
       if (commonDrugBean.getDrugId().equals(item.getDrugId())) {
        commonDrugBean.setDrugNum(drugNumber1);
        listAdapter.notifyDataSetChanged();
        break;
       }
      }
      drugNumber.setText("" + drugNumber1);
      item.setDrugNum(drugNumber1);

     } else {
      Util.showToast("超出最大数量");
     }

    }
   });


  }
 }

 /**
  * Lists the usage options in the dialog. A tap copies the chosen option onto the remembered cart
  * bean and its row, and the last row opens the screen for adding a new usage.
  */
 public class useAndDosListAdapter extends RecyclerCommonAdapter<UserAndDosInfoBean> {
  ViewHolder isCheckedShoppingCartHolder;
  CommonDrugBean isCheckedCommonDrugBean;


  public useAndDosListAdapter(Context context, List<UserAndDosInfoBean> datas, int layoutId) {
   super(context, datas, layoutId);
  }

  @Override
  protected void convert(final ViewHolder holder, final UserAndDosInfoBean item, final int position) {
   TextView useAndDos_textView = (TextView) holder.getView(R.id.useAndDos_textView);
   Log.e(TAG, "convert: item" + item);
   Log.e(TAG, "convert: item" + position);
   // The last position is always labelled 添加, whatever its item holds.
   if (position == getData().size() - 1) {
    useAndDos_textView.setText("添加");
   } else {
    useAndDos_textView.setText(item.getUseAndDos());
   }
   useAndDos_textView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     // Nothing happens until a cart line has been chosen, i.e. until a usage text in the cart has
     // been tapped.
     if (useAndDosListAdapter.getIsCheckedShoppingCartHolder() != null && useAndDosListAdapter.getIsCheckedCommonDrugBean() != null) {
      if (useAndDosDialog != null && useAndDosDialog.isShowing()) {
       useAndDosDialog.cancel();
       dialogLayoutDoctorSelectDrugList.setVisibility(View.VISIBLE);
      }
      // The 添加 row stores the drug id in the arguments and opens addUseAndDosClass() in the
      // prescription activity's container with those arguments.
      if (position == useAndDosListAdapter.getData().size() - 1) {
       String drugId = useAndDosListAdapter.getIsCheckedCommonDrugBean().getDrugId();
       Bundle arguments = getArguments();
       if (arguments != null) {
        arguments.putString("drugId", drugId);
       }
       AddUseAndDosFragment.startFragment(R.id.frameLayout_prescription_activity,
             addUseAndDosClass(), getArguments(), getFragmentManager());
       return;
      }
      // Writes the text into the remembered cart row's view and stores the text and id on the
      // bean, which is the object the cart adapter holds.
      TextView drugName6 = (TextView) useAndDosListAdapter.getIsCheckedShoppingCartHolder().getView(R.id.useAndDos);
       drugName6.setText(item.getUseAndDos());
       useAndDosListAdapter.getIsCheckedCommonDrugBean().setUseAndDos(item.getUseAndDos());

      useAndDosListAdapter.getIsCheckedCommonDrugBean().setUseAndDosId(item.getUseAndDosId());
     }
    }
   });
  }

  public ViewHolder getIsCheckedShoppingCartHolder() {
   return isCheckedShoppingCartHolder;
  }

  public void setIsCheckedShoppingCartHolder(ViewHolder isCheckedShoppingCartHolder) {
   this.isCheckedShoppingCartHolder = isCheckedShoppingCartHolder;
  }

  public CommonDrugBean getIsCheckedCommonDrugBean() {
   return isCheckedCommonDrugBean;
  }

  public void setIsCheckedCommonDrugBean(CommonDrugBean isCheckedPharmacyBean) {
   this.isCheckedCommonDrugBean = isCheckedPharmacyBean;
  }
 }

 /**
  * Binds a common-drug name; tapping it searches the drug list for that name.
  */
 public class CommonDrugAdapter extends RecyclerCommonAdapter<CommonDrugBean> {//常用药品列表的适配器

  public CommonDrugAdapter(Context context, List<CommonDrugBean> list, int layoutId) {
   super(context, list, layoutId);
  }

  @Override
  protected void convert(ViewHolder holder, CommonDrugBean commonDrugBean, int position) {
   TextView tv_common_drug = (TextView) holder.getView(R.id.tv_common_drug);
   tv_common_drug.setText(commonDrugBean.getDrugName());
   tv_common_drug.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     // Looks the bean up again by the bound position in the adapter's current data.
     List<CommonDrugBean> data = commonDrugAdapter.getData();
     CommonDrugBean commonDrugBean1 = data.get(position);
     // Setting the text already fires the TextWatcher, which searches and uploads the cart; the
     // request() that follows sends a second query with the same drugName.
     searchViewDoctorSelectDrugList.setText(commonDrugBean1.getDrugName());
     request();
    }
   });
  }
 }
}
