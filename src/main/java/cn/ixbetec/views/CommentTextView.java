/*
 * Renders one comment as spannable text: optional author and reply-target names, the body with
 * emoji images, an optional smaller grey date, and a delete label when the comment belongs to the
 * current user. bind builds all of this into one reused SpannableStringBuilder and sets it with
 * LinkMovementMethod; CommentSpan instances tagged 1, 2 and 0 mark the author, the replied user
 * and the delete label, and each receives this view. After every layout, insertLineBreak edits
 * that same builder so that a date or delete label split by wrapping starts a new line; this only
 * runs once bind has set comment.
 */
package cn.ixbetec.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.api.models.CommentModule;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.utils.EmojiUtil;
import cn.ixbetec.utils.UserUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentTextView extends TextView {

    /**
     * Set by bind; onLayout adjusts line breaks only when it is non-null.
     */
    CommentModule comment;
    DeleteListener deleteListener;
    private boolean showHeader = false;
    private int emojiSize;
    /**
     * Reused across bind calls, which clear its text and spans first; insertLineBreak later
     * inserts into this same instance.
     */
    private SpannableStringBuilder builder = new SpannableStringBuilder();

    public CommentTextView(Context context) {
        super(context);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(CommentModule comment, boolean showHeader, int emojiSize) {
        this.emojiSize = emojiSize;
        this.comment = comment;
        this.showHeader = showHeader;
        builder.clear();
        builder.clearSpans();
        if (this.showHeader) {
            // append returns the builder, so this setSpan colours the nickname just appended at
            // offset 0.
            builder.append(comment.getUserInfo().getNickName()).setSpan(new ForegroundColorSpan(
                    Color.parseColor("#507daf")), 0, comment.getUserInfo().getNickName().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // span type 1: comment author
            builder.setSpan(new CommentSpan(this, 1), 0,
                    comment.getUserInfo().getNickName().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The reply part appears only when a target exists, is not equal to the author, and
            // has a non-empty nickname.
            if (comment.getToUserInfo() != null && !comment.getUserInfo()
                            .equals(comment.getToUserInfo())&&!TextUtils.isEmpty(comment.getToUserInfo().getNickName())) {
                builder.append(getContext().getString(R.string.reply_user));
                // Span offsets are builder.length() minus the nickname length, which is exactly
                // the text just appended.
                builder.append(comment.getToUserInfo().getNickName()).setSpan(new ForegroundColorSpan(
                                Color.parseColor("#507daf")),
                        builder.length() - comment.getToUserInfo().getNickName().length(), builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // span type 2: replied user
                builder.setSpan(new CommentSpan(this, 2),
                        builder.length() - comment.getToUserInfo().getNickName().length(), builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append("：");
        }
        // Tags are stripped first, e.g. "<b>hi</b>" becomes "hi", before EmojiUtil converts the
        // text; a null body becomes empty.
        String content = comment.getContent() != null ? EmojiUtil.convertText(
                comment.getContent().replaceAll("<([^>]*)>", "")) : "";
        builder.append(buildEmojiText(content));
        if (this.showHeader) {
            builder.append("   ");

            // Three zeros are appended to the stored date before parsing, so a value of 123
            // becomes 123000 for the formatter; insertLineBreak formats the same value again to
            // find it in the text.
            String profileDate = DateFormatter.formatDate(Long.parseLong(comment.getDate() + "000"));
            builder.append(profileDate).setSpan(new RelativeSizeSpan(0.8f),
                    builder.length() - profileDate.length(), builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    builder.length() - profileDate.length(), builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The delete label is added only when the author's id equals the current user's id from
        // UserUtil, with or without a header.
        if (comment.getUserInfo().getUserId().equals(UserUtil.getUserId())) {
            builder.append("  ");
            String delete = getContext().getString(R.string.delete);
            builder.append(delete).setSpan(new RelativeSizeSpan(0.8f),
                    builder.length() - delete.length(), builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#507daf")),
                    builder.length() - delete.length(), builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // span type 0: delete action
            builder.setSpan(new CommentSpan(this, 0),
                    builder.length() - delete.length(), builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("   ");
        }
        // LinkMovementMethod routes taps inside the text to clickable spans.
        setText(builder);
        setMovementMethod(LinkMovementMethod.getInstance());

    }

    private Spanned buildEmojiText(CharSequence text) {
        SpannableString spannableString = new SpannableString(text);
        // Matches an eight-character code of lowercase letters or digits in square brackets, such
        // as "[ab12cd34]".
        Pattern p = Pattern.compile("(\\[[a-z0-9]{8}\\])");
        Matcher m = p.matcher(text);
        while (m.find()) {
            int resId = EmojiUtil.getEmojiResId(m.group());
            Drawable drawable = getResources().getDrawable(resId);
            // Each image is sized to an emojiSize square and covers the whole bracketed code
            // through an ImageSpan aligned to the bottom of the text.
            drawable.setBounds(0, 0, emojiSize, emojiSize);
            if (drawable != null) {
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), m.start(),
                        m.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (comment != null) {
            insertLineBreak();
        }
    }

    private void insertLineBreak() {
        try {
            // Character offset where the last displayed line begins.
            int lineTop = getLayout().getLineStart(getLineNum());
            String currentLine = builder.toString().substring(lineTop);
            String date = DateFormatter
                    .formatDate(Long.parseLong(comment.getDate() + "000"));
            if (showHeader) {
                // If the date is not on the last line, wrapping has split it; "\n\t" is inserted
                // one character before it, inside the spaces that precede it, so the whole date
                // starts a new indented line.
                if (!currentLine.contains(date)) {
                    builder.insert(builder.toString().indexOf(date) - 1,"\n\t");
                }
            } else {
                // Without a header the same check is made on the delete label instead of the date.
                if (comment.getUserInfo().getUserId().equals(UserUtil.getUserId())) {
                    String delete = getContext().getString(R.string.delete);
                    if (!currentLine.contains(delete)) {
                        builder.insert(builder.toString().indexOf(delete) - 1,"\n\t");
                    }
                }
            }

            // setText leads to another layout; the contains checks stop a second insertion once
            // the label sits on the last line.
            setText(builder);
        } catch (Exception e) {
        }
    }

    /**
     * Zero-based index of the last line; it needs a layout, so before the first layout pass
     * getLayout() is null and this throws, which insertLineBreak catches.
     */
    public int getLineNum() {
        Layout layout = getLayout();
        return layout.getLineCount() - 1;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
