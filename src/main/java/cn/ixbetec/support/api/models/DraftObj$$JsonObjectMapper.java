/*
 * Converts DraftObj to and from JSON through the Jackson streaming API, under LoganSquare's
 * JsonMapper contract. parse walks one JSON object token by token and passes each key to
 * parseField. parseField calls the matching DraftObj setter, and for list fields it hands each
 * array element to the shared UserObj, TimePiece or ImgObj mapper. serialize goes the other way
 * through the getters and writes only non-null strings and lists. Keys not handled here are
 * ignored and not passed to any other mapper. The parser must sit on the object's START_OBJECT, or
 * not have been advanced at all, when parse is called.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class DraftObj$$JsonObjectMapper extends JsonMapper<DraftObj> {
  /**
   * Nested mappers are looked up once, when the class loads, and are shared by every parse and
   * serialize call on this mapper.
   */
  private static final JsonMapper<TimePiece> CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimePiece.class);
  private static final JsonMapper<ImgObj> CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public DraftObj parse(JsonParser jsonParser) throws IOException {
    DraftObj instance = new DraftObj();
    // A parser that has not been advanced has no current token, so one nextToken moves it onto the
    // first token of the input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, including a JSON null, is skipped and yields null. Inside a
    // list this means an element such as null in [{...}, null] becomes a null entry, not an error.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME, steps onto its value and dispatches it. skipChildren then
    // jumps over any object or array that parseField left unread, such as an unknown key
    // "extra":{"a":1}. After a list field has been read, the current token is END_ARRAY, so
    // skipChildren does nothing there.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DraftObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // For the three list fields, any value that is not an array, including JSON null, sets the
    // field to null and replaces DraftObj's initial empty list. A key that is absent leaves that
    // initial list in place.
    if ("atUsers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<UserObj> collection = new ArrayList<UserObj>();
        // The loop leaves the parser on each element's first token, which is where the nested
        // mapper's parse expects it. The nested parse returns with the parser on that element's
        // closing token.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAtUsers(collection);
      } else {
        instance.setAtUsers(null);
      }
    } else if ("bookId".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null or an object or array value. Scalars
      // come back as their text, so 12 becomes "12" and true becomes "true".
      instance.setBookId(jsonParser.getValueAsString(null));
    } else if ("bookName".equals(fieldName)) {
      instance.setBookName(jsonParser.getValueAsString(null));
    } else if ("circleId".equals(fieldName)) {
      instance.setCircleId(jsonParser.getValueAsString(null));
    } else if ("resourceItems".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<TimePiece> collection = new ArrayList<TimePiece>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setResourceItems(collection);
      } else {
        instance.setResourceItems(null);
      }
    } else if ("selectedImg".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ImgObj> collection = new ArrayList<ImgObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSelectedImg(collection);
      } else {
        instance.setSelectedImg(null);
      }
    } else if ("shareSina".equals(fieldName)) {
      // getValueAsBoolean reads true for a JSON true and false for anything it cannot convert, so
      // a null or missing value leaves the flag false.
      instance.setShareSina(jsonParser.getValueAsBoolean());
    } else if ("shareWeiChat".equals(fieldName)) {
      instance.setShareWeiChat(jsonParser.getValueAsBoolean());
    } else if ("timeContent".equals(fieldName)) {
      instance.setTimeContent(jsonParser.getValueAsString(null));
    } else if ("timeId".equals(fieldName)) {
      instance.setTimeId(jsonParser.getValueAsString(null));
    } else if ("timeTag".equals(fieldName)) {
      instance.setTimeTag(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      // A key that matches no branch falls through with no effect, and parse then skips its value.
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DraftObj instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened the surrounding object and
    // these fields are written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null list omits the key altogether, while an empty list writes []. Null items are skipped,
    // so a list holding [user, null] is written as a one-element array and reads back with size 1.
    List<UserObj> lsoatUsers = instance.getAtUsers();
    if (lsoatUsers != null) {
      jsonGenerator.writeFieldName("atUsers");
      jsonGenerator.writeStartArray();
      for (UserObj lsoatUsers_item : lsoatUsers) {
        if (lsoatUsers_item != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(lsoatUsers_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // A null string omits its key, so reading the output back leaves that field null again.
    if (instance.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", instance.getBookId());
    }
    if (instance.getBookName() != null) {
      jsonGenerator.writeStringField("bookName", instance.getBookName());
    }
    if (instance.getCircleId() != null) {
      jsonGenerator.writeStringField("circleId", instance.getCircleId());
    }

    List<TimePiece> lsoresourceItems = instance.getResourceItems();
    if (lsoresourceItems != null) {
      jsonGenerator.writeFieldName("resourceItems");
      jsonGenerator.writeStartArray();
      for (TimePiece lsoresourceItems_item : lsoresourceItems) {
        if (lsoresourceItems_item != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.serialize(lsoresourceItems_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ImgObj> lsoselectedImg = instance.getSelectedImg();
    if (lsoselectedImg != null) {
      jsonGenerator.writeFieldName("selectedImg");
      jsonGenerator.writeStartArray();
      for (ImgObj lsoselectedImg_item : lsoselectedImg) {
        if (lsoselectedImg_item != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(lsoselectedImg_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Both flags are always written, even when false, unlike the strings and lists around them.
    jsonGenerator.writeBooleanField("shareSina", instance.isShareSina());
    jsonGenerator.writeBooleanField("shareWeiChat", instance.isShareWeiChat());
    if (instance.getTimeContent() != null) {
      jsonGenerator.writeStringField("timeContent", instance.getTimeContent());
    }
    if (instance.getTimeId() != null) {
      jsonGenerator.writeStringField("timeId", instance.getTimeId());
    }
    if (instance.getTimeTag() != null) {
      jsonGenerator.writeStringField("timeTag", instance.getTimeTag());
    }
    if (instance.getTitle() != null) {
      jsonGenerator.writeStringField("title", instance.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
