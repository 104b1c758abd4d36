/*
 * Describes what a state view should show for a status code: a picture, a text resource, an
 * optional message and button resources. forStatusCode looks the code up in HttpStatusCodes, then
 * picks the picture and the button by code, and returns null for 0. The has* methods tell the view
 * which parts to show, and they treat a resource id of 0 as absent.
 */
package com.github.lorrovia.svr.stateview;

import android.text.TextUtils;

import com.github.lorrovia.svr.R;

import java.util.Map;

public class ErrorViewContent {
    private int code;
    private int textRes;
    private int buttonTextRes;
    private int drawableRes;
    private String message;
    private int extraRes;

    public static ErrorViewContent forStatusCode(int code) {
        // The map is built anew on each call.
        Map<Integer, Integer> statusCodeMap = HttpStatusCodes.buildStatusCodeMap();
        int textRes = 0;
        if (statusCodeMap.containsKey(code)) {
            textRes = statusCodeMap.get(code);
        }
        // A positive code missing from the map, such as 200 or 418, falls back to the state_404
        // text. An unknown negative code keeps 0, so hasText is false.
        if (code > 0 && textRes == 0) {
            textRes = R.string.state_404;
        }
        ErrorViewContent errorViewContent = null;
        // For example, -1 gives the no_connect text, the state_no_network picture and a retry
        // button. An unknown code such as -9 reaches the default branch: state_404 picture, retry
        // button, no text.
        switch (code) {
            case 0:
                break;
            case -1:
                errorViewContent = new ErrorViewContent(code, R.drawable.state_no_network, textRes, null, R.string.state_btn_retry, 0);
                break;
            case -2:
                errorViewContent = new ErrorViewContent(code, R.drawable.anim_state_loading, textRes, null, 0, 0);
                break;
            case -3:
                errorViewContent = new ErrorViewContent(code, R.drawable.state_no_msg, textRes, null, 0, 0);
                break;
            case -4:
                errorViewContent = new ErrorViewContent(code, R.drawable.state_select_all_time, textRes, null, 0, 0);
                break;
            case -5:
                errorViewContent = new ErrorViewContent(code, R.drawable.state_no_more_info, textRes, null, 0, 0);
                break;
            case -6:
                errorViewContent = new ErrorViewContent(code, R.drawable.state_no_more_info, textRes, null, 0, 0);
                break;
            case -7:
                errorViewContent = new ErrorViewContent(code, R.drawable.state_no_more_info, textRes, null, 0, 0);
                break;
            default:
                errorViewContent = new ErrorViewContent(code, R.drawable.state_404, textRes, null, R.string.state_btn_retry, 0);
        }
        return errorViewContent;
    }

    /**
     * The picture comes before the text here, unlike the field order. textIdForButton fills
     * buttonTextRes and moreTextRes fills extraRes.
     */
    public ErrorViewContent(final int status, final int drawableRes, final int textRes, final String message, final int textIdForButton, final int moreTextRes) {
        code = status;
        this.textRes = textRes;
        this.drawableRes = drawableRes;
        this.message = message;
        this.buttonTextRes = textIdForButton;
        this.extraRes = moreTextRes;
    }

    public boolean hasText() {
        return textRes > 0;
    }

    /**
     * forStatusCode always passes a null message, so only direct constructor calls can make this
     * true.
     */
    public boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }

    public boolean hasDrawable() {
        return drawableRes > 0;
    }

    /**
     * The button counts as present when either its text or the extra resource is set.
     */
    public boolean hasButton() {
        return buttonTextRes > 0 || extraRes > 0;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public String getMessage() {
        return message;
    }

    public int getButtonTextRes() {
        return buttonTextRes;
    }

    public int getExtraRes() {
        return extraRes;
    }

    public int getCode() {
        return code;
    }
}
