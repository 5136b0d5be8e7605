/*
 * Builds OkHttp requests from a model object or from maps and queues them on one shared client, so
 * the callbacks start on OkHttp's own threads. GET and the form helpers flatten the model with
 * JsonUtility.BeantoMap, which drops null fields, and turn each value into text with
 * String.valueOf. post_file builds a multipart body from maps instead of a model.
 */
package com.my.fakerti.net;

import com.my.fakerti.util.json.JsonUtility;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求：所有请求都是异步的，结果交给回调（HttpResponseCallback 自己切回主线程）。
 * 模型的非空字段作为参数发送：GET 放在查询串里，POST、PUT 作为表单字段。
 */
public class HttpHelper {

    /** 登录用户的 id，登录时写入，退出时清空 */
    public static String userId;

    /**
     * One client for all requests, so its connection pool and dispatcher threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void requestGetBySyn(String url, Object model, Callback callback) {
        // HttpUrl.parse gives null for a malformed url, so such a url fails here with
        // NullPointerException before any request exists.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, Object> entry : JsonUtility.BeantoMap(model).entrySet()) {
            // Example: a model with mobile 13800138000 and a null validateCode yields only
            // ?mobile=13800138000; the parameter order follows HashMap iteration and is not fixed.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(callback);
    }

    public static void post(String url, Object model, Callback callback) {
        client.newCall(new Request.Builder().url(url).post(form(model)).build()).enqueue(callback);
    }

    public static void put(String url, Object model, Callback callback) {
        client.newCall(new Request.Builder().url(url).put(form(model)).build()).enqueue(callback);
    }

    /**
     * 上传文件：params 的每项是一个表单字段，files 把字段名对应到本地文件路径
     */
    public static void post_file(String url, HashMap<String, Object> params, HashMap<String, String> files, Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Null params and null values are skipped, but files is iterated without a check and must
        // not be null.
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        for (Map.Entry<String, String> entry : files.entrySet()) {
            // The part's filename is the last path segment, so /sdcard/a/avatar.png is sent as
            // avatar.png; the file is read when OkHttp writes the body, not here.
            File file = new File(entry.getValue());
            builder.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        client.newCall(new Request.Builder().url(url).post(builder.build()).build()).enqueue(callback);
    }

    /**
     * Shared by post and put so both send the same url-encoded form; a null or all-null model
     * gives an empty form.
     */
    private static FormBody form(Object model) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : JsonUtility.BeantoMap(model).entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }
}
