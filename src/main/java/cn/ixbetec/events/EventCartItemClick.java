/*
 * Event carrying the clicked View of a cart item.
 */
package cn.ixbetec.events;

import android.view.View;

// 购物车item点击事件
public class EventCartItemClick {

  public View view;

  public EventCartItemClick(View view) {
    this.view = view;
  }
}
