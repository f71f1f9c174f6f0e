/*
 * Shows the signed-in user's shipping addresses in a list, lets one be picked, edited or deleted,
 * and submits the picked address together with the pharmacy and prescription ids from the fragment
 * arguments. onCreateView loads the stored user id and token and the argument values, builds the
 * list and a confirm dialog, then fetches the addresses. The adapter's row clicks write
 * currentPosition, lastSelectButton and addressId, which commit() and the dialog's confirm handler
 * later read. Every server reply carries an integer "msg" result code that picks the toast and the
 * next step, and each callback stops early once the view has been unbound.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.bean02.ShippingAddressBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.user.fragment.MyPrescriptionListFragment;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends BaseFragment {

    String TAG = "AddressListFragment";
    /**
     * Parts split from the chosen address in commit(); they are kept as fields so the success
     * callback can log them.
     */
    String addressDetail, province, city, county;

    TextView backKeyAddressListFragment;
    TextView titleAddressListFragment;
    TextView addAddressListFragment;
    RecyclerView recyclerViewAddressListFragment;
    TextView commitButton;
    Unbinder unbinder;

    private AddressListAdapter addressListAdapter;
    int type = 1;
    /**
     * userId and token come from stored preferences and are null if absent; addressId is the row
     * picked for deletion, set by that row's delete button before the dialog shows.
     */
    private String userId, token, pharmacyId, prescriptId,addressId;
    private Bundle arguments;
    /**
     * Read with Bundle.getInt, so each is 0 when its key is absent.
     */
    private int pharmacyType, activityType, isRX;
    /**
     * Index of the selected row in the adapter's data, or -1 for none; it is reset to -1 whenever
     * the list is reloaded, since the new data carries new indexes.
     */
    int currentPosition = -1;
    private List<String> stringList;
    private ShippingAddressBean item;
    /**
     * Checkbox of the currently selected row, unchecked when another row is picked so at most one
     * box shows checked.
     */
    CheckBox lastSelectButton;
    private View dialogView;
    private MyDialog myDialog;
    private View.OnClickListener onClickListener;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_list, container, false);
        // The dialog body is inflated without a parent because it becomes the content of MyDialog
        // in initView, not part of this layout.
        dialogView = inflater.inflate(R.layout.dialog_hint_ok_item_02, null, false);
        // Binding must come first: initView uses the recycler view field that the binder fills.
        unbinder = ButterKnife.bind(this, view);
        // initInterface runs before initView because initView hands onClickListener to the dialog
        // buttons, and initData runs before request because the fetch needs userId and token.
        initInterface();
        initData();
        initView();
        request();

        return view;
    }

    /**
     * Builds the dialog's click handler: cancel just closes it, while confirm closes it and
     * deletes the address whose id the row's delete button stored in addressId.
     */
    private void initInterface() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel_OkDialogItem:
                        myDialog.cancel();
                        break;
                    case R.id.commit_OkDialogItem:
                        myDialog.cancel();
                        requestDelete();
                        break;
                }
            }
        };
    }

    /**
     * Deletes one address by sending its id as a one-element JSON array; for addressId "12" the
     * list becomes ["12"] and the sent string is ["12"]. On result code 1 the list is fetched
     * again so the deleted row disappears; other codes only show a toast.
     */
    private void requestDelete() {
        // * @param addressIdJson 要删除的地址列表的Json字符串
        if(addressId!=null && !addressId.isEmpty()){
            // The list is reused and cleared so only the current id is sent, never ids left from
            // an earlier delete.
            if (stringList == null) {
                stringList = new ArrayList<>();
            } else {
                stringList.clear();
            }
            stringList.add(addressId);
            String addressIdJson = JSONArray.toJSONString(stringList);
            Util.tanchu(getContext(), "提交中...");
            RequestCenter.UserInfo_4a407(userId, token, addressIdJson, new DisposeDataListener() {
                @Override
                public void onSuccess(Object data) {
                    Util.Cancel();
                    // After onDestroyView the binder has set this field to null, so a reply
                    // arriving late returns here before using the context or views.
                    if (backKeyAddressListFragment == null) return;
                    JSONObject jsonObject1 = JSONObject.parseObject(data.toString());
                    int code = jsonObject1.getIntValue("msg");
                    switch (code) {
                        case -2:
                            Util.showToast(getContext(), "删除失败");
                            break;
                        case -1:
                            Util.showToast(getContext(), "参数为空");
                            break;
                        case 0:
                            Util.showToast(getContext(), "参数错误或无此用户");
                            break;
                        case 1:
                            Util.showToast(getContext(), "删除成功");
                            request();
                            break;
                        default:
                            Util.showToast(getContext(), "网络忙，请重试：" + code);
                            break;
                    }
                }

                @Override
                public void onFailure(Object data) {
                    Util.Cancel();
                    if (backKeyAddressListFragment == null) return;
                    // The failure payload is cast to OkHttpException; the toast shows its message
                    // followed directly by its code.
                    OkHttpException response = (OkHttpException) data;
                    String es = response.getEmsg().toString();
                    int ecode = response.getEcode();
                    Util.showToast(getContext(),es+ecode);
                }
            });
        }else {
            Util.showToast("addressId为空");
        }
    }

    /**
     * Loads credentials from the "user_data" preferences and copies the order values from the
     * arguments; without arguments the ids stay null and the ints stay 0.
     */
    private void initData() {
        SharedPreferences sp = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = sp.getString("userId", null);
        token = sp.getString("token", null);
        // This same Bundle is later written to by the edit button and passed on to the next
        // fragments.
        arguments = getArguments();
        Log.e(TAG, "initData: " + arguments);
        if (arguments != null) {
            prescriptId = arguments.getString("prescriptId");
            pharmacyId = arguments.getString("pharmacyId");
            pharmacyType = arguments.getInt("pharmacyType");
            activityType = arguments.getInt("ActivityType");
            isRX = arguments.getInt("isRX");
            Log.e(TAG, "initData: pharmacyType:" + pharmacyType + isRX);
        }
    }

    private void initView() {

        DividerItem01 dividerItem = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        // The adapter starts with no data; request() fills it once the reply arrives.
        addressListAdapter = new AddressListAdapter(getContext(), null, R.layout.item_address_list);
        recyclerViewAddressListFragment.addItemDecoration(dividerItem);
        recyclerViewAddressListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAddressListFragment.setAdapter(addressListAdapter);

        TextView title = dialogView.findViewById(R.id.title_dialogItem);
        TextView hint = dialogView.findViewById(R.id.hint_text_hintOkItem02);
        TextView cancel = dialogView.findViewById(R.id.cancel_OkDialogItem);
        TextView commit = dialogView.findViewById(R.id.commit_OkDialogItem);
        title.setText(getString(R.string.warm_prompt));
        hint.setText(getString(R.string.delete_the_address_ok));
        cancel.setOnClickListener(onClickListener);
        commit.setOnClickListener(onClickListener);
        // The dialog is built once and reused for each delete confirmation.
        myDialog = new MyDialog(getContext());
        myDialog.setContentView(dialogView);
    }

    /**
     * Fetches the address list and replaces the adapter data; any result code other than 1 empties
     * the list with setData(null) after a toast, while a transport failure leaves the current rows
     * in place.
     */
    private void request() {
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_4a406(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object data) {
                Util.Cancel();
                if (backKeyAddressListFragment == null) return;
                // Selection is cleared before the data changes because the old index may now point
                // at a different address or past the end.
                currentPosition = -1;
                JSONObject jsonObject1 = JSONObject.parseObject(data.toString());
                int code = jsonObject1.getIntValue("msg");
                switch (code) {
                    case -2:
                        Util.showToast(getContext(), "你还没有收货地址");
                        addressListAdapter.setData(null);
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        addressListAdapter.setData(null);
                        break;
                    case 0:
                        Util.showToast(getContext(), "参数错误或无此用户");
                        addressListAdapter.setData(null);
                        break;
                    case 1:
                        // On code 1, fastjson turns the "data" array into ShippingAddressBean
                        // objects, and each row's checkbox then follows its bean's selected flag.
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("data");
                        List<ShippingAddressBean> orderList = jsonArray1.toJavaList(ShippingAddressBean.class);
                        addressListAdapter.setData(orderList);

                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + code);
                        addressListAdapter.setData(null);
                        break;
                }
            }

            @Override
            public void onFailure(Object data) {
                Util.Cancel();
                if (backKeyAddressListFragment == null) return;
                currentPosition = -1;
                OkHttpException response = (OkHttpException) data;
                String es = response.getEmsg().toString();
                int ecode = response.getEcode();
                Util.showToast(getContext(),es+ecode);
            }
        });
    }

    /**
     * Sends the selected address with the pharmacy and prescription ids; without a selection it
     * only shows a toast. The address text is sent both whole and split into region parts, and on
     * code 1 the flow either opens the prescription list or finishes the activity.
     */
    private void commit() {
        if (currentPosition != -1) {

            // The bean is read by index from the current data, which stays in step because every
            // reload resets currentPosition to -1.
            item = addressListAdapter.getData().get(currentPosition);
            String toTheAddr = item.getAddress();
            // The address is expected as parts joined by "-", as AddAddressFragment writes it, for
            // example "ProvinceA-CityB-CountyC-Road 5", giving province, city, county and detail
            // ("ProvinceA-CountyC-Road 5" where the province is the city). A string without "-"
            // fills all four with the whole text.
            String[] verifyStrArr = toTheAddr.split("-");
            if (verifyStrArr.length == 1) {
                for (int i = 0; i < verifyStrArr.length; i++) {
                    addressDetail = verifyStrArr[0];
                    province = verifyStrArr[0];
                    city = verifyStrArr[0];
                    county = verifyStrArr[0];
                }
            } else {
                for (int i = 0; i < verifyStrArr.length; i++) {
                    addressDetail = verifyStrArr[verifyStrArr.length - 1];
                    province = verifyStrArr[0];
                    city = verifyStrArr.length == 3 ? verifyStrArr[0] : verifyStrArr[1];
                    county = verifyStrArr[verifyStrArr.length - 2];
                }
            }

            if (isAdded()) {
                Util.tanchu(getContext());
            }
            // The literal "1" and the two ints from the arguments are passed through unchanged,
            // alongside the row's name, phone and full address text.
            RequestCenter.UserInfo_4a403_2(userId, token, pharmacyId, prescriptId, "1", item.getName(), item.getPhone(), toTheAddr, pharmacyType, isRX, addressDetail, province, city, county, new DisposeDataListener() {
                @Override
                public void onSuccess(Object data) {
                    Util.Cancel();
                    Log.e(TAG, "initData: pharmacyType:" + addressDetail + " " + province + " " + city + " " + county);
                    if (backKeyAddressListFragment == null) return;
                    JSONObject jsonObject = JSONObject.parseObject(data.toString());
                    int msg = jsonObject.getIntValue("msg");
                    switch (msg) {
                        case -4:
                            Util.showToast(getContext(), "该药店不存在或者未通过审核");
                            break;
                        case -3:
                            Util.showToast(getContext(), "不存在此处方单");
                            break;
                        case -2:
                            Util.showToast(getContext(), "创建失败");
                            break;
                        case -1:
                            Util.showToast(getContext(), "参数为空");
                            break;
                        case 0:
                            Util.showToast(getContext(), "参数错误或无此用户");
                            break;
                        case 1:
                            Util.showToast("发送成功，等待药店确认");
                            // Only this ActivityType value continues to the prescription list,
                            // handing on the same arguments; for any other value the activity is
                            // closed.
                            if (activityType == 1000011) {
                                MyPrescriptionListFragment.startFragment(R.id.frameLayout_activity, MyPrescriptionListFragment.class, arguments, getFragmentManager());
                            } else {
                                getActivity().finish();
                            }
                            break;
                        default:
                            Util.showToast(getContext(), "网络忙，请重试：" + msg);
                            break;
                    }
                }

                @Override
                public void onFailure(Object data) {
                    Util.Cancel();
                    if (backKeyAddressListFragment == null) return;
                    OkHttpException response = (OkHttpException) data;
                    String es = response.getEmsg().toString();
                    int ecode = response.getEcode();
                    Util.showToast(getContext(),es+ecode);
                }
            });
        } else {
            Util.showToast("请选择收货地址");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the callbacks' null checks detect;
        // calling it a second time would throw.
        unbinder.unbind();
    }

    /**
     * Receives clicks from the back, add and commit views wired up by the binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_addressListFragment:
                getActivity().onBackPressed();
                break;
            case R.id.add_addressListFragment:
                // getArguments() returns the same Bundle held in arguments, so values the edit
                // button stored in it travel along too.
                AddAddressFragment.startFragment(R.id.frameLayout_activity, AddAddressFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.commitButton_addressListFragment:
                commit();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            request();
        }
    }

    /**
     * Binds each ShippingAddressBean to a row and keeps a single selection across rows through the
     * fragment's currentPosition and lastSelectButton.
     */
    private class AddressListAdapter extends RecyclerCommonAdapter<ShippingAddressBean> {
        public AddressListAdapter(Context context, List<ShippingAddressBean> mData, int layoutResId) {
            super(context, mData, layoutResId);
        }

        @Override
        protected void convert(ViewHolder holder, final ShippingAddressBean item, final int position) {

            TextView name = (TextView) holder.getView(R.id.nameView);
            TextView phone = (TextView) holder.getView(R.id.phoneView);
            TextView address = (TextView) holder.getView(R.id.addressView);
            CheckBox selectTheAddress = (CheckBox) holder.getView(R.id.selectTheAddressButton);
            TextView compile = (TextView) holder.getView(R.id.compileButton);
            TextView delete = (TextView) holder.getView(R.id.deleteButton);

            name.setText(item.getName());
            phone.setText(item.getPhone());
            address.setText(item.getAddress());
            // The checkbox is restored from the bean so a recycled row does not keep another row's
            // check state.
            selectTheAddress.setChecked(item.isSelected());

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.selectTheAddressButton:
                            CheckBox selectTheAddressButton = (CheckBox) v;
                            // Checking a row marks its bean, unmarks and unchecks the previously
                            // selected one, then records this row; after picking row 0 and then
                            // row 2, row 0's bean and box are cleared and currentPosition becomes
                            // 2.
                            if (selectTheAddressButton.isChecked()) {
                                item.setSelected(true);
                                if (currentPosition != -1) {
                                    if (lastSelectButton != null) {
                                        getData().get(currentPosition).setSelected(false);
                                        lastSelectButton.setChecked(false);
                                    }
                                }
                                currentPosition = position;
                                lastSelectButton = selectTheAddressButton;
                            } else {
                                // Unchecking the selected box leaves nothing selected, so commit()
                                // will ask for a choice.
                                currentPosition = -1;
                                lastSelectButton = null;
                            }
                            break;
                        case R.id.compileButton:
                            // The edit screen gets the row's id, name, phone and address through
                            // the shared arguments Bundle; with no arguments the button does
                            // nothing.
                            if (arguments != null) {
                                arguments.putString("addressId", item.getAddressId());
                                arguments.putString("name", item.getName());
                                arguments.putString("phone", item.getPhone());
                                arguments.putString("address", item.getAddress());
                                EditAddressFragment.startFragment(R.id.frameLayout_activity, EditAddressFragment.class, arguments, getFragmentManager());
                            }
                            break;
                        case R.id.deleteButton:
                            // The id must be stored before the dialog shows, since the confirm
                            // handler reads addressId rather than this row.
                            addressId = item.getAddressId();
                            //弹出dialog 调用删除
                            myDialog.show();

                            break;
                    }

                }
            };
            selectTheAddress.setOnClickListener(onClickListener);
            compile.setOnClickListener(onClickListener);
            delete.setOnClickListener(onClickListener);
        }
    }
}
