/*
 * Shows a RecyclerView list, titled "我的牙医", built from a fixed list of four empty strings; tapping
 * any row opens DoctorDetailActivity. initEventAndData fills the list before MyYaYiData hands it
 * to a UserYaYiListAdapter with a vertical LinearLayoutManager. The refresh layout's
 * pull-to-refresh and load-more gestures are ended at once and load nothing. The back view closes
 * the screen.
 */
package com.briroren.suieya.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.ui.user.adapter.UserYaYiListAdapter;
import com.briroren.suieya.util.RvLineUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDentistActivity extends SimpleActivity {
    private static final String TAG = "MyDentistActivity";
    @BindView(R.id.rv_yayi)
    RecyclerView mRvYaYi;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    UserYaYiListAdapter yaYiListAdapter;
    /**
     * The adapter's rows; it is filled with four empty strings, so four rows are shown.
     */
    List<String> list;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_dentist;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("我的牙医");
        // The list has to be built before MyYaYiData runs, since that method passes it straight to
        // the adapter.
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        MyYaYiData();
        // Both callbacks end the gesture immediately without touching the list or the adapter, so
        // the rows stay as first built.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mRefreshLayout.finishLoadmore();
            }
        });
    }
    //我的牙医
    private void MyYaYiData() {
        // The same list object goes to the constructor and again to setNewData.
        yaYiListAdapter = new UserYaYiListAdapter(list);
        yaYiListAdapter.setNewData(list);
        mRvYaYi.setLayoutManager(new LinearLayoutManager(this));
        mRvYaYi.setAdapter(yaYiListAdapter);
        RvLineUtil.Line(mRvYaYi, this);
        yaYiListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored and nothing is put in the intent, so every row opens the
                // same detail screen.
                startActivity(new Intent(MyDentistActivity.this, DoctorDetailActivity.class));
            }
        });
    }


    @OnClick({R.id.img_back})
    void onClick(View view) {
        // Only img_back is bound to this method, so any click that arrives here finishes the
        // activity.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }

    }


}
