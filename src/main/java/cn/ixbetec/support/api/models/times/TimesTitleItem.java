package cn.ixbetec.support.api.models.times;

/**
 * Subtitle item typed SUB_TITLE: the subtitle of the piece that follows it.
 */
public class TimesTitleItem implements TimesDtoItem {
    String subTitle;

    public TimesTitleItem(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public int getType() {
        return SUB_TITLE;
    }
}
