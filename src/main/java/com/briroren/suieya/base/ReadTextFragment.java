/*
 * Inflates fragment_read_text and binds its views with ButterKnife; the binding is released when
 * the view goes.
 */
package com.briroren.suieya.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;

/**
 * 注册页打开的服务与协议全文。
 */
public class ReadTextFragment extends BaseFragment {
    TextView readTextView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_text, container, false);
        // Kept so onDestroyView can unbind; unbind runs after super, once per created view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
