/*
 * Screen callbacks for the group time presenter: show a fetched entry, fill a restored draft whose
 * lists may be null, and confirm that publishing was staged.
 */
package cn.ixbetec.group.time.mvp;

import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.api.models.group.GroupTimeDetailObj;
import cn.ixbetec.support.tfmvp.MvpView;

import java.util.ArrayList;

public interface GroupTimeView extends MvpView {
    void showTimeDetail(GroupTimeDetailObj timeDetail);

    void showDraft(String title, int isSync, String bookTypeId, ArrayList<GroupNameLabelObj> groupNameLabelObjs, ArrayList<TimePiece> plist);

    void onPublishSuccess();
}
