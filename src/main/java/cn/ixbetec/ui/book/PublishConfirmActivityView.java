/*
 * Wraps the publish-confirm layout for a host activity: setActivity supplies the activity,
 * createView inflates the layout and binds the toolbar, cover, buttons and tag label, and the
 * other methods fill those views. createView, loadCover and initToolbar use the activity, and
 * every method that touches a view uses the bound fields, so setActivity and then createView must
 * come first.
 */
package cn.ixbetec.ui.book;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

class PublishConfirmActivityView {

    private BasePresenterAppCompatActivity activity;
    private View rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.btn_print)
    Button btnPrint;


    @BindView(R.id.tv_tag_label)
    TextView tvTagLabel;


    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    public void loadCover(String url) {
        // The same default background shows while the image loads and when the load fails, and
        // dontAnimate makes the image appear at once without a fade.
        DrawableRequestBuilder requestBuilder = Glide.with(activity)
                .load(url);
        requestBuilder.placeholder(R.drawable.book_default_bg);
        requestBuilder.error(R.drawable.book_default_bg);

        requestBuilder.dontAnimate();
        requestBuilder.into(ivCover);
    }

    public void setTagLabel(String tag) {
        // A null or empty tag leaves whatever text the label already has.
        if (!TextUtils.isEmpty(tag)) {
            tvTagLabel.setText(tag);
        }
    }


    public View createView() {
        rootView = activity.getLayoutInflater().inflate(R.layout.activity_book_publish_confirm,
                null, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }


    public void initToolbar(String title) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Drops the activity and root view references, so setActivity must be called again before the
     * object is reused.
     */
    public void clear() {
        this.activity = null;
        this.rootView = null;
    }

}
