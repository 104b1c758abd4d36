package cn.ixbetec.ui.calendar.bean;

/**
 * The extra settings a notebook keeps in its record in the user's works (as JSON): the paper
 * template of its inner pages and the template of its cover.
 */
public class NotebookInnerObj {
    private int inner_paper_id;
    private int cover_template_id;

    public int getInner_paper_id() {
        return inner_paper_id;
    }

    public void setInner_paper_id(int inner_paper_id) {
        this.inner_paper_id = inner_paper_id;
    }

    public int getCover_template_id() {
        return cover_template_id;
    }

    public void setCover_template_id(int cover_template_id) {
        this.cover_template_id = cover_template_id;
    }
}
