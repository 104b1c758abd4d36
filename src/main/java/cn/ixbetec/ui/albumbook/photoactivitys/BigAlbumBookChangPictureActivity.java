/*
 * Shows a book's pages in a full-width pager inside a banner view, with left and right arrows that
 * step through the pages and a background that takes its color from the current page image.
 * onCreate reads the launch extras written by start, binds the views and calls the presenter,
 * which reports back through the EditView callbacks. showBanners turns image URLs into banner
 * items and binds them at the stored book size. Each page change recolors flMain, and onClick
 * keeps the arrow alpha in step with the pager's current item.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.PaletteUtil;
import cn.ixbetec.ui.views.ADBannerFitCenterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class BigAlbumBookChangPictureActivity extends BasePresenterAppCompatActivity implements EditView, View.OnClickListener {
  @BindView(R.id.content) ADBannerFitCenterView content;
  @BindView(R.id.fl_main) FrameLayout flMain;
  @BindView(R.id.iv_left) ImageView ivLeft;
  @BindView(R.id.iv_right) ImageView ivRight;
  @BindView(R.id.toolbar) Toolbar toolbar;
  int bookTyping;
  /**
   * Built at construction with this activity as its view, so it exists before onCreate binds any
   * views.
   */
  BookApi presenter = new AlbumBookPresenter(this);
  /**
   * bookWidth and bookHeight come from the launch extras, default -1, and set the page size passed
   * to bindBanners.
   */
  int bookWidth;
  int bookHeight;
  /**
   * Replaced on each showBanners call; the page listener reads this field, so positions are always
   * looked up in the latest bound list.
   */
  private List<HomeBannerItem> bannerItems = new ArrayList<>();

  /**
   * The EditView callbacks from here through updateUi have empty bodies, so presenter calls to
   * them change nothing on this screen.
   */
  @Override public void edit() {

  }

  @Override public void switchPage(int position) {

  }

  @Override public void hideBar() {

  }

  @Override public void showBar() {

  }

  @Override public void showPreview() {

  }

  @Override public void save() {

  }

  @Override public void toggleMode() {

  }

  @Override public void confirmExit() {

  }

  @Override public void resetView() {

  }

  @Override public void updateUi() {

  }
  public void showBanners(List<String> imgUrls) {
    ArrayList<HomeBannerItem> items = new ArrayList<>();
    for (String s : imgUrls) {
      HomeBannerItem item = new HomeBannerItem();
      item.adImgUrl = s;
      items.add(item);
    }
    // With auto scroll and the indicator off, the pager moves only by swipe or the arrows; it is
    // then put back on the first page and its adapter told to redraw.
    content.stopAutoScroll();
    content.setShowIndicator(false);
    content.bindBanners(items, 0, bookWidth,bookHeight);
    content.getVpBanner().setCurrentItem(0);
    content.getVpBanner().getAdapter().notifyDataSetChanged();
    bannerItems = items;
    // Each call of showBanners adds one more listener to the pager.
    content.getVpBanner().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(final int position) {
        String adImgUrl = bannerItems.get(position).adImgUrl;
          // Anything thrown while starting the palette load is printed and dropped, so the page
          // change itself still completes.
          try {
              applyPaletteFromUrl(adImgUrl);
          } catch (Throwable throwable) {
              throwable.printStackTrace();
          }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Glide decodes the image into a 250 by 250 bitmap and PaletteUtil extracts a palette keyed by
   * the URL; flMain takes the dark muted swatch, or keeps its color when there is none.
   */
  private void applyPaletteFromUrl(final String url) {
    Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>(250, 250) {
      @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        PaletteUtil.getInstance().extractPalette(url, resource, palette -> {
          Palette.Swatch swatch = palette.getDarkMutedSwatch();
          if (null != swatch) {
            flMain.setBackgroundColor(swatch.getRgb());
          }
        });
      }
    });
  }
  @Override public void onClick(View v) {
    // currentItem is moved before the check, so the test uses the page just requested: left from
    // page 1 gives 0 and dims the left arrow; left from page 3 gives 2 and sets both arrows to
    // full alpha.
    int currentItem = content.getVpBanner().getCurrentItem();
    switch (v.getId()) {
      case R.id.iv_left:
        content.getVpBanner().setCurrentItem(--currentItem);
        if (currentItem <= 0) {
          ivLeft.setAlpha(0.6f);
        } else {
          ivRight.setAlpha(1.0f);
          ivLeft.setAlpha(1.0f);
        }
        break;
      case R.id.iv_right:
        content.getVpBanner().setCurrentItem(++currentItem);
        PagerAdapter adapter = content.getVpBanner().getAdapter();
        int count = bannerItems.size();
        if (adapter != null) {
          count = adapter.getCount();
        }
        // count becomes the last index first: with 5 pages, right from page 3 requests page 4, 4
        // >= 4, so the right arrow dims.
        if (currentItem >= --count) {
          ivRight.setAlpha(0.6f);
        } else {
          ivRight.setAlpha(1.0f);
          ivLeft.setAlpha(1.0f);
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_big_album_book_chang_picture);
    ButterKnife.bind(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    // A missing or empty remote_id shows an error message and closes the screen; otherwise the
    // presenter's removeBook is called with bookTyping.
    String remoteId = getIntent().getStringExtra("remote_id");
     bookWidth = getIntent().getIntExtra("book_width", -1);
     bookHeight = getIntent().getIntExtra("book_height", -1);
    int podType = getIntent().getIntExtra("pod_type", 7);
    int bookType = getIntent().getIntExtra("book_type", 11);
    bookTyping = getIntent().getIntExtra("book_typing", 0);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    toolbar.setNavigationOnClickListener(v -> finish());
    if (TextUtils.isEmpty(remoteId)) {
      showMessage2("数据错误");
      finish();
    } else {
      presenter.removeBook(bookTyping);
    }
    ivLeft.setOnClickListener(this);
    // Arrows start as on the first page: left dimmed, right at full alpha.
    ivLeft.setAlpha(0.6f);
    ivRight.setOnClickListener(this);
    ivRight.setAlpha(1.0f);
  }

  @Override public void addSubscription(Subscription build) {

  }
  /**
   * Stores each argument under the key onCreate reads back.
   */
  public static void start(Context mContext, String remoteId, int bookTyping, int podType, int bookType,int bookWidth,int bookHeight) {
    Intent intent = new Intent(mContext, BigAlbumBookChangPictureActivity.class);
    intent.putExtra("remote_id", remoteId);
    intent.putExtra("book_typing", bookTyping);
    intent.putExtra("pod_type", podType);
    intent.putExtra("book_type", bookType);
    intent.putExtra("book_width", bookWidth);
    intent.putExtra("book_height", bookHeight);
    mContext.startActivity(intent);
  }
}
