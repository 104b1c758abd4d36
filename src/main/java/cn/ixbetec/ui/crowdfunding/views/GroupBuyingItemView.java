/*
 * Shows one group-buying offer in a list. The constructor stores the activity, getView inflates
 * and binds the item layout once, and bindData fills the cover, title, description, order count
 * and countdown from a GroupBuyingObj. The same data object is stored as a tag on the name, cover
 * and buy button, so listeners set through the two listener setters can read which offer was
 * clicked.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.book.error.BookException;
import cn.ixbetec.ui.crowdfunding.beans.GroupBuyingObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.Locale;

/**
 * 拼团列表view
 */
public class GroupBuyingItemView {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_expired_count)
    CountDownView tvExpiredCount;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    private View rootView;

    private BasePresenterAppCompatActivity activity;

    public GroupBuyingItemView(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    public View getView() {
        if (rootView == null) {
            rootView = activity.getLayoutInflater().inflate(R.layout.item_groupbuying_view, null, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Name and cover share one listener, so tapping either one acts the same.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        tvName.setOnClickListener(listener);
        ivCover.setOnClickListener(listener);
    }

    /**
     * Throws before any view is touched when the book is missing, so a failed bind leaves the
     * previous content in place; getView must have run first.
     */
    public void bindData(GroupBuyingObj data) throws BookException {
        if (data.getBookObj() == null) {
            throw new BookException("book data is not exits.");
        }
        DrawableRequestBuilder requestBuilder = Glide.with(activity).load(data.getCover());
        requestBuilder.centerCrop();
        requestBuilder.error(R.drawable.book_default_bg);
        requestBuilder.into(ivCover);

        // Example: a title X is shown as 《X》.
        tvName.setText(formatBookTitle("《%s》", data.getBookObj().getTitle()));
        tvName.setTag(R.string.tag_obj, data);
        ivCover.setTag(R.string.tag_obj, data);
        tvDescription.setText(data.getDescription());
        tvOrderCount.setText(String.valueOf(data.getOrderCount()));
        // The countdown is started again on every bind, using the remaining seconds from the data.
        tvExpiredCount.setExpiredCountSeconds(data.getRemainingSecond());
        tvExpiredCount.start();
        btnBuyNow.setTag(R.string.tag_obj, data);
    }

    public void setBuyNowListener(View.OnClickListener listener) {
        btnBuyNow.setOnClickListener(listener);
    }

    private String formatBookTitle(String format, Object... object) {
        return String.format(Locale.CHINA, format, object);
    }
}
