/*
 * Renders one group timeline post as a card: author avatar, name and time, an optional title and
 * body, a photo area, and counters for tagged members, likes and comments. bind stores the group
 * and post that every later click handler reads, then picks a photo layout: layoutImages builds
 * justified rows when calculateRowEnd shows they fit, and a grid adapter is used otherwise.
 * Tapping the avatar fetches member info before opening the member screen. Tapping the tag counter
 * opens a picker whose result is posted to the server and then written back into the post.
 */
package cn.ixbetec.ui.group.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.CommentDetailActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.activity.GroupMemberDetailActivity;
import cn.ixbetec.ui.group.activity.GroupPreviewPhotoActivity;
import cn.ixbetec.ui.group.activity.GroupTimeDetailActivity;
import cn.ixbetec.ui.group.adapter.GroupTimePhotoAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.views.AtView;
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.NoScrollGridView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GroupTimeCardView extends LinearLayout {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.gv_photo)
    NoScrollGridView gvPhoto;
    @BindView(R.id.at_view)
    AtView atView;
    @BindView(R.id.good_view)
    LikeView goodView;
    @BindView(R.id.comment_view)
    CommentView commentView;

    /**
     * Set by bind and read by the click handlers and openPreview; onClick returns while time is
     * null, and the two dialog paths also return while group is null.
     */
    private GroupObj group;
    private TimeObj time;
    /**
     * Pixel limits computed once in init: a row may be no wider than the screen and, before
     * scaling, no taller than 1.5 times size_120; photoSpacing is the gap between images and rows.
     */
    private int maxRowWidth;
    private int maxRowHeight;
    private int photoSpacing;

    public GroupTimeCardView(Context context) {
        super(context);
        init();
    }

    public GroupTimeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupTimeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_group_time_card, this);
        ButterKnife.bind(this);

        maxRowHeight = (int) (getContext().getResources().getDimensionPixelOffset(R.dimen.size_120) * 1.5f);
        photoSpacing = getContext().getResources().getDimensionPixelOffset(R.dimen.size_4);
        // The context is cast to Activity to read the screen width, so this view must be created
        // with an Activity context.
        maxRowWidth = DisplayUtils.getScreenWidth((Activity) getContext());
    }

    /**
     * Runs the same row packing as layoutImages without creating views, and returns how many
     * images the first two rows hold. Each image is scaled to the row's current height: a taller
     * one is shrunk to it, the first fitting one sets it, and a shorter one lowers it and rescales
     * the width already summed. Example with maxRowWidth 1080 and maxRowHeight 180: a 400x200
     * image adds 400*180/200 = 360, a 300x150 one gives 360*150/180 + 300 = 600 at height 150, and
     * a 600x150 one reaches 1200 with three images, so the row closes.
     */
    private int calculateRowEnd(List<ImgObj> imageList) {

        int index = 0;
        int rowEnd = 0;
        for (int i = 0; i < 2 && index < imageList.size(); ++i) {
            int rowHeight = maxRowHeight;
            int rowWidth = 0;

            for (int j = index; j < imageList.size(); ++j) {
                // An image with non-positive height or width still counts toward the row but adds
                // no width and cannot close the row.
                ++rowEnd;
                PhotoModel image = imageList.get(j);
                if (image.getHeight() > 0 && image.getWidth() > 0) {
                    if (image.getHeight() > rowHeight) {
                        rowWidth += image.getWidth() * rowHeight / image.getHeight();
                    } else if (rowWidth <= 0) {
                        rowHeight = image.getHeight();
                        rowWidth = image.getWidth();
                    } else if (image.getHeight() == rowHeight) {
                        rowHeight = image.getHeight();
                        rowWidth += image.getWidth();
                    } else {
                        rowWidth = rowWidth * image.getHeight() / rowHeight + image.getWidth();
                        rowHeight = image.getHeight();
                    }

                    // A row closes once it is wider than the screen or holds three images, but not
                    // when exactly one image would be left over; that image joins this row
                    // instead, so a row can hold four images or exceed the width.
                    if (imageList.size() - rowEnd != 1 && (rowWidth > maxRowWidth
                            || rowEnd - index >= 3)) {
                        break;
                    }
                }
            }
            // The next row starts after the last image counted, including any skipped for bad
            // sizes.
            index = rowEnd;
        }
        return index;
    }

    /**
     * Fills the card from a post; index is passed on to layoutImages and getLikeObj. Because the
     * view is reused, the title and body visibility is reset on every call.
     */
    public void bind(GroupObj group, TimeObj time, int index) {
        this.group = group;
        this.time = time;

        DrawableRequestBuilder avatarRequest = Glide.with(getContext()).load(time.getAuthor().getAvatar());
        avatarRequest.centerCrop();
        avatarRequest.into(ivAvatar);

        tvName.setText(time.getAuthor().getNameInGroup());
        // The post date is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so large values do not overflow int.
        tvDate.setText(DateFormatter.format("yyyy.MM.dd kk:mm", time.getDate() * 1000L));

        tvTitle.setVisibility(TextUtils.isEmpty(time.getGroupTimeTitle()) ? View.GONE : View.VISIBLE);
        tvTitle.setText(time.getGroupTimeTitle());

        tvContent.setVisibility(TextUtils.isEmpty(time.getContent()) ? View.GONE : View.VISIBLE);
        tvContent.setText(time.getContent());

        // With a null image list neither photo container is touched, so both keep the visibility
        // set by an earlier bind.
        if (time.getImageObjList() != null) {
            int end = calculateRowEnd(time.getImageObjList());
            // Rows are used for up to six images, or when the two packed rows hold every image. If
            // width never closes a row early, seven images pack as three plus four and end at 7,
            // so they still use rows; eight images stop at six and go to the grid.
            if (time.getImageObjList().size() <= 6 || end == time.getImageObjList().size()) {
                gvPhoto.setVisibility(View.GONE);
                llPhoto.setVisibility(View.VISIBLE);
                layoutImages(llPhoto, index, time.getImageObjList());
            } else {
                if (time.getImageObjList().size() > 0) {
                    llPhoto.setVisibility(View.GONE);
                    gvPhoto.setVisibility(View.VISIBLE);

                    GroupTimePhotoAdapter adapter = new GroupTimePhotoAdapter(getContext(), time.getImageObjList());
                    gvPhoto.setAdapter(adapter);
                    gvPhoto.setOnItemClickListener((adapterView, view, i, l) -> {
                        // Position 5, the sixth cell, opens the post's detail screen instead of a
                        // preview; every other cell previews its own image.
                        if (i == 5) {
                            GroupTimeDetailActivity.start(getContext(), time.getTimeId());
                        } else {
                            openPreview(time.getImageObjList().get(i));
                        }
                    });
                } else {
                    gvPhoto.setVisibility(View.GONE);
                    llPhoto.setVisibility(View.GONE);
                }
            }
        }

        atView.setAtCount(time.getAtFriendsCount());
        goodView.setTag(R.string.tag_obj, time.getLikeObj(index));
        goodView.setLikeState(time.getLikeCount(), time.isLike());
        commentView.setCommentCount(time.getCommentCount());
    }

    /**
     * Opens the photo previewer at img's position in the post's full list, found with indexOf, so
     * among equal entries the first one is shown. The list is cast to ArrayList, so the post must
     * hold one.
     */
    private void openPreview(ImgObj img) {
        GroupPreviewPhotoActivity.start(
                (Activity) getContext(),
                (ArrayList<ImgObj>) time.getImageObjList(),
                time.getImageObjList().indexOf(img),
                group.getGroupId(),
                time.getTimeId(),
                0,
                false,
                true,
                false,
                true
        );
    }

    /**
     * Rebuilds the justified rows inside containerView. It clears rows left by an earlier bind,
     * packs up to two rows with the same rule as calculateRowEnd, sizes each row and its image
     * views, and returns the number of images placed. The container stays hidden while it is
     * rebuilt and is shown only if at least one row was added.
     */
    private int layoutImages(LinearLayout containerView, int position, List<ImgObj> imageList) {
        containerView.setVisibility(View.GONE);
        if (containerView.getChildCount() > 0) {
            containerView.removeAllViews();
        }

        int rowEnd;
        int index = 0;
        for (int i = 0; i < 2 && index < imageList.size(); ++i) {
            int rowHeight = maxRowHeight;
            int imageRowWidth = 0;
            LinearLayout rowView = new LinearLayout(getContext());
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            rowView.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // rowEnd starts at the row's first image and ends one past its last, giving the range
            // of images added below.
            rowEnd = index;
            for (int j = rowEnd; j < imageList.size(); ++j) {
                ++rowEnd;
                PhotoModel image = imageList.get(j);
                if (image.getHeight() > 0 && image.getWidth() > 0) {
                    if (image.getHeight() > rowHeight) {
                        imageRowWidth += image.getWidth() * rowHeight / image.getHeight();
                    } else if (imageRowWidth <= 0) {
                        rowHeight = image.getHeight();
                        imageRowWidth = image.getWidth();
                    } else if (image.getHeight() == rowHeight) {
                        rowHeight = image.getHeight();
                        imageRowWidth += image.getWidth();
                    } else {
                        imageRowWidth = imageRowWidth * image.getHeight() / rowHeight + image.getWidth();
                        rowHeight = image.getHeight();
                    }
                    if (imageList.size() - rowEnd != 1 && (imageRowWidth > maxRowWidth
                            || rowEnd - index >= 3)) {
                        break;
                    }
                }
            }
            // The row height is scaled so the summed width fills maxRowWidth. For example,
            // 1080*90/220 = 441. When no image in the row has a positive width and height, the
            // row keeps rowHeight.
            rowParams.height = imageRowWidth > 0 ? maxRowWidth * rowHeight / imageRowWidth : rowHeight;
            // Rows get side padding of three spacings and a top gap of one; each image adds one
            // spacing on its right.
            int leftRightPadding = photoSpacing * 3;
            rowView.setPadding(leftRightPadding, photoSpacing, leftRightPadding, 0);
            // The row's layout params must be set before createImageView runs, since that method
            // reads the row height from them.
            rowView.setLayoutParams(rowParams);
            for (int j = index; j < rowEnd; j++) {
                ImgObj image = imageList.get(j);
                View imageView = createImageView(position, j, rowView, image);

                imageView.setPadding(0, 0, photoSpacing, 0);
                rowView.addView(imageView);
            }
            containerView.addView(rowView);
            index = rowEnd;
        }

        if (containerView.getChildCount() > 0) {
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }
        return index;
    }

    /**
     * Inflates one image cell at the row height, with its width kept in the image's aspect ratio.
     * A 400x200 image in a 135-pixel row becomes 400*135/200 = 270 wide, and an image without a
     * positive height becomes a square. Tapping the cell opens the preview at that image.
     */
    private View createImageView(int position, int index, LinearLayout rowView, final ImgObj image) {

        // Passing rowView as parent without attaching makes the item carry LinearLayout layout
        // params, which are resized below.
        View imageView = LayoutInflater.from(getContext()).inflate(R.layout.item_group_time_line_list_image,
                rowView, false);

        ImageView icon = (ImageView) imageView.findViewById(R.id.icon);

        LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) rowView.getLayoutParams();
        int width = image.getHeight() > 0 ? image.getWidth() * rowParams.height / image.getHeight() : rowParams.height;

        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (viewParams == null) {
            viewParams = new LinearLayout.LayoutParams(
                    width,
                    rowParams.height);
        } else {
            viewParams.height = rowParams.height;
            viewParams.width = width;
        }
        imageView.setLayoutParams(viewParams);

        DrawableRequestBuilder imageRequest = Glide.with(getContext()).load(image.getUrl());
        imageRequest.centerCrop();
        imageRequest.into(icon);

        icon.setOnClickListener(v -> openPreview(image));

        return imageView;
    }

    /**
     * Clicks before the first bind are ignored, since every branch reads time.
     */
    @OnClick({R.id.iv_avatar, R.id.at_view, R.id.comment_view, R.id.ll_root})
    public void onClick(View view) {
        if (time == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
                showMemberDetail();
                break;
            case R.id.at_view:
                showMarkMemberDialog();
                break;

            case R.id.comment_view:
                CommentDetailActivity.launch(getContext(), time.getTimeId(), "2", view);
                break;

            case R.id.ll_root:
                GroupTimeDetailActivity.start(getContext(), time.getTimeId());
                break;
        }
    }

    /**
     * Works only once a group is bound and the host is a BaseGroupAppcompatActivity. The dialog
     * starts from the post's current tagged members and hands the chosen list to updateAtFriends.
     */
    private void showMarkMemberDialog() {
        if (group == null) {
            return;
        }
        if (getContext() instanceof BaseGroupAppcompatActivity) {
            BaseGroupAppcompatActivity activity = (BaseGroupAppcompatActivity) getContext();
            GroupMarkMemberDialog dialog = GroupMarkMemberDialog.newInstance(group.getGroupId(), time.getAtFriends());
            dialog.setListener(atFriendsList -> updateAtFriends(group.getGroupId(), time.getTimeId(), atFriendsList));
            dialog.show(activity.getSupportFragmentManager(), "GroupMarkMemberDialog");
        }

    }

    /**
     * Serializes the chosen members to JSON with LoganSquare and posts them for this post, with a
     * progress dialog shown until the request ends. Local state changes only on a successful
     * response, which replaces the post's tagged list and the counter; a failed response shows its
     * info text, and an error shows a fixed toast. A null list or a serialization error returns
     * before any dialog appears.
     */
    private void updateAtFriends(String groupId, String timeId, List<GroupNameLabelObj> atFriendsList) {
        if (atFriendsList == null) {
            return;
        }
        String atFriendStr;
        try {
            atFriendStr = LoganSquare.serialize(atFriendsList, GroupNameLabelObj.class);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        BaseGroupAppcompatActivity activity = (BaseGroupAppcompatActivity) getContext();
        TFProgressDialog progressDialog = TFProgressDialog.newInstance(getContext().getString(R.string.loading));
        progressDialog.show(activity.getSupportFragmentManager(), "ProgressDialog");
        activity.addSubscription(NetworkManager.getInstance().getRxService().updateCircleMember(groupId, timeId, atFriendStr)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        // The list is cast to ArrayList to store it on the post, so the dialog
                        // must deliver one.
                        time.setAtFriends((ArrayList<GroupNameLabelObj>) atFriendsList);
                        atView.setAtCount(atFriendsList.size());
                    } else {
                        Toast.makeText(activity, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "圈人失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Fetches the author's member record for this group and opens the member detail screen with it
     * and the bound group. A progress dialog covers the request; an unsuccessful or empty
     * response, or an error, shows a toast instead.
     */
    private void showMemberDetail() {
        if (group == null || time.getAuthor() == null) {
            return;
        }
        if (getContext() instanceof BaseGroupAppcompatActivity) {
            BaseGroupAppcompatActivity activity = (BaseGroupAppcompatActivity) getContext();
            TFProgressDialog dialog = TFProgressDialog.newInstance(getContext().getString(R.string.loading));
            dialog.show(activity.getSupportFragmentManager(), "ProgressDialog");
            activity.addSubscription(NetworkManager.getInstance().getRxService()
                    .getMemberInfo(group.getGroupId(), time.getAuthor().getUserId())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response ->{
                        dialog.dismiss();
                        if (response.success() && response.getData() != null) {
                                GroupMemberDetailActivity.start(getContext(), response.getData(), group);
                        } else {
                            Toast.makeText(activity, response.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        dialog.dismiss();
                        Toast.makeText(activity, "查询圈成员信息失败", Toast.LENGTH_SHORT).show();
                    })
            );


        }
    }
}
