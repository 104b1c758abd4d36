// Part of the server stand-in (see FakeServer): the endpoints of my works, photo books, photo uploads and the OSS bucket, the book preview (POD) and splitting (jobs 16, 18, 23, 24, 43).
package server;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Books implements FakeServer.Area {
    private final FakeServer s;
    /** The OSS bucket: object key -> bytes, as put through the SDK. */
    final Map<String, byte[]> objects = new HashMap<>();
    /** STS security token -> its temporary access key id. */
    final Map<String, String> stsTokens = new HashMap<>();

    Books(FakeServer s) {
        this.s = s;
    }

    @Override
    public Object answer(FakeServer.Request r) {
        if (r.host.startsWith("oss.") || r.host.contains(".oss.") || r.host.startsWith("img1.")) return bucket(r);
        switch (r.path) {
            case "oss/getToken":
                String token = UUID.randomUUID().toString();
                stsTokens.put(token, "STS." + UUID.randomUUID().toString().replace("-", ""));
                return FakeServer.ok("成功", "tempAK", stsTokens.get(token), "tempSK", UUID.randomUUID().toString(),
                        "token", token, "expiration", System.currentTimeMillis() / 1000 + 3600);
            default:
                return null;
        }
    }

    // ---- the OSS bucket (the SDK's PUT, HEAD and GET; the public image hosts read it too) ------

    Object bucket(FakeServer.Request r) {
        String key = r.path.startsWith("ixbetec/") ? r.path.substring("ixbetec/".length()) : r.path;
        if ("PUT".equals(r.method)) {
            if (r.host.startsWith("img1.") || !stsTokens.containsKey(r.headers.getFirst("x-oss-security-token"))) {
                r.code = 403;
                return "<Error><Code>InvalidAccessKeyId</Code><Message>STS 凭证无效</Message></Error>".getBytes();
            }
            objects.put(key, r.bytes);
            r.answerHeaders.put("ETag", "\"" + md5(r.bytes) + "\"");
            r.answerHeaders.put("x-oss-request-id", UUID.randomUUID().toString());
            return new byte[0];
        }
        byte[] object = objects.get(key);
        if (object == null) return null;
        r.answerHeaders.put("ETag", "\"" + md5(object) + "\"");
        r.answerHeaders.put("x-oss-request-id", UUID.randomUUID().toString());
        r.answerHeaders.put("Last-Modified", "Tue, 15 Dec 2026 00:00:00 GMT");
        return object;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
