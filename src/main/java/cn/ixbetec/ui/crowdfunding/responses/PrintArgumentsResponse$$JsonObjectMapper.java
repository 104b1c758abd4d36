/*
 * Converts PrintArgumentsResponse to and from JSON. parse walks one object key by key, and
 * parseField matches each key against the response's own fields. It reads numbers and strings
 * straight from the current token and reads dataList as an array of PrintParamResponse objects.
 * Every other key goes to the BaseResponse mapper. serialize writes the same keys in alphabetical
 * order, then lets the BaseResponse mapper append its fields inside the same object. Keys are
 * matched exactly and case-sensitively.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class PrintArgumentsResponse$$JsonObjectMapper extends JsonMapper<PrintArgumentsResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PrintParamResponse> PRINTPARAMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintParamResponse.class);

  @Override
  public PrintArgumentsResponse parse(JsonParser jsonParser) throws IOException {
    PrintArgumentsResponse instance = new PrintArgumentsResponse();
    // A fresh parser is advanced onto its first token. Anything that is not an object is skipped
    // and gives null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever nested value the field handler left unread, so the loop resumes at the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrintArgumentsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookCount".equals(fieldName)) {
      // getValueAsInt converts rather than fails: "3" and 3.7 both become 3, while null, an object
      // or non-numeric text gives 0. A missing or malformed count therefore reads as zero.
      instance.setBookCount(jsonParser.getValueAsInt());
    } else if ("bookCover".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string or any other scalar, and null for a
      // JSON null, an object or an array.
      instance.setBookCover(jsonParser.getValueAsString(null));
    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.getValueAsString(null));
    } else if ("bookName".equals(fieldName)) {
      instance.setBookName(jsonParser.getValueAsString(null));
    } else if ("bookPage".equals(fieldName)) {
      instance.setBookPage(jsonParser.getValueAsInt());
    } else if ("bookPrepay".equals(fieldName)) {
      // Doubles follow the same conversion rules, with 0.0 as the fallback.
      instance.setBookPrepay(jsonParser.getValueAsDouble());
    } else if ("bookPrice".equals(fieldName)) {
      instance.setBookPrice(jsonParser.getValueAsDouble());
    } else if ("bookSalePrice".equals(fieldName)) {
      instance.setBookSalePrice(jsonParser.getValueAsDouble());
    } else if ("bookSum".equals(fieldName)) {
      instance.setBookSum(jsonParser.getValueAsInt());
    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.getValueAsInt());
    } else if ("color".equals(fieldName)) {
      instance.setColor(jsonParser.getValueAsInt());
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.getValueAsString(null));
    } else if ("dataList".equals(fieldName)) {
      // A non-array value, including null, sets dataList to null. An array yields a list with one
      // entry per element, in order.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<cn.ixbetec.ui.order.responses.PrintParamResponse> collection1 = new java.util.ArrayList<cn.ixbetec.ui.order.responses.PrintParamResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          cn.ixbetec.ui.order.responses.PrintParamResponse item1 = PRINTPARAMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("orderId".equals(fieldName)) {
      instance.setOrderId(jsonParser.getValueAsString(null));
    } else if ("pack".equals(fieldName)) {
      instance.setPack(jsonParser.getValueAsInt());
    } else if ("paper".equals(fieldName)) {
      instance.setPaper(jsonParser.getValueAsInt());
    } else if ("payEndTime".equals(fieldName)) {
      // payEndTime is the only long and is read with getValueAsLong. Its fallback rules match the
      // int fields.
      instance.setPayEndTime(jsonParser.getValueAsLong());
    } else if ("payPrice".equals(fieldName)) {
      instance.setPayPrice(jsonParser.getValueAsDouble());
    } else if ("phase".equals(fieldName)) {
      instance.setPhase(jsonParser.getValueAsString(null));
    } else if ("size".equals(fieldName)) {
      instance.setSize(jsonParser.getValueAsInt());
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsInt());
    } else if ("userPhone".equals(fieldName)) {
      instance.setUserPhone(jsonParser.getValueAsString(null));
    } else {
      // Every other key goes to the BaseResponse mapper, which fills the inherited fields on this
      // same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintArgumentsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so a response parsed without bookCount still serializes
    // as "bookCount":0. Only reference fields are skipped when null.
    jsonGenerator.writeNumberField("bookCount", object.getBookCount());
    if (object.getBookCover() != null) {
      jsonGenerator.writeStringField("bookCover", object.getBookCover());
    }
    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }
    if (object.getBookName() != null) {
      jsonGenerator.writeStringField("bookName", object.getBookName());
    }
    jsonGenerator.writeNumberField("bookPage", object.getBookPage());
    jsonGenerator.writeNumberField("bookPrepay", object.getBookPrepay());
    jsonGenerator.writeNumberField("bookPrice", object.getBookPrice());
    jsonGenerator.writeNumberField("bookSalePrice", object.getBookSalePrice());
    jsonGenerator.writeNumberField("bookSum", object.getBookSum());
    jsonGenerator.writeNumberField("bookType", object.getBookType());
    jsonGenerator.writeNumberField("color", object.getColor());
    if (object.getDataId() != null) {
      jsonGenerator.writeStringField("dataId", object.getDataId());
    }
    java.util.List<cn.ixbetec.ui.order.responses.PrintParamResponse> lslist = object.getDataList();
    // A null dataList is omitted. Null elements inside it are dropped, so the written array may be
    // shorter than the list.
    if (lslist != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (cn.ixbetec.ui.order.responses.PrintParamResponse lsobject : lslist) {
        if (lsobject != null) {
          PRINTPARAMRESPONSE__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getOrderId() != null) {
      jsonGenerator.writeStringField("orderId", object.getOrderId());
    }
    jsonGenerator.writeNumberField("pack", object.getPack());
    jsonGenerator.writeNumberField("paper", object.getPaper());
    jsonGenerator.writeNumberField("payEndTime", object.getPayEndTime());
    jsonGenerator.writeNumberField("payPrice", object.getPayPrice());
    if (object.getPhase() != null) {
      jsonGenerator.writeStringField("phase", object.getPhase());
    }
    jsonGenerator.writeNumberField("size", object.getSize());
    jsonGenerator.writeNumberField("type", object.getType());
    if (object.getUserPhone() != null) {
      jsonGenerator.writeStringField("userPhone", object.getUserPhone());
    }
    // Parent fields come last and share this object because writeStartAndEnd is false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
