package cn.ixbetec.ui.calendar.dialog;

/**
 * Asks before a page takes another layout (format); same buttons as {@link ModifyStyleDialog}.
 */
public class ModifyFormatDialog extends ModifyStyleDialog {

    public static ModifyFormatDialog newInstance() {
        return new ModifyFormatDialog();
    }

    @Override
    protected CharSequence message() {
        return "切换版式后，本页的排版会改变，确定切换吗？";
    }
}
