/*
 * Sets the contract between the edit controller view and the screen holding the book being edited.
 * The controller reads state through three getters (the whole book, the page in focus and the
 * pages shown). It reports each choice through a click method that passes the tapped view and the
 * chosen item. showProgressDialog and dismissProgressDialog let the controller show progress
 * through the implementer while work runs.
 */
package cn.ixbetec.open.managers.interfaces;

import android.view.View;

import cn.ixbetec.open.api.bean.obj.TFBookBackgroundModel;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.CoverColor;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;

import java.util.List;

/**
 * The editor behind EditControllerView: it gives the book and the pages in focus, and carries out
 * what the user picks in the controller.
 */
public interface IEditController {

    TFOBookModel getBookModel();

    TFOBookContentModel getFocusContentModel();

    List<TFOBookContentModel> getPageContentModel();

    void preClickEdit(View view);

    void showProgressDialog(String msg);

    void dismissProgressDialog();

    void clickEditTemplate(View view, CoverTemplateInfo coverTemplateInfo);

    void clickEditBgColor(View view, CoverColor coverColor);

    void clickEditLayout(View view, SimplePageTemplate simplePageTemplate);

    void clickEditBgImage(View view, TFBookBackgroundModel backgroundModel);

    void clickEditPendant(View view, TFOBookImageModel imageModel);

    /**
     * Takes a content id together with a list of pages to add.
     */
    void clickEditAdd(View view, String contentId, List<TFOBookContentModel> contentModels);

    /**
     * Pages to remove are named only by their content ids.
     */
    void clickEditRemove(View view, List<String> contentIds);
}
