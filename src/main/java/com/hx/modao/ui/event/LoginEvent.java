package com.hx.modao.ui.event;

/**
 * Description:跳转登录页面的事件
 */
public class LoginEvent {
}
