/*
 * Presenter for writing a group time post. It loads an existing entry through the repository,
 * saves, restores and clears a local draft, checks whether pieces have content, limits image count
 * and stages a finished post in PublishSession. Each draft lives in preferences under five keys
 * built from the user uid, book id and history info joined together. Save, restore and clear
 * therefore reach the same draft only when they get the same bookId and historyInfo. All results
 * go back through getView().
 */
package cn.ixbetec.group.time.mvp;

import android.text.TextUtils;

import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.tfmvp.BasePresenter2;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.albumbook.photo.PublishSession;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

public class GroupTimePresenter<V extends GroupTimeView> extends BasePresenter2<V> implements GroupTimePresenterView<V> {

    private final GroupTimeRepository repository;

    public GroupTimePresenter(rx.subscriptions.CompositeSubscription subscriptions) {
        super(subscriptions);
        repository = new GroupTimeRepositoryImpl();
    }

    @Override
    public void validateContent(ArrayList<TimePiece> piplist) {

    }

    @Override
    public void loadTimeDetail(String id, String timeId) {
        // The subscription joins the shared CompositeSubscription. Only a successful response
        // reaches the view, and errors are only printed.
        addSubscription(repository.fetchGroupTime(timeId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        getView().showTimeDetail(response.getData().getTimeDetail());
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void clearDraft(String bookId, String historyInfo, String label) {
        // Overwrites all five draft entries with the same empty-string and 0 defaults that
        // restoreDraft falls back on, so a cleared draft restores as empty.
        String key = UserPrefs.getUserUid() + bookId + historyInfo;
        PreferenceUtils.putString(key + "title", "");
        PreferenceUtils.putInt(key + "isSync", 0);
        PreferenceUtils.putString(key + "history", "");
        PreferenceUtils.putString(key + "groupNameLabelJson", "");
        PreferenceUtils.putString(key + "group_time_piece_draft", "");
    }

    // 恢复草稿
    @Override
    public void restoreDraft(String bookId, String historyInfo) {
        // Example: uid u1, book b2 and history h3 give the prefix u1b2h3, so the title is read
        // from u1b2h3title.
        String key = UserPrefs.getUserUid() + bookId + historyInfo;

        String title = PreferenceUtils.getString(key + "title", "");
        int isSync = PreferenceUtils.getInt(key + "isSync", 0);
        String bookTypeId = PreferenceUtils.getString(key + "history", "");
        String groupNameLabelObjsJson = PreferenceUtils.getString(key + "groupNameLabelJson", "");
        String pieceListJson = PreferenceUtils.getString(key + "group_time_piece_draft", "");

        ArrayList<GroupNameLabelObj> groupNameLabelObjs = null;
        // Empty stored JSON leaves a list null, so showDraft receives null labels or pieces when
        // none were saved.
        if (!TextUtils.isEmpty(groupNameLabelObjsJson)) {
            groupNameLabelObjs = BookTypeUtil.parseArray(groupNameLabelObjsJson, GroupNameLabelObj.class);
        }
        ArrayList<TimePiece> piplist = null;
        if (!TextUtils.isEmpty(pieceListJson))
            piplist = BookTypeUtil.parseArray(pieceListJson, TimePiece.class);
        getView().showDraft(title, isSync, bookTypeId, groupNameLabelObjs, piplist);
    }

    @Override
    public boolean hasContent(String title, ArrayList<TimePiece> piplist) {
        // piplist must be non-null. The scan stops at the first piece that has an image or a
        // non-empty subtitle or content. A non-empty title also counts, so an empty list with
        // title "" gives false.
        boolean allEmpty = true;
        for (TimePiece piece : piplist) {
            if (piece.getImgObjList() != null && piece.getImgObjList().size() > 0) {
                allEmpty = false;
                break;
            }
            if (!(TextUtils.isEmpty(piece.getSubTitle())) || !(TextUtils.isEmpty(piece.getContent()))) {
                allEmpty = false;
                break;
            }
        }
        return !(allEmpty && TextUtils.isEmpty(title));
    }

    @Override
    public int countRemainingImages(int maxCount, ArrayList<TimePiece> piplist) {
        // Null or empty image lists add 0. With maxCount 9 and pieces holding 4 and 3 images, 7
        // are used and 2 is returned. At 9 or more a message is shown and 0 is returned, never a
        // negative number.
        int photoCount = 0;
        for (TimePiece piece : piplist) {
            photoCount += piece.getImgObjList() != null && !piece.getImgObjList().isEmpty() ? piece.getImgObjList().size() : 0;
        }
        if (photoCount >= maxCount) {
            getView().showMessage("您最多只能上传" + maxCount + "张图片");
            return 0;
        }
        return maxCount - photoCount;
    }

    @Override
    public void saveDraftDetail(String bookId, String historyInfo, String title, String subTitle, ArrayList<GroupNameLabelObj> groupNameLabelObjs, ArrayList<TimePiece> piplist, int isSync, String bookTypeId) {
        String pieceListJson = "";
        String groupNameLabelObjsJson = "";
        try {
            if (piplist != null)
                pieceListJson = LoganSquare.serialize(piplist, TimePiece.class);
            if (groupNameLabelObjs != null)
                groupNameLabelObjsJson = LoganSquare.serialize(groupNameLabelObjs, GroupNameLabelObj.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Nothing is written unless the pieces serialized to non-empty JSON, so a null piece list
        // or a failed serialization leaves any earlier draft untouched.
        if (!TextUtils.isEmpty(pieceListJson)) {
            String key = UserPrefs.getUserUid() + bookId + historyInfo;
            PreferenceUtils.putString(key + "title", title);
            PreferenceUtils.putInt(key + "isSync", isSync);
            PreferenceUtils.putString(key + "history", bookTypeId);
            PreferenceUtils.putString(key + "groupNameLabelJson", groupNameLabelObjsJson);
            PreferenceUtils.putString(key + "group_time_piece_draft", pieceListJson);
        }
    }

    @Override
    public void publish(String bookId, String historyInfo, ArrayList<TimePiece> piplist, ArrayList<GroupNameLabelObj> groupNameLabelObjs, String title, String subTitle, int isSync, String bookTypeId, ArrayList<String> ats, ArrayList<String> atJson) {
        // A missing or empty piece list and pieces without images or text both stop with the same
        // prompt. The title is passed as "", so a title alone never allows publishing.
        if (piplist == null || piplist.size() <= 0) {
            getView().showMessage("请输入内容或者照片");
            return;
        }

        boolean allEmpty = !hasContent("", piplist);
        if (allEmpty) {
            getView().showMessage("请输入内容或者照片");
            return;
        }
        String groupNameLabelObjsJson = "";
        try {
            // If this throws IOException, the labels are published as an empty JSON string.
            groupNameLabelObjsJson = LoganSquare.serialize(groupNameLabelObjs, GroupNameLabelObj.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PublishObj publishObj = new PublishObj(bookId, historyInfo, piplist, groupNameLabelObjsJson, title, subTitle, isSync, bookTypeId, ats, atJson);

        // 发布信息数据缓存至PublishSession
        PublishSession.getInstance().setPublishObj(publishObj);

        // Success here only means the post was staged in PublishSession, because this method makes
        // no network call of its own.
        getView().onPublishSuccess();
    }
}
