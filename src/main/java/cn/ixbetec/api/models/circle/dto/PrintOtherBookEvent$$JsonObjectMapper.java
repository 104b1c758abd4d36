/*
 * Converts PrintOtherBookEvent to and from JSON for LoganSquare. parse checks for START_OBJECT,
 * then loops until END_OBJECT, handing each field name to parseField, which calls the matching
 * setter and passes bookInfo and userInfo to the BookObj and UserObj mappers. serialize writes the
 * same four names, again through those nested mappers. Both directions use the unscaled date
 * value, so parsing and then serializing gives back the number that came in.
 */
package cn.ixbetec.api.models.circle.dto;

import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class PrintOtherBookEvent$$JsonObjectMapper extends JsonMapper<PrintOtherBookEvent> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call, the same
     * as the UserObj mapper below.
     */
    private static final JsonMapper<BookObj> CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
    private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public PrintOtherBookEvent parse(i jsonParser) throws IOException {
        PrintOtherBookEvent instance = new PrintOtherBookEvent();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Input that is not an object yields null, and the instance built just above is discarded.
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
    public void parseField(PrintOtherBookEvent instance, String fieldName, i jsonParser) throws IOException {
        if ("bookInfo".equals(fieldName)) {
            instance.setBookInfo(CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("castPoint".equals(fieldName)) {
            instance.setCastPoint(jsonParser.m());
        } else if ("date".equals(fieldName)) {
            instance.setDate(jsonParser.n());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(PrintOtherBookEvent object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // A null nested object is left out entirely, while castPoint and date are primitives and
        // are always written, as 0 when unset.
        if (object.getBookInfo() != null) {
            jsonGenerator.a("bookInfo");
            CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
        }
        jsonGenerator.a("castPoint", object.getCastPoint());
        // Writes the raw field, in the seconds the parser reads, not the scaled getDate().
        jsonGenerator.a("date", object.date);
        if (object.getUserInfo() != null) {
            jsonGenerator.a("userInfo");
            CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
