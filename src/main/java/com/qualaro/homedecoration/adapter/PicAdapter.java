/*
 * Shows picture paths as cells followed by one camera cell for adding more. getCount adds the
 * camera cell, and getItem and getView treat position pics.size() as that cell. The delete icon on
 * a picture cell removes that path from the caller's list and refreshes. Images are loaded through
 * ImageLoader into each cell.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaro.homedecoration.R;
import com.prinevel.imageselected.photo.ImageLoader;

import java.util.ArrayList;

public class PicAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String > pics;

    public PicAdapter(Context ctx, ArrayList<String> pics) {
        this.context = ctx;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // Only at exactly 15 pictures is the camera cell left out. For example, 3 pictures give 4
        // cells with position 3 as the camera cell, while 15 give 15 cells.
        if (pics.size() == 15) {
            return pics.size();
        }
        return pics.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The camera cell has no path, so null is returned for it.
        if (position == pics.size()) {
            return null;
        }
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_pic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Both views are reset to the camera state before branching because a recycled row may
        // still show an earlier picture and its delete icon.
        holder.iv_p_delete.setVisibility(View.GONE);
        holder.iv.setImageResource(R.drawable.icon_camera_72);
        Log.e("ywjt", "position=" + position);
        if (position == pics.size()) {
            holder.iv_p_delete.setVisibility(View.GONE);
            holder.iv.setImageResource(R.drawable.icon_camera_72);
        } else {
            holder.iv_p_delete.setVisibility(View.VISIBLE);
            Log.e("TAG", "path=" + pics.get(position));
            ImageLoader.getInstance(3, ImageLoader.QueueType.LIFO).loadImage(pics.get(position), holder.iv);
        }
        // Attached to every cell, including the camera cell where the icon is hidden. Removing
        // changes the list passed to the constructor, and notifyDataSetChanged redraws so later
        // pictures move down one position.
        holder.iv_p_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pics.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

     static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_p_delete)
        ImageView iv_p_delete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
