/*
 * Builds the loyalty transaction request for the signed-in account when the view binds, and hands
 * it to the presenter, which does the loading. Apart from this, the fragment only names its
 * presenter and view classes for the base class.
 */
package com.zenroro.b2b.lorlatia.loyaltytransaction;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.MobileNumber;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionParams;
import com.zenroro.b2b.service.MyAccountManager;

public class LoyaltyTransactionFragment extends MViewstatePFragment<LoadingViewState, LoyaltyTransactionView, LoyaltyTransactionPresenter> {
    @Override
    public Class<LoyaltyTransactionPresenter> getPresenterClass() {
        return LoyaltyTransactionPresenter.class;
    }

    @Override
    public Class<LoyaltyTransactionView> getViewClass() {
        return LoyaltyTransactionView.class;
    }


    @Override
    protected void onBindView() {
        super.onBindView();

        // The tag list is fixed, so every request from this screen carries this single tag.
        String[] tags = {"nnnow"};
        Data myAccount = MyAccountManager.getInstance().getMyAccount();
        // Use the first mobile number that has a phone number set
        MobileNumber mobileNumber = null;
        if (myAccount != null) {
            if (MyAccountManager.getInstance().getMyAccount().getMobileNumbers() != null) {
                for (MobileNumber number : MyAccountManager.getInstance().getMyAccount().getMobileNumbers()) {
                    if (number != null) {
                        if (number != null && number.getPhoneNumber() != null && !number.getPhoneNumber().isEmpty()) {
                            mobileNumber = number;
                            break;
                        }
                    }
                }
            }
        }
        // With no usable number, the phone is sent as null. The calling code falls back to +91
        // when no number was found or the chosen number has no calling code.
        LoyaltyTransactionParams params = new LoyaltyTransactionParams(mobileNumber != null ? mobileNumber.getPhoneNumber() : null,
                mobileNumber != null && mobileNumber.getCountryCallingCode() != null ? mobileNumber.getCountryCallingCode() : "+91", tags);
        presenter.load(params);

    }

}
