/*
 * Adds no setters; because put is protected, only subclasses or same-package code can fill it.
 */
package cn.ixbetec.calendar.presenter;

public class SimpleRequestParams extends RequestParams {


}
