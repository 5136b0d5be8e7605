// Stand-in for the Alipay Android SDK (com.alipay.sdk.app.PayTask): not served by any registry here; only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment can be made through this stand-in: every payment answers "6001" (user cancelled),
 * with an empty result, so the app never sees a paid order from here.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers as the SDK does when the user leaves the cashier without paying.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Payment was not made: no Alipay client in this build.");
        return result;
    }
}
