/*
 * Holds a named group of books with a type id, and can be reached as JSON through LoganSquare, as
 * a Parcelable or as a Serializable. The parcel holds name, typeId and then dataList, and the
 * Parcel constructor must read them back in that same order. The two filtered getters behave
 * differently: the boolean one removes entries from the stored list in place, while the int one
 * builds a new list and leaves dataList as it was.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MineBookObj implements Parcelable , Serializable {
    private String name;
    private List<BookObj> dataList;
    private String typeId;

    public List<BookObj> getDataList() {
        return dataList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDataList(List<BookObj> dataList) {
        this.dataList = dataList;
    }



    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.typeId);
        dest.writeTypedList(dataList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MineBookObj() {
    }

    public MineBookObj(String name, List<BookObj> dataList) {
        this.name=name;
        this.dataList=dataList;
    }


    /** Removes books of pod type 8 and, unless isDel is set, sample books from the list. */
    public List<BookObj> getDataList(boolean isDel) {
        // dataList must not be null here, and removing through the iterator avoids a
        // ConcurrentModificationException during the loop.
        for (Iterator<BookObj> iterator = dataList.iterator(); iterator.hasNext();) {
            BookObj bookObj = iterator.next();
            // && binds tighter than ||, so pod type 8 is removed whatever isDel is; for example,
            // with isDel true sample books stay but a book of pod type 8 is still removed.
            if (!isDel&&bookObj.isSampleBook() ||bookObj.getPodType()==8) {
                iterator.remove();
            }
        }
        return dataList;
    }

    protected MineBookObj(Parcel in) {
        this.name = in.readString();
        this.typeId = in.readString();
        // Each book is rebuilt with BookObj.CREATOR, and a null list written by writeTypedList
        // comes back as null.
        this.dataList = in.createTypedArrayList(BookObj.CREATOR);
    }

    public static final Creator<MineBookObj> CREATOR = new Creator<MineBookObj>() {
        @Override
        public MineBookObj createFromParcel(Parcel source) {
            return new MineBookObj(source);
        }

        @Override
        public MineBookObj[] newArray(int size) {
            return new MineBookObj[size];
        }
    };

    /**
     * Returns a new list that holds only the non-sample books whose bookType equals type; dataList
     * must not be null.
     */
    public List<BookObj> getDataList(int type) {
        List<BookObj> list=new ArrayList<>();
        for (BookObj bookObj : dataList) {
            if (bookObj.getBookType()==type&&!bookObj.isSampleBook()){
                list.add(bookObj);
            }
        }
        return list;
    }
}
