/*
 * Converts PhotoModel to and from JSON objects for LoganSquare, using Jackson's streaming parser
 * and generator. parse walks one object's fields and hands each name and value to parseField,
 * which matches the name against a fixed set of keys and calls the matching setter; serialize
 * reads the getters back out. The keys and value types in parseField and serialize must agree, so
 * that a serialized photo parses back to the same field values. The shadow flag is handled by
 * neither method.
 */
package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PhotoModel$$JsonObjectMapper extends JsonMapper<PhotoModel> {

    @Override
    public PhotoModel parse(JsonParser jsonParser) throws IOException {
        PhotoModel instance = new PhotoModel();
        // A parser that has not been advanced has no current token, so stepping once puts it on
        // the first token of the input; a caller already standing on START_OBJECT skips this step.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any input other than an object, such as a JSON null, an array or a bare number, yields
        // null; skipChildren steps past an array or object, so the parser ends after the value it
        // was given.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token, and the loop stops at the object's closing
        // brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the name onto its value, which is where parseField expects the parser to
            // stand.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Leaves scalar values alone, but skips an object or array under a key that parseField
            // ignores, so the next nextToken lands on the following field name instead of inside
            // the nested value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PhotoModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Names are compared exactly and case-sensitively, and a key that matches no branch is
        // ignored, so the field keeps its default. String fields use getValueAsString(null): a
        // JSON null or an object value leaves null, while a number such as 42 becomes the string
        // "42".
        if ("bucketDisplayName".equals(fieldName)) {
            instance.setBucketDisplayName(jsonParser.getValueAsString(null));
        } else if ("bucketId".equals(fieldName)) {
            instance.setBucketId(jsonParser.getValueAsString(null));
        } else if ("city".equals(fieldName)) {
            instance.setCity(jsonParser.getValueAsString(null));
        } else if ("dateAdded".equals(fieldName)) {
            // getValueAsLong falls back to 0 when the value is null, a non-numeric string or a
            // structure; a string such as "1500000000000" is parsed to that number.
            instance.setDateAdded(jsonParser.getValueAsLong());
        } else if ("dateTaken".equals(fieldName)) {
            instance.setDateTaken(jsonParser.getValueAsLong());
        } else if ("displayName".equals(fieldName)) {
            instance.setDisplayName(jsonParser.getValueAsString(null));
        } else if ("district".equals(fieldName)) {
            instance.setDistrict(jsonParser.getValueAsString(null));
        } else if ("faceCount".equals(fieldName)) {
            // Int fields follow the same rule through getValueAsInt, so a missing or unconvertible
            // value gives 0, and 0 cannot be told apart from an absent count.
            instance.setFaceCount(jsonParser.getValueAsInt());
        } else if ("faceInfoCacheFlag".equals(fieldName)) {
            instance.setFaceInfoCacheFlag(jsonParser.getValueAsInt());
        } else if ("flash".equals(fieldName)) {
            instance.setFlash(jsonParser.getValueAsInt());
        } else if ("height".equals(fieldName)) {
            instance.setHeight(jsonParser.getValueAsInt());
        } else if ("latitude".equals(fieldName)) {
            // Coordinates likewise default to 0.0 when the value cannot be read as a double.
            instance.setLatitude(jsonParser.getValueAsDouble());
        } else if ("locInfoCacheFlag".equals(fieldName)) {
            instance.setLocInfoCacheFlag(jsonParser.getValueAsInt());
        } else if ("locInfoEx".equals(fieldName)) {
            instance.setLocInfoEx(jsonParser.getValueAsString(null));
        } else if ("localPath".equals(fieldName)) {
            instance.setLocalPath(jsonParser.getValueAsString(null));
        } else if ("longitude".equals(fieldName)) {
            instance.setLongitude(jsonParser.getValueAsDouble());
        } else if ("maker".equals(fieldName)) {
            instance.setMaker(jsonParser.getValueAsString(null));
        } else if ("md5".equals(fieldName)) {
            instance.setMd5(jsonParser.getValueAsString(null));
        } else if ("mimeType".equals(fieldName)) {
            instance.setMimeType(jsonParser.getValueAsString(null));
        } else if ("miniThumbMagic".equals(fieldName)) {
            instance.setMiniThumbMagic(jsonParser.getValueAsString(null));
        } else if ("model".equals(fieldName)) {
            instance.setModel(jsonParser.getValueAsString(null));
        } else if ("needUpload".equals(fieldName)) {
            // getValueAsBoolean gives true for JSON true, for a non-zero integer or for the string
            // "true", and false for anything else, including null.
            instance.setNeedUpload(jsonParser.getValueAsBoolean());
        } else if ("objectKey".equals(fieldName)) {
            instance.setObjectKey(jsonParser.getValueAsString(null));
        } else if ("orientation".equals(fieldName)) {
            instance.setOrientation(jsonParser.getValueAsInt());
        } else if ("photoId".equals(fieldName)) {
            instance.setPhotoId(jsonParser.getValueAsString(null));
        } else if ("province".equals(fieldName)) {
            instance.setProvince(jsonParser.getValueAsString(null));
        } else if ("scenic".equals(fieldName)) {
            instance.setScenic(jsonParser.getValueAsString(null));
        } else if ("selfieFlag".equals(fieldName)) {
            instance.setSelfieFlag(jsonParser.getValueAsInt());
        } else if ("size".equals(fieldName)) {
            instance.setSize(jsonParser.getValueAsLong());
        } else if ("stringDate".equals(fieldName)) {
            instance.setStringDate(jsonParser.getValueAsString(null));
        } else if ("thumbPath".equals(fieldName)) {
            instance.setThumbPath(jsonParser.getValueAsString(null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        } else if ("url".equals(fieldName)) {
            instance.setUrl(jsonParser.getValueAsString(null));
        } else if ("whiteBalance".equals(fieldName)) {
            instance.setWhiteBalance(jsonParser.getValueAsInt());
        } else if ("width".equals(fieldName)) {
            instance.setWidth(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(PhotoModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, the caller has already opened the object, so only the
        // fields are written and the caller must close it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Reference fields are written only when non-null, so a null string is left out of the
        // output instead of being written as JSON null; parse then leaves it null, which gives the
        // same value back.
        if (object.getBucketDisplayName() != null) {
            jsonGenerator.writeStringField("bucketDisplayName", object.getBucketDisplayName());
        }
        if (object.getBucketId() != null) {
            jsonGenerator.writeStringField("bucketId", object.getBucketId());
        }
        if (object.getCity() != null) {
            jsonGenerator.writeStringField("city", object.getCity());
        }
        // Primitive fields are always written, with 0 when unset, so a new PhotoModel serializes
        // to just its numeric and boolean keys, such as dateAdded 0 and needUpload false.
        jsonGenerator.writeNumberField("dateAdded", object.getDateAdded());
        jsonGenerator.writeNumberField("dateTaken", object.getDateTaken());
        if (object.getDisplayName() != null) {
            jsonGenerator.writeStringField("displayName", object.getDisplayName());
        }
        if (object.getDistrict() != null) {
            jsonGenerator.writeStringField("district", object.getDistrict());
        }
        jsonGenerator.writeNumberField("faceCount", object.getFaceCount());
        jsonGenerator.writeNumberField("faceInfoCacheFlag", object.getFaceInfoCacheFlag());
        jsonGenerator.writeNumberField("flash", object.getFlash());
        jsonGenerator.writeNumberField("height", object.getHeight());
        // A photo with no location writes latitude 0.0 and longitude 0.0, which reads the same as
        // a point at that coordinate.
        jsonGenerator.writeNumberField("latitude", object.getLatitude());
        jsonGenerator.writeNumberField("locInfoCacheFlag", object.getLocInfoCacheFlag());
        if (object.getLocInfoEx() != null) {
            jsonGenerator.writeStringField("locInfoEx", object.getLocInfoEx());
        }
        if (object.getLocalPath() != null) {
            jsonGenerator.writeStringField("localPath", object.getLocalPath());
        }
        jsonGenerator.writeNumberField("longitude", object.getLongitude());
        if (object.getMaker() != null) {
            jsonGenerator.writeStringField("maker", object.getMaker());
        }
        if (object.getMd5() != null) {
            jsonGenerator.writeStringField("md5", object.getMd5());
        }
        if (object.getMimeType() != null) {
            jsonGenerator.writeStringField("mimeType", object.getMimeType());
        }
        if (object.getMiniThumbMagic() != null) {
            jsonGenerator.writeStringField("miniThumbMagic", object.getMiniThumbMagic());
        }
        if (object.getModel() != null) {
            jsonGenerator.writeStringField("model", object.getModel());
        }
        // The getter is isNeedUpload, not getNeedUpload, matching PhotoModel's accessor pair for
        // this field.
        jsonGenerator.writeBooleanField("needUpload", object.isNeedUpload());
        if (object.getObjectKey() != null) {
            jsonGenerator.writeStringField("objectKey", object.getObjectKey());
        }
        jsonGenerator.writeNumberField("orientation", object.getOrientation());
        if (object.getPhotoId() != null) {
            jsonGenerator.writeStringField("photoId", object.getPhotoId());
        }
        if (object.getProvince() != null) {
            jsonGenerator.writeStringField("province", object.getProvince());
        }
        if (object.getScenic() != null) {
            jsonGenerator.writeStringField("scenic", object.getScenic());
        }
        jsonGenerator.writeNumberField("selfieFlag", object.getSelfieFlag());
        jsonGenerator.writeNumberField("size", object.getSize());
        if (object.getStringDate() != null) {
            jsonGenerator.writeStringField("stringDate", object.getStringDate());
        }
        if (object.getThumbPath() != null) {
            jsonGenerator.writeStringField("thumbPath", object.getThumbPath());
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (object.getUrl() != null) {
            jsonGenerator.writeStringField("url", object.getUrl());
        }
        jsonGenerator.writeNumberField("whiteBalance", object.getWhiteBalance());
        jsonGenerator.writeNumberField("width", object.getWidth());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
