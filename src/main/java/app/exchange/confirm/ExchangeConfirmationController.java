package app.exchange.confirm;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenroro.b2b.exchange_order.ExchangeActivity;
import com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation.ExchangeConfirmationView;

import bus.EventBus;
import events.BundleEvent;
import events.BusEvent;

import dialogs.BaseDialog;

public class ExchangeConfirmationController extends BaseDialog<ExchangeConfirmationView> {


    @Override
    public Class<ExchangeConfirmationView> getViewClass() {
        return ExchangeConfirmationView.class;
    }

    @Override
    protected void onBindView() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getInstance().post(new BundleEvent("CLOSE_EVENT_CONFIRMATION", null));
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        if (event.getName().equals("CLOSE_EVENT_CONFIRMATION")) {
            getActivity().setResult(Activity.RESULT_OK);
            try {
                ((ExchangeActivity) getActivity()).getmFragmentManager().popBackStack();
                getActivity().finish();
            } catch (ClassCastException | NullPointerException npe) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister("CLOSE_EVENT_CONFIRMATION", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register("CLOSE_EVENT_CONFIRMATION", this);

    }
}
