/*
 * Provides the screen for composing a multi-piece post (a list of TimePiece) for a circle, on top
 * of BasePublishEditActivity. The static start methods pack their arguments into Intent extras,
 * and onCreate reads them back. Photos chosen in the picker come back through onActivityResult,
 * are added to a piece, and are passed to FaceUtils.identifyFaces. Each result goes to
 * applyImageTags, which copies the tags onto matching images, merges tagged users into atContacts
 * and posts a TagChangedEvent. Back navigation branches on publishType: ask to confirm, finish at
 * once, or offer to save a draft in UserPrefs, which loadDraft later restores.
 */
package cn.ixbetec.ui.circle.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.event.ImgHolder;
import cn.ixbetec.support.api.models.DraftObj;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.ImgTagObj;
import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePublishEditActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.publish.PublishHelper;
import cn.ixbetec.ui.activities.PhotoSelectionActivity;
import cn.ixbetec.ui.circle.helpers.FaceUtils;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.drop.WaterDrop;
import cn.ixbetec.ui.views.drop.WaterDropManager;
import cn.ixbetec.util.DateFormatter;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CirclePublishEditActivity extends BasePublishEditActivity {
    TextView titleView;
    EditText titleEdit;
    ImageButton titleDeleteButton;
    WaterDrop dropView;
    String bookName;
    String circleId;
    int publishType;
    /**
     * Index of the piece whose add-photo slot was last tapped, set in clickAddPhoto; while it is
     * still -1, picked photos are only sent for face identification and are not added to any
     * piece.
     */
    int pieceIndex = -1;
    /**
     * Starts null and is created on demand; the contact picker result replaces it wholesale, while
     * face tags merge into it by contact id. publishToCircle serializes it into the request.
     */
    ArrayList<CircleContactObj> atContacts;
    /**
     * Held as a field so that saveDraftAndExit, which only receives the clicked view, can dismiss
     * it.
     */
    TFDialog draftDialog;

    /**
     * Posted when face tags were found for an image, so screens showing it take the tags too.
     */
    public static class TagChangedEvent {
        private final ImgObj imgObj;

        public TagChangedEvent(ImgObj imgObj) {
            this.imgObj = imgObj;
        }

        public ImgObj getImgObj() {
            return imgObj;
        }
    }


    /**
     * Each shorter start method fills the missing arguments with blank strings and delegates one
     * level down. For example, startForTitle(ctx, 1, "c9") ends as startWithPieces(ctx, 1, null,
     * "", "", "", "", "c9", "").
     */
    public static void startForTitle(Context context, int publishType, String circleId){
        startWithTitle(context, publishType, circleId, "");
    }

    public static void startWithTitle(Context context, int publishType, String circleId, String activityId){
        startWithBook(context, publishType, "", "", circleId, activityId);
    }

    public static void startWithBook(Context context, int publishType, String bookId, String bookName, String circleId, String activityId){
        startWithPieces(context, publishType, null, "", "", bookId, bookName, circleId, activityId);
    }

    public static void startWithPieces(Context context, int publishType, List<TimePiece> timePieces, String title, String timeId, String bookId, String bookName, String circleId, String activityId){
        Intent intent = new Intent(context, CirclePublishEditActivity.class);
        intent.putExtra("publish_type", publishType);
        intent.putExtra("time_title", title);
        intent.putExtra("time_id", timeId);
        // The list is cast to ArrayList, so any non-null timePieces must be an ArrayList at
        // runtime or a ClassCastException follows; a null list passes through unchanged.
        intent.putParcelableArrayListExtra("publish_data", (ArrayList<? extends Parcelable>) timePieces);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_name", bookName);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("activity_id", activityId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The time_title extra is used only when title is still empty when this line runs.
        if(TextUtils.isEmpty(title)){
            title = getIntent().getStringExtra("time_title");
        }
        timeId = getIntent().getStringExtra("time_id");
        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");
        circleId = getIntent().getStringExtra("circle_id");
        activityId = getIntent().getStringExtra("activity_id");

        // titleEdit is assigned only in initHeaderView, which initPresenter calls, so that must
        // have run before this line.
        titleEdit.setText(title);
        titleEdit.setOnFocusChangeListener(this::onTitleFocusChanged);

        initDropView();
    }

    /**
     * title follows the editor only when focus leaves it, not on every keystroke.
     */
    private void onTitleFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            title = titleEdit.getText().toString();
        }
    }

    /**
     * The badge stays hidden until updateContactCount finds at least one contact. Dragging it
     * farther than the 150 set here completes the drag.
     */
    private void initDropView() {
        WaterDrop waterDrop = dropView;
        WaterDropManager.getInstance().init(this);
        WaterDropManager.getInstance().setMaxDragDistance(150);
        waterDrop.setVisibility(View.GONE);
        // dragging the badge away clears the @ contacts
        waterDrop.setOnDragCompeteListener(() -> clearContacts());
    }

    /**
     * Empties the existing list in place rather than replacing it; the toast appears only when a
     * list exists.
     */
    final void clearContacts() {
        if (atContacts != null) {
            atContacts.clear();
            Toast.makeText(this, "@人员已清除", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Guarantees atContacts is non-null for later callers. With three contacts the badge reads "3"
     * and is shown; with zero it is hidden.
     */
    public void updateContactCount() {
        if (atContacts == null) {
            atContacts = new ArrayList<>(10);
        }
        dropView.setText(atContacts.size() + "");
        dropView.setVisibility(atContacts.size() > 0 ? View.VISIBLE : View.GONE);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing focus first fires onTitleFocusChanged, so text typed into the title is copied
        // into title before submitTimeBook or publishToCircle reads it.
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        if (item.getItemId() == R.id.menu_done) {
            // Type 3 goes through the base class's submitTimeBook; every other type publishes to
            // the circle.
            if (publishType == 3) {
                submitTimeBook();
            } else {
                publishToCircle();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Publishes the time into the circle with the @ contacts (time/open), then uploads its photos.
     */
    private void publishToCircle() {
        // atUser stays empty when there are no contacts or serialization throws, so the publish
        // still goes ahead, just without @ users.
        String atUser = "";
        try {
            if (atContacts != null && atContacts.size() > 0) {
                atUser = LoganSquare.serialize(atContacts, CircleContactObj.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The timestamp is taken at submit time, and circleId comes from the intent or from a
        // restored draft.
        PublishObj publishObj = new PublishObj(timePieces, timeId, title, bookId, System.currentTimeMillis(),
                atUser, historyTime, activityId, 0D, 0D, 2, circleId, activityId, "");
        new PublishHelper(this).publish(publishObj, appComponent);
    }

    @Override
    protected void refreshCatalog() {
        tvDrawerTitle.setText(titleEdit.getText().toString());
    }

    /**
     * Returns the stored draft JSON itself, not a key that points to it.
     */
    @Override
    protected String getDraftKey() {
        return getDraftJson();
    }

    @Override
    protected void loadTimeBook() {
        loadDraft();
    }

    @Override
    protected void onFinishAction() {
        clearDraft();
        finish();
    }

    @Override
    protected void onHomeSelected() {
        handleBack();
    }

    @Override
    protected void initPresenter() {
        // publishType defaults to 0 when the extra is missing, which counts as neither 2, 3 nor 5
        // in handleBack.
        publishType = getIntent().getIntExtra("publish_type", 0);
        initHeaderView();
    }

    protected void loadDraft() {
        // draft
        if (publishType != 2) {
            // Type 2 never loads a draft. The draft's pieces are appended to any timePieces
            // already present, and its circleId and title overwrite the current ones.
            String json = UserPrefs.getCirclePublishDraft();
            if (!TextUtils.isEmpty(json)) {
                DraftObj draft = null;
                try {
                    draft = LoganSquare.parse(json, DraftObj.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If parsing throws, draft stays null and nothing is restored.
                if (draft == null) return;
                if (timePieces == null) {
                    timePieces = new ArrayList<>();
                }
                circleId = draft.getCircleId();
                title = draft.getTitle();
                titleEdit.setText(title);
                timePieces.addAll(draft.getResourceItems());
                //接口返回图片识别
                List<ImgObj> tmp = new ArrayList<>();
                // Only images with no tags are queued for identification. A draft with two images,
                // one of them tagged, sends just one to processImages.
                for (TimePiece timePiece : timePieces) {
                    if (timePiece.getImgObjList() != null)
                        for (ImgObj imgObj : timePiece.getImgObjList()) {
                            if (imgObj.getTags() == null || imgObj.getTags().size() == 0)
                                tmp.add(imgObj);
                        }
                }
                if (tmp.size() > 0) {
                    processImages(tmp, circleId);
                }
            }
        }
    }
    protected void handleBack() {

        // Type 3 asks for confirmation before leaving, types 2 and 5 leave at once, and the other
        // types fall through to the draft check below.
        if (publishType == 3) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("您修改的内容未保存，确认返回吗？");
            dialog.setPositiveButton("确认返回", v -> onExitConfirmed(dialog, v));
            dialog.setNegativeButton("留在此页", v -> dismissDialog(dialog, v));
            dialog.show(getSupportFragmentManager(), "dialog");
            return;
        } else if (publishType == 2 || publishType == 5) {
            finish();
            return;
        }

        // blank stays true only if every piece has no images, no subtitle and no content. An empty
        // timePieces list leaves it true.
        boolean blank = true;
        for (TimePiece p : timePieces) {
            blank = blank && (p.getImgObjList() == null
                    || p.getImgObjList().size() <= 0) &&
                    TextUtils.isEmpty(p.getSubTitle()) &&
                    TextUtils.isEmpty(p.getContent());
        }
        // Leaves without a prompt only when the title is empty and every piece is blank; otherwise
        // it offers to save a draft.
        if (TextUtils.isEmpty(title) && blank) {
            finish();
        } else {
            draftDialog = TFDialog.newInstance();
            draftDialog.setMessage("是否保存草稿？");
            // In this dialog the negative button saves and the positive button discards.
            draftDialog.setNegativeButton("保存草稿", this::saveDraftAndExit);
            draftDialog.setPositiveButton("放弃", this::discardDraftAndExit);
            draftDialog.show(getSupportFragmentManager(), "");

        }
    }

    final void onExitConfirmed(TFDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    static void dismissDialog(TFDialog dialog, View v) {
        dialog.dismiss();
    }

    private void saveDraftAndExit(View v) {
        // The draft stores the title field, which is copied from the editor only when the editor
        // loses focus. If serialization throws, nothing is stored, but the screen still exits.
        DraftObj draftObj = new DraftObj(circleId, title, timePieces);
        try {
            UserPrefs.setCirclePublishDraft(LoganSquare.serialize(draftObj));
        } catch (IOException e) {
            e.printStackTrace();
        }
        draftDialog.dismiss();
        finish();
    }

    private void discardDraftAndExit(View v) {
        UserPrefs.clearCirclePublishDraft();
        finish();
    }

    protected void initHeaderView() {
        // The header is inflated with no parent. The delete button is visible exactly while the
        // title text is non-empty.
        headerView =  getLayoutInflater().inflate(R.layout.layout_circle_title, null);
        titleView = (TextView) headerView.findViewById(R.id.item_editor_title);
        titleDeleteButton = (ImageButton) headerView.findViewById(R.id.btn_discard);
        titleEdit = (EditText) headerView.findViewById(R.id.title_edit);
        dropView = (WaterDrop) headerView.findViewById(R.id.wd_drop);

        titleEdit.requestFocus();
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titleDeleteButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    protected String getDraftJson() {
        return UserPrefs.getCirclePublishDraft();
    }

    protected void clearDraft() {
        UserPrefs.clearCirclePublishDraft();
    }

    @Override
    protected void onResume() {
        // The header shows the current time again on every resume, not the time the post was
        // started.
        titleView.setText(DateFormatter.format("yyyy-MM-dd kk:mm", System.currentTimeMillis()));
        super.onResume();
    }


    public void clickDelTitle(View v) {
        title = "";
        titleEdit.setText(title);
    }

    public void clickAt(View v) {
        // Request code 106 matches the branch in onActivityResult. The current atContacts is
        // passed along with it.
        LocalContactsActivity.start(this, circleId, 106, atContacts, 300);
    }

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 106:
                    // The picker's list replaces atContacts. If it comes back null,
                    // updateContactCount creates a new empty list.
                    atContacts = data.getParcelableArrayListExtra("selectContacts");
                    updateContactCount();
                    break;
                case 101:
                    // The picker returns photos; each is taken as an image of the time.
                    ArrayList<PhotoModel> picked = data.getParcelableArrayListExtra("result_select_image_list");
                    ArrayList<ImgObj> selectedImg = new ArrayList<>();
                    // Each picked PhotoModel is used directly when it is already an ImgObj;
                    // otherwise its getImgObj() is used.
                    if (picked != null) for (PhotoModel photo : picked) selectedImg.add(photo instanceof ImgObj ? (ImgObj) photo : photo.getImgObj());
                    if(selectedImg != null && selectedImg.size() > 0){
                        LogUtils2.logDebug("---->", "---->selectedImg:" + selectedImg.size());
                        List<ImgObj> selectedImg2;
                        if (pieceIndex == -1) {
                            processImages(selectedImg, circleId);
                            break;
                        }
                        List<ImgObj> piecesImgs = timePieces.get(pieceIndex).getImgObjList();
                        // 新图片去重
                        selectedImg2 = new ArrayList<>();
                        selectedImg2.addAll(selectedImg);
                        if (piecesImgs != null && piecesImgs.size() > 0)
                            for (ImgObj o : piecesImgs) {
                                if (selectedImg2.contains(o))
                                    selectedImg2.remove(o);
                            }
                        LogUtils2.logDebug("---->", "--去重后-->selectedImg2:" + selectedImg2.size());
                        piecesImgs.addAll(selectedImg2);
                        // The whole list is handed back to the adapter so the appended images show
                        // up.
                        adapter.setListData(timePieces);
                        adapter.notifyDataSetChanged();
                        processImages(selectedImg2, circleId);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Identification runs on the io scheduler and results arrive on the main thread. Each emitted
     * ImgObj goes to onImageTagsReceived, and errors are logged, not shown. addSubscription
     * registers the subscription with the base class.
     */
    private void processImages(List<ImgObj> selectedImg, final String circleId) {
        addSubscription(FaceUtils.identifyFaces(this, selectedImg, circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImageTagsReceived, this::showError)
        );

    }

    private void onImageTagsReceived(ImgObj imgObj) {
        // Results with no tags are ignored, so earlier tags are never overwritten with an empty
        // list.
        if (imgObj != null && imgObj.getTags() != null && imgObj.getTags().size() > 0) {
            LogUtils2.logDebug("---------->", "---------->success:" + imgObj.getTags().size());
            applyImageTags(imgObj);
        }
    }

    private void showError(Throwable e) {
        LogUtils2.logErrorWithTrace(tag, "error", e);
    }

    /**
     * Matches by equals across every piece, so the same image in two pieces gets the tags in both
     * and posts one event per match. The adapter and the badge are refreshed once, after the whole
     * scan.
     */
    private void applyImageTags(ImgObj imgObj) {
        for (TimePiece timePiece : timePieces) {
            List<ImgObj> imgObjList = timePiece.getImgObjList();
            if (imgObjList == null) continue;
            for (ImgObj imgObj1 : imgObjList) {

                if (imgObj1.equals(imgObj)) {
                    imgObj1.setTags(imgObj.getTags());

                    //标签@人员
                    for (ImgTagObj tagObj : imgObj.getTags()) {
                        // isDigitsOnly returns true for an empty string, so the separate isEmpty
                        // check is what excludes empty ids before Long.parseLong.
                        if (tagObj.getUserInfo() != null && TextUtils.isDigitsOnly(tagObj.getUserInfo().getUserId()) && !TextUtils.isEmpty(tagObj.getUserInfo().getUserId())) {
                            boolean needAdd = true;
                            if (atContacts == null) atContacts = new ArrayList<>(10);
                            // A user id is compared against each contact's numeric id as text. A
                            // tag for user "42" is skipped when a contact with id 42 is already
                            // present.
                            for (CircleContactObj c : atContacts) {
                                if (tagObj.getUserInfo().getUserId().equals(String.valueOf(c.getContactId()))) {
                                    needAdd = false;
                                    break;
                                }
                            }
                            if (needAdd) {
                                atContacts.add(new CircleContactObj(Long.parseLong(tagObj.getUserInfo().getUserId()), tagObj.getUserInfo().getNickName(), tagObj.getUserInfo().getAvatar()));
                            }

                        }
                    }

                    EventBus.getDefault().post(new TagChangedEvent(imgObj));
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateContactCount();
    }


    public void clickAddPhoto(View v) {
        // The view's tags carry the piece index, the image's position and that piece's image list.
        // A position equal to the list size is the add slot: with two images, position 2 opens the
        // picker, while position 0 opens FaceFlagActivity for that image.
        pieceIndex = ((Integer) v.getTag(R.string.tag_ex));
        int indexInPiece = (int) v.getTag(R.string.tag_index);
        List<ImgObj> imgs = ((List<ImgObj>) v.getTag(R.string.tag_obj));
        if (indexInPiece >= imgs.size()) {
            //添加图片
            PhotoSelectionActivity.start(this, "选择照片", new ArrayList<PhotoModel>(), 9, false, 101, true);
        } else {
            // 编辑旗子
            FaceFlagActivity.launch(this, imgs, indexInPiece, circleId, 104);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagChanges(ImgHolder event) {
        if (event.getImg() != null) {
            try {
                applyImageTags(event.getImg());
            } catch (Throwable throwable) {
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            }
        }

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

}
