/*
 * Converts BookCoverModuleResponse to and from JSON for LoganSquare. parse creates an empty
 * instance and checks that the input is an object. It then hands each field name and the parser to
 * parseField. parseField fills dataList and optionalColors through the nested TemplateObj and
 * BookCoverColorItem mappers and sends every other name to the BaseResponse mapper. serialize
 * writes the two lists, then lets the BaseResponse mapper add its fields into the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BookCoverModuleResponse$$JsonObjectMapper extends JsonMapper<BookCoverModuleResponse> {
  /**
   * The mappers are looked up once, when the class loads, and all calls share them. The parent
   * mapper handles the inherited BaseResponse fields.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<TemplateObj> CN_IXBETEC_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TemplateObj.class);
  private static final JsonMapper<BookCoverColorItem> CN_IXBETEC_API_MODELS_BOOKCOVERCOLORITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookCoverColorItem.class);

  @Override
  public BookCoverModuleResponse parse(i jsonParser) throws IOException {
    BookCoverModuleResponse instance = new BookCoverModuleResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // If the check against m.START_OBJECT fails, the caller gets null rather than an empty
    // instance.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(BookCoverModuleResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Any value that is not an array, a JSON null included, sets dataList to null rather than to
      // an empty list.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<TemplateObj> collection1 = new ArrayList<TemplateObj>();
        while (jsonParser.a() != m.END_ARRAY) {
          // Each element goes through the TemplateObj mapper, and whatever it returns is added, so
          // the list keeps one entry per array element.
          TemplateObj item2 = CN_IXBETEC_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item2);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else if ("optionalColors".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<BookCoverColorItem> collection3 = new ArrayList<BookCoverColorItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          BookCoverColorItem item4 = CN_IXBETEC_API_MODELS_BOOKCOVERCOLORITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item4);
        }
        instance.setOptionalColors(collection3);
      } else {
        instance.setOptionalColors(null);
      }
    } else {
      // Names not matched above go to the BaseResponse mapper, so inherited fields are read in the
      // same pass.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookCoverModuleResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    List<TemplateObj> lslist = object.getDataList();
    // A null list writes no dataList key at all, while an empty list writes an empty array.
    if (lslist != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();
      for (TemplateObj lslistItem : lslist) {
        // Null entries are skipped, so a list of three items with one null is written as an array
        // of two.
        if (lslistItem != null) {
          CN_IXBETEC_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    List<BookCoverColorItem> lslist2 = object.getOptionalColors();
    if (lslist2 != null) {
      jsonGenerator.a("optionalColors");
      jsonGenerator.a();
      for (BookCoverColorItem lslist2Item : lslist2) {
        if (lslist2Item != null) {
          CN_IXBETEC_API_MODELS_BOOKCOVERCOLORITEM__JSONOBJECTMAPPER.serialize(lslist2Item, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    // Passing false skips the parent's own start and end calls, so its fields land inside this
    // object after the two lists.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
