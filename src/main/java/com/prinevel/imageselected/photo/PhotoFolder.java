/*
 * Holds one image folder found by the gallery scan: its path, the first image seen there, its
 * image count, and whether it is the folder currently shown. The display name is derived from the
 * path inside setDirPath, so there is no separate name setter.
 */
package com.prinevel.imageselected.photo;

/**
 * 照片所在文件夹
 */
public class PhotoFolder {
    private String dirPath;         //文件夹路径
    private String firstImagePath;   //文件夹下的第一张图片的路径
    private String name;            //文件夹的名字
    private int count;              // 文件夹下的图片数量
    private boolean selected;       // 是否被选择

    public int getCount() {
        return count;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
        // The name is the last path segment without its slash, e.g. "/sdcard/DCIM" gives "DCIM".
        int lastIndex = dirPath.lastIndexOf("/");
        // When the path has no slash, lastIndexOf gives -1 and the whole path becomes the name.
        this.name = this.dirPath.substring(lastIndex + 1);
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
