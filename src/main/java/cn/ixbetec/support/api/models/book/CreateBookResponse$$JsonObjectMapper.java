package cn.ixbetec.support.api.models.book;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CreateBookResponse$$JsonObjectMapper extends JsonMapper<CreateBookResponse> {
    /**
     * Both mappers are looked up once when the class loads and are reused for every parse and
     * serialize.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

    @Override
    public CreateBookResponse parse(g_2 jsonParser) throws f_2 {
        CreateBookResponse object_ = new CreateBookResponse();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // Input that does not start an object yields null, not an empty response.
        if (jsonParser.d() != j.START_OBJECT) {
            jsonParser.p();
            return null;
        }
        // Each key is handed to parseField, and the loop stops at the object's end token.
        while (jsonParser.o() != j.END_OBJECT) {
            String fieldName_ = jsonParser.c();
            jsonParser.o();
            parseField(object_, fieldName_, jsonParser);
            jsonParser.p();
        }
        return object_;
    }

    @Override
    public void parseField(CreateBookResponse object_, String fieldName_, g_2 jsonParser) throws f_2 {
        // Only data is handled here. Every other key goes to the BaseResponse mapper, so inherited
        // fields still parse.
        if ("data".equals(fieldName_)) {
            object_.setData(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
            return;
        }
        parentObjectMapper.parseField(object_, fieldName_, jsonParser);
    }

    @Override
    public void serialize(CreateBookResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        // A null data field is left out of the output entirely.
        if (object.getData() != null) {
            jsonGenerator.b("data");
            CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
        }
        // Parent fields are written with writeStartAndEnd false, so they land inside this same
        // object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
