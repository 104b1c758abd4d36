package cn.ixbetec.open.api.bean.response;

/**
 * A page layout offered for the current page, with its preview image; a single one lays out one
 * page, the others a spread.
 */
public class SimplePageTemplate {

    private int template_id;
    private String template_cover;
    private int template_flag;

    public int getTemplateId() {
        return template_id;
    }

    public void setTemplateId(int template_id) {
        this.template_id = template_id;
    }

    public String getTemplateCover() {
        return template_cover;
    }

    public boolean single() {
        return template_flag != 2;
    }
}
