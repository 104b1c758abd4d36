/*
 * Tracks downloads as ActiveAndroid rows in download_info, keyed by a unique download_id, with
 * byte counts, archive and folder names, the source URL and display metadata. Callers look a row
 * up with getById, update downloadLength and read progress through getPercent. getDownLoaded lists
 * the rows whose is_collect is 1 and whose download is complete.
 */
package cn.ixbetec.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "download_info")
public class DownloadInfoModel extends Model {
    /**主题*/
    public static final String TYPE_TOPIC = "1";

    /**时光集数据*/
    public static final String TYPE_TIME = "2";

    /**时光书数据*/
    public static final String TYPE_TIME_BOOK = "3";


    /**
     * Unique column, so getById returns at most one row.
     */
    @Column(name = "download_id" , unique = true)
   private String downloadId;

    /**
     * A value of 0 makes getPercent return 0 and keeps the row out of getDownLoaded.
     */
    @Column(name = "content_length")
   private int contentLength;

    /**
     * Compared against contentLength; equal and non-zero counts as complete.
     */
    @Column(name = "download_length")
   private int downloadLength;

    @Column(name = "zip_name")
   private String zipName;

    /**
     * The column is floader_name while the field is floderName; queries must use the column
     * spelling.
     */
    @Column(name = "floader_name")
   private String floderName;

    @Column(name = "download_url")
   private String downloadUrl;

    @Column(name = "data_title")
   private String title;

    @Column(name = "data_image")
   private String dataImage;

    @Column(name = "author_name")
   private String authorName;

    @Column(name = "date_time")
   private String date ;

    /**
     * Stored as text; getDownLoaded selects rows where it equals 1.
     */
    @Column(name = "is_collect")
   private String isCollect;

    @Column(name = "data_type")
   private String dataType;

    @Column(name = "author_id")
   private String authorId;

    @Column(name = "version")
   private String version;


    /**
     * Sets the transfer fields only; title, image, author, date, collect flag, type and version
     * stay null until their setters run.
     */
    public DownloadInfoModel(String downloadId, int contentLength, int downloadLength,
                             String zipName, String floderName, String downloadUrl) {
        this.downloadId = downloadId;
        this.contentLength = contentLength;
        this.downloadLength = downloadLength;
        this.zipName = zipName;
        this.floderName = floderName;
        this.downloadUrl = downloadUrl;
    }

    /**
     * ActiveAndroid needs this no-arg constructor to create instances when loading rows.
     */
    public DownloadInfoModel() {

    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getDataImage() {
        return dataImage;
    }

    public void setDataImage(String dataImage) {
        this.dataImage = dataImage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }



    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public int getContentLength() {
        return contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public int getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(int downloadLength) {
        this.downloadLength = downloadLength;
    }

    public String getZipName() {
        return zipName;
    }

    public void setZipName(String zipName) {
        this.zipName = zipName;
    }

    public String getFloderName() {
        return floderName;
    }

    public void setFloderName(String floderName) {
        this.floderName = floderName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Returns null when no row has that id.
     */
    public static DownloadInfoModel getById(String id) {
        DownloadInfoModel model;
        model =  new Select().from(DownloadInfoModel.class).where(" download_id = ? ", id).executeSingle();
        return model;
    }

    public static List<DownloadInfoModel> getDownLoaded() {
       List<DownloadInfoModel> models;
        // A row with content_length 2048 and download_length 2048 is listed; 1024 of 2048 is not,
        // and 0 of 0 is excluded by the last condition.
        models =  new Select().from(DownloadInfoModel.class).where("is_collect = 1 and download_length = content_length and content_length != 0").execute();
        return models;
    }

    /**
     * Whole-number percentage rounded down, e.g. 512 of 2048 gives 51200 / 2048 = 25; a zero
     * contentLength returns 0 instead of dividing by zero.
     */
    public int getPercent() {
        System.out.println(downloadLength+"******"+contentLength);
        // long arithmetic: downloadLength * 100 overflows int for files above ~21 MB
        return contentLength==0?0:(int) (downloadLength*100L/contentLength);
    }


}
