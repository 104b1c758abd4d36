package cn.ixbetec.open.api.bean.obj;

/**
 * The user on whose behalf the open platform is authorized.
 */
public class TFOUserObj {

    private String user_id;
    private String nick_name;
    private String avatar;

    public TFOUserObj() {
    }

    public TFOUserObj(String user_id, String nick_name, String avatar) {
        this.user_id = user_id;
        this.nick_name = nick_name;
        this.avatar = avatar;
    }

    /**
     * A user known by nothing yet, for a config built without one.
     */
    public static TFOUserObj genUserObj() {
        return new TFOUserObj("", "", "");
    }

    public String getUserId() {
        return user_id;
    }

    public String getNickName() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
