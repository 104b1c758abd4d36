package cn.ixbetec.ui.albumbook;

/**
 * Asks the photo picker ({@link SelectPhotoActivity}) to read the photos again, and passes the value on unchanged.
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
        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.ixbetec.bus.event.ReloadPhotosEvent());
        return bool;
    }

    public static final SelectPhotoToggleAction INSTANCE = new SelectPhotoToggleAction();
}
