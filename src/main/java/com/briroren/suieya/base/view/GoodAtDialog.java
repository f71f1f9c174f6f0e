/*
 * Shows a dialog that lists specialty categories, each with a four-column grid of checkboxes for
 * its areas, and loads them for the user stored in preferences. The constructor binds views, reads
 * the user id and token, builds the outer list and starts the request. A successful response
 * refills goodAreaList and seeds the selected-id set from areas already flagged as chosen.
 * Checkbox clicks toggle each area bean's isChoose flag, capped at eight. commit rebuilds the
 * selection from those flags, checks its bounds and writes JSON into the caller's Bundle before
 * invoking the cancel listener.
 */
package com.briroren.suieya.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.briroren.suieya.doctor.module.bean01.GoodAreaListBean;
import com.briroren.suieya.doctor.module.bean02.DoctorGoodAreaBean;

import java.util.ArrayList;
import java.util.List;

public class GoodAtDialog extends Dialog {
    String TAG = "GoodAtListFragment";
    @BindView(R.id.back_key)
    TextView backKey;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commit_button)
    TextView commitButton;
    private Bundle arguments;
    private View view;
    private SharedPreferences userData;
    private String userId;
    private String token;
    DialogInterface.OnCancelListener listener;
    private List<GoodAreaListBean> goodAreaList;
    private GoodAtAdapter goodAtAdapter;
    Unbinder unbinder;
    /**
     * Set only when a response carried a non-empty category list; while it is false, show()
     * requests again.
     */
    private boolean isRequestSucceed;
    List<DoctorGoodAreaBean> selectedGoodAtArealist;
    /**
     * Ids of areas currently checked, with areaId as both key and value. Its size is what the
     * checkbox handler compares against the limit of eight, so it must include areas the server
     * already marked as chosen.
     */
    private SparseArray<String> selectedGoodAtAreaId;
    /**
     * Written when a box is checked; commit reads the beans' isChoose flags instead of this array.
     */
    private SparseArray<DoctorGoodAreaBean> selectedGoodAtAreas;

    public GoodAtDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public GoodAtDialog(Context context, int themeResId) {
        super(context, themeResId);
        view = getLayoutInflater().inflate(R.layout.fragment_good_at_layout, null, false);
        setContentView(view);
        // Binding fills backKey, recyclerView and commitButton, which initView uses next.
        unbinder = ButterKnife.bind(this, view);
        selectedGoodAtAreaId = new SparseArray<>();
        selectedGoodAtAreas = new SparseArray<>();
        selectedGoodAtArealist = new ArrayList<>();
        // initData must come first: initView hands goodAreaList to the adapter, and request sends
        // userId and token.
        initData();
        initView();
        request();
    }

    private void request() {
        // Util.tanchu is paired with Util.Cancel, which each callback calls before anything else.
        Util.tanchu(getContext());
        RequestCenter.UserInfo_4B403(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                JSONObject object = JSONObject.parseObject(responseObj.toString());
                int msg = object.getIntValue("msg");
                // Any msg other than 1 shows a toast carrying that code and leaves the current
                // list untouched.
                if (msg != 1) {
                    Util.showToast("网络忙，请重试："+msg);
                    return;
                }
                JSONArray jsonArray = object.getJSONArray("data");
                if (jsonArray != null && jsonArray.size() > 0) {
                    List<GoodAreaListBean> goodAreaListBeans = jsonArray.toJavaList(GoodAreaListBean.class);
                    if (goodAreaListBeans != null&& goodAreaListBeans.size()>0) {
                        // The list is cleared and refilled rather than reassigned, so the field
                        // keeps the object passed to the adapter in initView; setData then passes
                        // it again.
                        goodAreaList.clear();
                        goodAreaList.addAll(goodAreaListBeans);
                        addList(goodAreaList);
                        goodAtAdapter.setData(goodAreaList);
                        // An empty or missing data array leaves this false, so the next show()
                        // retries.
                        isRequestSucceed = true;
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                // The reason is treated as an OkHttpException, and its message and code are joined
                // into the toast.
                OkHttpException object = (OkHttpException) reasonObj;
                String emsg = object.getEmsg().toString();
                int ecode = object.getEcode();
                Util.showToast(getContext(), emsg+ecode);
            }
        });
    }

    /**
     * Holds the Bundle that commit writes "isChange" and "goodAtAreas" into. Without it, commit
     * still validates but stores nothing and calls no listener.
     */
    public void setArguments(Bundle args) {
        arguments = args;
    }

    /**
     * Walks every category's areas and records the id of each area whose isChoose is non-zero. For
     * example, categories with areas {3 chosen, 5 not} and {9 chosen} record ids 3 and 9, and a
     * repeated id overwrites the same key.
     */
    private void addList(List<GoodAreaListBean> goodAreaList) {
        for (int i = 0; i < goodAreaList.size(); i++) {
            List<DoctorGoodAreaBean> goodAtAreaClassB = goodAreaList.get(i).getGoodAtAreaClassB();
            if (goodAtAreaClassB != null && goodAtAreaClassB.size() > 0) {
                for (int i1 = 0; i1 < goodAtAreaClassB.size(); i1++) {
                    DoctorGoodAreaBean doctorGoodAreaBean = goodAtAreaClassB.get(i1);
                    if (doctorGoodAreaBean.getIsChoose() != 0) {
                        selectedGoodAtAreaId.put(doctorGoodAreaBean.getAreaId(), doctorGoodAreaBean.getAreaId() + "");
                    }
                }
            }
        }
    }

    private void initView() {
        goodAtAdapter = new GoodAtAdapter(getContext(), goodAreaList, R.layout.item_good_at_layout);

        DividerItem01 dividerItem01 = new DividerItem01(getContext(), LinearLayoutManager.VERTICAL);
        dividerItem01.setDrawable(view.getResources().getDrawable(R.drawable.shape_divider_02));
        recyclerView.addItemDecoration(dividerItem01);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodAtAdapter);
    }

    private void initData() {
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        goodAreaList = new ArrayList<>();
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        this.listener = listener;
    }

    @OnClick({R.id.back_key, R.id.commit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key:
                // Calls the listener with a null dialog instead of cancelling, so whether the
                // dialog closes is up to the listener.
                listener.onCancel(null);
                break;
            case R.id.commit_button:
                commit();
                break;
        }
    }

    @Override
    public void show() {
        // Window attributes are adjusted after super.show(): centred, full width, height fitted to
        // content, decor padding removed and background set to colorPrimary.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        getWindow().setAttributes(params);

        // Retries the load on each show until one request has filled the list.
        if(!isRequestSucceed){
            request();
        }
    }

    private void commit() {
        // The selection is rebuilt from the beans' isChoose flags, which the checkbox handler
        // keeps current, not from the SparseArrays.
        selectedGoodAtArealist.clear();
        // With nothing loaded, commit returns quietly without a toast.
        if(goodAreaList==null|| goodAreaList.size()==0){
            return;
        }
        for (int i = 0; i < goodAreaList.size(); i++) {
            List<DoctorGoodAreaBean> goodAtAreaClassB = goodAreaList.get(i).getGoodAtAreaClassB();
            if (goodAtAreaClassB != null && goodAtAreaClassB.size() > 0) {
                for (int j = 0; j < goodAtAreaClassB.size(); j++) {
                    DoctorGoodAreaBean doctorGoodAreaBean = goodAtAreaClassB.get(j);
                    if (doctorGoodAreaBean.getIsChoose() != 0) {
                        selectedGoodAtArealist.add(doctorGoodAreaBean);
                    }
                }
            }
        }
        // The lower bound comes from the min_goodAt_num integer resource; the upper bound of 8
        // matches the cap enforced while checking.
        if(selectedGoodAtArealist.size()<view.getResources().getInteger(R.integer.min_goodAt_num)){
            Log.e(TAG, "commit: selectedGoodAtArealist.size()"+selectedGoodAtArealist.size());
            Util.showToast("擅长领域至少选择一个");
            return;
        }
        if(selectedGoodAtArealist.size()>8){
            Util.showToast("擅长领域最多8个");
            return;
        }
        if(arguments!=null){
            arguments.putBoolean("isChange",true);
            // fastjson serialises the selected beans into a JSON array string, stored under
            // goodAtAreas alongside isChange = true.
            String goodAtAreas = JSONArray.toJSONString(selectedGoodAtArealist);
            arguments.putString("goodAtAreas",goodAtAreas);
            Log.e(TAG, "commit:goodAtAreas:"+goodAtAreas );
            listener.onCancel(null);
        }
    }

    /**
     * Outer adapter: one row per category, holding a title and a nested grid of that category's
     * areas.
     */
    private class GoodAtAdapter extends RecyclerCommonAdapter<GoodAreaListBean> {


        public GoodAtAdapter(Context context, List datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, GoodAreaListBean goodAreaListBean, int position) {
            TextView titleView = holder.getView(R.id.titleView);
            RecyclerView recyclerView0 = holder.getView(R.id.recyclerView);
            // The nested adapter is cached on the holder, so the layout manager and grid
            // decoration are set up once per recycled row. Rebinding only swaps the area list,
            // which keeps decorations from stacking.
            GoodAtAdapter02 adapter = (GoodAtAdapter02) holder.getAdapter(R.id.recyclerView);
            if (adapter == null) {
                adapter = new GoodAtAdapter02(getContext(), null, R.layout.item_check_box_01);
                GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(Util.dp2px(15), Color.WHITE);
                // Four columns with 15dp white gaps between cells.
                recyclerView0.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerView0.addItemDecoration(dividerItemDecoration);
                recyclerView0.setAdapter(adapter);
                holder.setAdapter(R.id.recyclerView, adapter);
            }
            titleView.setText(goodAreaListBean.getAreaName());
            adapter.setData(goodAreaListBean.getGoodAtAreaClassB());
        }

    }

    private class GoodAtAdapter02 extends RecyclerCommonAdapter<DoctorGoodAreaBean> {
        public GoodAtAdapter02(Context context, List<DoctorGoodAreaBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, DoctorGoodAreaBean item, int position) {
            CheckBox checkBox = holder.getView(R.id.good_at_checkBoxItem);
            checkBox.setText(item.getAreaName());
            // The check state is re-derived from the bean on every bind, since a recycled holder
            // may have shown a different area.
            checkBox.setChecked(item.getIsChoose() != 0);
            // A new listener is attached on each bind, so it captures this bind's item.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already reflects the toggle, so true means the user has just
                    // checked the box.
                    if (checkBox.isChecked()) {
                        // With eight ids already recorded, the check is undone and a toast is
                        // shown. For example, seven selected allows an eighth, which brings the
                        // count to 8 and blocks a ninth.
                        if (selectedGoodAtAreaId.size() < 8) {
                            selectedGoodAtAreaId.put(item.getAreaId(), item.getAreaId() + "");
                            selectedGoodAtAreas.put(item.getAreaId(), item);
                            item.setIsChoose(1);
                        } else {
                            checkBox.setChecked(false);
                            Util.showToast("擅长领域不能超过8个");
                        }
                    } else {
                        // Unchecking removes the id and clears the flag, so commit no longer
                        // counts the area.
                        selectedGoodAtAreaId.delete(item.getAreaId());
                        item.setIsChoose(0);
                    }
                }
            });
        }

    }
}
