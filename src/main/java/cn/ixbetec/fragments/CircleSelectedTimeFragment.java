/*
 * Shows one circle post as a card: author avatar, name, date and client, text, event title and up
 * to nine photos with selection marks. The user can drag the card down toward a select area of the
 * hosting activity. newInstance stores the item and host type. onCreateView binds and fills the
 * views, measures the content text's screen rect once layout is done, attaches two springs and a
 * touch handler, then binds the photos. Moves feed translateSpring and scaleSpring, whose
 * listeners offset and shrink the card. Releasing over CircleSelectTimeActivity.selectArea sets
 * inSelectArea, while a short tap on the content opens the host's text editor. Host type 0 is cast
 * to CircleSelectTimeActivity and type 1 to CircleSelectedTimeActivity.
 */
package cn.ixbetec.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.CircleSelectTimeActivity;
import cn.ixbetec.activities.CircleSelectedTimeActivity;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.DateUtil;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.events.EventSelectTime;
import cn.ixbetec.models.CircleDetailStateItem;
import cn.ixbetec.models.TimePhotoStateObj;
import cn.ixbetec.views.EllipsizingTextView;
import cn.ixbetec.views.ScaledImageView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CircleSelectedTimeFragment extends BaseFragment {

    RoundedImageView userIcon;
    TextView userName;
    TextView userClient;
    EllipsizingTextView content;
    CardView rootCard;
    TextView eventName;

    /**
     * Post shown by this card, set only through newInstance. When it is null, onCreateView
     * inflates the layout but fills no text or photos.
     */
    private CircleDetailStateItem detailItem;
    // 0 为 CircleSelectTimeActivity，1 为 CircleSelectedTimeActivity
    int fragmentType;

    // 手指按下的起始位置
    float downY, downX;
    /**
     * Screen coordinates at the last ACTION_DOWN. ACTION_UP compares against them to tell a tap,
     * under 5 px on both axes, from a drag.
     */
    float rawDownX, rawDownY;
    /**
     * Downward distance of the last accepted move, in view coordinates. It is added to the value
     * handed to translateSpring when the card is released over the select area.
     */
    float dragDistance;

    /**
     * The three id arrays are parallel: index i names the photo, the selection background and the
     * check mark of slot i+1. Their length of nine is why bindPhotos stops after nine photos.
     */
    private int[] photoViewIds = new int[]{R.id.layout_photo_1, R.id.layout_photo_2, R.id.layout_photo_3,
            R.id.layout_photo_4, R.id.layout_photo_5,
            R.id.layout_photo_6, R.id.layout_photo_7, R.id.layout_photo_8,
            R.id.layout_photo_9};
    private int[] selectViewIds = new int[]{R.id.layout_photo_check_bg_1, R.id.layout_photo_check_bg_2, R.id.layout_photo_check_bg_3,
            R.id.layout_photo_check_bg_4, R.id.layout_photo_check_bg_5,
            R.id.layout_photo_check_bg_6, R.id.layout_photo_check_bg_7, R.id.layout_photo_check_bg_8,
            R.id.layout_photo_check_bg_9};
    private int[] checkViewIds = new int[]{R.id.layout_photo_check_1, R.id.layout_photo_check_2, R.id.layout_photo_check_3,
            R.id.layout_photo_check_4, R.id.layout_photo_check_5,
            R.id.layout_photo_check_6, R.id.layout_photo_check_7, R.id.layout_photo_check_8,
            R.id.layout_photo_check_9};

    /**
     * Static, so each newInstance call replaces it, and it refers only to the most recently
     * created fragment.
     */
    private static CircleSelectedTimeFragment instance;

    // 动画用的弹簧
    SpringSystem springSystem;
    Spring scaleSpring;
    Spring translateSpring;

    /**
     * Filled in initSprings. It is the divisor for the drag scale and the base of the release
     * offset.
     */
    int screenHeight;

    SimpleSpringListener scaleListener, translateListener;

    /**
     * Becomes true when the card is released over the select area. The scale listener checks it
     * before passing an EventSelectTime to the bus.
     */
    boolean inSelectArea = false;

    /**
     * 获取contentView在屏幕的绝对位置
     */
    public Rect bounds = new Rect();

    /**
     * Fields are assigned on the object directly, not through arguments. A fragment made by the
     * no-argument constructor keeps detailItem null and fragmentType 0.
     */
    public static CircleSelectedTimeFragment newInstance(CircleDetailStateItem cStateItem, int type) {
        instance = new CircleSelectedTimeFragment();
        instance.detailItem = cStateItem;
        instance.fragmentType = type;
        return instance;
    }

    /**
     * Each fragment owns its own SpringSystem and two springs. Their listeners are attached later
     * in initSprings, once the views are bound.
     */
    public CircleSelectedTimeFragment() {
        springSystem = SpringSystem.create();
        scaleSpring = springSystem.createSpring();
        translateSpring = springSystem.createSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_selected_circle, container, false);
        // Must run before anything below touches the view fields, which are null until injected.
        ButterKnife.inject(this, rootView);

        if (detailItem != null) {
            PicUtil.getPicasso().a(detailItem.getAuthor().getAvatar())
                    .a(TextDrawableUtil.getTextDrawable(detailItem.getAuthor().getNickName()))
                    .b(TextDrawableUtil.getTextDrawable(detailItem.getAuthor().getNickName()))
                    .a()
                    .c()
                    .a(userIcon);
            // Appends three zeros to the text of the date value, so 123 becomes "123000". The
            // client name follows the formatted result after a space.
            userClient.setText(DateUtil.formatDate(detailItem.getDate() + "000") + " " + detailItem.getClient());
            userName.setText(detailItem.getAuthor().getNickName());
            content.setText(detailItem.getContent());
            content.setTag(R.id.tag_temp1, detailItem.getContent());
            eventName.setText(detailItem.getTimeTitle());

            // A global visible rect only means something after layout. So the content's screen
            // rect is taken in a layout pass, and the listener then removes itself so bounds is
            // measured once. Only a type 0 host receives the rect through setEditBounds.
            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // If content has already been nulled by the injector's reset, nothing is
                    // measured and the listener stays registered.
                    if (content != null) {
                        content.getGlobalVisibleRect(bounds);
                        if (fragmentType == 0)
                            ((CircleSelectTimeActivity) getActivity()).setEditBounds(bounds);
                        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        // Needs rootCard bound and an attached activity, which is why it follows injection. It
        // runs whether or not detailItem is set.
        initSprings();

        if (detailItem != null) {
            bindPhotos(rootView, detailItem.getImageList());
        }

        return rootView;
    }

    /**
     * Fills photo slots in list order and gives each item its slot index as id. It links each
     * slot's views and item through tags. Slots without a photo are left as the layout defines
     * them.
     */
    private void bindPhotos(View rootView, final List<TimePhotoStateObj> photoList) {

        for (TimePhotoStateObj s : photoList) {

            // indexOf returns the position of the first equal element. The loop returns at index
            // 9, so at most slots 0 to 8 are filled.
            final int currentIndex = photoList.indexOf(s);

            // 最多显示 9 张
            if (currentIndex > 8) {
                return;
            }

            final ScaledImageView imageView = (ScaledImageView) ButterKnife.findById(rootView, photoViewIds[currentIndex]);
            final ImageView selectableView = (ImageView) ButterKnife.findById(rootView, selectViewIds[currentIndex]);
            final ImageView checkHover = (ImageView) ButterKnife.findById(rootView, checkViewIds[currentIndex]);

            s.setId(currentIndex);
            // The check mark and the photo carry the same three tags: tag_temp2 is the check mark,
            // tag_temp3 the photo item and tag_temp1 the selection background. Code holding either
            // view can therefore reach the rest of the slot.
            checkHover.setTag(R.id.tag_temp2, checkHover);
            checkHover.setTag(R.id.tag_temp3, s);
            checkHover.setTag(R.id.tag_temp1, selectableView);

            imageView.setTag(R.id.tag_temp2, checkHover);
            imageView.setTag(R.id.tag_temp3, s);
            imageView.setTag(R.id.tag_temp1, selectableView);

            imageView.setVisibility(View.VISIBLE);
            checkHover.setVisibility(View.VISIBLE);
            selectableView.setVisibility(View.VISIBLE);

            // 设置checkHover，和选中状态一致
            if (s.isSelect()) {
                selectableView.setSelected(true);
                checkHover.setImageResource(R.mipmap.ic_checked);
            } else {
                selectableView.setSelected(false);
                checkHover.setImageResource(R.mipmap.ic_uncheck);
            }

            PicUtil.getPicasso().a(s.getImageUrl()).a(R.mipmap.ic_holder).a().b(R.mipmap.ic_holder).c().a(imageView);

        }

    }

    private void initSprings() {

        screenHeight = DeviceUtil.getScreenHeight(getActivity());

        scaleListener = new SimpleSpringListener() {
            @Override
            public void a(Spring spring) {
                // Maps the spring value v to a card scale of 1 - v/2. So 0 gives full size, 1 half
                // size, and 2, the value used on release over the select area, gives 0.
                float mappedValue = (float) spring.b();
                float scale = 1f - (mappedValue * 0.5f);
                rootCard.setScaleX(scale);
                rootCard.setScaleY(scale);
            }

            @Override
            public void b(Spring spring) {
                // Acts only after a release over the select area. A type 0 host gets
                // EventSelectTime(2) and a type 1 host EventSelectTime(3).
                if (inSelectArea && fragmentType == 0)
                    EventBus.getDefault().c(new EventSelectTime(2));
                else if (inSelectArea && fragmentType == 1)
                    EventBus.getDefault().c(new EventSelectTime(3));
            }
        };
        scaleSpring.a(scaleListener);

        // 用于控制界面整体的平移距离
        translateListener = new SimpleSpringListener() {
            @Override
            public void a(Spring spring) {
                float value = (float) spring.b();
                // The card may already be nulled by reset, so the offset is applied only while
                // rootCard is bound.
                if (rootCard != null) {
                    rootCard.setTranslationY(value);
                }
            }
        };
        translateSpring.a(translateListener);

        rootCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final float y = event.getY();
                final float x = event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        downX = event.getX();
                        rawDownX = event.getRawX();
                        rawDownY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only downward, mostly vertical moves count. From a down at (100, 200), a
                        // move to (110, 260) has 60 > 2 × 10 and drags by 60. A move to (150, 260)
                        // has 60 < 2 × 50 and is ignored.
                        if (y > downY && Math.abs(y - downY) > Math.abs(x - downX) * 2)
                        {
                            dragDistance = y - downY;
                            translateSpring.b(dragDistance);
                            // The input is the finger's absolute y in the card, not the drag
                            // distance, divided by half the screen height in integer arithmetic. y
                            // 260 on a 1920 px screen gives 260 / 960 ≈ 0.27, which the scale
                            // listener turns into about 0.86.
                            scaleSpring.b(Math.abs(y) / (screenHeight / 2));
                        }

                        // The hit test always uses CircleSelectTimeActivity.selectArea in screen
                        // coordinates. The host type only picks whose selectAreaView is
                        // highlighted.
                        if (CircleSelectTimeActivity.selectArea.contains((int) event.getRawX(), (int) event.getRawY())) {

                            if (fragmentType == 0) CircleSelectTimeActivity.selectAreaView.setSelected(true);
                            else if (fragmentType == 1) CircleSelectedTimeActivity.selectAreaView.setSelected(true);

                        } else {

                            if (fragmentType == 0) CircleSelectTimeActivity.selectAreaView.setSelected(false);
                            else if (fragmentType == 1) CircleSelectedTimeActivity.selectAreaView.setSelected(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // By Java precedence this reads: outside bounds and outside editBounds, or
                        // moved 5 px or more on either axis. In other words, anything except a
                        // short tap on the content.
                        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())
                                && !CircleSelectTimeActivity.editBounds.contains((int) event.getRawX(), (int) event.getRawY())
                                || !(Math.abs(event.getRawX() - rawDownX) < 5)
                                || !(Math.abs(event.getRawY() - rawDownY) < 5)) {

                            // 不是对内容的点击：松开在选择区域内则选中，否则复位
                            if (!CircleSelectTimeActivity.selectArea.contains((int) event.getRawX(), (int) event.getRawY())) {
                                // Both springs get 0, which the listeners turn into full size and
                                // no offset.
                                translateSpring.b(0);
                                scaleSpring.b(0);
                                break;
                            }

                            // Worked example: screenHeight 1920 and a select area 200 px tall make
                            // midY 100. A release at raw y 1700 gives dY 120, and with
                            // dragDistance 300 the translate spring gets 420.
                            inSelectArea = true;
                            scaleSpring.b(2);
                            final int selectHeight = CircleSelectTimeActivity.selectArea.bottom - CircleSelectTimeActivity.selectArea.top;
                            final int midY = selectHeight / 2;
                            final int dY = screenHeight - midY - (int) event.getRawY();
                            translateSpring.b(Math.abs(dY) + dragDistance);
                            break;
                        }

                        // 边框尚未设置时，使用当前内容的位置
                        if (CircleSelectTimeActivity.editBounds.left == 0
                                && CircleSelectTimeActivity.editBounds.top == 0
                                && CircleSelectTimeActivity.editBounds.right == 0
                                && CircleSelectTimeActivity.editBounds.bottom == 0) {
                            // editBounds now refers to the same Rect object as this fragment's
                            // bounds, so later measurements of bounds show through it.
                            CircleSelectTimeActivity.editBounds = bounds;
                            if (fragmentType == 0) ((CircleSelectTimeActivity) getActivity()).btnEditText(content);
                            else if (fragmentType == 1)
                                ((CircleSelectedTimeActivity) getActivity()).btnEditText(content);
                            break;
                        }
                        // 点击的位置在边框内
                        if (CircleSelectTimeActivity.editBounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                            if (fragmentType == 0)
                                ((CircleSelectTimeActivity) getActivity()).btnEditText(content);
                            else if (fragmentType == 1)
                                ((CircleSelectedTimeActivity) getActivity()).btnEditText(content);
                        }
                        break;
                }
                // Returning true consumes every event, including ACTION_DOWN, so the card keeps
                // receiving the move and up events of the gesture.
                return true;
            }
        });
    }
}
