package com.mylhyl.crlayout.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshExpandableListView;

/**
 * Stand-in for crlayout's SwipeRefreshExpandableListFragment (com.mylhyl:crlayout, not served): a
 * support Fragment whose view is the SwipeRefreshExpandableListView that the subclass creates; the
 * list's refresh, load-more, group and child clicks go to the overridable methods.
 */
public abstract class SwipeRefreshExpandableListFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
    private SwipeRefreshExpandableListView swipeRefreshLayout;

    public abstract SwipeRefreshExpandableListView createSwipeRefreshLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeRefreshLayout = createSwipeRefreshLayout();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnListLoadListener(this);
        ExpandableListView listView = swipeRefreshLayout.getScrollView();
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return onListGroupClick(parent, v, groupPosition, id);
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return onListChildClick(parent, v, groupPosition, childPosition, id);
            }
        });
        return swipeRefreshLayout;
    }

    public SwipeRefreshExpandableListView getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setListAdapter(ExpandableListAdapter adapter) {
        swipeRefreshLayout.setAdapter(adapter);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setLoading(boolean loading) {
        swipeRefreshLayout.setLoading(loading);
    }

    public void setEnabledLoad(boolean enabledLoad) {
        swipeRefreshLayout.setEnabledLoad(enabledLoad);
    }

    public void setEmptyText(CharSequence text) {
        swipeRefreshLayout.setEmptyText(text);
    }

    public void setEmptyText(int resId) {
        swipeRefreshLayout.setEmptyText(resId);
    }

    public boolean onListGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return false;
    }

    public boolean onListChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        return false;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onListLoad() {
    }
}
