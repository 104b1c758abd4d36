/*
 * Callbacks that PodController fires while a book loads into the pager, when a page is selected
 * and when saving succeeds.
 */
package cn.ixbetec.open.ui.preview;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;

import java.util.List;

public interface OnPodPageChangeListener {


    void onStartLoad();

    /**
     * PodController always passes 0 here.
     */
    void onLoadComplete(int currentIndex);

    void onContentPageTemplateList(List<TFOBookContentModel> contentModels, String currentId);

    void onThisPageTemplateList(List<TFOSimpleTemplate> tfOSimpleTemplates,String currentId);

    void onPageSelected(int total, int currentIndex,List<TFOBookContentModel> pages);

    void onSaveSuccess();
}
