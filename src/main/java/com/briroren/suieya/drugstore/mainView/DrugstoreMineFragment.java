/*
 * Shows the drugstore user's profile page: the pharmacy name, head image and certification status.
 * It also routes taps on the page's entries to other fragments, to the dialer or to the login
 * screen. On first creation it inflates the layout, reads the saved user id, token and login flag
 * from the "user_data" preferences, and requests the user info. The same request runs on
 * pull-to-refresh, and again when the page is shown while the stored "isRequest" flag is 1. The
 * server reply decides whether the logged-in or the logged-out layout is visible.
 */
package com.briroren.suieya.drugstore.mainView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.mine.UserFeedbackFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.drugstore.fragment.DrugstoreIdentificationShowFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrugstoreMineFragment extends BaseFragment {
	String TAG = "--DrugstoreMineFragment";
	private View view;
	Unbinder unbinder;
	RelativeLayout loginLayout;
	RelativeLayout noLoginLayout;
	SwipeRefreshLayout swipeRefreshLayout;
	CircleImageView userHead;
	TextView userName;
	TextView vip;
	TextView identificationView;
	TextView doctorIdentificationView;
	TextView switchIdView;
	TextView userFeedback;
	TextView myCollection;
	TextView healthyService;
	ScrollView scrollView;
	private Intent intent;
	/**
	 * Read once in initData and sent unchanged with every request, so a later login does not
	 * change them until the view is created again.
	 */
	private String userId, token;
	private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
	private SharedPreferences userData;
	/**
	 * Read only at first creation; it sets the first layout visibility and decides what a tap on
	 * the head image does.
	 */
	private boolean isLogin;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A kept view is reused, and since onDestroyView unbinds it, only the bindings are
		// restored; data is not reloaded here.
		if (view != null) {
			unbinder = ButterKnife.bind(this, view);
		} else {
			view = inflater.inflate(R.layout.fragment_mine_drugstore, null, false);
			unbinder = ButterKnife.bind(this, view);
			// Must run before initData, which hands onRefreshListener to the refresh layout; in
			// the other order the listener would still be null.
			initInterface();
			initData();
		}
		return view;
	}

	private void initData() {
		userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
		userId = userData.getString("userId", null);
		token = userData.getString("token", null);
		isLogin = userData.getBoolean("isLogin", false);
		Log.e(TAG, "initData: isLogin:" + isLogin);
		// Visibility from the saved flag is shown only until the server reply, which may switch
		// it.
		loginLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
		noLoginLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
		swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
		request();
	}

	private void initInterface() {
		onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				request();
			}
		};
	}

	public void request() {
		if (! isAdded()) Util.tanchu(getContext());
		RequestCenter.UserInfo_4C700(userId, token, new DisposeDataListener() {
			@Override public void onSuccess(Object responseObj) {
				Util.Cancel();
				if (swipeRefreshLayout == null) return;
				// A successful reply clears the flag that onHiddenChanged checks, so later
				// re-shows don't request again.
				userData.edit().putInt("isRequest", 0).commit();
				swipeRefreshLayout.setRefreshing(false);
				JSONObject object = JSONObject.parseObject(responseObj.toString());
				// Only msg 1 fills the profile; any other value, including a missing one (read as
				// 0), shows the logged-out layout instead.
				if (object.getIntValue("msg") == 1) {
					loginLayout.setVisibility(View.VISIBLE);
					noLoginLayout.setVisibility(View.GONE);
					JSONObject data = object.getJSONObject("data");
					userName.setText(data.getString("pharmacyName"));
					ImageLoaderManager.getInstance(getContext()).displayImage(userHead, data.getString("headUrl"));
					vip.setVisibility(View.INVISIBLE);//设置vip显示
					int isPharmacy = data.getIntValue("isPharmacy");
					int isPharmacyAgain = data.getIntValue("isPharmacyAgain");
					// Status values other than 0 to 3 leave the previous text in place.
					switch (isPharmacy) {
						case 0://未认证
							identificationView.setText("未认证");
							break;
						case 1://已经认证
							identificationView.setText("已认证");
							break;
						case 2://认证审核中
							identificationView.setText("认证审核中");
							break;
						case 3://认证未通过
							identificationView.setText("认证未通过");
							break;
					}
				} else {
					loginLayout.setVisibility(View.GONE);
					noLoginLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override public void onFailure(Object reasonObj) {
				Util.Cancel();
				if (swipeRefreshLayout == null) return;
				swipeRefreshLayout.setRefreshing(false);
				// Assumes every failure object is an OkHttpException; another type would throw
				// ClassCastException here.
				OkHttpException reason = (OkHttpException) reasonObj;
				String emsg = reason.getEmsg().toString();//请求失败
				int ecode = reason.getEcode();//请求失败
				// Message and code are joined with no separator, so "timeout" with code 5 shows
				// "timeout5".
				Util.showToast(getContext(), emsg + ecode);
			}
		});
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Must come before unbind, which sets swipeRefreshLayout to null.
		swipeRefreshLayout.setRefreshing(false);
		unbinder.unbind();
	}

	/**
	 * Receives every bound click; the view id picks the destination, and ids with no case are
	 * ignored.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.user_feedback_mineDrugstoreFragment:
				UserFeedbackFragment.startFragment(R.id.frameLayout_activity, UserFeedbackFragment.class, getArguments(), getFragmentManager());
				break;
			case R.id.mine_order_mineDrugstoreFragment://订单
				DrugstoreWaitingListFragment.startFragment(R.id.frameLayout_activity, DrugstoreWaitingListFragment.class, getArguments(), getFragmentManager(), 1);
				break;
			case R.id.healthy_service_mineDrugstoreFragment:
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + getString(R.string.call_phone));
				intent.setData(data);
				startActivity(intent);
				break;
			case R.id.drugstoreIdentification_mineDrugstoreFragment:
				DrugstoreIdentificationShowFragment.startFragment(R.id.frameLayout_activity, DrugstoreIdentificationShowFragment.class, getArguments(), getFragmentManager());
				break;
			case R.id.login_mineDrugstoreFragment:
				toPerfectData();
				break;
			case R.id.user_head_mineDrugstoreFragment:
				// Uses the flag from first creation, not the latest server reply.
				if (isLogin) {
					toPerfectData();
				} else {
					startActivity(new Intent(getContext(), LoginActivity.class));
				}
				break;
			case R.id.switch_id_mineDrugstoreFragment:
				this.intent = new Intent(getContext(), LoginActivity.class);
				this.intent.putExtra("pageType", 106);
				startActivity(this.intent);
				break;
			case R.id.no_login_mineDrugstoreFragment://未登录
				this.intent = new Intent(getContext(), LoginActivity.class);
				this.intent.putExtra("pageType", 100);
				startActivity(this.intent);
				break;
		}
	}

	private void toPerfectData() {
		Bundle bundle = new Bundle();
		bundle.putInt("jumpType", 0);
		// Forwards this fragment's own arguments to the next fragment.
		DrugstoreIdentificationShowFragment.startFragment(R.id.frameLayout_activity, DrugstoreIdentificationShowFragment.class, getArguments(), getFragmentManager());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.e(TAG, "onHiddenChanged: " + hidden);
		// Reload the user info when shown again if a refresh was requested elsewhere
		if (! hidden && userData.getInt("isRequest", 0) == 1) {
			request();
		}
	}
}
