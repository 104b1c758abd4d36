/*
 * Contract for objects that supply a string tag, the kind SvrVolley sets on requests and cancels
 * by.
 */
package com.github.lorrovia.svr;

public interface INetWork {
    String getVolleyTag();
}
