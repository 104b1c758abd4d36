/*
 * Builds a vertical column of image rows from a list of ImgObj. Rows alternate between one
 * full-width image and a side-by-side pair, with spacer views of spaceSize between rows and inside
 * each pair. Each image's height follows its aspect ratio at the width it gets, and its view
 * carries its list index for the shared click listener. setSpaceSize must come before setImages,
 * because spacing and pair widths are read while the views are built.
 */
package cn.ixbetec.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixbetec.R;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.common.utils.DensityUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class TFImageLinearLayout extends LinearLayout {

    /**
     * Width available to the images. The first setImages sets it from screen width minus the
     * horizontal margins if nothing has been measured yet, and onMeasure replaces it with the
     * measured width.
     */
    private int contentWidth;

    private int spaceSize;

    private List<ImgObj> images;

    private int viewCount;

    /**
     * One listener is shared by every image view; each view's tag under R.id.extra_picture_index
     * tells which image was clicked.
     */
    private View.OnClickListener clickListener = new ImageClickListener(this);

    public TFImageLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TFImageLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setSpaceSize(int spaceSize) {
        this.spaceSize = spaceSize;
    }


    public void setImages(List<ImgObj> images) {

        // Needs non-null LinearLayout.LayoutParams and an Activity context, or the casts and field
        // reads throw.
        if (contentWidth <= 0) {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            int leftMargin = layoutParams.leftMargin;
            int rightMargin = layoutParams.rightMargin;
            contentWidth = DensityUtil.getScreenWidth((Activity) getContext()) - leftMargin - rightMargin;
        }

        this.images = images;

        if (images != null && images.size() > 0) {

            setOrientation(VERTICAL);
            // Clears earlier rows so a repeated call rebuilds rather than appends; a null or empty
            // list skips this and leaves old rows in place.
            removeAllViews();

            // Each group of three images takes four views: single row, spacer, pair row, spacer.
            // Example: 5 images (5 % 3 = 2) give 2 * 4 - 1 = 7 views, and 4 images give 1 * 4 + 1
            // = 5, ending with a single row for index 3.
            float ceillSize = ((float) images.size()) / 3f;
            if (images.size() % 3 > 1) {
                viewCount = (int) Math.ceil(ceillSize) * 4 - 1;
            } else {
                viewCount = (int) Math.floor(ceillSize) * 4 + 1;
            }
            for (int i = 0; i < viewCount; i++) {
                // Even positions hold rows and odd positions hold spacers. Row r = i / 2 is a
                // single row when r is even and a pair row when r is odd, and r / 2 picks the
                // group of three.
                if (i % 2 == 0) {
                    if (i / 2 % 2 == 0) {
                        int index1 = (i / 2) / 2 * 3;//第一张列表图片位置
                        if (images.size() > index1) {
                            addSingleImage(images.get(index1));
                        }
                    } else {

                        int index1 = (i / 2) / 2 * 3 + 1;//第一张列表图片的位置
                        int index2 = (i / 2) / 2 * 3 + 2;//第二张列表图片的位置

                        if (images.size() > index1 && images.size() > index2) {
                            ImgObj imgObj1 = images.get(index1);
                            ImgObj imgObj2 = images.get(index2);

                            addImagePair(imgObj1, imgObj2);
                        } else if (images.size() > index1) {
                            ImgObj imgObj = images.get(index1);

                            addImagePair(imgObj, null);
                        }
                    }
                } else {
                    addVerticalSpace(this);
                }
            }
        }
    }

    int timePieceIndex;

    public void setTimePieceIndex(int timePieceIndex) {
        this.timePieceIndex = timePieceIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        contentWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

    private void addSingleImage(ImgObj imgObj) {

        if (imgObj == null) {
            return;
        }

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, computeImageHeight(imgObj, true)));
        imageView.setImageResource(2130837735);
        bindImageClick(imageView, imgObj);
        addView(imageView);

        Glide.with(getContext()).
                load(imgObj.getUrl()).
                b(2130837735).
                a().into(imageView);
    }

    private void addImagePair(ImgObj imgObj1, ImgObj imgObj2) {

        // A null partner turns the pair into a single full-width row; if both are null, nothing is
        // added.
        if (imgObj1 == null || imgObj2 == null) {

            if (imgObj1 != null) {
                addSingleImage(imgObj1);
            }

            return;
        }

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        int imageHeight1 = computeImageHeight(imgObj1, false);
        int imageHeight2 = computeImageHeight(imgObj2, false);

        // Both images take the smaller computed height so the row is even, and centre crop trims
        // the taller one; for example, heights 401 and 535 give 401.
        int minimumHeight = imageHeight1 > imageHeight2 ? imageHeight2 : imageHeight1;
        // Half of the width left after the spacer, for example (1080 - 10) / 2 = 535.
        int imageWidth = (contentWidth - spaceSize) / 2;

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams
                (imageWidth, minimumHeight));
        imageView.setImageResource(2130837735);
        bindImageClick(imageView, imgObj1);
        linearLayout.addView(imageView);

        Glide.with(getContext()).
                load(imgObj1.getUrl()).
                b(2130837735).
                a().into(imageView);

        addHorizontalSpace(linearLayout);

        ImageView imageView2 = new ImageView(getContext());
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams
                (imageWidth, minimumHeight));
        imageView2.setImageResource(2130837735);
        bindImageClick(imageView2, imgObj2);
        linearLayout.addView(imageView2);

        Glide.with(getContext()).
                load(imgObj2.getUrl()).
                b(2130837735).
                a().into(imageView2);

        addView(linearLayout);
    }

    private void addVerticalSpace(ViewGroup container) {
        View verticalSpace = new View(getContext());
        verticalSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spaceSize));
        container.addView(verticalSpace);
    }

    private void addHorizontalSpace(ViewGroup container) {
        View horizontalSpace = new View(getContext());
        horizontalSpace.setLayoutParams(new LinearLayout.LayoutParams(spaceSize, LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(horizontalSpace);
    }

    private int computeImageHeight(ImgObj imgObj, boolean isSingRaw) {

        // The width given to the image is multiplied by the image height, then divided by the
        // image width, in integer arithmetic. Example: with contentWidth 1080, spaceSize 10 and an
        // 800x600 image, a single row gives 1080 * 600 / 800 = 810 and a pair gives 535 * 600 /
        // 800 = 401.
        return isSingRaw ? ((contentWidth * imgObj.getHeight()) / imgObj.getWidth()) :
                (((contentWidth - spaceSize) / 2) * imgObj.getHeight() / imgObj.getWidth());
    }

    private void bindImageClick(ImageView imageView, ImgObj imgObj) {
        if (images != null) {
            // indexOf matches by equals, so a repeated image gets the first matching index; an
            // image not found in the list gets no listener.
            int index = images.indexOf(imgObj);
            if (index >= 0) {
                imageView.setTag(R.id.extra_picture_index, index);
                imageView.setOnClickListener(clickListener);
            }
        }
    }
}
