/*
 * Reuses the AddAddressFragment form for editing. The parent builds the view and its fields, and
 * this class fills them from the arguments and replaces only the save action. save validates the
 * fields, then sends the addressId from the arguments with the edited values, joining district and
 * detail with a dash again.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.FormatUtil;
import com.briroren.suieya.base.utils.Util;

/**
 * 编辑收货地址：新增地址页的表单，预填 addressId、name、phone、address（地区与详细地址在最后一个“-”处分开），
 * 保存时修改这条地址。
 */
public class EditAddressFragment extends AddAddressFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView runs first so its form fields exist before they are filled
        // below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        titleAddAddressFragment.setText("编辑收货地址");
        nameAddAddressFragment.setText(arguments.getString("name"));
        phoneAddAddressFragment.setText(arguments.getString("phone"));
        String address = arguments.getString("address", "");
        // Splitting at the last dash keeps earlier dashes in the district: "A-B-C" gives district
        // "A-B" and detail "C". With no dash, split is -1, so the district is empty and the whole
        // string becomes the detail. A missing address defaults to an empty string.
        int split = address.lastIndexOf('-');
        mDetailedDistrict.setText(split < 0 ? "" : address.substring(0, split));
        detailedAddressAddAddressFragment.setText(address.substring(split + 1));
        return view;
    }

    @Override
    public void onViewClicked(View view) {
        // Only the save button is taken over; every other click keeps the parent's behaviour.
        if (view.getId() == R.id.saveButton_addAddressFragment) {
            save();
        } else {
            super.onViewClicked(view);
        }
    }

    private void save() {
        String name = nameAddAddressFragment.getText().toString();
        String phone = phoneAddAddressFragment.getText().toString();
        String district = mDetailedDistrict.getText().toString();
        String detail = detailedAddressAddAddressFragment.getText().toString();
        // All four fields are required. District and detail are sent as district-detail, the same
        // form the prefill step splits at its last dash.
        if (name.isEmpty() || phone.isEmpty() || district.isEmpty() || detail.isEmpty()) {
            Util.showToast("请填写完整的收货信息");
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            Util.showToast("手机号格式有误");
            return;
        }
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        RequestCenter.UserInfo_4a408(userData.getString("userId", null), userData.getString("token", null),
                getArguments().getString("addressId"), FormatUtil.Kong(name), phone, FormatUtil.Kong(district + "-" + detail),
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        // A null form field means the view is gone, so the reply is ignored.
                        if (nameAddAddressFragment == null) return;
                        int msg = JSONObject.parseObject(responseObj.toString()).getIntValue("msg");
                        switch (msg) {
                            case 1:
                                Util.showToast("修改成功");
                                getActivity().onBackPressed();
                                break;
                            case -1:
                                Util.showToast("参数为空");
                                break;
                            default:
                                Util.showToast("修改失败：" + msg);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        OkHttpException e = (OkHttpException) reasonObj;
                        Util.showToast(e.getEmsg().toString() + e.getEcode());
                    }
                });
    }
}
