/*
 * Describes one entry tile: the screen class it opens, an image resource id, a title and a content
 * text. clazz is an unbounded Class<?>, and logoId defaults to 0 until it is set.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 首页二(IndexTwoFragment)的入口项，logoId为图片资源id
 */
public class IndexTwoBean {
    //点击打开的界面
    private Class<?> clazz;
    private int logoId;
    private String title;
    private String content;

    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public int getLogoId() {
        return logoId;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }
}
