/*
 * Shows a list of server pictures; each row loads a URL built from the file base URL and the
 * picture's path into an image view with Glide. Rows reuse views through a ButterKnife-bound
 * ViewHolder kept in the view tag. The layout's delete icon is always hidden.
 */
package com.qualaro.homedecoration.adapter.ym;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import app.common.AppConfig2;

import com.qualaro.homedecoration.Model.ym.PicInfo;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

/**
 * 图片
 */
public class PicInfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PicInfo> pics;

    public PicInfoAdapter(Context context, ArrayList<PicInfo> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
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
            v = LayoutInflater.from(context).inflate(R.layout.item_list_pic_ym, parent, false);
            //holder要实例化所有控件
            holder = new ViewHolder(v);
            //储存holder, 下次复用视图时直接拿holder使用
            v.setTag(holder);
        }
        // Hidden on every bind, so rows from this adapter only display pictures and never offer
        // deletion.
        holder.iv_p_delete.setVisibility(View.GONE);
        // getPic holds only the part after AppConfig2.fileBaseUrl. The two are joined as they
        // are, with no separator added.
        String url = AppConfig2.fileBaseUrl + pics.get(position).getPic();
        // Logs each built URL at error level on every bind, including rebinds of recycled rows.
        Log.e("url", "url=" + url);
        // 填充图片
        Glide.with(context).load(url).into(holder.iv);
        return v;
    }

    //将view封装， 用于存储缓存数据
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
