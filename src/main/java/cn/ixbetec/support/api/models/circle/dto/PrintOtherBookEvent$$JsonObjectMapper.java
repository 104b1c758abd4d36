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
 * Same shape as the other event mappers, with castPoint added as an int field next to date.
 */
public final class PrintOtherBookEvent$$JsonObjectMapper extends JsonMapper<PrintOtherBookEvent> {
    private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public PrintOtherBookEvent parse(g_2 jsonParser) throws f_2 {
        PrintOtherBookEvent instance = new PrintOtherBookEvent();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // A value that is not an object returns null, so callers must handle a null event.
        if (jsonParser.d() != j.START_OBJECT) {
            jsonParser.p();
            return null;
        }
        while (jsonParser.o() != j.END_OBJECT) {
            String fieldName = jsonParser.c();
            // parseField reads the value at the current position. p() runs afterwards whether or
            // not the key matched.
            jsonParser.o();
            parseField(instance, fieldName, jsonParser);
            jsonParser.p();
        }
        return instance;
    }

    @Override
    public void parseField(PrintOtherBookEvent instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("bookInfo".equals(fieldName)) {
            instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("castPoint".equals(fieldName)) {
            // castPoint is read with m() and date with n(), matching their int and long fields.
            instance.setCastPoint(jsonParser.m());
        } else if ("date".equals(fieldName)) {
            instance.setDate(jsonParser.n());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(PrintOtherBookEvent object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        if (object.getBookInfo() != null) {
            jsonGenerator.b("bookInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
        }
        // castPoint and date are always written, even when 0. bookInfo and userInfo are written
        // only when non-null.
        jsonGenerator.a("castPoint", object.getCastPoint());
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
