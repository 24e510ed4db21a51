/*
 * Read-only pair of a category name and an int image reference, both fixed by the constructor.
 */
package com.hx.modao.model.BaseModel;

/**
 * 连锁店分类，url 是图片资源 id
 */
public class ChainCate {

    private String name;
    private int url;

    public ChainCate(String name, int url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getUrl() {
        return url;
    }
}
