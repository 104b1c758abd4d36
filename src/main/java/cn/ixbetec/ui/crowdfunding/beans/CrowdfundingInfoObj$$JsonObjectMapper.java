/*
 * LoganSquare mapper between JSON and CrowdfundingInfoObj. parse steps through the object's fields
 * and lets parseField set the five known ones. parseField has no fallback branch, so unknown names
 * are dropped. serialize always writes the four numeric fields and writes crowdfundingExplain only
 * when it is not null.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class CrowdfundingInfoObj$$JsonObjectMapper extends JsonMapper<CrowdfundingInfoObj> {
  @Override
  public CrowdfundingInfoObj parse(JsonParser jsonParser) throws IOException {
    CrowdfundingInfoObj instance = new CrowdfundingInfoObj();
    // A fresh parser has no current token, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, including JSON null, is skipped and gives null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value. For an unknown field this consumes the whole
      // ignored value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CrowdfundingInfoObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookSum".equals(fieldName)) {
      // getValueAsLong gives 0 when the value is missing, null or not numeric.
      instance.setBookSum(jsonParser.getValueAsLong());
    } else if ("crowdfundType".equals(fieldName)) {
      instance.setCrowdfundType(jsonParser.getValueAsLong());
    } else if ("crowdfundingExplain".equals(fieldName)) {
      // A JSON null replaces the field's "" default with null. serialize then leaves the field
      // out.
      instance.setCrowdfundingExplain(jsonParser.getValueAsString((String) null));
    } else if ("payEndTime".equals(fieldName)) {
      instance.setPayEndTime(jsonParser.getValueAsLong());
    } else if ("raiseMemberId".equals(fieldName)) {
      // Names matched by no branch fall through and are ignored.
      instance.setRaiseMemberId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(CrowdfundingInfoObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numbers are written even when 0, because a primitive field cannot tell zero from absent.
    jsonGenerator.writeNumberField("bookSum", object.getBookSum());
    jsonGenerator.writeNumberField("crowdfundType", object.getCrowdfundType());
    if (object.getCrowdfundingExplain() != null) {
      jsonGenerator.writeStringField("crowdfundingExplain", object.getCrowdfundingExplain());
    }
    jsonGenerator.writeNumberField("payEndTime", object.getPayEndTime());
    jsonGenerator.writeNumberField("raiseMemberId", object.getRaiseMemberId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
