/*
 * Static helpers that build the prompt views in code. card makes the rounded white vertical
 * container, text and buttonRow append to it, and button appends to a row. Views appear in the
 * order they are added, so callers must build in display order. Every size goes through dp, so
 * spacing scales with screen density.
 */
package cn.ixbetec.ui.calendar.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the small card that the calendar editor's prompts share: a title, a message and a row of
 * text buttons, each button carrying the id its click listener checks.
 */
final class CalendarDialogViews {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private CalendarDialogViews() {
    }

    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        // Padding is 20dp on three sides and 8dp at the bottom, because the buttons below bring
        // their own 12dp padding.
        int pad = dp(context, 20);
        card.setPadding(pad, pad, pad, dp(context, 8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        card.setBackground(background);
        return card;
    }

    static TextView text(LinearLayout parent, int id, CharSequence text, float sp) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.DKGRAY);
        // The 12dp bottom padding keeps the next view, another text or the button row, apart from
        // this one.
        view.setPadding(0, 0, 0, dp(parent.getContext(), 12));
        parent.addView(view);
        return view;
    }

    static LinearLayout buttonRow(LinearLayout parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // END gravity packs the buttons against the trailing edge while keeping their add order,
        // so a button added later sits after an earlier one.
        row.setGravity(Gravity.END);
        parent.addView(row);
        return row;
    }

    /**
     * The id lets one shared listener tell the buttons apart through v.getId(), as
     * ModifyStyleDialog's single listener does.
     */
    static TextView button(LinearLayout row, int id, CharSequence text, View.OnClickListener listener) {
        TextView button = new TextView(row.getContext());
        button.setId(id);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF2B9BF4);
        int pad = dp(row.getContext(), 12);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        row.addView(button);
        return button;
    }

    static int dp(Context context, float dp) {
        // Converts density-independent pixels to pixels and truncates. For example, 20dp at
        // density 2.0 gives 40 px, and a result of 8.5 px would become 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
