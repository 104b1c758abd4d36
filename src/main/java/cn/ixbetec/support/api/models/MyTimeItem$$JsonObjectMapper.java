/*
 * Reads and writes MyTimeItem as JSON. parse checks that the value is an object and feeds each
 * field to parseField. parseField sets the strings, the ints, the long date and the double lat and
 * lng directly, builds imageObjList from an array through the ImgObj mapper, and passes circleInfo
 * to the CircleObj mapper. serialize writes the same fields back. There is no parent mapper, so
 * names outside this set are dropped on read and never written.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyTimeItem$$JsonObjectMapper extends JsonMapper<MyTimeItem> {
    /**
     * The nested mappers are fetched once, when the class loads, and reused for every item.
     */
    private static final JsonMapper<CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);
    private static final JsonMapper<ImgObj> CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

    @Override
    public MyTimeItem parse(JsonParser jsonParser) throws IOException {
        MyTimeItem instance = new MyTimeItem();
        // A fresh parser has no current token yet, so it is moved to the first one. A parser
        // already sitting on a value stays put, so the same method works both at top level and
        // nested.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value just handled was an object or array that parseField did not consume,
            // such as an unknown field's value, this skips to its end so the next token is a field
            // name again.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MyTimeItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookId".equals(fieldName)) {
            instance.setBookId(jsonParser.getValueAsString(null));
        } else if ("bookTitle".equals(fieldName)) {
            instance.setBookTitle(jsonParser.getValueAsString(null));
        } else if ("circleInfo".equals(fieldName)) {
            instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("client".equals(fieldName)) {
            instance.setClient(jsonParser.getValueAsString(null));
        } else if ("commentCount".equals(fieldName)) {
            instance.setCommentCount(jsonParser.getValueAsInt());
        } else if ("content".equals(fieldName)) {
            instance.setContent(jsonParser.getValueAsString(null));
        } else if ("date".equals(fieldName)) {
            // date is read as a long, so a number past the int range, such as 5000000000, is kept
            // whole; a value that cannot be converted reads as 0.
            instance.setDate(jsonParser.getValueAsLong());
        } else if ("imageObjList".equals(fieldName)) {
            // Only an array builds a list: [] gives an empty list, and null or any other value
            // gives null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ImgObj> collection = new ArrayList<ImgObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setImageObjList(collection);
            } else {
                instance.setImageObjList(null);
            }
        } else if ("lat".equals(fieldName)) {
            // lat and lng use getValueAsDouble, which also accepts numeric strings such as "30.5"
            // and gives 0.0 when the value cannot be converted.
            instance.setLat(jsonParser.getValueAsDouble());
        } else if ("like".equals(fieldName)) {
            instance.setLike(jsonParser.getValueAsInt());
        } else if ("likeCount".equals(fieldName)) {
            instance.setLikeCount(jsonParser.getValueAsInt());
        } else if ("lng".equals(fieldName)) {
            instance.setLng(jsonParser.getValueAsDouble());
        } else if ("timeId".equals(fieldName)) {
            instance.setTimeId(jsonParser.getValueAsString(null));
        } else if ("timeTitle".equals(fieldName)) {
            instance.setTimeTitle(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(MyTimeItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getBookId() != null) {
            jsonGenerator.writeStringField("bookId", object.getBookId());
        }
        if (object.getBookTitle() != null) {
            jsonGenerator.writeStringField("bookTitle", object.getBookTitle());
        }
        if (object.getCircleInfo() != null) {
            jsonGenerator.writeFieldName("circleInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
        }
        if (object.getClient() != null) {
            jsonGenerator.writeStringField("client", object.getClient());
        }
        // The ints, the long date and the doubles are always written, so unset values appear as 0
        // or 0.0; the strings, circleInfo and the list are left out when null.
        jsonGenerator.writeNumberField("commentCount", object.getCommentCount());
        if (object.getContent() != null) {
            jsonGenerator.writeStringField("content", object.getContent());
        }
        jsonGenerator.writeNumberField("date", object.getDate());
        List<ImgObj> imageObjListList = object.getImageObjList();
        if (imageObjListList != null) {
            jsonGenerator.writeFieldName("imageObjList");
            jsonGenerator.writeStartArray();
            for (ImgObj element : imageObjListList) {
                // Null images are skipped, so the written array can be shorter than the list.
                if (element != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("lat", object.getLat());
        jsonGenerator.writeNumberField("like", object.getLike());
        jsonGenerator.writeNumberField("likeCount", object.getLikeCount());
        jsonGenerator.writeNumberField("lng", object.getLng());
        if (object.getTimeId() != null) {
            jsonGenerator.writeStringField("timeId", object.getTimeId());
        }
        if (object.getTimeTitle() != null) {
            jsonGenerator.writeStringField("timeTitle", object.getTimeTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
