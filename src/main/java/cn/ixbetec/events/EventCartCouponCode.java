/*
 * Event carrying a coupon code string set by its constructor.
 */
package cn.ixbetec.events;

public class EventCartCouponCode {

  public EventCartCouponCode(String couponCode) {
    this.couponCode = couponCode;
  }

  public String couponCode;
}
