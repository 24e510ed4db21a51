/*
 * BaseResult subclass wrapping a single UserInfo object, returned by getUser_info.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.UserInfo;
import com.hx.modao.network.BaseResult;

/**
 * 登录、签到返回的用户信息
 */
public class Login extends BaseResult {

    private UserInfo user_info;

    public UserInfo getUser_info() {
        return user_info;
    }
}
