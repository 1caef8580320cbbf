/*
 * Pairs an icon resource id with a label for one option row, filled locally through its setters.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * “我的”页面选项：图标资源id和文字
 */
public class MoreListBean {

    /**
     * An int resource id that reads 0 until setImgPath is called.
     */
    private int imgPath;
    private String text;

    public int getImgPath() {
        return imgPath;
    }

    public void setImgPath(int imgPath) {
        this.imgPath = imgPath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
