/*
 * Holds the outer envelope of a server answer as Gson fills it by field name; getInfo turns the
 * info payload into null, plain text or a JSON tree for the caller to parse further.
 */
package com.my.fakerti.bean;

import com.google.gson.JsonElement;

/**
 * 接口返回的外层：code 1 成功，0 失败，401 登录失效；info 是数据
 */
public class BaseResultBean {
    private String status;
    private int code;
    private String msg;
    private JsonElement info;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 对象和数组给出它们的 JSON，字符串和数字给出文本本身
     */
    public Object getInfo() {
        // A missing info key and an explicit JSON null both give null.
        if (info == null || info.isJsonNull()) {
            return null;
        }
        return info.isJsonPrimitive() ? info.getAsString() : info;
    }
}
