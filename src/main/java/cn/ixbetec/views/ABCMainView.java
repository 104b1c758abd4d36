/*
 * Compound row that inflates view_abc_main_item into itself and exposes its title text and icon as
 * public fields, while the unread marker stays package-private behind setUnReadViewVisibility.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;

public class ABCMainView extends LinearLayout {

    public TextView titleText;
    public ImageView icon;
    ImageView unReadIcon;

    public ABCMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ABCMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_abc_main_item, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // These lookups must come after the inflate call, since the children exist only once it
        // has run.
        titleText = ((TextView) findViewById(R.id.tv_text));
        icon = ((ImageView) findViewById(R.id.iv_icon));
        unReadIcon = ((ImageView) findViewById(R.id.iv_unread));

    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and passes it straight to the unread icon.
     */
    public void setUnReadViewVisibility(int visibility) {
        unReadIcon.setVisibility(visibility);
    }
}
