package cn.ixbetec.widget.stateview;

import cn.ixbetec.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Message of each app state code (-7 to 0) shown by a StateView. Positive (HTTP) codes are not
 * listed: StateInfo gives them state_404.
 */
public class StateMessages {
    public static Map<Integer, Integer> getMessageMap() {
        Map<Integer, Integer> messages = new HashMap<>(8);
        messages.put(-7, R.string.state_error_parse_error);
        messages.put(-6, R.string.no_more_info);
        messages.put(-5, R.string.no_more_data);
        messages.put(-4, R.string.get_all_message);
        messages.put(-3, R.string.no_message);
        messages.put(-2, R.string.loading);
        messages.put(-1, R.string.no_connect);
        messages.put(0, R.string.finish);
        return messages;
    }
}
