/*
 * A prompt dialog built from one layout, with an icon and title, a message and up to two text
 * buttons. Each setter hides its part when given null or empty text, so only the parts a caller
 * sets appear. A button also stays hidden without a click listener. initView looks up the views
 * once, and the setters change them in place.
 */
package cn.ixbetec.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class SmileDialog  extends BaseDialog {

    LinearLayout contentLayout;
    TextView titleText;
    TextView messageText;
    TextView positiveButton;
    TextView negativeButton;
    ImageView titleIcon;
    private Context context;
    public SmileDialog(Context context) {
        // Passes the IxbeTecDialog style as the theme to the two-argument constructor.
        this(context, R.style.IxbeTecDialog);
        this.context=context;
        initView();
    }

    public SmileDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
        initView();
    }

    private void initView() {

        View view=LayoutInflater.from(getContext()).inflate(R.layout.smile_dialog_view, null);
        setContentView(view);
        contentLayout= (LinearLayout) ButterKnife.findById(view, R.id.contentLayout);
        titleText= (TextView)ButterKnife. findById(view,R.id.titleText);
        titleIcon= (ImageView)ButterKnife. findById(view,R.id.titleIcon);
        messageText= (TextView)ButterKnife. findById(view,R.id.messageText);
        positiveButton= (TextView)ButterKnife. findById(view,R.id.positiveButton);
        negativeButton= (TextView)ButterKnife.findById(view, R.id.negativeButton);
        // The cast needs contentLayout's parent in smile_dialog_view to be a RelativeLayout;
        // topMargin is in pixels, so -22 shifts the content up by 22 pixels whatever the screen
        // density.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.topMargin=-22;
        contentLayout.setLayoutParams(layoutParams);
        // Touches outside the dialog leave it open.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Null or "" hides the title text and the icon beside it together, so the icon shows only with
     * a title.
     */
    public void setTitleText(String title) {
        if(title!=null&&title.length()>0){
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
            titleIcon.setVisibility(View.VISIBLE);
        }else{
            titleText.setText(title);
            titleText.setVisibility(View.GONE);
            titleIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Overrides Dialog.setTitle so a string resource id lands in this layout's title view instead
     * of the window's own title; an unknown id makes getString throw Resources.NotFoundException.
     */
    @Override
    public void setTitle(int title){
        setTitleText(context.getString(title));
    }

    /**
     * Unlike the title, an empty message only hides the view and leaves its old text in place.
     */
    public void setMessage(String message) {
        if(message!=null&&message.length()>0){
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
        }else{
            messageText.setVisibility(View.GONE);
        }
    }

    public void setMessage(int message){
        setMessage(context.getString(message));
    }

    /**
     * Takes Gravity constants, e.g. Gravity.CENTER to centre the message lines.
     */
    public void setMessageGravity( int gravity){
        messageText.setGravity(gravity);
    }

    /**
     * The button shows only with non-empty text and a non-null listener, so
     * setPositiveButton("OK", null) hides it. A click runs just that listener, which must dismiss
     * the dialog itself if it should close.
     */
    public void setPositiveButton(String title,View.OnClickListener onClickListener) {
        if(title!=null&&title.length()>0&&onClickListener!=null){
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(title);
            positiveButton.setOnClickListener(onClickListener);
        }else{
            positiveButton.setVisibility(View.GONE);
        }
    }

    public void setPositiveButton(int title,View.OnClickListener onClickListener){
        setPositiveButton(context.getString(title),onClickListener);
    }

    /**
     * Same rule as the positive button: an empty title or a null listener hides this one.
     */
    public void setNegativeButton(String title,View.OnClickListener onClickListener) {
        if(title!=null&&title.length()>0&&onClickListener!=null){
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(title);
            negativeButton.setOnClickListener(onClickListener);
        }else{
            negativeButton.setVisibility(View.GONE);
        }
    }

    public void setNegativeButton(int title,View.OnClickListener onClickListener){
        setNegativeButton(context.getString(title),onClickListener);
    }

}
