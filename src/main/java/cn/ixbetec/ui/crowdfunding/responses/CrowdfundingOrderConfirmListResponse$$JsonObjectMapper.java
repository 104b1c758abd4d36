/*
 * Converts CrowdfundingOrderConfirmListResponse to and from JSON through LoganSquare over
 * Jackson's streaming parser and generator. parse walks one JSON object key by key and hands each
 * key to parseField. parseField reads crowdfundingInfo itself and passes every other key to the
 * MyOrderConfirmListResponse mapper, so inherited fields are filled on the same instance.
 * serialize writes crowdfundingInfo first, then has the parent mapper add its fields inside the
 * same object.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.ui.crowdfunding.beans.CrowdfundingInfoObj;
import cn.ixbetec.ui.order.responses.MyOrderConfirmListResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CrowdfundingOrderConfirmListResponse$$JsonObjectMapper extends JsonMapper<CrowdfundingOrderConfirmListResponse> {
  private static final JsonMapper<MyOrderConfirmListResponse> parentObjectMapper = LoganSquare.mapperFor(MyOrderConfirmListResponse.class);
  private static final JsonMapper<CrowdfundingInfoObj> CROWDFUNDINGINFOOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CrowdfundingInfoObj.class);

  @Override
  public CrowdfundingOrderConfirmListResponse parse(JsonParser jsonParser) throws IOException {
    CrowdfundingOrderConfirmListResponse instance = new CrowdfundingOrderConfirmListResponse();
    // A parser that has not been advanced has no current token, so one step puts it on the opening
    // brace. A parser already positioned by an enclosing mapper is read from where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null literal, an array or a scalar is skipped whole and gives null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array the field handler left unread, so the next token is
      // the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CrowdfundingOrderConfirmListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("crowdfundingInfo".equals(fieldName)) {
      instance.setCrowdfundingInfo(CROWDFUNDINGINFOOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CrowdfundingOrderConfirmListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCrowdfundingInfo() != null) {
      jsonGenerator.writeFieldName("crowdfundingInfo");
      CROWDFUNDINGINFOOBJ__JSONOBJECTMAPPER.serialize(object.getCrowdfundingInfo(), jsonGenerator, true);
    }
    // false keeps the parent from opening a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
