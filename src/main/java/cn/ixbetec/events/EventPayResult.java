/*
 * Event carrying a pay type with the result code it returned, judged by isSuccess.
 */
package cn.ixbetec.events;

public class EventPayResult {
    public EventPayResult(PayType payType, String resultCode) {
        this.payType = payType;
        this.resultCode = resultCode;
    }

    public EventPayResult() {
    }

    /**
     * Needs both a matching pay type and that type's own result code; a null payType or resultCode
     * yields false, as after the no-argument constructor.
     */
    public boolean isSuccess() {
        return (payType == PayType.TB && "9000".equals(resultCode))// alipay
                || (payType == PayType.WX && "0".equals(resultCode))// wxpay
                || (payType == PayType.POINT && "200".equals(resultCode));// point
    }

    public PayType payType;
    public String resultCode;
    public boolean success;

    public enum PayType {
        WX, TB, POINT
    }
}
