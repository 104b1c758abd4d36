package cn.ixbetec.support.utils.pay.result;

import java.util.HashMap;
import java.util.Map;

/**
 * Text shown for Alipay result statuses other than success (9000) and cancel (6001).
 */
public class PayResultMessages {
    public static final Map<String, String> messages = new HashMap<>();

    static {
        messages.put("8000", "支付结果确认中");
        messages.put("4000", "订单支付失败");
        messages.put("5000", "重复请求");
        messages.put("6002", "网络连接出错");
        messages.put("6004", "支付结果未知，请查询订单状态");
    }
}
