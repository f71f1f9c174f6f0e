/*
 * Collects a new delivery address made of a name, a phone number, a district picked in a
 * CityPickerView, and a free-text street address. It sends them with userId and token from
 * "user_data" through RequestCenter.UserInfo_4a409. The generated binding fills the view fields,
 * routes back and save clicks to onViewClicked, and routes district-field clicks to
 * onDetailedDistrict. The picker is initialised in initData and reconfigured on each opening. Its
 * selection is written into mDetailedDistrict, which commit later reads and joins to the street
 * address. The response callbacks treat a null nameAddAddressFragment as a sign that onDestroyView
 * has unbound the views.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.FormatUtil;
import com.briroren.suieya.base.utils.RepeatCllickUtil;
import com.briroren.suieya.base.utils.Util;

/**
 * 新建收货地址界面
 */
public class AddAddressFragment extends BaseFragment {
    TextView backKeyAddAddressFragment;
    TextView titleAddAddressFragment;
    TextView saveButtonAddAddressFragment;
    //新增收货人姓名
    EditText nameAddAddressFragment;
    //新增收货人电话
    EditText phoneAddAddressFragment;
    //新增收货人详细地址
    EditText detailedAddressAddAddressFragment;
    //新增收货人地区
    TextView mDetailedDistrict;
    Unbinder unbinder;
    /**
     * Holds the last parsed server code between parsing and the switch; a parse failure returns
     * before the switch, so an older value is never acted on.
     */
    private int msg;
    private String userId, token;
    /**
     * Built with the fragment, but it can only be initialised once an activity exists, which
     * happens in initData.
     */
    private CityPickerView mPicker = new CityPickerView();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs on every view creation, so preferences are re-read and the picker re-initialised
        // each time.
        initData();

        return view;
    }

    /**
     * 初始化
     */
    private void initData() {
        SharedPreferences userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        mPicker.init(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the binding for the back key and the save button, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_addAddressFragment:
                getActivity().onBackPressed();
                break;
            case R.id.saveButton_addAddressFragment:
                commit();

                break;
        }
    }

    /**
     * 地区列表选择
     */
    void onDetailedDistrict() {
        // When isFastDoubleClick reports true, the tap is ignored entirely: no keyboard hiding and
        // no picker.
        if (!RepeatCllickUtil.isFastDoubleClick()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//收起键盘
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
//设置配置，显示上海市
            CityConfig cityConfig = new CityConfig.Builder()
                    .confirTextColor("#23c7a2")
                    .province("上海市")
                    .setLineColor("#23c7a2")
                    .build();

            // The config and the listener are set on every opening, replacing the previous ones on
            // the same picker instance.
            mPicker.setConfig(cityConfig);

//监听选择点击事件及返回结果

            mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // For this literal city name the city part is dropped. Province P, that city,
                    // and district D give "P-D"; any other city C gives "P-C-D".
                    if (city.getName().equals("省直辖县级行政单位")) {
                        mDetailedDistrict.setText(province.getName() + "-" + district.getName());

                    } else {
                        mDetailedDistrict.setText(province.getName() + "-" + city.getName() + "-" + district.getName());

                    }

                    // Logs the raw names with slashes whichever branch was taken above.
                    Log.i("mDetailedDistrict", province.getName() + "/" + city.getName() + "/" + district.getName());

                }

                @Override
                public void onCancel() {
                    Util.showToast("取消");
                }
            });

/**
 * 在代码中弹出选择效果
 */
            mPicker.showCityPicker();

        }
    }
    //新增收货地址

    private void commit() {
            String name = nameAddAddressFragment.getText().toString();
            String phone = phoneAddAddressFragment.getText().toString();
            String detailedAddress2 = detailedAddressAddAddressFragment.getText().toString();
           String district=mDetailedDistrict.getText().toString();


            // Checks stop at the first failure in this order: name, phone empty, phone format via
            // FormatUtil.isMobileNO, district, street address.
            if (name.isEmpty()) {
                Util.showToast("请输入收件人姓名");
                return;
            }
            if (phone.isEmpty()) {
                Util.showToast("请输入联系方式");
                return;
            }
            if (!FormatUtil.isMobileNO(phone)) {
                Util.showToast("手机号格式有误");
                return;
            }
            if (district.isEmpty()) {
                Util.showToast("请输入地区");
                return;
            }
            if (detailedAddress2.isEmpty()) {
                Util.showToast("请输入地址");
                return;
            }

        // The district text already holds dashes from the picker. For example, "P-C-D" and "Road
        // 5" combine to "P-C-D-Road 5".
        String detailedAddress=district+"-"+detailedAddress2;
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        // The name and the combined address pass through FormatUtil.Kong; the phone is sent
        // exactly as typed.
        RequestCenter.UserInfo_4a409(userId, token, FormatUtil.Kong(name), phone, FormatUtil.Kong(detailedAddress), new DisposeDataListener() {

            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                if (nameAddAddressFragment == null) {
                    return;
                }
                String json = responseObj.toString();

                try {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    msg =jsonObject.getIntValue("msg");


                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                switch (msg) {
                    case -2:
                        Util.showToast("新增失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("参数错误或无此用户");
                        break;
                    // Success shows no toast and leaves the screen through onBackPressed.
                    case 1:
                        getActivity().onBackPressed();
                        break;
                        default:
                            Util.showToast("网络忙，请重试：" + msg);

                }

            }

            @Override
            public void onFailure(Object reasonObj) {

                Util.Cancel();
                if (nameAddAddressFragment == null) {
                    return;
                }
                OkHttpException e=(OkHttpException)reasonObj;
                // The toast is the exception's message immediately followed by its error code.
                Util.showToast(e.getEmsg().toString() + e.getEcode());

            }
        });
    }


}
