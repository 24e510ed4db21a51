/*
 * Request body naming one menu_id, fixed at construction.
 */
package com.hx.modao.model.PostModel;

/**
 * 删除套餐
 */
public class DeleteMenuPost {

    private String menu_id;

    public DeleteMenuPost(String menu_id) {
        this.menu_id = menu_id;
    }
}
