/*
 * Plain holder for one information entry: title, text content, an HTML string, image URL, type, id
 * and creation time. All values are Strings with plain getters and setters. Nothing here parses
 * createTime or checks info_type, so callers handle any formats.
 */
package com.hx.modao.model.BaseModel;

public class InfoItem {

    private String createTime;
    /**
     * Kept exactly as given and separate from info_content; nothing converts between the two.
     */
    private String html_str;
    private String id;
    private String info_content;
    private String info_img_url;
    private String info_title;
    private String info_type;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHtml_str() {
        return html_str;
    }

    public void setHtml_str(String html_str) {
        this.html_str = html_str;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo_content() {
        return info_content;
    }

    public void setInfo_content(String info_content) {
        this.info_content = info_content;
    }

    public String getInfo_img_url() {
        return info_img_url;
    }

    public void setInfo_img_url(String info_img_url) {
        this.info_img_url = info_img_url;
    }

    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }
}
