/*
 * Event payload for a login result. The integer code is fixed at construction, while name, token,
 * login response and mobile number start null and are filled through setters. Each getter returns
 * whatever was last set, or null if nothing was.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.mvp.model.response.LoginResponse;

public class LoginHolder {

    private String name;
    private String token;
    private LoginResponse response;
    private int code;
    private String mobile;

    public LoginHolder(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResponse(LoginResponse response) {
        this.response = response;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public LoginResponse getResponse() {
        return response;
    }
}
