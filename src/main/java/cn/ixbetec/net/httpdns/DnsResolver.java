package cn.ixbetec.net.httpdns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Looks up the IPv4 address of a host for HttpDnsManager, through the platform's resolver. A host
 * that the filter accepts is left to the local DNS, and so is every host while lookups are off.
 */
public class DnsResolver {

    private static final DnsResolver instance = new DnsResolver();

    private HostFilter hostFilter;

    public static DnsResolver getInstance() {
        return instance;
    }

    public void setHostFilter(HostFilter hostFilter) {
        this.hostFilter = hostFilter;
    }

    /**
     * The host's IPv4 address as text, or null when lookups are off, the filter accepts the host,
     * or the host does not resolve.
     */
    public String getIpByHost(String host) {
        if (!Settings.enabled || (hostFilter != null && hostFilter.accept(host))) {
            return null;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        } catch (UnknownHostException e) {
            return null;
        }
        return null;
    }

    public static class Settings {

        private static boolean enabled;

        public static void setEnabled(boolean enabled) {
            Settings.enabled = enabled;
        }
    }
}
