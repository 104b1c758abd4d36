/*
 * Reads and writes SearchResultItem as JSON through the Jackson streaming API. parse checks that
 * the input starts an object, then loops over its fields and sends each name and value to
 * parseField, which sets the matching property and ignores unknown names. The nested userInfo
 * object is delegated to the UserObj mapper, held once in a static field, for both reading and
 * writing. serialize emits primitive fields unconditionally and skips null strings and a null
 * userInfo.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class SearchResultItem$$JsonObjectMapper extends JsonMapper<SearchResultItem> {
  /**
   * Looked up once when the class loads and reused for every nested userInfo value.
   */
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public SearchResultItem parse(JsonParser jp) throws IOException {
    SearchResultItem object = new SearchResultItem();
    // Advances a parser that has not read anything yet; when called for a nested value the parser
    // is already on the opening token.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A JSON null, array or scalar where an object is expected is skipped and returns null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // After a nested userInfo parse the parser sits on that object's closing brace, where
      // skipChildren does nothing; for an unknown object or array field it skips to the matching
      // end so the loop's next token is a field name.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(SearchResultItem object, String fieldName, JsonParser jp) throws IOException {
    if ("bookType".equals(fieldName)) {
      // Integer fields become 0 when the JSON value is null or not convertible.
      object.setBookType(jp.getValueAsInt());
    } else if ("book_id".equals(fieldName)) {
      object.setBook_id(jp.getValueAsString(null));
    } else if ("dataId".equals(fieldName)) {
      object.setDataId(jp.getValueAsString(null));
    } else if ("followers".equals(fieldName)) {
      object.setFollowers(jp.getValueAsInt());
    } else if ("following".equals(fieldName)) {
      object.setFollowing(jp.getValueAsInt());
    } else if ("imageUrl".equals(fieldName)) {
      object.setImageUrl(jp.getValueAsString(null));
    } else if ("podType".equals(fieldName)) {
      object.setPodType(jp.getValueAsInt());
    } else if ("relationship".equals(fieldName)) {
      object.setRelationship(jp.getValueAsInt());
    } else if ("summary".equals(fieldName)) {
      object.setSummary(jp.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      object.setTitle(jp.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      object.setType(jp.getValueAsInt());
    } else if ("userInfo".equals(fieldName)) {
      // The parser is on the value's first token here, which the UserObj mapper expects; a JSON
      // null there gives a null userInfo.
      object.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(SearchResultItem object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    jgen.writeNumberField("bookType", object.getBookType());
    if (object.getBook_id() != null) {
      jgen.writeStringField("book_id", object.getBook_id());
    }
    if (object.getDataId() != null) {
      jgen.writeStringField("dataId", object.getDataId());
    }
    jgen.writeNumberField("followers", object.getFollowers());
    jgen.writeNumberField("following", object.getFollowing());
    // getImageUrl turns an empty string into null, so an empty imageUrl is left out of the output.
    if (object.getImageUrl() != null) {
      jgen.writeStringField("imageUrl", object.getImageUrl());
    }
    jgen.writeNumberField("podType", object.getPodType());
    jgen.writeNumberField("relationship", object.getRelationship());
    if (object.getSummary() != null) {
      jgen.writeStringField("summary", object.getSummary());
    }
    if (object.getTitle() != null) {
      jgen.writeStringField("title", object.getTitle());
    }
    jgen.writeNumberField("type", object.getType());
    if (object.getUserInfo() != null) {
      // The field name is written first and the nested mapper then writes a complete object,
      // braces included, as its value.
      jgen.writeFieldName("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
