/*
 * Nests BasicRequestParams, a RequestParams subclass that adds no setters of its own.
 */
package cn.ixbetec.calendar.presenter;

public interface ParamsFactory {

    public static class BasicRequestParams extends RequestParams {


    }

}
