/*
 * Reads server answers through the converter the app's Retrofit client uses, without any network
 * call: read turns a JSON string into a model through responseBodyConverter. The first tests check
 * the envelope flags drawn from status and errorCode together with the data read into the same
 * object. The others check models alone: LoganSquare parse and serialize round trips, the JSON and
 * URL-encoded map that models write, and Parcel round trips through each model's CREATOR.
 */
package cn.ixbetec.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import cn.ixbetec.support.api.models.ContactFieldItem;
import cn.ixbetec.support.api.models.FieldsItem;
import cn.ixbetec.support.api.models.QQPhotoItem;
import cn.ixbetec.support.api.models.SignInResponse;
import cn.ixbetec.support.api.models.UnReadMsgResponse;
import cn.ixbetec.support.api.models.circle.ContactInfoResponse;
import cn.ixbetec.support.api.models.circle.dto.AddBookInfo;
import cn.ixbetec.support.api.models.circle.dto.AddContactEvent;
import cn.ixbetec.support.api.models.circle.dto.CreateCircleEvent;
import cn.ixbetec.support.api.models.circle.dto.NewMemberEvent;
import cn.ixbetec.support.api.models.circle.dto.PrintOtherBookEvent;
import cn.ixbetec.support.api.models.group.GroupBookBriefObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Server answers in the app's envelope (status 1 = ok, errorCode, info, then the data) read by the
 * converter the app's Retrofit client uses, into the response models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonConverterFactoryTest {

    /**
     * Retrofit uses the first factory that gives a converter for the type, so JsonConverterFactory
     * is listed before PlainTextConverterFactory; the base URL is only there because the builder
     * requires one.
     */
    private static <T> T read(Class<T> type, String json) throws IOException {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(PlainTextConverterFactory.create())
                .build();
        // No method annotations are passed, so the choice of converter rests on the type alone.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        // The body is declared as application/json, just as a server answer would be.
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successFillsTheEnvelopeAndTheData() throws IOException {
        // Status 1 with an empty errorCode is a success that is neither forbidden nor muted; the
        // data fields sit beside the envelope at the top level and land in the same object.
        SignInResponse response = read(SignInResponse.class,
                "{\"status\":1,\"errorCode\":\"\",\"info\":\"ok\",\"point\":5,\"totalPoint\":120,\"days\":3,\"nextPoint\":10}");

        assertTrue(response.success());
        assertFalse(response.forbidden());
        assertFalse(response.noSpeak());
        assertEquals("ok", response.info);
        assertEquals(5, response.getPoint());
        assertEquals(120, response.getTotalPoint());
        assertEquals(3, response.getDays());
        assertEquals(10, response.getNextPoint());
    }

    @Test
    public void successReadsAListOfItems() throws IOException {
        // The items of dataList become a list on the response, in their JSON order.
        UnReadMsgResponse response = read(UnReadMsgResponse.class,
                "{\"status\":1,\"dataList\":[{\"type\":2,\"count\":3},{\"type\":5,\"count\":120}]}");

        assertTrue(response.success());
        assertEquals(2, response.getDataList().size());
        assertEquals(2, response.getDataList().get(0).getType());
        // A count of 3 is shown as "3", while 120 is shown as "99+".
        assertEquals("3", response.getDataList().get(0).getCountString());
        assertEquals("99+", response.getDataList().get(1).getCountString());
    }

    @Test
    public void errorCode1012IsForbidden() throws IOException {
        // The errorCode arrives as the string "1012" and comes back from getErrorCode as the int
        // 1012, which also sets forbidden.
        UnReadMsgResponse response = read(UnReadMsgResponse.class,
                "{\"status\":0,\"errorCode\":\"1012\",\"info\":\"account disabled\"}");

        assertFalse(response.success());
        assertTrue(response.forbidden());
        assertFalse(response.noSpeak());
        assertEquals(1012, response.getErrorCode());
        assertEquals("account disabled", response.info);
    }

    @Test
    public void errorCode1011IsMuted() throws IOException {
        // BaseResponse alone is enough to read the envelope; errorCode "1011" sets noSpeak.
        BaseResponse response = read(BaseResponse.class,
                "{\"status\":0,\"errorCode\":\"1011\",\"info\":\"muted\"}");

        assertFalse(response.success());
        assertTrue(response.noSpeak());
        assertFalse(response.forbidden());
        assertEquals("muted", response.info);
    }

    @Test
    public void modelsParseBackWhatTheyWrite() throws IOException {
        // The date in the JSON is 1500000000 and, after parse, serialize and parse again, reads as
        // 1500000000000: the same moment in milliseconds.
        AddBookInfo book = LoganSquare.parse("{\"date\":1500000000}", AddBookInfo.class);
        assertEquals(1500000000000L, LoganSquare.parse(LoganSquare.serialize(book), AddBookInfo.class).getDate());
        AddContactEvent contact = LoganSquare.parse("{\"date\":1500000000}", AddContactEvent.class);
        assertEquals(1500000000000L, LoganSquare.parse(LoganSquare.serialize(contact), AddContactEvent.class).getDate());
        CreateCircleEvent circle = LoganSquare.parse("{\"date\":1500000000}", CreateCircleEvent.class);
        assertEquals(1500000000000L, LoganSquare.parse(LoganSquare.serialize(circle), CreateCircleEvent.class).getDate());
        NewMemberEvent member = LoganSquare.parse("{\"joinTime\":1500000000}", NewMemberEvent.class);
        assertEquals(1500000000000L, LoganSquare.parse(LoganSquare.serialize(member), NewMemberEvent.class).getJoinTime());
        PrintOtherBookEvent print = LoganSquare.parse("{\"date\":1500000000}", PrintOtherBookEvent.class);
        assertEquals(1500000000000L, LoganSquare.parse(LoganSquare.serialize(print), PrintOtherBookEvent.class).getDate());
        // A string id passes the round trip unchanged.
        QQPhotoItem album = LoganSquare.parse("{\"albumId\":\"a1\"}", QQPhotoItem.class);
        assertEquals("a1", LoganSquare.parse(LoganSquare.serialize(album), QQPhotoItem.class).getAlbumId());
    }

    @Test
    public void modelsWriteTheJsonTheirReadersTakeBack() throws Exception {
        // getExtraInfo writes JSON in which the group id string "12" becomes the number 12 under
        // circleId and the name, with its space, is kept as it was under circleName.
        GroupBookBriefObj book = new GroupBookBriefObj();
        book.setGroupId("12");
        book.setGroupName("三年 二班");
        org.json.JSONObject extra = new org.json.JSONObject(book.getExtraInfo(1));
        assertEquals("三年 二班", extra.getString("circleName"));
        assertEquals(12, extra.getInt("circleId"));

        cn.ixbetec.support.api.models.ImgObj picture = new cn.ixbetec.support.api.models.ImgObj();
        picture.setLocalPath("/a.jpg");
        picture.setThumbPath("/a_thumb.jpg");
        cn.ixbetec.support.api.models.TimePiece piece = new cn.ixbetec.support.api.models.TimePiece();
        piece.setImgObjList(Collections.singletonList(picture));
        cn.ixbetec.support.api.models.PublishPreviewObj preview = new cn.ixbetec.support.api.models.PublishPreviewObj();
        // One resource holding one time piece with one picture, which is enough to check the paths
        // written for a picture.
        preview.setResourceObjs(new java.util.ArrayList<>(Collections.singletonList(new cn.ixbetec.support.api.models.PublishResourceObj("春游", Collections.singletonList(piece)))));
        // The resourceList value is URL-encoded, so it is decoded as UTF-8 before its contents are
        // checked.
        String resources = java.net.URLDecoder.decode(preview.getLocalPreviewMap().get("resourceList"), "UTF-8");
        // The thumbnail path is written as localPath and the original path as localPath_ori.
        assertTrue(resources, resources.contains("\"localPath\":\"/a_thumb.jpg\"") && resources.contains("\"localPath_ori\":\"/a.jpg\""));
    }

    @Test
    public void modelsComeBackFromAParcel() {
        ContactInfoResponse contact = new ContactInfoResponse();
        contact.setIsCircleMember(1);
        FieldsItem fields = new FieldsItem();
        ContactFieldItem name = new ContactFieldItem();
        name.setName("name");
        fields.setRequire(Collections.singletonList(name));
        contact.setFields(fields);
        // The model is written to a parcel and rebuilt from it, so only the fields that survive
        // that trip pass the checks below.
        contact = ContactInfoResponse.CREATOR.createFromParcel(parcel(contact));
        assertTrue(contact.isCircleMember());
        assertEquals("name", contact.getFields().getRequire().get(0).getName());

        GroupBookBriefObj book = new GroupBookBriefObj();
        book.setIsLock(1);
        book.setRight(1);
        book.setCircleBookType(1);
        // Flags set as 1 come back as true from lock() and right(), and the book type keeps its
        // number.
        book = GroupBookBriefObj.CREATOR.createFromParcel(parcel(book));
        assertTrue(book.lock());
        assertTrue(book.right());
        assertEquals(1, book.getCircleBookType());
    }

    /**
     * Writing leaves the parcel's position at the end; setting it back to 0 lets CREATOR read from
     * the first field.
     */
    private static Parcel parcel(android.os.Parcelable model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
