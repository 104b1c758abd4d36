/*
 * Connects GroupSettingActivity's fields to views under a root view and wires the clickable views
 * to the activity's handler methods; unbind reverses both steps. The constructor finds each id
 * with ButterKnife's Utils helpers, which throw when a required view is missing or has the wrong
 * type; the description string names the field and method involved. Every view that gets a
 * listener is also kept in a private field, so unbind can detach it. unbind can succeed only once.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupSettingActivity_ViewBinding implements Unbinder {
    /**
     * target is the bound activity. The View fields below hold each view that was given a click
     * listener, so unbind can remove it.
     */
    private GroupSettingActivity target;
    private View avatarView;
    private View groupNameView;
    private View qrCodeView;
    private View groupIntroView;
    private View changeBgView;
    private View nameInGroupView;
    private View shareView;
    private View dismissGroupView;
    private View exitGroupView;

    public GroupSettingActivity_ViewBinding(GroupSettingActivity target, View source) {
        this.target = target;

        target.ivGroupCover = Utils.findRequiredViewAsType(source, R.id.iv_backdrop, "field 'ivGroupCover'", ImageView.class);
        // For a view that is both a field and a click target, findRequiredView returns the plain
        // View, castView converts it to the field's type, and the plain View is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_group_setting_avatar, "field 'ivGroupAvatar' and method 'onAvatarClick'");
        target.ivGroupAvatar = Utils.castView(view, R.id.iv_group_setting_avatar, "field 'ivGroupAvatar'", CircleImageView.class);
        avatarView = view;
        // DebouncingOnClickListener ignores repeat clicks until the first one has been handled. A
        // fast double tap therefore opens one dialog or screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'llGroupName' and method 'onClick'");
        target.llGroupName = Utils.castView(view, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
        groupNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five row views share the activity's onClick, which switches on the id of p0,
                // the clicked view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qrCode, "field 'llQrCode' and method 'onClick'");
        target.llQrCode = Utils.castView(view, R.id.ll_qrCode, "field 'llQrCode'", LinearLayout.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group_introduction, "field 'llGroupIntroduction' and method 'onClick'");
        target.llGroupIntroduction = Utils.castView(view, R.id.ll_group_introduction, "field 'llGroupIntroduction'", LinearLayout.class);
        groupIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGroupIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_group_introduction, "field 'tvGroupIntroduction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_change_bg, "field 'llChangeBg' and method 'onChangeBgClick'");
        target.llChangeBg = Utils.castView(view, R.id.ll_change_bg, "field 'llChangeBg'", LinearLayout.class);
        changeBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeBgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_name_in_group, "field 'llNameInGroup' and method 'onClick'");
        target.llNameInGroup = Utils.castView(view, R.id.ll_name_in_group, "field 'llNameInGroup'", LinearLayout.class);
        nameInGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switches are only bound here. Their change listeners are attached later in the
        // activity's onCreate, which also sends switchNotDisturb to onCheckedChanged.
        target.switchTop = Utils.findRequiredViewAsType(source, R.id.switch_top, "field 'switchTop'", SwitchCompat.class);
        target.switchNotDisturb = Utils.findRequiredViewAsType(source, R.id.switch_not_disturb, "field 'switchNotDisturb'", SwitchCompat.class);
        // tvProfileOffice is bound but gets no listener.
        target.tvProfileOffice = Utils.findRequiredViewAsType(source, R.id.tv_profile_office, "field 'tvProfileOffice'", TextView.class);
        target.switchHidePhone = Utils.findRequiredViewAsType(source, R.id.switch_hide_phone, "field 'switchHidePhone'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dismiss_group, "field 'btnDismissGroup' and method 'onDismissGroupClick'");
        target.btnDismissGroup = Utils.castView(view, R.id.btn_dismiss_group, "field 'btnDismissGroup'", Button.class);
        dismissGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissGroupClick();
            }
        });
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tvGroupId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_exit_group, "field 'btnExitGroup' and method 'onExitGroupClick'");
        target.btnExitGroup = Utils.castView(view, R.id.btn_exit_group, "field 'btnExitGroup'", Button.class);
        exitGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitGroupClick();
            }
        });
        // The divider lines are used only for their visibility, so they stay plain Views and need
        // no cast.
        target.viewBelowGroupName = Utils.findRequiredView(source, R.id.view_line1, "field 'viewBelowGroupName'");
        target.viewBelowGroupIntro = Utils.findRequiredView(source, R.id.view_line2, "field 'viewBelowGroupIntro'");
        target.viewBelowChangeBg = Utils.findRequiredView(source, R.id.view_line, "field 'viewBelowChangeBg'");
    }

    @Override
    public void unbind() {
        GroupSettingActivity target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field on the activity. Code that runs after unbind then sees null
        // views, not detached ones.
        target.ivGroupCover = null;
        target.ivGroupAvatar = null;
        target.toolbar = null;
        target.tvGroupName = null;
        target.llGroupName = null;
        target.llQrCode = null;
        target.llGroupIntroduction = null;
        target.tvGroupIntroduction = null;
        target.llChangeBg = null;
        target.llNameInGroup = null;
        target.switchTop = null;
        target.switchNotDisturb = null;
        target.tvProfileOffice = null;
        target.switchHidePhone = null;
        target.llShare = null;
        target.btnDismissGroup = null;
        target.tvRealName = null;
        target.tvGroupId = null;
        target.btnExitGroup = null;
        target.viewBelowGroupName = null;
        target.viewBelowGroupIntro = null;
        target.viewBelowChangeBg = null;

        // Each anonymous listener captured the activity, so removing it from the saved view keeps
        // the view from holding the activity after unbind.
        avatarView.setOnClickListener(null);
        avatarView = null;
        groupNameView.setOnClickListener(null);
        groupNameView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        groupIntroView.setOnClickListener(null);
        groupIntroView = null;
        changeBgView.setOnClickListener(null);
        changeBgView = null;
        nameInGroupView.setOnClickListener(null);
        nameInGroupView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        dismissGroupView.setOnClickListener(null);
        dismissGroupView = null;
        exitGroupView.setOnClickListener(null);
        exitGroupView = null;
    }
}
