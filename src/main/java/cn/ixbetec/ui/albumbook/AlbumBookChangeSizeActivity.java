/*
 * Lets a user pick a category, a print size and a book layout for an existing album book, then
 * either re-lay it out in place or rebuild it through the presenter. onCreate reads the book id
 * and builds the two grids. loadBookInfo then reads the book's category from its extra JSON, and
 * loadCategories loads the tag list and asks the presenter for book types and details. showSizes
 * and showBookTypes fill the size grid and the horizontal book list. Selection lives in
 * categoryIndex, sizeIndex and bookIndex, which the grid click handlers and onClick share; size
 * filtering swaps the book adapter's list for the subset whose print sizes match 大16K or
 * 方形200*200mm.
 */
package cn.ixbetec.ui.albumbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.open.api.bean.obj.TFOBindObj;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.api.bean.obj.TFOSizeObj;
import cn.ixbetec.open.api.bean.response.Tag;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.components.SelectGridAdapter;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.albumbook.adapters.AlbumBookChangingAdapter;
import cn.ixbetec.ui.albumbook.photoactivitys.BigAlbumBookChangPictureActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.NoScrollGridView;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the presenter's EditView and as the click listener for the override and rebuild
 * buttons.
 */
public class AlbumBookChangeSizeActivity extends BasePresenterAppCompatActivity implements EditView,
        View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.gv_categories)
    NoScrollGridView gvCategories;

    @BindView(R.id.gv_book_size)
    NoScrollGridView gvBookSize;

    @BindView(R.id.btn_override)
    AppCompatButton btnOverride;

    @BindView(R.id.btn_rebuild)
    AppCompatButton btnRebuild;

    @BindView(R.id.stateView)
    TFStateView stateView;

    @BindView(R.id.gv_book_binding)
    RecyclerView gvBookBinding;

    @BindView(R.id.tv_select_topic)
    TextView mSelectTopic;

    private SelectGridAdapter<Tag> categoryAdapter;
    private SelectGridAdapter<TFOSizeObj> sizeAdapter;
    /**
     * categoryAdapter and sizeAdapter are built in setupGrids, but bookAdapter only in
     * setupBookList, so it stays null until showBookTypes runs.
     */
    private AlbumBookChangingAdapter bookAdapter;
    /**
     * Set by the category view binder to every item it binds, so it holds the last bound tag;
     * showBookTypes reads its show name into tagName.
     */
    private Tag selectedTag;
    private String remoteBookId;
    private int podType;
    private int bookType;
    /**
     * Set true by any category click and passed to updateTag when the book is rebuilt.
     */
    private boolean categoryChanged = false;
    /**
     * Tag type read from the book's extra JSON; loadCategories matches it against each tag's type
     * to find categoryIndex.
     */
    private int category;

    /**
     * Created with this activity as its EditView, before onCreate runs.
     */
    private BookApi presenter = new AlbumBookPresenter(this);
    private TFProgressDialog loadingDialog = TFProgressDialog.newInstance("加载中");
    TextView categoryText;
    private TextView sizeNameView;
    private List<TFOBookType> squareBookTypes;
    /**
     * Both hold the full list given to showBookTypes; filterBySize narrows them each time a size
     * subset is needed.
     */
    private List<TFOBookType> sixteenKBookTypes;
    List<TFOBookType> filteredSixteenK;
    List<TFOBookType> filteredSquare;
    List<TFOBookType> bookTypes;

    /**
     * Positions into the current data of the category, size and book adapters; onClick reads all
     * three to build its request.
     */
    int categoryIndex = 0;
    int sizeIndex = 0;
    int bookIndex = 0;
    /**
     * Reselected by the size click listener when the user goes back to initialSizeIndex in the
     * original category.
     */
    private int initialBookIndex;
    private int initialSizeIndex;


    /**
     * Filled in onClick from the bind entries of the chosen book type, one for override and one
     * for rebuild.
     */
    String bindingName;
    String rebuildBindingName;

    /**
     * The label uses the adapter's current list, which may be a size-filtered subset. The scroll
     * listener in setupBookList does the same.
     */
    AlbumBookChangingAdapter.OnItemSelectListener bookSelectListener = new AlbumBookChangingAdapter
            .OnItemSelectListener() {

        @Override
        public void onItemSelect(View view, int position) {
            // onClick reads this index to choose the book type sent to the presenter.
            bookIndex = position;
            mSelectTopic.setText("已选(" + bookAdapter.getBooks().get(bookIndex).getTemplateName() + ")");
        }
    };

    /**
     * These EditView callbacks have empty bodies, so a call to any of them has no effect on this
     * screen.
     */
    @Override
    public void edit() {

    }

    @Override
    public void switchPage(int index) {

    }

    @Override
    public void hideBar() {

    }

    @Override
    public void showBar() {

    }

    @Override
    public void showPreview() {

    }

    @Override
    public void save() {

    }

    @Override
    public void toggleMode() {

    }

    @Override
    public void confirmExit() {

    }

    /**
     * Builds both grid adapters; it must run before loadCategories and showSizes, which write into
     * their data lists.
     */
    private void setupGrids() {
        //categories
        gvCategories.setNumColumns(3);
        SelectGridAdapter.GridBuilder categoryGridBuilder = new SelectGridAdapter.GridBuilder();
        categoryGridBuilder.setContext(this);
        // On a recycled view only the selected state is refreshed; the cell at categoryIndex is
        // drawn as selected.
        categoryGridBuilder.setViewBinder(((pos, v, parent, item) -> {
            selectedTag = (Tag) item;
            if (v == null) {
                v = getLayoutInflater().inflate(R.layout.item_album_book_category, null, false);
                categoryText = v.findViewById(R.id.tv_name);
                categoryText.setText(selectedTag.getShowName());
                categoryText.setSelected(pos == categoryIndex);
            } else {
                categoryText = (TextView) v.findViewById(R.id.tv_name);
                categoryText.setSelected(pos == categoryIndex);
            }
            return v;
        }));

        categoryGridBuilder.setOnItemClickListener(((view, v, position, id) -> {
            categoryChanged = true;
            //stats
            Tag categoryTag = categoryAdapter.getData().get(categoryIndex);
            Integer type = categoryTag.getType();
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_031",
                    5, "3", String.valueOf(type)));
            // Only positions 1, 2, 4 and 5 swap the book list. They choose the "大16K" or
            // "方形200*200mm" subset from the size at sizeIndex. Any other
            // position leaves the list unchanged.
            TFOSizeObj selectedSize = sizeAdapter.getData().isEmpty() ? null : sizeAdapter.getData().get(sizeIndex);
            // With no sizes loaded there is no name to filter by, so the book list is left as it
            // is.
            if (selectedSize != null) {

                switch (position) {

                    case 0:
                        break;

                    case 1:
                        if (selectedSize.getName().equals("大16K")) {
                            filteredSixteenK = filterBySize(sixteenKBookTypes, "大16K");
                            bookAdapter.getBooks().clear();
                            bookAdapter.setBooks(filteredSixteenK);
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            filteredSquare = filterBySize(squareBookTypes, "方形200*200mm");
                            bookAdapter.getBooks().clear();
                            bookAdapter.setBooks(filteredSquare);
                            bookAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (selectedSize.getName().equals("大16K")) {
                            filteredSixteenK = filterBySize(sixteenKBookTypes, "大16K");
                            bookAdapter.getBooks().clear();
                            bookAdapter.setBooks(filteredSixteenK);
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            filteredSquare = filterBySize(squareBookTypes, "方形200*200mm");
                            bookAdapter.getBooks().clear();
                            bookAdapter.setBooks(filteredSquare);
                            bookAdapter.notifyDataSetChanged();
                        }
                        break;

                    case 4:
                        if (selectedSize.getName().equals("大16K")) {
                            filteredSixteenK = filterBySize(sixteenKBookTypes, "大16K");
                            bookAdapter.getBooks().clear();
                            bookAdapter.setBooks(filteredSixteenK);
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            filteredSquare = filterBySize(squareBookTypes, "方形200*200mm");
                            bookAdapter.getBooks().clear();
                            bookAdapter.setBooks(filteredSquare);
                            bookAdapter.notifyDataSetChanged();
                        }

                        break;

                    case 5:
                        if (selectedSize.getName().equals("大16K")) {
                            filteredSixteenK = filterBySize(sixteenKBookTypes, "大16K");
                            bookAdapter.getBooks().clear();
                            bookAdapter.setBooks(filteredSixteenK);
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            filteredSquare = filterBySize(squareBookTypes, "方形200*200mm");
                            bookAdapter.getBooks().clear();
                            bookAdapter.setBooks(filteredSquare);
                            bookAdapter.notifyDataSetChanged();
                        }
                        break;

                    default:
                        break;
                }
            }


            // The new position is stored only after the filtering and stats, then the grid rebinds
            // so the highlight moves.
            categoryIndex = position;
            categoryAdapter.notifyDataSetChanged();


            // Retry repeats the same detail request for the newly chosen category position.
            stateView.setOnRetryListener(() -> {
                presenter.loadBookDetail(categoryIndex, 7, response -> {
                }, e -> showError(e));
            });
            // The success callback does nothing here; a failure shows the error in stateView.
            presenter.loadBookDetail(categoryIndex, 7, response -> {
            }, e -> showError(e));

        }));

        categoryAdapter = categoryGridBuilder.build(gvCategories);

        //sizes
        gvBookSize.setNumColumns(2);
        SelectGridAdapter.GridBuilder sizeBuilder = new SelectGridAdapter.GridBuilder();
        sizeBuilder.setContext(this);
        // Two columns of sizes, each drawn with the same cell layout as the categories.
        sizeBuilder.setViewBinder(((pos, v, parent, item) -> {
            String name;
            TFOSizeObj selectedSize = (TFOSizeObj) item;
            if (v == null) {
                v = getLayoutInflater().inflate(R.layout.item_album_book_category, null, false);
                sizeNameView = v.findViewById(R.id.tv_name);
                sizeNameView.setText(selectedSize.getName());
                sizeNameView.setSelected(pos == sizeIndex);
            } else {
                sizeNameView = (TextView) v.findViewById(R.id.tv_name);
                sizeNameView.setSelected(pos == sizeIndex);
                sizeNameView.setText(selectedSize.getName());
            }
            // Runs for each bound size cell: when that cell is selected and named 大16K or
            // 方形200*200mm, the book list becomes the matching subset, so each rebind of the size
            // grid filters the list again.
            name = selectedSize.getName();
            if (sizeNameView.isSelected() && name.equals("大16K")) {
                filteredSixteenK = filterBySize(sixteenKBookTypes, "大16K");
                bookAdapter.getBooks().clear();
                bookAdapter.setBooks(filteredSixteenK);
                bookAdapter.notifyDataSetChanged();
            } else if (sizeNameView.isSelected() && name.equals("方形200*200mm")) {
                filteredSquare = filterBySize(squareBookTypes, "方形200*200mm");
                bookAdapter.getBooks().clear();
                bookAdapter.setBooks(filteredSquare);
                bookAdapter.notifyDataSetChanged();
            }


            return v;
        }));


        // Both branches on position act the same way: a size named 大16K or 方形200*200mm swaps in
        // that subset, and any other name keeps the current list.
        sizeBuilder.setOnItemClickListener(((view, v, position, id) -> {
            String sizeName = sizeAdapter.getData().get(position).getName();
            if (position == 0) {
                if (sizeName.equals("大16K")) {
                    filteredSixteenK = filterBySize(sixteenKBookTypes, "大16K");
                    bookAdapter.getBooks().clear();
                    bookAdapter.setBooks(filteredSixteenK);
                    bookAdapter.notifyDataSetChanged();
                } else if (sizeName.equals("方形200*200mm")) {
                    filteredSquare = filterBySize(squareBookTypes, "方形200*200mm");
                    bookAdapter.getBooks().clear();
                    bookAdapter.setBooks(filteredSquare);
                    bookAdapter.notifyDataSetChanged();
                }
            } else {
                if (sizeName.equals("大16K")) {
                    filteredSixteenK = filterBySize(sixteenKBookTypes, "大16K");
                    bookAdapter.getBooks().clear();
                    bookAdapter.setBooks(filteredSixteenK);
                    bookAdapter.notifyDataSetChanged();
                } else if (sizeName.equals("方形200*200mm")) {
                    filteredSquare = filterBySize(squareBookTypes, "方形200*200mm");
                    bookAdapter.getBooks().clear();
                    bookAdapter.setBooks(filteredSquare);
                    bookAdapter.notifyDataSetChanged();
                }
            }

            // Notifying after the update re-runs the size binder, which filters again for the
            // newly selected cell.
            sizeIndex = position;
            sizeAdapter.notifyDataSetChanged();

            // If the category label still equals tagName and the user is back on the initial size,
            // the initial book is reselected; otherwise the first book is. get throws on an empty
            // subset, and that, like a null categoryText, is caught and printed.
            try{
                if (TextUtils.equals(categoryText.getText().toString().trim(), tagName)) {
                    if (position == initialSizeIndex) {
                        bookAdapter.setSelectedIndex(initialBookIndex);
                        bookIndex = initialBookIndex;
                        mSelectTopic.setText("已选(" + bookAdapter.getBooks().get(initialBookIndex).getTemplateName() + ")");
                    } else {
                        bookAdapter.setSelectedIndex(0);
                        bookIndex = 0;
                        mSelectTopic.setText("已选(" + bookAdapter.getBooks().get(0).getTemplateName() + ")");
                    }
                }else {
                    bookAdapter.setSelectedIndex(0);
                    bookIndex = 0;
                    mSelectTopic.setText("已选(" + bookAdapter.getBooks().get(0).getTemplateName() + ")");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }));
        sizeAdapter = sizeBuilder.build(gvBookSize);


    }

    /**
     * Fetches the book and parses its extra JSON. Only category is kept, but each getInt throws if
     * its key is missing or not an int, which sends control to the catch and shows the error
     * instead of loading categories.
     */
    private void loadBookInfo() {
        presenter.loadGeneralBook(String.valueOf(remoteBookId), 11, response -> {
            try {
                JSONObject JsonExtra = new JSONObject(response.getExtra());
                JsonExtra.getInt("themeId");
                category = JsonExtra.getInt("category");
                JsonExtra.getInt("book_size");
                JsonExtra.getInt("binding");
                loadCategories(category);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
                stateView.showException(e);
            }
        }, e -> {
            stateView.showException(e);
            LogUtils2.logErrorWithTrace(tag, "error", e);
        });
    }

    private void bindClickListeners() {
        btnOverride.setOnClickListener(this);
        btnRebuild.setOnClickListener(this);
    }

    /**
     * Builds a new adapter over the given list and a horizontal layout, and wires selection,
     * preview clicks and the label update.
     */
    private void setupBookList(List<TFOBookType> list) {
        bookAdapter = new AlbumBookChangingAdapter(this, list);
        gvBookBinding.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gvBookBinding.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView calls onScrolled with both deltas at 0 after a layout pass, so the
                // label follows the first laid-out item after layout rather than during horizontal
                // scrolling.
                if (dx == 0) {
                    try {
                        int first = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                        // -1 is RecyclerView.NO_POSITION: there is no laid-out child to name, so
                        // the label is kept.
                        if (first == -1) {
                            return;
                        }
                        if (first >= 0) {
                            mSelectTopic.setText("已选(" + bookAdapter.getBooks().get(first).getTemplateName() + ")");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        bookAdapter.setOnItemSelectListener(bookSelectListener);
        // bookIndex is computed by showBookTypes just before this method is called.
        bookAdapter.setSelectedIndex(bookIndex);
        // Tapping a book opens the large preview with that book's type, width and height together
        // with this screen's book id and types.
        bookAdapter.setOnItemClickListener(new AlbumBookChangingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                TFOBookType tfoBookType = (TFOBookType) o;
                BigAlbumBookChangPictureActivity.start(AlbumBookChangeSizeActivity.this,
                        remoteBookId, tfoBookType.getBookType(), podType, bookType, tfoBookType.getBookWidth(),
                        tfoBookType.getBookHeight());
            }
        });
        gvBookBinding.setAdapter(bookAdapter);

    }

    /**
     * Sets categoryIndex to the first tag whose type equals category; with no match it keeps its
     * old value. Example: tag types 3, 5, 9 with category 5 give categoryIndex 1.
     */
    private void loadCategories(int category) {
        presenter.loadTags(tags -> {
            for (int i = 0; i < tags.getTagList().size(); i++) {
                LogUtils2.logDebug(tag, "test : " + new Gson().toJson(tags.getTagList().get(i)));
                if (tags.getTagList().get(i).getType() == category) {
                    categoryIndex = i;
                    break;
                }
            }
            // Null only if setupGrids has not run; onCreate calls setupGrids before loadBookInfo.
            if (categoryAdapter != null) {
                categoryAdapter.getData().clear();
                categoryAdapter.getData().addAll(tags.getTagList());
                categoryAdapter.notifyDataSetChanged();
            }
            // fetchBookType takes the tag type, while loadBookDetail takes the tag's position in
            // the list.
            presenter.fetchBookType(category, 7, bookTypes -> {
                stateView.finish();
                presenter.loadBookDetail(categoryIndex, 7, response ->
                        stateView.finish(), e -> {
                    stateView.setVisibility(View.VISIBLE);
                    showError(e);
                });
            });
            // Finishes the state view once the tag list is in place, whatever the nested requests
            // later report.
            stateView.finish();
        }, e -> {
            LogUtils2.logErrorWithTrace(tag, "error", e);
            stateView.showException(e);
        });
    }

    /**
     * Reuses the dialog fragment tagged loadingProgress if one is attached, so repeated rebuild
     * taps do not add a second copy.
     */
    private void showProgressDialog() {
        Fragment progressfragment = getSupportFragmentManager().findFragmentByTag("loadingProgress");
        if (progressfragment == null) {
            loadingDialog.show(getSupportFragmentManager(), "loadingProgress");
        } else {
            getSupportFragmentManager().beginTransaction().show(progressfragment).commit();
        }
    }

    @Override
    public void updateUi() {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void onClick(View v) {

        if (v.equals(btnOverride)) {
            TFDialog dialog = TFDialog.newInstance();
            // All three selections come from the current positions in the adapters' data.
            TFOSizeObj sizeObj = sizeAdapter.getData().get(sizeIndex);
            TFOBookType tfoBookType = bookAdapter.getBooks().get(bookIndex);
            Tag tag = categoryAdapter.getData().get(categoryIndex);
            List<TFOBindObj> bind = tfoBookType.getPrintInfo().getBind();
            // The loop leaves bindingName at the last bind entry's name; an empty bind list keeps
            // the previous value.
            for (TFOBindObj tfoBindObj : bind) {
                bindingName = tfoBindObj.getName();
            }
            selectedBookType = tfoBookType.getBookType();
            dialog.setMessage("更换版式后,照片书将重新排版,确认更换吗?");
            // sizeObj and tag are captured when the button is clicked, while bindingName and
            // selectedBookType are fields read when 确定 is pressed.
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.addTag(sizeObj.getName(), bindingName, tag, selectedBookType);
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "btn_dialog");

        } else if (v.equals(btnRebuild)) {
            // The progress dialog opens before the request; both callbacks dismiss it, and only
            // success closes the screen.
            showProgressDialog();
            TFOSizeObj sizeObj = sizeAdapter.getData().get(sizeIndex);
            TFOBookType tfoBookType = bookAdapter.getBooks().get(bookIndex);
            List<TFOBindObj> bind = tfoBookType.getPrintInfo().getBind();
            for (TFOBindObj tfoBindObj : bind) {
                rebuildBindingName = tfoBindObj.getName();
            }
            Tag tag = categoryAdapter.getData().get(categoryIndex);
            selectedBookType = tfoBookType.getBookType();
            presenter.updateTag(sizeObj.getName(), rebuildBindingName, tag, categoryChanged, selectedBookType, response -> {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast("重新生成成功");
                finish();
            }, e -> {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // this.tag refers to the inherited log tag field, because the local Tag variable
                // named tag hides it.
                LogUtils2.logErrorWithTrace(this.tag, "error", e);
                ToastUtil.showToast("重新生成一本失败");
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_book_change_size);
        ButterKnife.bind(this);

        toolbar.setTitle("更换主题");
        toolbar.setNavigationOnClickListener(v -> finish());

        // Keys must match those written by start; podType and bookType fall back to 7 and 11 when
        // absent.
        remoteBookId = getIntent().getStringExtra("remoteBookId");
        podType = getIntent().getIntExtra("podType", 7);
        bookType = getIntent().getIntExtra("bookType", 11);
        // Without a book id nothing can be loaded, so the screen closes before any setup.
        if (TextUtils.isEmpty(remoteBookId)) {
            finish();
            return;
        }

        // setupGrids runs before loadBookInfo so the adapters exist when tag and size data arrive.
        presenter.updateCover(remoteBookId, bookType);
        stateView.loading();
        setupGrids();
        loadBookInfo();
        bindClickListeners();
    }

    /**
     * Launcher that writes the three extras onCreate reads.
     */
    public static void start(Context context, String remoteBookId, int podType, int bookType) {
        Intent intent = new Intent(context, AlbumBookChangeSizeActivity.class);
        intent.putExtra("remoteBookId", remoteBookId);
        intent.putExtra("podType", podType);
        intent.putExtra("bookType", bookType);

        context.startActivity(intent);
    }

    /**
     * Show name of selectedTag taken in showBookTypes; the size click listener compares it with
     * the category label to detect a return to the original category.
     */
    private String tagName;
    /**
     * Book type of the chosen layout, set in onClick and sent with addTag or updateTag.
     */
    int selectedBookType;

    /**
     * Null input is ignored. Stores the list, copies it whole into both size lists, turns the
     * current book-type position into an index within the size subset, sets the label, then builds
     * the book list from the full list.
     */
    public void showBookTypes(List<TFOBookType> bookTypes, int bookTypeCurrentBookType) {
        if (bookTypes != null) {
            bookIndex = 0;
            this.bookTypes = bookTypes;
            squareBookTypes = new ArrayList<>();
            sixteenKBookTypes = new ArrayList<>();
            squareBookTypes.addAll(this.bookTypes);
            sixteenKBookTypes.addAll(this.bookTypes);
            Tag selectedTag1 = selectedTag;

            if (selectedTag1 != null) {
                tagName = selectedTag1.getShowName();
                // Example: categoryIndex 4, sizeIndex 1, bookTypeCurrentBookType 5 and three books
                // with a 大16K size give bookIndex 5 - 3 = 2. Categories 1, 2, 3 and 5 subtract the
                // 方形200*200mm count when sizeIndex is 1; any other category leaves bookIndex at 0.
                if (categoryIndex == 4) {
                    if (sizeIndex == 0) {
                        bookIndex = bookTypeCurrentBookType;
                    } else {
                        bookIndex = bookTypeCurrentBookType - filterBySize(bookTypes, "大16K").size();
                    }
                } else if (categoryIndex == 1 || categoryIndex == 2 || categoryIndex == 3 || categoryIndex == 5) {
                    if (sizeIndex == 1) {
                        bookIndex = bookTypeCurrentBookType - filterBySize(bookTypes, "方形200*200mm").size();
                    } else {
                        bookIndex = bookTypeCurrentBookType;
                    }
                }

                // A subset larger than the current position would give a negative index, so it is
                // clamped to the first book.
                if (bookIndex < 0) {
                    bookIndex = 0;
                }

                    // Reset to 0 here; the size click listener reselects this index on a return to
                    // initialSizeIndex.
                    initialBookIndex = 0;

                // On the second size the label names the first book of the subset; on any other
                // size it names the first book of the full list.
                if (sizeIndex == 1) {
                    if (categoryIndex == 4) {
                        List<TFOBookType> filtednewBookType = filterBySize(bookTypes, "方形200*200mm");
                        mSelectTopic.setText("已选(" + filtednewBookType.get(0).getTemplateName() + ")");
                    } else {
                        List<TFOBookType> filtednewBookType = filterBySize(bookTypes, "大16K");
                        mSelectTopic.setText("已选(" + filtednewBookType.get(0).getTemplateName() + ")");
                    }
                } else {
                    mSelectTopic.setText("已选(" + bookTypes.get(0).getTemplateName() + ")");
                }
            }
            // Also runs when selectedTag is null, in which case bookIndex stays 0.
            setupBookList(bookTypes);

        }
    }

    /**
     * Keeps input order and adds a book type once per size entry whose name equals name exactly,
     * so a book listing that name twice appears twice; an empty input gives an empty list.
     */
    private List<TFOBookType> filterBySize(List<TFOBookType> bookTypes, String name) {
        List<TFOBookType> filterBookTypes = new ArrayList<>();
        for (TFOBookType tfoBookType : bookTypes) {
            List<TFOSizeObj> sizes = tfoBookType.getPrintInfo().getSize();
            for (TFOSizeObj tfoSizeObj : sizes) {
                if (tfoSizeObj.getName().equals(name)) {
                    filterBookTypes.add(tfoBookType);
                }
            }

        }
        return filterBookTypes;
    }

    /**
     * Also records the position as initialSizeIndex so the size click listener can detect a return
     * to it; the parameter hides the field, hence this.sizeIndex.
     */
    public void showSizes(List<TFOSizeObj> sizes, int sizeIndex) {
        this.sizeIndex = sizeIndex;
        initialSizeIndex = sizeIndex;
        sizeAdapter.getData().clear();
        sizeAdapter.getData().addAll(sizes);
        sizeAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses any loading dialog and shows the error in a visible state view; any exception
     * while doing so is printed and dropped.
     */
    private void showError(Throwable e) {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            stateView.setVisibility(View.VISIBLE);
            stateView.showException(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
