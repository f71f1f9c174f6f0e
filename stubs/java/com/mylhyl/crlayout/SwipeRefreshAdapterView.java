package com.mylhyl.crlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.crlayout.internal.LoadConfig;

/**
 * Stand-in for crlayout's SwipeRefreshAdapterView (com.mylhyl:crlayout, not served), on the
 * support library: a support SwipeRefreshLayout holding a scroll view (T) and an empty view, with
 * a load-more footer below. Pulling (or setRefreshing(true)) calls the OnRefreshListener; reaching
 * the end of the list with loading enabled and not completed calls the OnListLoadListener.
 */
public abstract class SwipeRefreshAdapterView<T extends View> extends LinearLayout {

    public interface OnListLoadListener {
        void onListLoad();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final T scrollView;
    private final TextView emptyView;
    private View loadView;
    private final LoadConfig loadConfig = new LoadConfig(new Runnable() {
        @Override
        public void run() {
            updateLoadView();
        }
    });
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private OnListLoadListener onListLoadListener;
    private boolean enabledLoad;
    private boolean loading;
    private boolean loadCompleted;
    private boolean loadAnimator;

    public SwipeRefreshAdapterView(Context context) {
        this(context, null);
    }

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        FrameLayout content = new FrameLayout(context);
        scrollView = createScrollView(context);
        content.addView(scrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        content.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return scrollView.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
        addView(swipeRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        setLoadView(footer);
    }

    protected abstract T createScrollView(Context context);

    /** Number of items the scroll view's adapter holds (0 without an adapter). */
    protected abstract int getItemCount();

    /** Called by subclasses when the list reached its end. */
    protected void onScrolledToEnd() {
        if (enabledLoad && !loading && !loadCompleted && !isRefreshing() && onListLoadListener != null) {
            setLoading(true);
            onListLoadListener.onListLoad();
        }
    }

    /** Called by subclasses when the adapter's data changed. */
    protected void onDataChanged() {
        emptyView.setVisibility(getItemCount() == 0 ? VISIBLE : GONE);
        updateLoadView();
    }

    private void setLoadView(View view) {
        if (loadView != null) {
            removeView(loadView);
        }
        loadView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateLoadView();
    }

    private void updateLoadView() {
        if (loadView == null) {
            return;
        }
        boolean show = loading || (loadCompleted && getItemCount() > 0);
        loadView.setVisibility(show ? VISIBLE : GONE);
        TextView text = findTextView(loadView);
        if (text != null) {
            text.setText(loading ? loadConfig.getLoadText() : loadConfig.getLoadCompletedText());
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public T getScrollView() {
        return scrollView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public LoadConfig getLoadConfig() {
        return loadConfig;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Sets the load-more listener and, as the library does, switches loading on. */
    public void setOnListLoadListener(OnListLoadListener listener) {
        onListLoadListener = listener;
        enabledLoad = true;
    }

    /** Shows or hides the refresh spinner; turning it on also starts a refresh (once it is idle). */
    public void setRefreshing(boolean refreshing) {
        boolean was = swipeRefreshLayout.isRefreshing();
        swipeRefreshLayout.setRefreshing(refreshing);
        if (refreshing && !was) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (onRefreshListener != null && swipeRefreshLayout.isRefreshing()) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
        }
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        updateLoadView();
    }

    public void setLoadCompleted(boolean loadCompleted) {
        this.loadCompleted = loadCompleted;
        updateLoadView();
    }

    public void setEnabledLoad(boolean enabledLoad) {
        this.enabledLoad = enabledLoad;
    }

    public void setLoadAnimator(boolean loadAnimator) {
        this.loadAnimator = loadAnimator;
    }

    public void setEmptyText(CharSequence text) {
        emptyView.setText(text);
    }

    public void setEmptyText(int resId) {
        emptyView.setText(resId);
    }

    public void setLoadLayoutResource(int layoutResId) {
        setLoadView(LayoutInflater.from(getContext()).inflate(layoutResId, this, false));
    }

    public void setColorSchemeResources(int... colorResIds) {
        swipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public void setColorSchemeColors(int... colors) {
        swipeRefreshLayout.setColorSchemeColors(colors);
    }
}
