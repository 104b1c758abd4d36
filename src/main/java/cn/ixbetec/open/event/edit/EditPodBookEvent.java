/*
 * Persists book-editing events in Remember storage so they outlive the current object. Each
 * event's key is its type and the MD5 of its value joined by "##". The public constructor stores
 * the value under that key and appends the key to a JSON list kept under this class's name.
 * getEventArray loads that list once into a shared in-memory list. getEvent rebuilds an event from
 * a stored key. close removes the event's value, its sticky EventBus entry, its list entry and,
 * for TYPE_EDIT_INFO, two derived entries. clear closes every listed event on the IO scheduler.
 */
package cn.ixbetec.open.event.edit;

import android.text.TextUtils;

import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.util.GsonUtils;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.MD5;
import cn.ixbetec.open.util.Remember;

import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 关于编辑一本书的事件
 */
public final class EditPodBookEvent {

    public static final  String                       EDIT_INFO_BOOK_MODEL    = "EDIT_INFO_BOOK_MODEL";
    public static final  String                       EDIT_INFO_ARTICLE_LIST  = "EDIT_INFO_ARTICLE_LIST";
    /**
     * Shared list of live event keys, mirrored as JSON under this class's name. Read it through
     * getEventArray so the stored keys are loaded first.
     */
    private static volatile ArrayList<String>         eventArray;
    public static final  int                          TYPE_EDIT_SUPER_ADDITIONBEFORE
            = 1;//超级追书的时候保存前一本书数据
    public static final  int                          TYPE_EDIT_SUPER_ADDITION
            = 2;//超级追书的时候保存用户追加的数据
    public static final  int                          TYPE_EDIT_DELETE_CONTENT
            = 3;//删除该节点，并在失去焦点保存场合的事件
    public static final  int                          TYPE_EDIT_SORT
            = 4;//新排序
    public static final  int                          TYPE_EDIT_INFO
            = 5;//编辑这个内容的内容对象
    @EVENTTYPE
    private              int                          type;//标识事件是干了什么
    private              String                       value;
    private              String                       dataKey;//取得数据
    /**
     * Only written by setDestry; isDestry() ignores this field and checks the key list instead.
     */
    private              boolean                      isDestry;//此实体已经被销毁

    /**
     * 清除事件
     */
    public static void clear() {
        // Iterates a copy of the key list because deleteEvent removes keys from the shared list
        // during the pass. Each key is closed if its value is still stored and is then removed;
        // getEvent has already dropped keys whose value is gone.
        Observable.defer((Func0<Observable<String>>) () -> Observable.from(new ArrayList<String>(getEventArray())))
                  .filter((String s) -> !TextUtils.isEmpty(s))
                  .observeOn(Schedulers.io())
                  .subscribeOn(Schedulers.io())
                  .doOnNext((Action1<String>) s -> {
                      EditPodBookEvent event = getEvent(s);
                      if (event != null) event.close();
                  })
                  .subscribe((String s) -> deleteEvent(s), e -> Timber.e(e));
    }

    private static ArrayList<String> getEventArray() {
        if (eventArray == null) {
            synchronized (EditPodBookEvent.class) {
                if (eventArray == null)
                    eventArray = new ArrayList<String>();
                // Restores the keys saved earlier from the JSON list kept under this class's name.
                String string = Remember.getString(EditPodBookEvent.class.getName(), "");
                LogUtils.d("post_event", string);
                if (!TextUtils.isEmpty(string)) {
                    List<String> strings = GsonUtils.jsonToList(string, String.class);
                    if (strings != null && strings.size() > 0)
                        eventArray.addAll(strings);
                }
            }
        }
        return eventArray;
    }

    private static void deleteEvent(String key) {
        getEventArray().remove(key);
        // Unlike the overload taking an event, this one also removes the value stored under the
        // key.
        Remember.remove(key);
        Remember.putString(EditPodBookEvent.class.getName(),
                           new Gson().toJson(eventArray));
    }

    private static void deleteEvent(EditPodBookEvent event) {
        getEventArray().remove(event.getDataKey());
        Remember.putString(EditPodBookEvent.class.getName(),
                           new Gson().toJson(eventArray));
    }

    /**
     * 获得未被关闭的事件
     */
    public static EditPodBookEvent getEvent(String key) {
        // An empty stored value means the event was closed or never had data, so its stale key is
        // dropped and null is returned.
        String string = Remember.getString(key, "");
        if (TextUtils.isEmpty(string)) {
            deleteEvent(key);
            return null;
        }
        return new EditPodBookEvent(key, string);
    }

    private static boolean isDestroy(EditPodBookEvent event) {
        // An event counts as destroyed once its key is gone from the live list, whatever its
        // isDestry field holds.
        return !getEventArray().contains(event.getDataKey());
    }

    private static void addEvent(EditPodBookEvent event) {
        getEventArray().add(event.getDataKey());
        Remember.putString(EditPodBookEvent.class.getName(),
                           new Gson().toJson(eventArray));
        // An empty value is not written. Such an event is listed, but getEvent later returns null
        // for it and drops its key.
        if (!TextUtils.isEmpty(event.getValue()))
            Remember.putString(event.getDataKey(), event.getValue());
    }

    /**
     * 可以用
     * TYPE_EDIT_SUPER_ADDITIONBEFORE
     * TYPE_EDIT_SUPER_ADDITION
     * TYPE_EDIT_DELETE_CONTENT
     * TYPE_EDIT_SORT
     * TYPE_EDIT_INFO
     * <p>
     * 五个参量就可以了
     */
    public EditPodBookEvent(@EVENTTYPE int type, String value) {
        this.type = type;
        this.value = value;
        // Example: type 5 with value v gives the key "5##" followed by MD5.encode(v). The same
        // type and value always map to the same key and the same stored value slot.
        setDataKey(String.format("%d##%s", type, MD5.encode(value)));
        // Saving here means every public construction writes the key list and value to storage at
        // once.
        save();

    }

    /**
     * Rebuilds an already stored event from its key and value without persisting it again. type
     * stays 0, so getType reads it from the key.
     */
    private EditPodBookEvent(String dataKey, String value) {
        this.dataKey = dataKey;
        this.value = value;
    }

    private void setDestry(boolean destry) {
        isDestry = destry;

        if (isDestry) {
            // Setting true closes the event at once, removing its stored data and its list entry.
            this.close();
        }

    }

    private void save() {
        addEvent(this);
    }

    public String getDataKey() {
        return dataKey;
    }

    private void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public int getType() {
        if (type > 0) return type;
        // Example: the key "3##abc" splits to "3", giving type 3.
        return Integer.valueOf(getDataKey().split("##")[0]);
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNull() {
        return TextUtils.isEmpty(getValue());
    }

    public String getValue() {
        if (TextUtils.isEmpty(value)) {
            // When no value is held, the value is read lazily from storage under the data key.
            // This gives rebuilt events their data, and after close it yields an empty string.
            this.value = Remember.getString(getDataKey(), "");
        }
        return value;
    }

    public <T> T getData(Class<T> t) {
        if (isNull())
            return null;
        Gson gson = new Gson();

        // Parses the stored value as JSON into the requested class; returns null when there is no
        // value.
        return gson.fromJson(getValue(), t);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDestry() {
        return isDestroy(this);
    }

    /**
     * 关闭这个事件
     */
    public void close() {
        //1.清空值
        Remember.remove(getDataKey());
        //2.通知消息接受者
        EventBus.getDefault().removeStickyEvent(this);
        //3.移除事件，已关闭
        deleteEvent(this);
        // TYPE_EDIT_INFO events also own two entries whose keys are EDIT_INFO_BOOK_MODEL or
        // EDIT_INFO_ARTICLE_LIST, then "#", then the data key. getBookModel, getEditContentJson
        // and getPublishObjs read these entries.
        if (getType() == TYPE_EDIT_INFO) {
            Remember.remove(String.format("%s#%s",
                                          EDIT_INFO_BOOK_MODEL, getDataKey()));
            Remember.remove(String.format("%s#%s",
                                          EDIT_INFO_ARTICLE_LIST, getDataKey()));
        }
    }

    /**
     * 只有在事件为TYPE_EDIT_INFO情况下可以获取
     */
    public TFOBookModel getBookModel() {
        // Any other type throws NullPointerException, while a missing entry only returns null.
        if (getType() != TYPE_EDIT_INFO)
            throw new NullPointerException("只有编辑详情事件才可以查询");
        String bookModel = Remember.getString(String.format("%s#%s",
                                                            EDIT_INFO_BOOK_MODEL, getDataKey()),
                                              "");
        if (TextUtils.isEmpty(bookModel))
            return null;
        return GsonUtils.jsonTobean(bookModel, TFOBookModel.class);
    }

    /**
     * 只有在事件为TYPE_EDIT_INFO情况下可以获取
     */
    public String getEditContentJson() {
        if (getType() != TYPE_EDIT_INFO)
            throw new NullPointerException("只有编辑详情事件才可以查询");
        String articleList = Remember.getString(String.format("%s#%s",
                                                              EDIT_INFO_ARTICLE_LIST, getDataKey()
        ), "");
        if (TextUtils.isEmpty(articleList))
            return null;

        // Returns the stored JSON unparsed; getPublishObjs parses the same entry into
        // TFOPublishObj items.
        return articleList;
    }

    /**
     * 只有在事件为TYPE_EDIT_INFO情况下可以获取
     */
    public List<TFOPublishObj> getPublishObjs() {
        if (getType() != TYPE_EDIT_INFO)
            throw new NullPointerException("只有编辑详情事件才可以查询");
        String articleList = Remember.getString(String.format("%s#%s",
                                                              EDIT_INFO_ARTICLE_LIST, getDataKey()
        ), "");
        if (TextUtils.isEmpty(articleList))
            return null;
        List<TFOPublishObj> objects = GsonUtils.jsonToList(articleList,
                                                           TFOPublishObj.class);

        return objects;
    }

    /**
     * Declares no members or allowed values, so it marks the type argument without checking it.
     */
    public @interface EVENTTYPE {
    }


}
