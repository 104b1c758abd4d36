/*
 * Binds and releases the four views of one book page item for PodAdapter$ViewHolder. bind finds
 * each view in the source by its resource id, casts all but the last to its field's type and
 * stores it on the target. unbind sets the same four fields back to null.
 */
package cn.ixbetec.pod;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PodAdapter$ViewHolder$$ViewBinder <T extends PodAdapter$ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.webView = (WebView)finder.castView((View)finder.findRequiredView(source, 2131625068, "field \'webView\'"), 2131625068, "field \'webView\'");
        target.tvNumber = (TextView)finder.castView((View)finder.findRequiredView(source, 2131625053, "field \'tvNumber\'"), 2131625053, "field \'tvNumber\'");
        target.bgCover = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131625067, "field \'bgCover\'"), 2131625067, "field \'bgCover\'");
        target.vPage = (View)finder.findRequiredView(source, 2131625066, "field \'vPage\'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.tvNumber = null;
        target.bgCover = null;
        target.vPage = null;
    }
}
