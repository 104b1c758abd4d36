/*
 * Holds the edit settings of one picture, identified by its Uri, and renders bitmaps from them.
 * The settings are rotation, crop fractions, filter, brightness, sticker transforms, face tags,
 * caption, place and upload state. getInstance keeps one object per Uri in a static map, so every
 * caller asking for the same Uri shares and changes the same edits. Rendering draws stickers and
 * brightness onto a Java Bitmap, passes the result to PhotoProcessing's native calls for resize,
 * crop, filter and rotation in a fixed order, and then reads back a bitmap. The state is saved as
 * a Parcel, where writeToParcel and the Parcel constructor must use the same field order, and as
 * LoganSquare JSON for the @JsonField fields; tag and face listeners are held only weakly.
 */
package cn.ixbetec.utils.album;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.views.photoedit.Filter;
import cn.ixbetec.views.photoedit.OnFaceDetectionListener;
import cn.ixbetec.views.photoedit.OnPhotoTagsChangedListener;
import cn.ixbetec.views.photoedit.PhotoTag;
import cn.ixbetec.views.photoedit.TransformObj;
import cn.ixbetec.views.photoedit.UploadQuality;
import cn.ixbetec.views.photoedit.Utils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lightbox.android.photoprocessing.PhotoProcessing;
import com.lightbox.android.photoprocessing.utils.BitmapUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 每张图片相关参数实现类
 * 支持logansquare
 */
@JsonObject
public class PhotoEditObj implements Parcelable {

    /**
     * Entries are added by getInstance, and no shown code removes them. Uri equality decides which
     * callers share one edit object.
     */
    private static final HashMap<Uri, PhotoEditObj> instances = new HashMap();

    /**
     * Returns the cached object for targetUri, creating and caching it on first use. reset() runs
     * only when the object is created, so an object already in the cache keeps its rotation, crop,
     * filter, tags, transforms, brightness, caption and state.
     */
    public static PhotoEditObj getInstance(Uri targetUri) {
        PhotoEditObj result = instances.get(targetUri);
        if (result == null) {
            result = new PhotoEditObj(targetUri);
            instances.put(targetUri, result);
            result.reset();
        }
        return result;
    }

    /**
     * Appends id as a new last path segment, so id 42 gives base/42. loadMediaThumbnail later
     * parses that segment back as a long.
     */
    public static PhotoEditObj getInstance(Uri base, long id){
        return getInstance(Uri.withAppendedPath(base, String.valueOf(id)));
    }

    public static final Parcelable.Creator<PhotoEditObj> CREATOR = new Parcelable.Creator<PhotoEditObj>() {
        @Override
        public PhotoEditObj createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new PhotoEditObj(source);
        }

        @Override
        public PhotoEditObj[] newArray(int size) {
            return new PhotoEditObj[size];
        }
    };

    /**
     * The crop counts as active when the left or top edge is at least 0.01, or the right or bottom
     * edge is at most 0.99. For example, edges 0.005, 0, 1, 0.995 give a max of 0.005 and a min of
     * 0.995, which is false, while a left edge of 0.02 makes it true.
     */
    private static boolean isCropActive(float cropLeft, float cropTop, float cropRight, float cropBottom) {
        return Math.max(cropLeft, cropTop) >= 0.01f
                || Math.min(cropRight, cropBottom) <= 0.99f;
    }

    /**
     * Held as WeakReferences, so this object, which the static cache keeps alive, does not keep
     * the listeners reachable.
     */
    private WeakReference<OnFaceDetectionListener> faceListener;
    private WeakReference<OnPhotoTagsChangedListener> tagsListener;

    /**
     * Not a JSON field; after JSON parsing, getUri rebuilds it lazily from fullUriString.
     */
    private Uri uri;
    @JsonField
    private String fullUriString;

    @JsonField
    private boolean completedDetection;

    /** 旋转角度, 90度的倍数 */
    @JsonField
    private int userRotation;
    @JsonField
    private Filter filter;
    /**
     * The four crop edges are fractions of the image from 0 to 1; reset sets them to the full
     * frame 0, 0, 1, 1, and getCropRect passes them to nativeCrop as they are.
     */
    @JsonField
    private float cropLeft;
    @JsonField
    private float cropTop;
    @JsonField
    private float cropRight;
    @JsonField
    private float cropBottom;

    @JsonField
    private String accountId;
    @JsonField
    private String targetId;
    @JsonField
    private UploadQuality quality;
    @JsonField
    private String resultPostId;
    @JsonField
    private int state;
    @JsonField
    private String caption;
    @JsonField
    String tagJson;

    @JsonField
    private String placeName;
    @JsonField
    private String placeId;

    @JsonField
    private ArrayList<PhotoTag> tags;
    @JsonField
    private int progress;
    /**
     * Not a JSON field, so it travels only through the Parcel; updateState clears it for states 4
     * and 5.
     */
    private Bitmap bitmap;
    @JsonField
    private ArrayList<TransformObj> transforms;
    /**
     * Added to each of R, G and B by applyBrightness. It is not a JSON field, so it is lost in a
     * JSON round trip but kept in a Parcel.
     */
    private int brightness;

    /**
     * Set by the edit methods through markModified. In the shown code it is otherwise only written
     * to and read from the Parcel.
     */
    private boolean modified;

    public String getFullUriString() {
        return fullUriString;
    }

    public void setFullUriString(String fullUriString) {
        this.fullUriString = fullUriString;
    }

    public boolean isCompletedDetection() {
        return completedDetection;
    }

    public void setCompletedDetection(boolean completedDetection) {
        this.completedDetection = completedDetection;
    }

    public int getUserRotation() {
        return userRotation;
    }

    public void setUserRotation(int userRotation) {
        this.userRotation = userRotation;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public float getCropLeft() {
        return cropLeft;
    }

    public void setCropLeft(float cropLeft) {
        this.cropLeft = cropLeft;
    }

    public float getCropTop() {
        return cropTop;
    }

    public void setCropTop(float cropTop) {
        this.cropTop = cropTop;
    }

    public float getCropRight() {
        return cropRight;
    }

    public void setCropRight(float cropRight) {
        this.cropRight = cropRight;
    }

    public float getCropBottom() {
        return cropBottom;
    }

    public void setCropBottom(float cropBottom) {
        this.cropBottom = cropBottom;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public UploadQuality getQuality() {
        return quality;
    }

    public void setQuality(UploadQuality quality) {
        this.quality = quality;
    }

    public String getResultPostId() {
        return resultPostId;
    }

    public void setResultPostId(String resultPostId) {
        this.resultPostId = resultPostId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getTagJson() {
        return tagJson;
    }

    public void setTagJson(String tagJson) {
        this.tagJson = tagJson;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public ArrayList<PhotoTag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<PhotoTag> tags) {
        this.tags = tags;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTransforms(ArrayList<TransformObj> transforms) {
        this.transforms = transforms;
    }

    public ArrayList<TransformObj> getTransforms() {
        return transforms;
    }

    /**
     * Used by the JSON mapper; it leaves uri and fullUriString null until they are set, so getUri
     * returns null until fullUriString is filled.
     */
    PhotoEditObj(){
        tags = new ArrayList<>(10);
        transforms = new ArrayList<>(10);
        brightness = 0;
        modified = false;
    }

    /**
     * reset runs after the lists are created and sets tags back to null, so a new object starts
     * with null tags and an empty transforms list.
     */
    private PhotoEditObj(Uri uri) {
        tags = new ArrayList<>(10);
        transforms = new ArrayList<>(10);
        brightness = 0;
        modified = false;
        this.uri = uri;
        this.fullUriString = uri.toString();
        reset();
    }

    /**
     * Must read in exactly the order writeToParcel writes. Enums come back by ordinal, with -1
     * meaning null, so reordering the constants of Filter or UploadQuality changes the meaning of
     * a stored parcel.
     */
    private PhotoEditObj(Parcel in) {
        tags = new ArrayList<>(10);
        transforms = new ArrayList<>(10);
        brightness = 0;
        modified = false;
        uri = in.readParcelable(Uri.class.getClassLoader());
        fullUriString = in.readString();
        completedDetection = in.readByte() != 0;
        userRotation = in.readInt();
        int filterPosition = in.readInt();
        filter = filterPosition == -1 ? null : Filter.values()[filterPosition];
        cropLeft = in.readFloat();
        cropTop = in.readFloat();
        cropRight = in.readFloat();
        cropBottom = in.readFloat();
        accountId = in.readString();
        targetId = in.readString();
        int qualityPosition = in.readInt();
        quality = qualityPosition == -1 ? null : UploadQuality.values()[qualityPosition];
        resultPostId = in.readString();
        state = in.readInt();
        caption = in.readString();
        tagJson = in.readString();
        placeName = in.readString();
        placeId = in.readString();
        // readTypedList fills the lists created above, so a parcelled null list comes back as an
        // empty one.
        in.readTypedList(tags, PhotoTag.CREATOR);
        progress = in.readInt();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        in.readTypedList(transforms, TransformObj.CREATOR);
        brightness = in.readInt();
        modified = in.readByte() != 0;
    }

    /**
     * Unlike addTag, this neither notifies the tags listener nor calls markModified.
     */
    public void addTransforms(List<TransformObj> transforms) {
        if(this.transforms == null){
            this.transforms = new ArrayList<>(10);
        }
        this.transforms.addAll(transforms);
    }
    public int getBrightness() {
        return brightness;
    }
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
    public void addTag(PhotoTag tag) {
        if (tags == null) tags = new ArrayList<PhotoTag>(10);
        tags.add(tag);
        // The listener hears about the tag before the object is marked modified.
        notifyTagChanged(tag, true);
        markModified();
    }
    public boolean hasCrop() {
        return isCropActive(cropLeft, cropTop, cropRight, cropBottom);
    }
    public boolean hasFilter() {
        return filter != null && filter != Filter.ORIGINAL;
    }
    /**
     * Runs only once per object, because completedDetection is set at the end. The face listener
     * is dropped afterwards, so later setFaceDetectionListener calls are ignored.
     */
    public void detectFaces(Bitmap bitmap) {
        if (!completedDetection) {
            OnFaceDetectionListener listener = faceListener != null ? faceListener.get() : null;
            if (listener != null) listener.onFaceDetectionStarted(this);

            final int w = bitmap.getWidth();
            final int h = bitmap.getHeight();
            Bitmap tmp;

            // Required by API
            if (Bitmap.Config.RGB_565 != bitmap.getConfig()) {
                // The RGB_565 copy is a temporary object and is recycled right after findFaces;
                // the caller's bitmap is never recycled here.
                tmp = bitmap.copy(Bitmap.Config.RGB_565, false);
            } else {
                tmp = bitmap;
            }

            // Finds at most 8 faces; unused slots in the array stay null.
            final FaceDetector detector = new FaceDetector(w, h, 8);
            final FaceDetector.Face[] faces = new FaceDetector.Face[8];

            detector.findFaces(tmp, faces);
            if (tmp != bitmap) tmp.recycle();

            PointF mid = new PointF();
            // Each face found becomes a PhotoTag at its midpoint together with the bitmap size.
            // Going through addTag, it fires the tags listener and marks the object modified.
            for (FaceDetector.Face face : faces) {
                if (face == null) continue;
                face.getMidPoint(mid);
                addTag(new PhotoTag(mid.x, mid.y, w, h));
            }

            if (listener != null) listener.onFaceDetectionFinished(this);
            faceListener = null;
            completedDetection = true;
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Two objects are equal when their Uris are equal, which matches hashCode and the key of
        // the static cache.
        return o instanceof PhotoEditObj && getUri().equals(((PhotoEditObj) o).getUri());
    }

    public String getDisplayCaption() {
        return caption;
    }

    public RectF getCropRect() {
        return new RectF(cropLeft, cropTop, cropRight, cropBottom);
    }

    /**
     * Decodes at most about the smaller screen dimension, then rotates by getExifRotation, which
     * is 0. Returns null when the file cannot be found.
     */
    public Bitmap loadBitmap(final Context context) {
        Bitmap bitmap = null;
        try {
            final int screenSize = getScreenSize(context);
            bitmap = Utils.rotateBitmap(Utils.decodeSampledBitmap(
                    context.getContentResolver(), getUri(), screenSize),
                    getExifRotation(context));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Takes the smaller side of the default display, so 1080x1920 gives 1080.
     */
    public int getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return Math.min(display.getHeight(), display.getWidth());
    }

    /**
     * A cache key built from the prefix and the Uri text; getThumbKey uses a different prefix so
     * the two sizes never collide.
     */
    public String getDisplayKey(){
        return new StringBuilder("dsply_").append(getUri()).toString();
    }

    // EXIF orientation is not read; always 0
    public int getExifRotation(final Context context){
        return 0;
    }

    public Filter getFilterOrDefault() {
        // Stores ORIGINAL, so filter is no longer null after this call, while hasFilter still
        // reports false for ORIGINAL.
        if(filter == null) filter = Filter.ORIGINAL;
        return filter;
    }

    public Uri getUri() {
        // Parses fullUriString only once and caches it. A null or empty string leaves the result
        // null.
        if(uri == null && !TextUtils.isEmpty(fullUriString)){
            uri = Uri.parse(fullUriString);
        }
        return uri;
    }

    public String getRealPath(){
        return Utils.getRealPath(IxbeTecApp.getInstance().getContentResolver(), getUri());
    }

    public List<PhotoTag> getTagsCopy() {
        // A shallow copy: the list is new, but the PhotoTag objects are shared.
        return tags != null ? new ArrayList<PhotoTag>(tags) : null;
    }

    public int getTagCount() {
        return tags != null ? tags.size() : 0;
    }

    public Bitmap loadThumbnail(final Context context) {
        Bitmap bitmap;
        // Content Uris use the MediaStore thumbnail. Other Uris are decoded at 300 on sw600dp
        // devices, halved to 150 when mdpi, and otherwise at 96.
        if ("content".equals(getUri().getScheme())) {
            bitmap = loadMediaThumbnail(context);
        } else {
            final Resources resources = context.getResources();
            int size = resources.getBoolean(R.bool.sw600dp) ? 300 : 96;
            if (size == 300 && resources.getBoolean(R.bool.mdpi)) size /= 2;

            try {
                bitmap = Utils.rotateBitmap(Utils.decodeSampledBitmap(
                        context.getContentResolver(), getUri(), size),
                        getExifRotation(context));
            } catch (FileNotFoundException e) {
                bitmap = null;
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    public String getThumbKey() {
        return "thumb_" + getUri();
    }

    public int getTotalRotation(final Context context) {
        // With an EXIF rotation of 0, a userRotation of 450 gives 90.
        return (getExifRotation(context) + getNormalizedRotation()) % 360;
    }

    public Bitmap getUploadBitmap(final Context context, final UploadQuality quality) {
        Bitmap bitmap;
        bitmap = renderUploadBitmap(context, quality);

        return bitmap;
    }

    public File createOutputFile() {
        // Files go to a hidden .IxbeTec folder under the public Pictures directory and are named
        // by the current milliseconds. exportToFile deletes any file already at that name.
        File storage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".IxbeTec");
        if (!storage.exists()) {
            storage.mkdirs();
        }
        File file = new File(storage, System.currentTimeMillis() + ".jpg");
        return file;
    }

    /**
     * rotate90 only adds 90, so this yields 0, 90, 180 or 270; for example, 630 gives 270.
     */
    public int getNormalizedRotation() { return userRotation % 360; }

    @Override
    public int hashCode() {
        return getUri().hashCode();
    }

    public boolean hasPlace() {
        return placeId != null && placeName != null;
    }

    public Bitmap applyEdits(Bitmap bitmap, boolean crop, boolean fullSize) {
        // Returns the input itself when no edit applies, so the native round trip and the
        // recycling are avoided.
        if (needsProcessing(crop)) {
            bitmap = applyAllEdits(bitmap, this.filter, crop, fullSize);
        }
        return bitmap;
    }

    /**
     * The steps run in a fixed order: stickers, then brightness on the Java bitmap, then the
     * native crop, filter and rotation. The result comes from PhotoProcessing.b. The filter
     * parameter is used in place of this.filter.
     */
    public Bitmap applyAllEdits(Bitmap bitmap, Filter filter, boolean crop, boolean fullSize) {
        Utils.prepareProcessing();

        if (hasTransforms()) {
            bitmap = applyTransforms(bitmap);
        }

        if (hasBrightness()) {
            bitmap = applyBrightness(bitmap);
        }

        PhotoProcessing.a(bitmap);
        // The input is recycled only for full-size renders; otherwise the caller keeps its bitmap.
        if (fullSize) {
            bitmap.recycle();
        }

        if (crop && hasCrop()) {
            RectF rect = getCropRect();
            PhotoProcessing.nativeCrop(rect.left, rect.top, rect.right, rect.bottom);
        }

        // Any non-null filter is applied, ORIGINAL included, whereas needsProcessing ignores
        // ORIGINAL.
        if (filter != null) PhotoProcessing.a(filter.getId());

        // 270 degrees is done as 180 followed by 90; 0 matches no case and leaves the image
        // unrotated.
        switch (getNormalizedRotation()) {
            case 90 : PhotoProcessing.nativeRotate90();
                break;
            case 180 : PhotoProcessing.nativeRotate180();
                break;
            case 270 :
                PhotoProcessing.nativeRotate180();
                PhotoProcessing.nativeRotate90();
                break;
        }

        return PhotoProcessing.b(null);
    }


    public void removeTag(PhotoTag tag) {
        if (tags != null) {
            tags.remove(tag);
            notifyTagChanged(tag, false);
            // An emptied list becomes null, so getTagCount returns 0 and getTagsCopy returns null.
            // markModified runs even when tags was already null.
            if (tags.isEmpty()) tags = null;
        }
        markModified();
    }


    /**
     * The crop counts only when the caller asks for cropping; rotation, filter, stickers and
     * brightness always count.
     */
    public boolean needsProcessing(final boolean crop) {
        return getNormalizedRotation() != 0 // user rotation
                || hasFilter() // color filter
                || (crop && hasCrop()) // crop
                || hasTransforms() // transforms
                || hasBrightness();
    }

    public boolean hasBrightness() {
        return brightness != 0;
    }

    public boolean hasTransforms() {
        return transforms != null && transforms.size() > 0;
    }
    /**
     * Clears edits only. The uri, account and target ids, quality, result post id, place,
     * progress, tagJson and bitmap are kept. transforms is cleared in place, so the same list
     * object stays, while tags becomes null.
     */
    public void reset() {
        state = 0;
        userRotation = 0;
        caption = null;
        cropTop = 0;
        cropLeft = 0;
        cropBottom = 1;
        cropRight = 1;
        filter = null;
        tags = null;
        completedDetection = false;
        if (transforms != null) {
            transforms.clear();
        }
        brightness = 0;
        markModified();
    }

    public void rotate90() {
        // Not wrapped here; getNormalizedRotation applies the modulo when the value is read.
        userRotation += 90;
        markModified();
    }

    public void setFaceDetectionListener(final OnFaceDetectionListener listener) {
        // Has no effect once detection has completed.
        if (!completedDetection) faceListener = new WeakReference<OnFaceDetectionListener>(listener);
    }

    public void applyFilter(final Filter filter) {
        this.filter = filter;
        markModified();
    }

    public void setTagsChangedListener(final OnPhotoTagsChangedListener listener) {
        tagsListener = new WeakReference<OnPhotoTagsChangedListener>(listener);
    }

    /**
     * Acts only when the state changes: states 1 and 2 set progress to -1, and states 4 and 5 drop
     * the bitmap. Setting the same state again does nothing and does not mark the object modified.
     */
    public void updateState(final int state) {
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case 1:
                case 2: progress = -1; break;
                case 4:
                case 5: bitmap = null; break;
                default: break;
            }
            onStateChanged();
            markModified();
        }
    }


    @Override
    public String toString() {
        // Caption "Sunset" with place "Park" gives "Sunset (Park)". The place shows only when both
        // placeId and placeName are set, and with neither the result is "".
        StringBuffer sb = new StringBuffer();
        String caption = getDisplayCaption();
        if(caption != null){
            sb.append(caption).append(" ");
        }
        if(hasPlace()){
            sb.append("(").append(placeName).append(")");
        }
        return sb.toString();
    }

    private void onStateChanged() { }

    private void notifyTagChanged(PhotoTag tag, boolean added) {
        if (tagsListener != null) {
            OnPhotoTagsChangedListener listener = tagsListener.get();
            if (listener != null) {
                listener.onPhotoTagsChanged(tag, added);
            }
        }
    }

    private void markModified() {
        modified = true;
    }

    private Bitmap loadMediaThumbnail(final Context context) {
        Bitmap bitmap = null;
        final Resources resources = context.getResources();
        final boolean hires = resources.getBoolean(R.bool.sw600dp);
        // sw600dp devices get MINI_KIND, others MICRO_KIND. On mdpi tablets the MINI thumbnail is
        // also sampled at half size.
        final int kind = hires ? MediaStore.Images.Thumbnails.MINI_KIND : MediaStore.Images.Thumbnails.MICRO_KIND;
        BitmapFactory.Options options = null;
        if (hires && resources.getBoolean(R.bool.mdpi)) {
            options = new BitmapFactory.Options();
            options.inSampleSize = 2;
        }

        try {
            // The last path segment must be a numeric MediaStore id. Any exception, such as a
            // non-numeric segment, is swallowed and the method returns null.
            long id = Long.parseLong(getUri().getLastPathSegment());
            bitmap = Utils.rotateBitmap(MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, kind, options),
                    getExifRotation(context));
        } catch (Exception e) {
        }
        return bitmap;
    }

    public BitmapUtils.BitmapSize getImageSize(Context context){
        final String rp = Utils.getRealPath(context.getContentResolver(), getUri());
        // Returns null when no file path can be found for the Uri.
        return rp != null ? BitmapUtils.a(rp) : null;
    }
    private Bitmap renderUploadBitmap(final Context context, final UploadQuality quality) {
        Bitmap bitmap = null;
        try {
            final String rp = Utils.getRealPath(context.getContentResolver(), getUri());
            // A return inside the try still runs the finally block, so the native buffer is
            // cleared on every exit.
            if (rp == null) return null;

            BitmapUtils.BitmapSize size = BitmapUtils.a(rp);
            // For limited qualities, both values are divided by the larger one over getMaxSize().
            // With 4000 and 3000 and a maximum of 2000, the ratio is 2, giving 2000 and 1500 for
            // nativeResizeBitmap.
            if (quality.isLimited()) {
                final float ratio = (float)Math.max(size.a, size.b) / quality.getMaxSize();
                size = new BitmapUtils.BitmapSize(Math.round(size.a / ratio), Math.round(size.b / ratio));
            }

            // Called before decoding and again in finally, so each render starts and ends with an
            // empty native buffer.
            PhotoProcessing.nativeDeleteBitmap();
            Bitmap source = Utils.decodeSampledBitmap(context.getContentResolver(), getUri(), quality.getMaxSize());
            if (source == null) return null;

            if (hasTransforms()) {
                source = applyTransforms(source);
            }

            if (hasBrightness()) {
                source = applyBrightness(source);
            }

            PhotoProcessing.a(source);
            source.recycle();

            PhotoProcessing.nativeResizeBitmap(size.a, size.b);

            if (hasCrop()) {
                RectF rect = getCropRect();
                PhotoProcessing.nativeCrop(rect.left, rect.top, rect.right, rect.bottom);
            }

            // Unlike applyAllEdits, the filter runs only when hasFilter is true, and the rotation
            // used is the total rotation including EXIF.
            if (hasFilter()) PhotoProcessing.a(getFilterOrDefault().getId());

            switch (getTotalRotation(context)) {
                case 90 : PhotoProcessing.nativeRotate90();
                    break;
                case 180 : PhotoProcessing.nativeRotate180();
                    break;
                case 270 :
                    PhotoProcessing.nativeRotate180();
                    PhotoProcessing.nativeRotate90();
                    break;
            }

            bitmap = PhotoProcessing.b(null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            PhotoProcessing.nativeDeleteBitmap();
        }

        return bitmap;
    }

    /**
     * Copies the input onto a new bitmap of the same size and config and recycles the input, so
     * callers must use only the returned bitmap. Each sticker is scaled from its own editor size
     * (origW, origH) to this bitmap and then drawn. For example, a 100-wide sticker with
     * deltaScaleX 1.5, origW 1000 and a 2000-wide bitmap becomes 300 wide, and deltaX 500 maps to
     * 1000, so targetX is 850 and the sticker is centred on x 1000.
     */
    public Bitmap applyTransforms(Bitmap trueEditedBitmap){
        if(hasTransforms())
        {
            int originW = trueEditedBitmap.getWidth();
            int originH = trueEditedBitmap.getHeight();
            Bitmap.Config config = trueEditedBitmap.getConfig();
            Bitmap tmpBitmap = Bitmap.createBitmap(originW, originH, config);
            Canvas canvas = new Canvas(tmpBitmap);
            if(null != trueEditedBitmap)
            {
                canvas.drawBitmap(trueEditedBitmap, 0.0F, 0.0F, null);
            }

            if (null != trueEditedBitmap && !trueEditedBitmap.isRecycled())
            {
                trueEditedBitmap.recycle();
            }

            System.out.println("111111 orig w = " + originW + "  orig h = " + originH + "  exifrotation = " + getExifRotation(IxbeTecApp.getInstance()));
            Paint paint = new Paint();
            Matrix matrix = new Matrix();
            // 多次添加水印
            for(TransformObj transformObj : transforms){
                System.out.println("111111 transformobj = " + transformObj.toString());
                matrix.reset();
                Bitmap stickerBm = transformObj.getBitmap();
                RectF rf_fromData = new RectF(0.0F, 0.0F, stickerBm.getWidth(), stickerBm.getHeight());
                float w_taraget = stickerBm.getWidth() * transformObj.deltaScaleX * tmpBitmap.getWidth() / transformObj.origW;
                float h_taraget = stickerBm.getHeight() * transformObj.deltaScaleY * tmpBitmap.getHeight() / transformObj.origH;
                RectF rf_taraget = new RectF(0.0F, 0.0F, w_taraget, h_taraget);
                matrix.setRectToRect(rf_fromData, rf_taraget, Matrix.ScaleToFit.FILL);
                // 坐标旋转
                matrix.postRotate(transformObj.deltaAngle, w_taraget / 2, h_taraget / 2);

                // 坐标平移 x, y
                float targetX = transformObj.deltaX * tmpBitmap.getWidth() / transformObj.origW - w_taraget / 2;
                float targetY = transformObj.deltaY * tmpBitmap.getHeight() / transformObj.origH - h_taraget / 2;
                System.out.println("111111 desX = " + (w_taraget/2 + targetX) + " desY = " + (h_taraget / 2 + targetY));
                matrix.postTranslate(targetX, targetY);
                canvas.drawBitmap(stickerBm, matrix, paint);

            }

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            trueEditedBitmap = tmpBitmap;
        }

        return trueEditedBitmap;
    }

    /**
     * Adds brightness to the R, G and B offsets and leaves alpha unchanged; results clamp to
     * 0..255, so with brightness 30 a channel at 240 becomes 255 and one at 100 becomes 130.
     * Returns null for a recycled input. Unlike applyTransforms, this does not recycle the input.
     */
    public Bitmap applyBrightness(Bitmap bitmap){
        if(hasBrightness()){
            if(bitmap.isRecycled()){
                return null;
            }
            Bitmap bitmapBright = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            float brightMatrix[] = {
                    1, 0, 0, 0, brightness,
                    0, 1, 0, 0, brightness,
                    0, 0, 1, 0, brightness,
                    0, 0, 0, 1, 0
            };
            ColorMatrix lightnessMatrix = new ColorMatrix();
            lightnessMatrix.set(brightMatrix);

            Paint mPaint = new Paint();
            mPaint.setColorFilter(new ColorMatrixColorFilter(lightnessMatrix));
            Canvas canvas = new Canvas(bitmapBright);
            canvas.drawBitmap(bitmap, 0, 0, mPaint);

            bitmap = bitmapBright;
        }
        return bitmap;
    }

    /**
     * Renders at IXBETEC quality and writes a JPEG to a new file in Pictures/.IxbeTec. Write
     * errors are only printed, so the returned file may exist but be empty.
     */
    public File exportToFile()
    {
        // 根据目标参数以及目标uri生成生成目标的bitmap,如果参数不合要求，还需要保存功图片文本到一个文件，以备上传
        UploadQuality quality = UploadQuality.IXBETEC;
        File result;
        // With ORIGINAL quality and nothing to process, the source file itself is returned and no
        // re-encoding happens.
        if (UploadQuality.ORIGINAL == quality && !needsProcessing(true)) {
            result = new File(Utils.getRealPath(IxbeTecApp.getInstance().getContentResolver(), getUri()));
        } else {
            result = createOutputFile();

            if (result.exists()) result.delete();
            Bitmap fullSizeBitmap = getUploadBitmap(IxbeTecApp.getInstance(), quality);

            OutputStream out = null;
            try {
                result.createNewFile();
                out = new BufferedOutputStream(new FileOutputStream(result));
                // JPEG quality comes from quality.getQuality().
                fullSizeBitmap.compress(Bitmap.CompressFormat.JPEG, quality.getQuality(), out);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if(out != null){
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The rendered bitmap is recycled once it is written, because only the file is
            // returned.
            fullSizeBitmap.recycle();
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout read by the Parcel constructor; any field added
        // must go in the same place in both.
        dest.writeParcelable(uri, 0);
        dest.writeString(fullUriString);
        dest.writeByte(completedDetection ? (byte) 1 : (byte) 0);
        dest.writeInt(userRotation);
        // Enums are stored by ordinal, with -1 standing for null, matching the -1 checks in the
        // Parcel constructor.
        dest.writeInt(filter == null ? -1 : filter.ordinal());
        dest.writeFloat(cropLeft);
        dest.writeFloat(cropTop);
        dest.writeFloat(cropRight);
        dest.writeFloat(cropBottom);
        dest.writeString(accountId);
        dest.writeString(targetId);
        dest.writeInt(quality != null ? quality.ordinal() : -1);
        dest.writeString(resultPostId);
        dest.writeInt(state);
        dest.writeString(caption);
        dest.writeString(tagJson);
        dest.writeString(placeName);
        dest.writeString(placeId);
        dest.writeTypedList(tags);
        dest.writeInt(progress);
        dest.writeParcelable(bitmap, 0);
        dest.writeTypedList(transforms);
        dest.writeInt(brightness);
        dest.writeByte(modified ? (byte) 1 : (byte) 0);
    }
}
