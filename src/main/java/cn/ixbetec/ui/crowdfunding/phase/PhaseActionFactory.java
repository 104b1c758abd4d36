/*
 * Maps a crowdfunding book's phase string to the action to run. forPhase picks an implementation,
 * and the caller then invokes perform with an ActivityWrapper. The reservation and order phases
 * only refresh the wrapped activity. The pay phase shows a progress dialog, fetches the order
 * detail and opens a web order page. The end and finish phases do nothing, and neither does any
 * unknown or missing phase.
 */
package cn.ixbetec.ui.crowdfunding.phase;

import android.widget.Toast;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;

public class PhaseActionFactory {

    public static PhaseAction forPhase(ActivitiesBookObj book) {
        // A null book or phase returns the no-op here, because switching on a null String would
        // throw NullPointerException.
        if (book == null || book.getPhase() == null) {
            return noOp();
        }
        String phase = book.getPhase();
        switch (phase) {
            case "phase_reservation":
                return new ReservationPhaseAction();
            case "phase_order":
                return new OrderPhaseAction();
            case "phase_pay":
                return new PayPhaseAction();
            case "phase_end":
                return new EndedPhaseAction();
            case "phase_finish":
                return new FinishedPhaseAction();
        }
        // Unrecognised phase strings also get the no-op, so forPhase never returns null.
        return noOp();
    }

    private static PhaseAction noOp() {
        // Creates a new lambda on each call; it ignores both arguments.
        return (ActivityWrapper activityWrapper, BookObj book) -> {
        };
    }

    private static class ReservationPhaseAction implements PhaseAction {
        @Override
        public void perform(ActivityWrapper activityWrapper, BookObj book) {
            activityWrapper.refreshActivity();
        }
    }

    private static class OrderPhaseAction implements PhaseAction {
        @Override
        public void perform(ActivityWrapper activityWrapper, BookObj book) {
            activityWrapper.refreshActivity();
        }
    }

    private static class PayPhaseAction implements PhaseAction {
        @Override
        public void perform(ActivityWrapper activityWrapper, BookObj book) {
            // Shown before the request starts, and dismissed in both the success and the error
            // callback.
            TFProgressDialog dialog = TFProgressDialog.newInstance("正在加载");
            dialog.show(activityWrapper.getActivity().getSupportFragmentManager(), "dialog");
            // The subscription is handed to the activity through addSubscription. The book is cast
            // to ActivitiesBookObj, so passing a plain BookObj throws ClassCastException.
            activityWrapper.getActivity().addSubscription(NetworkManager.getInstance().getService()
                    .getCrowdfundingOrderDetail(((ActivitiesBookObj)book).getDataId())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        dialog.dismiss();
                        if (response.success()) {
                            // Order status 99 opens the confirm-order page; any other status opens
                            // the order detail, and both use the returned order id.
                            if (response.getOrderStatus() == 99) {
                                WebOrderActivity.openConfirmOrder(activityWrapper.getActivity(), response.getOrderId());
                            } else {
                                WebOrderActivity.openOrderDetail(activityWrapper.getActivity(), response.getOrderId());
                            }
                        } else {
                            // A response that is not a success shows its own info text instead of
                            // navigating.
                            Toast.makeText(activityWrapper.getActivity(), response.info, Toast.LENGTH_SHORT).show();
                        }
                    }, e -> {
                        // Network or mapping errors also dismiss the dialog first, then show a
                        // fixed failure message.
                        dialog.dismiss();
                        Toast.makeText(activityWrapper.getActivity(), "继续支付失败", Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    private static class EndedPhaseAction implements PhaseAction {
        @Override
        public void perform(ActivityWrapper activityWrapper, BookObj book) {

        }
    }

    private static class FinishedPhaseAction implements PhaseAction {
        @Override
        public void perform(ActivityWrapper activityWrapper, BookObj book) {

        }
    }
}
