/*
 * Converts GuessObj to and from JSON with Jackson's streaming parser and generator, following
 * LoganSquare's JsonMapper contract. parse steps through the object's keys and hands each value to
 * parseField, which calls the matching setter. The nested book and user values are handed to the
 * BookObj and UserObj mappers held in the static fields. serialize writes the same three keys
 * back, leaving out null nested objects.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class GuessObj$$JsonObjectMapper extends JsonMapper<GuessObj> {
  /**
   * Both nested mappers are resolved once, when the class loads, and are shared by every parse and
   * serialize call.
   */
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public GuessObj parse(JsonParser jsonParser) throws IOException {
    GuessObj instance = new GuessObj();
    // A parser that has not been read yet has no current token, so it is advanced once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as null or an array, is skipped whole and gives null
    // rather than an empty GuessObj.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField returns, this steps past any object or array value the field did not
      // consume, such as an unknown key holding an array, so the next loop token is a key again.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GuessObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that match no branch are ignored.
    if ("bookInfo".equals(fieldName)) {
      instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("relationship".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or for text that is not a number.
      instance.setRelationship(jsonParser.getValueAsInt());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(GuessObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBookInfo() != null) {
      jsonGenerator.writeFieldName("bookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
    }
    // relationship is a primitive, so it is always written: parsing JSON without that key and
    // writing it back adds "relationship":0.
    jsonGenerator.writeNumberField("relationship", object.getRelationship());
    if (object.getUserInfo() != null) {
      jsonGenerator.writeFieldName("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
