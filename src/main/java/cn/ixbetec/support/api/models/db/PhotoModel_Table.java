/*
 * Maps PhotoModel objects to rows of the `PhotoModel` SQLite table through DBFlow's ModelAdapter
 * contract. The static Property constants name the 35 columns for building queries. The adapter
 * methods supply the CREATE, INSERT, UPDATE and DELETE SQL text, and the binders that fill those
 * statements' placeholders from a model's fields. Writes go through the bindTo methods or
 * bindToInsertValues, reads come back through loadFromCursor, and exists and
 * getPrimaryConditionClause find a row by photo_id alone. Column order is shared across
 * ALL_COLUMN_PROPERTIES, the SQL strings and the bind indexes, so a column added or moved must
 * change in all of them at once.
 */
package cn.ixbetec.support.api.models.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

// region 列名字段描述
public final class PhotoModel_Table extends ModelAdapter<PhotoModel> {

    /**
     * Primary Key
     */
    public static final Property<String> photo_id = new Property<>(PhotoModel.class, "photo_id");
    /**
     * Display Name
     */
    public static final Property<String> display_name = new Property<>(PhotoModel.class, "display_name");
    /**
     * Bucket Id
     */
    public static final Property<String> bucket_id = new Property<>(PhotoModel.class, "bucket_id");
    /**
     * Bucket Display Name
     */
    public static final Property<String> bucket_display_name = new Property<>(PhotoModel.class, "bucket_display_name");
    /**
     * Photo's Title
     */
    public static final Property<String> title = new Property<>(PhotoModel.class, "title");
    /**
     * Photo's Local Path
     */
    public static final Property<String> local_path = new Property<>(PhotoModel.class, "local_path");
    /**
     * Width
     */
    public static final Property<Integer> width = new Property<>(PhotoModel.class, "width");
    /**
     * Height
     */
    public static final Property<Integer> height = new Property<>(PhotoModel.class, "height");
    /**
     * Photo's Latitude
     */
    public static final Property<Double> latitude = new Property<>(PhotoModel.class, "latitude");
    /**
     * Photo's Longitude
     */
    public static final Property<Double> longitude = new Property<>(PhotoModel.class, "longitude");
    /**
     * Mini Thumbnail Magic Value
     */
    public static final Property<String> mini_thumb_magic = new Property<>(PhotoModel.class, "mini_thumb_magic");
    /**
     * Orientation
     */
    public static final Property<Integer> orientation = new Property<>(PhotoModel.class, "orientation");
    /**
     * Size
     */
    public static final Property<Long> size = new Property<>(PhotoModel.class, "size");
    /**
     * Photo's Datetime Taken
     */
    public static final Property<Long> date_taken = new Property<>(PhotoModel.class, "date_taken");
    /**
     * Photo's Datetime Added
     */
    public static final Property<Long> date_added = new Property<>(PhotoModel.class, "date_added");
    /**
     * Photo's Mime Type
     */
    public static final Property<String> mime_type = new Property<>(PhotoModel.class, "mime_type");
    /**
     * EXIF Flash
     */
    public static final Property<Integer> exif_flash = new Property<>(PhotoModel.class, "exif_flash");
    /**
     * EXIF Maker
     */
    public static final Property<String> exif_maker = new Property<>(PhotoModel.class, "exif_maker");
    /**
     * EXIF Model
     */
    public static final Property<String> exif_model = new Property<>(PhotoModel.class, "exif_model");
    /**
     * EXIF White_balance
     */
    public static final Property<Integer> exif_white_balance = new Property<>(PhotoModel.class, "exif_white_balance");
    /**
     * Location Informations Cache Flag
     */
    public static final Property<Integer> loc_info_cache_flag = new Property<>(PhotoModel.class, "loc_info_cache_flag");
    /**
     * Location Informations Province
     */
    public static final Property<String> loc_info_province = new Property<>(PhotoModel.class, "loc_info_province");
    /**
     * Location Informations City
     */
    public static final Property<String> loc_info_city = new Property<>(PhotoModel.class, "loc_info_city");
    /**
     * Location Informations District
     */
    public static final Property<String> loc_info_district = new Property<>(PhotoModel.class, "loc_info_district");
    /**
     * Location Informations Scenic
     */
    public static final Property<String> loc_info_scenic = new Property<>(PhotoModel.class, "loc_info_scenic");
    /**
     * Location Informations Extra
     */
    public static final Property<String> loc_info_ex = new Property<>(PhotoModel.class, "loc_info_ex");
    /**
     * Face Info Cache Flag
     */
    public static final Property<Integer> face_info_cache_flag = new Property<>(PhotoModel.class, "face_info_cache_flag");
    /**
     * Face Count
     */
    public static final Property<Integer> face_count = new Property<>(PhotoModel.class, "face_count");
    /**
     * Selfie Flag
     */
    public static final Property<Integer> selfie_flag = new Property<>(PhotoModel.class, "selfie_flag");
    /**
     * 图片的地址
     */
    public static final Property<String> url = new Property<>(PhotoModel.class, "url");
    /**
     * 时间
     */
    public static final Property<String> string_date = new Property<>(PhotoModel.class, "string_date");
    /**
     * Column name kept in camel case, unlike the snake_case columns around it, so getProperty
     * matches it only as `objectKey` spelled exactly; its value fills placeholder 32 in both the
     * insert and update statements.
     */
    public static final Property<String> objectKey = new Property<>(PhotoModel.class, "objectKey");
    /**
     * 是否需要上传
     */
    public static final Property<Boolean> need_upload = new Property<>(PhotoModel.class, "need_upload");
    /**
     * Also a camel-case column name, looked up by getProperty only under the exact spelling
     * `thumbPath`; its value is bound at placeholder 34, between need_upload and md5.
     */
    public static final Property<String> thumbPath = new Property<>(PhotoModel.class, "thumbPath");
    /**the Md5 of the photo*/
    public static final Property<String> md5 = new Property<>(PhotoModel.class, "md5");

    /**
     * Order here matches the column lists in getCompiledStatementQuery and getUpdateStatementQuery
     * and the bind indexes, so entry n (counting from 1) is placeholder n; for example md5 is the
     * 35th entry and the 35th placeholder.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{photo_id, display_name, bucket_id, bucket_display_name, title, local_path, width, height, latitude, longitude, mini_thumb_magic, orientation, size, date_taken, date_added, mime_type, exif_flash, exif_maker, exif_model, exif_white_balance, loc_info_cache_flag, loc_info_province, loc_info_city, loc_info_district, loc_info_scenic, loc_info_ex, face_info_cache_flag, face_count, selfie_flag, url, string_date, objectKey, need_upload, thumbPath, md5};

    /**
     * The definition is passed straight to ModelAdapter, which ties this adapter to the database
     * that owns the `PhotoModel` table.
     */
    public PhotoModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Returns the shared static array itself rather than a copy, so callers that write into it
     * change the column list for every later caller.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Lets DBFlow match query results and model operations to PhotoModel; newInstance creates
     * objects of this same class.
     */
    @Override
    public final Class<PhotoModel> getModelClass() {
        return PhotoModel.class;
    }

    /**
     * Resolves a column name string to its Property so DBFlow can build conditions from names.
     */
    @Override
    public final Property getProperty(final String name) {
        // Names are backtick-quoted before comparison, so a caller may pass `photo_id` with or
        // without backticks and both reach the same case; matching is case-sensitive, so
        // "Photo_Id" falls through to the default branch.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`photo_id`":
                return photo_id;
            case "`display_name`":
                return display_name;
            case "`bucket_id`":
                return bucket_id;
            case "`bucket_display_name`":
                return bucket_display_name;
            case "`title`":
                return title;
            case "`local_path`":
                return local_path;
            case "`width`":
                return width;
            case "`height`":
                return height;
            case "`latitude`":
                return latitude;
            case "`longitude`":
                return longitude;
            case "`mini_thumb_magic`":
                return mini_thumb_magic;
            case "`orientation`":
                return orientation;
            case "`size`":
                return size;
            case "`date_taken`":
                return date_taken;
            case "`date_added`":
                return date_added;
            case "`mime_type`":
                return mime_type;
            case "`exif_flash`":
                return exif_flash;
            case "`exif_maker`":
                return exif_maker;
            case "`exif_model`":
                return exif_model;
            case "`exif_white_balance`":
                return exif_white_balance;
            case "`loc_info_cache_flag`":
                return loc_info_cache_flag;
            case "`loc_info_province`":
                return loc_info_province;
            case "`loc_info_city`":
                return loc_info_city;
            case "`loc_info_district`":
                return loc_info_district;
            case "`loc_info_scenic`":
                return loc_info_scenic;
            case "`loc_info_ex`":
                return loc_info_ex;
            case "`face_info_cache_flag`":
                return face_info_cache_flag;
            case "`face_count`":
                return face_count;
            case "`selfie_flag`":
                return selfie_flag;
            case "`url`":
                return url;
            case "`string_date`":
                return string_date;
            case "`objectKey`":
                return objectKey;
            case "`need_upload`":
                return need_upload;
            case "`thumbPath`":
                return thumbPath;
            case "`md5`":
                return md5;
            default:
                // Any name that is not one of the 35 columns, including one from another table,
                // ends here as an IllegalArgumentException instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery, whose WHERE clause uses photo_id
     * only.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, PhotoModel model) {
        // A null photoId binds SQL NULL, and `photo_id`=NULL matches no row in SQLite, so such a
        // delete removes nothing.
        sqLiteStatement.bindStringOrNull(1, model.photoId);
    }

    /**
     * The start offset lets DBFlow shift every index when the statement carries earlier
     * placeholders; with start 0, photoId lands at placeholder 1 and md5 at placeholder 35,
     * matching the 35 question marks of getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, PhotoModel model, int start) {
        // String columns go through bindStringOrNull, so a null field is stored as SQL NULL and
        // not as text.
        sqLiteStatement.bindStringOrNull(start + 1, model.photoId);
        sqLiteStatement.bindStringOrNull(start + 2, model.displayName);
        sqLiteStatement.bindStringOrNull(start + 3, model.bucketId);
        sqLiteStatement.bindStringOrNull(start + 4, model.bucketDisplayName);
        sqLiteStatement.bindStringOrNull(start + 5, model.title);
        sqLiteStatement.bindStringOrNull(start + 6, model.localPath);
        // Java int fields are widened to long for bindLong; they are stored in INTEGER columns and
        // read back with getIntOrDefault.
        sqLiteStatement.bindLong(start + 7, model.width);
        sqLiteStatement.bindLong(start + 8, model.height);
        // Latitude and longitude are primitive doubles bound as REAL, so a model that never set
        // them stores 0.0 and not NULL.
        sqLiteStatement.bindDouble(start + 9, model.latitude);
        sqLiteStatement.bindDouble(start + 10, model.longitude);
        sqLiteStatement.bindStringOrNull(start + 11, model.miniThumbMagic);
        sqLiteStatement.bindLong(start + 12, model.orientation);
        sqLiteStatement.bindLong(start + 13, model.size);
        sqLiteStatement.bindLong(start + 14, model.dateTaken);
        sqLiteStatement.bindLong(start + 15, model.dateAdded);
        sqLiteStatement.bindStringOrNull(start + 16, model.mimeType);
        sqLiteStatement.bindLong(start + 17, model.flash);
        sqLiteStatement.bindStringOrNull(start + 18, model.maker);
        sqLiteStatement.bindStringOrNull(start + 19, model.model);
        sqLiteStatement.bindLong(start + 20, model.whiteBalance);
        sqLiteStatement.bindLong(start + 21, model.locInfoCacheFlag);
        sqLiteStatement.bindStringOrNull(start + 22, model.province);
        sqLiteStatement.bindStringOrNull(start + 23, model.city);
        sqLiteStatement.bindStringOrNull(start + 24, model.district);
        sqLiteStatement.bindStringOrNull(start + 25, model.scenic);
        sqLiteStatement.bindStringOrNull(start + 26, model.locInfoEx);
        sqLiteStatement.bindLong(start + 27, model.faceInfoCacheFlag);
        sqLiteStatement.bindLong(start + 28, model.faceCount);
        sqLiteStatement.bindLong(start + 29, model.selfieFlag);
        sqLiteStatement.bindStringOrNull(start + 30, model.url);
        sqLiteStatement.bindStringOrNull(start + 31, model.stringDate);
        sqLiteStatement.bindStringOrNull(start + 32, model.objectKey);
        // The boolean is stored as the integer 1 or 0, matching the INTEGER type of need_upload in
        // getCreationQuery and the 1/0 written by bindToInsertValues.
        sqLiteStatement.bindLong(start + 33, model.needUpload ? 1L : 0L);
        sqLiteStatement.bindStringOrNull(start + 34, model.thumbPath);
        // Last insert placeholder; with start 0, start + 35 equals the count of question marks, so
        // one more column would need one more mark and index.
        sqLiteStatement.bindStringOrNull(start + 35, model.md5);
    }

    /**
     * Builds the ContentValues form of an insert; keys carry the same backtick quoting as the SQL
     * strings and each key names its column directly, so order does not matter here.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, PhotoModel model) {
        // ContentValues accepts null for String values, so a null photoId goes in as a null entry
        // for the key.
        values.put("`photo_id`", model.photoId);
        values.put("`display_name`", model.displayName);
        values.put("`bucket_id`", model.bucketId);
        values.put("`bucket_display_name`", model.bucketDisplayName);
        values.put("`title`", model.title);
        values.put("`local_path`", model.localPath);
        values.put("`width`", model.width);
        values.put("`height`", model.height);
        values.put("`latitude`", model.latitude);
        values.put("`longitude`", model.longitude);
        values.put("`mini_thumb_magic`", model.miniThumbMagic);
        values.put("`orientation`", model.orientation);
        values.put("`size`", model.size);
        values.put("`date_taken`", model.dateTaken);
        values.put("`date_added`", model.dateAdded);
        values.put("`mime_type`", model.mimeType);
        values.put("`exif_flash`", model.flash);
        values.put("`exif_maker`", model.maker);
        values.put("`exif_model`", model.model);
        values.put("`exif_white_balance`", model.whiteBalance);
        values.put("`loc_info_cache_flag`", model.locInfoCacheFlag);
        values.put("`loc_info_province`", model.province);
        values.put("`loc_info_city`", model.city);
        values.put("`loc_info_district`", model.district);
        values.put("`loc_info_scenic`", model.scenic);
        values.put("`loc_info_ex`", model.locInfoEx);
        values.put("`face_info_cache_flag`", model.faceInfoCacheFlag);
        values.put("`face_count`", model.faceCount);
        values.put("`selfie_flag`", model.selfieFlag);
        values.put("`url`", model.url);
        values.put("`string_date`", model.stringDate);
        values.put("`objectKey`", model.objectKey);
        // Stored as an int 1 or 0, the same encoding as the statement binders, so rows written by
        // either path read back alike in loadFromCursor.
        values.put("`need_upload`", model.needUpload ? 1 : 0);
        values.put("`thumbPath`", model.thumbPath);
        values.put("`md5`", model.md5);
    }

    /**
     * Binds 36 placeholders: 35 SET values in column order and the key for the WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, PhotoModel model) {
        // photo_id is also rewritten by the SET list; it receives the same value as the WHERE key,
        // so the key column itself is left unchanged.
        sqLiteStatement.bindStringOrNull(1, model.photoId);
        sqLiteStatement.bindStringOrNull(2, model.displayName);
        sqLiteStatement.bindStringOrNull(3, model.bucketId);
        sqLiteStatement.bindStringOrNull(4, model.bucketDisplayName);
        sqLiteStatement.bindStringOrNull(5, model.title);
        sqLiteStatement.bindStringOrNull(6, model.localPath);
        sqLiteStatement.bindLong(7, model.width);
        sqLiteStatement.bindLong(8, model.height);
        sqLiteStatement.bindDouble(9, model.latitude);
        sqLiteStatement.bindDouble(10, model.longitude);
        sqLiteStatement.bindStringOrNull(11, model.miniThumbMagic);
        sqLiteStatement.bindLong(12, model.orientation);
        sqLiteStatement.bindLong(13, model.size);
        sqLiteStatement.bindLong(14, model.dateTaken);
        sqLiteStatement.bindLong(15, model.dateAdded);
        sqLiteStatement.bindStringOrNull(16, model.mimeType);
        sqLiteStatement.bindLong(17, model.flash);
        sqLiteStatement.bindStringOrNull(18, model.maker);
        sqLiteStatement.bindStringOrNull(19, model.model);
        sqLiteStatement.bindLong(20, model.whiteBalance);
        sqLiteStatement.bindLong(21, model.locInfoCacheFlag);
        sqLiteStatement.bindStringOrNull(22, model.province);
        sqLiteStatement.bindStringOrNull(23, model.city);
        sqLiteStatement.bindStringOrNull(24, model.district);
        sqLiteStatement.bindStringOrNull(25, model.scenic);
        sqLiteStatement.bindStringOrNull(26, model.locInfoEx);
        sqLiteStatement.bindLong(27, model.faceInfoCacheFlag);
        sqLiteStatement.bindLong(28, model.faceCount);
        sqLiteStatement.bindLong(29, model.selfieFlag);
        sqLiteStatement.bindStringOrNull(30, model.url);
        sqLiteStatement.bindStringOrNull(31, model.stringDate);
        sqLiteStatement.bindStringOrNull(32, model.objectKey);
        // Same 1/0 encoding as the insert path, so an update cannot store any other value in
        // need_upload.
        sqLiteStatement.bindLong(33, model.needUpload ? 1L : 0L);
        sqLiteStatement.bindStringOrNull(34, model.thumbPath);
        sqLiteStatement.bindStringOrNull(35, model.md5);
        // primary key for the WHERE clause
        sqLiteStatement.bindStringOrNull(36, model.photoId);
    }

    /**
     * Checks for a row with this model's photo_id by building a COUNT query over the table and
     * asking the wrapper whether it returns data; only the key is compared, so a row with the same
     * id but different fields still counts as existing.
     */
    @Override
    public final boolean exists(PhotoModel model, DatabaseWrapper wrapper) {

        // The condition comes from getPrimaryConditionClause, so exists and any other key lookup
        // use one definition of the row's identity.
        return SQLite.selectCountOf()
                .from(PhotoModel.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * Builds the condition that identifies this model's row; the table has a single primary key,
     * so the group holds one equality.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(PhotoModel model) {
        ConditionGroup conditions = ConditionGroup.clause();
        // Only photo_id takes part; two models with equal photoId refer to the same row whatever
        // their other fields hold.
        conditions.and(photo_id.eq(model.photoId));

        return conditions;
    }

    /**
     * Copies each column of the cursor's current row into the given model, matching columns by
     * name, so the query's column order does not matter.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, PhotoModel model) {
        // The OrDefault getters fill a field with a default when the column is absent from the
        // cursor or holds NULL, so partial SELECTs load without failing and leave defaults in the
        // fields they omit.
        model.photoId = cursor.getStringOrDefault("photo_id");
        model.displayName = cursor.getStringOrDefault("display_name");
        model.bucketId = cursor.getStringOrDefault("bucket_id");
        model.bucketDisplayName = cursor.getStringOrDefault("bucket_display_name");
        model.title = cursor.getStringOrDefault("title");
        model.localPath = cursor.getStringOrDefault("local_path");
        // Integer columns come back as int and size and the date columns as long, mirroring the
        // bindLong calls that wrote them.
        model.width = cursor.getIntOrDefault("width");
        model.height = cursor.getIntOrDefault("height");
        model.latitude = cursor.getDoubleOrDefault("latitude");
        model.longitude = cursor.getDoubleOrDefault("longitude");
        model.miniThumbMagic = cursor.getStringOrDefault("mini_thumb_magic");
        model.orientation = cursor.getIntOrDefault("orientation");
        model.size = cursor.getLongOrDefault("size");
        model.dateTaken = cursor.getLongOrDefault("date_taken");
        model.dateAdded = cursor.getLongOrDefault("date_added");
        model.mimeType = cursor.getStringOrDefault("mime_type");
        model.flash = cursor.getIntOrDefault("exif_flash");
        model.maker = cursor.getStringOrDefault("exif_maker");
        model.model = cursor.getStringOrDefault("exif_model");
        model.whiteBalance = cursor.getIntOrDefault("exif_white_balance");
        model.locInfoCacheFlag = cursor.getIntOrDefault("loc_info_cache_flag");
        model.province = cursor.getStringOrDefault("loc_info_province");
        model.city = cursor.getStringOrDefault("loc_info_city");
        model.district = cursor.getStringOrDefault("loc_info_district");
        model.scenic = cursor.getStringOrDefault("loc_info_scenic");
        model.locInfoEx = cursor.getStringOrDefault("loc_info_ex");
        model.faceInfoCacheFlag = cursor.getIntOrDefault("face_info_cache_flag");
        model.faceCount = cursor.getIntOrDefault("face_count");
        model.selfieFlag = cursor.getIntOrDefault("selfie_flag");
        model.url = cursor.getStringOrDefault("url");
        model.stringDate = cursor.getStringOrDefault("string_date");
        model.objectKey = cursor.getStringOrDefault("objectKey");

        // need_upload has no OrDefault helper here, so the index is looked up by hand;
        // getColumnIndex gives -1 when the cursor lacks the column.
        int indexNeedUpload = cursor.getColumnIndex("need_upload");
        // A missing column or NULL value both map to false; otherwise the stored value becomes the
        // boolean, so the 1 written by the binders reads back as true.
        if (indexNeedUpload != -1 && !cursor.isNull(indexNeedUpload))
            model.needUpload = cursor.getBoolean(indexNeedUpload);
        else
            model.needUpload = false;

        // Read after need_upload like the others; loading is by name, so this order does not need
        // to match the INSERT column order.
        model.thumbPath = cursor.getStringOrDefault("thumbPath");
        model.md5 = cursor.getStringOrDefault("md5");
    }

    /**
     * Gives DBFlow a fresh PhotoModel to pass into loadFromCursor when it turns result rows into
     * objects.
     */
    @Override
    public final PhotoModel newInstance() {
        return new PhotoModel();
    }

    /**
     * The INSERT text whose placeholders bindToInsertStatement fills; its column list must keep
     * the same order as the bind indexes.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // 35 columns and 35 question marks; a change to one list must be matched in the other and
        // in bindToInsertStatement, or values land in the wrong columns.
        return "INSERT INTO `PhotoModel`(`photo_id`,`display_name`,`bucket_id`,`bucket_display_name`,`title`,`local_path`,`width`,`height`,`latitude`,`longitude`,`mini_thumb_magic`,`orientation`,`size`,`date_taken`,`date_added`,`mime_type`,`exif_flash`,`exif_maker`,`exif_model`,`exif_white_balance`,`loc_info_cache_flag`,`loc_info_province`,`loc_info_city`,`loc_info_district`,`loc_info_scenic`,`loc_info_ex`,`face_info_cache_flag`,`face_count`,`selfie_flag`,`url`,`string_date`,`objectKey`,`need_upload`,`thumbPath`,`md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Table DDL run when the database is created; IF NOT EXISTS makes a second run leave the
     * existing table and its rows untouched.
     */
    @Override
    public final String getCreationQuery() {
        // photo_id is TEXT and the only primary key column; double fields map to REAL and int,
        // long and boolean fields to INTEGER, matching how the bind methods write them.
        return "CREATE TABLE IF NOT EXISTS `PhotoModel`(`photo_id` TEXT, `display_name` TEXT, `bucket_id` TEXT, `bucket_display_name` TEXT, `title` TEXT, `local_path` TEXT, `width` INTEGER, `height` INTEGER, `latitude` REAL, `longitude` REAL, `mini_thumb_magic` TEXT, `orientation` INTEGER, `size` INTEGER, `date_taken` INTEGER, `date_added` INTEGER, `mime_type` TEXT, `exif_flash` INTEGER, `exif_maker` TEXT, `exif_model` TEXT, `exif_white_balance` INTEGER, `loc_info_cache_flag` INTEGER, `loc_info_province` TEXT, `loc_info_city` TEXT, `loc_info_district` TEXT, `loc_info_scenic` TEXT, `loc_info_ex` TEXT, `face_info_cache_flag` INTEGER, `face_count` INTEGER, `selfie_flag` INTEGER, `url` TEXT, `string_date` TEXT, `objectKey` TEXT, `need_upload` INTEGER, `thumbPath` TEXT, `md5` TEXT, PRIMARY KEY(`photo_id`))";
    }

    /**
     * Paired with bindToDeleteStatement, which fills this one placeholder with the model's
     * photoId.
     */
    @Override
    public final String getDeleteStatementQuery() {
        // Deletes by key only, so at most the one row with this photo_id is removed.
        return "DELETE FROM `PhotoModel` WHERE `photo_id`=?";
    }

    /**
     * The name is returned already backtick-quoted, the same form used inside the SQL strings in
     * this adapter.
     */
    @Override
    public final String getTableName() {
        return "`PhotoModel`";
    }

    /**
     * Paired with bindToUpdateStatement, which fills 35 SET placeholders and then the WHERE key as
     * the 36th.
     */
    @Override
    public final String getUpdateStatementQuery() {
        // The final question mark after WHERE is placeholder 36; rows whose photo_id does not
        // equal the bound key are left unchanged.
        return "UPDATE `PhotoModel` SET `photo_id`=?,`display_name`=?,`bucket_id`=?,`bucket_display_name`=?,`title`=?,`local_path`=?,`width`=?,`height`=?,`latitude`=?,`longitude`=?,`mini_thumb_magic`=?,`orientation`=?,`size`=?,`date_taken`=?,`date_added`=?,`mime_type`=?,`exif_flash`=?,`exif_maker`=?,`exif_model`=?,`exif_white_balance`=?,`loc_info_cache_flag`=?,`loc_info_province`=?,`loc_info_city`=?,`loc_info_district`=?,`loc_info_scenic`=?,`loc_info_ex`=?,`face_info_cache_flag`=?,`face_count`=?,`selfie_flag`=?,`url`=?,`string_date`=?,`objectKey`=?,`need_upload`=?,`thumbPath`=?,`md5`=? WHERE `photo_id`=?";
    }
}
// endregion
