package cn.ixbetec.event.login;

/**
 * A third-party sign-in (WeChat, QQ, Weibo) has come back; carries nothing.
 */
public class ThirdPartyAuthEvent {
}
