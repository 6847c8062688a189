/*
 * Holds a PaymentService taken from the SdkStore during init, ignores the callback, and reports
 * that its result may be cached.
 */
package app.request;

import core.FactoryResult;
import core.SdkStore;

import payment.PaymentService;

public final class ServiceComponent implements FactoryResult
{
    public PaymentService service;

    @Override
    public final void init(SdkStore store, SdkStore.Callback callback)
    {
        this.service = store.get(PaymentService.class);
    }

    @Override
    public final boolean isCachingAllowed()
    {
        return true;
    }
}
