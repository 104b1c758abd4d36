/*
 * Widget holder for the modify-book screen: inflateView inflates the layout and binds the
 * @BindView fields through ButterKnife, setupToolbar installs the toolbar, loadCover draws the
 * cover with Glide, and the design bar is shown or hidden for the activity. The activity reads the
 * package-private fields directly to attach click listeners and drive stateView, so setActivity
 * and inflateView must run before any of that.
 */
package cn.ixbetec.ui.book;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

class ModifyTimeBookActivityView {
    BasePresenterAppCompatActivity activity;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ll_design_bar)
    LinearLayout llDesignBar;
    private View rootView;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_add_content)
    TextView tvAddContent;
    @BindView(R.id.tv_change_style)
    TextView tvChangeStyle;
    @BindView(R.id.tv_design_book)
    TextView tvDesignBook;
    @BindView(R.id.tv_design_cover)
    TextView tvDesignCover;
    @BindView(R.id.tv_design_introduction)
    TextView tvDesignIntroduction;
    @BindView(R.id.tv_sort_catalogue)
    TextView tvSortCatalogue;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads through Glide tied to the activity, with book_default_bg as both placeholder and error
     * image, so an empty or failing URL still shows the default background; dontAnimate shows the
     * result without a fade.
     */
    public void loadCover(String coverUrl) {
        DrawableRequestBuilder request = Glide.with(this.activity).load(coverUrl);
        request.placeholder(R.drawable.book_default_bg);
        request.error(R.drawable.book_default_bg);
        request.dontAnimate();
        request.into(this.ivCover);
    }

    /**
     * Inflates and binds anew on every call; the activity calls it once in onCreate.
     */
    public View inflateView() {
        this.rootView = this.activity.getLayoutInflater().inflate(R.layout.activity_modify_book, null, false);
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    public void setupToolbar(String title) {
        this.activity.setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar background is set to the bg39 colour resource.
            int color = this.activity.getResources().getColor(R.color.bg39);
            supportActionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public boolean isDesignBarVisible() {
        // Only VISIBLE counts as shown; GONE and INVISIBLE both read as hidden.
        return this.llDesignBar.getVisibility() == View.VISIBLE;
    }

    public void setDesignBarVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        this.llDesignBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
