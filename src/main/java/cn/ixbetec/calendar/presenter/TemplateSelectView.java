package cn.ixbetec.calendar.presenter;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;

import java.util.List;

/**
 * The time book editor screen: offers the templates of the current page and shows the book as
 * they are applied.
 */
public interface TemplateSelectView extends BaseView2 {

    void hideProgress();

    void showEmptyState();

    void onThisPageTemplateList(List<TFOSimpleTemplate> templates, String currentId);

    void onContentPageTemplateList(List<TFOBookContentModel> contentModels, String currentId);

    void onSaveSuccess();

    void applyTemplate(TFOBookModel bookModel);

    void showBookModel(TFOBookModel bookModel);
}
