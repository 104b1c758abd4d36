/*
 * Holds a user's detailed profile as returned by the server: counts, points, contact fields and an
 * achievement object, on top of the common BaseResponse fields. Values are filled and read through
 * public setters and getters, which the JSON mapper uses. getAvatar treats an empty string as
 * absent. getUserObj copies the identity fields into a UserObj and converts the string type into
 * an integer.
 */
package cn.ixbetec.support.api.models;

import android.text.TextUtils;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.zip.DataFormatException;

/**
 * 详细用户信息返回体
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserDetailInfoResponse extends BaseResponse {


  /**
   * Version tag used by Java serialization for this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Stays null unless the response contained an achievement value.
   */
  private AchievementItem achievement;
  private String avatar;
  private long birthday;
  private int bookCount;
  private String coverImage;
  private int days;
  private int favoriteCount;
  private String followers;
  private String following;
  private int from;
  private int gender;
  private String location;
  private String mail;
  private int nextPoint;
  private String nickName;
  private String openName;
  private String phone;
  private int point;
  private String realName;
  private int relationship;
  private String resume;
  private String school;
  private String shielded;
  private int signin;
  private String summary;
  private String timeCoin;
  private int timeCount;
  /**
   * Kept as text here; getUserObj converts it to an integer and fails if it is not numeric.
   */
  private String type;
  private String userId;
  private String work;

  /**
   * 用户成就信息
   *
   * @return 用户成就信息
   */
  public AchievementItem getAchievement() {
    return achievement;
  }

  public String getAvatar() {
    // Empty and null both come back as null, so callers and the serializer need only one absence
    // check.
    return TextUtils.isEmpty(avatar) ? null : avatar;
  }

  public long getBirthday() {
    return birthday;
  }

  public int getBookCount() {
    return bookCount;
  }

  public String getCoverImage() {
    return coverImage;
  }

  public int getDays() {
    return days;
  }

  public int getFavoriteCount() {
    return favoriteCount;
  }

  public String getFollowers() {
    return followers;
  }

  public String getFollowing() {
    return following;
  }

  public int getFrom() {
    return from;
  }

  public int getGender() {
    return gender;
  }

  public String getLocation() {
    return location;
  }

  public String getMail() {
    return mail;
  }

  public int getNextPoint() {
    return nextPoint;
  }

  public String getNickName() {
    return nickName;
  }

  public String getOpenName() {
    return openName;
  }

  public String getPhone() {
    return phone;
  }

  public int getPoint() {
    return point;
  }

  public String getRealName() {
    return realName;
  }

  public int getRelationship() {
    return relationship;
  }

  public String getResume() {
    return resume;
  }

  public String getSchool() {
    return school;
  }

  public String getShielded() {
    return shielded;
  }

  public int getSignin() {
    return signin;
  }

  public String getSummary() {
    return summary;
  }

  public String getTimeCoin() {
    return timeCoin;
  }

  public int getTimeCount() {
    return timeCount;
  }

  public String getType() {
    return type;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * Builds a UserObj from avatar, nickName, userId and type only; the other profile fields are not
   * copied.
   */
  public UserObj getUserObj() throws DataFormatException {
    UserObj user = new UserObj();

    // Reads the raw avatar field, not getAvatar, so an empty string is copied as is rather than
    // turned into null.
    user.setAvatar(this.avatar);
    user.setNickName(nickName);
    user.setUserId(this.userId);
    try {
      // Integer.valueOf parses decimal text, so "2" becomes 2. Null, an empty string or text such
      // as "2a" throws NumberFormatException.
      user.setType(Integer.valueOf(this.type));
      return user;
    } catch (NumberFormatException e) {
      // The parse failure is rethrown as a checked DataFormatException, so callers must handle a
      // bad type. The original exception is not attached as the cause.
      throw new DataFormatException("user type error");
    }

  }

  public String getWork() {
    return work;
  }

  public void setAchievement(AchievementItem achievement) {
    this.achievement = achievement;
  }

  public void setAvatar(String avatar) {
    // Stores the value unchanged, including an empty string; only the getter normalises it.
    this.avatar = avatar;
  }

  public void setBirthday(long birthday) {
    this.birthday = birthday;
  }

  public void setBookCount(int bookCount) {
    this.bookCount = bookCount;
  }

  public void setCoverImage(String coverImage) {
    this.coverImage = coverImage;
  }

  public void setDays(int days) {
    this.days = days;
  }

  public void setFavoriteCount(int favoriteCount) {
    this.favoriteCount = favoriteCount;
  }

  public void setFollowers(String followers) {
    this.followers = followers;
  }

  public void setFollowing(String following) {
    this.following = following;
  }

  public void setFrom(int from) {
    this.from = from;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setMail(String mail) {
    this.mail = mail;
  }

  public void setNextPoint(int nextPoint) {
    this.nextPoint = nextPoint;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setOpenName(String openName) {
    this.openName = openName;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setPoint(int point) {
    this.point = point;
  }

  public void setRealName(String realName) {
    this.realName = realName;
  }

  public void setRelationship(int relationship) {
    this.relationship = relationship;
  }

  public void setResume(String resume) {
    this.resume = resume;
  }

  public void setSchool(String school) {
    this.school = school;
  }

  public void setShielded(String shielded) {
    this.shielded = shielded;
  }

  public void setSignin(int signin) {
    this.signin = signin;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setTimeCoin(String timeCoin) {
    this.timeCoin = timeCoin;
  }

  public void setTimeCount(int timeCount) {
    this.timeCount = timeCount;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setWork(String work) {
    this.work = work;
  }
}
