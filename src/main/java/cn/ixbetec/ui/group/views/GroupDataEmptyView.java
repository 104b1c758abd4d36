/*
 * Empty-state panel that inflates view_group_data_empty into itself. It offers setters for the
 * message, the action button's text and background, and the visibility of the image and button.
 * Click listeners given to the panel are routed to the tvNext action button. Each text setter has
 * a String form and a string-resource form; the resource form resolves the text through the
 * context and delegates.
 */
package cn.ixbetec.ui.group.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class GroupDataEmptyView extends RelativeLayout {
    @BindView(R.id.iv_background)
    ImageView ivBg;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    public GroupDataEmptyView(Context context) {
        super(context);
        init();
    }

    public GroupDataEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupDataEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        RelativeLayout root = (RelativeLayout) inflate(getContext(), R.layout.view_group_data_empty, this);
        ButterKnife.bind(root);
        // Makes the action button clickable from the start, before any listener is attached.
        tvNext.setClickable(true);
    }

    /**
     * Overrides View.setOnClickListener so that only tvNext receives the listener and the panel
     * itself never gets one; null is ignored, so an existing listener cannot be removed this way.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            tvNext.setOnClickListener(listener);
        }
    }

    public void setTvEmptyInfo(String tvEmptyInfo) {
        this.tvEmptyInfo.setText(tvEmptyInfo);
    }

    public void setTvNext(String tvNext) {
        this.tvNext.setText(tvNext);
    }

    /**
     * One value drives both the image and the action button; for example, GONE leaves only the
     * message showing.
     */
    public void setImageVisibility(int visibility) {
        ivBg.setVisibility(visibility);
        tvNext.setVisibility(visibility);
    }

    public void setTvNextBg(int tvNextBgResId) {
        this.tvNext.setBackgroundResource(tvNextBgResId);
    }

    /**
     * Resolves the resource id to text, then reuses the String overload.
     */
    public void setTvEmptyInfo(int textRes) {
        setTvEmptyInfo(getContext().getString(textRes));
    }

    public void setTvNext(int textRes) {
        setTvNext(getContext().getString(textRes));
    }
}
