/*
 * Callback with one method for each choice, and each method receives the affected gift card.
 */
package cn.ixbetec.giftcard.callback;

import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

/**
 * desc : 礼卡操作（接受、拒绝）
 */

public interface GiftCardActionListener {
    void onAccept(GiftCardObj giftCardObj);

    void onReject(GiftCardObj giftCardObj);
}
