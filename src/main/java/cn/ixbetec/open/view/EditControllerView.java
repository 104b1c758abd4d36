/*
 * Runs the edit toolbar of a book page editor: two rows of buttons, one for the cover and one for
 * content pages, plus a RecyclerView of options that opens beside them. setData picks which row
 * shows and which buttons are visible. It does this from a TFOEditFuncConfig built from the book's
 * pod type, and from the left and right page models. setLeftAndRightModel must be called before a
 * content-mode setData, and setCurContentId before add or remove. A button tap updates selection
 * state, then either loads options through TFOpenDataProvider into an adapter shown in the list,
 * or acts on pages directly. Each edit goes to the IEditController, which also supplies the book
 * and focused page models.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFBookBackgroundModel;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOEditFuncConfig;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.response.AddPage;
import cn.ixbetec.open.api.bean.response.CoverColor;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.managers.interfaces.IBaseItemSelectListener;
import cn.ixbetec.open.managers.interfaces.IEditController;
import cn.ixbetec.open.managers.interfaces.ISelectModel;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.ui.adapter.BgImageAdapter;
import cn.ixbetec.open.ui.adapter.CoverColorAdapter;
import cn.ixbetec.open.ui.adapter.LayoutAdapter;
import cn.ixbetec.open.ui.adapter.PendantAdapter;
import cn.ixbetec.open.ui.adapter.TemplateAdapter;
import cn.ixbetec.open.ui.adapter.base.BaseRecyclerAdapter;
import cn.ixbetec.open.util.ToastUtls;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class EditControllerView extends FrameLayout {
    /**
     * Shared provider from TFOpenDataProvider.get(); every network request in this view goes
     * through it.
     */
    final TFOpenDataProvider openDataProvider = TFOpenDataProvider.get();
    private final int COVER_INDEX = 0;
    private final int CONTENT_INDEX = 1;
    /**
     * Index 0 is the cover row (ll_cover) and index 1 the content row (ll_content); both are
     * filled in the constructor and walked together when clearing selection or attaching
     * listeners.
     */
    LinearLayout[] llControllers = new LinearLayout[2];
    /**
     * Ids of the facing pages, left first then right, as stored by setCurContentId; adding pages
     * uses the last entry and removing passes the whole list.
     */
    List<String> contentIdList = new ArrayList<>(2);
    /**
     * Number of visible buttons in the shown row, recounted by each setData call; when it is 1,
     * changeSelectTypeBg keeps that button selected.
     */
    int enableEditCount = 0;
    /**
     * Option adapters are built on the first successful load and reused later, except
     * layoutAdapter, which is rebuilt on every layout tap.
     */
    private CoverColorAdapter colorAdapter;
    private TemplateAdapter coverTemplateAdapter;
    private LayoutAdapter layoutAdapter;
    private BgImageAdapter bgImageAdapter;
    private PendantAdapter pendantAdapter;
    private RecyclerView rvSelection;
    IEditController editController;
    /**
     * Shared tap handler for every button in both rows; the action is chosen by the view id.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Without a controller nothing can be edited, so the tap is dropped before any
            // selection change.
            if (editController == null) {
                return;
            }
            // Any open list is hidden first; the branches below reopen it through setSelectionData
            // once their data is ready.
            setShowSelection(false);
            changeSelectTypeBg(view);
            // After the update, an unselected button without the click_mode tag means this tap
            // closed its list, so nothing else runs. Buttons tagged click_mode act on every tap.
            if (!view.isSelected() && !getResources().getString(R.string.click_mode).equals(view.getTag())) {
                return;
            }
            // The controller is told about the button before the specific action below runs.
            editController.preClickEdit(view);
            int id = view.getId();
            // 封面修改模板
            if (id == R.id.tv_edit_cover_template) {
                    // Reuse the cached template list instead of requesting it again.
                    if (coverTemplateAdapter != null) {
                        setSelectionData(coverTemplateAdapter);
                        return;
                    }
                    // Templates are loaded for this book type. The progress dialog spans the
                    // request and is dismissed on success or error; a failure leaves the list
                    // closed.
                    openDataProvider.getTemplateList(bookType, true)
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    editController.showProgressDialog("正在请求数据");
                                }
                            })
                            .doOnTerminate(new Action0() {
                                @Override
                                public void call() {
                                    editController.dismissProgressDialog();
                                }
                            })
                            .subscribe(new Action1<TFOBaseResponse<List<TFOSimpleTemplate>>>() {
                                @Override
                                public void call(TFOBaseResponse<List<TFOSimpleTemplate>> response) {
                                    // The template adapter also gets the book's width and height
                                    // given to the constructor.
                                    coverTemplateAdapter = new TemplateAdapter(getContext(), response.getData(), bookWidth, bookHeight);
                                    coverTemplateAdapter.setItemSelectListener(new IBaseItemSelectListener<TFOSimpleTemplate>() {
                                        @Override
                                        public void onItemClick(final View itemView, final TFOSimpleTemplate template) {
                                            // A copy of the focused page models, so adding to it
                                            // does not change the controller's list.
                                            List<TFOBookContentModel> list = new ArrayList<>();
                                            list.addAll(editController.getPageContentModel());
                                            // A template request needs a pair of pages. A single
                                            // focused page is paired with the other end of the
                                            // book: if it is the first content entry, the last
                                            // entry is appended; otherwise the first entry is put
                                            // in front. Example: book [a, b, c] with focus [c]
                                            // gives [a, c], and focus [a] gives [a, c].
                                            if (list.size() == 1) {
                                                if (list.get(0).getContentId().equals(editController.getBookModel().getContentList().get(0).getContentId())) {
                                                    list.add(editController.getBookModel().getContentList().get(editController.getBookModel().getContentList().size() - 1));
                                                } else {
                                                    list.add(0, editController.getBookModel().getContentList().get(0));
                                                }
                                            }
                                            // No progress dialog is shown for this request. On
                                            // error the controller still gets clickEditTemplate,
                                            // with null data.
                                            openDataProvider.templateInfo(bookId, bookType, template.getTemplateId(), list, null, editController.getBookModel().getBookTitle(), editController.getBookModel().getBookAuthor())
                                                    .map(new Func1<TFOBaseResponse<CoverTemplateInfo>, TFOBaseResponse<CoverTemplateInfo>>() {
                                                        @Override
                                                        public TFOBaseResponse<CoverTemplateInfo> call(TFOBaseResponse<CoverTemplateInfo> coverTemplateInfoTFOBaseResponse) {
                                                            // Each element gets a fresh id from System.nanoTime,
                                                            // and every element whose parent id was the old id
                                                            // is moved onto the new one, so parent links
                                                            // survive. Example: element 10 has a child with
                                                            // parent 10; 10 becomes n, the child's parent
                                                            // becomes n, and then the child gets its own new id.
                                                            for (TFOBookContentModel model : coverTemplateInfoTFOBaseResponse.getData().getContentList()) {
                                                                if (model.isRightPage()) {
                                                                    model.setRightPage(true);
                                                                }
                                                                for (int i = 0; i < model.getElementList().size(); i++) {
                                                                    TFOBookElementModel tmpModel = model.getElementList().get(i);
                                                                    long newId = System.nanoTime();
                                                                    long oldId = tmpModel.getElementId();
                                                                    for (TFOBookElementModel elementModel : model.getElementList()) {
                                                                        if (elementModel.getElementParentId() == oldId) {
                                                                            elementModel.setElementParentId(newId);
                                                                        }
                                                                    }
                                                                    tmpModel.setElementId(newId);
                                                                }
                                                            }
                                                            return coverTemplateInfoTFOBaseResponse;
                                                        }
                                                    })
                                                    .compose(SchedulersCompat.applyIoSchedulers())
                                                    .subscribe(new Action1<TFOBaseResponse<CoverTemplateInfo>>() {
                                                        @Override
                                                        public void call(final TFOBaseResponse<CoverTemplateInfo> response) {
                                                            // The renumbered template result goes to the
                                                            // controller together with the tapped item view.
                                                            editController.clickEditTemplate(itemView, response.getData());
                                                        }
                                                    }, new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                            editController.clickEditTemplate(itemView, null);
                                                        }
                                                    });
                                        }
                                    });
                                    // Shows the new list and marks the focused page's current
                                    // choice.
                                    setSelectionData(coverTemplateAdapter);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // request failure is ignored
                                }
                            });
            // 封面背景色
            } else if (id == R.id.tv_background_color) {
                    // Cover colours are cached the same way as the templates.
                    if (colorAdapter != null) {
                        setSelectionData(colorAdapter);
                        return;
                    }
                    // Colours are requested for this book id and type; choosing one forwards it to
                    // clickEditBgColor.
                    openDataProvider.getAttachColorList(bookId, bookType)
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    editController.showProgressDialog("正在请求数据");
                                }
                            })
                            .doOnTerminate(new Action0() {
                                @Override
                                public void call() {
                                    editController.dismissProgressDialog();
                                }
                            })
                            .subscribe(new Action1<TFOBaseResponse<List<CoverColor>>>() {
                                @Override
                                public void call(TFOBaseResponse<List<CoverColor>> response) {
                                    colorAdapter = new CoverColorAdapter(getContext(), response.getData());
                                    colorAdapter.setItemSelectListener(new IBaseItemSelectListener<CoverColor>() {
                                        @Override
                                        public void onItemClick(View itemView, CoverColor coverColor) {
                                            editController.clickEditBgColor(itemView, coverColor);
                                        }
                                    });
                                    setSelectionData(colorAdapter);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // request failure is ignored
                                }
                            });
            // 排版
            } else if (id == R.id.tv_edit_layout) {
                    // CONTENT_TYPE_FEIYE pages cannot change layout. A toast is shown, and a
                    // second changeSelectTypeBg call toggles the button's selection back.
                    if (editController.getFocusContentModel().getContentType() == TFOBookContentModel.CONTENT_TYPE_FEIYE) {
                        ToastUtls.showToast(getContext(), "扉页或插页不能更换布局", Toast.LENGTH_SHORT);
                        changeSelectTypeBg(view);
                        return;
                    }
                    // Layout options depend on the pages on screen, so contentIdList is sent each
                    // time and the result is not cached.
                    openDataProvider.pageTemplate(bookId, bookType, contentIdList)
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    editController.showProgressDialog("正在请求数据");
                                }
                            })
                            .doOnTerminate(new Action0() {
                                @Override
                                public void call() {
                                    editController.dismissProgressDialog();
                                }
                            })
                            .subscribe(new Action1<TFOBaseResponse<List<SimplePageTemplate>>>() {
                                @Override
                                public void call(TFOBaseResponse<List<SimplePageTemplate>> response) {
                                    layoutAdapter = new LayoutAdapter(getContext(), response.getData());
                                    layoutAdapter.setItemSelectListener(new IBaseItemSelectListener<SimplePageTemplate>() {
                                        @Override
                                        public void onItemClick(View itemView, SimplePageTemplate simplePageTemplate) {
                                            // Type 5 pages get a toast and a selection toggle on
                                            // the item; any other type passes the chosen template
                                            // to clickEditLayout.
                                            if (editController.getFocusContentModel().getContentType() == 5) {
                                                ToastUtls.showToast(getContext(), "封面不能更换布局", Toast.LENGTH_SHORT);
                                                changeSelectTypeBg(itemView);
                                            } else {
                                                editController.clickEditLayout(itemView, simplePageTemplate);
                                            }
                                        }
                                    });
                                    setSelectionData(layoutAdapter);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // request failure is ignored
                                }
                            });
            // 背景图片
            } else if (id == R.id.tv_edit_bg) {
                    // Background images are cached like the colours.
                    if (bgImageAdapter != null) {
                        setSelectionData(bgImageAdapter);
                        return;
                    }
                    // Backgrounds are requested per book; choosing one passes the model to
                    // clickEditBgImage.
                    openDataProvider.getAttachBgList(bookId, bookType)
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    editController.showProgressDialog("正在请求数据");
                                }
                            })
                            .doOnTerminate(new Action0() {
                                @Override
                                public void call() {
                                    editController.dismissProgressDialog();
                                }
                            })
                            .subscribe(new Action1<TFOBaseResponse<List<TFBookBackgroundModel>>>() {
                                @Override
                                public void call(TFOBaseResponse<List<TFBookBackgroundModel>> response) {
                                    bgImageAdapter = new BgImageAdapter(getContext(), response.getData());
                                    bgImageAdapter.setItemSelectListener(new IBaseItemSelectListener<TFBookBackgroundModel>() {
                                        @Override
                                        public void onItemClick(View itemView, TFBookBackgroundModel imageModel) {
                                            editController.clickEditBgImage(itemView, imageModel);
                                        }
                                    });
                                    setSelectionData(bgImageAdapter);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // request failure is ignored
                                }
                            });
            // 配饰
            } else if (id == R.id.tv_edit_pendant) {
                    // Pendants are cached like the backgrounds.
                    if (pendantAdapter != null) {
                        setSelectionData(pendantAdapter);
                        return;
                    }
                    // Pendants are requested per book; choosing one passes the image model to
                    // clickEditPendant.
                    openDataProvider.getAttachPendantList(bookId, bookType)
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    editController.showProgressDialog("正在请求数据");
                                }
                            })
                            .doOnTerminate(new Action0() {
                                @Override
                                public void call() {
                                    editController.dismissProgressDialog();
                                }
                            })
                            .subscribe(new Action1<TFOBaseResponse<List<TFOBookImageModel>>>() {
                                @Override
                                public void call(TFOBaseResponse<List<TFOBookImageModel>> response) {
                                    pendantAdapter = new PendantAdapter(getContext(), response.getData());
                                    pendantAdapter.setItemSelectListener(new IBaseItemSelectListener<TFOBookImageModel>() {
                                        @Override
                                        public void onItemClick(View itemView, TFOBookImageModel imageModel) {
                                            editController.clickEditPendant(itemView, imageModel);
                                        }
                                    });
                                    setSelectionData(pendantAdapter);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // request failure is ignored
                                }
                            });
            // 增加页面
            } else if (id == R.id.tv_edit_add) {
                    // Add and remove need the page ids set by setCurContentId; an empty list
                    // throws instead of sending a request.
                    if (contentIdList == null || contentIdList.size() == 0) {
                        throw new IllegalArgumentException("please set contentIDList use setCurContentId");
                    }
                    final TFOBookContentModel curModel = editController.getFocusContentModel();
                    // Adding is allowed when the focused page is CONTENT or INSERT_PAGE, or is
                    // FEIYE and the page after it is CONTENT or INSERT_PAGE. Example: FEIYE
                    // followed by CONTENT passes, while FEIYE followed by FEIYE gets the toast.
                    if (curModel.getContentType() != TFOBookContentModel.CONTENT_TYPE_CONTENT &&
                            curModel.getContentType() != TFOBookContentModel.CONTENT_TYPE_INSERT_PAGE &&
                            (curModel.getContentType() != TFOBookContentModel.CONTENT_TYPE_FEIYE ||
                                    (getNextContentModel(curModel).getContentType() != TFOBookContentModel.CONTENT_TYPE_CONTENT &&
                                            getNextContentModel(curModel).getContentType() != TFOBookContentModel.CONTENT_TYPE_INSERT_PAGE))) {
                        ToastUtls.showToast(getContext(), "当前页面不能增加页面", Toast.LENGTH_SHORT);
                        changeSelectTypeBg(view);
                        return;
                    }
                    // New pages are placed relative to the last id in contentIdList, which is the
                    // right page when both are set. The returned elements get fresh ids the same
                    // way as template results before the controller sees them.
                    openDataProvider.addPage(bookId, contentIdList.get(contentIdList.size() - 1), false)
                            .map(new Func1<TFOBaseResponse<AddPage>, AddPage>() {
                                @Override
                                public AddPage call(TFOBaseResponse<AddPage> addPageTFOBaseResponse) {
                                    for (TFOBookContentModel model : addPageTFOBaseResponse.getData().getContentList()) {
                                        if (model.isRightPage()) {
                                            model.setRightPage(true);
                                        }
                                        for (int i = 0; i < model.getElementList().size(); i++) {
                                            TFOBookElementModel tmpModel = model.getElementList().get(i);
                                            long newId = System.nanoTime();
                                            long oldId = tmpModel.getElementId();
                                            for (TFOBookElementModel elementModel : model.getElementList()) {
                                                if (elementModel.getElementParentId() == oldId) {
                                                    elementModel.setElementParentId(newId);
                                                }
                                            }
                                            tmpModel.setElementId(newId);
                                        }
                                    }
                                    return addPageTFOBaseResponse.getData();
                                }
                            })
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    editController.showProgressDialog("一次增加两页哦~");
                                }
                            })
                            .doOnTerminate(new Action0() {
                                @Override
                                public void call() {
                                    editController.dismissProgressDialog();
                                }
                            })
                            .subscribe(new Action1<AddPage>() {
                                @Override
                                public void call(final AddPage addTemplateInfoTFOBaseResponse) {
                                    // The same anchor id and the returned content list are passed
                                    // to clickEditAdd.
                                    editController.clickEditAdd(view, contentIdList.get(contentIdList.size() - 1), addTemplateInfoTFOBaseResponse.getContentList());
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Unlike the option lists, an add failure is shown as a toast
                                    // with the error message.
                                    ToastUtls.showToast(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT);
                                }
                            });
            // 删除页面
            } else if (id == R.id.tv_edit_remove) {
                    if (contentIdList == null || contentIdList.size() == 0) {
                        throw new IllegalArgumentException("please set contentIDList use setCurContentId");
                    }
                    // Removal needs canDeletePage to accept the focused page and then a
                    // confirmation dialog. Only the positive button calls clickEditRemove, with
                    // both ids; cancel does nothing.
                    if (canDeletePage(editController.getFocusContentModel())) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("提示")
                                .setMessage("确定删除这两页吗?")
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        editController.clickEditRemove(view, contentIdList);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    } else {
                        ToastUtls.showToast(getContext(), "删除失败--只有两页都是正文才能删除。", Toast.LENGTH_SHORT);
                        changeSelectTypeBg(view);
                        return;
                    }
            }
        }
    };
    /**
     * Feature switches for this book's pod type, read by setData and the size getters.
     */
    TFOEditFuncConfig config;
    String bookId;
    long bookType;
    float bookWidth;
    float bookHeight;
    private TFOBookContentModel leftModel;
    private TFOBookContentModel rightModel;
    /**
     * Pixel sizes from dimension resources: controllerSize is the thickness of a button row, and
     * rvSelectionSize that of the option list.
     */
    final int controllerSize;
    final int rvSelectionSize;
    /**
     * LinearLayoutManager.HORIZONTAL puts the rows at the bottom and VERTICAL puts them at the
     * start edge; setData also reads this to pick which list margin to change.
     */
    int orientation;

    /**
     * The layout is inflated before the rows are looked up, and both sizes and the config are read
     * before setupViews uses them. editController must already hold a book model, because its pod
     * type selects the config.
     */
    public EditControllerView(Context context, String bookId, long bookType, float width, float height, int orientation, boolean isCoverModel, IEditController editController) {
        super(context);
        inflate(context, R.layout.tfo_edit_controller_view, this);
        llControllers[0] = (LinearLayout) findViewById(R.id.ll_cover);
        llControllers[1] = (LinearLayout) findViewById(R.id.ll_content);
        this.editController = editController;
        controllerSize = getResources().getDimensionPixelSize(R.dimen.edit_controller_size);
        rvSelectionSize = getResources().getDimensionPixelSize(R.dimen.edit_re_selection_size);
        this.bookId = bookId;
        this.bookType = bookType;
        this.bookWidth = width;
        this.bookHeight = height;
        this.orientation = orientation;
        config = TFOEditFuncConfig.genConfig(editController.getBookModel().getPodType());
        setupViews(orientation);
    }

    /**
     * With a single visible button, that button stays selected. Otherwise a selected button is
     * deselected, and an unselected one clears every button in both rows and then becomes selected
     * unless it is tagged click_mode. So at most one option button is selected at a time.
     */
    private void changeSelectTypeBg(View view) {
        if (enableEditCount == 1) {
            view.setSelected(true);
            return;
        }
        if (view.isSelected()) {
            view.setSelected(false);
            return;
        }
        for (LinearLayout llController : llControllers) {//把所有选中的Button置为未选中
            for (int i = 0; i < llController.getChildCount(); i++) {
                llController.getChildAt(i).setSelected(false);
            }
        }
        if (getResources().getString(R.string.click_mode).equals(view.getTag())) {
            view.setSelected(false);
        } else {
            view.setSelected(true);
        }
    }

    /**
     * Returns the first row whose visibility is VISIBLE, or null when both are hidden.
     */
    private LinearLayout getVisibleView() {
        for (LinearLayout llController : llControllers) {
            if (llController.getVisibility() == View.VISIBLE) {
                return llController;
            }
        }
        return null;
    }

    private void setShowSelection(boolean isShow) {
        // The container only takes touches while the list is shown over a visible row, so a tap
        // beside the list reaches the container's listener set in setupViews.
        findViewById(R.id.fl_container).setClickable(isShow && getVisibleView() != null);
        rvSelection.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * 当前页面是否有删除按钮
     */
    public boolean canDeletePage(TFOBookContentModel contentModel) {
        // Only CONTENT pages can be removed, and only when the facing page is CONTENT too. A right
        // page is checked against the entry before it, and a left page against the entry after it.
        // Example: in [cover, p1, p2] with p1 on the left, p2 is checked.
        if (contentModel.getContentType() != TFOBookContentModel.CONTENT_TYPE_CONTENT)
            return false;

        TFOBookModel bookModel = editController.getBookModel();
        for (int i = 0; i < bookModel.getContentList().size(); i++) {
            if (bookModel.getContentList().get(i).getContentId().equals(contentModel.getContentId())) {
                if (contentModel.isRightPage()) {
                    return bookModel.getContentList().get(i - 1).getContentType() == TFOBookContentModel.CONTENT_TYPE_CONTENT;
                } else {
                    return bookModel.getContentList().get(i + 1).getContentType() == TFOBookContentModel.CONTENT_TYPE_CONTENT;
                }
            }
        }
        // A page whose id is not in the book cannot be deleted.
        return false;
    }

    /**
     * Counts the content row's children minus how many of the content flags 6, 11, 17, 12 and 13
     * are disabled, that is the enabled buttons. Example: five children with two flags enabled
     * gives 2, so controllerSize. One enabled gives 1, so rvSelectionSize. None enabled gives 0.
     */
    public int getContentModeSize() {
        int controlCount = llControllers[1].getChildCount();
        int total = controlCount - (
                (config.getContentEnableBy(6) ? 0 : 1) +
                (config.getContentEnableBy(11) ? 0 : 1) +
                (config.getContentEnableBy(17) ? 0 : 1) +
                (config.getContentEnableBy(12) ? 0 : 1) +
                (config.getContentEnableBy(13) ? 0 : 1)
        );
        return total == 0 ? 0 : total == 1 ? rvSelectionSize : controllerSize;
    }

    public int getControllerSize() {
        // Returns the thickness needed by whichever mode needs more; it is 0 only when neither
        // mode has an enabled button.
        return Math.max(getCoverModeSize(), getContentModeSize());
    }

    /**
     * Uses the same rule as getContentModeSize for the cover row, with flags 0 and 8, which
     * setData uses for the template and colour buttons. Example: a row of two children with flag 8
     * off leaves 1, giving rvSelectionSize.
     */
    public int getCoverModeSize() {
        int controlCount = llControllers[0].getChildCount();
        int total = controlCount - (
                (config.getCoverEnableBy(0) ? 0 : 1) +
                (config.getCoverEnableBy(8) ? 0 : 1)
        );
        return total == 0 ? 0 : total == 1 ? rvSelectionSize : controllerSize;
    }

    /**
     * 根据当前页面找到下一个页面
     *
     * @return 下一个的ContentModel
     */
    public TFOBookContentModel getNextContentModel(TFOBookContentModel contentModel) {
        // Finds the page by id in the book's content list and returns the entry after it. The last
        // page returns itself, and an id not in the book gives null.
        TFOBookModel bookModel = editController.getBookModel();
        for (int i = 0; i < bookModel.getContentList().size(); i++) {
            TFOBookContentModel model = bookModel.getContentList().get(i);
            if (model.getContentId().equals(contentModel.getContentId())) {
                return bookModel.getContentList().get(i + 1 < bookModel.getContentList().size() ? i + 1 : i);
            }
        }
        return null;
    }

    public RecyclerView getRvSelection() {
        return rvSelection;
    }

    public void setCurContentId(String contentId) {
        // Only the right id is stored, so contentIdList ends up with just this one entry, or none
        // when it is null.
        setCurContentId(null, contentId);
    }

    /**
     * 设置控制器数据
     *
     * @param isCoverMode 是否封面模式
     */
    public void setData(boolean isCoverMode) {
        // Hides any open list, then shows exactly one row according to the mode.
        setShowSelection(false);
        llControllers[0].setVisibility(isCoverMode ? View.VISIBLE : View.GONE);
        llControllers[1].setVisibility(isCoverMode ? View.GONE : View.VISIBLE);
        if (isCoverMode) {
            // 封面模式开关处理
            findViewById(R.id.tv_edit_cover_template).setVisibility(config.getCoverEnableBy(0) ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv_background_color).setVisibility(config.getCoverEnableBy(8) ? View.VISIBLE : View.GONE);
        } else {
            // 内容模式处理
            // 排版按钮的开关处理
            if (rightModel.getContentType() == 8) {
                // When the right page has type 8, the layout button also needs the left page not
                // to be type 4.
                findViewById(R.id.tv_edit_layout).setVisibility(config.getContentEnableBy(6) && (leftModel.getContentType() != 4) ? View.VISIBLE : View.GONE);
            } else {
                findViewById(R.id.tv_edit_layout).setVisibility(config.getContentEnableBy(6) ? View.VISIBLE : View.GONE);
            }
            // 背景按钮的开关处理
            findViewById(R.id.tv_edit_bg).setVisibility(config.getContentEnableBy(11) ? View.VISIBLE : View.GONE);
            // 配饰按钮的开关处理
            findViewById(R.id.tv_edit_pendant).setVisibility(config.getContentEnableBy(17) ? View.VISIBLE : View.GONE);
            // 增加页面按钮的开关处理
            if (rightModel.getContentType() == 8) {
                // The add button follows the same type 8 and type 4 rule, and is always hidden
                // when the right page has type 5.
                findViewById(R.id.tv_edit_add).setVisibility(config.getContentEnableBy(12) && leftModel.getContentType() != 4 ? View.VISIBLE : View.GONE);
            } else if (rightModel.getContentType() == 5) {
                findViewById(R.id.tv_edit_add).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_edit_add).setVisibility(config.getContentEnableBy(12) ? View.VISIBLE : View.GONE);
            }
            // 删除页面按钮的开关处理
            findViewById(R.id.tv_edit_remove).setVisibility(config.getContentEnableBy(13) && (canDeletePage(editController.getFocusContentModel())) ? View.VISIBLE : View.GONE);
        }
        // Counts the visible buttons in the shown row and keeps the last one found. If none is
        // visible, or the only one lacks the click_mode tag, the row itself is hidden, leaving
        // just the option list.
        LinearLayout visibleView = getVisibleView();
        enableEditCount = 0;
        View enableView = null;
        for (int i = 0; i < visibleView.getChildCount(); i++) {
            if (visibleView.getChildAt(i).getVisibility() == View.VISIBLE) {
                enableView = visibleView.getChildAt(i);
                enableEditCount++;
            }
        }
        if (enableEditCount == 0 || (enableEditCount == 1 &&
                !getResources().getString(R.string.click_mode).equals(enableView.getTag()))) {
            visibleView.setVisibility(View.GONE);
            visibleView = getVisibleView();
        }

        // With several buttons, or one lone option button, the list's margin clears the button
        // row, or becomes 0 when the row was just hidden. A lone option button is then clicked so
        // its list opens at once. Example: cover mode with only an untagged template button hides
        // the row, sets the margin to 0 and opens the template list.
        if (enableEditCount == 0) {
            setShowSelection(false);
        } else if (enableEditCount > 1 || (enableEditCount == 1 &&
                !getResources().getString(R.string.click_mode).equals(enableView.getTag()))) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rvSelection.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                params.bottomMargin = visibleView != null ? controllerSize : 0;
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                params.leftMargin = visibleView != null ? controllerSize : 0;
            }
            rvSelection.setLayoutParams(params);
            if (enableEditCount == 1) {
                enableView.performClick();
            }
        }
    }

    /**
     * Stores the facing pages whose types setData checks against 8, 4 and 5.
     */
    public void setLeftAndRightModel(boolean isFocusLeft, TFOBookContentModel leftModel, TFOBookContentModel rightModel) {
        this.leftModel = leftModel;
        this.rightModel = rightModel;
    }

    public void setSelectItem(TFOBookContentModel contentModel) {
        // Marks the current choice only when the shown adapter implements ISelectModel. The
        // background adapter also receives every focused page model as an array; the other
        // adapters get only the given page.
        if (rvSelection.getAdapter() instanceof ISelectModel) {
            if (rvSelection.getAdapter() instanceof BgImageAdapter) {
                List<TFOBookContentModel> models = editController.getPageContentModel();
                TFOBookContentModel[] doubleSides = new TFOBookContentModel[models.size()];
                models.toArray(doubleSides);
                ((ISelectModel) rvSelection.getAdapter()).setSelectModel(contentModel, doubleSides);
            } else {
                ((ISelectModel) rvSelection.getAdapter()).setSelectModel(contentModel);
            }
        }
    }

    /**
     * 设置条目选择页面的数据
     *
     * @param adapter 设置的数据
     */
    public void setSelectionData(BaseRecyclerAdapter adapter) {
        // Swaps the list's adapter and shows it; the focused page, when present, marks the current
        // item.
        rvSelection.setAdapter(adapter);
        setShowSelection(true);
        if (editController.getFocusContentModel() != null) {
            setSelectItem(editController.getFocusContentModel());
        }
    }

    /**
     * 控制器显示控制
     *
     * @param orientation 方向
     */
    public void setupViews(int orientation) {
        // A tap beside the list re-clicks each selected button. With more than one visible button,
        // changeSelectTypeBg then deselects it and the list stays closed.
        findViewById(R.id.fl_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (LinearLayout llController : llControllers) {
                    for (int i = 0; i < llController.getChildCount(); i++) {
                        if (llController.getChildAt(i).isSelected()) {
                            llController.getChildAt(i).performClick();
                        }
                    }
                }
            }
        });
        // Every child of both rows gets clickListener, including rows hidden later by setData.
        for (LinearLayout llController : llControllers) {
            for (int i = 0; i < llController.getChildCount(); i++) {
                llController.getChildAt(i).setOnClickListener(clickListener);
            }
        }
        for (LinearLayout llController : llControllers) {
            // Horizontal rows span the width at the bottom with height controllerSize; vertical
            // rows are 300 pixels wide, full height, at the start edge.
            FrameLayout.LayoutParams controllerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, controllerSize) {
                {
                    gravity = Gravity.BOTTOM;
                }
            };
            if (orientation == LinearLayoutManager.VERTICAL) {
                llController.setOrientation(LinearLayout.VERTICAL);
                controllerParams = new FrameLayout.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT) {
                    {
                        gravity = Gravity.START;
                    }
                };
            }
            llController.setLayoutParams(controllerParams);
        }
        // The option list is built in code and scrolls in the same direction as the rows. It sits
        // above them with bottomMargin controllerSize when horizontal, and to their side with
        // leftMargin controllerSize when vertical.
        rvSelection = new RecyclerView(getContext());
        FrameLayout.LayoutParams layoutParams = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvSelectionSize) {
                {
                    gravity = Gravity.BOTTOM;
                    bottomMargin = controllerSize;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            layoutParams = new FrameLayout.LayoutParams(rvSelectionSize, ViewGroup.LayoutParams.MATCH_PARENT) {
                {
                    gravity = Gravity.LEFT;
                    leftMargin = controllerSize;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        rvSelection.setLayoutManager(layoutManager);
        rvSelection.setHasFixedSize(true);
        rvSelection.setLayoutParams(layoutParams);
        rvSelection.setBackgroundColor(Color.GRAY);
        rvSelection.setPadding(getResources().getDimensionPixelOffset(R.dimen.view_space_normal),
                getResources().getDimensionPixelOffset(R.dimen.view_space_normal),
                getResources().getDimensionPixelOffset(R.dimen.view_space_normal),
                getResources().getDimensionPixelOffset(R.dimen.view_space_normal));
        // Added after the inflated rows so it draws over them in this FrameLayout, and hidden
        // until a button opens it.
        addView(rvSelection);
        setShowSelection(false);
    }

    /**
     * 设置当前内容id
     *
     * @param leftContentId  左页Id
     * @param rightContentId 右页id
     */
    public void setCurContentId(String leftContentId, String rightContentId) {
        // Replaces the stored ids. A null id is skipped, so the list can hold zero, one or two
        // entries, and add or remove throw when it is empty.
        contentIdList.clear();
        if (leftContentId != null) {
            contentIdList.add(leftContentId);
        }
        if (rightContentId != null) {
            contentIdList.add(rightContentId);
        }
    }

    public boolean setShowSelection() {
        // Reports whether the option list is visible; it changes nothing.
        return rvSelection.getVisibility() == View.VISIBLE;
    }
}
