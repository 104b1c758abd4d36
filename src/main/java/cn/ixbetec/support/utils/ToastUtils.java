package cn.ixbetec.support.utils;

/**
 * The same short toast as ToastUtil, under the name part of the app imports.
 */
public class ToastUtils extends ToastUtil {
}
