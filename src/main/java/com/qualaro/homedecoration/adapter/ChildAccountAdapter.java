/*
 * ListView adapter for ChildAccound entries that uses the view-holder pattern. A row is inflated
 * once, its child views are cached in an ItemHolder stored as the view's tag, and reused views are
 * rebound. A null entry in the list renders as a special row with a fixed label and no avatar or
 * controls. Unless controlMode is 1, edit and delete taps are passed by position to the
 * OnItemActionListener given through setListener.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class ChildAccountAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ChildAccound> accounts;
    /**
     * Optional. Taps do nothing while it is null, and it may be set after the adapter is attached.
     */
    private OnItemActionListener listener;
    /**
     * 1 hides the edit and delete controls; any other value shows them.
     */
    private final int controlMode;

    public ChildAccountAdapter(Context context, ArrayList<ChildAccound> accounts, int controlMode) {
        this.context = context;
        this.accounts = accounts;
        this.controlMode = controlMode;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    class ItemHolder {
        TextView nameView, numView, editView, deleteView, allView;
        LinearLayout controlLayout;
        ImageView avatarView;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int i) {
        return accounts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the id, so an item's id changes if the list shifts.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ItemHolder holder;
        // A null convertView means a new row. Otherwise the tag set below already holds the cached
        // views, so a recycled view must come from this adapter.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_child_accound, viewGroup, false);
            holder = new ItemHolder();
            holder.nameView = view.findViewById(R.id.tvName);
            holder.numView = view.findViewById(R.id.tvNum);
            holder.editView = view.findViewById(R.id.tvEdit);
            holder.deleteView = view.findViewById(R.id.tvDelete);
            holder.controlLayout = view.findViewById(R.id.llControl);
            holder.avatarView = view.findViewById(R.id.ivAvatar);
            holder.allView = view.findViewById(R.id.tvAll);
            view.setTag(holder);
        } else {
            holder = (ItemHolder)view.getTag();
        }
        final ChildAccound account = accounts.get(i);
        if (account != null) {
            // Avatar and control visibility are reset on every bind because the same view may have
            // rendered a null entry before, which hides both.
            holder.avatarView.setVisibility(View.VISIBLE);
            if (controlMode == 1) {
                // 只查看模式，不能修改、删除
                holder.controlLayout.setVisibility(View.GONE);
            } else {
                holder.controlLayout.setVisibility(View.VISIBLE);
                // Listeners are rebuilt on each bind so that the captured index i matches the row
                // now shown. The listener gets only a position and must read the list itself.
                holder.editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onEdit(i);
                        }
                    }
                });
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDelete(i);
                        }
                    }
                });
            }
            holder.nameView.setText(account.getUsername());
            holder.numView.setText(account.getUserid());
            // Clearing this label undoes the fixed label that a null-entry row may have left on
            // this view.
            holder.allView.setText("");
        } else {
            // A null element acts as a placeholder row: only the fixed label shows, and the name
            // and number are blanked.
            holder.allView.setText("全部");
            holder.nameView.setText("");
            holder.numView.setText("");
            holder.avatarView.setVisibility(View.GONE);
            holder.controlLayout.setVisibility(View.GONE);
        }
        return view;
    }

    public interface OnItemActionListener {
        void onEdit(int position);
        void onDelete(int position);
    }
}
