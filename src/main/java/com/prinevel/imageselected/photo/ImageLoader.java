/*
 * Returns one shared loader and displays local files through Glide, tied to the ImageView's
 * lifecycle.
 */
package com.prinevel.imageselected.photo;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 本地图片加载（单例）。解码、缓存和线程由 Glide 负责，线程数和队列方式不再单独设置；
 * 同一个 ImageView 的新请求会取消它的旧请求，复用的格子不会显示旧图。
 */
public class ImageLoader {

    /**
     * Accepted by getInstance but never read.
     */
    public enum QueueType {
        FIFO, LIFO
    }

    private static ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * Both arguments are ignored; every call returns the same lazily created instance.
     */
    public static synchronized ImageLoader getInstance(int threadCount, QueueType queueType) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 把本地文件 path 显示到 imageView 上
     */
    public void loadImage(String path, ImageView imageView) {
        Glide.with(imageView).load(new File(path)).into(imageView);
    }
}
