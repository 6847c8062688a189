package app.bag.update;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.dialog.BaseBottomSheetDialog;
import com.zenroro.b2b.pdp.bag.DeliveryOptionConfirmationDialogView;

import app.bus.EventBus;
import app.event.BundleEvent;
import app.event.BusEvent;
import app.event.EventListener;

public class DeliveryOptionDialog extends BaseBottomSheetDialog<DeliveryOptionConfirmationDialogView> implements EventListener {

    @Override
    public Class<DeliveryOptionConfirmationDialogView> getViewClass() {
        return DeliveryOptionConfirmationDialogView.class;
    }

    @Override
    protected void onBindView() {
        EventBus.getDispatcher().register("CLOSE_EVENT", this);
        getview().showConfirmation(getArguments());
    }

    @Override
    public void onEvent(BusEvent event) {
        dismiss();
        if (((BundleEvent) event).getData().getInt("TYPE") == R.id.positive_button) {
            BundleEvent args = new BundleEvent("INITIATE_CHECKOUT_EVENT", null);
            EventBus.getDispatcher().post(args);
        }
    }

    @Override
    protected void onUnbindView() {
        EventBus.getDispatcher().unregister("CLOSE_EVENT", this);
    }


}
