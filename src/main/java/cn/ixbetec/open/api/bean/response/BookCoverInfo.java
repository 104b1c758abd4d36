package cn.ixbetec.open.api.bean.response;

import cn.ixbetec.open.api.bean.obj.TFOBookModel;

/**
 * A book's cover pages, answered as a book so the cover goes through the book transform.
 */
public class BookCoverInfo extends TFOBookModel {
}
