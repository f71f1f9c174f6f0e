/*
 * Shows a Baidu map centred on the device's location fix, loads the pharmacies found for a
 * prescription as markers, and lets the user pick one to send the prescription to. On every
 * onStart, initInterface, initData and initView run in that order: initView attaches the listener
 * that initInterface built, and it starts the location client that initData configured. The first
 * fix calls request, whose markers open an info window; its send button calls onDrugsType, which
 * either opens AddressListFragment or shows the delivery dialog. That dialog's no_need button
 * calls commit, and its is_need button opens AddressListFragment. pharmacyId, pharmacyType and the
 * arguments bundle carry the choice along this path.
 */
package com.briroren.suieya.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.activity.baseActivity.ConversationActivity;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.mine.AddressListFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.drugstore.module.DrugstoreDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must extend BaseActivity, because initData casts getActivity() to it to reach
 * that activity's location client.
 */
public class MapDrugstoreListFragment extends BaseFragment {

    private MapView mapView;
    protected ImageView view;
    private LocationClient mLocationClient;
    /**
     * The same listener instance is registered in initView and unregistered in onDestroy, so it
     * must stay the one object for the fragment's life.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private BaiduMap map;
    private Unbinder unbinder;
    private View inflate;
    /**
     * Marker options built from the latest pharmacy list; initData replaces the list on every
     * onStart.
     */
    private ArrayList<OverlayOptions> overlayOptions;
    String TAG = "MapDrugstoreListFragment";
    private Bundle arguments;
    /**
     * pharmacyId is set by the last marker tap and read by the dialog buttons, onDrugsType and
     * commit; longitude and latitude hold the argument coordinates as strings.
     */
    private String pharmacyId, prescriptId, longitude, latitude;
    private String userId, token;
    /**
     * Read from the "ActivityType" argument, 0 when absent; commit compares it with 1000011 to
     * choose where to go after a successful send.
     */
    private int activityType;
    private int isRX;
    /**
     * Two-button dialog built in initView; onDrugsType shows it for pharmacies whose pharmacyType
     * is not 1, and commit shows it again when sending fails.
     */
    private MyDialog isExpressDialog;
    private View.OnClickListener onClickListener;
    /**
     * Set from the onDrugsType response and sent by commit; it stays 0 until onDrugsType has
     * succeeded.
     */
    private int pharmacyType = 0;
    String range = "100000";
    /**
     * Stays true until the first pharmacy request gets any answer, success or failure. Nothing
     * shown resets it, so later fixes and later onStart calls only move the map.
     */
    boolean isNeedRequest = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept because initView looks up the MapView in it, and onStart runs
        // after this method.
        inflate = inflater.inflate(R.layout.fragment_map_drugstore_list, container, false);
        view = (ImageView) inflater.inflate(R.layout.view_map_custom_marker, null);
        // Binding wires the back-key click to onClick; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: initView attaches onClickListener from initInterface and starts
        // mLocationClient from initData.
        initInterface();
        initData();
        initView();
    }

    private void initInterface() {
        // The null check keeps one listener across repeated onStart calls.
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.cancel_OkDialogItem:
                            // The no_need button sends the prescription to the tapped pharmacy
                            // straight away, with no address step.
                            commit(pharmacyId);
                            isExpressDialog.cancel();
                            break;
                        case R.id.commit_OkDialogItem:
                            isExpressDialog.cancel();
                            // arguments is this fragment's own bundle, so pharmacyId written here
                            // travels on to AddressListFragment.
                            arguments.putString("pharmacyId", pharmacyId);
                            AddressListFragment.startFragment(R.id.frameLayout_activity, AddressListFragment.class, arguments, getFragmentManager());
                            break;
                    }
                }
            };
        }
    }

    private void initData() {
        // Runs on every onStart, so each start begins with an empty marker list.
        overlayOptions = new ArrayList<>();
        userData = getContext().getSharedPreferences("user_data", getContext().MODE_PRIVATE);
        // Missing keys give empty strings, and request and commit send those values unchanged.
        userId = userData.getString("userId", "");
        token = userData.getString("token", "");
        arguments = getArguments();
        Log.e(TAG, "initData: " + arguments);
        if (arguments != null) {
            prescriptId = arguments.getString("prescriptId");
            // getDouble returns 0.0 for a missing key, so the string becomes "0.0"; a value of
            // 116.4 becomes "116.4".
            longitude = arguments.getDouble("longitude") + "";
            latitude = arguments.getDouble("latitude") + "";
            // getInt gives 0 when "ActivityType" is absent.
            activityType = arguments.getInt("ActivityType");
            Log.e(TAG, "initData: activityType:" + activityType);
        }
        ((BaseActivity) getActivity()).mLocationClient.stop();
        // The client is built on the application context, and each onStart builds a new one.
        mLocationClient = new LocationClient(MyApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //定位结果使用百度经纬度坐标系
        option.setCoorType("bd09ll");
        //定位请求间隔，单位毫秒
        option.setScanSpan(1000);
        //使用gps
        option.setOpenGps(true);
        //GPS有效时按1S/1次的频率输出GPS结果
        option.setLocationNotify(true);
        //stop时杀死定位service进程
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //Wi-Fi缓存有效期，超出后重新扫描Wi-Fi再定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //不允许模拟gps结果
        option.setEnableSimulateGps(false);
        //需要地址信息
        option.setIsNeedAddress(true);
        //需要设备方向结果
        option.setNeedDeviceDirect(true);
        option.setIsNeedAltitude(true);
        //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedAltitude(true);
        // The options take effect here, before initView starts the client.
        mLocationClient.setLocOption(option);
    }

    private void initView() {
        mapView = inflate.findViewById(R.id.mapView);
        map = mapView.getMap();
        // Registers on the client just created by initData, so each onStart registers on a new
        // client.
        mLocationClient.registerLocationListener(myListener); // 注册监听函数
        // Starting is asynchronous; fixes arrive later in MyLocationListener.onReceiveLocation on
        // this same client.
        mLocationClient.start();
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        // 开启定位图层
        map.setMyLocationEnabled(true);

        // The dialog is rebuilt on every onStart, and both buttons share the listener from
        // initInterface.
        isExpressDialog = new MyDialog(getContext());
        View inflate1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_ok_item_02, null, false);
        isExpressDialog.setContentView(inflate1);
        TextView titleText = inflate1.findViewById(R.id.title_dialogItem);
        TextView hintText = inflate1.findViewById(R.id.hint_text_hintOkItem02);
        TextView commitDialogItem = inflate1.findViewById(R.id.commit_OkDialogItem);
        TextView cancelDialogItem = inflate1.findViewById(R.id.cancel_OkDialogItem);
        titleText.setText(getString(R.string.express_to_home));
        hintText.setText(getString(R.string.is_need_express_demo));
        commitDialogItem.setText(getString(R.string.is_need));
        cancelDialogItem.setText(getString(R.string.no_need));
        // Relies on initInterface having run first; otherwise the listener would be null and the
        // buttons would do nothing.
        cancelDialogItem.setOnClickListener(onClickListener);
        commitDialogItem.setOnClickListener(onClickListener);
    }

    /**
     * Posts user, token, prescription and the fix's coordinates as strings; response field msg
     * selects the branch: 1 draws markers from data, 0, -1 and other codes show a toast, and -2 is
     * only logged.
     */
    private void request(BDLocation bdLocation) {
        RequestCenter.UserInfo_4a416(userId, token, prescriptId, bdLocation.getLongitude() + "", bdLocation.getLatitude() + "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // mapView is null only until initView has run; the guard stops the callback from
                // touching the map then.
                if (mapView == null)
                    return;
                // Flipping before parsing means a malformed response still ends further requests.
                isNeedRequest = false;
                mLocationClient.stop();
                JSONObject object = JSONObject.parseObject(responseObj.toString());
                int msg = object.getIntValue("msg");
                switch (msg) {
                    case 1:
                        JSONArray jsonArray = object.getJSONArray("data");
                        try {
                            List<DrugstoreDataBean> drugstoreDataBeans = jsonArray.toJavaList(DrugstoreDataBean.class);
                            // Clearing the list does not remove markers already added to the map;
                            // addOverlays below only adds.
                            overlayOptions.clear();
                            for (int i = 0; i < drugstoreDataBeans.size(); i++) {
                                DrugstoreDataBean drugstoreDataBean = drugstoreDataBeans.get(i);
                                int isFull = drugstoreDataBean.getIsFull();
                                Log.i(TAG, drugstoreDataBean.getIsFull() + "getIsFull");
                                View view = getLayoutInflater().inflate(R.layout.view_map_custom_marker2, null);
                                View isFullView = getLayoutInflater().inflate(R.layout.view_map_custom_marker_full, null);
                                BitmapDescriptor bitmapDescriptor;
                                // isFull 0 uses the view_map_custom_marker_full layout; any other
                                // value uses view_map_custom_marker2.
                                if (isFull == 0) {
                                    bitmapDescriptor = BitmapDescriptorFactory
                                            .fromView(isFullView);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory
                                            .fromView(view);
                                }
                                // LatLng takes latitude first, then longitude.
                                LatLng point = new LatLng(drugstoreDataBean.getLatitude(), drugstoreDataBean.getLongitude());
                                // The marker's extra info carries id, name, address and list
                                // index, so the click handler reads them from the marker without
                                // searching the list.
                                Bundle bundle = new Bundle();
                                bundle.putString("pharmacyId", drugstoreDataBean.getPharmacyId());
                                bundle.putString("pharmacyName", drugstoreDataBean.getPharmacyName());
                                bundle.putString("pharmacyAddr", drugstoreDataBean.getPharmacyAddr());
                                bundle.putInt("position", i);
                                OverlayOptions option = new MarkerOptions().position(point).extraInfo(bundle)
                                        .title(drugstoreDataBean.getPharmacyName()).visible(true).icon(bitmapDescriptor);
                                overlayOptions.add(option);
                            }
                            Log.e(TAG, "onSuccess: overlayOptions" + overlayOptions.size());
                            map.addOverlays(overlayOptions);
                            // Setting the listener replaces any earlier one; it captures this
                            // response's drugstoreDataBeans list.
                            map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    Bundle extraInfo = marker.getExtraInfo();
                                    if (extraInfo != null) {
                                        // Writing the field makes the tapped pharmacy the one used
                                        // by onDrugsType, the dialog buttons and commit.
                                        pharmacyId = extraInfo.getString("pharmacyId", "");
                                        String pharmacyName = extraInfo.getString("pharmacyName", "");
                                        String pharmacyAddr = extraInfo.getString("pharmacyAddr", "");
                                        int position = extraInfo.getInt("position", 0);
                                        if (drugstoreDataBeans != null) {
                                            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_item, null);
                                            TextView pharmacyAddress = inflate.findViewById(R.id.pharmacyAddress);
                                            TextView pharmacyNameTextView = inflate.findViewById(R.id.pharmacyName);
                                            Button cancel = inflate.findViewById(R.id.cancelButton);
                                            TextView sendButton = inflate.findViewById(R.id.sendButton);
                                            pharmacyAddress.setText(pharmacyAddr);
                                            pharmacyNameTextView.setText(pharmacyName);
                                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    switch (v.getId()) {
                                                        case R.id.cancelButton:
                                                            map.hideInfoWindow();
                                                            break;
                                                        case R.id.sendButton:
                                                            // Uses the field, which holds the most recently
                                                            // tapped marker's id.
                                                            onDrugsType(pharmacyId);
                                                            break;
                                                    }
                                                }
                                            };
                                            cancel.setOnClickListener(onClickListener);
                                            sendButton.setOnClickListener(onClickListener);
                                            // The info window is placed at the marker with a y
                                            // offset of -47.
                                            InfoWindow mInfoWindow = new InfoWindow(inflate, marker.getPosition(), -47);
                                            map.showInfoWindow(mInfoWindow);
                                        }
                                        // Returning true marks the tap as handled; markers without
                                        // extra info return false and the map handles them.
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        } catch (Exception e) {
                            // Any failure while converting or drawing is only logged, and the
                            // markers built up to that point are not added to the map.
                            e.printStackTrace();
                            Log.e(TAG, "onSuccess: 数据解析异常" + e.getMessage());
                        }
                        break;
                    case 0:
                        Util.showToast("该用户不存在");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    // No toast here: the map stays without markers and only a log line records it.
                    case -2:
                        Log.e(TAG, "onSuccess: 在您附近没有找到药店");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (mapView == null)
                    return;
                // A failed request also clears isNeedRequest, so no new request follows later
                // fixes.
                isNeedRequest = false;
                mLocationClient.stop();
                // The cast assumes the failure object is always an OkHttpException; its message
                // and code are shown together in one toast.
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(emsg + ecode);
            }
        });
    }

    /**
     * Checks the selected pharmacy against the prescription; msg 1 means in stock, and
     * pharmacyType decides between the address list and the delivery dialog.
     */
    private void onDrugsType(String selectedPharmacyId) {
        RequestCenter.UserInfo_4a417(prescriptId, selectedPharmacyId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                JSONObject object = JSONObject.parseObject(responseObj.toString());
                int msg = object.getIntValue("msg");
                // Read before the switch and kept in the field so that commit can send it later.
                pharmacyType = object.getIntValue("pharmacyType");
                // Puts the selection into the fragment's own arguments, which AddressListFragment
                // receives as its bundle.
                arguments.putString("pharmacyId", pharmacyId);
                arguments.putInt("pharmacyType", pharmacyType);
                arguments.putInt("isRX", isRX);
                Log.i("isRXisRXisRXisRX", isRX + "");
                switch (msg) {
                    case 1://有货
                        // pharmacyType 1 skips the dialog and goes straight to the address list;
                        // every other value asks through the dialog first.
                        if (pharmacyType == 1) {
                            AddressListFragment.startFragment(R.id.frameLayout_activity, AddressListFragment.class, arguments, getFragmentManager());
                        } else {
                            if (isExpressDialog != null)
                                isExpressDialog.show();
                        }
                        break;
                    // Code 0 and any unknown code show the same message, saying the pharmacy's
                    // drugs are incomplete.
                    case 0://无货
                        Util.showToast(getContext(), "该药店药品不齐全");
                        break;
                    default:
                        Util.showToast(getContext(), "该药店药品不齐全");
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * Posts user, token, pharmacy, prescription and pharmacyType; success finishes the host
     * activity, and failure reopens the dialog.
     */
    private void commit(String pharmacyId) {
        Util.tanchu(getContext(), "正在发送");
        RequestCenter.UserInfo_4a403(userId, token, pharmacyId, prescriptId, pharmacyType, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        Util.Cancel();
                        // Util.Cancel still runs before this guard, so it happens even when the
                        // map view is missing.
                        if (mapView == null)
                            return;
                        JSONObject object = JSONObject.parseObject(responseObj.toString());
                        int msg = object.getIntValue("msg");
                        switch (msg) {
                            case 1:
                                Util.showToast(getContext(), "发送成功");
                                // Only activityType 1000011 opens ConversationActivity before
                                // finishing; any other value just finishes the activity.
                                if (activityType == 1000011) {
                                    startActivity(new Intent(getActivity(), ConversationActivity.class));
                                    getActivity().finish();
                                } else {
                                    getActivity().finish();
                                }
                                break;
                            case 0:
                                Util.showToast(getContext(), "参数错误或无此用户");
                                break;
                            case -1:
                                Util.showToast(getContext(), "参数为空");
                                break;
                            case -2:
                                Util.showToast(getContext(), "创建失败");
                                break;
                            case -3:
                                Util.showToast(getContext(), "不存在此处方单");
                                break;
                            case -4:
                                Util.showToast(getContext(), "该药店不存在或者未通过审核");
                                break;
                            default:
                                Util.showToast(getContext(), "网络忙，请重试：" + msg);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        Util.Cancel();
                        if (mapView == null)
                            return;
                        // Reopening the dialog lets the user choose again after a failed send.
                        isExpressDialog.show();
                        OkHttpException exception = (OkHttpException) reasonObj;
                        String emsg = exception.getEmsg().toString();
                        int ecode = exception.getEcode();
                        Util.showToast(getContext(), emsg + ecode);
                    }
                }
        );
    }

    /**
     * Called by MapDrugstoreListFragment_ViewBinding for the back-key view; any other id is
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backKeyMapDrugstoreListFragment:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreateView never ran, so there is nothing to
        // unbind.
        if (unbinder != null)
            unbinder.unbind();
        // Unregisters from and stops the client created by the most recent initData.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView lifecycle calls are forwarded only once initView has found the view.
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed before super.onDestroyView, while the fragment's view still
        // exists.
        if (mapView != null)
            mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * This is an inner class, so it reads the fragment's map, mLocationClient and isNeedRequest
     * directly.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        private LatLng point;

        @Override
        public void onReceiveLocation(BDLocation location) {
            Util.Cancel();
            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            float radius = location.getRadius();    //获取定位精度

            String coorType = location.getCoorType();
            //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准

            int errorCode = location.getLocType();

            Address addr = location.getAddress();

            Log.e(TAG, "onReceiveLocation: latitude" + latitude);
            Log.e(TAG, "onReceiveLocation: longitude" + longitude);
            Log.e(TAG, "onReceiveLocation: address" + addr.address);
            Log.e(TAG, "onReceiveLocation: 方向：" + location.getDirection());
            final ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_map_custom_marker, null);
            // Accuracy comes from the fix radius, and the position and heading come from the same
            // fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 设置获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromView(imageView);
            MyLocationConfiguration config =
                    new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, currentMarker);
            // Draws the fix on the location layer that initView enabled.
            map.setMyLocationData(locData);
            // Every handled fix recentres the map on the device's position.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            map.animateMapStatus(msu);
            // Only the first fix after start sends the pharmacy request; once any response
            // arrives, later fixes skip it.
            if (isNeedRequest)
                request(location);
            // The client is stopped after handling each fix, so a start normally ends with one fix
            // despite the 1000 ms scan span.
            mLocationClient.stop();
        }

    }
}
