/*
 * Maps PodFormatItem to and from JSON with Jackson's streaming calls. formatId and url are read as
 * strings, and pageInfo is handed to the LoganSquare mapper for PodFormatPageInfo. Unlike the
 * response mappers, it has no parent mapper, so only these three fields are read or written.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PodFormatItem$$JsonObjectMapper extends JsonMapper<PodFormatItem> {
    private static final JsonMapper<PodFormatPageInfo> CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATPAGEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodFormatPageInfo.class);

    @Override
    public PodFormatItem parse(JsonParser jsonParser) throws IOException {
        PodFormatItem instance = new PodFormatItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or a scalar here returns null instead of an empty item.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PodFormatItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("formatId".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null and turns a number or boolean into
            // its text, so 12 becomes "12".
            instance.setFormatId(jsonParser.getValueAsString(null));
        } else if ("pageInfo".equals(fieldName)) {
            // A JSON null pageInfo yields a null page info; an object is consumed up to its
            // END_OBJECT by the nested parse.
            instance.setPageInfo(CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATPAGEINFO__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("url".equals(fieldName)) {
            // Any other field name has no branch here, so it is ignored and the skipChildren in
            // parse steps over its value.
            instance.setUrl(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(PodFormatItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getFormatId() != null) {
            jsonGenerator.writeStringField("formatId", object.getFormatId());
        }
        // The nested mapper is passed true so it writes its own braces after the field name.
        if (object.getPageInfo() != null) {
            jsonGenerator.writeFieldName("pageInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATPAGEINFO__JSONOBJECTMAPPER.serialize(object.getPageInfo(), jsonGenerator, true);
        }
        if (object.getUrl() != null) {
            jsonGenerator.writeStringField("url", object.getUrl());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
