package cn.ixbetec.ui.mine.model;

/** The signed-in user's profile was saved: its nick name and resume as they now are. */
public class UserProfileEvent {
    private final String nickName;
    private final String resume;

    public UserProfileEvent(String nickName, String resume) {
        this.nickName = nickName;
        this.resume = resume;
    }

    public String getNickName() {
        return nickName;
    }

    public String getResume() {
        return resume;
    }
}
