package cn.ixbetec.ui.albumbook;

/**
 * Hands each value to {@link SelectPhotoActivity} and passes it on unchanged.
 */
public final class SelectPhotoSyncAction implements rx.functions.Func1<Boolean, Boolean> {
    /**
     * Use INSTANCE, which keeps no state.
     */
    private SelectPhotoSyncAction() {
    }

    @Override
    public final Boolean call(Boolean bool) {
        // Runs for its side effect. The same value is returned whatever the handler does.
        SelectPhotoActivity.handleSyncResult(bool);
        return bool;
    }

    public static final SelectPhotoSyncAction INSTANCE = new SelectPhotoSyncAction();
}
