package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Mapper for PrintBookEvent. BookObj and UserObj are handed to mappers that are fetched once, when
 * the class loads.
 */
public final class PrintBookEvent$$JsonObjectMapper extends JsonMapper<PrintBookEvent> {
    private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public PrintBookEvent parse(g_2 jsonParser) throws f_2 {
        PrintBookEvent instance = new PrintBookEvent();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // Input that is not an object yields null, not an event with default fields.
        if (jsonParser.d() != j.START_OBJECT) {
            jsonParser.p();
            return null;
        }
        // Keys may arrive in any order. A key that never appears leaves its field at null or 0.
        while (jsonParser.o() != j.END_OBJECT) {
            String fieldName = jsonParser.c();
            jsonParser.o();
            parseField(instance, fieldName, jsonParser);
            jsonParser.p();
        }
        return instance;
    }

    @Override
    public void parseField(PrintBookEvent instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("bookInfo".equals(fieldName)) {
            instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("date".equals(fieldName)) {
            instance.setDate(jsonParser.n());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(PrintBookEvent object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        // Only the nested objects are skipped when null. date is always written, taken from the
        // scaled getter.
        if (object.getBookInfo() != null) {
            jsonGenerator.b("bookInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
        }
        jsonGenerator.a("date", object.getDate());
        if (object.getUserInfo() != null) {
            jsonGenerator.b("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
