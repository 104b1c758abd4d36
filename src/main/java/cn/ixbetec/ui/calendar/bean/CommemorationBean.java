package cn.ixbetec.ui.calendar.bean;

/**
 * One commemoration day of a calendar month as the server takes it: the day and its remark.
 */
public class CommemorationBean {
    private String day;
    private String remark;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
