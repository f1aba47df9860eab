/*
 * Shows a list of MenuItem entries as item_list_menu rows, each with an icon and a name. getView
 * inflates a row only when none is recycled and keeps the looked-up views in a ViewHolder stored
 * as the row's tag. It then sets the icon from the item's Resource id and the label from its Name.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaro.homedecoration.Model.MenuItem;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    private ArrayList<MenuItem> menuItems;
    private Context context;

    public MenuAdapter(Context context, ArrayList<MenuItem> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }


    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int i) {
        return menuItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row carries its holder in its tag, so id lookups happen once per inflated
        // row.
        if (view != null)
            holder = (ViewHolder) view.getTag();
        else {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_menu, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        MenuItem item = menuItems.get(i);
        // Resource is passed to setImageResource, so it must be a drawable resource id.
        holder.iv.setImageResource(item.Resource);
        holder.labName.setText(item.Name);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.labName)
        TextView labName;

        ViewHolder(View view) {
            // Fills iv and labName through MenuAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
