/*
 * Puts an optional header view at position 0 and the machines after it, binding each Machineries
 * to an image, a name and a price through the item_main layout. headerCount links the parts: while
 * a header is set, it shifts the item count, the view type and the data index by one.
 * onAttachedToRecyclerView makes that header span a full grid row.
 */
package com.ellatra.wawa.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.wawa.main.net_result.Machineries;

import java.util.ArrayList;
import java.util.List;

/**
 * The machine list under an optional header view: each machine's image, name and price.
 */
public class MainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the header; machine rows use type 0.
     */
    private static final int HEADER = 1;
    private final Context context;
    /**
     * Never null: both the constructor and setDataList turn null into an empty list.
     */
    private List<Machineries> dataList;
    private View headerView;

    public MainRecyclerAdapter(List<Machineries> dataList, Context context, Activity activity) {
        this.dataList = dataList == null ? new ArrayList<Machineries>() : dataList;
        this.context = context;
    }

    /**
     * Passing null removes the header; either way the whole list is redrawn.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setDataList(List<Machineries> dataList) {
        this.dataList = dataList == null ? new ArrayList<Machineries>() : dataList;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while one is set.
        return position < headerCount() ? HEADER : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + dataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The header spans the whole row of a grid.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a two-span grid the header takes both spans and each machine takes one,
                    // so the machines pair up under the header. The lookup is set only on attach,
                    // so the grid must already be the layout manager by then.
                    return getItemViewType(position) == HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the one header view as it is; machine rows are inflated without
        // being attached to the parent.
        View view = viewType == HEADER ? headerView : LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER) {
            return;
        }
        // With a header, position 3 reads dataList index 2.
        Machineries machineries = dataList.get(position - headerCount());
        Common.glideimage((ImageView) holder.itemView.findViewById(R.id.item_iv_image), machineries.getImg());
        ((TextView) holder.itemView.findViewById(R.id.item_tv_name)).setText(machineries.getName());
        ((TextView) holder.itemView.findViewById(R.id.item_tv_price)).setText(context.getString(R.string.room_price, String.valueOf(machineries.getPrice())));
    }
}
