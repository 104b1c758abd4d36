package cn.ixbetec.ui.albumbook;

/**
 * Tells the photo picker ({@link SelectPhotoActivity}) that the photos were synchronised, and passes the value on unchanged.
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
        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.ixbetec.bus.event.PhotoSyncEvent());
        return bool;
    }

    public static final SelectPhotoSyncAction INSTANCE = new SelectPhotoSyncAction();
}
