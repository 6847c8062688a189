/*
 * Background step for the My Information screen. The first process call only wraps the arguments
 * in a new MyInformationData, with no network call. Each later call sends arguments.getInfo()
 * through updateUserInfo with the current access token. It then copies the first name from the
 * returned UserInfo into both the cached result and the arguments, so the screen and the next
 * request agree.
 */
package com.zenroro.b2b.myaccount.information;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;

import account.AuthManager;
import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class MyInformationInteractor extends AbstractProcessor<MyInformationData, MyInformationArguments> {

    public MyInformationInteractor(MyInformationArguments op, Scheduler scheduler, Subscriber<MyInformationData> subscriber) {
        super(op, scheduler, subscriber);
    }

    @Override
    protected MyInformationData process(MyInformationArguments arguments) throws InteractionException {
        if (result == null) {
            result = new MyInformationData(arguments);
            return result;
        }
        // MyInformationData does not override equals, so an existing result is always sent to the server
        if (!result.equals(arguments)) {
            Response response = execute(APPNucleus.getUiAPIClient().updateUserInfo(AuthManager.getInstance().getAccessToken(), arguments.getInfo()));
            result.firstName = ((UserInfo) response.body()).getFirstName();
            arguments.getInfo().setFirstName(result.firstName);
        }
        return result;
    }
}
