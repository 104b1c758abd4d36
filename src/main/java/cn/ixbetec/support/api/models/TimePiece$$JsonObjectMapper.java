/*
 * Reads and writes a TimePiece as a JSON object with three string fields and an image list. parse
 * steps through the object's fields and hands each to parseField, which ignores unknown names and
 * sends imgObjList elements through the ImgObj mapper. serialize leaves out null strings and a
 * null list, and skips null elements inside the list.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class TimePiece$$JsonObjectMapper extends JsonMapper<TimePiece> {
	private static final JsonMapper<ImgObj> cN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

	@Override
	public TimePiece parse(JsonParser jsonParser) throws IOException {
		TimePiece instance = new TimePiece();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any nested value parseField left unread, so an unknown object or array field
			// is passed over whole.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(TimePiece instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("content".equals(fieldName)) {
			instance.setContent(jsonParser.getValueAsString(null));
		} else if ("imgObjList".equals(fieldName)) {
			// Any non-array value, including JSON null, sets the list to null;
			// TimePiece.getImgObjList later turns that null into an empty list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.ArrayList<ImgObj> collection1 = new java.util.ArrayList<ImgObj>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Elements that are not objects come back as null from the ImgObj mapper and
					// are kept in the list.
					ImgObj item1 = cN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(item1);
				}
				instance.setImgObjList(collection1);
			} else {
				instance.setImgObjList(null);
			}
		} else if ("subTimeId".equals(fieldName)) {
			instance.setSubTimeId(jsonParser.getValueAsString(null));
		} else if ("subTitle".equals(fieldName)) {
			instance.setSubTitle(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(TimePiece object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getContent() != null) {
			jsonGenerator.writeStringField("content", object.getContent());
		}
		// getImgObjList never returns null, so the array is always written, as [] when there are
		// no images.
		java.util.List<ImgObj> lslist = object.getImgObjList();
		if (lslist != null) {
			jsonGenerator.writeFieldName("imgObjList");
			jsonGenerator.writeStartArray();
			for (ImgObj lsElement : lslist) {
				if (lsElement != null) {
					cN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getSubTimeId() != null) {
			jsonGenerator.writeStringField("subTimeId", object.getSubTimeId());
		}
		if (object.getSubTitle() != null) {
			jsonGenerator.writeStringField("subTitle", object.getSubTitle());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
