/*
 * Builds a fresh map from status codes to string resources on each call, for
 * ErrorViewContent.forStatusCode. Codes -7 through 0 are non-HTTP states, each with its own
 * string. The codes 400–417 and 500–505 map to matching CODE_ strings.
 */
package com.github.lorrovia.svr.stateview;

import com.github.lorrovia.svr.R;

import java.util.HashMap;
import java.util.Map;

public class HttpStatusCodes {
    public static Map<Integer, Integer> buildStatusCodeMap() {
        // 10 is only the starting capacity; the map grows to hold all the entries.
        Map<Integer, Integer> codeMap = new HashMap<Integer, Integer>(10);
        codeMap.put(-7, R.string.state_error_parse_error);
        codeMap.put(-6, R.string.no_more_info);
        codeMap.put(-5, R.string.no_more_data);
        codeMap.put(-4, R.string.get_all_message);
        codeMap.put(-3, R.string.no_message);
        codeMap.put(-2, R.string.loading);
        codeMap.put(-1, R.string.no_connect);
        // forStatusCode returns null for code 0 before building any content, so this text is never
        // shown through it.
        codeMap.put(0, R.string.finish);

        // Any code not listed, such as 418 or a 2xx, is absent, and forStatusCode shows state_404
        // text for it when positive.
        codeMap.put(400, R.string.CODE_400);
        codeMap.put(401, R.string.CODE_401);
        codeMap.put(402, R.string.CODE_402);
        codeMap.put(403, R.string.CODE_403);
        codeMap.put(404, R.string.CODE_404);
        codeMap.put(405, R.string.CODE_405);
        codeMap.put(406, R.string.CODE_406);
        codeMap.put(407, R.string.CODE_407);
        codeMap.put(408, R.string.CODE_408);
        codeMap.put(409, R.string.CODE_409);

        codeMap.put(410, R.string.CODE_410);
        codeMap.put(411, R.string.CODE_411);
        codeMap.put(412, R.string.CODE_412);
        codeMap.put(413, R.string.CODE_413);
        codeMap.put(414, R.string.CODE_414);
        codeMap.put(415, R.string.CODE_415);
        codeMap.put(416, R.string.CODE_416);
        codeMap.put(417, R.string.CODE_417);

        codeMap.put(500, R.string.CODE_500);
        codeMap.put(501, R.string.CODE_501);
        codeMap.put(502, R.string.CODE_502);
        codeMap.put(503, R.string.CODE_503);
        codeMap.put(504, R.string.CODE_504);
        codeMap.put(505, R.string.CODE_505);

        return codeMap;
    }
}
