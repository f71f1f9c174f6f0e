/*
 * Shows a paged list of system messages in a RecyclerView inside a pull-to-refresh layout.
 * initEventAndData creates the backing list, attaches the adapter and then requests page 1.
 * Pulling down resets pageNow to 1 before a request, and pulling up increments it.
 * selMessageNotification captures pageNow, passes it to HttpHelper and, when the call succeeds,
 * checks the integer code from getMsg: for page 1 it replaces the adapter's data, and for later
 * pages it appends. When a request fails, pageNow is stepped back so the next load more asks for
 * the same page again.
 */
package com.briroren.suieya.ui.user.fragment.detail;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.user.adapter.SystemMessageListAdapter;
import com.briroren.suieya.util.RvLineUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends SimpleFragment {
    private static final String TAG = "SystemMessageFragment";
    @BindView(R.id.rv_system_message)
    RecyclerView mRvMessage;
    @BindView(R.id.mTwinkling)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Backing list handed to the adapter. initEventAndData creates it first because messageData
     * builds the adapter from it.
     */
    List<DoctorEntity> list;
    SystemMessageListAdapter messageListAdapter;
    /**
     * The 1-based page to request next. The refresh listener moves it, and onError moves it back
     * by one only when it is above 1, so it never drops below 1.
     */
    private int pageNow = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_message;
    }

    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        // The adapter must be attached before the first request, because onSuccess writes straight
        // into messageListAdapter.
        messageData();
        selMessageNotification();
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNow = 1;
                selMessageNotification();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advance first so the request asks for the next page; for example, after pages 1
                // and 2 have loaded, load more requests page 3.
                pageNow++;
                selMessageNotification();
            }
        });
    }

    private void messageData() {
        messageListAdapter = new SystemMessageListAdapter(list);
        mRvMessage.setAdapter(messageListAdapter);
        mRvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        RvLineUtil.Line(mRvMessage, getActivity());
    }

    private void selMessageNotification() {
        // The same observer serves first load, refresh and load more, and tells them apart only by
        // the page this request asked for.
        final int page = pageNow;
        HttpHelper.selMessageNotification(page, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Both finish calls stop whichever spinner started this request as soon as it
                // subscribes, not when the reply arrives.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> apiResponse) {
                // Code -1 shows a parameter-error toast. Any code other than -1, 0 or 1 leaves the
                // list untouched.
                switch (apiResponse.getMsg()) {
                    case -1:
                        ToastUtils.show("参数错误");
                        break;
                    case 0:
                        // An empty reply for page 1 clears the list. For a later page the existing
                        // items stay and the user is told that everything is loaded.
                        if (page == 1) {
                            ToastUtils.show("暂无数据");
                            messageListAdapter.setNewData(null);
                        } else {
                            ToastUtils.show("已加载全部");
                        }
                        break;
                    case 1:
                        if (page == 1) {
                            messageListAdapter.setNewData(apiResponse.getData());
                        } else {
                            messageListAdapter.addData(apiResponse.getData());
                        }
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                // Undo the increment made by onLoadMore so a retry asks for the same page; for
                // example, a failed request for page 3 sets pageNow back to 2, and the next load
                // more asks for 3 again.
                if (pageNow > 1) pageNow--;
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }
}
