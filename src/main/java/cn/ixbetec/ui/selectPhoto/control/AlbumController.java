/*
 * Keeps the in-memory album state for selecting and editing photos in one shared instance: a list
 * of albums, the album being edited and the album the user chose. Photos are carried as PhotoEntry
 * objects, which can be built from PhotoModel records and turned back into them. They can be
 * sorted by shot time and deep-copied along with their album through cloneAlbum. initDefaultAlbum
 * must run before sortPhotosByTime, because sorting works on the current album and clearAlbums
 * sets that back to null.
 */
package cn.ixbetec.ui.selectPhoto.control;

import cn.ixbetec.support.api.models.db.PhotoModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;

public class AlbumController {

    /**
     * Wraps a photo with its position in the album and a checked flag, and orders wrappers by that
     * position: indexes 2 and 5 compare as -1, so a sorted list follows album order.
     */
    public static class PackagingPhoto implements Comparable<PackagingPhoto> {
        private int photoIndexForAlbum;

        private PhotoEntry photoEntry;

        /**
         * Starts false, since the constructor does not set it.
         */
        private boolean isCheck;

        public PackagingPhoto(int photoIndexForAlbum, PhotoEntry photoEntry) {
            this.photoIndexForAlbum = photoIndexForAlbum;
            this.photoEntry = photoEntry;
        }

        public PhotoEntry getPhotoEntry() {
            return photoEntry;
        }

        public int getPhotoIndexForAlbum() {
            return photoIndexForAlbum;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setPhotoEntry(PhotoEntry photoEntry) {
            this.photoEntry = photoEntry;
        }

        public void setPhotoIndexForAlbum(int photoIndexForAlbum) {
            this.photoIndexForAlbum = photoIndexForAlbum;
        }

        @Override
        public int compareTo(PackagingPhoto another) {
            if (this.getPhotoIndexForAlbum() - another.getPhotoIndexForAlbum() < 0) {
                return -1;
            } else if (this.getPhotoIndexForAlbum() - another.getPhotoIndexForAlbum() == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Holds one photo's size, rotations, times, remark and both its remote and local location;
     * entries compare by originalTime, so sorting them puts the earliest shot first.
     */
    public static class PhotoEntry implements Cloneable, Comparable<PhotoEntry> {
        private long id;
        private int width;
        private int height;
        private int rotate;
        private int userRotate; //用户旋转角度
        private long uploadtime;
        private String remark;
        private String url;
        @JSONField(serialize = false)
        private String localurl;
        private boolean containsShotTime;
        private long originalTime;

        @Override
        protected Object clone() {
            Object model = null;
            try {
                model = super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return model;
        }

        public boolean getContainsShotTime() {
            return containsShotTime;
        }

        public int getHeight() {
            return height;
        }

        public long getId() {
            return id;
        }

        public String getLocalurl() {
            return localurl;
        }

        public long getOriginalTime() {
            return originalTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getRotate() {
            return rotate;
        }

        public long getUploadtime() {
            return uploadtime;
        }

        public String getUrl() {
            return url;
        }

        public int getUserRotate() {
            return userRotate;
        }

        public int getWidth() {
            return width;
        }

        public void setContainsShotTime(boolean containsShotTime) {
            this.containsShotTime = containsShotTime;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLocalurl(String localurl) {
            this.localurl = localurl;
        }

        public void setOriginalTime(long originalTime) {
            this.originalTime = originalTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRotate(int rotate) {
            this.rotate = rotate;
        }

        public void setUploadtime(long uploadtime) {
            this.uploadtime = uploadtime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserRotate(int userRotate) {
            this.userRotate = userRotate;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public int compareTo(PhotoEntry another) {
            if (this.getOriginalTime() - another.getOriginalTime() < 0) {
                return -1;
            } else if (this.getOriginalTime() - another.getOriginalTime() == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * An album of photos with a title and a description; getItemType returns albumType so a
     * multi-type list adapter can lay out DEFAULT (1) albums apart from NEW (0) ones.
     */
    public static class AlbumEntry implements Cloneable,MultiItemEntity {
        public static final int DEFAULT = 1;
        public static final int NEW = 0;

        private String title; //分组名称
        private String content; //分组描述
        /**
         * Replaced by the constructor argument, so the album works on the caller's own list, and
         * addPhoto and removePhoto change that list too.
         */
        private ArrayList<PhotoEntry> imgs = new ArrayList<>();
        private int albumType=NEW;


        @Override
        public int getItemType() {
            return albumType;
        }

        public AlbumEntry(String title, ArrayList<PhotoEntry> imgs,String content) {
            this.title = title;
            this.imgs = imgs;
            this.content=content;
        }

        public void addPhoto(PhotoEntry entry){
            imgs.add(entry);
        }

        @Override
        protected Object clone() {
            Object albumModel = null;
            try {
                albumModel = super.clone();
                if (((AlbumEntry) albumModel).imgs != null) {
                    ArrayList<PhotoEntry> tempImgModels = new ArrayList<>();
                    for (PhotoEntry photoEntry : imgs) {
                        tempImgModels.add((PhotoEntry) photoEntry.clone());
                    }

                    ((AlbumEntry) albumModel).imgs = tempImgModels;
                }

            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return albumModel;
        }

        public int getAlbumType() {
            return albumType;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<PhotoEntry> getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public void removePhoto(PhotoEntry entry){
            // Removes the first matching entry; PhotoEntry does not override equals, so only the
            // same instance matches.
            imgs.remove(entry);
        }

        public void setAlbumType(int albumType) {
            this.albumType = albumType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgs(ArrayList<PhotoEntry> imgs) {
            this.imgs = imgs;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Created once, lazily, by getInstance; the album fields below are therefore shared by every
     * caller in the process.
     */
    private static AlbumController instance;

    private ArrayList<AlbumEntry> albums;   // 分组列表

    private AlbumEntry currentAlbum;    // 当前分组

    private AlbumEntry selectedAlbum;   // 选中的分组

    public static AlbumController getInstance() {
        if (instance == null) {
            synchronized (AlbumController.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each making an instance.
                if (instance == null) {
                    instance = new AlbumController();
                }
            }
        }
        return instance;
    }

    public AlbumEntry getCurrentAlbum() {
        return currentAlbum;
    }

    public AlbumEntry getSelectedAlbum() {
        return selectedAlbum;
    }

    public ArrayList<AlbumEntry> getAlbums() {
        return albums;
    }

    public void setSelectedAlbum(AlbumEntry selectedAlbum) {
        this.selectedAlbum = selectedAlbum;
    }

    // 初始化默认分组
    public void initDefaultAlbum(ArrayList<PhotoEntry> photos) {
        // Drops any earlier albums, then makes the given photo list the single default album,
        // which also becomes the current album.
        clearAlbums();
        currentAlbum = new AlbumEntry("默认分组", photos, "");
        currentAlbum.setAlbumType(AlbumEntry.DEFAULT);
        albums = new ArrayList<>();
        albums.add(currentAlbum);
    }

    public void clearAlbums() {
        currentAlbum = null;
        albums = null;
    }

    /**
     * Sorts the current album's photo list in place by originalTime: earliest first when isASC is
     * true, latest first otherwise. Collections.sort is stable, so photos with equal times keep
     * their order. For example, times 300, 100, 200 sort ascending to 100, 200, 300.
     */
    public void sortPhotosByTime(boolean isASC) {
        if (isASC)
            Collections.sort(currentAlbum.getImgs(), (o1, o2) -> {
                if (o1.getOriginalTime() - o2.getOriginalTime() < 0) {
                    return -1;
                } else if (o1.getOriginalTime() - o2.getOriginalTime() == 0) {
                    return 0;
                } else {
                    return 1;
                }
            });
        else
            Collections.sort(currentAlbum.getImgs(), (o1, o2) -> {
                if (o1.getOriginalTime() - o2.getOriginalTime() < 0) {
                    return 1;
                } else if (o1.getOriginalTime() - o2.getOriginalTime() == 0) {
                    return 0;
                } else {
                    return -1;
                }
            });
    }

    public AlbumEntry cloneAlbum(AlbumEntry albumEntry) {
        // The returned copy's photo list and entries can be edited without changing albumEntry.
        return (AlbumEntry) albumEntry.clone();
    }

    public static PhotoEntry toPhotoEntry(PhotoModel photoModel) {
        // Maps a stored photo record onto a new entry: shot time is marked as present, user
        // rotation starts at 0, the record's maker becomes the remark, and id keeps its default 0.
        PhotoEntry photoEntry = new PhotoEntry();
        photoEntry.setContainsShotTime(true);

        photoEntry.setHeight(photoModel.getHeight());
        photoEntry.setWidth(photoModel.getWidth());
        photoEntry.setOriginalTime(photoModel.getDateTaken());
        photoEntry.setRemark(photoModel.getMaker());
        photoEntry.setRotate(photoModel.getOrientation());
        photoEntry.setUploadtime(photoModel.getDateAdded());
        photoEntry.setUrl(photoModel.getUrl());
        photoEntry.setUserRotate(0);
        photoEntry.setLocalurl(photoModel.getLocalPath());
        return photoEntry;
    }

    public static PhotoModel toPhotoModel(PhotoEntry photoEntry) {
        // The reverse mapping; userRotate, id and containsShotTime are not copied.
        PhotoModel photoModel = new PhotoModel();
        photoModel.setHeight(photoEntry.getHeight());
        photoModel.setWidth(photoEntry.getWidth());
        photoModel.setDateTaken(photoEntry.getOriginalTime());
        photoModel.setMaker(photoEntry.getRemark());
        photoModel.setOrientation(photoEntry.getRotate());
        photoModel.setDateAdded(photoEntry.getUploadtime());
        photoModel.setUrl(photoEntry.getUrl());
        photoModel.setLocalPath(photoEntry.getLocalurl());
        return photoModel;
    }
}
