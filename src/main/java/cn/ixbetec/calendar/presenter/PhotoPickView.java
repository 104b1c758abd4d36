package cn.ixbetec.calendar.presenter;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface PhotoPickView {

}
