/*
 * Holds the four views of one page item so PodAdapter can reuse an inflated row; the constructor
 * fills every annotated field by binding against the given root view.
 */
package cn.ixbetec.pod;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class PodAdapter$ViewHolder {
    @Bind({2131625068})
    WebView webView;
    @Bind({2131625053})
    TextView tvNumber;
    @Bind({2131625067})
    ImageView bgCover;
    @Bind({2131625066})
    View vPage;

    PodAdapter$ViewHolder(View rootView) {
        ButterKnife.bind(this, rootView);
    }
}
