/*
 * Base RecyclerView adapter holding a generic item list and optional click and long-click
 * callbacks for subclasses to fire.
 */
package com.qualaro.homedecoration.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class AbstractListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> items;
    protected OnItemClickListener<T> clickListener;
    protected OnItemLongClickListener<T> longClickListener;
    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, T item, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T item, int position);
    }

    public boolean isEmpty() {
        // A null list counts as empty, so callers can check this before touching items.
        return items == null || items.size() == 0;
    }
}
