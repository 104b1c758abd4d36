/*
 * Adds no methods of its own; it only extends BaseView2.
 */
package cn.ixbetec.calendar.presenter;

public interface BasicView extends BaseView2 {
    //标识接口
}
