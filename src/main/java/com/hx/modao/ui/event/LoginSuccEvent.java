package com.hx.modao.ui.event;

/**
 * Description:登录成功的事件
 */
public class LoginSuccEvent {
}
