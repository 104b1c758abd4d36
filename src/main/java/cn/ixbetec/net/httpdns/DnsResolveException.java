/*
 * Checked throwable that carries an underlying failure as its cause.
 */
package cn.ixbetec.net.httpdns;

public class DnsResolveException extends Throwable {

    public DnsResolveException(Throwable throwable) {
        super(throwable);
    }

}
