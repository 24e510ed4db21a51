/*
 * BaseResult subclass returning the nick_name after a nickname change.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.network.BaseResult;

/**
 * 修改昵称
 */
public class ChangeNick extends BaseResult {

    private String nick_name;

    public String getNick_name() {
        return nick_name;
    }
}
