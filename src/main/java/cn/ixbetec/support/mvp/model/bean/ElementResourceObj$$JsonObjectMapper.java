/*
 * Converts ElementResourceObj to and from JSON. parse walks the fields of one object and passes
 * each to parseField, which matches the exact key and calls the matching setter. Unknown keys are
 * ignored, and keys missing from the input leave their field at null or 0. serialize writes every
 * numeric field but leaves out string fields that are null, so parsing its output restores those
 * fields as null.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class ElementResourceObj$$JsonObjectMapper extends JsonMapper<ElementResourceObj> {

    @Override
    public ElementResourceObj parse(JsonParser jp) throws IOException {
        ElementResourceObj object = new ElementResourceObj();
        // Advances to the first token only if the parser has not started yet.
        if (jp.getCurrentToken() == null)
            jp.nextToken();
        // A value that is not an object, such as JSON null or an array, is skipped whole and gives
        // null instead of a model.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Consumes any nested object or array under a key, so the loop stays aligned on the
            // next field name.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(ElementResourceObj object, String fieldName, JsonParser jp) throws IOException {
        // String fields use getValueAsString(null), so a JSON null, object or array stores null,
        // while a number is stored as its text.
        if ("custom_data".equals(fieldName)) {
            object.setCustom_data(jp.getValueAsString(null));
        } else if ("imageHwlv".equals(fieldName)) {
            // The two lv fields stay double. All other fractional fields are read as double and
            // then narrowed to float.
            object.setImageHwlv(jp.getValueAsDouble());
        } else if ("imageWhlv".equals(fieldName)) {
            object.setImageWhlv(jp.getValueAsDouble());
        } else if ("image_content".equals(fieldName)) {
            object.setImage_content(jp.getValueAsString(null));
        } else if ("image_date".equals(fieldName)) {
            // getValueAsLong and getValueAsInt give 0 when the value cannot be converted, such as
            // a non-numeric string.
            object.setImage_date(jp.getValueAsLong());
        } else if ("image_flip_horizontal".equals(fieldName)) {
            object.setImage_flip_horizontal(jp.getValueAsInt());
        } else if ("image_flip_vertical".equals(fieldName)) {
            object.setImage_flip_vertical(jp.getValueAsInt());
        } else if ("image_height".equals(fieldName)) {
            // The cast to float can lose precision; for example, 0.1 becomes the float nearest to
            // it, 0.1f, and gives a slightly different value when written out again.
            object.setImage_height((float) jp.getValueAsDouble());
        } else if ("image_id".equals(fieldName)) {
            object.setImage_id(jp.getValueAsString(null));
        } else if ("image_name".equals(fieldName)) {
            object.setImage_name(jp.getValueAsString(null));
        } else if ("image_orientation".equals(fieldName)) {
            object.setImage_orientation(jp.getValueAsInt());
        } else if ("image_orig_width".equals(fieldName)) {
            object.setImage_orig_width((float) jp.getValueAsDouble());
        } else if ("image_original_url".equals(fieldName)) {
            object.setImage_original_url(jp.getValueAsString(null));
        } else if ("image_padding_left".equals(fieldName)) {
            object.setImage_padding_left((float) jp.getValueAsDouble());
        } else if ("image_padding_top".equals(fieldName)) {
            object.setImage_padding_top((float) jp.getValueAsDouble());
        } else if ("image_primary_color".equals(fieldName)) {
            object.setImage_primary_color(jp.getValueAsString(null));
        } else if ("image_remark".equals(fieldName)) {
            object.setImage_remark(jp.getValueAsString(null));
        } else if ("image_rotation".equals(fieldName)) {
            object.setImage_rotation(jp.getValueAsInt());
        } else if ("image_scale".equals(fieldName)) {
            object.setImage_scale((float) jp.getValueAsDouble());
        } else if ("image_start_point_x".equals(fieldName)) {
            object.setImage_start_point_x((float) jp.getValueAsDouble());
        } else if ("image_start_point_y".equals(fieldName)) {
            object.setImage_start_point_y((float) jp.getValueAsDouble());
        } else if ("image_tags".equals(fieldName)) {
            object.setImage_tags(jp.getValueAsString(null));
        } else if ("image_type".equals(fieldName)) {
            object.setImage_type(jp.getValueAsInt());
        } else if ("image_url".equals(fieldName)) {
            object.setImage_url(jp.getValueAsString(null));
        } else if ("image_width".equals(fieldName)) {
            object.setImage_width((float) jp.getValueAsDouble());
        }
    }

    @Override
    public void serialize(ElementResourceObj object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the fields go into an object the caller has already
        // opened.
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // Null strings are left out rather than written as JSON null, and parse sets them to null
        // again when they are absent.
        if (object.getCustom_data() != null) {
            jgen.writeStringField("custom_data", object.getCustom_data());
        }
        // Numbers are written unconditionally, so zero values still appear in the output.
        jgen.writeNumberField("imageHwlv", object.getImageHwlv());
        jgen.writeNumberField("imageWhlv", object.getImageWhlv());
        if (object.getImage_content() != null) {
            jgen.writeStringField("image_content", object.getImage_content());
        }
        jgen.writeNumberField("image_date", object.getImage_date());
        jgen.writeNumberField("image_flip_horizontal", object.getImage_flip_horizontal());
        jgen.writeNumberField("image_flip_vertical", object.getImage_flip_vertical());
        jgen.writeNumberField("image_height", object.getImage_height());
        if (object.getImage_id() != null) {
            jgen.writeStringField("image_id", object.getImage_id());
        }
        if (object.getImage_name() != null) {
            jgen.writeStringField("image_name", object.getImage_name());
        }
        jgen.writeNumberField("image_orientation", object.getImage_orientation());
        jgen.writeNumberField("image_orig_width", object.getImage_orig_width());
        if (object.getImage_original_url() != null) {
            jgen.writeStringField("image_original_url", object.getImage_original_url());
        }
        jgen.writeNumberField("image_padding_left", object.getImage_padding_left());
        jgen.writeNumberField("image_padding_top", object.getImage_padding_top());
        if (object.getImage_primary_color() != null) {
            jgen.writeStringField("image_primary_color", object.getImage_primary_color());
        }
        if (object.getImage_remark() != null) {
            jgen.writeStringField("image_remark", object.getImage_remark());
        }
        jgen.writeNumberField("image_rotation", object.getImage_rotation());
        jgen.writeNumberField("image_scale", object.getImage_scale());
        jgen.writeNumberField("image_start_point_x", object.getImage_start_point_x());
        jgen.writeNumberField("image_start_point_y", object.getImage_start_point_y());
        if (object.getImage_tags() != null) {
            jgen.writeStringField("image_tags", object.getImage_tags());
        }
        jgen.writeNumberField("image_type", object.getImage_type());
        if (object.getImage_url() != null) {
            jgen.writeStringField("image_url", object.getImage_url());
        }
        jgen.writeNumberField("image_width", object.getImage_width());
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
