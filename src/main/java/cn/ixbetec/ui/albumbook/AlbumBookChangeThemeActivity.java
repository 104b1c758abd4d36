/*
 * Lets the user pick a new theme for an album book from a list of book types and browse a banner
 * of sample images whose colours retint the screen. onCreate binds the views, builds the theme
 * list and reads the book's remoteId, podType and bookType extras. It asks the presenter for page
 * count and cover, or finishes at once when remoteId is empty. Tapping a theme stores it in
 * selectedBook and selectedBookType, which the row binder reads to draw the check icon. The save
 * menu item hands selectedBook to the presenter and closes the screen when the callback fires.
 * showBanners fills the pager from image URLs, and each page change recolours the background from
 * that image's palette.
 */
package cn.ixbetec.ui.albumbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.components.EasyAdapter;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.PaletteUtil;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.views.ADBannerFitCenterView;
import cn.ixbetec.ui.views.recyclerview.divider.ItemSpaceDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class AlbumBookChangeThemeActivity extends BasePresenterAppCompatActivity implements EditView, View.OnClickListener {
    @BindView(R.id.content)
    ADBannerFitCenterView content;
    /**
     * Created with the activity itself as its view, so the presenter can call the EditView methods
     * here. onCreate, item taps and the save menu all go through it.
     */
    BookApi themePresenter = new AlbumBookPresenter(this);
    /**
     * Stays null until the user taps a theme; the save menu item reads null as "no change" and
     * does not call the presenter.
     */
    protected TFOBookType selectedBook;
    /**
     * -1 until the first tap, so no row shows the check icon before the user chooses.
     */
    private int selectedBookType = -1;
    /**
     * Position of the row most recently bound with the check icon. The click listener refreshes
     * this row so the old icon is cleared.
     */
    private int selectedPosition = 0;
    private EasyAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sub_title_text)
    TextView tvSubTitleText;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    /**
     * Kept so the page listener can map a page index back to its image URL; showBanners replaces
     * it.
     */
    private List<HomeBannerItem> bannerItems = new ArrayList<>();

    @Override
    public void edit() {

    }

    private void setupRecyclerView() {
        EasyAdapter.EasyAdapterBuilder easyAdapterBuilder = new EasyAdapter.EasyAdapterBuilder();
        easyAdapterBuilder.setViewHolderCreator(viewType -> {
            // Inflated with the list as parent but not attached, so the item gets layout params
            // from the RecyclerView without being added twice.
            View itemView = getLayoutInflater().inflate(R.layout.item_album_book_theme, recyclerView, false);
            return new ThemeViewHolder(itemView);
        });
        easyAdapterBuilder.setViewHolderBinder((item, holder, position) -> {
            ThemeViewHolder newHolder = ((ThemeViewHolder) holder);
            TFOBookType tfoBookType = (TFOBookType) item;

            DrawableRequestBuilder builder = Glide.with(AlbumBookChangeThemeActivity.this).load(tfoBookType.getTemplatePic());
            // Glide's fade-in is turned off so a recycled row shows its new cover at once.
            builder.dontAnimate();
            builder.into(newHolder.cover);

            // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same size
            // whether or not they are selected.
            newHolder.selectIcon.setVisibility(tfoBookType.getBookType() == selectedBookType ? View.VISIBLE : View.INVISIBLE);
            // Binding records where the selected type sits, so selectedPosition follows the row
            // wherever it is bound.
            if (tfoBookType.getBookType() == selectedBookType) {
                selectedPosition = position;
            }
        });
        // Order matters: selectedBookType is set before the two refreshes, and rebinding happens
        // on a later layout pass. For example, with row 2 checked and a tap on row 5,
        // selectedPosition is still 2 when it is refreshed. Row 2 rebinds without the icon, while
        // row 5 rebinds with it and sets selectedPosition to 5.
        easyAdapterBuilder.setOnItemClickListener((item, position) -> {
            selectedBook = (TFOBookType) item;
            themePresenter.removeBook(selectedBook.getBookType());
            selectedBookType = selectedBook.getBookType();
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(selectedPosition);
        });
        // attachTo returns the adapter, which the click listener needs for its notifyItemChanged
        // calls.
        adapter = easyAdapterBuilder.attachTo(recyclerView);
        int space = getResources().getDimensionPixelSize(R.dimen.size_2);
        // Rect is left, top, right, bottom: each item gets the same gap on three sides and none
        // below.
        recyclerView.addItemDecoration(new ItemSpaceDecoration(new Rect(space, space, space, 0)));
    }

    @Override
    public void switchPage(final int page) {

    }

    @Override
    public void finish() {
        // Stops banner auto-scrolling on every way out, including the early finish in onCreate and
        // the presenter's save callback.
        content.stopAutoScroll();
        super.finish();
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

    /**
     * Wraps each URL in a HomeBannerItem that sets only adImgUrl. Auto-scroll is stopped and the
     * indicator hidden before the pager is reloaded, then the pager jumps to page 0. An empty list
     * gives an empty banner.
     */
    public void showBanners(List<String> adinfo) {
        ArrayList<HomeBannerItem> homeBannerItems = new ArrayList<>();
        for (String bannerItem : adinfo) {
            HomeBannerItem homeBannerItem = new HomeBannerItem();
            homeBannerItem.adImgUrl = bannerItem;
            homeBannerItems.add(homeBannerItem);
        }
        content.stopAutoScroll();
        content.setShowIndicator(false);
        content.setBanners(homeBannerItems, 3);

        content.getVpBanner().setCurrentItem(0);
        content.getVpBanner().getAdapter().notifyDataSetChanged();
        // The listener reads this field, not the local list, so it always looks up URLs in the
        // latest list handed in.
        this.bannerItems = homeBannerItems;

        content.getVpBanner().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Everything from the URL lookup to the palette load runs under one catch. A
                // failure only logs and leaves the current colours in place.
                String url = bannerItems.get(position).adImgUrl;
                try {
                    applyPaletteTheme(url);
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void confirmExit() {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void updateUi() {

    }

    /**
     * Reads the current page before moving and then judges arrow alpha from the new index. A left
     * tap from page 1 lands on 0 and dims the left arrow. A right tap with 4 pages from page 2
     * lands on 3, which equals maxIndex 3, and dims the right arrow.
     */
    @Override
    public void onClick(View v) {
        int currentItem = content.getVpBanner().getCurrentItem();
        switch (v.getId()) {
            case R.id.iv_left:
                content.getVpBanner().setCurrentItem(--currentItem);
                if (currentItem <= 0) {
                    ivLeft.setAlpha(0.6f);
                } else {
                    // Moving away from an edge restores both arrows to full opacity.
                    ivRight.setAlpha(1);
                    ivLeft.setAlpha(1);
                }
                break;
            case R.id.iv_right:
                content.getVpBanner().setCurrentItem(++currentItem);

                PagerAdapter adapter = content.getVpBanner().getAdapter();
                // Falls back to the banner list size when the pager has no adapter; the adapter's
                // count takes precedence when present.
                int maxIndex = bannerItems.size() - 1;
                if (adapter != null) {
                    maxIndex = adapter.getCount() - 1;
                }
                if (currentItem >= maxIndex) {
                    ivRight.setAlpha(0.6f);
                } else {
                    ivRight.setAlpha(1f);
                    ivLeft.setAlpha(1f);
                }
                break;
        }
    }

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_book_change_theme);
        ButterKnife.bind(this);
        // On KitKat and later the status bar is made translucent so the layout can draw beneath
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("选择主题");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupRecyclerView();

        // Keys match those written by start(); podType and bookType fall back to 7 and 11 when
        // absent.
        String remoteId = getIntent().getStringExtra("remoteId");
        int podType = getIntent().getIntExtra("podType", 7);
        int bookType = getIntent().getIntExtra("bookType", 11);

        // Without a remoteId nothing can be loaded, so an error message is shown and the screen
        // closes before any presenter call.
        if (TextUtils.isEmpty(remoteId)) {
            showMessage2("数据错误");
            finish();
        } else {
            themePresenter.updatePageCount(remoteId, podType, bookType);
            themePresenter.updateCover(remoteId, bookType);
        }
        ivLeft.setOnClickListener(this);
        // The pager starts at page 0, so the left arrow begins dimmed and the right one at full
        // opacity.
        ivLeft.setAlpha(0.6f);
        ivRight.setOnClickListener(this);
        ivRight.setAlpha(1f);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // No theme tapped yet: a toast says the theme is unchanged and the screen stays open.
            if (selectedBook == null) {
                ToastUtil.showToast("更换主题与当前主题相同");
                return super.onOptionsItemSelected(item);
            }
            // Finishes only from the presenter's callback, so the screen remains until the save
            // call responds.
            themePresenter.saveBookType(selectedBook, baseResponse -> finish());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the image as a 250x250 bitmap and passes it to PaletteUtil with its URL. The dark
     * muted swatch sets both the background and the subtitle's text colour. When the image has no
     * such swatch, a message is logged and the colours are left as they were.
     */
    private void applyPaletteTheme(final String apply) {
        Glide.with(getActivity2()).load(apply)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(250, 250) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        LogUtils2.logDebug(tag, "loaded");
                        PaletteUtil.getInstance().extractPalette(apply, resource, palette -> {
                            Palette.Swatch swatch = palette.getDarkMutedSwatch();
                            if (swatch != null) {
                                LogUtils2.logDebug(tag, "rgb : " + swatch.getRgb());
                                flMain.setBackgroundColor(swatch.getRgb());
                                tvSubTitleText.setTextColor(swatch.getBodyTextColor());
                            } else {
                                LogUtils2.logDebug(tag, "获取颜色失败");
                            }
                        });
                    }
                });
    }

    /**
     * Writes the three extras that onCreate reads; remoteId must be non-empty or the screen closes
     * immediately.
     */
    public static void start(Context context, String remoteId, int podType, int bookType) {
        Intent intent = new Intent(context, AlbumBookChangeThemeActivity.class);
        intent.putExtra("remoteId", remoteId);
        intent.putExtra("podType", podType);
        intent.putExtra("bookType", bookType);
        context.startActivity(intent);
    }

    /**
     * Holds the cover and check-icon views found once per inflated row, so binding does not search
     * the row again.
     */
    private static class ThemeViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        ImageView selectIcon;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            cover = ((ImageView) itemView.findViewById(R.id.iv_cover));
            selectIcon = ((ImageView) itemView.findViewById(R.id.icon_select));
        }
    }
}
