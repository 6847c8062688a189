/*
 * Opens the loyalty transaction list and starts its first load when the view binds. It identifies
 * the member by a phone number taken from the current user session, with a calling code and a
 * fixed tag.
 */
package app.loyalty;

import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.MobileNumber;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionParams;
import com.zenroro.b2b.lorlatia.loyaltytransaction.LoyaltyTransactionView;

import java.util.List;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;

import account.UserSession;

public class LoyaltyTransactionScreen extends MViewstatePFragment<LoadingViewState, LoyaltyTransactionView, LoyaltyTransactionPresenter> {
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

        String[] tags = {"nnnow"};

        String number = null;
        String countryPrefix = null;
        MobileNumber regularMobileNumber = null;
        // Takes the first profile number whose phone string is non-empty; with no profile, no
        // number list or no such entry, number stays null.
        if (UserSession.getInstance().getProfile() != null && UserSession.getInstance().getProfile().getMobileNumbers() != null) {
            List<MobileNumber> mobileNumbers = UserSession.getInstance().getProfile().getMobileNumbers();
            for (MobileNumber mobileNumber : mobileNumbers) {
                if (mobileNumber != null && mobileNumber.getPhoneNumber() != null && !mobileNumber.getPhoneNumber().isEmpty()) {
                    regularMobileNumber = mobileNumber;
                    break;
                }
            }
        }
        if (regularMobileNumber != null) {
            number = regularMobileNumber.getPhoneNumber();
        }
        // The calling code comes from the chosen number when it has one; otherwise "+91" is used,
        // even when no number was found.
        if(regularMobileNumber!=null && regularMobileNumber.getCountryCallingCode()!=null)
            countryPrefix = regularMobileNumber.getCountryCallingCode();
        else
            countryPrefix = "+91";

        // The request carries a single fixed tag along with the number and prefix.
        LoyaltyTransactionParams params = new LoyaltyTransactionParams(number,countryPrefix,tags);
        presenter.load(params);
    }
}
