/*
 * A share dialog that also shows a title above the share options. The title text is stored by
 * recordShareClick and written into the title view each time showShareWithContent runs.
 */
package cn.ixbetec.ui.group.views;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.ui.dialogs.ShareDialog;

/**
 * 带标题的分享弹窗
 */

public class TitledShareDialog extends ShareDialog {

    private String title;

    private TextView titleView;

    public TitledShareDialog(Context context, String title, String shareTitle) {
        super(context);
        initViews();
    }

    public void initViews() {
        // The title view is looked up once, right after the parent ShareDialog has been
        // constructed.
        titleView = ButterKnife.findById(this, R.id.tv_dialog_title);
    }

    @Override
    public void showShareWithContent(String content, String imageUrl, String title,
                             String url, String platform, CustomerLogo... customerLogos) {
        super.showShareWithContent(content, imageUrl, title, url, platform, customerLogos);
        // Uses the stored field, not the title argument, which goes only to the parent share call.
        titleView.setText(this.title);
    }

    public void recordShareClick(String title) {
        this.title = title;
    }
}
