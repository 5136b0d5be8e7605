/*
 * Copies two entries out of the result map once; an absent key leaves its field null, and the
 * getters return the stored values.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.confirm.pay;

import java.util.Map;

/**
 * 支付宝同步返回结果：读取 payV2 返回的 resultStatus 与 result。
 * "9000" 为支付成功，其余状态（如 "6001" 用户取消）都按未支付处理。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
