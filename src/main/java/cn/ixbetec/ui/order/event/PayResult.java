/*
 * Holds a payment channel and a result code string, and decides success by matching the code
 * against one fixed value per channel.
 */
package cn.ixbetec.ui.order.event;

public class PayResult {
    public PayChannel2 channel;
    public String resultCode;
    public boolean verified;

    public PayResult(PayChannel2 channel, String resultCode) {
        this.channel = channel;
        this.resultCode = resultCode;
    }

    /**
     * The literal is the receiver of equals, so a null resultCode gives false; UPPAY or a null
     * channel also gives false for any code. For example, TB with "9000" is true, while WX with
     * "9000" is false.
     */
    public boolean isPaySuccess() {
        if (channel == PayChannel2.TB) {
            return "9000".equals(resultCode);
        } else if (channel == PayChannel2.WX) {
            return "0".equals(resultCode);
        } else if (channel == PayChannel2.POINT) {
            return "200".equals(resultCode);
        }
        return false;
    }

    public PayResult() {
    }

    public enum PayChannel2 {WX, TB, POINT, UPPAY}
}
