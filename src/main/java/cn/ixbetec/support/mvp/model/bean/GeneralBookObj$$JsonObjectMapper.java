/*
 * Reads and writes GeneralBookObj as a JSON object for LoganSquare over Jackson. parse walks the
 * fields and lets parseField map each known name to its setter, building days element by element
 * through the DateObj mapper, and serialize writes the same names back. Strings and the list are
 * left out when null but numbers never are, so a record read back gets 0 wherever a number was
 * missing.
 */
package cn.ixbetec.support.mvp.model.bean;

import cn.ixbetec.ui.calendar.bean.DateObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GeneralBookObj$$JsonObjectMapper extends JsonMapper<GeneralBookObj> {
    /**
     * The DateObj mapper, looked up once and used for each entry of days when reading and when
     * writing.
     */
    private static final JsonMapper<DateObj> DATE_OBJ_MAPPER = LoganSquare.mapperFor(DateObj.class);

    @Override
    public GeneralBookObj parse(JsonParser jsonParser) throws IOException {
        GeneralBookObj instance = new GeneralBookObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as JSON null, is skipped and gives null rather than an empty
        // record.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Passes over a nested value that parseField did not read, such as an object under an
            // unknown name, so the loop lands on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GeneralBookObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("authorAvatar".equals(fieldName)) {
            instance.setAuthorAvatar(jsonParser.getValueAsString(null));
        } else if ("bookAuthor".equals(fieldName)) {
            instance.setBookAuthor(jsonParser.getValueAsString(null));
        } else if ("bookCover".equals(fieldName)) {
            instance.setBookCover(jsonParser.getValueAsString(null));
        } else if ("bookId".equals(fieldName)) {
            instance.setBookId(jsonParser.getValueAsString(null));
        } else if ("bookShelve".equals(fieldName)) {
            // Int fields use getValueAsInt, which gives 0 for JSON null or for text that is no
            // number.
            instance.setBookShelve(jsonParser.getValueAsInt());
        } else if ("bookSummary".equals(fieldName)) {
            instance.setBookSummary(jsonParser.getValueAsString(null));
        } else if ("bookTitle".equals(fieldName)) {
            instance.setBookTitle(jsonParser.getValueAsString(null));
        } else if ("bookType".equals(fieldName)) {
            instance.setBookType(jsonParser.getValueAsInt());
        } else if ("book_updatetime".equals(fieldName)) {
            // book_updatetime here, and date and id below, are read as longs; getValueAsLong
            // likewise gives 0 when the value can't be converted.
            instance.setBook_updatetime(jsonParser.getValueAsLong());
        } else if ("days".equals(fieldName)) {
            // days must be an array: "days": [] gives an empty list, while null or any other value
            // sets days to null, and the value is then skipped.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<DateObj> collection = new ArrayList<DateObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // nextToken has moved onto the element and the DateObj mapper reads it whole,
                    // so the next nextToken reaches the following element or the array's end.
                    collection.add(DATE_OBJ_MAPPER.parse(jsonParser));
                }
                instance.setDays(collection);
            } else {
                instance.setDays(null);
            }
        } else if ("date".equals(fieldName)) {
            instance.setDate(jsonParser.getValueAsLong());
        } else if ("extra".equals(fieldName)) {
            instance.setExtra(jsonParser.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsLong());
        } else if ("ixbetecType".equals(fieldName)) {
            instance.setIxbetecType(jsonParser.getValueAsInt());
        } else if ("year".equals(fieldName)) {
            // year is kept as text, so a numeric year in the JSON is read as its digits.
            instance.setYear(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(GeneralBookObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAuthorAvatar() != null) {
            jsonGenerator.writeStringField("authorAvatar", object.getAuthorAvatar());
        }
        if (object.getBookAuthor() != null) {
            jsonGenerator.writeStringField("bookAuthor", object.getBookAuthor());
        }
        if (object.getBookCover() != null) {
            jsonGenerator.writeStringField("bookCover", object.getBookCover());
        }
        if (object.getBookId() != null) {
            jsonGenerator.writeStringField("bookId", object.getBookId());
        }
        // Primitive members (bookShelve, bookType, book_updatetime, date, id, ixbetecType) are
        // always written, as 0 when never set, so unlike the strings they are never absent from
        // the output.
        jsonGenerator.writeNumberField("bookShelve", object.getBookShelve());
        if (object.getBookSummary() != null) {
            jsonGenerator.writeStringField("bookSummary", object.getBookSummary());
        }
        if (object.getBookTitle() != null) {
            jsonGenerator.writeStringField("bookTitle", object.getBookTitle());
        }
        jsonGenerator.writeNumberField("bookType", object.getBookType());
        jsonGenerator.writeNumberField("book_updatetime", object.getBook_updatetime());
        jsonGenerator.writeNumberField("date", object.getDate());
        // days is left out only when the list is null; an empty list is written as [].
        List<DateObj> days = object.getDays();
        if (days != null) {
            jsonGenerator.writeFieldName("days");
            jsonGenerator.writeStartArray();
            for (DateObj element : days) {
                // Null entries are dropped, so [a, null, b] is written with two elements and reads
                // back as a list of two.
                if (element != null) {
                    DATE_OBJ_MAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getExtra() != null) {
            jsonGenerator.writeStringField("extra", object.getExtra());
        }
        jsonGenerator.writeNumberField("id", object.getId());
        jsonGenerator.writeNumberField("ixbetecType", object.getIxbetecType());
        if (object.getYear() != null) {
            jsonGenerator.writeStringField("year", object.getYear());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
