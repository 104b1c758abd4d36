/*
 * Custom RelativeLayout that inflates view_group_card into itself, binds its child views with
 * ButterKnife, and fills them from a GroupObj in setData. All three constructors funnel into init,
 * so the bound fields are ready whether the card is built in code or from XML.
 */
package cn.ixbetec.ui.group.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GroupCardView extends RelativeLayout {
    @BindView(R.id.iv_cover)
    RatioImageView ivCover;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.tv_group_status)
    TextView tvGroupStatus;

    public GroupCardView(Context context) {
        super(context);
        init();
    }

    public GroupCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout's contents under this view and returns this
        // view itself, so root is the card and the cast holds.
        RelativeLayout root = (RelativeLayout) inflate(getContext(), R.layout.view_group_card, this);
        // Binding to the card fills the @BindView fields through GroupCardView_ViewBinding; a
        // missing id in the layout throws here.
        ButterKnife.bind(root);
    }

    public void setData(GroupObj group) {

        // Glide loads the cover asynchronously; centerCrop is set before into, because into starts
        // the request.
        DrawableRequestBuilder request = Glide.with(getContext()).load(group.getGroupCover());
        request.centerCrop();
        request.into(ivCover);
        tvGroupName.setText(group.getName());
        // GONE rather than INVISIBLE, so the update badge takes no space when there is nothing
        // new.
        ivUpdate.setVisibility(group.hasUpdate() ? VISIBLE : GONE);
        // The group id fills the placeholder of the group_number_label string resource.
        tvGroupNumber.setText(String.format(getContext().getString(R.string.group_number_label), group
                .getGroupId()));
        tvGroupStatus.setText(group.getStatusText());
        tvGroupStatus.setBackgroundResource(group.getStatusBackgroundResource());

    }
}
