/*
 * A bottom-anchored share sheet that sends a title, text, image and link through ShareSDK's
 * OnekeyShare to Sina Weibo, WeChat, WeChat Moments, QQ or Qzone, plus any extra entries the
 * caller supplies. Every public share and showShare variant stores its data through
 * setShareDataWithLogos. That method also builds the extra entries and shows the dialog, so one
 * call is enough to open the sheet. Each platform button dismisses the dialog and then builds a
 * fresh OnekeyShare from the stored fields. Weibo and the QQ pair set their text or link in their
 * own way; WeChat and Moments share a generic path.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.ixbetec.R;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.util.BitmapSaver;

/**
 * 分享
 */
public class ShareDialog extends Dialog {

    private TableLayout logoTable;
    private Context context;
    private String shareText;
    private String shareUrl;
    private String shareTitle;
    /**
     * Image for every platform but Weibo; if empty when a share starts, it is replaced by a saved
     * copy of the launcher icon.
     */
    private String imagePath;
    /**
     * Image used only by the Weibo share; falls back to imagePath when empty.
     */
    private String shareImage;
    private View sinaButton, wechatButton, momentsButton, qqButton, qzoneButton;
    private View logoSection;
    private TableRow logoRow;
    private View cancelButton;
    private CustomerLogo[] logos;
    private boolean flag;

    public ShareDialog(Context context) {
        super(context, R.style.IxbeTecDialog);
        this.context = context;
        initView();
    }

    /**
     * 设置分享数据
     */
    public void setShareData(String shareTitle, String shareText, String imagePath, String shareUrl, CustomerLogo... logos) {
        // Passes imagePath twice, so Weibo and the other platforms get the same image.
        setShareDataWithLogos(shareTitle, shareText, imagePath,imagePath, shareUrl, logos);
    }
    /**
     * Marks a share made outside a book page (a calendar invitation, an exported picture); the
     * panel is the same either way.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void share(String shareTitle, String shareText, String imagePath, String shareUrl, CustomerLogo... logos) {
        setShareData(shareTitle, shareText, imagePath, shareUrl, logos);
    }

    public void showShare(String shareTitle, String shareText, String imagePath, String shareUrl) {
        // No logos are passed, so the varargs array is empty and the extra-entry row is hidden.
        setShareData(shareTitle, shareText, imagePath, shareUrl);
    }

    public void showShare(String shareTitle, String shareText, String imagePath, String shareUrl, boolean flag) {
        setFlag(flag);
        setShareData(shareTitle, shareText, imagePath, shareUrl);
    }

    public void showShareDefault(String shareTitle, String shareText, String imagePath, String shareUrl) {
        setShareData(shareTitle, shareText, imagePath, shareUrl);
    }

    public void showShareLink(String shareTitle, String shareText, String imagePath, String shareUrl) {
        setShareData(shareTitle, shareText, imagePath, shareUrl);
    }

    public void showShareWithImage(String shareTitle, String shareText, String imagePath, String shareUrl) {
        setShareData(shareTitle, shareText, imagePath, shareUrl);
    }

    public void showShareWithLogos(String shareTitle, String shareText, String imagePath, String shareUrl) {
        setShareData(shareTitle, shareText, imagePath, shareUrl);
    }

    /**
     * A book's share: its id and type come first; the panel is the same.
     */
    public void share(String bookId, String bookType, String shareTitle, String shareText, String imagePath, String shareUrl, CustomerLogo... logos) {
        setShareData(shareTitle, shareText, imagePath, shareUrl, logos);
    }

    public void showShareWithTitles(String bookId, String bookType, String shareTitle, String shareText, String imagePath, String shareUrl, CustomerLogo... logos) {
        setShareData(shareTitle, shareText, imagePath, shareUrl, logos);
    }

    public void showShareWithContent(String shareTitle, String shareText, String imagePath, String shareImage, String shareUrl, CustomerLogo... logos) {
        setShareDataWithLogos(shareTitle, shareText, imagePath, shareImage, shareUrl, logos);
    }

    public void setShareDataWithLogos(String shareTitle, String shareText,String imagePath,String shareImage, String shareUrl, CustomerLogo... logos) {
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.imagePath = imagePath;
        // Example: shareImage "" with imagePath "/a.png" gives "/a.png"; a non-empty shareImage
        // wins.
        this.shareImage= !TextUtils.isEmpty(shareImage)?shareImage:imagePath;
        this.shareUrl = shareUrl;
        this.logos = logos;
        // A null or empty logos array hides both the section and the row; otherwise one view per
        // logo is added to logoRow.
        if (logos != null && logos.length > 0) {
            logoSection.setVisibility(View.VISIBLE);
            logoRow.setVisibility(View.VISIBLE);
            for (CustomerLogo logo : logos) {
                logoRow.addView(createLogoView(logo));
            }
        } else {
            logoSection.setVisibility(View.GONE);
            logoRow.setVisibility(View.GONE);
        }
        // Shown only after the fields are set, so a button tapped at once already sees this call's
        // data.
        show();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_view, null);
        setContentView(view);
        logoTable = (TableLayout) ButterKnife.findById(view, R.id.logoTable);
        // Stretching all columns splits the row width evenly among the extra entries.
        logoTable.setStretchAllColumns(true);
        sinaButton = ButterKnife.findById(view, R.id.sinaButton);
        wechatButton = ButterKnife.findById(view, R.id.wechatButton);
        momentsButton = ButterKnife.findById(view, R.id.momentsButton);
        qqButton = ButterKnife.findById(view, R.id.qqButton);
        qzoneButton = ButterKnife.findById(view, R.id.qzoneButton);
        logoSection = ButterKnife.findById(view, R.id.logoSection);
        logoRow = (TableRow) ButterKnife.findById(view, R.id.logoRow);
        cancelButton = ButterKnife.findById(view, R.id.cancelButton);
        bindClickListeners();
        // 获取对话框窗口
        Window win = this.getWindow();
        //获取屏幕尺寸
        Display display = win.getWindowManager().getDefaultDisplay();
        // The window is widened to the full display width in pixels so the sheet spans the screen;
        // gravity BOTTOM then pins it to the bottom edge.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = display.getWidth();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.ShareAnimation);
    }

    private void bindClickListeners() {
        sinaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each button closes the sheet before starting its share.
                dismiss();
                shareToSinaWeibo();
            }
        });
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                shareToPlatform(ShareSDK.getPlatform(Wechat.NAME));
            }
        });
        momentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                shareToPlatform(ShareSDK.getPlatform(WechatMoments.NAME));
            }
        });
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                // QQ and Qzone go through shareWithTitleUrl, which passes the link as the title
                // link instead of through setUrl.
                shareWithTitleUrl(ShareSDK.getPlatform(QQ.NAME));
            }
        });
        qzoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                shareWithTitleUrl(ShareSDK.getPlatform(QZone.NAME));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    /**
     * 添加自定义分享项
     */
    private View createLogoView(final CustomerLogo logo) {
        View view = LayoutInflater.from(context).inflate(R.layout.customlogo_view, null);
        ImageView imageView = (ImageView) ButterKnife.findById(view, R.id.image);
        TextView textView = (TextView) ButterKnife.findById(view, R.id.text);
        // The CustomerLogo supplies the bitmap, the label and the click listener used below.
        imageView.setImageBitmap(logo.logo);
        textView.setText(logo.label);
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes before the caller's listener runs, so the listener starts with
                // the sheet already gone.
                ShareDialog.this.dismiss();
                logo.listener.onClick(v);
            }
        });
        return view;
    }

    /**
     * 新浪微博
     */
    final void shareToSinaWeibo() {

        OnekeyShare oks = new OnekeyShare();
        // The icon and app name are looked up by resource name at runtime; if no string named
        // app_name exists, getIdentifier returns 0 and getString throws
        // Resources.NotFoundException.
        oks.setNotification(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()), context.getString(context.getResources().getIdentifier("app_name", "string", context.getPackageName())));
        oks.setTitle(shareTitle);
        // Weibo ignores shareText and builds its own text: title "My Book" with shareUrl "u" gives
        // "My Book 快点此预览本书>>u  (来自#拾忆书坊#)", and a null shareUrl shows as the word null.
        oks.setText(shareTitle + " 快点此预览本书>>" + shareUrl + "  (来自#拾忆书坊#)");
        if (StringUtil.isNotEmpty(shareUrl)) {
            oks.setUrl(shareUrl);
        }
        if (StringUtil.isNotEmpty(shareImage)) {
            // startsWith("http") also matches https, so a web address goes to setImageUrl and
            // anything else is taken as a local file path.
            if (shareImage.startsWith("http")) {
                oks.setImageUrl(shareImage);
            } else {
                oks.setImagePath(shareImage);
            }
        }
        oks.setSilent(true);
        oks.setPlatform(SinaWeibo.NAME);
        oks.show(context);
    }

    /**
     * 通用
     */
    private void shareToPlatform(Platform platform) {

        OnekeyShare oks = new OnekeyShare();
        oks.setNotification(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()), context.getString(context.getResources().getIdentifier("app_name", "string", context.getPackageName())));
        oks.setTitle(shareTitle);
        oks.setText(shareText);
        if (StringUtil.isNotEmpty(shareUrl)) {
            oks.setUrl(shareUrl);
        }
        // With no image given, the launcher icon is saved through BitmapSaver and its path stored
        // in imagePath, so later shares from this dialog reuse that path.
        if (StringUtil.isEmpty(imagePath)) {
            imagePath = BitmapSaver.saveResourceImage(context, R.mipmap.ic_launcher);
        }

        // Checked again so that the path from saveResourceImage is used only if it is non-empty.
        if (StringUtil.isNotEmpty(imagePath)) {
            if (imagePath.startsWith("http")) {
                oks.setImageUrl(imagePath);
            } else {
                oks.setImagePath(imagePath);
            }
        }
        oks.setSilent(true);
        oks.setPlatform(platform.getName());
        oks.show(context);
    }

    /**
     * QQ、QQ空间
     */
    final void shareWithTitleUrl(Platform platform) {

        OnekeyShare oks = new OnekeyShare();
        oks.setNotification(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()), context.getString(context.getResources().getIdentifier("app_name", "string", context.getPackageName())));
        oks.setTitle(shareTitle);
        oks.setText(shareText);
        if (StringUtil.isNotEmpty(shareUrl)) {
            // QQ and Qzone take the link through setTitleUrl, the address the shared title points
            // to, rather than setUrl.
            oks.setTitleUrl(shareUrl);
        }
        if (StringUtil.isEmpty(imagePath)) {
            imagePath = BitmapSaver.saveResourceImage(context, R.mipmap.ic_launcher);
        }

        if (StringUtil.isNotEmpty(imagePath)) {
            if (imagePath.startsWith("http")) {
                oks.setImageUrl(imagePath);
            } else {
                oks.setImagePath(imagePath);
            }
        }
        oks.setSilent(true);
        oks.setPlatform(platform.getName());
        oks.show(context);
    }

}
