package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.PrintCouponObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class PrintCouponListResponse$$JsonObjectMapper extends JsonMapper<PrintCouponListResponse> {
  /**
   * Fields this class does not name are handed to the BaseResponse mapper.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PrintCouponObj> CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintCouponObj.class);

  @Override
  public PrintCouponListResponse parse(g_2 jsonParser) throws f_2 {
    PrintCouponListResponse instance = new PrintCouponListResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not an object yields null, not an empty instance.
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
  public void parseField(PrintCouponListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // Any non-array value, JSON null included, leaves dataList null. An empty array gives an
      // empty list, so callers must tell null and empty apart.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<PrintCouponObj> list = new ArrayList<PrintCouponObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          PrintCouponObj item;

          item = CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setDataList(list);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Unknown keys go to the parent so base fields are still filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintCouponListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<PrintCouponObj> dataList = object.getDataList();
    if (dataList != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (PrintCouponObj element : dataList) {
        // Null entries are skipped, so a list with nulls comes back shorter after a round trip.
        if (element != null) {
          CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Parent fields follow dataList inside the same object, with no own start or end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
