/*
 * Inflates the bottom bar layout for the pod screen, binds its panels, and keeps one of them
 * visible at a time. setActivity must run before createView, because createView needs the
 * activity's inflater. createView also fills the panel array that showPage walks, so showPage
 * needs createView to have run first.
 */
package cn.ixbetec.ui.pod;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class PodActivityBottomView {
    @BindView(R.id.ll_pod_null)
    LinearLayout llPodNull;//初始化的创建新界面
    @BindView(R.id.ll_pod_other)
    LinearLayout llPodOther;//其它界面
    @BindView(R.id.ll_pod_normal)
    LinearLayout llPodNormal;//普通界面
    @BindView(R.id.ll_pod_wechat)
    LinearLayout llPodWechat;//微信同步过来的界面
    @BindView(R.id.ll_pod_fastbook)
    LinearLayout llPodFastbook;//快速成书界面
    @BindView(R.id.ll_pod_preview)
    LinearLayout llPodPreview;//预览界面
    @BindView(R.id.ll_pod_bottom_circle)
    LinearLayout llPodBottomCircle;
    @BindView(R.id.ll_pod_cover_tool)
    LinearLayout llPodCoverTool;//封面编辑工具
    @BindView(R.id.ll_pod_content_changeable)
    LinearLayout llPodContentChangeable;
    @BindView(R.id.rl_pod_back_cover)
    RelativeLayout rlPodBackCover;//封底
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;//空界面
    @BindView(R.id.ll_pod_review_crowdfunding)
    LinearLayout llReviewCrowdfunding;//审核dialog
    @BindView(R.id.tv_right_view)
    TextView tvRightTextView;
    @BindView(R.id.ll_contact_book)
    LinearLayout llContactBook;
    private BasePresenterAppCompatActivity activity;
    private View rootView;
    /**
     * Holds the panels in the order showPage counts them, so index i is shown by showPage(i + 1);
     * tvRightTextView is not in it and is never hidden here.
     */
    private View[] bottomViews;
    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    public View createView() {
        // Inflated with no parent, so the caller decides where the returned root goes.
        rootView = activity.getLayoutInflater().inflate(R.layout.view_pod_activity_bottom,null,false);
        ButterKnife.bind(this,rootView);
        bottomViews = new View[]{llPodNull,llPodOther,llPodNormal,llPodWechat,llPodFastbook,llPodPreview,llPodBottomCircle,llPodCoverTool,llPodContentChangeable,rlPodBackCover,llNothing,llReviewCrowdfunding,llContactBook};
        // Starts on the first panel, llPodNull.
        showPage(1);
        return rootView;
    }

    //只显示第publicType个(从1开始)底部视图，其余隐藏
    public void showPage(int publicType){
        try {
            for (int i = 0; i < bottomViews.length; i++) {
                View child = bottomViews[i];
                // With 13 panels, showPage(3) shows llPodNormal and hides the rest; 0, negatives
                // or values above 13 match no index and hide every panel.
                if (i==publicType-1){
                    child.setVisibility(View.VISIBLE);
                }else{
                    child.setVisibility(View.GONE);
                }
            }
        }catch (IndexOutOfBoundsException e){

        }
    }
}
