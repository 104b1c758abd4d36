/*
 * Converts between JSON objects and HomeRecommendUserObj using the LoganSquare streaming API over
 * Jackson. parse walks the object's fields one by one and hands each to parseField, which fills
 * the three known keys; nested book and user objects are read by the BookObj and UserObj mappers.
 * serialize writes the same keys back. Both nested mappers are static, so they are looked up once
 * when the class loads and shared by every call.
 */
package cn.ixbetec.ui.home.beans;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class HomeRecommendUserObj$$JsonObjectMapper extends JsonMapper<HomeRecommendUserObj> {
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public HomeRecommendUserObj parse(JsonParser jsonParser) throws IOException {
    HomeRecommendUserObj instance = new HomeRecommendUserObj();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the check below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object yields null, for example a JSON null; skipChildren also
    // steps past an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array the handler left unread, such as the value of an unknown key;
      // after a nested mapper has consumed its whole object it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomeRecommendUserObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookinfo".equals(fieldName)) {
      instance.setBookinfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("relationship".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be read as an int, for example JSON null.
      instance.setRelationship(jsonParser.getValueAsInt());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(HomeRecommendUserObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBookinfo() != null) {
      jsonGenerator.writeFieldName("bookinfo");
      CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookinfo(), jsonGenerator, true);
    }
    // Always written, even when it is 0, because an int has no absent state.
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
