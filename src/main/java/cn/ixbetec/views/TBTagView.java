/*
 * Tag row inflated from template_tag into this RelativeLayout, exposing its name text, divider and
 * container as public fields; setTagName writes the tag text.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.DeviceUtil;

public class TBTagView extends RelativeLayout {

    public TextView tagNameView;
    public View divider;
    public RelativeLayout container;
    /**
     * Read only in initView, so changing it later has no effect on padding.
     */
    public boolean indented = false;

    public TBTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TBTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.template_tag, this);
        tagNameView = (TextView) findViewById(R.id.tag_name);
        divider = findViewById(R.id.divider);
        container = (RelativeLayout) findViewById(R.id.container);
        // indented is still false while the constructors run initView, so the 18dp left padding is
        // applied on every construction.
        if (!indented)
            container.setPadding(DeviceUtil.dpToPx(getResources(), 18f), 0, 0, 0);
    }


    public void setTagName(String name) {
        tagNameView.setText(name);
    }
}
