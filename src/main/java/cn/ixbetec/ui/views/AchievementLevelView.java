/*
 * Shows the current user's avatar, cropped to a circle, next to a horizontal list of achievement
 * levels. The avatar is loaded from UserPrefs once at construction, and bindLevels supplies the
 * list's adapter afterwards.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.AchievementItem;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.adapters.AchievementLevelAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

/**
 * 成就等级目标视图
 */
public class AchievementLevelView  extends LinearLayout {

    ImageView avatarView;
    RecyclerView levelList;

    public AchievementLevelView(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_achievement_level, this);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        levelList = (RecyclerView) findViewById(R.id.rv_levels);
        // Horizontal and not reversed, so levels run from left to right in list order.
        levelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The avatar is read when the view is built, so a later change to it appears only in a
        // newly built view.
        DrawableRequestBuilder requestBuilder = Glide.with(getContext()).load(UserPrefs.getAvatar());
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(getContext())});
        requestBuilder.into(avatarView);
    }

    public AchievementLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AchievementLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Drops the first entry of levelItems and passes the rest, along with the current level, to
     * the adapter. The list must have at least one item, because subList(1, 0) on an empty list
     * throws. The sublist is a view backed by the caller's list.
     */
    public void bindLevels(List<AchievementItem> levelItems, AchievementItem currentLevelItem) {
        //remove first level item
        AchievementLevelAdapter adapter = new AchievementLevelAdapter(getContext(), levelItems.subList(1, levelItems.size()), currentLevelItem);
        levelList.setAdapter(adapter);
    }
}
