/*
 * Lays out user avatars along a chain of points across the screen, joins neighbouring points with
 * layered lines and dots, and animates users arriving and leaving. setUsers turns user data into
 * UserPointObj entries, each at x = (i*2+1)*itemSize/2 and a random y, and setPoint adds one
 * TextAroundImageView per point, so userPoints and userViews are filled in the same order and stay
 * index-aligned. removeUser moves the data after the removed user back one slot, rebinds and
 * slides the affected views, then drops the trailing view and point. A Handler loop, started in
 * init and restarted on attach, steps the dot paint's grey level every 100 ms and redraws.
 */
package cn.ixbetec.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.managers.listeners.IFastInListener;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.models.UserPointObj;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 快招布局
 * <p/>
 * 用户头像沿连线排布，并带有移动动画效果。
 */
public class FastInFrameLayout extends FrameLayout implements Handler.Callback {

    /**
     * The only message code handleMessage acts on; the same value is used to start, restart and
     * cancel the brightness loop.
     */
    private final int REFRESH = 1;
    private Handler handler;
    //基础视图大小
    final int baseSize = 100;
    //分割的边距
    final int divisions = 5;
    //item整体的大小
    int itemSize = 100;
    /**
     * linePaint's width, colour and alpha are reset inside onDraw on every pass, while dotPaint's
     * colour is rewritten by each REFRESH tick.
     */
    private Paint linePaint, dotPaint;

    /**
     * 用户头像列表
     */
    List<UserPointObj> userPoints = new ArrayList<UserPointObj>(10);

    /**
     * 用户视图列表
     */
    List<TextAroundImageView> userViews = new ArrayList<TextAroundImageView>(10);

    /**
     * Supplies the random part of each new point's y coordinate.
     */
    Random random = new Random();
    final int lineCount = 5;

    // 屏幕宽度
    int screenWidth = 100;
    // 屏幕高度
    int screenHeight = 100;
    // 头像半径
    int halfItemSize = itemSize / 2;
    //点的笔刷 亮度
    int brightness = 255;

    /**
     * Handed to every TextAroundImageView built in setPoint.
     */
    IFastInListener listener;
    //存放顺次
    int position;
    /**
     * Set by removeUser to the index of the user being removed, or -1 when no id matches.
     */
    int selectedIndex;
    ImageView imageView;

    /**
     * The context must be an Activity, because init casts it to read the screen size; background
     * colour 0 makes the layout transparent.
     */
    public FastInFrameLayout(Context context, int position, IFastInListener fastInListener, ImageView imageView) {
        super(context);
        this.position = position;
        this.listener = fastInListener;
        this.imageView = imageView;
        setBackgroundColor(0);
        init();
    }

    private void init() {
        screenWidth = DeviceUtil.getScreenWidth((Activity) getContext());
        screenHeight = DeviceUtil.getScreenHeight((Activity) getContext());
        // Five items fit across the screen with a floor of 100 px: width 1080 gives 1080/5 = 216,
        // so halfItemSize is 108; width 400 gives 80, which is raised to 100.
        itemSize = Math.max(100, screenWidth / divisions);
        halfItemSize = itemSize / 2;
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(5);
        dotPaint.setStrokeWidth(2);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.rgb(105, 117, 140));

        // The Handler uses the constructing thread's looper, and the first REFRESH starts the
        // brightness loop even before the view is attached.
        handler = new Handler(this);
        handler.sendEmptyMessage(REFRESH);
    }

    public void setUsers(List<UserObj> datas) {
        // Null input only triggers a redraw and leaves the points and views untouched.
        if (datas == null) {
            invalidate();
            return;
        }
        // The first non-empty batch clears any child views so the layout is rebuilt from scratch.
        if ((userPoints == null || userPoints.size() == 0) && datas != null && datas.size() > 0) {
            removeAllViews();
        }

        // Later batches only append: users whose id is already shown are dropped first.
        if (userPoints != null && userPoints.size() > 0) {
            // Entries are removed from the caller's list in place; i-- revisits the index that the
            // next element shifted into.
            for (int i = 0; i < datas.size(); i++) {
                for (int j = 0; j < userPoints.size(); j++) {
                    if (!datas.get(i).getUserId().equals(userPoints.get(j).getUserId())) continue;
                    datas.remove(i);
                    i--;
                    break;
                }
            }
            // When every incoming user is already present, nothing is added and no sound plays.
            if (datas.size() <= 0) return;
            playSound();
            int size = userPoints.size();
            // Indices continue from the current size so x keeps stepping along: with itemSize 216
            // and 3 existing points the first new one gets x = 7*216/2 = 756, and with
            // screenHeight 1920 its y is 240 plus a random value in [0, 480).
            for (int i = size; i < datas.size() + size; i++) {
                userPoints.add(new UserPointObj(datas.get(i - size), (i * 2 + 1) * itemSize / 2, screenHeight / 8 + random.nextInt(screenHeight / 4)));
            }
            // Views are created only for the trailing datas.size() points, which relies on datas
            // now holding just the new users.
            layoutNewPoints(datas);
            invalidate();
        } else {
            for (int i = 0; i < datas.size(); i++) {
                userPoints.add(new UserPointObj(datas.get(i), (i * 2 + 1) * itemSize / 2, screenHeight / 8 + random.nextInt(screenHeight / 4)));
            }
            // Null tells layoutNewPoints to build a view for every point.
            layoutNewPoints(null);
        }
    }

    /**
     * 删除用户
     */
    public void removeUser(UserPointObj userObj) {
        selectedIndex = -1;
        String userId = userObj.getUserId();
        for (int i = 0; i < userPoints.size(); i++) {
            if (userId.equals(userPoints.get(i).getUserId())) {
                selectedIndex = i;
            }
        }

        //把后一个数据推到前一个去
        for (int i = selectedIndex; i < userPoints.size() - 1; i++) {
            // Each point from selectedIndex takes the data of the next one while keeping its own
            // coordinates, so users move one slot back along the chain.
            userPoints.get(i).setUserObj(userPoints.get(i + 1));
        }

        //循环把新数据显示
        for (int i = selectedIndex; i < userViews.size(); i++) {
            // Rebinds every view from selectedIndex to the shifted data; nicknames longer than
            // four characters are cut to four plus "...", and the tag is updated to the point
            // object.
            TextAroundImageView view = userViews.get(i);
            view.loadImage(userPoints.get(i).getAvatar());
            if (userPoints.get(i).getNickName().length() > 4) {
                view.setTitle(userPoints.get(i).getNickName().substring(0, 4) + "...");
            } else {
                view.setTitle(userPoints.get(i).getNickName());
            }
            view.setTag(userPoints.get(i));
        }
        // Removing the last user needs no movement, so its view and point are dropped at once.
        if (selectedIndex == userPoints.size() - 1) {
            removeView(userViews.remove(selectedIndex));
            userPoints.remove(selectedIndex);
        } else {
            int toY = userPoints.get(selectedIndex).getPoint().y;
            int toX = userPoints.get(selectedIndex).getPoint().x;

            for (int i = selectedIndex; i < userPoints.size() - 1; i++) {
                // Each view starts offset by the vector from its point to the next point and
                // bounces back to zero over 10000 ms, so it seems to travel from the next slot
                // into its own; for points (108,300) and (324,500) translationY runs 200 to 0 and
                // translationX 216 to 0.
                final TextAroundImageView view = userViews.get(i);
                AnimatorSet set = new AnimatorSet();
                set.a(Glider.glide(Skill.BounceEaseOut, 10000,
                        ObjectAnimator.ofFloat(view, "translationY", userPoints.get(i + 1).getPoint().y - userPoints.get(i).getPoint().y, 0)),
                        Glider.glide(Skill.BounceEaseOut, 10000,
                                ObjectAnimator.ofFloat(view, "translationX", userPoints.get(i + 1).getPoint().x - userPoints.get(i).getPoint().x, 0)));
                set.b(200 * (i - selectedIndex));
                set.a();

                // Only the set for the second-to-last index gets the listener; it captures the
                // last view and point, so until callback c runs both lists still hold that extra
                // trailing entry.
                if (i == userPoints.size() - 2) {
                    final TextAroundImageView lastView = userViews.get(i + 1);
                    final UserPointObj lastPoint = userPoints.get(i + 1);
                    set.a(new Animator.AnimatorListener() {
                        @Override
                        public void a(Animator animation) {

                        }

                        @Override
                        public void b(Animator animation) {

                        }

                        @Override
                        public void c(Animator animation) {
                            // Removal is by object rather than by index, so index changes made in
                            // the meantime do not hit the wrong entry.
                            removeView(lastView);
                            userViews.remove(lastView);
                            userPoints.remove(lastPoint);
                        }

                        @Override
                        public void d(Animator animation) {

                        }
                    });
                }
            }
        }
    }

    /**
     * 布局新视图
     */
    public void layoutNewPoints(List<UserObj> datas) {
        // Null builds views for all points; otherwise only the last datas.size() points, which
        // must already have been appended to userPoints.
        if (datas == null) {
            for (int i = 0; i < userPoints.size(); i++) {
                setPoint(userPoints.get(i));
            }
        } else {
            for (int i = userPoints.size() - datas.size(); i < userPoints.size(); i++) {
                setPoint(userPoints.get(i));
            }
        }
    }

    /**
     * 创建 围绕形象
     */
    private void setPoint(UserPointObj point) {
        // Each avatar view is a square of itemSize on both sides.
        TextAroundImageView userHeadView = new TextAroundImageView(getContext(), (int) itemSize, (int) itemSize, listener);
        userHeadView.loadImage(point.getAvatar());

        if (point.getNickName().length() > 4) {
            userHeadView.setTitle(point.getNickName().substring(0, 4) + "...");
        } else {
            userHeadView.setTitle(point.getNickName());
        }
        LayoutParams layoutParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins centre the view on its point: a point at (756, 400) with halfItemSize 108 gives
        // left 648 and top 292.
        layoutParam.leftMargin = (point.getPoint().x - halfItemSize);
        layoutParam.topMargin = (point.getPoint().y - halfItemSize);

        userHeadView.setLayoutParams(layoutParam);
        userHeadView.setTag(point);
        userHeadView.setBorderColor(Color.rgb(255, 255, 255));
        userHeadView.setBorderWidth(7);
        userHeadView.setAnimation(AnimationUtils.loadAnimation(getContext(), 2130968586));
        // Adding to userViews in the same order as the points keeps the two lists aligned by
        // index.
        addView(userHeadView);
        userViews.add(userHeadView);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (userPoints.size() > 0) {
            // One segment per adjacent pair of points, drawn before the start dot so the dots sit
            // on top of the lines.
            for (int i = 0; i < userPoints.size() - 1; i++) {
                UserPointObj start = userPoints.get(i);
                UserPointObj end = userPoints.get(i + 1);
                //画线 先画三条 透明度递增
                linePaint.setStrokeWidth(2);
                linePaint.setColor(Color.rgb(105, 117, 140));
                // The first three strokes use alpha 30, 100, 170 at offsets -4, -2, 0, and the
                // next three use 240, 170, 100 at +2, +4, +6, so the band is brightest near its
                // centre line.
                for (int j = 0; j < 3; j++) {
                    linePaint.setAlpha(30 + j * 70);
                    int startX, startY, endX, endY;
                    // Points less than 50 px apart vertically are treated as one row, so the
                    // offsets shift y; otherwise they shift x.
                    if (Math.abs(end.getPoint().y - start.getPoint().y) < 50) {//y误差 接近 在一排
                        startX = start.getPoint().x;
                        startY = start.getPoint().y - (4 - j * 2);
                        endX = end.getPoint().x;
                        endY = end.getPoint().y - (4 - j * 2);
                    } else {//否则 y值 差很大 在一竖排 控制 开始x 点
                        startX = start.getPoint().x - (4 - j * 2);
                        startY = start.getPoint().y;
                        endX = end.getPoint().x - (4 - j * 2);
                        endY = end.getPoint().y;
                    }

                    canvas.drawLine(startX, startY, endX, endY, linePaint);
                }
                //画线 再三条 透明度递减
                for (int j = 0; j < 3; j++) {
                    linePaint.setAlpha(240 - j * 70);
                    int startX, startY, endX, endY;
                    if (Math.abs(end.getPoint().y - start.getPoint().y) < 50) {
                        startX = start.getPoint().x;
                        startY = start.getPoint().y + (j) * 2 + 2;//画笔 粗 2
                        endX = end.getPoint().x;
                        endY = end.getPoint().y + j * 2 + 2;
                    } else {
                        startX = start.getPoint().x + (j) * 2 + 2;
                        startY = start.getPoint().y;
                        endX = end.getPoint().x + j * 2 + 2;
                        endY = end.getPoint().y;
                    }

                    canvas.drawLine(startX, startY, endX, endY, linePaint);
                }
                // Dots have radius 15; the last point gets no segment, so its dot is drawn after
                // the loop.
                canvas.drawCircle(start.getPoint().x, start.getPoint().y, 15, dotPaint);
            }
            if (userPoints != null && userPoints.size() > 0) {
                UserPointObj endPoint = userPoints.get(userPoints.size() - 1);
                canvas.drawCircle(endPoint.getPoint().x, endPoint.getPoint().y, 15, dotPaint);
            }
        } else {
            // With no points, a single dot is still drawn at the fixed spot (200, 300).
            canvas.drawCircle(200, 300, 15, dotPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending ticks are cleared first so attaching never leaves two loops running at twice the
        // rate.
        handler.removeMessages(REFRESH);
        handler.sendEmptyMessage(REFRESH);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the brightness loop while the view is off screen.
        handler.removeMessages(REFRESH);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REFRESH:
                // Brightness steps 255, 245 … 155, then jumps back to 255: eleven values, about
                // 1.1 s per cycle at 100 ms a tick.
                if (brightness > 155) {
                    brightness -= 10;
                } else {
                    brightness = 255;
                }
                dotPaint.setColor(Color.rgb(brightness, brightness, brightness));
                invalidate();
                // Each tick schedules the next, which keeps the loop going until the message is
                // removed.
                handler.sendEmptyMessageDelayed(REFRESH, 100);
                break;
        }
        return false;
    }

    /**
     * 播放音乐
     */
    private void playSound() {
        // When the asset cannot be opened, afd stays null and no sound plays; open and playback
        // errors are only printed, and the player releases itself when playback completes.
        AssetFileDescriptor afd = null;
        try {
            afd = getContext().getAssets().openFd("sound/new.WAV");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (afd != null) {
                MediaPlayer mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // 播放完毕后释放MediaPlayer对象
                        mp.release();
                    }
                });
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
