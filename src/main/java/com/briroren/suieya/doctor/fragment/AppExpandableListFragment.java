/*
 * Shows the user's friends, grouped, in a pull-to-refresh expandable list loaded from the server
 * for the stored user and identity. onActivityCreated reads the credentials, turns on load-more
 * and the refresh indicator, and installs the adapter. Refresh and load-more each post a delayed
 * request(), and request() replaces groupFriendBeans on success. The inner adapter reads that
 * shared list directly, so group and child rows always reflect the last successful response.
 * Tapping a friend opens a web fragment with that friend's details, but only when currentIdentity
 * is 1.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mylhyl.crlayout.SwipeRefreshExpandableListView;
import com.mylhyl.crlayout.app.SwipeRefreshExpandableListFragment;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.module.bean01.GroupFriendBean;
import com.briroren.suieya.base.module.bean02.FriendBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要继承 SwipeRefreshExpandableListFragment 对象
 */
public class AppExpandableListFragment extends SwipeRefreshExpandableListFragment {
    private MyExpandableListAdapter adapter;
    private List<String> groups = new ArrayList<>();
    private List<List<String>> childs = new ArrayList<>();
    /**
     * This list is shared with the adapter. It is null until the first successful response, and
     * until then the adapter reports zero groups.
     */
    private List<GroupFriendBean> groupFriendBeans;

    private int footerIndex = 20;

    private SharedPreferences userData;
    private String userId;
    private String token;
    private int currentIdentity;
    private int index;
    private Bundle bundle;

    public static AppExpandableListFragment newInstance() {
        return new AppExpandableListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        setEnabledLoad(true);
        getSwipeRefreshLayout().getSwipeRefreshLayout().setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary));
        setRefreshing(true);
        adapter = new MyExpandableListAdapter(getContext());
        setListAdapter(adapter);
        setEmptyText(R.string.no_list_data);
    }

    private void request() {
        // The request uses the userId, token and identity read in initData. Missing preferences
        // fall back to "" and 0, which are sent as they are.
        RequestCenter.UserInfo_4a501(userId, token, currentIdentity, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The adapter is created in onActivityCreated; the early return skips all UI work
                // if it does not exist yet.
                if (adapter == null) {
                    return;
                }
                // The same request serves both refresh and load-more, so both indicators are
                // stopped on every reply.
                setRefreshing(false);
                setLoading(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                // Codes -1 and -2 show the same empty-parameter toast. Code -3 means no friends
                // and also logs. Unknown codes show their number.
                switch (msg) {
                    case 1:
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // A missing "data" array or a failed conversion is caught and printed, and
                        // the previous list stays on screen.
                        try {
                            // The list is replaced and not merged, and the adapter is notified
                            // even when the new list is empty, so no old rows stay on screen.
                            groupFriendBeans = jsonArray.toJavaList(GroupFriendBean.class);
                            if (groupFriendBeans != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("该成员编号不存在");
                        break;
                    case -3:
                        Log.e("ContentValues", "没有好友 ");
                        Util.showToast("暂无好友");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (adapter == null) {
                    return;
                }
                setRefreshing(false);
                setLoading(false);
                // As in the success path, the indicators are stopped first so a failed load does
                // not leave a spinner running.
                OkHttpException reason = (OkHttpException) reasonObj;
                String emsg = reason.getEmsg().toString();
                int ecode = reason.getEcode();
                Util.showToast(emsg + ecode);
            }
        });
    }

    private void initData() {
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", "");
        token = userData.getString("token", "");
        currentIdentity = userData.getInt("currentIdentity", 0);
        // This single bundle is reused for every child click and is cleared each time, so no
        // fields carry over from an earlier friend.
        bundle = new Bundle();
    }

    @Override
    public SwipeRefreshExpandableListView createSwipeRefreshLayout() {
        return new SwipeRefreshExpandableListView(getActivity());
    }

    @Override
    public boolean onListGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Returning false leaves expand and collapse to the list view's default handling.
        return false;
    }

    @Override
    public boolean onListChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // For any other identity the click is still consumed, but nothing opens.
        if (currentIdentity == 1) {
            FriendBean friendBean = adapter.getChild(groupPosition, childPosition);
            bundle.clear();
            bundle.putString("clickUrl", friendBean.getClickUrl());
            bundle.putString("targetId", friendBean.getTargetId());
            bundle.putString("realName", friendBean.getRealName());
            bundle.putString("headUrl", friendBean.getHeadUrl());
            bundle.putString("goodAtArea", friendBean.getGoodAtArea());
            bundle.putString("userId", friendBean.getDocUserId());
            // The bundle is filled even when clickUrl is null, but the web fragment starts only
            // when there is a URL.
            if (friendBean.getClickUrl() != null) {
                WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class, bundle,
                        getActivity().getSupportFragmentManager());
            }
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Refresh waits one second before calling request(), which fetches the whole list.
        getSwipeRefreshLayout().getScrollView().postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 1000L);
    }

    @Override
    public void onListLoad() {
        // Load-more waits two seconds and calls the same request(), so it replaces the list rather
        // than appending to it.
        getSwipeRefreshLayout().getScrollView().postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 2000L);
    }

    /**
     * An inner class, so it reads the fragment's groupFriendBeans directly; notifyDataSetChanged
     * after a replacement makes it pick up the new list.
     */
    class MyExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater inflater;

        public MyExpandableListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return groupFriendBeans == null ? 0 : groupFriendBeans.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each group's getList() is assumed to be non-null; its size is that group's child
            // count.
            return groupFriendBeans == null ? 0 : groupFriendBeans.get(groupPosition).getList().size();
        }

        @Override
        public GroupFriendBean getGroup(int groupPosition) {
            return groupFriendBeans.get(groupPosition);
        }

        @Override
        public FriendBean getChild(int groupPosition, int childPosition) {
            // Used both by the child view and by onListChildClick, which relies on positions still
            // matching the current list.
            return groupFriendBeans.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions, which is consistent with hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused; the name goes
            // into the layout's text1 view.
            convertView = inflater.inflate(R.layout.item_group_friend, parent, false);
            TextView textView = convertView.findViewById(android.R.id.text1);
            GroupFriendBean groupFriendBean = getGroup(groupPosition);
            textView.setText(groupFriendBean.getGroupName());
            textView.setTextColor(getResources().getColor(R.color.text_color_01));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.item_friend, parent, false);
            TextView textView = convertView.findViewById(android.R.id.text1);
            CircleImageView circleImageView = convertView.findViewById(android.R.id.icon1);
            // The avatar loads from the friend's head URL into the icon1 view, and the real name
            // fills the text.
            ImageLoaderManager.getInstance(getContext()).displayImage(circleImageView, getChild(groupPosition, childPosition).getHeadUrl());
            textView.setText(getChild(groupPosition, childPosition).getRealName());
            textView.setTextColor(getResources().getColor(R.color.text_color_01));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for onListChildClick to receive taps.
            return true;
        }
    }

}
