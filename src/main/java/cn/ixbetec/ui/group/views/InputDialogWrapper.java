/*
 * Builds an input dialog on top of the support AlertDialog and returns a small wrapper for reading
 * the text and reaching its buttons. Builder setters record the hint, the button callbacks and an
 * optional custom layout and input id. show() then applies the layout, shows the dialog,
 * configures the EditText, schedules the soft keyboard, swaps in DismissHandler and creates the
 * wrapper. The button callbacks read the text through the wrapper field, which is only assigned at
 * the end of show(). Both button listeners are handed the current input text.
 */
package cn.ixbetec.ui.group.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.ixbetec.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 对话框输入的代理类
 */
public class InputDialogWrapper {
    private AlertDialog dialog;
    private EditText inputField;

    /**
     * Returns the button from the shown dialog; id is one of the DialogInterface.BUTTON_*
     * constants.
     */
    public Button getButton(int id) {
        return dialog.getButton(id);
    }

    // 防止外部构造
    private InputDialogWrapper(AlertDialog dialog, EditText inputField) {
        this.dialog = dialog;
        this.inputField = inputField;
    }

    /**
     * 获取输入文字
     */
    public CharSequence getInputText() {
        // Converts the EditText content to a String snapshot, so later edits do not change the
        // returned value.
        return inputField.getText().toString();
    }

    public static class Builder {
        /**
         * A negative value means no length filter is installed and the cursor goes to the full end
         * of the default text.
         */
        private int maxLength = -1;
        private OnTextConfirmListener positiveListener, negativeListener;
        private CharSequence defaultText;
        private CharSequence hint;
        private DismissHandler dismissHandler;

        /**
         * The constructor creates an initial dialog, and show() replaces it with the one returned
         * by builder.show().
         */
        private AlertDialog.Builder builder;
        private AlertDialog dialog;
        private int layoutRes;

        private int inputViewId;

        private boolean noKeyboard;

        /**
         * 关联生成的dialog
         */
        private InputDialogWrapper wrapper;

        public Builder(Context context, int themeId) {
            builder = new AlertDialog.Builder(context, themeId);
            dialog = builder.create();
        }

        /**
         * 获取输入框 注意生成的对话框里面id务必要遵守该规则
         */
        private EditText findInputView(AlertDialog dialog) {
            // An inputViewId of 0 means no custom id was given through setInputIds, so the default
            // R.id.input is used.
            if (inputViewId == 0) {
                return (EditText) dialog.findViewById(R.id.input);
            } else {
                return (EditText) dialog.findViewById(inputViewId);
            }
        }

        /**
         * 弹出键盘
         */
        private void showKeyboard(AlertDialog dialog) {
            if (noKeyboard) {
                return;
            }
            // The Handler is bound to the calling thread's looper. The lookup and the
            // showSoftInput call run 100 ms after show() returns.
            new Handler().postDelayed(() -> {
                EditText inputView = findInputView(dialog);
                InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputView, 0);
            }, 100);
        }

        private void attachDismissHandler(AlertDialog dialog) {
            dismissHandler = new DismissHandler(dialog);
            try {
                // Reflection reaches the dialog's private mAlert object and replaces its mHandler
                // field, so button and dismiss messages are routed to DismissHandler.
                Field mAlert = dialog.getClass().getDeclaredField("mAlert");
                mAlert.setAccessible(true);
                Object o = mAlert.get(dialog);
                Field mHandler = o.getClass().getDeclaredField("mHandler");
                mHandler.setAccessible(true);
                mHandler.set(o, dismissHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 配置输入框的属性
         */
        private void configureInput(AlertDialog dialog) {
            EditText inputView = findInputView(dialog);
            // The length filter is installed before the default text is set, so setText is already
            // truncated to maxLength.
            if (maxLength >= 0) {
                inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            if (!TextUtils.isEmpty(defaultText)) {
                inputView.setText(defaultText);
                if (maxLength >= 0) {
                    // Example: with maxLength 5 and an 8-character default text, the field holds 5
                    // characters and the cursor goes to min(5, 8) = 5. Selecting 8 would be past
                    // the end and throw.
                    inputView.setSelection(Math.min(maxLength, defaultText.length()));
                } else {
                    inputView.setSelection(defaultText.length());
                }
            }

            if (!TextUtils.isEmpty(hint)) {
                inputView.setHint(hint);
            }

        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        /**
         * 设置确认按钮的监听器
         */
        public Builder setPositiveButton(CharSequence text, final OnTextConfirmListener listener) {
            positiveListener = listener;
            // The listener is stored in a field and read at click time. wrapper.getInputText() is
            // therefore only valid once show() has assigned wrapper.
            builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        positiveListener.onConfirm(wrapper.getInputText());
                    }
                }
            });
            return this;
        }

        /**
         * 设置取消按钮的监听器
         */
        public Builder setNegativeButton(CharSequence text, final OnTextConfirmListener listener) {
            negativeListener = listener;
            builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (negativeListener != null) {
                        negativeListener.onConfirm(wrapper.getInputText());
                    }
                }
            });
            return this;
        }

        private void applyLayout() {
            // A layoutRes of 0 means no custom layout was given, so the built-in input layout is
            // used.
            if (layoutRes == 0) {
                builder.setView(R.layout.layout_input_dialog);
            } else {
                builder.setView(layoutRes);
            }
        }

        /**
         * 设置输入用的布局 注意如果传递没有用id为input定义的控件 需要调用该函数。
         *
         * @param layoutId
         * @param inputViewId
         */
        public Builder setInputIds(int layoutId, int inputViewId) {
            this.layoutRes = layoutId;
            this.inputViewId = inputViewId;
            return this;
        }

        private InputDialogWrapper createWrapper(AlertDialog dialog) {
            wrapper = new InputDialogWrapper(dialog, findInputView(dialog));
            return wrapper;
        }

        /**
         * 显示
         */
        public InputDialogWrapper show() {
            // applyLayout must come before builder.show(). configureInput and the keyboard lookup
            // need the shown dialog's views, and the wrapper is built last.
            applyLayout();
            dialog = builder.show();
            configureInput(dialog);
            showKeyboard(dialog);
            attachDismissHandler(dialog);
            return createWrapper(dialog);
        }

        /**
         * 替换AlertController中的Handler：按钮消息回调对应的OnClickListener，关闭消息时dismiss对话框
         */
        private static final class DismissHandler extends Handler {
            /**
             * A weak reference, so the replaced handler does not keep the dialog alive by itself.
             */
            private WeakReference<DialogInterface> dialogRef;

            private boolean ignoreNextDismiss;

            public DismissHandler(DialogInterface dialog) {
                dialogRef = new WeakReference<>(dialog);
            }

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Button messages carry the registered OnClickListener in msg.obj. It is
                    // called with the dialog and the button constant.
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_NEUTRAL:
                        ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                        break;

                    // BUTTON_POSITIVE is -1, so this case matches what == 1, the dismiss message.
                    // When ignoreNextDismiss is set, one dismiss is skipped and the flag is
                    // cleared.
                    case DialogInterface.BUTTON_POSITIVE + 2:
                        if (ignoreNextDismiss) {
                            ignoreNextDismiss = false;
                        } else {
                            ((DialogInterface) msg.obj).dismiss();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Receives the input text when the positive or negative button is pressed.
     */
    public interface OnTextConfirmListener {
        void onConfirm(CharSequence text);
    }
}
