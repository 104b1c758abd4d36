/*
 * Converts CircleTimeLineResponse to and from JSON through LoganSquare on Jackson's streaming
 * parser and generator. parse walks one JSON object and hands each value to parseField. parseField
 * sends known keys to setters or to the nested mappers, and passes any other key to the
 * BaseListResponse mapper. After the loop, parse calls preFilter, which can clear event payloads
 * according to key. serialize writes this class's fields in the same alphabetical key order, then
 * lets the parent mapper add its own fields inside the same object. Elements of dataList go back
 * through a CircleTimeLineResponse mapper, so nested entries are parsed and written as full
 * responses.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.bases.BaseListResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CircleTimeLineResponse$$JsonObjectMapper extends JsonMapper<CircleTimeLineResponse> {
  /**
   * Handles every key this class does not list, both when parsing and when serializing. It is
   * called with writeStartAndEnd false, so its fields land inside the object this mapper opened.
   */
  private static final JsonMapper<BaseListResponse> parentObjectMapper = LoganSquare.mapperFor(BaseListResponse.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.dto.CreateCircleEvent> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_CREATECIRCLEEVENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.dto.CreateCircleEvent.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.dto.CreateActivityEvent> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_CREATEACTIVITYEVENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.dto.CreateActivityEvent.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.dto.PrintBookEvent> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_PRINTBOOKEVENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.dto.PrintBookEvent.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.dto.PrintOtherBookEvent> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_PRINTOTHERBOOKEVENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.dto.PrintOtherBookEvent.class);
  private static final JsonMapper<cn.ixbetec.support.mvp.model.bean.TimeObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TIMEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.support.mvp.model.bean.TimeObj.class);
  /**
   * Mapper for this same type, used for each element of dataList, so entries can nest as deep as
   * the JSON does.
   */
  private static final JsonMapper<CircleTimeLineResponse> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLETIMELINERESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleTimeLineResponse.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.dto.AddBookInfo> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_ADDBOOKINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.dto.AddBookInfo.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.dto.NewMemberEvent> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_NEWMEMBEREVENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.dto.NewMemberEvent.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.dto.AddContactEvent> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_ADDCONTACTEVENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.dto.AddContactEvent.class);

  @Override
  public CircleTimeLineResponse parse(JsonParser jsonParser) throws IOException {
    // The instance is built before the token check and is simply dropped when the value turns out
    // not to be an object.
    CircleTimeLineResponse instance = new CircleTimeLineResponse();
    // At the top level the parser may not yet sit on any token, so it is advanced once; inside a
    // nested call it already sits on the value token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null. Arrays and objects are skipped whole by skipChildren, scalars
    // are left alone. For example, a JSON null inside dataList becomes a null list element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, then moves onto its value. skipChildren afterwards skips any
    // object or array that parseField left unread, so the next nextToken lands on a field name.
    // After a nested parse the current token is an END token, and skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    // Runs only after every field is read, because key may come before or after the event objects
    // in the JSON; clearing earlier would miss payloads set later.
    instance.preFilter();
    return instance;
  }

  @Override
  public void parseField(CircleTimeLineResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("addBookInfo".equals(fieldName)) {
      instance.setAddBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_ADDBOOKINFO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("addContactInfo".equals(fieldName)) {
      instance.setAddContactInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_ADDCONTACTEVENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("addMemberInfo".equals(fieldName)) {
      instance.setAddMemberInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_NEWMEMBEREVENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("client".equals(fieldName)) {
      // Jackson's getValueAsString gives text for any scalar, so a number 12 becomes "12", and
      // gives the null default for JSON null, objects and arrays.
      instance.setClient(jsonParser.getValueAsString(null));
    } else if ("contactId".equals(fieldName)) {
      instance.setContactId(jsonParser.getValueAsString(null));
    } else if ("createCircleInfo".equals(fieldName)) {
      instance.setCreateCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_CREATECIRCLEEVENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("createEventInfo".equals(fieldName)) {
      instance.setCreateEventInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_CREATEACTIVITYEVENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("dataList".equals(fieldName)) {
      // Anything other than an array, JSON null included, stores null; a missing key never calls
      // the setter, so the field keeps its default null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CircleTimeLineResponse> collection1 = new ArrayList<CircleTimeLineResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element runs the full parse, including its own preFilter, until the closing
          // bracket.
          collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLETIMELINERESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else if ("date".equals(fieldName)) {
      // getValueAsInt falls back to 0 for null or unparsable values, reads numeric strings such as
      // "12" as 12, and maps true to 1 and false to 0.
      instance.setDate(jsonParser.getValueAsInt());
    } else if ("imgsAboutMe".equals(fieldName)) {
      instance.setImgsAboutMe(jsonParser.getValueAsInt());
    } else if ("isContactsUploaded".equals(fieldName)) {
      // Stored as int; the model turns these flags into booleans by testing for a value above
      // zero.
      instance.setIsContactsUploaded(jsonParser.getValueAsInt());
    } else if ("isFillProfile".equals(fieldName)) {
      instance.setIsFillProfile(jsonParser.getValueAsInt());
    } else if ("isUploadedImg".equals(fieldName)) {
      instance.setIsUploadedImg(jsonParser.getValueAsInt());
    } else if ("key".equals(fieldName)) {
      // Assigned straight to the field, with no setter; preFilter later reads it to decide which
      // payload to keep.
      instance.key = jsonParser.getValueAsString(null);
    } else if ("printBookInfo".equals(fieldName)) {
      instance.setPrintBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_PRINTBOOKEVENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("printOtherBookInfo".equals(fieldName)) {
      instance.setPrintOtherBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_PRINTOTHERBOOKEVENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("timeInfo".equals(fieldName)) {
      instance.setTimeInfo(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      // Unlisted keys go to the parent; whatever it leaves unread is skipped by parse's
      // skipChildren.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleTimeLineResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null nested objects are left out entirely; present ones are written as complete objects,
    // since each nested call passes true.
    if (object.getAddBookInfo() != null) {
      jsonGenerator.writeFieldName("addBookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_ADDBOOKINFO__JSONOBJECTMAPPER.serialize(object.getAddBookInfo(), jsonGenerator, true);
    }
    if (object.getAddContactInfo() != null) {
      jsonGenerator.writeFieldName("addContactInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_ADDCONTACTEVENT__JSONOBJECTMAPPER.serialize(object.getAddContactInfo(), jsonGenerator, true);
    }
    if (object.getAddMemberInfo() != null) {
      jsonGenerator.writeFieldName("addMemberInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_NEWMEMBEREVENT__JSONOBJECTMAPPER.serialize(object.getAddMemberInfo(), jsonGenerator, true);
    }
    if (object.getClient() != null) {
      jsonGenerator.writeStringField("client", object.getClient());
    }
    if (object.getContactId() != null) {
      jsonGenerator.writeStringField("contactId", object.getContactId());
    }
    if (object.getCreateCircleInfo() != null) {
      jsonGenerator.writeFieldName("createCircleInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_CREATECIRCLEEVENT__JSONOBJECTMAPPER.serialize(object.getCreateCircleInfo(), jsonGenerator, true);
    }
    if (object.getCreateEventInfo() != null) {
      jsonGenerator.writeFieldName("createEventInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_CREATEACTIVITYEVENT__JSONOBJECTMAPPER.serialize(object.getCreateEventInfo(), jsonGenerator, true);
    }
    // getDataList returns a filtered copy, so null entries and entries whose getEventType is
    // TYPE_ERROR are never written. For example, [timeline item, entry with no payload] writes a
    // one-element array.
    List<CircleTimeLineResponse> lstDataList = object.getDataList();
    if (lstDataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (CircleTimeLineResponse dataListItem : lstDataList) {
        if (dataListItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLETIMELINERESPONSE__JSONOBJECTMAPPER.serialize(dataListItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive ints are always written, even when 0, unlike the objects and strings around them.
    jsonGenerator.writeNumberField("date", object.getDate());
    jsonGenerator.writeNumberField("imgsAboutMe", object.getImgsAboutMe());
    // These three read the int fields directly, because the model's getters for them return
    // booleans.
    jsonGenerator.writeNumberField("isContactsUploaded", object.isContactsUploaded);
    jsonGenerator.writeNumberField("isFillProfile", object.isFillProfile);
    jsonGenerator.writeNumberField("isUploadedImg", object.isUploadedImg);
    String key = object.key;
    if (key != null) {
      jsonGenerator.writeStringField("key", key);
    }
    if (object.getPrintBookInfo() != null) {
      jsonGenerator.writeFieldName("printBookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_PRINTBOOKEVENT__JSONOBJECTMAPPER.serialize(object.getPrintBookInfo(), jsonGenerator, true);
    }
    if (object.getPrintOtherBookInfo() != null) {
      jsonGenerator.writeFieldName("printOtherBookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_DTO_PRINTOTHERBOOKEVENT__JSONOBJECTMAPPER.serialize(object.getPrintOtherBookInfo(), jsonGenerator, true);
    }
    if (object.getTimeInfo() != null) {
      jsonGenerator.writeFieldName("timeInfo");
      CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TIMEOBJ__JSONOBJECTMAPPER.serialize(object.getTimeInfo(), jsonGenerator, true);
    }
    // Parent fields are appended after this class's fields and before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
