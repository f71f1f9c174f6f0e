/*
 * Lists the user's bank cards and lets the user pick one or add a new one. request() asks the
 * server for the cards of the stored userId and token and hands the parsed bankList to the
 * adapter. A pick is written into the fragment's own arguments Bundle before going back. The same
 * Bundle is passed on to AddBankCardFragment, and onHiddenChanged checks it for
 * isSuccessfullyAdded to decide whether to reload.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.bean02.BankCardBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;

/**
 * 选择提现银行卡：点一张卡把 isSelected、fullName、cardId 写回共用的 Bundle 并返回；
 * “添加银行卡”打开 AddBankCardFragment，添加成功回来时重新加载。
 */
public class BankCardListFragment extends BaseFragment {
    private RecyclerCommonAdapter<BankCardBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card_list, container, false);
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_bankCardListFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, so rows appear only after request() succeeds and calls
        // setData.
        adapter = new RecyclerCommonAdapter<BankCardBean>(getContext(), null, R.layout.item_bank_card) {
            @Override
            protected void convert(ViewHolder holder, BankCardBean item, int position) {
                TextView name = holder.getView(R.id.fullName_bankCardItem);
                name.setText(item.getFullName());
            }
        };
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View v, int position) {
                // The choice goes back only through the arguments Bundle. isSelected marks that a
                // card was picked, and the back press closes this screen so the previous one can
                // read fullName and cardId.
                BankCardBean card = adapter.getData().get(position);
                getArguments().putBoolean("isSelected", true);
                getArguments().putString("fullName", card.getFullName());
                getArguments().putString("cardId", card.getCardId());
                getActivity().onBackPressed();
            }
        });
        recyclerView.setAdapter(adapter);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.backKey_bankCardListFragment) {
                    getActivity().onBackPressed();
                } else {
                    // The current arguments Bundle is passed on rather than a new one, because
                    // onHiddenChanged looks for the isSuccessfullyAdded flag in it.
                    AddBankCardFragment.startFragment(R.id.frameLayout_activity, AddBankCardFragment.class, getArguments(), getFragmentManager());
                }
            }
        };
        view.findViewById(R.id.backKey_bankCardListFragment).setOnClickListener(onClickListener);
        view.findViewById(R.id.add_bankCardListFragment).setOnClickListener(onClickListener);
        request();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs when the fragment is shown again after being hidden. The flag is cleared
        // before reloading so that a later show without a new card does not fetch again.
        if (!hidden && getArguments().getBoolean("isSuccessfullyAdded")) {
            getArguments().putBoolean("isSuccessfullyAdded", false);
            request();
        }
    }

    private void request() {
        RequestCenter.UserInfo_4a107(userData.getString("userId", null), userData.getString("token", null), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Replies that arrive after the fragment is detached are dropped, so no list
                // update or toast happens for a screen that is gone.
                if (!isAdded()) return;
                JSONObject json = JSONObject.parseObject(responseObj.toString());
                int msg = json.getIntValue("msg");
                JSONObject data = json.getJSONObject("data");
                // A missing data object or bankList yields null instead of a NullPointerException.
                // Any msg other than 1 also passes null, which replaces the list. For example, msg
                // 0 empties the list and shows the no-card hint, while msg 3 empties it and shows
                // the busy toast with 3 appended.
                JSONArray bankList = data == null ? null : data.getJSONArray("bankList");
                adapter.setData(msg == 1 && bankList != null ? bankList.toJavaList(BankCardBean.class) : null);
                if (msg == 0) {
                    Util.showToast("还没有银行卡，请先添加");
                } else if (msg != 1) {
                    Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure object is cast to OkHttpException, and the toast is its message
                // followed directly by its code.
                OkHttpException e = (OkHttpException) reasonObj;
                Util.showToast(e.getEmsg().toString() + e.getEcode());
            }
        });
    }
}
