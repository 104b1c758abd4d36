/*
 * Declares PPT book operations. Only queryPptOrders is asynchronous, reporting through a success
 * and an error Action1; the rest act directly on long ids or int indexes. getPptId and getPptBook
 * look up by int index, while setPptTimes, setPptStatus and deletePptBook take a long id.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.mvp.model.bean.PPTBookObj;
import cn.ixbetec.support.mvp.model.bean.PPTBookUpdateObj;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.order.responses.LessResponse;

import java.util.List;

public interface PptBookApi {

    void queryPptOrders(String startTime, String endTime, String orderType, rx.functions.Action1<LessResponse> response, rx.functions.Action1<Throwable> error);

    long getPptId(int index);

    void saveCalendarBook(CalendarBookObj calendarBookObj) throws Exception;

    void updatePptPages(long orderId, int selectedIndex, List<PPTBookUpdateObj> pListBook, String firstImg, String lastImg);

    PPTBookObj getPptBook(int index);

    void setPptTimes(long ptId, long time, int pageIndex);

    void updateCalendarBook(CalendarBookObj bookObj);

    void setPptPage(long orderId, int selectedIndex, int mode, long time);

    void setPptStatus(long ptId, int itemSort);

    void deletePptBook(long ptId);
}
