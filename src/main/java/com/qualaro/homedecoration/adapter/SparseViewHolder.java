/*
 * RecyclerView holder that caches child view lookups by resource id in a SparseArray, so repeated
 * lookups of a found id skip findViewById.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SparseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private View rootView;

    public SparseViewHolder(View itemView) {
        this(itemView, itemView.getContext());
    }

    public SparseViewHolder(View itemView, Context context) {
        super(itemView);
        this.rootView = itemView;
        this.views = new SparseArray<View>();
        // Setting the holder as the root view's tag lets code holding only the row view get back
        // to this holder.
        this.rootView.setTag(this);
    }

    public View getItemView() {
        return this.rootView;
    }

    public <T extends View> T findView(int resId) {
        View view = this.views.get(resId);

        if (view == null) {
            view = this.rootView.findViewById(resId);
            this.views.put(resId, view);
        }

        // The cast is unchecked, so the caller's expected type must match the real view, or a
        // ClassCastException occurs where the result is assigned.
        return (T) view;
    }

}
