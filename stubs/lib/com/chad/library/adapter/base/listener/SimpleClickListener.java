/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves.
 * A RecyclerView item-touch listener: a tap (down and up on the same row, without a drag) is a
 * click on that data row; a tap inside a child view registered with addOnClickListener is a child
 * click. Header rows are not items; positions count data rows only.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Taps only: the library's listener also reports long presses on rows and on registered child
 * views, but this stub has no long-click callbacks.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private View downChild;
    private float downX, downY;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downChild = rv.findChildViewUnder(e.getX(), e.getY());
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                if (child != null && child == downChild && Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop) {
                    tap(rv, child, e);
                }
                downChild = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                downChild = null;
                break;
        }
        return false;
    }

    private void tap(RecyclerView rv, View child, MotionEvent e) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = rv.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
        if (position < 0) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(child);
        Rect hit = new Rect();
        for (int id : holder.getChildClickViewIds()) {
            View target = holder.getView(id);
            if (target != null && target.getVisibility() == View.VISIBLE) {
                target.getDrawingRect(hit);
                rv.offsetDescendantRectToMyCoords(target, hit);
                if (hit.contains((int) e.getX(), (int) e.getY())) {
                    onItemChildClick(adapter, target, position);
                    return;
                }
            }
        }
        onItemClick(adapter, child, position);
    }

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
