/*
 * Builds the text of one comment as a single styled string and shows it with clickable parts. bind
 * fills a reused builder. With the header flag set, it adds the author's nickname, an optional
 * reply target, a colon, the content with emoji codes drawn as images, and a small grey time. For
 * the stored user's own comment it also adds a delete label. Each clickable part is an ActionSpan
 * whose code picks the CommentActionListener method to call. After bind, every layout pass runs
 * addLineBreak, which moves the time or the delete label onto its own line when it did not land on
 * the last one.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.CommentModule;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.utils.EmojiCodeMap;
import cn.ixbetec.support.utils.UserPrefs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentTextView extends TextView {

    public CommentTextView(Context context) {
        super(context);
    }



    /**
     * Index of the last laid-out line, e.g. 2 for a three-line layout; getLayout() may be null
     * before the first layout pass, so call this from onLayout or later.
     */
    public int getLineNum() {
        return getLayout().getLineCount() - 1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // comment is set only by bind, so a view that was never bound skips the line-break pass.
        if (this.comment != null) {
            addLineBreak();
        }
    }

    public void setDeleteListener(CommentActionListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Read by ActionSpan at click time, so it may be set before or after bind.
     */
    private CommentActionListener deleteListener;
    private CommentModule comment;
    private boolean showHeader = false;
    /**
     * Reused across bind calls and later edited in place by addLineBreak, which relies on it
     * holding exactly the text that was last set.
     */
    private SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
    private int emojiSize; //表情大小

    /**
     * flag chooses whether the nickname, reply target and time are added; size is the pixel width
     * and height of every emoji image.
     */
    public void bind(CommentModule comen, boolean flag, int size) {
        this.emojiSize = size;
        this.comment = comen;
        this.showHeader = flag;
        spanBuilder.clear();
        spanBuilder.clearSpans();//一定要记得调clearSpans()方法
        if (showHeader) {
            spanBuilder.append(comen.getUserInfo().getNickName()).setSpan(new ForegroundColorSpan(Color.parseColor("#507daf")), 0, comen.getUserInfo().getNickName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的前景色
            spanBuilder.setSpan(new ActionSpan(1), 0, comen.getUserInfo().getNickName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击事件
            // The reply part is added only when a target user exists, is not equal to the author
            // and has a non-empty nickname.
            if (comen.getToUserInfo() != null && !comen.getUserInfo().equals(comen.getToUserInfo()) && !TextUtils.isEmpty(comen.getToUserInfo().getNickName())) {
                spanBuilder.append(getContext().getString(R.string.comment_answer));
                spanBuilder.append(comen.getToUserInfo().getNickName()).setSpan(new ForegroundColorSpan(Color.parseColor("#507daf")), spanBuilder.length() - comen.getToUserInfo().getNickName().length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的前景色
                spanBuilder.setSpan(new ActionSpan(2), spanBuilder.length() - comen.getToUserInfo().getNickName().length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击事件
            }
            spanBuilder.append("：");
        }
        String commentContent = "";
        if (comen.getContent() != null) {
            // Everything between angle brackets is removed first, e.g. "<b>hi</b>" becomes "hi",
            // and then tag forms are mapped to emoji codes; a null content leaves the text empty.
            commentContent = EmojiCodeMap.convertTagsToCodes(comen.getContent().replaceAll("<([^>]*)>", ""));
        }
        spanBuilder.append(replaceEmojis(commentContent));
        if (showHeader) {
            // These three spaces precede the time, and addLineBreak later splits at the last of
            // them.
            spanBuilder.append("   ");
            // The stored date is in seconds; appending "000" turns it into milliseconds, e.g.
            // "123" becomes 123000.
            String commentDate = DateFormatter.formatTime(Long.parseLong(comen.getDate() + "000"));
            spanBuilder.append(commentDate).setSpan(new RelativeSizeSpan(0.8f), spanBuilder.length() - commentDate.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spanBuilder.length() - commentDate.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The delete label is shown only when the author's id equals the stored user id, and its
        // span uses action 0.
        if (comen.getUserInfo().getUserId().equals(UserPrefs.getUserUid())) {
            spanBuilder.append("  ");
            String dUser = getContext().getString(R.string.delete_name);
            spanBuilder.append(dUser).setSpan(new RelativeSizeSpan(0.8f), spanBuilder.length() - dUser.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#507daf")), spanBuilder.length() - dUser.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ActionSpan(0), spanBuilder.length() - dUser.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.append("   ");
        }
        setText(spanBuilder);
        setMovementMethod(LinkMovementMethod.getInstance());//一定要记得调setMovementMethod(LinkMovementMethod.getInstance())才会成功
    }

    /**
     * Clickable region tagged with an action code: 0 reports the whole comment, 1 the author and 2
     * the reply target; nothing happens while no listener is set.
     */
    class ActionSpan extends ClickableSpan {
        public int action;

        public ActionSpan(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View widget) {
            if (deleteListener != null) {
                switch (action) {
                    case 0:
                        deleteListener.onCommentClick(comment);
                        break;
                    case 1:
                        deleteListener.onUserClick(comment.getUserInfo());
                        break;
                    case 2:
                        deleteListener.onUserClick(comment.getToUserInfo());
                        break;
                }
            }
        }

        /**
         * Not calling super keeps ClickableSpan's default link colour and underline from being
         * applied, so the colours from the ForegroundColorSpans in bind show.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Lays an ImageSpan, emojiSize pixels square, over each bracketed eight-character code of
     * lowercase letters or digits, e.g. "[ab12cd34]"; the code text stays underneath the image.
     */
    private Spanned replaceEmojis(CharSequence text) {
        SpannableString builder = new SpannableString(text);
        String regex = "(\\[[a-z0-9]{8}\\])";  //注意 转义字符
        Pattern emotionContent = Pattern.compile(regex);
        Matcher matcher = emotionContent.matcher(text);
        while (matcher.find()) {
            String code = matcher.group();
            Drawable d = getResources().getDrawable(EmojiCodeMap.parseCode(code));
                d.setBounds(0, 0, emojiSize, emojiSize);
            if(d != null){
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
                builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Runs after each layout. If the time (header mode) or the delete label (otherwise) is not on
     * the last line, a line break and a tab are inserted before it and the text is set again. Any
     * exception is caught and ignored.
     */
    private void addLineBreak(){
        try {
            int lineStartPos = getLayout().getLineStart(getLineNum());
            String lastLine = spanBuilder.toString().substring(lineStartPos);
            //加换行
            String commentDate = DateFormatter.formatTime(Long.parseLong(comment.getDate() + "000"));
            String dUser = getContext().getString(R.string.delete_name);
            if(showHeader){
                if(!lastLine.contains(commentDate)){
                    // indexOf(...) - 1 is the last space before the time, so the break goes in
                    // front of it, e.g. "text   T" becomes "text  \n\t T".
                    spanBuilder.insert(spanBuilder.toString().indexOf(commentDate) - 1, "\n\t");
                }
            }else{
                if(comment.getUserInfo().getUserId().equals(UserPrefs.getUserUid())){
                    if(!lastLine.contains(dUser)){
                        spanBuilder.insert(spanBuilder.toString().indexOf(dUser) - 1, "\n\t");
                    }
                }
            }
            // setText starts another layout; once the moved text is on the last line, the contains
            // check passes and nothing more is inserted.
            setText(spanBuilder);
        } catch (Exception e) {
        }

    }

    /**
     * Click callback: onCommentClick is called for the delete label, and onUserClick with the
     * author or the reply target.
     */
    public interface CommentActionListener {
        public void onCommentClick(CommentModule comment);

        public void onUserClick(UserObj user);
    }


}
