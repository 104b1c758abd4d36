/*
 * Converts LocationResponse objects to and from JSON, using LoganSquare's JsonMapper contract over
 * Jackson's streaming parser and generator. parse walks one JSON object and passes each key to
 * parseField. The nested "regeocode" object is read and written by the LocationModel mapper held
 * in a static field. serialize writes only the properties that are not null.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.LocationModel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class LocationResponse$$JsonObjectMapper extends JsonMapper<LocationResponse> {
	/**
	 * Looked up once when the class loads and shared by every parse and serialize call for the
	 * regeocode field.
	 */
	private static final JsonMapper<LocationModel> CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(LocationModel.class);

  @Override
  public LocationResponse parse(JsonParser jsonParser) throws IOException {
    LocationResponse instance = new LocationResponse();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input that is not an object, such as a JSON null or an array, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This steps past any nested object or array that parseField did not consume, for example an
      // unknown key holding an object. The next token is then the following field name or
      // END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LocationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("info".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null or a non-scalar value, so the string
      // setters can receive null.
      instance.setInfo(jsonParser.getValueAsString(null));
    } else if ("infocode".equals(fieldName)) {
      instance.setInfocode(jsonParser.getValueAsString(null));
    } else if ("regeocode".equals(fieldName)) {
      instance.setRegeocode(CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(LocationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getInfo() != null) {
      jsonGenerator.writeStringField("info", object.getInfo());
    }
    if (object.getInfocode() != null) {
      jsonGenerator.writeStringField("infocode", object.getInfocode());
    }
    if (object.getRegeocode() != null) {
      jsonGenerator.writeFieldName("regeocode");
      // Passing true makes the nested mapper write its own braces after the field name.
      CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL__JSONOBJECTMAPPER.serialize(object.getRegeocode(), jsonGenerator, true);
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
