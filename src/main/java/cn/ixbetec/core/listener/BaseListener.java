/*
 * Empty marker interface that declares no methods for listeners.
 */
package cn.ixbetec.core.listener;

public interface BaseListener {

}
