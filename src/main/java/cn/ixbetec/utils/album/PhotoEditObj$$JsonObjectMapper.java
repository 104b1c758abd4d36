/*
 * Converts PhotoEditObj to and from JSON for LoganSquare using Jackson's streaming parser and
 * generator. Parsing walks one JSON object token by token and passes each field name to
 * parseField, which sets the matching property through its setter and ignores names it does not
 * know. Filter and UploadQuality go through LoganSquare's registered type converters, and the tag
 * and sticker arrays go through the PhotoTag and TransformObj mappers. Serializing writes the
 * fields in a fixed order, leaves out null strings, objects and lists, and always writes primitive
 * fields.
 */
package cn.ixbetec.utils.album;

import cn.ixbetec.views.photoedit.Filter;
import cn.ixbetec.views.photoedit.PhotoTag;
import cn.ixbetec.views.photoedit.PhotoTag$$JsonObjectMapper;
import cn.ixbetec.views.photoedit.TransformObj;
import cn.ixbetec.views.photoedit.TransformObj$$JsonObjectMapper;
import cn.ixbetec.views.photoedit.UploadQuality;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The instance methods only delegate to static _parse and _serialize, so nested objects can be
 * handled by direct static calls, as this class does with the PhotoTag and TransformObj mappers.
 */
public final class PhotoEditObj$$JsonObjectMapper extends JsonMapper<PhotoEditObj> {


    @Override
    public PhotoEditObj parse(com.fasterxml.jackson.core.JsonParser parser)
            throws IOException {
        return _parse(parser);
    }

    public static PhotoEditObj _parse(
            com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
        // The instance is created before the token check, so a non-object input throws it away and
        // returns null.
        PhotoEditObj instance = new PhotoEditObj();
        // A fresh parser has no current token yet, so it is moved onto the first one. When called
        // from an array loop, the parser already sits on START_OBJECT and is not advanced.
        if (((jsonParser.getCurrentToken() == null))) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, including JSON null, yields null. skipChildren jumps
        // past a whole array or object when the parser is on its start token and does nothing for
        // a scalar.
        if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass lands on a FIELD_NAME token, reads the name, then moves once more so
        // parseField sees the value token.
        while ((jsonParser.nextToken()) != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For an unknown field whose value is an object or array, this skips to its end so the
            // next nextToken reaches the following field name. Scalars and arrays that parseField
            // already consumed up to END_ARRAY are unaffected.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Keys must match exactly, including case. Most keys carry the "m" prefix, while "stickers"
     * and "tagJson" do not. An unmatched key leaves the instance unchanged.
     */
    public static void parseField(PhotoEditObj instance, String fieldName,
                                  com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
        if ("mAccountId".equals(fieldName)) {
            // With Jackson's getValueAsString(default), JSON null or an object or array value
            // gives the default, null here, and a number or boolean becomes its text.
            instance.setAccountId((String) jsonParser.getValueAsString(((String) null)));
        } else if ("mCaption".equals(fieldName)) {
            instance.setCaption((String) jsonParser.getValueAsString(((String) null)));
        } else if ("mCompletedDetection".equals(fieldName)) {
            // Yields false when the value is null or cannot be read as a boolean.
            instance
                    .setCompletedDetection(jsonParser.getValueAsBoolean());
        } else if ("mCropBottom".equals(fieldName)) {
            // The double is narrowed to float. A value that cannot be read as a number gives 0.0,
            // which is a crop edge at the very start.
            instance.setCropBottom(((float) jsonParser.getValueAsDouble()));
        } else if ("mCropLeft".equals(fieldName)) {
            instance.setCropLeft(((float) jsonParser.getValueAsDouble()));
        } else if ("mCropRight".equals(fieldName)) {
            instance.setCropRight(((float) jsonParser.getValueAsDouble()));
        } else if ("mCropTop".equals(fieldName)) {
            instance.setCropTop(((float) jsonParser.getValueAsDouble()));
        } else if ("mFilter".equals(fieldName)) {





            // Depends on a TypeConverter for Filter being registered with LoganSquare; the same
            // converter writes "mFilter" in _serialize.
            Filter object1 = LoganSquare.typeConverterFor(Filter.class)
                    .parse(jsonParser);
            instance.setFilter(((Filter) object1));
        } else if ("mFullUriString".equals(fieldName)) {
            instance
                    .setFullUriString(((String) jsonParser.getValueAsString(((String) null))));
        } else if ("mPlaceId".equals(fieldName)) {
            instance.setPlaceId((String) jsonParser.getValueAsString(((String) null)));
        } else if ("mPlaceName".equals(fieldName)) {
            instance.setPlaceName((String) jsonParser.getValueAsString(((String) null)));
        } else if ("mProgress".equals(fieldName)) {
            // A non-numeric value gives 0.
            instance.setProgress((int) jsonParser.getValueAsInt());
        } else if ("mQuality".equals(fieldName)) {
            UploadQuality object2;
            object2 = LoganSquare.typeConverterFor(UploadQuality.class)
                    .parse(jsonParser);
            instance.setQuality(((UploadQuality) object2));
        } else if ("mResultPostId".equals(fieldName)) {
            instance.setResultPostId((String) jsonParser
                    .getValueAsString(((String) null)));
        } else if ("mState".equals(fieldName)) {
            instance.setState((int) jsonParser.getValueAsInt());
        } else if ("mTags".equals(fieldName)) {
            // Any value that is not an array, JSON null included, sets tags to null and replaces
            // the empty list the no-argument constructor created.
            if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                ArrayList<PhotoTag> collection = new ArrayList<PhotoTag>();


                // Each element goes through PhotoTag's _parse. A null element returns null and is
                // added as a null entry, so [{...}, null] gives a list of two whose second item is
                // null.
                while ((jsonParser.nextToken()) != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    PhotoTag object3 = PhotoTag$$JsonObjectMapper._parse(jsonParser);
                    collection.add(object3);
                }
                instance.setTags((java.util.ArrayList<cn.ixbetec.views.photoedit.PhotoTag>) collection);
            } else {
                instance.setTags(null);
            }
        } else if ("mTargetId".equals(fieldName)) {
            instance.setTargetId((String) jsonParser.getValueAsString(((String) null)));
        } else if ("mUserRotation".equals(fieldName)) {
            instance.setUserRotation((int) jsonParser.getValueAsInt());
        } else if ("stickers".equals(fieldName)) {
            // The JSON key "stickers" fills the transforms property; _serialize writes transforms
            // under the same key.
            if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                ArrayList<TransformObj> collection = new ArrayList<TransformObj>();


                while ((jsonParser.nextToken()) != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    TransformObj object3 = TransformObj$$JsonObjectMapper
                            ._parse(jsonParser);
                    collection.add(object3);
                }
                instance
                        .setTransforms((java.util.ArrayList<cn.ixbetec.views.photoedit.TransformObj>) collection);
            } else {
                instance.setTransforms(null);
            }
        } else if ("tagJson".equals(fieldName)) {
            instance
                    .setTagJson(((String) jsonParser.getValueAsString(((String) null))));
        }
    }

    @Override
    public void serialize(PhotoEditObj object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(PhotoEditObj object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out rather than written as JSON null. On parse, a missing key
        // leaves the no-argument constructor's value, which is null for these strings.
        if (object.getAccountId() != null) {
            jsonGenerator.writeStringField("mAccountId", object.getAccountId());
        }
        if (object.getCaption() != null) {
            jsonGenerator.writeStringField("mCaption", object.getCaption());
        }
        // Primitive fields are always written, even when zero or false.
        jsonGenerator.writeBooleanField("mCompletedDetection", object.isCompletedDetection());
        jsonGenerator.writeNumberField("mCropBottom", object.getCropBottom());
        jsonGenerator.writeNumberField("mCropLeft", object.getCropLeft());
        jsonGenerator.writeNumberField("mCropRight", object.getCropRight());
        jsonGenerator.writeNumberField("mCropTop", object.getCropTop());
        if (object.getFilter() != null) {
            // The converter receives the key "mFilter" and true for writing the field name, so it
            // writes the key itself.
            LoganSquare.typeConverterFor(Filter.class).serialize(
                    object.getFilter(), "mFilter", true, jsonGenerator);
        }

        if (object.getFullUriString() != null) {
            jsonGenerator.writeStringField("mFullUriString", object.getFullUriString());
        }
        if (object.getPlaceId() != null) {
            jsonGenerator.writeStringField("mPlaceId", object.getPlaceId());
        }
        if (object.getPlaceName() != null) {
            jsonGenerator.writeStringField("mPlaceName", object.getPlaceName());
        }
        jsonGenerator.writeNumberField("mProgress", object.getProgress());
        if (object.getQuality() != null) {
            LoganSquare.typeConverterFor(UploadQuality.class).serialize(
                    object.getQuality(), "mQuality", true, jsonGenerator);
        }

        if (object.getResultPostId() != null) {
            jsonGenerator.writeStringField("mResultPostId", object.getResultPostId());
        }



        jsonGenerator.writeNumberField("mState", object.getState());
        // A null list is left out, while an empty list is written as []. Because a missing "mTags"
        // key leaves the constructor's empty list, null tags come back as an empty list after a
        // round trip.
        java.util.List<cn.ixbetec.views.photoedit.PhotoTag> list4 = object
                .getTags();
        if (list4 != null) {
            jsonGenerator.writeFieldName("mTags");
            jsonGenerator.writeStartArray();
            for (cn.ixbetec.views.photoedit.PhotoTag listItem2 : list4) {
                // Null items are skipped, so the array can be shorter than the list, and null
                // entries created by parsing disappear on the next write.
                if (listItem2 != null) {
                    PhotoTag$$JsonObjectMapper._serialize(
                            listItem2,
                            jsonGenerator,
                            true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (object.getTargetId() != null) {
            jsonGenerator.writeStringField("mTargetId", object.getTargetId());
        }
        jsonGenerator.writeNumberField("mUserRotation", object.getUserRotation());
        java.util.List<cn.ixbetec.views.photoedit.TransformObj> list5 = object
                .getTransforms();
        if (list5 != null) {
            // Written under "stickers" so that parseField routes it back to setTransforms.
            jsonGenerator.writeFieldName("stickers");
            jsonGenerator.writeStartArray();
            for (cn.ixbetec.views.photoedit.TransformObj listItem2 : list5) {
                if (listItem2 != null) {
                    TransformObj$$JsonObjectMapper._serialize(
                            listItem2,
                            jsonGenerator,
                            true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getTagJson() != null) {
            jsonGenerator.writeStringField("tagJson", object.getTagJson());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
