package cn.ixbetec.open.api.bean.response;

import cn.ixbetec.open.api.bean.obj.TFOBookModel;

import java.util.List;

/**
 * The books of the user on the open platform.
 */
public class BookList {

    private List<TFOBookModel> book_list;

    public List<TFOBookModel> getBookList() {
        return book_list;
    }
}
