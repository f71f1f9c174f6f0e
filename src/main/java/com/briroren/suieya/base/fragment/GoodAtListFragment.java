/*
 * Shows the doctor's areas of expertise as a list of categories, each holding a four-column grid
 * of checkboxes, and hands the chosen areas back through the fragment's arguments. onCreateView
 * reads the user id and token from shared preferences, builds the outer list, then requests the
 * categories. The response fills goodAreaList and seeds selectedGoodAtAreaId from items whose
 * isChoose flag is set. Checkbox taps update both the isChoose flag on those beans and the id map,
 * capped at 8 ids. On commit the isChoose flags are collected, checked against a minimum and a
 * maximum of 8, turned into JSON and stored in the arguments before going back.
 */
package com.briroren.suieya.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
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
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.GridDividerItemDecoration;
import com.briroren.suieya.doctor.module.bean01.GoodAreaListBean;
import com.briroren.suieya.doctor.module.bean02.DoctorGoodAreaBean;

import java.util.ArrayList;
import java.util.List;

public class GoodAtListFragment extends BaseFragment {
    String TAG = "GoodAtListFragment";
    TextView backKey;
    RecyclerView recyclerView;
    TextView commitButton;
    Unbinder unbinder;
    private Bundle arguments;
    private GoodAtAdapter goodAtAdapter;
    private String userId;
    private String token;
    private List<GoodAreaListBean> goodAreaList;
    /**
     * Ids of checked areas keyed by area id, so putting the same id twice leaves one entry; its
     * size is what the checkbox cap of 8 is tested against.
     */
    private SparseArray<String> selectedGoodAtAreaId;
    /**
     * Rebuilt from the isChoose flags on each commit; this is the list that gets turned into JSON.
     */
    List<DoctorGoodAreaBean> selectedGoodAtArealist;
    /**
     * Beans checked by a tap, keyed by area id.
     */
    private SparseArray<DoctorGoodAreaBean> selectedGoodAtAreas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_at_layout, null, false);
        // Binding must come first because it sets recyclerView, which initView uses.
        unbinder = ButterKnife.bind(this, view);
        selectedGoodAtAreaId = new SparseArray<>();
        selectedGoodAtAreas = new SparseArray<>();
        selectedGoodAtArealist = new ArrayList<>();
        // initData must run before initView because the adapter is built over goodAreaList.
        // request runs last because its callback calls goodAtAdapter.
        initData();
        initView();
        request();
        return view;
    }

    private void request() {
        RequestCenter.UserInfo_4B403(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                // Only msg == 1 counts as success; any other value is shown in the toast and the
                // list is left as it was.
                if (msg != 1) {
                    Util.showToast("网络忙，请重试：" + msg);
                } else {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        //先获取已经选择的擅长
                        List<GoodAreaListBean> goodAreaListBeans = jsonArray.toJavaList(GoodAreaListBean.class);
                        if (goodAreaListBeans != null && goodAreaListBeans.size() > 0) {
                            // The list is refilled in place rather than replaced, so the
                            // goodAreaList that commit scans is the one just loaded.
                            goodAreaList.clear();
                            goodAreaList.addAll(goodAreaListBeans);
                            // Seeding the id map here means areas already chosen on the server
                            // count toward the cap of 8 before any tap.
                            addList(goodAreaList);
                            goodAtAdapter.setData(goodAreaList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                // The error object is taken to be an OkHttpException. Its message and code are
                // joined into one toast, so message "timeout" with code -1 gives "timeout-1".
                OkHttpException error1 = (OkHttpException) error;
                String emsg = error1.getEmsg().toString();
                int ecode = error1.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * 记录已选中的擅长领域ID
     */
    private void addList(List<GoodAreaListBean> goodAreaListBeans) {
        for (int i = 0; i < goodAreaListBeans.size(); i++) {
            List<DoctorGoodAreaBean> goodAtAreaClassB = goodAreaListBeans.get(i).getGoodAtAreaClassB();
            if (goodAtAreaClassB != null && goodAtAreaClassB.size() > 0) {
                for (int j = 0; j < goodAtAreaClassB.size(); j++) {
                    DoctorGoodAreaBean bean = goodAtAreaClassB.get(j);
                    // Any nonzero isChoose counts as chosen; the id is stored both as the key and
                    // in string form as the value.
                    if (bean.getIsChoose() != 0) {
                        selectedGoodAtAreaId.put(bean.getAreaId(),""+bean.getAreaId());
                    }
                }
            }
        }
    }

    private void initView() {
        goodAtAdapter = new GoodAtAdapter(getContext(), goodAreaList, R.layout.item_good_at_layout);
        //分割线
        DividerItem01 dividerItem = new DividerItem01(getContext(), DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(getResources().getDrawable(R.drawable.shape_divider_02));
        recyclerView.addItemDecoration(dividerItem);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodAtAdapter);
    }

    private void initData() {
        arguments = getArguments();
        // A missing userId or token is read as null and passed to the request as it is.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        goodAreaList = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Click handler for both buttons, wired up by the view binding. Back only triggers the
     * activity's back handling and writes no result to the arguments.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key:
                getActivity().onBackPressed();
                break;
            case R.id.commit_button:
                commit();
                break;
        }
    }

    /**
     * Does nothing when the list is empty, so a press before the request returns shows no toast.
     */
    private void commit() {
        selectedGoodAtArealist.clear();
        if(goodAreaList!=null&&goodAreaList.size()!=0){

            // Selection is taken from the isChoose flags on the beans, not from
            // selectedGoodAtAreaId, so both server-chosen and tapped areas are included.
            for (int i = 0; i < goodAreaList.size(); i++) {
                List<DoctorGoodAreaBean> goodAtAreaClassB = goodAreaList.get(i).getGoodAtAreaClassB();
                if (goodAtAreaClassB != null && goodAtAreaClassB.size() > 0) {
                    for (int j = 0; j < goodAtAreaClassB.size(); j++) {
                        DoctorGoodAreaBean bean = goodAtAreaClassB.get(j);
                        if (bean.getIsChoose() != 0) {
                            selectedGoodAtArealist.add(bean);
                        }
                    }
                }
            }

            // The lower bound comes from the integer resource min_goodAt_num. If that value were 1
            // and nothing were checked, size 0 would fail here and show the toast.
            if (selectedGoodAtArealist.size()<getResources().getInteger(R.integer.min_goodAt_num)) {
                Log.e(TAG, "commit: selectedGoodAtArealist.size()"+selectedGoodAtArealist.size());
                Util.showToast("擅长领域至少选择一个");
                return;
            }

            //最多选几个擅长
            if (selectedGoodAtArealist.size() > 8) {
                Util.showToast("擅长领域最多8个");
                return;
            }
            // The result is returned by writing into the arguments Bundle: isChange is set true
            // and goodAtAreas holds the chosen beans as a JSON array. With no arguments, nothing
            // is written and back is not triggered.
            if (arguments != null) {
                arguments.putBoolean("isChange", true);
                String s = JSONArray.toJSONString(selectedGoodAtArealist);
                Log.e(TAG, "commit: s"+s );
                arguments.putString("goodAtAreas", s);
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Outer adapter: one row per category, with its title and a nested grid of that category's
     * areas.
     */
    private class GoodAtAdapter extends RecyclerCommonAdapter<GoodAreaListBean> {
        public GoodAtAdapter(Context context, List goodAreaListBeans, int layoutId) {
            super(context, goodAreaListBeans, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, GoodAreaListBean goodAreaListBean, int position) {
            TextView titleView = holder.getView(R.id.titleView);
            RecyclerView recycler = holder.getView(R.id.recyclerView);
            GoodAtAdapter02 adapter = holder.getAdapter(R.id.recyclerView);
            // The inner adapter is cached on the holder, so a recycled row reuses its grid. The
            // layout manager and divider are set up only on a holder's first bind, which keeps a
            // second decoration from being added.
            if (adapter == null) {
                adapter = new GoodAtAdapter02(getContext(), null, R.layout.item_check_box_01);
                //分割线
                GridDividerItemDecoration dividerItem = new GridDividerItemDecoration(Util.dp2px(15), -1);
                //设置布局管理器
                recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recycler.addItemDecoration(dividerItem);
                recycler.setAdapter(adapter);
                holder.setAdapter(R.id.recyclerView, adapter);
            }
            titleView.setText(goodAreaListBean.getAreaName());
            // Every bind swaps the grid's data to this category's list, so a reused row shows the
            // right items.
            adapter.setData(goodAreaListBean.getGoodAtAreaClassB());
        }
    }

    /**
     * Inner adapter: one checkbox per area, reading and writing the isChoose flag on the same
     * beans that commit later scans.
     */
    private class GoodAtAdapter02 extends RecyclerCommonAdapter<DoctorGoodAreaBean> {

        public GoodAtAdapter02(Context context, List<DoctorGoodAreaBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, DoctorGoodAreaBean item, int position) {
            CheckBox textView = holder.getView(R.id.good_at_checkBoxItem);
            textView.setText(item.getAreaName());
            //根据isChoose回显选中状态
            textView.setChecked(item.getIsChoose() != 0);
            // The listener is replaced on every bind, so it acts on the item currently shown. By
            // the time it runs the CheckBox has already toggled, so isChecked gives the new state.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView.isChecked()) {
                        // Cap on the id map: with 8 ids stored, a 9th tap finds size 8, so the box
                        // is unchecked again and isChoose stays 0.
                        if (selectedGoodAtAreaId.size()<8) {
                            //保存选中的
                            selectedGoodAtAreaId.put(item.getAreaId(),""+item.getAreaId());
                            selectedGoodAtAreas.put(item.getAreaId(),item);
                            //设置选中状态，默认0未选中，1选中
                            item.setIsChoose(1);
                        } else {
                            textView.setChecked(false);
                            Util.showToast("擅长领域不能超过8个");
                        }
                    } else {
                        //删除取消选中的
                        selectedGoodAtAreaId.delete(item.getAreaId());
                        //设置选中状态
                        item.setIsChoose(0);
                    }
                }
            });
        }
    }
}
