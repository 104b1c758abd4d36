/*
 * Shows one of four event classes (CreateActivityEvent, CreateCircleEvent, AddContactEvent,
 * NewMemberEvent) as a profile row plus a line of text. setData picks the class by instanceof and
 * builds the text, for three of them as HTML with a highlighted part. Taps on the whole view or on
 * the profile open a target chosen by event type. The tap path reads a CircleTimeLineResponse tag
 * and, for type 1, a CircleObj tag stored under R.id.circle_v, and the code placing this view must
 * set both beforehand.
 */
package cn.ixbetec.ui.circle.views;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.support.api.models.circle.dto.AddContactEvent;
import cn.ixbetec.support.api.models.circle.dto.CreateActivityEvent;
import cn.ixbetec.support.api.models.circle.dto.CreateCircleEvent;
import cn.ixbetec.support.api.models.circle.dto.NewMemberEvent;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MineActivity;
import cn.ixbetec.ui.circle.activities.ContactsPageActivity;
import cn.ixbetec.ui.views.TFProfileView;

import java.io.Serializable;
import java.util.Locale;

public class TimeLineNewActivityView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.ll_user_info)
    TFProfileView profileView;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public TimeLineNewActivityView(Context context) {
        super(context);
        initView();
    }

    public TimeLineNewActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeLineNewActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_time_line_new_activity, this);
        ButterKnife.bind(this);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        int pd = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        setPadding(pd, pd, pd, pd);
        profileView.setOnClickListener(this);
        // Gives this view the main_content id so onClick can tell a tap on the whole row from a
        // tap on the profile, since both share this listener.
        setId(R.id.main_content);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_content:
                openEventTarget();
                break;
            case R.id.ll_user_info:
                openUserProfile();
                break;
        }
    }

    private void openEventTarget() {
        // A missing tag ends in a NullPointerException at getEventType, so the tag must be set
        // before the view can be tapped.
        CircleTimeLineResponse response = (CircleTimeLineResponse) getTag(R.string.tag_obj);
        switch (response.getEventType()) {
            // Opens the contacts page only when a CircleObj tag is present, passing 1 when the
            // stored user id equals the circle's user id and 0 otherwise. The cast of getContext
            // to Activity requires the view to live in an Activity context.
            case 1:
                CircleObj circleObj = (CircleObj) getTag(R.id.circle_v);
                if (circleObj != null){
                    boolean isHost = UserPrefs.getUserUid().equals(circleObj.getUserObj().getUserId());
                    ContactsPageActivity.launch((Activity) getContext(), circleObj.getCircleId(), isHost ? 1 : 0);
                }
                break;
            // Types 2 and 4 share the profile path; any other type falls through, and the tap does
            // nothing.
            case 2:
            case 4:
                openUserProfile();
                break;
        }
    }

    private void openUserProfile() {
        UserObj userObj = (UserObj) profileView.headerView.getTag(R.string.tag_obj);
        if (userObj == null)
            return;
        MineActivity.start(getContext(), userObj);
    }

    public void setData(Serializable serializable) {
        // Null input, or an object of any class not listed below, leaves the previous content in
        // place.
        if (null == serializable)
            return;
        if (serializable instanceof CreateActivityEvent) {
            CreateActivityEvent event = (CreateActivityEvent) serializable;
            profileView.setProfile(event.getUserInfo());
            // Sets plain text and no date here, unlike the other three branches, which set the
            // date view after setProfile.
            tvContent.setText(event.getEventInfo().getContent());
        } else if (serializable instanceof CreateCircleEvent) {
            CreateCircleEvent event = (CreateCircleEvent) serializable;
            profileView.setProfile(event.getUserInfo());
            // String.format puts the nickname inside the font tag, Html.fromHtml turns the markup
            // into styled spans, and BufferType.SPANNABLE stores the result as a Spannable.
            String html = String.format("<font color='#069bf2'>%s</font> 创建了时光圈", event.getUserInfo().getNickName());
            tvContent.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
            profileView.dateView.setText(DateFormatter.formatDate(event.getDate()));
        } else if (serializable instanceof AddContactEvent) {
            AddContactEvent event = (AddContactEvent) serializable;
            profileView.setProfile(event.getUserInfo());
            String html = String.format(Locale.CHINA, "上传了%s等的通讯录, <font color='#069bf2'>查看通讯录</color>", event.getUserNames());
            tvContent.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
            profileView.dateView.setText(DateFormatter.formatDate(event.getDate()));
        } else if (serializable instanceof NewMemberEvent) {
            NewMemberEvent event = (NewMemberEvent) serializable;
            profileView.setProfile(event.getUserInfo());
            String html = String.format(Locale.CHINA, "<font color='#069bf2'>%s</font> 加入了时光圈", event.getUserInfo().getNickName());
            tvContent.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
            // This branch dates the row by the member's join time rather than getDate, passed to
            // formatDate without scaling, like the other branches.
            profileView.dateView.setText(DateFormatter.formatDate(event.getJoinTime()));
        }
    }
}
