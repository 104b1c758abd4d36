/*
 * Allows a URL only when its host equals, ignoring case, the host of some entry from
 * UserPrefs.getDnsList; otherwise, including for a null URL or empty list, it shows a toast naming
 * the URL and returns false.
 */
package cn.ixbetec.support.utils;

import android.net.Uri;
import android.text.TextUtils;

import cn.ixbetec.open.util.LogUtils;

/**
 * URL 白名单校验：按域名列表比对 URL 的主机名。
 */
public class UrlWhitelistChecker {

    /**
     * URL 是否通过白名单校验。
     *
     * @return true 表示允许加载；false 表示拒绝（同时显示 Toast）
     */
    public static boolean isAllowedUrl(String url) {
        String urlHost = url == null ? null : Uri.parse(url.trim()).getHost();
        for (String dns : UserPrefs.getDnsList()) {
            String host = hostOf(dns);
            LogUtils.d("DnsMain", host);
            if (!TextUtils.isEmpty(urlHost) && !TextUtils.isEmpty(host)
                    && urlHost.equalsIgnoreCase(host)) {
                return true;
            }
        }
        ToastUtil.showToast("链接地址非法，请联系技术解决！错误链接：" + url);
        return false;
    }

    private static String hostOf(String dns) {
        if (dns == null) {
            return null;
        }
        String value = dns.trim();
        // A bare domain gets a "//" prefix so Uri parses it as an authority: "example.com" yields
        // host "example.com".
        return Uri.parse(value.contains("//") ? value : "//" + value).getHost();
    }
}
