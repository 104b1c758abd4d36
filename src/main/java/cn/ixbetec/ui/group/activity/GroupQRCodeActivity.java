package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.api.models.group.GroupSettingObj;
import cn.ixbetec.support.utils.QrCodeUtils;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;

import com.bumptech.glide.Glide;

/**
 * 圈子二维码: the group's logo, name and a QR code of its page, to be scanned to join.
 */
public class GroupQRCodeActivity extends BaseGroupAppcompatActivity {

    public static void start(Activity activity, GroupSettingObj setting) {
        Intent intent = new Intent(activity, GroupQRCodeActivity.class);
        intent.putExtra("setting", setting);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_qrcode);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("圈子二维码");

        GroupSettingObj setting = getIntent().getParcelableExtra("setting");
        GroupObj group = setting == null ? null : setting.getGroup();
        if (group == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_group_name)).setText(group.getName());
        Glide.with(this).load(group.getLogo()).into((ImageView) findViewById(R.id.iv_group_logo));
        String content = TextUtils.isEmpty(group.getQrcodeUrl()) ? WebUrls.groupUrl(group.getGroupId()) : group.getQrcodeUrl();
        int size = getResources().getDimensionPixelSize(R.dimen.group_qrcode_size);
        ((ImageView) findViewById(R.id.iv_group_qrcode)).setImageBitmap(QrCodeUtils.createQrCode(content, size, size));
    }
}
