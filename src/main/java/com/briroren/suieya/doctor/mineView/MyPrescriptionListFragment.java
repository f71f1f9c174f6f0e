package com.briroren.suieya.doctor.mineView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.PrescriptionDetailsFragment;
import com.briroren.suieya.base.module.bean02.PrescriptionBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's prescriptions (Mine → 我的处方): searched by patient name, page by page; a row opens
 * the prescription.
 */
public class MyPrescriptionListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
    Unbinder unbinder;
    private EditText searchView;
    private SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private PrescriptionAdapter prescriptionAdapter;
    private List<PrescriptionBean> prescriptionBeanList = new ArrayList<>();
    private String userId;
    private String token;
    int pageNow = 1;
    /** 1: the next page replaces the list; 2: it is appended. */
    int refreshingOrLoad = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_prescription_list, container, false);
        searchView = view.findViewById(R.id.searchView_myPrescriptionListFragment);
        swipeRefreshRecyclerView = view.findViewById(R.id.swipeRefreshRecyclerView_myPrescriptionListFragment);
        unbinder = ButterKnife.bind(this, view);
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);

        prescriptionAdapter = new PrescriptionAdapter(getContext(), null, R.layout.item_doctor_prescription_list);
        prescriptionAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {
                PrescriptionBean item = prescriptionAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("prescriptId", item.getPrescriptId());
                bundle.putInt("type", item.getType());
                bundle.putInt("status", item.getStatus());
                PrescriptionDetailsFragment.startFragment(R.id.frameLayout_activity, PrescriptionDetailsFragment.class, bundle, getFragmentManager());
            }
        });
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setEmptyText(getString(R.string.no_prescription_data));
        swipeRefreshRecyclerView.getLoadConfig().setLoadCompletedText(getString(R.string.no_more));
        swipeRefreshRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshRecyclerView.setAdapter(prescriptionAdapter);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setRefreshing(true);
        return view;
    }

    private void request() {
        String searchContent = searchView == null ? "" : searchView.getText().toString();
        final int loadType = refreshingOrLoad;
        RequestCenter.UserInfo_4B201(userId, token, "" + pageNow, searchContent, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                if (unbinder == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1:
                        JSONArray data = jsonObject.getJSONArray("data");
                        List<PrescriptionBean> page = data == null ? new ArrayList<PrescriptionBean>() : data.toJavaList(PrescriptionBean.class);
                        if (page.size() < jsonObject.getIntValue("pageSize")) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if (loadType == 2) {
                                pageNow--;
                            }
                        }
                        if (loadType == 1) {
                            prescriptionBeanList.clear();
                        }
                        prescriptionBeanList.addAll(page);
                        prescriptionAdapter.setData(prescriptionBeanList);
                        break;
                    case -2:
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        if (loadType == 1) {
                            prescriptionBeanList.clear();
                            prescriptionAdapter.setData(prescriptionBeanList);
                        }
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), "参数错误或无此用户");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (loadType == 2) {
                    pageNow--;
                }
                if (unbinder == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                OkHttpException exception = (OkHttpException) reasonObj;
                Util.showToast(getContext(), exception.getEmsg().toString() + exception.getEcode());
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNow = 1;
        refreshingOrLoad = 1;
        request();
    }

    @Override
    public void onListLoad() {
        pageNow++;
        refreshingOrLoad = 2;
        request();
    }

    public void onClick() {
        getFragmentManager().popBackStack();
    }

    public void onTextChanged() {
        swipeRefreshRecyclerView.setRefreshing(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    private class PrescriptionAdapter extends RecyclerCommonAdapter<PrescriptionBean> {

        PrescriptionAdapter(Context context, List<PrescriptionBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, PrescriptionBean item, int position) {
            TextView number = holder.getView(R.id.prescriptionNum_doctorPrescriptionItem);
            TextView patient = holder.getView(R.id.patientName_doctorPrescriptionItem);
            TextView createTime = holder.getView(R.id.createTime_doctorPrescriptionItem);
            number.setText(getString(R.string.prescription_num) + item.getPrescriptId());
            patient.setText(getString(R.string.name2) + item.getPatientName());
            createTime.setText(getString(R.string.billing_date2) + item.getCreateTime());
        }
    }
}
