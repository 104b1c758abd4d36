/*
 * Holds the views of an upload screen inside a presenter activity, without being an activity
 * itself. Call setActivity first, because getRootView inflates with that activity's inflater and
 * the toolbar's back button finishes that activity. Call getRootView before setupToolbar, because
 * the toolbar field is bound only when the layout is inflated.
 */
package cn.ixbetec.ui.qqbook.views;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImportAlbumsView {
    private BasePresenterAppCompatActivity activity;
    private View rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btn_check)
    AppCompatButton btnCheck;
    /**
     * Any activity that is not a BasePresenterAppCompatActivity is rejected with a
     * ClassCastException, so later calls can rely on the narrowed type.
     */
    public void setActivity(AppCompatActivity activity){
        if (!(activity instanceof BasePresenterAppCompatActivity)) {
            throw new ClassCastException("it should be PresenterActivity");
        }
        this.activity = (BasePresenterAppCompatActivity) activity;
    }

    public void setupToolbar(){
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
        toolbar.setTitle("正在上传");
    }

    public View getRootView() {
        // The layout is inflated and bound only once; later calls return the same cached view.
        if (rootView == null) {
            rootView = activity.getLayoutInflater().inflate(R.layout.view_import_albums, null, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

}
