/*
 * Immutable notification settings that survive the trip through an intent by being written field
 * by field into a Parcel. CREATOR rebuilds them by reading the fields back in exactly the order
 * writeToParcel wrote them. The ring tone is always on, and tapping the notification always
 * launches the app's launcher activity.
 */
package cn.ixbetec.support.oss.uploadservice;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Icon and texts of the upload notification; it travels to UploadService inside the intent.
 */
public class UploadNotificationConfig implements Parcelable {
    private final int iconResourceID;
    private final String title;
    private final String inProgressMessage;
    private final String completedMessage;
    private final String errorMessage;
    private final boolean autoClearOnSuccess;

    public UploadNotificationConfig(int iconResourceID, String title, String inProgressMessage,
                                    String completedMessage, String errorMessage, boolean autoClearOnSuccess) {
        this.iconResourceID = iconResourceID;
        this.title = title;
        this.inProgressMessage = inProgressMessage;
        this.completedMessage = completedMessage;
        this.errorMessage = errorMessage;
        this.autoClearOnSuccess = autoClearOnSuccess;
    }

    public String getTitle() {
        return title;
    }

    public String getInProgressMessage() {
        return inProgressMessage;
    }

    public String getCompletedMessage() {
        return completedMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isAutoClearOnSuccess() {
        return autoClearOnSuccess;
    }

    /**
     * Always true; no constructor argument sets it, so it is not written to the parcel either.
     */
    public boolean isRingToneEnabled() {
        return true;
    }

    /**
     * Tapping the notification opens the app.
     */
    public PendingIntent getPendingIntent(Context context) {
        // Request code 0 with FLAG_UPDATE_CURRENT means every call shares one PendingIntent slot,
        // and the latest intent's extras replace the earlier ones.
        return PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with createFromParcel: one int, four strings, then one byte;
        // adding a field means adding it at the same position on both sides.
        dest.writeInt(iconResourceID);
        dest.writeString(title);
        dest.writeString(inProgressMessage);
        dest.writeString(completedMessage);
        dest.writeString(errorMessage);
        // The boolean is stored as a byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (autoClearOnSuccess ? 1 : 0));
    }

    public static final Creator<UploadNotificationConfig> CREATOR = new Creator<UploadNotificationConfig>() {
        @Override
        public UploadNotificationConfig createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order;
            // reordering the constructor's parameters would silently swap the strings.
            return new UploadNotificationConfig(in.readInt(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readByte() != 0);
        }

        @Override
        public UploadNotificationConfig[] newArray(int size) {
            return new UploadNotificationConfig[size];
        }
    };
}
