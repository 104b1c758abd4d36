/*
 * Shows the user's avatar, cropped by CircleTransformation, next to a horizontal list of
 * achievement levels. The avatar load starts at construction from UserPrefs.getAvatar, and each
 * call to setLevels installs a fresh AchievementLevelAdapter.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixbetec.R;
import cn.ixbetec.adapters.AchievementLevelAdapter;
import cn.ixbetec.api.models.AchievementItem;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.glide.transform.CircleTransformation;

import com.bumptech.glide.Glide;

import java.util.List;

public class AchievementLevelView extends LinearLayout {

    ImageView bgImage;
    RecyclerView levelList;

    public AchievementLevelView(Context context) {
        super(context);
        initView();
    }

    public AchievementLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AchievementLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_achievement_level, this);

        bgImage = (ImageView) findViewById(R.id.img_user);
        levelList = (RecyclerView) findViewById(R.id.rv_level_list);
        levelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The avatar is loaded only here, so a later avatar change is not shown until the view is
        // rebuilt.
        Glide.with(getContext()).load(UserPrefs.getAvatar())
                .bitmapTransform(new CircleTransformation(getContext()))
                .into(bgImage);
    }

    public void setLevels(List<AchievementItem> items, AchievementItem current){
        // The first item is skipped: four items give the adapter items 1 to 3, and one item gives
        // an empty list, while an empty list makes subList throw. current is passed through
        // unchanged.
        AchievementLevelAdapter adapter = new AchievementLevelAdapter(getContext(), items.subList(1, items.size()), current);
        levelList.setAdapter(adapter);
    }
}
