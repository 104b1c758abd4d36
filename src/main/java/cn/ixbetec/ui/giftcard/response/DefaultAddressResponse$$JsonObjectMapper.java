/*
 * Converts DefaultAddressResponse to and from JSON with LoganSquare over Jackson's token stream.
 * The defaultAddress key is parsed and written by the AddressItem mapper. All other keys go to
 * BaseResponse's mapper, so one object holds both this class's field and the inherited ones. A
 * missing address is left out of the output rather than written as null.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.AddressItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class DefaultAddressResponse$$JsonObjectMapper extends JsonMapper<DefaultAddressResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<AddressItem> ADDRESS_ITEM_MAPPER = LoganSquare.mapperFor(AddressItem.class);

  @Override
  public DefaultAddressResponse parse(JsonParser jsonParser) throws IOException {
    DefaultAddressResponse instance = new DefaultAddressResponse();
    // Advances a parser that has not yet read any token, so the check below sees the real first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for input that is not an object, for example a JSON null, after skipping that
    // value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Runs until the object's closing brace. skipChildren after each field passes over any nested
    // value the field parser did not consume.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DefaultAddressResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("defaultAddress".equals(fieldName)) {
      instance.setDefaultAddress(ADDRESS_ITEM_MAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DefaultAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDefaultAddress() != null) {
      jsonGenerator.writeFieldName("defaultAddress");
      ADDRESS_ITEM_MAPPER.serialize(object.getDefaultAddress(), jsonGenerator, true);
    }
    // The parent mapper writes its fields into the object already opened here, because
    // writeStartAndEnd is false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
