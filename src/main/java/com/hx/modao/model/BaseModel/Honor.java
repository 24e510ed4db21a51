/*
 * Plain holder for one honor entry: id, type label and image URL, all Strings with getters and
 * setters only. honor_type is free text with no checked values.
 */
package com.hx.modao.model.BaseModel;

/**
 * 荣誉的Bean
 */

public class Honor {

    private String honor_img_url;
    private String honor_type;
    private String id;

    public String getHonor_img_url() {
        return honor_img_url;
    }

    public void setHonor_img_url(String honor_img_url) {
        this.honor_img_url = honor_img_url;
    }

    public String getHonor_type() {
        return honor_type;
    }

    public void setHonor_type(String honor_type) {
        this.honor_type = honor_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
