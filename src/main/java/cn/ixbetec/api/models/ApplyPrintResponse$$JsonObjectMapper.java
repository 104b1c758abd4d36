/*
 * Converts ApplyPrintResponse to and from JSON under the LoganSquare JsonMapper contract. Static
 * fields hold the mappers for the nested ExpressPriceObj and BookPriceObj lists, each looked up
 * once. parse walks the object's keys and hands each one to parseField, which sets the matching
 * property and passes any key it does not know to the BaseResponse mapper, so inherited fields are
 * read in the same pass. serialize writes this class's properties first and then lets the parent
 * mapper add its own fields inside the same object. The totalPrice property has no key here, so it
 * is never read from or written to JSON.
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

public final class ApplyPrintResponse$$JsonObjectMapper extends JsonMapper<ApplyPrintResponse> {
	/**
	 * Used both for keys parseField does not recognise and for writing the inherited fields at the
	 * end of serialize.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<cn.ixbetec.api.models.ExpressPriceObj> expressPriceObjMapper = LoganSquare.mapperFor(cn.ixbetec.api.models.ExpressPriceObj.class);
	private static final JsonMapper<cn.ixbetec.api.models.BookPriceObj> bookPriceObjMapper = LoganSquare.mapperFor(cn.ixbetec.api.models.BookPriceObj.class);

  @Override
  public ApplyPrintResponse parse(i jsonParser)
      throws IOException {
    // The instance is created before the token check, so when the input is not an object it is
    // dropped and null is returned.
    ApplyPrintResponse instance = new ApplyPrintResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything other than START_OBJECT, such as a JSON null or an array, yields null rather than a
    // partly filled instance.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Keys are handled in the order they appear, and each setter overwrites, so a key that occurs
    // twice ends up with its later value.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ApplyPrintResponse instance, String fieldName, i jsonParser)
      throws IOException {
    if ("address".equals(fieldName)) {
      instance.setAddress(jsonParser.a((String) null));
    } else if ("addressId".equals(fieldName)) {
      instance.setAddressId(jsonParser.a((String) null));
    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.a((String) null));
    } else if ("contacts".equals(fieldName)) {
      instance.setContacts(jsonParser.a((String) null));
    } else if ("contactsPhone".equals(fieldName)) {
      instance.setContactsPhone(jsonParser.a((String) null));
    } else if ("exchangeRate".equals(fieldName)) {
      instance.setExchangeRate(jsonParser.m());
    } else if ("expressPriceList".equals(fieldName)) {
      // An array builds a fresh list; any other token, such as JSON null, leaves the property null
      // rather than setting an empty list.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<ExpressPriceObj> collection1 = new ArrayList<ExpressPriceObj>();
        // Every value the nested mapper returns is added to the list, null included.
        while (jsonParser.a() != m.END_ARRAY) {
          ExpressPriceObj item1 = expressPriceObjMapper.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setExpressPriceList(collection1);
      } else {
        instance.setExpressPriceList(null);
      }
    } else if ("isOrder".equals(fieldName)) {
      instance.setIsOrder(jsonParser.m());
    } else if ("location".equals(fieldName)) {
      instance.setLocation(jsonParser.a((String) null));
    } else if ("num".equals(fieldName)) {
      instance.setNum(jsonParser.m());
    } else if ("points".equals(fieldName)) {
      instance.setPoints(jsonParser.n());
    } else if ("pointsPrice".equals(fieldName)) {
      instance.setPointsPrice(jsonParser.m());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.a((String) null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    } else if ("totalPriceList".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<BookPriceObj> collection1 = new ArrayList<BookPriceObj>();
        while (jsonParser.a() != m.END_ARRAY) {
          BookPriceObj item1 = bookPriceObjMapper.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setTotalPriceList(collection1);
      } else {
        instance.setTotalPriceList(null);
      }
    } else {
      // Unknown keys fall through to the BaseResponse mapper, so a key that neither class lists is
      // dealt with there.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ApplyPrintResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when this object is written inside an enclosing one whose mapper
    // writes the braces; the parent call below depends on the same flag.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Strings and lists are written only when non-null, while the int and long fields are always
    // written, so an unset count appears as 0.
    if (object.getAddress() != null) {
      jsonGenerator.a("address", object.getAddress());
    }
    if (object.getAddressId() != null) {
      jsonGenerator.a("addressId", object.getAddressId());
    }
    if (object.getBookId() != null) {
      jsonGenerator.a("bookId", object.getBookId());
    }
    if (object.getContacts() != null) {
      jsonGenerator.a("contacts", object.getContacts());
    }
    if (object.getContactsPhone() != null) {
      jsonGenerator.a("contactsPhone", object.getContactsPhone());
    }
    jsonGenerator.a("exchangeRate", object.getExchangeRate());
    List<ExpressPriceObj> lista = object.getExpressPriceList();
    if (lista != null) {
      jsonGenerator.a("expressPriceList");
      jsonGenerator.a();
      // Null elements are skipped, so a three-element list with one null is written as a
      // two-element array.
      for (ExpressPriceObj expressPriceObj : lista) {
        if (expressPriceObj != null) {
          expressPriceObjMapper.serialize(expressPriceObj, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("isOrder", object.getIsOrder());
    if (object.getLocation() != null) {
      jsonGenerator.a("location", object.getLocation());
    }
    jsonGenerator.a("num", object.getNum());
    jsonGenerator.a("points", object.getPoints());
    jsonGenerator.a("pointsPrice", object.getPointsPrice());
    if (object.getTitle() != null) {
      jsonGenerator.a("title", object.getTitle());
    }
    jsonGenerator.a("totalPage", object.getTotalPage());
    List<BookPriceObj> listb = object.getTotalPriceList();
    if (listb != null) {
      jsonGenerator.a("totalPriceList");
      jsonGenerator.a();
      for (BookPriceObj bookPriceObj : listb) {
        if (bookPriceObj != null) {
          bookPriceObjMapper.serialize(bookPriceObj, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Passing false makes the parent put its fields into this same object instead of opening a
    // nested one, so this call must stay before the final d() call.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
