package scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.ui.activities.*;
import cn.ixbetec.ui.wxbook.*;
import cn.ixbetec.ui.qqbook.*;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class OpenAllTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    interface Starter { void start(Activity a) throws Exception; }

    private void open(String name, Starter s) {
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            while (shadowOf(app).getNextStartedActivity() != null) ;
            s.start(main);
            Intent i = shadowOf(app).getNextStartedActivity();
            Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            System.out.println("OPENED " + name);
        } catch (Throwable t) {
            System.out.println("FAILED " + name + ": " + t);
            Throwable c = t; while (c.getCause() != null) c = c.getCause();
            System.out.println("   cause " + c);
        }
    }

    @Test
    public void openAll() {
        server.logIn("13800000009", "secret9", "测试");
        open("WeChatAddFriend", a -> WeChatAddFriendActivity.start(a, "wx1", "ed", "编辑", false, 1));
        open("WeChatBindAccount", a -> WeChatBindAccountActivity.start(a, "wx1"));
        open("WeChatBookContentFilter", a -> WeChatBookContentFilterActivity.start(a, 1, "b1"));
        open("WeChatBookEdit", a -> WeChatBookEditActivity.launch(a, "b1"));
        open("WeChatBookStore", a -> WeChatBookStoreActivity.launch(a));
        open("FromWeChatReturn", a -> FromWeChatReturnActivity.start(a, 5));
        open("StatusIndicators", a -> StatusIndicatorsActivity.start(a, 5, "wx1", false));
        open("QQEditAlbum", a -> QQPhotoBookEditAlbumActivity.start(a, new cn.ixbetec.support.api.models.QQPhotoItem(), 1));
        open("QQSelectPhoto", a -> QQPhotoBookSelectPhotoActivity.launch(a, ""));
        open("QQLoading", a -> QQPhotoBookLoadingActivity.launch(a, 0, false));
        open("ImportAlbums", a -> a.startActivity(new Intent(a, ImportAlbumsActivity.class)));
        open("ScanSelectPic", a -> cn.ixbetec.ui.views.barcodescanner.ScanSelectPicActivity.start(a, "p1", 4, 6));
        open("SendPrintPic", a -> SendPrintPicActivity.start(a, "p1", "/tmp/x.jpg"));
        open("Capture", a -> a.startActivity(new Intent(a, cn.ixbetec.ui.views.barcodescanner.CaptureActivity.class)));
        open("PublishWrite", a -> a.startActivity(new Intent(a, PublishWriteActivity.class)));
        open("WxPod", a -> a.startActivity(new Intent(a, cn.ixbetec.ui.pod.WxPodActivity.class)));
    }
}
