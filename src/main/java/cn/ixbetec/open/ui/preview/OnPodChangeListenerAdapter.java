/*
 * Implements every OnPodPageChangeListener callback with an empty body, so a caller can extend it
 * and override only the events it handles.
 */
package cn.ixbetec.open.ui.preview;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;

import java.util.List;

public class OnPodChangeListenerAdapter implements OnPodPageChangeListener{
    @Override
    public void onStartLoad() {

    }

    /**
     * PodController calls this once with 0, after the pager adapter has initialised.
     */
    @Override
    public void onLoadComplete(int pageSize) {

    }

    @Override
    public void onContentPageTemplateList(List<TFOBookContentModel> contentModels, String currentId) {

    }

    @Override
    public void onThisPageTemplateList(List<TFOSimpleTemplate> tfOSimpleTemplates, String currentId) {

    }

    @Override
    public void onPageSelected(int total, int currentIndex, List<TFOBookContentModel> pages) {

    }

    @Override
    public void onSaveSuccess() {

    }
}
