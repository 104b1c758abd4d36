package cn.ixbetec.ui.albumbook;

/**
 * Hands each value to {@link SelectPhotoActivity} and passes it on unchanged.
 */
public final class SelectPhotoToggleAction implements rx.functions.Func1<Boolean, Boolean> {
    /**
     * Use INSTANCE, which keeps no state.
     */
    private SelectPhotoToggleAction() {
    }

    @Override
    public final Boolean call(Boolean bool) {
        // Runs for its side effect. The same value is returned whatever the handler does.
        SelectPhotoActivity.handleToggleResult(bool);
        return bool;
    }

    public static final SelectPhotoToggleAction INSTANCE = new SelectPhotoToggleAction();
}
