package cn.ixbetec.ui.calendar.bean;

/**
 * A template a calendar page can switch to: its id and the picture that shows it.
 */
public class CalendarTemplateObj {
    private int template_id;
    private String template_url;

    public CalendarTemplateObj() {
    }

    public CalendarTemplateObj(int templateId, String templateUrl) {
        this.template_id = templateId;
        this.template_url = templateUrl;
    }

    public int getTemplateId() {
        return template_id;
    }

    public void setTemplateId(int templateId) {
        this.template_id = templateId;
    }

    public String getTemplateUrl() {
        return template_url;
    }

    public void setTemplateUrl(String templateUrl) {
        this.template_url = templateUrl;
    }
}
