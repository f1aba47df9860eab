/*
 * Serializable bean that pairs an id with a picture path. Both default to "", so a missing key
 * still gives empty text instead of null.
 */
package com.qualaro.homedecoration.Model.ym;

import java.io.Serializable;

/**
 * 运单图片（服务器返回）；pic 为相对 AppConfig2.fileBaseUrl 的路径
 */
public class PicInfo implements Serializable {
    private String id = "";
    private String pic = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
