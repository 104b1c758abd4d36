/*
 * Empty interface that declares no methods, usable as a type.
 */
package cn.ixbetec.mvp.view;

public interface ScrollListener {
}
