/*
 * Warms a preference-backed host-to-IP cache by resolving a fixed list of URLs through DnsResolver
 * and probing each IP over HTTP. refreshDnsIfNeeded is the entry point: after a minute since the
 * stored refresh time, startPrefetch enables the resolver, installs a proxy-aware host filter and
 * runs resolveUrl for each preload URL on an AsyncTask. An IP is cached under buildCacheKey(host)
 * after a 200 response, and the entry is removed when the resolver returns null. createAddress
 * turns a dotted IPv4 string back into an InetAddress named by the host.
 */
package cn.ixbetec.net.httpdns;

import android.content.Context;
import android.net.Proxy;
import android.os.AsyncTask;
import android.os.Build;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.LogUtils2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

public class HttpDnsManager {

    /**
     * Shared resolver; startPrefetch sets its host filter before the background lookups start.
     */
    private static DnsResolver resolver = DnsResolver.getInstance();
    private static final String[] preloadUrls = {"http://www.app-portal.example/mobile/index/ad", "http://img1.app-portal.example"};

    /**
     * Always returns the empty string; the cache update is the effect, and connection or response
     * IOExceptions reach the caller.
     */
    private static String resolveUrl(String url) throws IOException {
        URL rawUrl;
        try {
            rawUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        }
        HttpURLConnection conn = null;
        String hostName = rawUrl.getHost();
        String ip = resolver.getIpByHost(rawUrl.getHost());
        if (ip != null) {
            LogUtils2.logDebug("HttpDNS Demo", "Get IP from HttpDNS, " + rawUrl.getHost() + ": " + ip);
            url = url.replaceFirst(rawUrl.getHost(), ip);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestProperty("Host", hostName);
            // getResponseCode sends the request; only a 200 stores the IP.
            if (conn.getResponseCode() == 200) {
                PreferenceUtils.putString(buildCacheKey(hostName), ip);
            }
        } else {
            LogUtils2.logDebug("HttpDNS Demo", "Degrade to local DNS.");
            PreferenceUtils.remove(buildCacheKey(hostName));
        }

        if (conn != null) {
            conn.disconnect();
        }
        return "";

    }

    private static boolean shouldRefreshDns() {
        // True once over 60000 ms have passed; a missing timestamp reads as 0, so the first call
        // refreshes.
        return System.currentTimeMillis() - PreferenceUtils.getLong("last:refresh:dns:ip", 0) > 1000 * 60;

    }

    private static void startPrefetch() {
        DnsResolver.Settings.setEnabled(true);
        resolver.setHostFilter(createUrlFilter());
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                for (int i = 0; i < preloadUrls.length; i++) {
                    try {
                        resolveUrl(preloadUrls[i]);
                    } catch (IOException e) {
                        LogUtils2.logErrorWithTrace("SET_DNS", "error", e);
                    }
                }
                return "";
            }
        }.execute();

    }

    public static void refreshDnsIfNeeded() {
        if (shouldRefreshDns()) {
            startPrefetch();
        }
    }

    public static String buildCacheKey(String hostName) {
        return "host::::" + hostName;
    }

    public static InetAddress createAddress(String hostName, String ip) throws DnsResolveException {
        try {
            String[] ipSlices = ip.split("\\.");
            // Each part is parsed and cast to byte, so 200 becomes -56 with the same bits; a
            // non-numeric part throws NumberFormatException, an IllegalArgumentException wrapped
            // below.
            byte[] ipAddr = new byte[]{(byte) Integer.parseInt(ipSlices[0]), (byte) Integer.parseInt(ipSlices[1]),
                    (byte) Integer.parseInt(ipSlices[2]), (byte) Integer.parseInt(ipSlices[3])};
            return Inet4Address.getByAddress(hostName, ipAddr);
        } catch (UnknownHostException e) {
            throw new DnsResolveException(e);
        } catch (IllegalArgumentException e) {
            throw new DnsResolveException(e);
        }
    }

    private static HostFilter createUrlFilter() {
        return new HostFilter() {
            @Override
            public boolean accept(String host) {
                // That exact string is always accepted; other hosts only while a proxy is
                // configured.
                return host.equals("http://www.app-portal.example/mobile/") ? true : isProxySet(IxbeTecApp.getInstance());
            }
        };
    }



    private static boolean isProxySet(Context context) {
        boolean aHigherThanB = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
        String proxyHost;
        int proxyPort;
        if (aHigherThanB) {
            proxyHost = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            // A missing port becomes -1, which counts as no proxy.
            proxyPort= Integer.parseInt((port != null ? port : "-1"));
        } else {
            proxyHost = Proxy.getHost(context);
            proxyPort= Proxy.getPort(context);
        }
        return (proxyHost != null) && (proxyPort != -1);
    }
}
