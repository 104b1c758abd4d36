/*
 * Builds the two header prompt views for the timeline. Each is a HeaderOfGuideView whose click is
 * passed to the caller's callback together with the header itself. The factory keeps the activity
 * as the views' context until detach clears it, so views must be created before detach.
 */
package cn.ixbetec.ui.circle.helpers;

import android.view.View;

import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.circle.activities.TimeLineActivity;
import cn.ixbetec.ui.circle.views.HeaderOfGuideView;

import java.util.Locale;

public class GuideViewFactory {
    /**
     * Context for every view this factory creates; null after detach.
     */
    TimeLineActivity activity;


    private GuideViewFactory() {
    }

    public void detach() {
        activity = null;
    }

    public static GuideViewFactory create(TimeLineActivity activity) {
        GuideViewFactory factory = new GuideViewFactory();
        factory.activity = activity;
        return factory;
    }

    public View createImagesOfMeView(int count, TimeLineActivity.ViewPairCallback callback) {

        HeaderOfGuideView imageOfMeHeaderView = new HeaderOfGuideView(activity);

        // Locale.CHINA fixes how %d renders the count, which the font tag shows in red.
        imageOfMeHeaderView.setDescription(
                String.format(Locale.CHINA,
                        "石榴君终于等到你了 <br/>\n" +
                                " 圈子里有<font color='#ff0000'>%d</font>张关于你的照片, 赶紧看看!",
                        count), (v) -> {
                    LogUtils2.logVerbose("getImagesOfMeView", "show details");
                    // Hands back both the clicked view and the header it belongs to.
                    callback.onViewPair(v, imageOfMeHeaderView);
                });

        return imageOfMeHeaderView;
    }

    public View createUploadGuideView(TimeLineActivity.ViewPairCallback callback) {
        HeaderOfGuideView headerOfGuideView;

        headerOfGuideView = new HeaderOfGuideView(activity);

        // Only this header sets its own button text; the other keeps the view's default.
        headerOfGuideView.setBtnText("立即上传");

        headerOfGuideView.setDescription("石榴君终于等到你了 <br/>\n" +
                        "圈子里还没有你的照片,赶紧来传张几张,\n 展示 下你的风骚!",
                (v) -> {
                    LogUtils2.logVerbose("getImagesOfMeView", "start post.");
                    callback.onViewPair(v, headerOfGuideView);
                });

        return headerOfGuideView;
    }


}
