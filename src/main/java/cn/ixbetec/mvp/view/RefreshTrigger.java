/*
 * Single-method callback asking its implementer to perform a refresh.
 */
package cn.ixbetec.mvp.view;

public interface RefreshTrigger {

    void refresh();
}
