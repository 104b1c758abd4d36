/*
 * Specialises CalendarEditPresenter for a calendar screen where the user picks templates from a
 * list. Template choice takes two steps. setPhotoTimestamp or setPhotoPath lists a page's
 * templates from the inherited simpleTemplates or pageTemplates map. The pick comes back through
 * setPhotoTimeOffset or setPhotoLimit, which record it in pageTemplateIndex and apply it. Photo
 * placement also has two steps: fetchPhotoBatch stores where and how to fill before uploading.
 * fillPhotos reads those fields, writes the given resources into the front side's pages, and sends
 * the contents to the server.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ixbetec.calendar.presenter.BookPhotoLoader;
import cn.ixbetec.calendar.presenter.CalendarGridView;
import cn.ixbetec.calendar.presenter.CalendarTemplateView;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;
import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * The desk calendar editor from 2021 on. Templates are no longer cycled through one by one: the
 * screen shows the template list of a page and the user picks one; photos are placed from a given
 * page on.
 */
public class CalendarPresenterImpl2 extends CalendarEditPresenter implements BookPhotoLoader {

    /**
     * isEmpty counts an element as empty when its content contains this host, as well as when the
     * content is null or empty.
     */
    private static final String STATIC_HOST = "http://static.photobook.example";

    /**
     * Kept for showTemplates, which the grid adapter does not forward.
     */
    private final CalendarTemplateView templateView;
    /** Where the next uploaded photos go: from this page on, over any photo (replace) or into empty places. */
    private int fillStart;
    /**
     * True when fetchPhotoBatch got fillEmpty false. fillPhotos then overwrites matching places
     * whether or not they already hold a photo.
     */
    private boolean replace;

    public CalendarPresenterImpl2(CalendarTemplateView view) {
        // Each CalendarGridView call is renamed onto the template view, and clearGridSelection is
        // passed on to clearTemplateSelection.
        super(new CalendarGridView() {
            @Override
            public void setGridRange(int index, int count) {
                view.setTemplateRange(index, count);
            }

            @Override
            public void setGridSelection(int index, int count) {
                view.setTemplateSelection(index, count);
            }

            @Override
            public void showGridEmpty() {
                view.showTemplateEmpty();
            }

            @Override
            public void showGridLoading() {
                view.showTemplateLoading();
            }

            @Override
            public void hideGridLoading() {
                view.hideTemplateLoading();
            }

            @Override
            public int getGridPosition() {
                return view.getTemplatePosition();
            }

            @Override
            public void refreshGrid() {
                view.refreshTemplates();
            }

            @Override
            public void clearGridSelection() {
                view.clearTemplateSelection();
            }

            @Override
            public void addSubscription(Subscription s) {
                view.addSubscription(s);
            }

            @Override
            public AppCompatActivity getActivity2() {
                return view.getActivity2();
            }
        });
        this.templateView = view;
    }

    /** Offers the drawn-calendar templates of the page; the pick comes back to setPhotoTimeOffset. */
    @Override
    public void setPhotoTimestamp(String contentId, long bookTypeId) {
        List<TFOSimpleTemplate> templates = simpleTemplates.get(contentId);
        // A page with no template list gets the range (0, 0) and no list is shown.
        if (templates == null) {
            view.setGridRange(0, 0);
            return;
        }
        List<CalendarTemplateObj> data = new ArrayList<>();
        for (TFOSimpleTemplate template : templates) {
            data.add(new CalendarTemplateObj(template.getTemplateId(), template.getThumbnail()));
        }
        // indexOf gives the template last picked for this page, or 0 if there is none yet. true
        // and bookTypeId mark this as the drawn-calendar kind of list.
        templateView.showTemplates(data, contentId, indexOf(contentId), true, bookTypeId);
    }

    /** Offers the single-page templates of the page; the pick comes back to setPhotoLimit. */
    @Override
    public void setPhotoPath(String contentId) {
        List<SimplePageTemplate> templates = pageTemplates.get(contentId);
        if (templates == null) {
            view.setGridRange(0, 0);
            return;
        }
        List<CalendarTemplateObj> data = new ArrayList<>();
        for (SimplePageTemplate template : templates) {
            data.add(new CalendarTemplateObj(template.getTemplateId(), template.getTemplateCover()));
        }
        // false and 0 mark this as the single-page kind, which has no book type.
        templateView.showTemplates(data, contentId, indexOf(contentId), false, 0);
    }

    @Override
    public void setPhotoTimeOffset(String contentId, long bookTypeId, int index) {
        // An unknown contentId is ignored: the pick is neither stored nor applied.
        if (!simpleTemplates.containsKey(contentId)) return;
        // The pick is stored first, so the next listing of this page starts at it through indexOf.
        // The range is the pick against the page's template count: pick 2 of 5 gives
        // setGridRange(2, 5).
        pageTemplateIndex.put(contentId, index);
        view.setGridRange(index, simpleTemplates.get(contentId).size());
        changeFrontPageTemplate2(contentId, bookTypeId);
    }

    @Override
    public void setPhotoLimit(String contentId, int index) {
        if (!pageTemplates.containsKey(contentId)) return;
        // pageTemplateIndex is keyed only by contentId and shared by both kinds of list, so a pick
        // of either kind sets where the other kind's listing starts.
        pageTemplateIndex.put(contentId, index);
        view.setGridRange(index, pageTemplates.get(contentId).size());
        changePageTemplate2(contentId);
    }

    /** The first page whose photo is still missing. */
    @Override
    public int getPhotoCursor() {
        // calendarExtend must be loaded before this runs. Pages are scanned in order, and within
        // each page its elements are scanned in order.
        List<TFOBookContentModel> pages = calendarExtend.getFrontSide().getContentList();
        for (int k = 0; k < pages.size(); k++) {
            for (TFOBookElementModel element : pages.get(k).getElementList()) {
                if (element.getElementType() == 1 && isEmpty(element)) {
                    return k;
                }
            }
        }
        // Also 0 when no gap exists at all, so this result can't be told apart from a first gap on
        // page 0.
        return 0;
    }

    /**
     * Uploads the photos and places them from page start on: into the places still empty
     * (fillEmpty) or over the photos there.
     */
    @Override
    public void fetchPhotoBatch(boolean fillEmpty, int start, int type, List<PhotoModel> photos,
                                Action1<TFOBaseResponse<CalendarExtendObj>> onSuccess, Action1<Throwable> onError) {
        // Set before uploadPhotos so they are in place when fillPhotos runs; each new batch
        // overwrites them. For example, fillEmpty true with start 3 leaves fillStart 3 and replace
        // false.
        this.fillStart = start;
        this.replace = !fillEmpty;
        uploadPhotos(type, photos, onSuccess, onError);
    }

    @Override
    public void fillPhotos(List<TFOResourceObj> photos, boolean isMagic) {
        List<TFOBookContentModel> pages = calendarExtend.getFrontSide().getContentList();
        int index = 0;
        // Starts at fillStart, raised to 0 if negative, and stops at the last page or once every
        // photo is placed. Example: with 3 photos, fillStart 2, and two empty pic places on each
        // of pages 2 and 3, page 2 gets two photos and page 3 gets one.
        for (int k = Math.max(fillStart, 0); k < pages.size() && index < photos.size(); k++) {
            // For a magic calendar, page 0 is skipped even when fillStart is 0, so it keeps its
            // content.
            if (k == 0 && isMagic) {
                continue;
            }
            for (TFOBookElementModel element : pages.get(k).getElementList()) {
                // An element is filled only when its type is 1, its name contains "pic", and
                // either replace is set or isEmpty holds for it.
                if (element.getElementType() == 1 && element.getElementName().contains("pic")
                        && (replace || isEmpty(element))) {
                    fillImageElement(element, photos.get(index++));
                    // This break leaves the current page once the photos run out; the outer loop's
                    // index check then ends the scan.
                    if (index >= photos.size()) {
                        break;
                    }
                }
            }
        }
        // showGridLoading comes before the request, and showGridEmpty is called in all three
        // outcomes: success, a failed reply and an error.
        view.showGridLoading();
        // The whole content list of calendarExtend is sent, not only the pages touched above.
        Subscription subscription = model.updateContents(calendarExtend.getBookId(), calendarExtend.getBookStyle(), calendarExtend.getContentList())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (!response.success()) {
                        LogUtils2.logError(tag, "error : change content data failure.");
                        ToastUtil.showToast("替换图片失败");
                    }
                    view.showGridEmpty();
                }, throwable -> {
                    view.showGridEmpty();
                    ToastUtil.showToast("替换图片失败");
                    LogUtils2.logErrorWithTrace(tag, "change image failure", throwable);
                });
        view.addSubscription(subscription);
    }

    private int indexOf(String contentId) {
        Integer index = pageTemplateIndex.get(contentId);
        // Guards the unboxing: a page with no recorded pick gives 0 instead of throwing.
        return index == null ? 0 : index;
    }

    private static boolean isEmpty(TFOBookElementModel element) {
        // TextUtils.isEmpty treats null and "" alike, so null content counts as empty and contains
        // is never called on null.
        return TextUtils.isEmpty(element.getElementContent()) || element.getElementContent().contains(STATIC_HOST);
    }
}
