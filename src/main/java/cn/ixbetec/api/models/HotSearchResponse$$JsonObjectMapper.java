/*
 * Converts HotSearchResponse objects to and from JSON through the LoganSquare JsonMapper contract,
 * on top of Jackson streaming. parse walks one object and hands each field to parseField.
 * parseField fills the three lists and passes every other name to the BaseResponse mapper.
 * serialize writes the lists, then lets the same parent mapper add its fields inside the same
 * object. The element mappers are looked up once into static fields and shared by every call.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索
 */
public final class HotSearchResponse$$JsonObjectMapper extends JsonMapper<HotSearchResponse> {
	/**
	 * Mapper for the base class. It receives every field name this class does not claim, and it
	 * writes the inherited fields during serialize.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	/**
	 * Element mappers are resolved from LoganSquare once, when the class loads, and reused for
	 * every array element.
	 */
	private static final JsonMapper<HotSearchBookItem> CN_IXBETEC_API_MODELS_HOTSEARCHBOOKITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HotSearchBookItem.class);
	private static final JsonMapper<HotSearchItem> CN_IXBETEC_API_MODELS_HOTSEARCHITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HotSearchItem.class);
	private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);


	@Override
	public HotSearchResponse parse(JsonParser jsonParser) throws IOException {
		HotSearchResponse instance = new HotSearchResponse();
		// A fresh parser has no current token yet, so it is advanced once. A parser already
		// positioned by an enclosing mapper, for example on an array element, is left where it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value other than an object, such as a JSON null, yields null. skipChildren steps
		// over the value only if it is an array, so the caller's position stays consistent.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a FIELD_NAME token: read the name, move to its value, then let
		// parseField consume that value.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// If parseField left the parser on the start of an object or array it did not read,
			// such as an unknown nested field, this skips that whole subtree. After a scalar or a
			// fully read array the parser is not on a start token, so nothing is skipped.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(HotSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("bookList".equals(fieldName)) {
			// Any non-array value, JSON null included, sets the list to null instead of leaving an
			// earlier value in place.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<HotSearchBookItem> bookList = new ArrayList<HotSearchBookItem>();
				// Each element is handed to the element mapper. A null element comes back as null
				// and is added as is, so [null, {}] gives a list of size 2.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					HotSearchBookItem bookItem = CN_IXBETEC_API_MODELS_HOTSEARCHBOOKITEM__JSONOBJECTMAPPER.parse(jsonParser);
					bookList.add(bookItem);
				}
				instance.setBookList(bookList);
			} else {
				instance.setBookList((ArrayList<HotSearchBookItem>) null);
			}

		}
		else if ("dataList".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<HotSearchItem> dataList = new ArrayList<HotSearchItem>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					HotSearchItem dataItem = CN_IXBETEC_API_MODELS_HOTSEARCHITEM__JSONOBJECTMAPPER.parse(jsonParser);
					dataList.add(dataItem);
				}
				instance.setDataList(dataList);
			} else {
				instance.setDataList((ArrayList<HotSearchItem>) null);
			}

		} else if ("userList".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<UserObj> userList = new ArrayList<UserObj>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					UserObj user = CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser);
					userList.add(user);
				}
				instance.setUserList(userList);
			} else {
				instance.setUserList((ArrayList<UserObj>) null);
			}

		} else {
			// Names not matched above go to the BaseResponse mapper, so inherited fields are read
			// from the same JSON object.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(HotSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// writeStartAndEnd is false when the caller adds these fields to an object it already
		// opened, as this method itself does with the parent mapper.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		List<HotSearchBookItem> bookList = object.getBookList();
		// A null list writes no field at all, while an empty list writes []. Parsing them back
		// gives a null list and an empty list.
		if (bookList != null) {
			jsonGenerator.writeFieldName("bookList");
			jsonGenerator.writeStartArray();
			for (HotSearchBookItem bookItem : bookList) {
				// Null elements are dropped on write, so a list that was read with nulls does not
				// come back with the same size.
				if (bookItem != null) {
					CN_IXBETEC_API_MODELS_HOTSEARCHBOOKITEM__JSONOBJECTMAPPER.serialize(bookItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}

		List<HotSearchItem> dataList = object.getDataList();
		if (dataList != null) {
			jsonGenerator.writeFieldName("dataList");
			jsonGenerator.writeStartArray();
			for (HotSearchItem dataItem : dataList) {
				if (dataItem != null) {
					CN_IXBETEC_API_MODELS_HOTSEARCHITEM__JSONOBJECTMAPPER.serialize(dataItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}

		List<UserObj> userList = object.getUserList();
		if (userList != null) {
			jsonGenerator.writeFieldName("userList");
			jsonGenerator.writeStartArray();
			for (UserObj user : userList) {
				if (user != null) {
					CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(user, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}

		// Passing false writes the parent fields into the same object, and this call must come
		// before writeEndObject closes it.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
