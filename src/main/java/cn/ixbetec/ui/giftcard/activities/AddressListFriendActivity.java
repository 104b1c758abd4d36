/*
 * Lets the user send a gift card's activation code to a contact by SMS. The code, the card value
 * and the card number come from the launching intent, and the last four digits of the number are
 * kept for the message. Each click handler reads a Contact from the clicked view's tag and opens
 * the messaging app with a prefilled body. A permission result for request 100 is forwarded to a
 * callback that must be set beforehand.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.Contact;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;

public class AddressListFriendActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String activeCode;
    private String cardValue;
    private String cardNo;
    private String cardNoTail;

    public static void start(Context context, String activeCode, String cardValue, String cardNo) {
        Intent starter = new Intent(context, AddressListFriendActivity.class);
        starter.putExtra("activeCode", activeCode);
        starter.putExtra("cardValue", cardValue);
        starter.putExtra("cardNo", cardNo);
        context.startActivity(starter);
    }

    /**
     * The clicked view must carry a Contact under the R.string.tag_obj tag. The body names the
     * current user, the card value in yuan, the card-number tail and the activation code.
     */
    public void clickAppreciate(View view) {
        Contact contact = (Contact) view.getTag(R.string.tag_obj);
        Uri uri = Uri.parse("smsto:" + contact.getPhone());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("sms_body", "您的好友【"+ UserPrefs.getUsername() +"】赠送给您一张价值【"+ cardValue +"元】的购书礼品卡（尾号为【"+ cardNoTail +"】），激活码为【"+ activeCode +"】，请登录示例书坊APP-个人中心-我的卡券-我的礼品卡激活使用");
        startActivity(intent);
    }

    /**
     * Does exactly what clickAppreciate does, with the same recipient lookup and body.
     */
    public void onClickInvite(View view) {
        Contact contact = (Contact) view.getTag(R.string.tag_obj);
        Uri uri = Uri.parse("smsto:" + contact.getPhone());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("sms_body", "您的好友【"+ UserPrefs.getUsername() +"】赠送给您一张价值【"+ cardValue +"元】的购书礼品卡（尾号为【"+ cardNoTail +"】），激活码为【"+ activeCode +"】，请登录示例书坊APP-个人中心-我的卡券-我的礼品卡激活使用");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslistfriend);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activeCode = getIntent().getStringExtra("activeCode");
        cardValue = getIntent().getStringExtra("cardValue");
        cardNo = getIntent().getStringExtra("cardNo");
        // The card number must be non-null and at least four characters long; for example,
        // "20180001234" gives "1234".
        cardNoTail = cardNo.substring(cardNo.length() - 4);
    }

    /**
     * Set through setCallback and run only on a granted permission result.
     */
    private PermissionGrantedCallback callback;
    public interface PermissionGrantedCallback {
        void onComplete();
    }

    public void setCallback(PermissionGrantedCallback callback) {
        this.callback = callback;
    }

    //获得权限回复
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The callback runs only for request code 100 with the first permission granted.
        // setCallback must have been called before then, since a null callback would throw.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 100) {
            callback.onComplete();
        }
    }
}
