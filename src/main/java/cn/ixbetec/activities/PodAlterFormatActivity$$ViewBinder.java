/*
 * Binds the four views that PodAlterFormatActivity uses: the top bar, the preview web view, the
 * template list and the panel around it. Each one is found with findRequiredView and cast to its
 * field's type. A missing id therefore fails at bind time, and unbind clears every field.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class PodAlterFormatActivity$$ViewBinder<T extends PodAlterFormatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 顶部栏
        view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'");
        target.rlTopBar = finder.castView(view, R.id.rl_top_bar, "field 'rlTopBar'");
        // web view
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        // 模版列表
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // This panel and the top bar are the two views the activity's onTouch hides and shows
        // together.
        view = finder.findRequiredView(source, R.id.ll_format, "field 'llFormat'");
        target.llFormat = finder.castView(view, R.id.ll_format, "field 'llFormat'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the four fields so the activity no longer refers to its views after unbinding.
        target.rlTopBar = null;
        target.webView = null;
        target.recyclerView = null;
        target.llFormat = null;
    }
}
