/*
 * Maps QQPhotoListResponse to and from JSON with Jackson's streaming parser and generator under
 * LoganSquare. parse walks the object's fields, building dataList from QQPhotoItem entries through
 * that item's mapper and passing every other field to the BaseResponse mapper. serialize writes
 * dataList first, then lets the base mapper add its fields inside the same object.
 */
package cn.ixbetec.ui.qqbook.responses;

import cn.ixbetec.support.api.models.QQPhotoItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class QQPhotoListResponse$$JsonObjectMapper extends JsonMapper<QQPhotoListResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	/**
	 * Both mappers are resolved once when the class loads and shared across calls.
	 */
	private static final JsonMapper<QQPhotoItem> CN_IXBETEC_API_MODELS_QQPHOTOITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(QQPhotoItem.class);

	@Override
	public QQPhotoListResponse parse(JsonParser jsonParser)  throws IOException {
		QQPhotoListResponse instance = new QQPhotoListResponse();
		// A fresh parser has no current token yet, so one nextToken moves it onto the first token
		// before the START_OBJECT check.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			// For anything but an object, skipChildren passes over an array or object value (it
			// does nothing for a scalar) and null is returned.
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// skipChildren moves past any array or object that parseField left unconsumed, so the
			// next nextToken lands on the following field name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(QQPhotoListResponse instance, String fieldName, JsonParser jsonParser)  throws IOException {
		if ("dataList".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<QQPhotoItem> list = new ArrayList<QQPhotoItem>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					QQPhotoItem item = CN_IXBETEC_API_MODELS_QQPHOTOITEM__JSONOBJECTMAPPER.parse(jsonParser);
					list.add(item);
				}
				instance.setDataList(list);
			} else {
				// A JSON null or any other non-array value sets dataList to null.
				instance.setDataList((List<QQPhotoItem>) null);
			}
		} else {
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(QQPhotoListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)  throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		List<QQPhotoItem> lslist = object.getDataList();
		if (lslist != null) {
			jsonGenerator.writeFieldName("dataList");
			jsonGenerator.writeStartArray();
			for (QQPhotoItem lsobject : lslist) {
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_QQPHOTOITEM__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		// false stops the base mapper from writing its own writeStartObject and writeEndObject, so
		// its fields share this object.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
