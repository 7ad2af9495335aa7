package com.solretec.weather.bean.vo;

/**
 * 邮件缓存元素（Cache.msgs）
 */
public class Msg {
}
