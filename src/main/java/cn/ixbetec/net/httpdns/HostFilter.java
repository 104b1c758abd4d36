/*
 * Predicate deciding whether a given host name is accepted.
 */
package cn.ixbetec.net.httpdns;

public interface HostFilter {
    boolean accept(String host);
}
