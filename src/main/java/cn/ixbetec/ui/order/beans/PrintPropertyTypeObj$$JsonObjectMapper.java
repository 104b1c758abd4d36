package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.api.models.bases.BasePrintProperty;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class PrintPropertyTypeObj$$JsonObjectMapper extends JsonMapper<PrintPropertyTypeObj> {
  /**
   * Keys other than bookId, bookType, dataId and podType go to the BasePrintProperty mapper, so
   * that mapper decides what happens to them.
   */
  private static final JsonMapper<BasePrintProperty> parentObjectMapper = LoganSquare.mapperFor(BasePrintProperty.class);

  @Override
  public PrintPropertyTypeObj parse(g_2 jsonParser) throws f_2 {
    PrintPropertyTypeObj instance = new PrintPropertyTypeObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Anything other than an object yields null.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(PrintPropertyTypeObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.b(null));
    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.m());
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.b(null));
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintPropertyTypeObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // bookId and dataId are omitted when null. bookType and podType are always written, even when
    // 0.
    if (object.getBookId() != null) {
      jsonGenerator.a("bookId", object.getBookId());
    }
    jsonGenerator.a("bookType", object.getBookType());
    if (object.getDataId() != null) {
      jsonGenerator.a("dataId", object.getDataId());
    }
    jsonGenerator.a("podType", object.getPodType());
    // Passing false adds the parent's fields to this object, after the book fields, instead of
    // writing a separate object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
