/*
 * Callback reporting an item, an action flag, and whether it succeeded.
 */
package cn.ixbetec.mvp.view;

public interface ItemUpdateListener<T> {
    public void onItemUpdate(T item, int actionFlag, boolean success);
}
