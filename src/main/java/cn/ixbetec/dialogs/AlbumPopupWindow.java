/*
 * A popup that lists photo albums. The constructor stores the buckets, offset and click listener
 * and then builds the list, so those fields must be set before setupViews runs. Row clicks go
 * straight to the caller's listener. showAt places the popup at the left edge of the anchor's
 * window, offsetY pixels down.
 */
package cn.ixbetec.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.views.photoedit.MediaStoreBucket;

import java.util.List;

public class AlbumPopupWindow extends PopupWindow {

    Context context;
    int screenHeight = 0;//屏幕高度，在setupViews中设置
    int offsetY = 0;

    List<MediaStoreBucket> buckets;

    ListView listView;//相册选项列表
    AlbumPopupWindow$AlbumAdapter adapter;

    AdapterView.OnItemClickListener itemClickListener;//点击某个相册的回调

    public static int maxPreviewSize = 800;

    public AlbumPopupWindow(Context context, int width, int height, int offsetY, List<MediaStoreBucket> buckets, AdapterView.OnItemClickListener listener) {
        super(width, height);
        this.context = context;
        this.buckets = buckets;
        this.offsetY = offsetY;
        this.itemClickListener = listener;
        //弹出popupwindow的动画
        setAnimationStyle(2131362176);
        setupViews();
    }

    private void setupViews() {
        // The context is cast to Activity here, so the popup has to be built from an Activity.
        screenHeight = DeviceUtil.getScreenHeight((Activity) context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(2130903346, null);
        setContentView(contentView);

        listView = ButterKnife.findById(contentView, R.id.albums_list);
        adapter = new AlbumPopupWindow$AlbumAdapter(this, context, buckets);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    public void showAt(View anchorView) {
        // The background drawable, outside touch and focus are set just before showing, so that a
        // tap outside the popup closes it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, 0, offsetY);
    }
}
