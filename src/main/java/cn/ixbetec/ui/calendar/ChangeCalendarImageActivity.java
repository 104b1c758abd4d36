/*
 * Lets the user change the photo on one calendar page element, either by swapping it with another
 * page's photo or by uploading a new one. onCreate reads the page list and the current element
 * from the launching intent and shows them in a horizontal list and a large preview. A tile click
 * records selectedPosition; tile 0 opens photo selection, whose result is uploaded to OSS on an io
 * thread and collected in resultList. The complete menu item then calls swapElementImage or
 * replaceElementImage, which rewrite URLs, size, orientation and crop on the element models,
 * return them with setResult and finish. imageChanged, selectedPosition and resultList are the
 * state shared by the click handler, the upload stream and the menu handler.
 */
package cn.ixbetec.ui.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.activities.PhotoSelectionActivity;
import cn.ixbetec.ui.calendar.adapter.CalendarImageAdapter;
import cn.ixbetec.ui.calendar.bean.CalendarImageChangeObj;
import cn.ixbetec.ui.calendar.bean.UploadedPhotoTemplate;
import cn.ixbetec.ui.calendar.dialog.UploadImageProgressDialog;
import cn.ixbetec.ui.calendar.event.ScoreInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.sdk.android.oss.ClientException;

import rx.Observable;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @desc 更换台历图片
 */
public class ChangeCalendarImageActivity extends BasePresenterAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendar_image)
    ImageView calendarImage;
    @BindView(R.id.calendar_image_recycler)
    RecyclerView calendarImageRecycler;

    /**
     * Holds the tiles built from the "data_list" extra; position 0 is treated as the upload tile
     * and every later position as another page's element.
     */
    private CalendarImageAdapter adapter;
    private UploadImageProgressDialog progressDialog;
    /**
     * The element being edited, read from the "element_model" extra; both replace paths mutate it
     * in place and return it as the result.
     */
    private TFOBookElementModel elementModel;
    /**
     * Set only by swapElementImage to the other page's element, which receives the current image
     * in exchange.
     */
    private TFOBookElementModel changeElementModel;
    /**
     * Becomes true once a page tile or an uploaded photo has been shown in the preview; the menu
     * handler refuses to finish before that.
     */
    private boolean imageChanged;
    /**
     * Last clicked tile position; 0 means the upload tile, so the menu handler reads resultList
     * instead of swapping.
     */
    private int selectedPosition;
    /**
     * Photos uploaded successfully in the latest selection round; only index 0 is used when
     * replacing.
     */
    private List<TFOResourceObj> resultList = new ArrayList<>();


    /**
     * Opens this screen for a result; dataList must really be an ArrayList, because the cast below
     * throws ClassCastException for any other List type.
     */
    public static void start(Activity activity, List<CalendarImageChangeObj> dataList, TFOBookElementModel model, int
            requestCode) {
        Intent intent = new Intent(activity, ChangeCalendarImageActivity.class);
        intent.putParcelableArrayListExtra("data_list", (ArrayList<? extends Parcelable>) dataList);
        intent.putExtra("element_model", model);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_calendar_image);
        ButterKnife.bind(this);
        toolbar.setTitle("编辑台历");
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // Finishing from the navigation icon sets no result, so the caller receives
        // RESULT_CANCELED and keeps its models unchanged.
        toolbar.setNavigationOnClickListener(view -> ChangeCalendarImageActivity.this.finish());

        calendarImageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CalendarImageAdapter();
        calendarImageRecycler.setAdapter(adapter);

        // Created once here and only shown and dismissed later, around the upload in
        // handleSelectedImages.
        progressDialog = UploadImageProgressDialog.newInstance();

        initImageList();
    }

    /**
     * 初始化照片数据
     */
    private void initImageList() {
        List<CalendarImageChangeObj> modelList = getIntent().getParcelableArrayListExtra("data_list");
        elementModel = getIntent().getParcelableExtra("element_model");
        adapter.setNewData(modelList);

        // The preview first shows the element's current content; dontAnimate avoids Glide's
        // crossfade when the preview is swapped on later clicks.
        DrawableRequestBuilder imgBuilder = Glide.with(this).load(elementModel.getElementContent());
        imgBuilder.dontAnimate();
        imgBuilder.into(calendarImage);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, position) -> {
            selectedPosition = position;
            // Tile 0 is the upload tile; the value 145 passed here matches the request code that
            // onActivityResult checks.
            if (position == 0) {
                // 上传照片
                PhotoSelectionActivity.start(ChangeCalendarImageActivity.this, "选择台历照片", new ArrayList<>(), 1, true,
                        145, false, true);
            } else {
                CalendarImageChangeObj changeObj = adapter.getItem(position);
                String elementContent = changeObj.getElementModel().getElementContent();
                DrawableRequestBuilder imgBuilder1 = Glide.with(ChangeCalendarImageActivity.this).load
                        (elementContent);
                imgBuilder1.dontAnimate();
                imgBuilder1.into(calendarImage);

                // Clears every tile's flag before marking the clicked one, so at most one tile is
                // highlighted after notifyDataSetChanged.
                for (CalendarImageChangeObj changeObj1 : adapter.getData()) {
                    changeObj1.setSelected(false);
                }
                changeObj.setSelected(true);
                adapter.notifyDataSetChanged();
                imageChanged = true;
            }
        });
    }

    /**
     * 替换每页的照片
     */
    private void swapElementImage(int position) {
        // Exchanges images between the edited element and the element at this tile: URLs,
        // orientation and stored width and height are swapped, then each side's scale and start
        // point are recomputed for its own element box.
        CalendarImageChangeObj changeObj = adapter.getItem(position);
        changeElementModel = changeObj.getElementModel();
        TFOBookImageModel changeImageContent = changeElementModel.getImageContentExpand();
        TFOBookImageModel elementImageContent = elementModel.getImageContentExpand();

        String _1 = changeElementModel.getElementContent();
        String _2 = elementModel.getElementContent();
        changeElementModel.setElementContent(_2);
        changeImageContent.setImageContent(_2);
        changeImageContent.setImageUrl(_2);
        changeImageContent.setImageOriginalUrl(_2);

        // _3 is the edited element's old orientation and _4 the other element's; after the
        // exchange, _4 belongs to the edited element and _3 to the other one.
        int _3 = elementImageContent.getImageOrientation();
        int _4 = changeImageContent.getImageOrientation();
        changeImageContent.setImageOrientation(_3);

        elementModel.setElementContent(_1);
        elementImageContent.setImageContent(_1);
        elementImageContent.setImageUrl(_1);
        elementImageContent.setImageOriginalUrl(_1);

        elementImageContent.setImageOrientation(_4);

        // _5 and _6 are the incoming size for the edited element, _7 and _8 the incoming size for
        // the other one, read before the setters below overwrite them.
        float _5 = changeImageContent.getImageWidth();
        float _6 = changeImageContent.getImageHeight();
        float _7 = elementImageContent.getImageWidth();
        float _8 = elementImageContent.getImageHeight();

        elementImageContent.setImageWidth(_5);
        elementImageContent.setImageHeight(_6);
        changeImageContent.setImageWidth(_7);
        changeImageContent.setImageHeight(_8);

        float _tmp;
        // For orientation values 6 and 8, width and height are swapped only in the locals used for
        // cropping, while the stored image size stays unswapped.
        if (_4 == 6 || _4 == 8) {
            _tmp = _5;
            _5 = _6;
            _6 = _tmp;
        }
        if (_3 == 6 || _3 == 8) {
            _tmp = _7;
            _7 = _8;
            _8 = _tmp;
        }

        float ratio = _5 / _6;
        float _width = elementModel.getElementWidth();
        float _height = elementModel.getElementHeight();
        // When the image is relatively wider than the box, it is fitted to the box height and
        // centred horizontally; for example box 300x200, image 400x200 and content width 300 give
        // scale 1 and startX -((400-300)/2)*1 = -50.
        if (ratio > _width / _height) {
            //去边
            float scale = _height / _6;
            elementImageContent.setImageScale(scale);
            float unScaleImageWidth = elementModel.getContentWidth() / scale;
            elementImageContent.setImageStartPointX(-((_5 - unScaleImageWidth) / 2f) * scale);
            elementImageContent.setImageStartPointY(0);
        } else {
            //去顶
            float scale = _width / _5;
            elementImageContent.setImageScale(scale);
            elementImageContent.setImageStartPointX(0);
            float unScaleImageHeight = elementModel.getContentHeight() / scale;
            elementImageContent.setImageStartPointY(-((_6 - unScaleImageHeight) / 2f) * scale);
        }

        // The same fit as above, applied to the other element with the edited element's old image
        // size.
        ratio = _7 / _8;
        _width = changeElementModel.getElementWidth();
        _height = changeElementModel.getElementHeight();
        if (ratio > _width / _height) {
            //去边
            float scale = _height / _8;
            changeImageContent.setImageScale(scale);
            float unScaleImageWidth = changeElementModel.getContentWidth() / scale;
            changeImageContent.setImageStartPointX(-((_7 - unScaleImageWidth)
                    / 2f) * scale);
            changeImageContent.setImageStartPointY(0);
        } else {
            //去顶
            float scale = _width / _7;
            changeImageContent.setImageScale(scale);
            changeImageContent.setImageStartPointX(0);
            float unScaleImageHeight = changeElementModel.getContentHeight() / scale;
            changeImageContent.setImageStartPointY(-((_8 - unScaleImageHeight) / 2f) * scale);
        }

        Intent intent = new Intent();
        intent.putExtra("element_model", elementModel);
        intent.putExtra("change_model", changeElementModel);
        // change_position is taken from the tile object rather than from the adapter index, so the
        // caller can find the matching page.
        intent.putExtra("change_position", changeObj.getPosition());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 隐藏loadingDialog
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * 显示loadingDialog
     */
    public void showProgressDialog() {
        // Shown as a dialog fragment under the tag "upload."; it is dismissed either when the
        // upload stream completes or when it fails.
        if (progressDialog != null) progressDialog.show(getSupportFragmentManager(), "upload.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 145 && resultCode == Activity.RESULT_OK) {
            // Any exception from handling the selection, including a missing image list, is caught
            // and logged below rather than ending the activity.
            if (data == null) return;

            try {
                handleSelectedImages(data);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_complete) {
            // With the upload tile chosen, there is a photo to change to only once one is uploaded.
            if (imageChanged && (selectedPosition != 0 || !resultList.isEmpty())) {
                // 更换本地图片
                if (selectedPosition == 0) {
                    // resultList is non-empty here because of the check above, so index 0 is safe
                    // to read.
                    replaceElementImage(elementModel, resultList.get(0));
                } else{
                    swapElementImage(selectedPosition);
                }
            } else {
                showMessage2("请选择需要替换的图片！");
            }
        }
        return false;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Uploads the selected photos and shows each successful one in the preview as it arrives,
     * posting a progress score for each photo.
     */
    private void handleSelectedImages(Intent data) {
        final ArrayList<PhotoModel> selectedImage = data.getParcelableArrayListExtra("result_select_image_list");
        if (selectedImage.size() < 1) return;

        try {
            // Clears earlier uploads so that index 0 always refers to the current selection.
            resultList.clear();
            final int _sz = selectedImage.size();
            OssUploader uploader = OssUploader.getInstance(IxbeTecApp.getInstance());
            showProgressDialog();
            // observeOn(io) makes the mapping step run off the main thread; results come back on
            // the main thread so views and resultList are only touched there.
            addSubscription(Observable.from(selectedImage)
                    .observeOn(Schedulers.io())
                    .map(new PhotoModelAction(uploader))
                    .filter(model -> !TextUtils.isEmpty(model.getUrl()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        dismissProgressDialog();
                        // Compares successes with the selection size; for example 3 selected and 2
                        // uploaded shows a message reporting 1 failed picture.
                        if (resultList.size() >= _sz) {
                            ToastUtil.showToast("上传成功");
                        } else {
                            ToastUtil.showToast("啊噢！你有" + (_sz - resultList.size()) + "张图片上传失败~");
                        }
                    })
                    .subscribe(model -> {
                        UploadedPhotoTemplate template = new UploadedPhotoTemplate(model);
                        resultList.add(template);

                        // Fraction of the selection uploaded so far; with 4 photos, the second
                        // success posts 0.5.
                        float score = (resultList.size() / (_sz * 1f));
                        EventBus.getDefault().post(new ScoreInfo(score));

                        DrawableRequestBuilder requestBuilder = Glide.with(this).load(model
                                .getUrl());
                        requestBuilder.dontAnimate();
                        requestBuilder.into(calendarImage);

                        // All page tiles are deselected because the preview now shows an uploaded
                        // photo instead of a page image.
                        for (CalendarImageChangeObj changeObj : adapter.getData()) {
                            changeObj.setSelected(false);
                        }
                        adapter.notifyDataSetChanged();
                        imageChanged = true;

                    }, e -> {
                        // On error, doOnCompleted does not run, so the dialog is dismissed here as
                        // well.
                        dismissProgressDialog();
                        Timber.e(e);
                    }));
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    /**
     * Uploads the local file under its object key unless that key already exists, then sets the
     * model's URL from the key; on OSS client or service errors it only logs, and this call leaves
     * the URL unchanged.
     */
    static PhotoModel uploadPhoto(OssUploader uploader, PhotoModel model) {
        TFUploadFile file = new TFUploadFile(model.getLocalPath(), "times");
        try {
            if (!uploader.isUploaded(file.getObjectKey())) {
                uploader.upload(file.getObjectKey(), file.getFilePath());
            }
            model.setUrl(String.format(Locale.CHINESE, "http://img1.cdn.example/%s", file.getObjectKey()));
        } catch (ClientException | com.alibaba.sdk.android.oss.ServiceException clientException) {
            Timber.e(clientException);
        }
        return model;
    }

    /**
     * Puts the uploaded photo into the element: URLs, orientation and stored size come from the
     * resource, then scale and start point are fitted to the element box.
     */
    public void replaceElementImage(TFOBookElementModel elementEntity, TFOResourceObj tfoResourceObj) {
        String imageUrl = tfoResourceObj.getImageUrl();
        elementEntity.setElementContent(imageUrl);
        TFOBookImageModel bookImageModel = elementEntity.getImageContentExpand();
        //content url
        bookImageModel.setImageContent(imageUrl);
        bookImageModel.setImageUrl(imageUrl);
        bookImageModel.setImageOriginalUrl(imageUrl);
        int orientation = tfoResourceObj.getImageOrientation();
        bookImageModel.setImageOrientation(orientation);//角度
        //已知imageWidth、imageHeight、显示尺寸elementWidth、elementHeight
        float tempImageW = tfoResourceObj.getImageWidth();
        float tempImageH = tfoResourceObj.getImageHeight();
        //设置宽高
        bookImageModel.setImageWidth(tempImageW);
        bookImageModel.setImageHeight(tempImageH);
        // For orientations other than 6 and 8, the swap makes tempImageW hold the original height
        // and tempImageH the original width, so _ratio below equals original width over height.
        if (orientation != 6 && orientation != 8) {
            //照片未旋转时交换宽高
            float tempP = tempImageW;
            tempImageW = tempImageH;
            tempImageH = tempP;
        }
        float _ratio = tempImageH / tempImageW;

        //控件宽高
        float elementWidth = elementEntity.getElementWidth();
        float elementHeight = elementEntity.getElementHeight();
        float cellRatio = elementWidth / elementHeight;

        // Example with orientation not 6 or 8, a 400x200 photo and a 300x200 box: after the swap
        // tempImageW is 200 and tempImageH is 400, _ratio 2 exceeds 1.5, so scale is 200/200 = 1
        // and the photo is centred horizontally.
        if (_ratio > cellRatio) {
            //适应高度
            float scale = elementHeight / tempImageW;
            bookImageModel.setImageScale(scale);
            //求出在初始比例设置下，大图必须留出的屏幕单位数。
            float unScaleImageWidth = elementEntity.getContentWidth() / scale;
            float startX = -((tempImageH - unScaleImageWidth) / 2f) * scale;
            bookImageModel.setImageStartPointX(startX);
            bookImageModel.setImageStartPointY(0);
        } else {
            //适应宽度
            float scale = elementWidth / tempImageH;
            bookImageModel.setImageScale(scale);
            bookImageModel.setImageStartPointX(0);
            float unScaleImageHeight = elementEntity.getContentHeight() / scale;
            float startY = -((tempImageW - unScaleImageHeight) / 2f) * scale;
            bookImageModel.setImageStartPointY(startY);
        }

        // The result carries only element_model, without change_model or change_position, which
        // tells the caller that no other page was touched.
        Intent intent = new Intent();
        intent.putExtra("element_model", elementModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
