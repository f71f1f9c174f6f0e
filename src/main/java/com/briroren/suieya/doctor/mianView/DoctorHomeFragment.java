/*
 * Doctor home screen: a pull-to-refresh list whose content comes from the homeList_2B01 request
 * for the stored user id. On first creation it builds the click callback and the refresh listener,
 * reads the user id, then sets up the list and sends the request. That order matters because list
 * setup hands both listeners to the adapter and the layout, and the request needs the id. The
 * adapter starts with a null module, and each response replaces the module and refreshes the list.
 * Item clicks are routed by type code to a web page, the requirement list or a requirement detail
 * screen.
 */
package com.briroren.suieya.doctor.mianView;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.interface1.HomeAdapterInterface;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.doctor.adapter.DoctorHomeAdapter;
import com.briroren.suieya.doctor.fragment.AskDetailsFragment;
import com.briroren.suieya.doctor.fragment.AskRequirementsListFragment;
import com.briroren.suieya.doctor.module.bean01.DoctorHomeModule;
import com.briroren.suieya.doctor.module.bean02.PatientBean;
import com.briroren.suieya.user.module.bean02.BannerInfoBean;

/**
 * 首页
 */

public class DoctorHomeFragment extends BaseFragment{

    /**
     * Click callback handed to the adapter; it is built in initInterface, so it must exist before
     * initview creates the adapter.
     */
    private HomeAdapterInterface homeAdapterInterface;
    @BindView(R.id.recyclerView_home_fragment)
    RecyclerView recyclerView;
    /**
     * Last loaded home data, null until the first successful response; the banner and requirement
     * click cases read from it by position.
     */
    DoctorHomeModule homeModule;
    private DoctorHomeAdapter homeAdapter;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    @BindView(R.id.swipeRefreshLayout_home_fragment)
    SwipeRefreshLayout swipeRefreshLayoutHomeFragment;
    Unbinder unbinder;
    /**
     * Root view kept across view destruction, so a later onCreateView returns it without
     * reloading.
     */
    private View view;


    private String TAG = "--DoctorHomeFragment";
    private String userId;

    //跳转界面用
    private SharedPreferences userData;
    /**
     * A single bundle reused for every navigation, so keys put in by earlier clicks stay in it.
     */
    private Bundle bundle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On re-creation only the bindings are restored, since onDestroyView unbound them; the
        // adapter, the listeners and the loaded data are kept as they were.
        if (view != null){
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_home, null, false);
        unbinder = ButterKnife.bind(this, view);
        initInterface();
        initData();
        initview();

        return view;
    }

   /**
    * A missing id falls back to an empty string, which request then sends as is.
    */
   private void initData(){

       userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
       userId = userData.getString("userId","");
       bundle = new Bundle();
   }

    private void initInterface() {
        homeAdapterInterface = new HomeAdapterInterface() {
            @Override
            public void OnClickType(View view, int position, int type,String clickUrl) {
                switch (type) {
                    case 5:
                    case 100401:

                        // Types 5 and 100401 use the URL passed by the adapter. It is stored in
                        // the bundle before the empty check, so an empty value stays there even
                        // though no screen opens.
                        bundle.putString("clickUrl", clickUrl);
                        if (clickUrl == null||clickUrl.isEmpty()) {
                            Log.e(TAG, "OnClickType:clickUrl " + clickUrl);
                           return;
                        }
                        WebFragment.startFragment(R.id.frameLayout_activity,WebFragment.class,bundle,getFragmentManager());
                        break;

                    case 100101:// banner

                        // Banner clicks ignore the passed URL and look it up by position in the
                        // loaded module's banner list, so they depend on homeModule having been
                        // loaded.
                        clickUrl = ((BannerInfoBean) homeModule.getIndexData().getBannerInfo().get(position)).getClickUrl();
                        if (clickUrl == null||clickUrl.isEmpty()) {
                            Log.e(TAG, "OnClickType: clickUrl = "+clickUrl);
                           return;
                        }
                        bundle.putString("clickUrl", clickUrl);
                        WebFragment.startFragment(R.id.frameLayout_activity,WebFragment.class,bundle,getFragmentManager());
                        break;
                    case 200202:
                        // Opens the requirement list with this fragment's own arguments instead of
                        // the shared bundle.
                        AskRequirementsListFragment.startFragment(R.id.frameLayout_activity,AskRequirementsListFragment.class,getArguments(),getFragmentManager());
                        break;
                    case 200201:
                        // Looks up the requirement id by position in the module's inteNeeds list
                        // and opens its details only when the id is non-empty; any type code not
                        // listed here does nothing.
                        String interroNeedId = ((PatientBean) homeModule.getInteNeeds().get(position)).getInterroNeedId();
                        bundle.putString("interroNeedId",interroNeedId);
                        if(interroNeedId==null||interroNeedId.isEmpty()){
                            return;
                        }
                        AskDetailsFragment.startFragment(R.id.frameLayout_activity,AskDetailsFragment.class,bundle,getFragmentManager());
                        break;

                }

            }
        };
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull simply repeats the full load; either callback stops the spinner.
                request();
            }
        };

    }

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItem01 dividerItem01 = new DividerItem01(getContext(), DividerItemDecoration.VERTICAL);
        dividerItem01.setDrawable(getResources().getDrawable(R.drawable.shape_divider_01));
        recyclerView.addItemDecoration(dividerItem01);
        // homeModule is still null here on first creation; data reaches the adapter only through
        // setHomeModule after a response.
        homeAdapter = new DoctorHomeAdapter(getContext(), homeModule,homeAdapterInterface);
        recyclerView.setAdapter(homeAdapter);
        swipeRefreshLayoutHomeFragment.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        swipeRefreshLayoutHomeFragment.setOnRefreshListener(onRefreshListener);
        request();

    }

    public void request() {
        if (!isAdded()){
            Util.tanchu(getContext());
        }
        RequestCenter.homeList_2B01(userId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // The view may have been unbound before the response arrives; in that case the
                // result is dropped without touching the adapter.
                if (swipeRefreshLayoutHomeFragment == null) {
                    return;
                }else {
                    swipeRefreshLayoutHomeFragment.setRefreshing(false);
                }
                homeModule = (DoctorHomeModule) responseObj;
                homeAdapter.setHomeModule(homeModule);
               homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (swipeRefreshLayoutHomeFragment == null) {
                    return;
                }else {
                    swipeRefreshLayoutHomeFragment.setRefreshing(false);
                }
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                // The message and code are joined with no separator, so the message "error" with
                // code 500 shows as "error500".
                String msg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(msg + ecode);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Pauses the adapter's banner while hidden and resumes it when shown; the adapter is null
     * until the first view is built.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: "+hidden );
        if(homeAdapter!=null)
        homeAdapter.setStopBanner(hidden);
    }
}
