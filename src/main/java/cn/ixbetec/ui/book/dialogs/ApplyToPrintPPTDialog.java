/*
 * Dialog that lets the user pick one of three print formats for a book and hands the matching book
 * entry to a PrintSelectListener. onCreateView reads bookId and bookType from the arguments,
 * preselects a radio button from bookType, requests the book's format entries and then wires the
 * click handlers. The response fills horizontalBook, verticalBook and squareBook and labels the
 * buttons. The radio handlers set printType, which the print button uses to pick the entry to pass
 * on, while close and cancel both report onCancel and dismiss.
 */
package cn.ixbetec.ui.book.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.mvp.model.bean.PPTBookObj;
import cn.ixbetec.support.mvp.model.response.PPTDataResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.List;

public class ApplyToPrintPPTDialog extends DialogFragment {

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_horizontal)
    RadioButton rbHorizontal;
    @BindView(R.id.rb_vertical)
    RadioButton rbVertical;
    @BindView(R.id.ic_close)
    ImageView icClose;
    @BindView(R.id.rb_horizontal_magic)
    RadioButton rbHorizontalMagic;
    @BindView(R.id.btn_cancel_now)
    AppCompatButton btnCancelNow;
    @BindView(R.id.btn_print_now)
    AppCompatButton btnPrintNow;


    @BindView(R.id.iv_vertical)
    ImageView ivVertical;
    @BindView(R.id.rl_vertical)
    RelativeLayout rlVertical;
    @BindView(R.id.iv_horizontal)
    ImageView ivHorizontal;
    @BindView(R.id.rl_horizontal)
    RelativeLayout rlHorizontal;
    @BindView(R.id.iv_square)
    ImageView ivSquare;
    @BindView(R.id.rl_square)
    RelativeLayout rlSquare;
    @BindView(R.id.iv_square_hold)
    ImageView ivSquareHold;
    @BindView(R.id.rb_vertical_magic)
    RadioButton rbVerticalMagic;
    @BindView(R.id.tv_vertical)
    TextView tvVertical;
    @BindView(R.id.tv_horizontal)
    TextView tvHorizontal;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    // 当前选择的书籍规格：2 竖版，3 横版，4 横版魔术版
    private int printType = 1;

    private Unbinder unbinder;

    private String bookId;
    private int bookType;

    // 224 横版，225 竖版，226 横版魔术版
    private void selectPrintTypeById(int printType) {
        // Runs before bindListeners, so performClick only checks the button through its own toggle
        // and no handler fires; that is why printType is set here directly. Any other code,
        // including the default 0, leaves printType at 1.
        switch (printType) {
            case 224:
                rbHorizontal.performClick();
                this.printType = 3;
                break;
            case 225:
                rbVertical.performClick();
                this.printType = 2;
                break;
            case 226:
                rbHorizontalMagic.performClick();
                this.printType = 4;
                break;
            default:
                break;
        }
    }

    private void bindListeners() {
        // 现在开始打印
        Action1<Void> startPrintAction = v -> {
            // printType 2 picks verticalBook, 3 picks horizontalBook, and anything else, including
            // the initial 1, picks squareBook. A slot stays null until loadPptData has delivered
            // an entry of that pod type.
            PPTBookObj book;
            if (printType == 2)
                book = verticalBook;
            else if (printType == 3)
                book = horizontalBook;
            else
                book = squareBook;

            listener.onPrintSelected(book);
            dismiss();
            LogUtils2.logVerbose("CreateCalendarDialog", "currentType : " + rgType.getCheckedRadioButtonId());
        };
        // RxView.clicks installs itself as the button's click listener; errors reaching the
        // subscriber are only logged.
        RxView.clicks(btnPrintNow).subscribe(startPrintAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        // 选中竖版
        Action1<Void> verticalAction = new Action1<Void>() {

            @Override
            public void call(Void v) {
                // The three buttons are set explicitly so exactly one shows checked;
                // rbVerticalMagic is never touched by these handlers.
                rbHorizontal.setChecked(false);
                rbVertical.setChecked(true);
                rbHorizontalMagic.setChecked(false);
                printType = 2;
            }
        };
        RxView.clicks(rbVertical).subscribe(verticalAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        // 选中横版
        Action1<Void> horizontalAction = v -> {
            rbHorizontal.setChecked(true);
            rbVertical.setChecked(false);
            rbHorizontalMagic.setChecked(false);
            printType = 3;
        };
        RxView.clicks(rbHorizontal).subscribe(horizontalAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        // 选中横版魔术版
        Action1<Void> horizontalMagicAction = v -> {
            rbHorizontal.setChecked(false);
            rbVertical.setChecked(false);
            rbHorizontalMagic.setChecked(true);
            printType = 4;
        };
        RxView.clicks(rbHorizontalMagic).subscribe(horizontalMagicAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });
        // 关闭对话框
        RxView.clicks(icClose).subscribe(v -> {
                    // The close icon and the cancel button behave the same way: notify the
                    // listener, then dismiss.
                    listener.onCancel();
                    dismiss();
                }
                , throwable -> {
                    LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
                });
        // 取消对话框
        RxView.clicks(btnCancelNow).subscribe(v -> {
                    listener.onCancel();
                    dismiss();
                }
                , throwable -> {
                    LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_apply_print_ppt, container, false);
        // Views must be bound before the arguments are applied, since selectPrintTypeById and the
        // load callback write to them.
        unbinder = ButterKnife.bind(this, view);

        // Both arguments come from newInstance; a missing bookType reads as 0, which matches no
        // format code.
        bookId = getArguments().getString("bookId");
        bookType = getArguments().getInt("bookType", 0);
        selectPrintTypeById(bookType);
        loadPptData(bookId);
        bindListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        // Sizes the window to 85% of the screen width with content height on every resume; for
        // example, 1080 px becomes 918 px.
        getDialog().getWindow().setLayout((int) (screenWidth * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the default dialog window background with a transparent one.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Scratch reference to the entry being sorted in the loop below.
     */
    private PPTBookObj currentBook;
    /**
     * One entry per pod type, filled by loadPptData and read by the print handler.
     */
    private PPTBookObj horizontalBook;
    private PPTBookObj verticalBook;
    private PPTBookObj squareBook;

    private void loadPptData(String bookId) {
        // Requests the format entries for bookId; the callback writes straight to the bound views.
        NetworkManager.getInstance().getService().getPptBookDetail(bookId)
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<PPTDataResponse>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void call(PPTDataResponse response) {
                        if (response.success()) {
                            List<PPTBookObj> data = response.getData();
                            // Each entry is routed by pod type: 224 fills the horizontal slot, 225
                            // the vertical slot and 226 the horizontal-magic slot. Other types are
                            // skipped, and a later entry of the same type replaces an earlier one.
                            for (int i = 0; i < data.size(); i++) {
                                currentBook = data.get(i);
                                switch (currentBook.getPodType()) {
                                    case 224:   //横向
                                        horizontalBook = currentBook;
                                        // An isActive value of "1" hides this type's note text;
                                        // any other value shows it.
                                        if (currentBook.getIsActive().equals("1")) {
                                            tvHorizontal.setVisibility(View.GONE);
                                        } else {
                                            tvHorizontal.setVisibility(View.VISIBLE);
                                        }
                                        // Labels the button with the size name plus the page
                                        // count; for example, a size name of A4 with 20 pages
                                        // gives A4(20页).
                                        rbHorizontal.setText(currentBook.getSizeName() + "(" + currentBook.getPageCount() + "页)");
                                        break;
                                    case 225: //竖向
                                        if (currentBook.getIsActive().equals("1")) {
                                            tvVertical.setVisibility(View.GONE);
                                        } else {
                                            tvVertical.setVisibility(View.VISIBLE);
                                        }
                                        verticalBook = currentBook;
                                        rbVertical.setText(currentBook.getSizeName() + "(" + currentBook.getPageCount() + "页)");
                                        break;
                                    case 226://横向魔术
                                        if (currentBook.getIsActive().equals("1")) {
                                            tvSquare.setVisibility(View.GONE);
                                        } else {
                                            tvSquare.setVisibility(View.VISIBLE);
                                        }
                                        squareBook = currentBook;
                                        rbHorizontalMagic.setText(currentBook.getSizeName() + "(" + currentBook.getPageCount() + "页)");
                                        break;

                                }
                            }

                        } else {
                            // A failed response shows a retry toast and leaves the slots as they
                            // were.
                            ToastUtil.showToast("请稍后重试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors are only logged; the slots and button labels keep their
                        // current values.
                        LogUtils2.logErrorWithTrace("", "-------", throwable);
                    }
                });
    }

    public static ApplyToPrintPPTDialog newInstance(String bookId, int bookType) {
        // Passes the book id and type through arguments, which the fragment reads back in
        // onCreateView.
        ApplyToPrintPPTDialog fragment = new ApplyToPrintPPTDialog();
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putInt("bookType", bookType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set through setListener before any button is tapped, since the handlers call it
     * without a null check.
     */
    PrintSelectListener listener = null;

    /**
     * onPrintSelected receives the entry for the chosen format, which may be null; onCancel fires
     * on close or cancel.
     */
    public interface PrintSelectListener {
        void onPrintSelected(PPTBookObj pptBookObj);

        void onCancel();
    }

    public void setListener(PrintSelectListener listener) {
        this.listener = listener;
    }
}
