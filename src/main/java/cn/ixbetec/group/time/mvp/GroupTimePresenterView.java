/*
 * Contract the group time screen uses to drive its presenter: content checks, the remaining image
 * count, loading an existing entry, saving, restoring and clearing a draft, and publishing. The
 * presenter is bound to a view type that extends GroupTimeView, and the draft methods identify a
 * draft by its bookId and historyInfo pair.
 */
package cn.ixbetec.group.time.mvp;

import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.tfmvp.Presenter;

import java.util.ArrayList;

public interface GroupTimePresenterView<V extends GroupTimeView> extends Presenter<V> {
    void validateContent(ArrayList<TimePiece> piplist);

    boolean hasContent(String title, ArrayList<TimePiece> piplist);

    int countRemainingImages(int maxCount, ArrayList<TimePiece> piplist);

    void loadTimeDetail(String id, String timeId);

    void clearDraft(String bookId, String historyInfo, String label);

    void saveDraftDetail(String bookId, String historyInfo, String title, String content, ArrayList<GroupNameLabelObj> groupNameLabelObjs, ArrayList<TimePiece> pieces, int isSync, String bookTypeId);

    void publish(String bookId, String historyInfo, ArrayList<TimePiece> piplist, ArrayList<GroupNameLabelObj> groupNameLabelObjs, String title, String subTitle, int isSync, String bookTypeId, ArrayList<String> ats, ArrayList<String> atJson);

    void restoreDraft(String bookId, String historyInfo);
}
