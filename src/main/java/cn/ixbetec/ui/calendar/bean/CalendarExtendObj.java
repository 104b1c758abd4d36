package cn.ixbetec.ui.calendar.bean;

import android.text.TextUtils;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * A desk calendar being edited. Its pages come in sheets, front then back: the cover, the back
 * of the cover, then the front and back of each month. The front side (the photo pages of the
 * months) and the back side (the back of every sheet) are kept as two books of their own that
 * share the page objects of this one; {@link #refreshData()} rebuilds them after pages changed.
 */
public class CalendarExtendObj extends TFOBookModel {

    private final TFOBookModel frontSide = new TFOBookModel();
    private final TFOBookModel backSide = new TFOBookModel();

    public CalendarExtendObj(TFOBookModel model) {
        try {
            for (Field field : TFOBookModel.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                field.set(this, field.get(model));
                if (field.getName().equals("content_list")) continue;
                field.set(frontSide, field.get(model));
                field.set(backSide, field.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        refreshData();
    }

    public TFOBookModel getFrontSide() {
        return frontSide;
    }

    public TFOBookModel getBackSide() {
        return backSide;
    }

    public void setContentList(List<TFOBookContentModel> contentList) {
        if (contentList != getContentList()) {
            getContentList().clear();
            getContentList().addAll(contentList);
        }
        refreshData();
    }

    /**
     * Re-reads both sides from the page list. A front side that already starts with the cover
     * (as the editor shows it) keeps it.
     */
    public void refreshData() {
        List<TFOBookContentModel> pages = getContentList();
        List<TFOBookContentModel> front = frontSide.getContentList();
        boolean withCover = !front.isEmpty() && !pages.isEmpty()
                && TextUtils.equals(front.get(0).getContentId(), pages.get(0).getContentId());
        front.clear();
        backSide.getContentList().clear();
        for (int i = 1; i < pages.size(); i++) {
            if (i % 2 == 0) {
                front.add(pages.get(i));
            } else {
                backSide.getContentList().add(pages.get(i));
            }
        }
        if (withCover) {
            front.add(0, pages.get(0));
        }
    }

    /**
     * Puts newElement in the place of oldElement on whichever page holds it.
     */
    public void replaceElement(TFOBookElementModel newElement, TFOBookElementModel oldElement) {
        for (TFOBookContentModel page : getContentList()) {
            List<TFOBookElementModel> elements = page.getElementList();
            int index = elements.indexOf(oldElement);
            if (index >= 0) {
                elements.set(index, newElement);
                return;
            }
        }
    }
}
