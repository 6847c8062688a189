/*
 * Runs a minimal interactor on the base class and reads what its subscriber receives. A good
 * answer arrives as the next value, holding its body. A failure arrives as an error whose cause is
 * an InteractionException, which carries a numbered type and a message for the user. The backend
 * is reset before each test, and failures are set on it per path.
 */
package com.zenroro.b2b.core.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Scheduler;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import shop.backend.ShopBackend;

/** The interactor base's paths as every screen's loader takes them: an answer, a refused session, a failed call, no network. */
@RunWith(RobolectricTestRunner.class)
public class AbstractProcessorTest {

    /** Loads the home page through the base's execute, or runs the call it is given. */
    static class Loader extends AbstractProcessor<Object, Call> {
        Loader(Call call, Scheduler scheduler) {
            super(call, scheduler, null);
        }

        @Override
        protected Object process(Call call) throws InteractionException {
            // The failing calls in the tests below come out of this execute and reach the
            // subscriber as errors.
            return execute(call).body();
        }
    }

    @Before
    public void startBackend() {
        ShopBackend.reset();
    }

    /**
     * Subscribes one loader on the immediate scheduler, runs the main looper until the result is
     * posted, and returns the cause of the first error, which the tests expect to be an
     * InteractionException.
     */
    private static InteractionException failure(Call call) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        Loader loader = new Loader(call, Schedulers.immediate());
        loader.subscribe(subscriber, call);
        ShadowLooper.idleMainLooper(); // results come on the main thread
        return (InteractionException) subscriber.getOnErrorEvents().get(0).getCause();
    }

    @Test
    public void anAnswerIsTheResult() {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        Call call = APPNucleus.getUiAPIClient().getHome();
        new Loader(call, Schedulers.immediate()).subscribe(subscriber, call);
        ShadowLooper.idleMainLooper();
        assertNotNull(subscriber.getOnNextEvents().get(0));
    }

    @Test
    public void failedCallsAreErrorsOfTheirKind() {
        ShopBackend.fail("/m/mobapi/home", 500);
        InteractionException failed = failure(APPNucleus.getUiAPIClient().getHome());
        assertEquals(1, failed.getType());
        assertEquals("Sorry! something went wrong. Please try again.", failed.getMessage());

        // The reset clears the earlier 500, so only the 401 is set on the home path.
        ShopBackend.reset();
        ShopBackend.fail("/m/mobapi/home", 401);
        InteractionException refused = failure(APPNucleus.getUiAPIClient().getHome());
        assertEquals(4, refused.getType());

        // This call throws before any answer, so no backend failure is needed. It maps to the same
        // type 1 as the 500, but with the connection message.
        InteractionException offline = failure(new NoNetworkCall());
        assertEquals(1, offline.getType());
        assertEquals("Sorry! not able to connect to our servers. Please try after a bit.", offline.getMessage());
    }

    /** A call made with no network: it fails before any answer. */
    static class NoNetworkCall implements Call<Object> {
        /**
         * execute throws at once, while enqueue refuses, so these tests hold only while the call
         * is run through execute.
         */
        @Override public Response<Object> execute() throws IOException { throw new IOException("no network"); }
        @Override public void enqueue(Callback<Object> callback) { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return true; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        /**
         * clone returns the same object, so a copy of the call throws as well.
         */
        @Override public Call<Object> clone() { return this; }
        @Override public Request request() { return null; }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }
}
