/*
 * Lists local photos; each row shows the image loaded from its file path, its waybill number and a
 * shortened picture type. Row views are recycled through a ViewHolder, and ButterKnife binds its
 * fields in the holder's constructor.
 */
package com.qualaro.homedecoration.adapter.ym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.R;
import com.prinevel.imageselected.photo.ImageLoader;

import java.util.List;

/**
 * 本地相片适配器
 */
public class LocalPicAdapter extends BaseAdapter {
    private Context context;
    private List<PicPath> paths;

    public LocalPicAdapter(Context context, List<PicPath> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        //重复利用改写的手法
        if (convertView != null) {
            //有缓存视图的话, 直接取出holder(避免重复渲染)
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        } else {
            //没有的话, 新建视图并进行渲染
            v = LayoutInflater.from(context).inflate(R.layout.item_local_pic, parent, false);
            //holder要实例化所有控件
            holder = new ViewHolder(v);
            //储存holder, 下次复用视图时直接拿holder使用
            v.setTag(holder);
        }
        PicPath picPath = paths.get(position);
        String pic = picPath.getPath();
        // The loader is fetched with the same arguments on every bind, and each call loads this
        // row's path into its image view.
        ImageLoader.getInstance(3, ImageLoader.QueueType.LIFO).loadImage(pic, holder.iv);
        // 运单号
        holder.unit_tv.setText("运  单  号" + ":" + picPath.getUnit());
        // 图片类型
        int typeLength = picPath.getType().length();
        // Types longer than four characters are cut to their first four; a five-character type
        // loses its last character, and shorter types show whole. The type must be non-null,
        // because length is read unchecked.
        if (typeLength > 4) {
            holder.type_tv.setText("图片类型" + ":" + picPath.getType().substring(0, 4));
        } else {
            holder.type_tv.setText("图片类型" + ":" + picPath.getType());
        }
        return v;
    }

    //将view封装， 用于存储缓存数据
    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.unit_tv)
        TextView unit_tv;
        @BindView(R.id.type_tv)
        TextView type_tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
