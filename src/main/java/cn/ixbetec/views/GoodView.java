/*
 * A horizontal like button showing an icon and a count. A click flips the icon's selected state,
 * adjusts the count by one through setLikeState, pulses the icon's scale, and passes a like or
 * unlike request to Svr. A circle request is used for two view ids when a circle id tag is
 * present, and a plain request otherwise. On a successful response a TimeChangeEvent carrying the
 * flipped like state is handed to EventBus. Callers set the starting state with setLikeState and
 * store a LikeObj under the R.id.timeline_data tag.
 */
package cn.ixbetec.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.LikeObj;

import com.android.volley.Response;
import com.github.lorrovia.svr.Svr;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wbtech.ums.UmsAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class GoodView extends LinearLayout {
    ImageView likeIcon;
    private TextView countView;
    /**
     * Mirrors the number shown; each click adds or subtracts one from it.
     */
    int likeCount = 0;
    Context context;

    public GoodView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public GoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        likeIcon = new ImageView(getContext());
        likeIcon.setImageResource(2130837918);
        likeIcon.setPadding(10, 10, 10, 10);
        addView(likeIcon);
        countView = new TextView(getContext());
        countView.setTextColor(getContext().getResources().getColor(2131624096));
        countView.setSingleLine(true);
        countView.setTextSize(14);
        addView(countView);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendLike and sendCircleLike both read fields of this object, so the tag must be
                // set before the view is clicked.
                LikeObj likeObj = (LikeObj) getTag(R.id.timeline_data);
                // These checks use the id of this view itself; only for these two ids is UmsAgent
                // given the object's id, or "" when no LikeObj is tagged.
                if (v.getId() == R.id.collect_iv || v.getId() == R.id.author_home_like) {
                    UmsAgent.a(context, "find_content_praise", likeObj == null ? "" : likeObj.getId());
                }
                // For these ids, no request is made unless the circle id tag is non-empty, but the
                // local toggle below still happens.
                if (v.getId() == R.id.moment_repost_btn || v.getId() == R.id.moment_love_btn) {
                    String circleId = (String) getTag(R.id.circle_detail);
                    if (StringUtil.isNotEmpty(circleId)) {
                        sendCircleLike((Activity) getContext(), circleId, likeObj);
                    }
                } else {
                    sendLike((Activity) getContext(), likeObj);
                }
                // The toggle follows the icon's selected state, not likeObj.isLike(); setLikeState
                // then sets the icon image and text colour again.
                if (likeIcon.isSelected()) {
                    likeIcon.setSelected(false);
                    likeIcon.setImageResource(2130837918);
                    setLikeState(likeCount - 1, false);
                } else {
                    likeIcon.setSelected(true);
                    likeIcon.setImageResource(2130837917);
                    setLikeState(likeCount + 1, true);
                }
                // Both axes scale 1 to 1.2 and back to 1, passing through the same values so the
                // icon ends at its original size.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.a(ObjectAnimator.ofFloat(likeIcon, "scaleX", 1, 1.2f, 1),
                        ObjectAnimator.ofFloat(likeIcon, "scaleY", 1, 1.2f, 1)
                );
                animatorSet.c(500);
                animatorSet.a();
            }
        });
        setLikeState(0, false);
    }

    private void sendLike(Activity mActivity, final LikeObj likeObj) {
        // operate 1喜欢 2取消喜欢
        Map<String, String> params = new HashMap<String, String>();
        params.put("dataId", likeObj.getId());
        params.put("type", String.valueOf(likeObj.getType()));
        // The request direction comes from likeObj.isLike(), which this click does not change.
        params.put("operate", likeObj.isLike() ? "2" : "1");
        Svr.a(mActivity, BaseResponse.class).a("http://api.example/api/v2/mine/praise")
                .a(params).a(this).a(new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                // The event's first argument is 1 when the object's type is 1 and 0 otherwise; its
                // last argument is the inverted like state.
                if (response.isSuccess()) {
                    //刷新like列表
                    EventBus.getDefault().c(new TimeChangeEvent(likeObj.getType() == 1 ? 1 : 0, likeObj.getId(), 1, !likeObj.isLike()));
                }
            }
        }).a();
    }

    final void sendCircleLike(Activity mActivity, String circleId, final LikeObj likeObj) {
        // operate 1喜欢 2取消喜欢
        Map<String, String> params = new HashMap<String, String>();
        params.put("dataId", likeObj.getId());
        params.put("circleId", circleId);
        params.put("operate", likeObj.isLike() ? "2" : "1");
        Svr.a(mActivity, BaseResponse.class).a("http://203.0.113.10:8081/app/mCircle/liketimem")
                .a(params).a(this).a(new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    //刷新like列表
                    EventBus.getDefault().c(new TimeChangeEvent(2, likeObj.getId(), 1, !likeObj.isLike()));
                }

            }
        }).a();
    }


    /**
     * A count of zero or below hides the number; above 99 it shows "99+", so 150 displays "99+"
     * and 5 displays "5".
     */
    public void setLikeState(int likeCount, boolean selected) {
        this.likeCount = likeCount;
        if (likeCount > 0) {
            countView.setVisibility(VISIBLE);
            countView.setText(likeCount > 99 ? "99+" : String.valueOf(likeCount));
        } else {
            countView.setVisibility(GONE);
            countView.setText("");
        }
        likeIcon.setSelected(selected);
        likeIcon.setImageResource(selected ? 2130837917 : 2130837918);
        countView.setTextColor(getContext().getResources().getColor(selected ? 2131624108 : 2131624096));
    }
}
