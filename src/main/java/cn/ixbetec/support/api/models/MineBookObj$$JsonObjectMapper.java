package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class MineBookObj$$JsonObjectMapper extends JsonMapper<MineBookObj> {
  private static final JsonMapper<BookObj> BOOK_OBJ_MAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public MineBookObj parse(g_2 jsonParser) throws f_2 {
    MineBookObj instance = new MineBookObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not an object yields null, not an empty MineBookObj.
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
  public void parseField(MineBookObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // A JSON null or any other non-array value sets dataList to null, not to an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        List<BookObj> list = new ArrayList<BookObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          list.add(BOOK_OBJ_MAPPER.parse(jsonParser));
        }
        instance.setDataList(list);
      } else {
        instance.setDataList((List<BookObj>) null);
      }
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.b(null));
    } else if ("typeId".equals(fieldName)) {
      instance.setTypeId(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(MineBookObj object, d_2 jsonGenerator, boolean writeStartAndEndObject) {
    if (writeStartAndEndObject) {
      jsonGenerator.f();
    }
    java.util.List<BookObj> lista = object.getDataList();
    if (lista != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      // Null books are skipped, so the written array can be shorter than the list.
      for (BookObj bookobj : lista) {
        if (bookobj != null) {
          BOOK_OBJ_MAPPER.serialize(bookobj, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // A null name or typeId is left out instead of being written as JSON null.
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (object.getTypeId() != null) {
      jsonGenerator.a("typeId", object.getTypeId());
    }
    if (writeStartAndEndObject) {
      jsonGenerator.c();
    }
  }
}
