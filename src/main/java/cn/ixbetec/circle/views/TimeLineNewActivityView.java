/*
 * Renders one circle event in the timeline (a new activity, a newly created circle, an uploaded
 * contact list or a new member) as an author header plus a line of text. init inflates and binds
 * the layout, gives the whole view the content id, and makes this view the listener for itself and
 * the profile header. setData picks the text by the runtime class of the event. onClick routes
 * content clicks by the event type of a CircleTimeLineResponse found in this view's tags. The
 * click handlers depend on tags that this class never writes, so the owner of the view must set
 * them.
 */
package cn.ixbetec.circle.views;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.activities.MineActivity;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.api.models.circle.dto.AddContactEvent;
import cn.ixbetec.api.models.circle.dto.CreateActivityEvent;
import cn.ixbetec.api.models.circle.dto.CreateCircleEvent;
import cn.ixbetec.api.models.circle.dto.NewMemberEvent;
import cn.ixbetec.circle.activities.ContactsPageActivity;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.views.TFProfileView;

import java.io.Serializable;
import java.util.Locale;

/**
 * 时光圈新动态,时间轴组件
 */
public class TimeLineNewActivityView extends FrameLayout implements View.OnClickListener {

    @Bind(2131625146)
    TFProfileView profileView;
    @Bind(2131625086)
    TextView tvContent;

    public TimeLineNewActivityView(Context context) {
        super(context);
        init();
    }

    public TimeLineNewActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeLineNewActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), 2130969003, this);
        ButterKnife.bind(this);
        // 视图初始化
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = getResources().getDimensionPixelOffset(2131361937);
        setPadding(padding, padding, padding, padding);

        profileView.setOnClickListener(this);
        // Giving the root the content id makes clicks anywhere outside the profile header land in
        // the first case of onClick.
        setId(2131624249);
        setOnClickListener(this);
    }

    /**
     * 设置显示的数据
     */
    public void setData(Serializable data) {
        // Null data, or an event of any class not listed here, leaves the view unchanged.
        if (data != null) {
            if (data instanceof CreateActivityEvent) {
                CreateActivityEvent event = (CreateActivityEvent) data;
                profileView.setProfile(event.getUserInfo());
                // Unlike the other branches, this one shows the event's own content text and
                // leaves the date text untouched.
                tvContent.setText(event.getEventInfo().getContent());
            } else if (data instanceof CreateCircleEvent) {
                CreateCircleEvent event = (CreateCircleEvent) data;
                profileView.setProfile(event.getUserInfo());
                // The nickname is wrapped in a colored font tag, and Html.fromHtml parses it into
                // spans, which is why the text is set as SPANNABLE.
                String format = String.format("<font color='#069bf2'>%s</font> 创建了时光圈", event.getUserInfo().getNickName());
                tvContent.setText(Html.fromHtml(format), TextView.BufferType.SPANNABLE);
                // event.getDate() goes to the formatter as is, with no scaling.
                profileView.tvDate.setText(DateFormatter.formatDateTime(event.getDate()));
            } else if (data instanceof AddContactEvent) {
                AddContactEvent event = (AddContactEvent) data;
                profileView.setProfile(event.getUserInfo());
                String format = String.format(Locale.CHINA, "上传了%s等的通讯录, <font color='#069bf2'>查看通讯录</color>", event.getUserNames());
                tvContent.setText(Html.fromHtml(format), TextView.BufferType.SPANNABLE);
                profileView.tvDate.setText(DateFormatter.formatDateTime(event.getDate()));
            } else if (data instanceof NewMemberEvent) {
                NewMemberEvent event = (NewMemberEvent) data;
                profileView.setProfile(event.getUserInfo());
                String format = String.format(Locale.CHINA, "<font color='#069bf2'>%s</font> 加入了时光圈", event.getUserInfo().getNickName());
                tvContent.setText(Html.fromHtml(format), TextView.BufferType.SPANNABLE);
                // New-member entries are dated by join time rather than by an event date.
                profileView.tvDate.setText(DateFormatter.formatDateTime(event.getJoinTime()));
            }
        }
    }

    /**
     * 打开个人资料页
     */
    private void openUserProfile() {
        com.wbtech.ums.UmsAgent.onEvent(getContext(), "find_user_icon");
        UserObj userObj = (UserObj) profileView.ivAvatar.getTag(2131231570);
        if (userObj != null)
            MineActivity.launch(getContext(), userObj);
    }

    @Override
    public void onClick(View v) {
        // The root carries the content id from init and the header carries the profile id, so
        // these two cases cover both listeners registered there.
        switch (v.getId()) {
            case 2131624249://activity item
                onEventContentClick();
                break;
            case 2131625146://user profile
                openUserProfile();
                break;
        }
    }

    /**
     * 点击动态内容,按事件类型跳转
     */
    private void onEventContentClick() {
        // Event type 1 opens the circle's contact list, types 2 and 4 open the author's profile,
        // and any other type does nothing.
        CircleTimeLineResponse circleTimeLineResponse = (CircleTimeLineResponse) getTag(2131231570);
        switch (circleTimeLineResponse.getEventType()) {
            case 1:
                // The circle comes from a second tag key; when it is missing, the contact page is
                // skipped.
                CircleObj circle = (CircleObj) getTag(2131624993);
                if (circle != null) {
                    // Matching ids for the current user and the circle owner pass mode 1, and any
                    // mismatch passes 0. getContext() is cast to Activity below, so the view must
                    // sit in an Activity context.
                    boolean isAdmin = UserPrefs.getUserId().equals(circle.getUserObj().getUserId());
                    ContactsPageActivity.open((Activity) getContext(), circle.getCircleId(), isAdmin ? 1 : 0);
                }
                break;
            case 2:
            case 4:
                openUserProfile();
                break;
        }
    }
}
