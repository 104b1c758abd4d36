/*
 * A callback run for a book's current crowdfunding phase against the wrapped activity.
 */
package cn.ixbetec.ui.crowdfunding.phase;

import cn.ixbetec.support.api.models.BookObj;

public interface PhaseAction {
    void perform(ActivityWrapper activity, BookObj book);
}
