/*
 * Converts ModuleDataObj to and from JSON for LoganSquare, reading and writing its public fields
 * directly. parse loops over one object's fields. parseField assigns the strings, the date, the
 * nested book and user objects and the image list, and sends any other name to the BaseResponse
 * mapper. serialize writes the non-null fields, then the parent's fields into the same object.
 * Nested types go through mappers fetched once into static fields.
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
 * des:模块数据结构
 */
public final class ModuleDataObj$$JsonObjectMapper extends JsonMapper<ModuleDataObj> {
	/**
	 * Handles the names this mapper does not claim, and writes the inherited fields.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<HomeBookObj> CN_IXBETEC_API_MODELS_HOMEBOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeBookObj.class);
	private static final JsonMapper<ImgObj> CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);
	private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);


	@Override
	public ModuleDataObj parse(JsonParser jsonParser) throws IOException {
		ModuleDataObj instance = new ModuleDataObj();
		// Advances only when no token is current, so this works on a fresh parser and on one that
		// an outer mapper has already positioned.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Stops at this object's END_OBJECT. Nested objects are consumed either by their own
		// mapper or by skipChildren, so their END_OBJECT never ends this loop early.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ModuleDataObj instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("bookInfo".equals(fieldName)) {
			// bookInfo becomes null when the value is not an object.
			instance.bookInfo = CN_IXBETEC_API_MODELS_HOMEBOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser);
		}
		else if ("client".equals(fieldName)) {
			instance.client = jsonParser.getValueAsString((String) null);
		}
		else if ("dataId".equals(fieldName)) {
			instance.dataId = jsonParser.getValueAsString((String) null);
		}
		else if ("dataUrl".equals(fieldName)) {
			instance.dataUrl = jsonParser.getValueAsString((String) null);
		}
		else if ("date".equals(fieldName)) {
			// getValueAsLong yields 0 for null or non-numeric input.
			instance.date = jsonParser.getValueAsLong();
		}
		else if ("imgObjList".equals(fieldName)) {
			// Only a JSON array builds a list. A null or any scalar sets imgObjList to null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<ImgObj> imgList = new ArrayList<ImgObj>();
				// A null element is kept as a null entry in the list.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					ImgObj img = CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
					imgList.add(img);
				}
				instance.imgObjList = imgList;
			} else {
				instance.imgObjList = null;
			}

		}
		else if ("imgUrl".equals(fieldName)) {
			instance.imgUrl = jsonParser.getValueAsString((String) null);
		}
		else if ("summary".equals(fieldName)) {
			instance.summary = jsonParser.getValueAsString((String) null);
		}
		else if ("title".equals(fieldName)) {
			instance.title = jsonParser.getValueAsString((String) null);
		}
		else if ("userObj".equals(fieldName)) {
			instance.userObj = CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser);
		} else {
			// Unmatched names are passed to the base class mapper, so inherited fields come from
			// the same object.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(ModuleDataObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		// Null references and null strings are omitted entirely, while date below is written every
		// time, even when it is 0.
		if (object.bookInfo != null) {
			jsonGenerator.writeFieldName("bookInfo");
			CN_IXBETEC_API_MODELS_HOMEBOOKOBJ__JSONOBJECTMAPPER.serialize(object.bookInfo, jsonGenerator, true);
		}
		if (object.client != null) {
			jsonGenerator.writeStringField("client", object.client);
		}
		if (object.dataId != null) {
			jsonGenerator.writeStringField("dataId", object.dataId);
		}
		if (object.dataUrl != null) {
			jsonGenerator.writeStringField("dataUrl", object.dataUrl);
		}
		jsonGenerator.writeNumberField("date", object.date);

		List<ImgObj> imgList = object.imgObjList;
		if (imgList != null) {
			jsonGenerator.writeFieldName("imgObjList");
			jsonGenerator.writeStartArray();
			// Null images are skipped, so the written array can be shorter than the list.
			for (ImgObj img : imgList) {
				if (img != null) {
					CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(img, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.imgUrl != null) {
			jsonGenerator.writeStringField("imgUrl", object.imgUrl);
		}
		if (object.summary != null) {
			jsonGenerator.writeStringField("summary", object.summary);
		}
		if (object.title != null) {
			jsonGenerator.writeStringField("title", object.title);
		}
		if (object.userObj != null) {
			jsonGenerator.writeFieldName("userObj");
			CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.userObj, jsonGenerator, true);
		}
		// Adds the inherited fields to the open object. Passing false stops the parent from
		// opening or closing a second object.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
