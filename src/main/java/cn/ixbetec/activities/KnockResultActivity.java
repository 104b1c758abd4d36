/*
 * Shows the circles from a shake around the user's avatar and sends an apply request when one is
 * tapped. A Timer fires every 2000 ms and posts to a handler that starts a ripple at the ripple
 * view's centre. Once circlesLayout is laid out, layoutCircles turns the measured rectangles into
 * candidate positions. The circle list is then trimmed to that count, and each circle gets a logo
 * view at a randomly drawn position, faded in one after another.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleListResponse;
import cn.ixbetec.models.CircleModel;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.views.RippleView;
import cn.ixbetec.views.TimeCircleLogoView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import com.android.volley.VolleyError;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class KnockResultActivity extends BaseActionBarActivity implements View.OnClickListener {

    RelativeLayout circlesLayout;

    TimeCircleLogoView circleLogo;

    RippleView rippleView;

    RoundedImageView selfImage;

    TextView hintText;


    /**
     * Free top-left offsets for logo views inside circlesLayout; filled by layoutCircles, and
     * placeView removes each one it uses.
     */
    List<int[]> candidatePositions = new ArrayList<>();
    /**
     * Global visible rectangles, filled after layout; selfRect is later replaced by an enlarged
     * copy.
     */
    Rect circlesRect = new Rect();
    Rect logoRect = new Rect();
    Rect selfRect = new Rect();
    List<CircleModel> circles;
    Timer timer;
    TFProgressDialog progressDialog;

    private int screenWidth;
    Handler handler;

    public static void start(Context context, CircleListResponse circleListResponse) {
        Intent intent = new Intent(context, KnockResultActivity.class);
        intent.putExtra("circle_list_response", circleListResponse);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knock_result);
        ButterKnife.a(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        startTimer(0, 0);

        PicUtil.getPicasso().a(SharedUtil.getInstance().getAvatar()).a(TextDrawableUtil.createTextDrawable(SharedUtil.getInstance().getUsername()))
                .b(TextDrawableUtil.createTextDrawable(SharedUtil.getInstance().getUsername())).a().c().a(selfImage);

        screenWidth = DeviceUtil.getScreenWidth(this);
        CircleListResponse response = (CircleListResponse) getIntent().getSerializableExtra("circle_list_response");
        circles = response.getDataList();
        progressDialog = new TFProgressDialog(this);

        // Posted so the rectangles are read after circlesLayout has been laid out; before that
        // they would be empty.
        circlesLayout.post(new Runnable() {
            @Override
            public void run() {
                circlesLayout.getGlobalVisibleRect(circlesRect);
                circleLogo.getGlobalVisibleRect(logoRect);
                selfImage.getGlobalVisibleRect(selfRect);
                layoutCircles();

                // Drops random circles until there are no more than positions. The bound size - 1
                // means the current last circle is never picked; for example, 12 circles and 9
                // positions lose three others.
                while (circles.size() > candidatePositions.size())
                    circles.remove(random.nextInt(circles.size() - 1));

                for (CircleModel circle : circles) {
                    TimeCircleLogoView timeCircleLogoView = new TimeCircleLogoView(KnockResultActivity.this);
                    timeCircleLogoView.setCircleName(circle.getName());
                    timeCircleLogoView.setLogo(circle.getLogo());
                    // resource id used as the tag key holding the circle model
                    timeCircleLogoView.setTag(2131231523, circle);
                    timeCircleLogoView.setOnClickListener(KnockResultActivity.this);
                    circlesLayout.addView(timeCircleLogoView);

                    // Circles with state 0 start shaded, the same look that a successful apply
                    // gives.
                    if (circle.getState() == 0) {
                        timeCircleLogoView.setShade(true);
                    }
                    // Passes index * 500 as the start delay, so the third circle gets 1000.
                    animateAppear(timeCircleLogoView, 500, circles.indexOf(circle) * 500);
                    // The trimming keeps at least as many positions as circles left, and every
                    // placement removes one, so this bound stays positive.
                    int random_index = random.nextInt(candidatePositions.size());
                    if (!isPositionUsed(candidatePositions.get(random_index)))
                        placeView(timeCircleLogoView, candidatePositions.get(random_index));
                }
            }
        });
    }

    final boolean isPositionUsed(int[] position) {
        for (int[] p : placedPositions)
            if (p[0] == position[0] && p[1] == position[1]) return true;
        return false;
    }

    /**
     * Builds a grid of top-left points where a whole logo still fits, skipping points in the
     * enlarged self area. It merges neighbouring points while more than nine remain, then jitters
     * each point and drops those whose logo would overlap the avatar at the ripple centre.
     */
    final void layoutCircles() {
        //非自己的区域宽和高
        int rightArea = screenWidth - logoRect.width();
        int bottomArea = circlesRect.height() - logoRect.height();
        // The rectangle grows up by one logo height, extends to one logo height below the logo,
        // and its right edge moves to the logo's right edge.
        selfRect = new Rect(selfRect.left, selfRect.top - logoRect.height(), logoRect.right, (logoRect.bottom + logoRect.height()));//更新距离，将自己区域扩大至两倍

        int row_count = 0, col_count = 0;
        //列数
        for (int x = 0; x < rightArea; x += logoRect.width() + 60, col_count++) {
            row_count = 0;
            //行数
            for (int y = 0; y < bottomArea; y += logoRect.height() + 40, row_count++) {
                if (!selfRect.contains(x, y)) {
                    candidatePositions.add(new int[]{x, y});
                }
            }
        }
        //每行和每列留下部分空白用的
        int offset_row = rightArea - candidatePositions.get(candidatePositions.size() - 1)[0];
        int offset_col = bottomArea - candidatePositions.get(candidatePositions.size() - 1)[1];
        // Each merge averages a pair into its first point and removes the second, only while more
        // than nine remain. With no point skipped, this first pair is the tops of the first two
        // columns.
        if (candidatePositions.size() > 9) {
            candidatePositions.get(0)[0] = (candidatePositions.get(0)[0] + candidatePositions.get(row_count)[0]) / 2;
            candidatePositions.get(0)[1] = (candidatePositions.get(0)[1] + candidatePositions.get(row_count)[1]) / 2;
            candidatePositions.remove(row_count);
        }
        if (candidatePositions.size() > 9) {
            // Index row_count * 2 - 2 already counts the removal above; with 5 rows and no point
            // skipped, it reaches the old index 9, the bottom of the second column, merged into
            // index 4.
            candidatePositions.get(row_count - 1)[0] = (candidatePositions.get(row_count - 1)[0] + candidatePositions.get(row_count * 2 - 2)[0]) / 2;
            candidatePositions.get(row_count - 1)[1] = (candidatePositions.get(row_count - 1)[1] + candidatePositions.get(row_count * 2 - 2)[1]) / 2;
            candidatePositions.remove(row_count * 2 - 2);
        }
        if (candidatePositions.size() > 9) {
            candidatePositions.get((col_count - 2) * row_count - 2)[0] = (candidatePositions.get((col_count - 2) * row_count - 2)[0] + candidatePositions.get((col_count - 1) * row_count - 2)[0]) / 2;
            candidatePositions.get((col_count - 2) * row_count - 2)[1] = (candidatePositions.get((col_count - 2) * row_count - 2)[1] + candidatePositions.get((col_count - 1) * row_count - 2)[1]) / 2;
            candidatePositions.remove((col_count - 1) * row_count - 2);
        }
        if (candidatePositions.size() > 9) {
            candidatePositions.get(candidatePositions.size() - 2)[0] = (candidatePositions.get(candidatePositions.size() - 2)[0] + candidatePositions.get(candidatePositions.size() - 1)[0]) / 2;
            candidatePositions.get(candidatePositions.size() - 2)[1] = (candidatePositions.get(candidatePositions.size() - 2)[1] + candidatePositions.get(candidatePositions.size() - 1)[1]) / 2;
            candidatePositions.remove(candidatePositions.size() - 1);
        }
        // jitter each position and drop those too close to the center
        for (int i = 0; i < candidatePositions.size(); i++) {
            Random random = new Random();
            // The horizontal nudge is 0 to 55 in steps of 11 and the vertical nudge is 0 to 33; a
            // 0 becomes 10 below.
            int h_offset_row = random.nextInt(6) * 11;
            int h_offset_col = random.nextInt(4) * 11;
            int row_width = offset_row / col_count;
            int col_height = offset_col / row_count;
            // A random share of the spare width per column, below offset_row / col_count - 10 when
            // that is positive, else the full share; for example, 100 / 4 = 25 gives 0 to 14.
            if ((offset_row / col_count - 10) > 0) {
                row_width = random.nextInt(offset_row / col_count - 10);
            }
            if ((offset_col / row_count - 10) > 0) {
                col_height = random.nextInt(offset_col / row_count - 10);
            }
            if (h_offset_row < 10) {
                h_offset_row = 10;
            }
            if (h_offset_col < 10) {
                h_offset_col = 10;
            }
            candidatePositions.get(i)[0] = candidatePositions.get(i)[0] + h_offset_row + row_width;
            candidatePositions.get(i)[1] = candidatePositions.get(i)[1] + h_offset_col + col_height;
            int half_ripple_w = rippleView.getWidth() / 2;
            int half_ripple_h = rippleView.getHeight() / 2;
            // Estimated logo centre: half a logo past the point across, and down by the hint text
            // height (100 while it is 0) plus half a logo.
            int logVx = candidatePositions.get(i)[0] + logoRect.width() / 2;
            int logVy = 0;
            if (hintText.getHeight() != 0) {
                logVy = candidatePositions.get(i)[1] + hintText.getHeight() + logoRect.height() / 2;
            } else {
                logVy = candidatePositions.get(i)[1] + 100 + logoRect.height() / 2;
            }
            int radius = 0;
            // Near the centre's column it uses half heights, near its row half widths, else their
            // average, plus 25; a 160 px avatar and a 200 px logo give 80 + 100 + 25 = 205.
            if (Math.abs(half_ripple_w - logVx) < 60) {
                radius = selfImage.getHeight() / 2 + logoRect.height() / 2;
            } else if (Math.abs(half_ripple_h - logVy) < 60) {
                radius = selfImage.getWidth() / 2 + logoRect.width() / 2;
            } else {
                radius = (selfImage.getHeight() / 2 + logoRect.height() / 2 + selfImage.getWidth() / 2 + logoRect.width() / 2) / 2;
            }
            int dist = (int) Math.sqrt(Math.abs(logVx - half_ripple_w) * Math.abs(logVx - half_ripple_w) + Math.abs(logVy - half_ripple_h) * Math.abs(logVy - half_ripple_h));
            int rr = 25;
            radius = radius + rr;
            if (dist < radius) {
                // A point closer than the clearance is removed, and i steps back so the point now
                // at this index is still checked.
                candidatePositions.remove(i);
                i--;
            }
        }
    }

    Random random = new Random();

    private List<int[]> placedPositions = new ArrayList<>();

    /**
     * Records the point as used, removes that same array from candidatePositions, and sets it as
     * the left and top margins in circlesLayout.
     */
    private void placeView(View circleLogoView, int[] position) {
        placedPositions.add(position);

        if (candidatePositions.contains(position))
            candidatePositions.remove(position);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(position[0], position[1], 0, 0);
        circleLogoView.setLayoutParams(params);
    }

    /**
     * The Timer thread sends message 0 at once and every 2000 ms; the handler, created on the main
     * thread, starts each ripple there.
     */
    private void startTimer(int delay, int period) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                rippleView.startRipple(rippleView.getWidth() / 2, rippleView.getHeight() / 2);
            }
        };

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 2000);
    }

    private boolean active = true;

    @Override
    public void onClick(final View v) {
        rippleView.startRipple(rippleView.getWidth() / 2, rippleView.getHeight() / 2);
        progressDialog.setMessage(getString(R.string.applying));
        progressDialog.show();
        // Same tag key as set in onCreate, so every logo view carries its CircleModel.
        CircleModel circle = (CircleModel) v.getTag(2131231523);

        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circle.getCircleId());
        Svr.a(this, BaseResponse.class).a(Constant.applyShakeUrl).a(params).a(new VolleyRequest.FinishListener<BaseResponse>() {
            @Override
            public void onFinishResponse(boolean result, BaseResponse response, VolleyError error) {
                progressDialog.dismiss();
                // A false result shows a generic failure toast; a server refusal shows its info
                // text, and success shades the tapped view.
                if (result) {
                    if (response.isSuccess()) {
                        Toast.makeText(KnockResultActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                        ((TimeCircleLogoView) v).setShade(true);
                    } else {
                        Toast.makeText(KnockResultActivity.this, response.info, Toast.LENGTH_SHORT).show();
                        if (response.info.equals("你已是圈成员")) {
                            // already a member: nothing more is done here
                        }

                    }
                } else {
                    Toast.makeText(KnockResultActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }
            }
        }).a();
    }


    public void onBtnClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Scales the view from 0 to 1 on both axes and fades it in, each with a bounce-out easing from
     * Glider; alpha is set to 0 first so the view stays hidden until its fade begins.
     */
    final void animateAppear(View view, long duration, long startDelay) {
        view.setAlpha(0);
        AnimatorSet set = new AnimatorSet();
        set.c(duration);
        set.a(
                Glider.glide(Skill.BounceEaseOut, 10000f, ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)),
                Glider.glide(Skill.BounceEaseOut, 10000f, ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)),
                Glider.glide(Skill.BounceEaseOut, 10000f, ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)));
        set.b(startDelay);
        set.a();
    }
}
