/*
 * Describes what a state view shows for a numeric state code: image, message, optional text and
 * button. forCode looks up a message resource in StateMessages' map, overrides it for positive
 * codes, and then picks the image and button for each code. The has methods report a part as
 * present only when its resource id is positive or its text is non-empty.
 */
package cn.ixbetec.widget.stateview;

import cn.ixbetec.R;

import android.text.TextUtils;

import java.util.Map;

public class StateInfo {
    private int    code;
    private int    messageRes;
    private int    imageRes;
    private String text;
    private int    buttonTextRes;
    private int    extra;

    public StateInfo(int code, int imageRes, int messageRes, String text, int
            buttonTextRes, int extra) {
        this.code = code;
        this.messageRes = messageRes;
        this.imageRes = imageRes;
        this.text = text;
        this.buttonTextRes = buttonTextRes;
        this.extra = extra;
    }

    /**
     * Returns null for code 0, so callers must treat 0 as no state. Example: code 500 gets the
     * state_404 message and, through the default case, the state_error image and a retry button.
     */
    public static StateInfo forCode(int stateCode) {
        Map<Integer, Integer> messages = StateMessages.getMessageMap();

        // Codes missing from the map get message 0, which hasMessage reports as no message.
        int messageRes = messages.containsKey(stateCode) ? messages.get(stateCode) : 0;
        // positive codes are treated as HTTP-style errors
        if (stateCode > 0) messageRes = R.string.state_404;

        switch (stateCode) {
            case -7:
                return new StateInfo(stateCode, R.drawable.state_error, messageRes, null, 0, 0);
            case -6:
                return new StateInfo(stateCode, R.drawable.state_error, messageRes, null, 0, 0);
            case -5:
                return new StateInfo(stateCode, R.drawable.state_error, messageRes, null, 0, 0);
            case -4:
                return new StateInfo(stateCode, R.drawable.state_select_all_time, messageRes, null, 0, 0);
            case -3:
                return new StateInfo(stateCode, R.drawable.state_error, messageRes, null, 0, 0);
            // Code -2 uses a loading animation and has no button.
            case -2:
                return new StateInfo(stateCode, R.drawable.anim_state_loading, messageRes, null,
                        0, 0);
            case -1:
                return new StateInfo(stateCode, R.drawable.state_error, messageRes, null,
                        R.string.state_btn_retry, 0);
            case 0:
                return null;

            default:
                return new StateInfo(stateCode, R.drawable.state_error, messageRes, null,
                        R.string.state_btn_retry, 0);
        }

    }

    public int getButtonTextRes() {
        return buttonTextRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public int getMessageRes() {
        return messageRes;
    }

    /**
     * forCode always passes extra 0, so among its results only code -1 and the default case get a
     * button.
     */
    public boolean hasButton() {
        return buttonTextRes > 0 || extra > 0;
    }

    public boolean hasImage() {
        return imageRes > 0;
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(text);
    }

    public boolean hasMessage() {
        return messageRes > 0;
    }

    public int getExtra() {
        return extra;
    }
}
