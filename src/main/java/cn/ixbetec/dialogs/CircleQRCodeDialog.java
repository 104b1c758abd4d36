/*
 * A dialog that shows a circle's avatar, its title and a square QR code made from the given text.
 * initContent inflates the layout, works out the QR size from the screen width and then fills all
 * three views. The public setters can refresh those views later.
 */
package cn.ixbetec.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.utils.QRCodeUtils;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class CircleQRCodeDialog extends BaseDialog {

    private RoundedImageView avatarView;

    private TextView titleView;

    private ImageView qrCodeView;

    private int qrSize;

    private String qrContent = "";

    private String avatarUrl = "";

    private String titleText = "";

    private Context context;

    public CircleQRCodeDialog(Context context, String titleText, String avatarUrl, String qrCodeContent) {
        super(context, 2131362009);
        this.context = context;
        initContent(titleText, avatarUrl, qrCodeContent);
    }

    private void initContent(String titleText, String avatarUrl, String qrCodeContent) {
        View view = LayoutInflater.from(getContext()).inflate(2130903186, null);
        setContentView(view);
        avatarView = ButterKnife.findById(view, R.id.avatar);
        titleView = ButterKnife.findById(view, R.id.qr_title);
        qrCodeView = ButterKnife.findById(view, R.id.qr_code);

        // The QR side is the screen width minus 80 dp as converted by DeviceUtil.dpToPx. It must
        // be computed before generateQrCode runs, because that method reads it. The context must
        // be an Activity for the cast to succeed.
        qrSize = DeviceUtil.getScreenWidth((Activity) context) - DeviceUtil.dpToPx(context.getResources(), 80.0F);

        this.titleText = titleText;
        this.avatarUrl = avatarUrl;
        this.qrContent = qrCodeContent;

        setTitleText(titleText);
        loadAvatar(avatarUrl);
        generateQrCode(qrCodeContent);

        setCanceledOnTouchOutside(true);
    }

    public void setTitleText(String text) {
        // Null or empty input is ignored and leaves the view as it was; the avatar, bitmap and QR
        // setters below behave the same way.
        if (text != null && text.length() > 0) {
            titleView.setText(text);
        }
    }

    public void loadAvatar(String avatarUrl) {
        if (avatarUrl != null && avatarUrl.length() > 0) {
            PicUtil.getPicasso().a(Uri.parse(avatarUrl)).a().c().b(2130838082).a(avatarView);
        }
    }

    public void setQrCode(Bitmap bitmap) {
        if (bitmap != null) {
            qrCodeView.setImageBitmap(bitmap);
        }
    }

    public void generateQrCode(String text) {
        if (text != null && text.length() > 0) {
            // Requests a bitmap of qrSize by qrSize for the text; a null result leaves the current
            // image in place.
            Bitmap bitmap = QRCodeUtils.createQrBitmap(text, qrSize, qrSize);
            setQrCode(bitmap);
        }
    }
}
