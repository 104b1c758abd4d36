/*
 * Holds a LessResponse together with an integer code and a success flag, all kept in public
 * fields.
 */
package cn.ixbetec.ui.order.event;

import cn.ixbetec.ui.order.responses.LessResponse;

public class LessResponseHolder {
    public cn.ixbetec.ui.order.responses.LessResponse response;
    public int code;
    public boolean success;

    public LessResponseHolder(LessResponse response, int code, int command, boolean success) {
        this.response = response;
        this.code = code;
        this.success = success;
    }
}
