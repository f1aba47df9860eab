/*
 * Binds a list of PhotoFolder entries to list rows, one row per folder, each showing the folder's
 * first image as a thumbnail, its name, its image count and a check mark when the folder is
 * selected. Recycled rows keep their child views in a FolderHolder stored as the view tag, and
 * updateData swaps the list and redraws.
 */
package com.prinevel.imageselected.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.imageselected.app.R;
import com.prinevel.imageselected.photo.ImageLoader;
import com.prinevel.imageselected.photo.PhotoFolder;

import java.util.List;

public class FolderAdapter extends BaseAdapter {
    private Context context;
    private List<PhotoFolder> folders;

    public FolderAdapter(Context context, List<PhotoFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    /**
     * The caller's list itself becomes the backing data, and notifyDataSetChanged makes the list
     * view call getCount and getView again for the new contents.
     */
    public void updateData(List<PhotoFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public PhotoFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // child views are cached in a holder; a recycled row always carries a FolderHolder tag,
        // because this adapter creates no other kind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.c_photo_folder, null);
            holder = new FolderHolder();
            holder.checkMark = convertView.findViewById(R.id.folder_check);
            holder.thumb = convertView.findViewById(R.id.folder_image);
            holder.name = convertView.findViewById(R.id.folder_name);
            holder.count = convertView.findViewById(R.id.folder_count);
            convertView.setTag(holder);
        } else {
            holder = (FolderHolder) convertView.getTag();
        }
        ImageLoader.getInstance(3, ImageLoader.QueueType.LIFO)
                .loadImage(folders.get(position).getFirstImagePath(), holder.thumb);
        holder.name.setText(folders.get(position).getName());
        holder.count.setText(folders.get(position).getCount() + "张");
        // Set on every bind so that a recycled row does not keep the previous folder's mark.
        holder.checkMark.setVisibility(folders.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    class FolderHolder {
        ImageView thumb;
        TextView name;
        TextView count;
        ImageView checkMark;
    }
}
