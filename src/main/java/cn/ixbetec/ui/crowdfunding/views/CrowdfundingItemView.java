/*
 * Inflates and fills one crowdfunding list item: cover image, quoted title, progress bar with
 * percentage, copies count and days remaining. The activity comes in through the constructor, and
 * getView must run before the listener setters or bindData, since they use the fields bound there.
 * bindData stores the item as a tag under R.string.tag_obj on the cover, the title and the join
 * button, so a listener can read back the tapped item with getTag.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.book.error.BookException;
import cn.ixbetec.ui.crowdfunding.beans.CrowdfundingObj;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class CrowdfundingItemView {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_current_count)
    TextView tvCurrentCount;
    @BindView(R.id.tv_expire_count)
    TextView tvExpireCount;
    private BasePresenterAppCompatActivity activity;
    private View view;

    public CrowdfundingItemView(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflates only on the first call and reuses the view afterwards.
     */
    public View getView() {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_crowdfunding_view, null, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        tvName.setOnClickListener(clickListener);
        ivCover.setOnClickListener(clickListener);
    }


    /**
     * Rejects items without a book object before touching any view, so no view is half filled when
     * BookException is thrown.
     */
    public void bindData(CrowdfundingObj crowdfundingObj) throws BookException {
        if (crowdfundingObj.getBookObj() == null) {
            throw new BookException("book do not exits in this data.");
        }

        // With no cover URL no image is loaded, and the ImageView keeps whatever it already shows.
        if (!TextUtils.isEmpty(crowdfundingObj.getCover())) {
            Glide.with(ivCover.getContext()).load(crowdfundingObj.getCover())
                    .centerCrop()
                    .into(ivCover);
        }
        ivCover.setTag(R.string.tag_obj, crowdfundingObj);
        tvName.setText(formatText("《%s》", crowdfundingObj.getBookObj().getTitle()));
        tvName.setTag(R.string.tag_obj, crowdfundingObj);

        // Example: 3 of 7 gives 3 * 1.0 / 7 * 100 = 42.86, rounded up to 43; the 1.0 avoids
        // integer division, which would give 0. A zero maximum gives Infinity, which the cast
        // turns into Integer.MAX_VALUE, or NaN and then 0 when the count is also zero.
        int progress = (int) Math.ceil(crowdfundingObj.getChipsCount() * 1.0 / crowdfundingObj.getMaxCount() * 100);
        pbProgress.setProgress(progress);
        // %% prints a literal percent sign, so 43 shows as "43 %".
        tvProgress.setText(formatText("%d %%", progress));
        tvCurrentCount.setText(formatText("%d本", crowdfundingObj.getChipsCount()));
        tvExpireCount.setText(formatText("%s天", crowdfundingObj.getExpirationDay()));


        btnJoin.setTag(R.string.tag_obj, crowdfundingObj);
    }

    public void setJoinClickListener(View.OnClickListener joinListener) {
        btnJoin.setOnClickListener(joinListener);//set join listener
    }


    private String formatText(String format, Object... args) {
        // Uses a fixed locale, so numbers format the same whatever the device language.
        return String.format(Locale.CHINA, format, args);
    }
}
