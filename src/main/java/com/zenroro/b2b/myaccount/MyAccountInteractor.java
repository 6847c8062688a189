/*
 * Fetches account details from the UI API client with the current access token.
 * MyAccountTransformer then turns the MyAccountResponse into a MyAccountVO.
 */
package com.zenroro.b2b.myaccount;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.myaccount.model.MyAccountVO;
import com.zenroro.b2b.service.AuthenticationManager;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class MyAccountInteractor extends AbstractProcessorWithTransformer<MyAccountResponse, MyAccountVO, Void, MyAccountTransformer> {

    public MyAccountInteractor(Void data, Scheduler scheduler, Subscriber<MyAccountVO> subscriber) {
        super(data, scheduler, subscriber);
    }

    @Override
    protected MyAccountVO getCachedResult() {
        // Hands back a fresh, empty VO while no result exists yet, so this method never returns
        // null.
        return result == null ? new MyAccountVO() : result;
    }

    @Override
    protected void initiateTransformer() {
        transformer = new MyAccountTransformer();
    }

    @Override
    protected Call<MyAccountResponse> fetch(Void data) {
        return APPNucleus.getUiAPIClient().getNewAccountDetails(AuthenticationManager.getInstance().getAccessToken(), false, false);
    }

    @Override
    protected boolean isEmpty(MyAccountResponse data) {
        // Every response counts as non-empty, even one that carries no account data.
        return false;
    }
}
