/*
 * Holds a book, a user and an int relationship state for LoganSquare to map through its
 * package-private fields; changeRelationship flips the state and getRelationshipName labels it.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Description: 猜你喜欢
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class GuessObj {

    int relationship;

    BookObj bookInfo;

    UserObj userInfo;

    /**
     * Flips within the pairs 0/1 and 2/3 and returns 0 if the old state was 0 or 2, or 1 if it was
     * 1 or 3; for example, 2 becomes 3 and 0 is returned. Any other value is left as it is and
     * gives 0.
     */
    public int changeRelationship(){
        switch (relationship){
            case 0:
                relationship = 1;
                return 0;
            case 1:
                relationship = 0;
                return 1;
            case 2:
                relationship = 3;
                return 0;
            case 3:
                relationship = 2;
                return 1;
            default: return 0;
        }
    }

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public int getRelationship() {
        return relationship;
    }

    /**
     * Even states 0 and 2 share one label and odd states 1 and 3 share the other, so a
     * changeRelationship call always swaps the label; any other value gives an empty string.
     */
    public String getRelationshipName() {
        switch (relationship){
            case 0:
                return "+欣赏";
            case 1:
                return "已欣赏";
            case 2:
                return "+欣赏";
            case 3:
                return "已欣赏";
            default: return "";
        }
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
