package cn.ixbetec.support.utils.pay.result;

import java.util.Map;

/**
 * The outcome map that Alipay's payV2 returns, read by key.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
