/*
 * Converts TimeDetailResponse to and from JSON using the LoganSquare mapper API over Jackson's
 * streaming parser and generator. parse walks one JSON object token by token and hands each field
 * to parseField. parseField calls the matching setter, builds each list element by element through
 * the shared UserObj and TimePiece mappers, and passes any other name to the BaseResponse mapper.
 * serialize writes the same names back, then lets the BaseResponse mapper add its fields inside
 * the same object before the closing brace. The three mapper fields are looked up once and shared
 * by every call.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class TimeDetailResponse$$JsonObjectMapper extends JsonMapper<TimeDetailResponse> {
  /**
   * Handles the fields TimeDetailResponse inherits; both parseField and serialize fall through to
   * it.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<TimePiece> CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimePiece.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public TimeDetailResponse parse(JsonParser jsonParser) throws IOException {
    TimeDetailResponse instance = new TimeDetailResponse();
    // A parser that has not been advanced yet has no current token, so step onto the first one. A
    // parser already on a token, as the nested parse calls in parseField pass in, is left in
    // place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null or an array, is skipped whole and yields null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Step from the field name to its value, so parseField starts on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, as can happen for an unknown field,
      // this jumps to its end so the next token is the following field name. After a scalar or a
      // fully parsed value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TimeDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("atUser".equals(fieldName)) {
          // Only a real array builds a list. JSON null or any scalar sets the field to null,
          // replacing the empty list the class starts with.
          if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<UserObj> collection1 = new ArrayList<UserObj>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              // The nested parse returns null for non-object elements, so [null, {...}] yields a
              // two-item list whose first item is null.
              collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
            }
            instance.setAtUser((List<UserObj>) collection1);
          } else {
            instance.setAtUser((List<UserObj>) null);
          }
    } else if ("author".equals(fieldName)) {
          instance.setAuthor(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("bookId".equals(fieldName)) {
          // getValueAsString turns a number into its text (7 gives "7") and gives null for JSON
          // null.
          instance.setBookId((String) jsonParser.getValueAsString((String) null));
    } else if ("bookTitle".equals(fieldName)) {
          instance.setBookTitle((String) jsonParser.getValueAsString((String) null));
    } else if ("bookType".equals(fieldName)) {
          // getValueAsInt gives 0 when the value cannot be read as a number.
          instance.setBookType(jsonParser.getValueAsInt());
    } else if ("client".equals(fieldName)) {
          instance.setClient((String) jsonParser.getValueAsString((String) null));
    } else if ("commentCount".equals(fieldName)) {
          instance.setCommentCount(jsonParser.getValueAsInt());
    } else if ("contentList".equals(fieldName)) {
          if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<TimePiece> collection1 = new ArrayList<TimePiece>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.parse(jsonParser));
            }
            instance.setContentList((List<TimePiece>) collection1);
          } else {
            instance.setContentList((List<TimePiece>) null);
          }
    } else if ("correctTime".equals(fieldName)) {
          instance.setCorrectTime((String) jsonParser.getValueAsString((String) null));
    } else if ("date".equals(fieldName)) {
          instance.setDate(jsonParser.getValueAsLong());
    } else if ("favorite".equals(fieldName)) {
          instance.setFavorite(jsonParser.getValueAsInt());
    } else if ("lat".equals(fieldName)) {
          instance.setLat(jsonParser.getValueAsDouble());
    } else if ("like".equals(fieldName)) {
          instance.setLike(jsonParser.getValueAsInt());
    } else if ("likeCount".equals(fieldName)) {
          instance.setLikeCount(jsonParser.getValueAsInt());
    } else if ("lng".equals(fieldName)) {
          instance.setLng(jsonParser.getValueAsDouble());
    } else if ("timeId".equals(fieldName)) {
          instance.setTimeId((String) jsonParser.getValueAsString((String) null));
    } else if ("timeTitle".equals(fieldName)) {
          instance.setTimeTitle((String) jsonParser.getValueAsString((String) null));
    } else if ("topOkList".equals(fieldName)) {
          if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<UserObj> collection1 = new ArrayList<UserObj>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
            }
            instance.setTopOkList((List<UserObj>) collection1);
          } else {
            instance.setTopOkList((List<UserObj>) null);
          }
    } else if ("viewTimes".equals(fieldName)) {
          instance.setViewTimes(jsonParser.getValueAsInt());
    } else {
      // Names this class does not handle go to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TimeDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      // Callers pass false when the enclosing object is already open and only the fields are
      // wanted, as this method does for its parent below.
      if (writeStartAndEnd) {
          jsonGenerator.writeStartObject();
      }
    // Null references are left out. A list omitted here reads back as the default empty list, not
    // null, because parse never calls the setter for a missing field.
    if (object.getAtUser() != null) {
      jsonGenerator.writeFieldName("atUser");
if (object.getAtUser() != null) {
      jsonGenerator.writeStartArray();
      for (UserObj element : object.getAtUser()) {
        // Null elements, such as those parse can produce, are dropped, so [null, user] is written
        // as a one-element array.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
}
      
    }
    if (object.getAuthor() != null) {
      jsonGenerator.writeFieldName("author");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
      
    }
    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }
    if (object.getBookTitle() != null) {
      jsonGenerator.writeStringField("bookTitle", object.getBookTitle());
    }
      // Primitive fields are written every time, so unset counts go out as 0.
      jsonGenerator.writeNumberField("bookType", object.getBookType());
    if (object.getClient() != null) {
      jsonGenerator.writeStringField("client", object.getClient());
    }
      jsonGenerator.writeNumberField("commentCount", object.getCommentCount());
    if (object.getContentList() != null) {
      jsonGenerator.writeFieldName("contentList");
if (object.getContentList() != null) {
      jsonGenerator.writeStartArray();
      for (TimePiece element : object.getContentList()) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
}
      
    }
    if (object.getCorrectTime() != null) {
      jsonGenerator.writeStringField("correctTime", object.getCorrectTime());
    }
      jsonGenerator.writeNumberField("date", object.getDate());
      jsonGenerator.writeNumberField("favorite", object.getFavorite());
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
    if (object.getTopOkList() != null) {
      jsonGenerator.writeFieldName("topOkList");
if (object.getTopOkList() != null) {
      jsonGenerator.writeStartArray();
      for (UserObj element : object.getTopOkList()) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
}
      
    }
      jsonGenerator.writeNumberField("viewTimes", object.getViewTimes());
      // The parent's fields go into this same object, after this class's fields and before the
      // closing brace, hence false.
      parentObjectMapper.serialize(object , jsonGenerator, false);
      if (writeStartAndEnd) {
          jsonGenerator.writeEndObject();
      }
  }
}
