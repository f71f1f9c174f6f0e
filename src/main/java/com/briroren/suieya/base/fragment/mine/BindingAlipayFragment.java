/*
 * Collects an Alipay account and real name, prefilled from the arguments Bundle. Each field is
 * checked before anything is written back.
 */
package com.briroren.suieya.base.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.utils.Util;

/**
 * 填写提现用的支付宝账号与实名：确认后把 isSelected、zhiFuBaoId、name 写回共用的 Bundle 并返回。
 */
public class BindingAlipayFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_binding_alipay, container, false);
        final EditText account = view.findViewById(R.id.account_bindingAlipayFragment);
        final EditText name = view.findViewById(R.id.name_bindingAlipayFragment);
        // The prefill reads the same keys the confirm step writes, so reopening the screen shows
        // the last confirmed values. A missing key leaves the field empty.
        account.setText(getArguments().getString("zhiFuBaoId"));
        name.setText(getArguments().getString("name"));
        view.findViewById(R.id.backKey_bindingAlipayFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.commitButton_bindingAlipayFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is rejected.
                String accountText = account.getText().toString().trim();
                String nameText = name.getText().toString().trim();
                if (accountText.isEmpty()) {
                    Util.showToast("请输入支付宝账号");
                    return;
                }
                if (nameText.isEmpty()) {
                    Util.showToast("请输入支付宝实名");
                    return;
                }
                // Nothing is written unless both checks pass, so the Bundle never holds a
                // half-filled account.
                getArguments().putBoolean("isSelected", true);
                getArguments().putString("zhiFuBaoId", accountText);
                getArguments().putString("name", nameText);
                getActivity().onBackPressed();
            }
        });
        return view;
    }
}
