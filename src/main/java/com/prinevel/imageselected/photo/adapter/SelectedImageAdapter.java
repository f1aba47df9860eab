/*
 * Feeds a photo grid whose first cell is a camera entry and whose other cells show image paths,
 * letting the user toggle images into a selection. The selection lives in the static selectedPaths
 * list, so every adapter instance shares it and it survives updateData, while maxSelect caps its
 * size. Grid position p shows items[p - 1]. Camera taps and each selection change are reported
 * through the OnSelectListener, which must be set before the user taps a cell.
 */
package com.prinevel.imageselected.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.imageselected.app.R;
import com.prinevel.imageselected.photo.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectedImageAdapter extends BaseAdapter {
    private List<String> items = new ArrayList<>();
    /**
     * Paths are appended in the order they are selected, and one is added only when absent, so
     * this adapter never puts a duplicate in it.
     */
    public static List<String> selectedPaths = new LinkedList<>();
    private Context context;
    /**
     * Checked before adding: with 9 paths already selected, a tenth tap shows a toast and changes
     * nothing.
     */
    public static int maxSelect = 9;         //最多可选择图片数

    public SelectedImageAdapter(Context context, List<String> items, String firstImagePath) {
        this.context = context;
        this.items = items;
    }

    public void updateData(List<String> items, String firstImagePath) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    public OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }

    /**
     * Five paths, for example, give six cells: the camera at 0 and images at 1 to 5.
     */
    @Override
    public int getCount() {
        // position 0 is the camera entry
        return items.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * Two view types let the list recycle camera and image cells separately, so a convertView
     * passed in always matches the type of its position; getViewTypeCount must stay at 2 for this
     * to hold.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_CAMERA;
        return TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        CameraHolder cameraHolder = null;
        ImageHolder imageHolder = null;
        // Only the holder matching this cell's type is filled, from a new inflation or the
        // recycled view's tag; the other holder stays null and is never used below.
        if (convertView == null) {
            switch (type) {
                case TYPE_CAMERA:
                    convertView = LayoutInflater.from(context).inflate(R.layout.c_photo_camera, null);
                    cameraHolder = new CameraHolder();
                    cameraHolder.container = convertView.findViewById(R.id.camera_container);
                    convertView.setTag(cameraHolder);
                    break;
                case TYPE_NORMAL:
                    convertView = LayoutInflater.from(context).inflate(R.layout.c_photo_image, null);
                    imageHolder = new ImageHolder();
                    imageHolder.image = convertView.findViewById(R.id.image_content);
                    imageHolder.checkBox = convertView.findViewById(R.id.image_checkbox);
                    convertView.setTag(imageHolder);
                    break;
            }
        } else {
            if (type == TYPE_CAMERA)
                cameraHolder = (CameraHolder) convertView.getTag();
            else if (type == TYPE_NORMAL)
                imageHolder = (ImageHolder) convertView.getTag();
        }

        switch (type) {
            case TYPE_CAMERA:
                // The listener field is read at click time, not at bind time, so it only needs to
                // be set before the first tap.
                cameraHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCameraClick();
                    }
                });
                break;
            case TYPE_NORMAL:
                // Each bind resets the cell before loading the new path, because a recycled cell
                // still shows the previous image and check state.
                imageHolder.checkBox.setBackgroundResource(R.mipmap.c_photo_check_un);
                imageHolder.image.setBackgroundResource(R.mipmap.c_photo_default_image);
                ImageLoader.getInstance(3, ImageLoader.QueueType.LIFO)
                        .loadImage(items.get(position - 1), imageHolder.image);
                imageHolder.image.setColorFilter(null);
                // A new click listener per bind captures the current position, so a recycled cell
                // acts on the path it now shows.
                imageHolder.image.setOnClickListener(new ItemClickListener(imageHolder, position));
                // Selected cells are dimmed with a semi-transparent black filter; unselected cells
                // get a fully transparent one.
                if (selectedPaths.contains(items.get(position - 1))) {
                    imageHolder.checkBox.setImageResource(R.mipmap.c_photo_checked);
                    imageHolder.image.setColorFilter(Color.parseColor("#77000000"));
                } else {
                    imageHolder.checkBox.setImageResource(R.mipmap.c_photo_check_un);
                    imageHolder.image.setColorFilter(Color.parseColor("#00000000"));
                }
                break;
        }
        return convertView;
    }

    class ItemClickListener implements View.OnClickListener {
        ImageHolder holder;
        int position;

        ItemClickListener(ImageHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A tap removes a selected path, or adds an unselected one unless the cap is reached,
            // in which case it returns without notifying the listener.
            if (selectedPaths.contains(items.get(position - 1))) {
                selectedPaths.remove(items.get(position - 1));
                holder.checkBox.setImageResource(R.mipmap.c_photo_check_un);
                holder.image.setColorFilter(null);
            } else {
                if (selectedPaths.size() >= maxSelect) {
                    Toast.makeText(context, "最多只能选取" + maxSelect + "张", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedPaths.add(items.get(position - 1));
                holder.checkBox.setImageResource(R.mipmap.c_photo_checked);
                holder.image.setColorFilter(Color.parseColor("#77000000"));
            }
            // The listener receives the shared selectedPaths list itself after each add or remove.
            listener.onSelectionChanged(selectedPaths);
        }
    }

    class ImageHolder {
        ImageView image;
        ImageButton checkBox;
    }

    class CameraHolder {
        LinearLayout container;
    }

    /**
     * Callback for the grid's two user actions: selection changes on image cells and taps on the
     * camera cell.
     */
    public interface OnSelectListener {
        void onSelectionChanged(List<String> selectedImages);

        void onCameraClick();
    }
}
