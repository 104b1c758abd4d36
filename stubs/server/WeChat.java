// Part of the server stand-in (see FakeServer): WeChat's sign-in server (api.weixin.qq.com/sns/), which is not rebuilt.
// The app reaches it where -Dwx.api.url=http://api.weixin.qq.com/sns/ (read by NetworkClient) sends it through the
// proxy setting. A code is good once, and only after a test's own call (signIn), standing for the WeChat app, gave it.
package server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class WeChat implements FakeServer.Area {
    private final FakeServer s;
    /** codes handed back and access tokens given -> the WeChat user (openid, unionid, nickname, headimgurl, sex) */
    private final Map<String, Map<String, Object>> codes = new HashMap<>(), tokens = new HashMap<>();

    WeChat(FakeServer s) {
        this.s = s;
    }

    /** The WeChat app signs its user in for the app: the code it hands back in its SendAuth.Resp. */
    public String signIn(String openid, String unionid, String nickname) {
        synchronized (s) {
            String code = UUID.randomUUID().toString();
            codes.put(code, FakeServer.map("openid", openid, "unionid", unionid, "nickname", nickname, "headimgurl", "", "sex", 1));
            return code;
        }
    }

    @Override
    public Object answer(FakeServer.Request r) {
        switch (r.path) {
            case "sns/oauth2/access_token":
                Map<String, Object> user = codes.remove(r.get("code"));
                if (user == null) return FakeServer.map("errcode", 40029, "errmsg", "invalid code");
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                return FakeServer.map("access_token", token, "expires_in", 7200, "openid", user.get("openid"));
            case "sns/userinfo":
                user = tokens.get(r.get("access_token"));
                return user != null && user.get("openid").equals(r.get("openid")) ? user : FakeServer.map("errcode", 40001, "errmsg", "invalid credential");
            default:
                return null;
        }
    }
}
