/*
 * Generic RecyclerView adapter that inflates one layout for every row, wraps it in a
 * SparseViewHolder and leaves filling it to the subclass's bindItem. onCreateViewHolder wires the
 * click and long-click handlers once per holder. Those handlers read the inherited listener fields
 * at click time, so listeners can be set or changed after the holders exist. The row count comes
 * from the shared items list, and a null list gives zero rows.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends AbstractListAdapter<T> {
    protected final int layoutResId;
    protected Context context;

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> items) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
    }

    public abstract void bindItem(SparseViewHolder holder, T item, int position);

    /**
     * Subclasses can return false for a view type so that its rows get no click handlers; here
     * every type is enabled.
     */
    protected boolean isItemEnabled(int viewType) {
        return true;
    }

    protected void attachClickListeners(ViewGroup parent, final SparseViewHolder holder, int viewType) {
        if (!isItemEnabled(viewType)) return;
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The position is looked up at click time rather than captured at creation,
                    // because a recycled holder shows different items over time.
                    int position = holder.getAdapterPosition();
                    T item = items.get(position);
                    clickListener.onItemClick(view, holder, item, position);


                }
            }
        });
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    int position = holder.getAdapterPosition();
                    return longClickListener.onItemLongClick(view, holder, items.get(position), position);
                }
                // Returning false tells the framework the long press was not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SparseViewHolder) holder, items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SparseViewHolder holder = new SparseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        attachClickListeners(parent, holder, viewType);
        return holder;
    }

}
