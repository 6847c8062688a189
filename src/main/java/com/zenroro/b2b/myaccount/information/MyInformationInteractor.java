package com.zenroro.b2b.myaccount.information;

import com.zenroro.b2b.core.interactors.BaseInteractor;
import com.zenroro.b2b.core.interactors.exceptions.RequestException;
import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;

import account.AuthManager;
import bus.EventBus;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class MyInformationInteractor extends BaseInteractor<MyInformationData, MyInformationArguments> {

    public MyInformationInteractor(MyInformationArguments op, Scheduler scheduler, Subscriber<MyInformationData> subscriber) {
        super(op, scheduler, subscriber);
    }

    @Override
    protected MyInformationData process(MyInformationArguments arguments) throws RequestException {
        if (result == null) {
            result = new MyInformationData(arguments);
            return result;
        }
        // MyInformationData does not override equals, so an existing result is always sent to the server
        if (!result.equals(arguments)) {
            Response response = execute(EventBus.getApi().updateUserInfo(AuthManager.getInstance().getAccessToken(), arguments.getInfo()));
            result.firstName = ((UserInfo) response.body()).getFirstName();
            arguments.getInfo().setFirstName(result.firstName);
        }
        return result;
    }
}
