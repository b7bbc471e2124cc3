/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
 * only the members this app calls, written from its callers.
 * It holds one content view. Dragging down past a threshold while the content is at its top
 * refreshes; dragging up while it is at its bottom loads more; autoRefresh refreshes at once. Each
 * stays on until its finish call; while on, content touches may be disabled.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading;
    private boolean disableContentWhenRefresh, disableContentWhenLoading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
    }

    /** Loading more when the content reaches its end is not done here: a pull up loads more. */
    public void setEnableAutoLoadmore(boolean enable) {
    }

    public void autoRefresh() {
        if (!refreshing && !loading) {
            refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }
    }

    private void loadmore() {
        if (!refreshing && !loading) {
            loading = true;
            if (loadmoreListener != null) {
                loadmoreListener.onLoadmore(this);
            }
        }
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if ((refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading)) {
            return true;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = e.getY() - downY;
            return (dy > threshold() && !content.canScrollVertically(-1)) || (dy < -threshold() && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (dy > threshold()) {
                autoRefresh();
            } else if (dy < -threshold()) {
                loadmore();
            }
        }
        return true;
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }
}
