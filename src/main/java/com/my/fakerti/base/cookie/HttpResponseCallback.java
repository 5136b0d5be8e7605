/*
 * OkHttp callback that reads the response body, parses it into a BaseResultBean and turns the
 * outcome into one of three abstract callbacks. Network failures, unreadable bodies and
 * non-success codes go to onFailed with one of the REQUEST_CODE constants; code 1 goes to
 * onSuccess. Most callbacks are posted to a shared main-looper Handler so subclasses can touch
 * views, while code 401 calls onSacveToken directly on the OkHttp callback thread.
 */
package com.my.fakerti.base.cookie;

import android.os.Handler;
import android.os.Looper;

import com.my.fakerti.bean.BaseResultBean;
import com.my.fakerti.util.json.JsonUtility;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpResponseCallback implements Callback {
    /**
     * Codes passed as the first argument to onFailed or onSacveToken tell the caller which stage
     * failed.
     */
    public static final int REQUEST_CODE_ERROR = 0;
    public static final int REQUEST_CODE_NULL_DATA = 1;
    public static final int REQUEST_CODE_NULL_Response = 2;
    public static final int REQUEST_CODE_NULL_BaseResultBean = 3;
    public static final int REQUEST_CODE_NULL_REQUEST = 4;
    public static final int REQUEST_CODE_ERROR_DATA = 5;
    public static final int USER_STATUS_NO = 6;
    public static final int USER_TOKEN = 7;
    /**
     * Created by the first instance and shared by all, bound to the main looper so posted
     * runnables run on the UI thread.
     */
    public static Handler handler;
    /**
     * Holds the raw body text of the last response this instance received.
     */
    public String result;

    public HttpResponseCallback() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailed(REQUEST_CODE_ERROR, "连接失败");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
            // The body can be read only once, so the text is kept here and reused for parsing.
            result = response.body().string();
            if (result != null) {
                if (result != null) {
                    // When parsing gives null, the request ends in onFailed with
                    // REQUEST_CODE_NULL_BaseResultBean.
                    final BaseResultBean baseResultBean = JsonUtility.fromBean(result, BaseResultBean.class);
                    if (baseResultBean != null) {
                        if (baseResultBean.getStatus() != null) {
                            if (baseResultBean.getStatus().equals("500")) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }
                            if (baseResultBean.getStatus().equals("404")) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }
                        }
                        // Only the numeric code decides the callback; the status string checks
                        // above do not stop this branch.
                        if (baseResultBean.getCode() == 1) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    // Success passes info as text when present, otherwise msg,
                                    // or "" when neither is sent (presenters call equals on it).
                                    if(baseResultBean.getInfo()==null){
                                        onSuccess(baseResultBean.getMsg() == null ? "" : baseResultBean.getMsg());

                                    }else {
                                        onSuccess(baseResultBean.getInfo().toString());

                                    }
                                }
                            });
                        } else if (baseResultBean.getCode() == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // With code 0 the failure is reported only when msg is
                                    // present.
                                    if (baseResultBean.getMsg() != null) {
                                        onFailed(REQUEST_CODE_NULL_REQUEST, baseResultBean.getMsg());
                                    }
                                }
                            });
                        } else if (baseResultBean.getCode() == 401) {
                            // Code 401 calls onSacveToken right away on this thread rather than
                            // through the handler, so an implementation that updates views must
                            // post itself.
                            onSacveToken(USER_TOKEN, "登录信息无效，请重新登录！");
                        } else {
                            // Any other code, for example 2 or 500, fails with
                            // REQUEST_CODE_NULL_REQUEST and the server's msg, which may be null.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onFailed(REQUEST_CODE_NULL_REQUEST, baseResultBean.getMsg());
                                }
                            });
                        }
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFailed(REQUEST_CODE_NULL_BaseResultBean, "数据解析异常");
                            }
                        });
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailed(REQUEST_CODE_NULL_Response, "未获取到数据");
                        }
                    });
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailed(REQUEST_CODE_NULL_Response, "未获取到数据");
                    }
                });
            }
        } else {
            // A null response is reported as REQUEST_CODE_NULL_DATA.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailed(REQUEST_CODE_NULL_DATA, "未获取到数据");
                }
            });
        }
    }

    /**
     * Runs on the main thread with the text chosen in onResponse.
     */
    public abstract void onSuccess(final String result_String);

    public abstract void onFailed(int code, final String message);

    /**
     * Called for code 401 with USER_TOKEN and a re-login message.
     */
    public abstract void onSacveToken(int code, final String message);

}
