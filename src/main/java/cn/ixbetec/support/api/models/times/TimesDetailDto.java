package cn.ixbetec.support.api.models.times;

import java.util.ArrayList;
import java.util.List;

/**
 * A time laid out for display: its items in reading order.
 */
public class TimesDetailDto {
    private final List<TimesDtoItem> items = new ArrayList<>();

    public void addItem(TimesDtoItem item) {
        items.add(item);
    }

    public List<TimesDtoItem> getItems() {
        return items;
    }
}
