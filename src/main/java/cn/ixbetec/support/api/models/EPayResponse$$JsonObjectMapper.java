/*
 * Converts EPayResponse to and from JSON, treating all sixteen of its own keys as plain strings.
 * parse walks one object, and parseField sets the matching field or passes any other key to the
 * BaseResponse mapper, which fills inherited fields on the same instance. serialize writes each
 * non-null field in alphabetical key order and then lets the BaseResponse mapper add its fields
 * inside the same object. Numeric JSON values are kept as text, so their type changes on a round
 * trip.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class EPayResponse$$JsonObjectMapper extends JsonMapper<EPayResponse> {
  /**
   * The superclass mapper. It receives every key not matched below and adds its fields after this
   * class's fields on output.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public EPayResponse parse(JsonParser jsonParser) throws IOException {
    EPayResponse instance = new EPayResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object is skipped, and parse returns null instead of an
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that was not consumed, so the loop always resumes on the
      // next key or on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EPayResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attachamount".equals(fieldName)) {
      // getValueAsString(null) turns a JSON null, object or array into null and any other scalar
      // into text, so "orderamount":100 is stored as "100".
      instance.setAttachamount(jsonParser.getValueAsString(null));
    } else if ("backmerchanturl".equals(fieldName)) {
      instance.setBackmerchanturl(jsonParser.getValueAsString(null));
    } else if ("busitype".equals(fieldName)) {
      instance.setBusitype(jsonParser.getValueAsString(null));
    } else if ("curtype".equals(fieldName)) {
      instance.setCurtype(jsonParser.getValueAsString(null));
    } else if ("customerid".equals(fieldName)) {
      instance.setCustomerid(jsonParser.getValueAsString(null));
    } else if ("datakey".equals(fieldName)) {
      instance.setDatakey(jsonParser.getValueAsString(null));
    } else if ("mac".equals(fieldName)) {
      instance.setMac(jsonParser.getValueAsString(null));
    } else if ("merchantid".equals(fieldName)) {
      instance.setMerchantid(jsonParser.getValueAsString(null));
    } else if ("merchantpwd".equals(fieldName)) {
      instance.setMerchantpwd(jsonParser.getValueAsString(null));
    } else if ("orderamount".equals(fieldName)) {
      instance.setOrderamount(jsonParser.getValueAsString(null));
    } else if ("orderreqtranseq".equals(fieldName)) {
      instance.setOrderreqtranseq(jsonParser.getValueAsString(null));
    } else if ("orderseq".equals(fieldName)) {
      instance.setOrderseq(jsonParser.getValueAsString(null));
    } else if ("ordertime".equals(fieldName)) {
      instance.setOrdertime(jsonParser.getValueAsString(null));
    } else if ("ordervaliditytime".equals(fieldName)) {
      instance.setOrdervaliditytime(jsonParser.getValueAsString(null));
    } else if ("productamount".equals(fieldName)) {
      instance.setProductamount(jsonParser.getValueAsString(null));
    } else if ("productdesc".equals(fieldName)) {
      instance.setProductdesc(jsonParser.getValueAsString(null));
    } else {
      // The parser is still on the value, so the base mapper reads it from there.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EPayResponse instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller owns the braces, as it does when a subclass
    // mapper embeds these fields.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are omitted. Because values were read as text, "orderamount":100 comes back out
    // as "orderamount":"100".
    if (instance.getAttachamount() != null) {
      jsonGenerator.writeStringField("attachamount", instance.getAttachamount());
    }
    if (instance.getBackmerchanturl() != null) {
      jsonGenerator.writeStringField("backmerchanturl", instance.getBackmerchanturl());
    }
    if (instance.getBusitype() != null) {
      jsonGenerator.writeStringField("busitype", instance.getBusitype());
    }
    if (instance.getCurtype() != null) {
      jsonGenerator.writeStringField("curtype", instance.getCurtype());
    }
    if (instance.getCustomerid() != null) {
      jsonGenerator.writeStringField("customerid", instance.getCustomerid());
    }
    if (instance.getDatakey() != null) {
      jsonGenerator.writeStringField("datakey", instance.getDatakey());
    }
    if (instance.getMac() != null) {
      jsonGenerator.writeStringField("mac", instance.getMac());
    }
    if (instance.getMerchantid() != null) {
      jsonGenerator.writeStringField("merchantid", instance.getMerchantid());
    }
    if (instance.getMerchantpwd() != null) {
      jsonGenerator.writeStringField("merchantpwd", instance.getMerchantpwd());
    }
    if (instance.getOrderamount() != null) {
      jsonGenerator.writeStringField("orderamount", instance.getOrderamount());
    }
    if (instance.getOrderreqtranseq() != null) {
      jsonGenerator.writeStringField("orderreqtranseq", instance.getOrderreqtranseq());
    }
    if (instance.getOrderseq() != null) {
      jsonGenerator.writeStringField("orderseq", instance.getOrderseq());
    }
    if (instance.getOrdertime() != null) {
      jsonGenerator.writeStringField("ordertime", instance.getOrdertime());
    }
    if (instance.getOrdervaliditytime() != null) {
      jsonGenerator.writeStringField("ordervaliditytime", instance.getOrdervaliditytime());
    }
    if (instance.getProductamount() != null) {
      jsonGenerator.writeStringField("productamount", instance.getProductamount());
    }
    if (instance.getProductdesc() != null) {
      jsonGenerator.writeStringField("productdesc", instance.getProductdesc());
    }
    // false keeps the base mapper from writing its own braces, so inherited fields follow
    // productdesc inside the current object.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
