/*
 * Maps a CircleQRCodeResponse to and from JSON for LoganSquare. The qrCodeImg string is handled
 * here, and every other key is read and written by the BaseResponse mapper on the same object.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CircleQRCodeResponse$$JsonObjectMapper extends JsonMapper<CircleQRCodeResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

	@Override
	public CircleQRCodeResponse parse(i jsonParser)
			throws IOException {
		CircleQRCodeResponse instance = new CircleQRCodeResponse();
		if (jsonParser.c() == null) {
			jsonParser.a();
		}
		// When c() still differs from m.START_OBJECT after the optional a() call, b() runs and the
		// method returns null, not the fresh instance.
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
	public void parseField(CircleQRCodeResponse instance, String fieldName, i jsonParser)
			throws IOException {
		if ("qrCodeImg".equals(fieldName)) {
			instance.setQrCodeImg(jsonParser.a((String) null));
		} else {
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(CircleQRCodeResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}

		// A null qrCodeImg is left out rather than written; the parent's fields follow inside the
		// same object because the parent mapper is given false.
		if (object.getQrCodeImg() != null) {
			jsonGenerator.a("qrCodeImg", object.getQrCodeImg());
		}
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
