/*
 * Shows the My Account screen: once the presenter has loaded the account result, a list of entries
 * is shown, and tapping an entry opens a dialog with personal info, addresses or payment methods.
 * Event listeners are added in onResume and removed in onPause, so events from the app dispatcher
 * reach onEvent only while the screen is resumed. A "RESULT" event fills the list. When the auth
 * refresh check fails, the login activity is started, and its result either closes this screen or
 * reloads the data. Name edits come back as "FIRST_NAME_UPDATE" and are copied into the presenter
 * result, the header and the session user.
 */
package com.zenroro.b2b.myaccount;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.information.MyInformationArguments;
import com.zenroro.b2b.myaccount.information.MyInformationFragment;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.model.MyPaymentArguments;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodFragment;
import com.zenroro.b2b.pdp.productdetails.ProductInfoAdapter;

import address.AddressListFragment;

import com.zenroro.b2b.myaccount.MyAccountPresenter;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import account.AuthManager;
import account.UserSession;

/**
 * The generic arguments tie the activity to its loading view state, to MyAccountView for the
 * layout and to MyAccountPresenter for loading; getViewClass and getPresenterClass return the
 * matching classes.
 */
public class MyAccountActivity extends BaseStateActivity<LoadingViewState, MyAccountView, MyAccountPresenter> {

  /**
   * Expects presenter.getResult() to be non-null, which holds when the tap comes from a list row,
   * because populateContent only fills the rows when a result exists.
   */
  private void showAddressList() {

    Bundle arguments = new Bundle();
    // The two-argument constructor fixes the view type to the my-account address variant, with
    // type GET.
    MyAddressArguments addressArguments = new MyAddressArguments(presenter.getResult().getRawAddress(), "My Address");
    arguments.putParcelable("ARGUMENTS", addressArguments);

    AddressListFragment dialog = new AddressListFragment();
    dialog.setArguments(arguments);
    dialog.show(getSupportFragmentManager(), "MyAddressList");
  }

  /**
   * Builds the info dialog from the user info, the email and the main page's phone number; the
   * dialog is given the app theme in place of a default dialog style.
   */
  private void showPersonalInfo() {

    Bundle arguments = new Bundle();
    MyInformationArguments myInformationArguments = new MyInformationArguments(presenter.getResult().getUserInfo(), presenter.getResult().getEmail(), presenter.getResult().getMainPage().getPhoneNumber());
    arguments.putParcelable("ARGUMENTS", myInformationArguments);

    MyInformationFragment dialog = new MyInformationFragment();
    dialog.setArguments(arguments);
    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    dialog.show(getSupportFragmentManager(), "MyInfo");
  }

  private void showPaymentMethods() {

    Bundle arguments = new Bundle();
    MyPaymentArguments paymentArguments = new MyPaymentArguments(presenter.getResult().getPaymentMethodsVOList(), false, "Payment Methods", 0);
    arguments.putParcelable("ARGUMENTS", paymentArguments);

    MyPaymentMethodFragment dialog = new MyPaymentMethodFragment();
    dialog.setArguments(arguments);
    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    dialog.show(getSupportFragmentManager(), "MyPaymentMethod");
  }

  /**
   * Starts LoginActivity for a result, and onActivityResult handles the answer under the same
   * request code.
   */
  private void openLogin() {
    LoginActivityArgument loginActivityArgument = new LoginActivityArgument(7, 1);
    Intent loginIntent = new Intent(MyAccountActivity.this, LoginActivity.class);
    loginIntent.putExtra("ARGUMENTS", loginActivityArgument);
    // 122 is the login request code checked in onActivityResult
    startActivityForResult(loginIntent, 122);
  }

  /**
   * Keeps three copies of the first name in step: the loaded result, the header text view and the
   * signed-in user in UserSession. Each copy is null-checked, so a missing result, view or session
   * user only skips that one copy.
   */
  private void updateFirstName(String firstName) {
    if (presenter.getResult() != null && presenter.getResult().getUserInfo() != null) {
      presenter.getResult().getUserInfo().setFirstName(firstName);
    }
    if (getview() != null) {
      getview().userName.setText(firstName);
    }
    if (UserSession.getInstance().getCurrentUser() != null && UserSession.getInstance().getCurrentUser().getUserInfo() != null) {
      UserSession.getInstance().getCurrentUser().getUserInfo().setFirstName(firstName);
    }
  }

  @Override
  public Class<MyAccountPresenter> getPresenterClass() {
    return MyAccountPresenter.class;
  }

  @Override
  public Class<MyAccountView> getViewClass() {
    return MyAccountView.class;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After login returns, refreshIfNeeded is asked again: false closes this screen, while true
    // shows progress and reloads the account data.
    if (requestCode == 122) {
      if (!AuthManager.getInstance().refreshIfNeeded()) {
        finish();
      } else {
        getview().showProgress("");
        presenter.load(null);
      }
    }
  }

  @Override
  protected void onBindView() {
    // Sets a vertical list layout and the toolbar title when the view is bound; populateContent
    // attaches the adapter later.
    getview().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    getview().getToolBarView().setTitleText("My Account");
    // Analytics - track page view of My account page
    NowAnalytics.getInstance().logScreenView(19, null);
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    // Event types are compared as plain strings.
    switch (event.getType()) {
      case "PRODUCT_INFO_CLICK_EVENT": {
        Bundle data = ((CoreEvent) event).getmExtra();
        // POSITION is the tapped row of the account list: 0 opens personal info, 1 opens addresses
        // and 2 opens payment methods, and any other row does nothing.
        int position = data.getInt("POSITION");
        switch (position) {
          case 0: {
            showPersonalInfo();
            break;
          }
          case 1: {
            showAddressList();
            break;
          }
          case 2: {
            showPaymentMethods();
            break;
          }
          default:
            break;
        }
        break;
      }
      case "RETRY_BUTTON_CLICK": {
        getview().showProgress("");
        presenter.load(null);
        break;
      }
      case "CLOSE_EVENT": {
        onBackPressed();
        break;
      }
      // Hides the progress indicator, then rebuilds the list from presenter.getResult().
      case "RESULT": {
        getview().hideProgress();
        populateContent();
        break;
      }
      case "FIRST_NAME_UPDATE": {
        // The new name arrives under the RESULT key of the event's extras bundle.
        String firstName = ((CoreEvent) event).getmExtra().getString("RESULT");
        updateFirstName(firstName);
        break;
      }
      default:
        break;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Removes each of the seven listeners added in onResume, so this activity gets no dispatcher
    // events while paused.
    APPNucleus.getmDispatcher().removeEventListener("RESULT", this);
    APPNucleus.getmDispatcher().removeEventListener("ADD_ADDRESS", this);
    APPNucleus.getmDispatcher().removeEventListener("EDIT_ADDRESS", this);
    APPNucleus.getmDispatcher().removeEventListener("SAVE_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    APPNucleus.getmDispatcher().removeEventListener("PRODUCT_INFO_CLICK_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("FIRST_NAME_UPDATE", this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    boolean loading = false;
    // A failed refresh check opens login; the registration and the load below still run in the
    // same call.
    if (!AuthManager.getInstance().refreshIfNeeded()) {
      openLogin();
    }
    APPNucleus.getmDispatcher().addEventListener("RESULT", this);
    APPNucleus.getmDispatcher().addEventListener("ADD_ADDRESS", this);
    APPNucleus.getmDispatcher().addEventListener("EDIT_ADDRESS", this);
    APPNucleus.getmDispatcher().addEventListener("SAVE_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("PRODUCT_INFO_CLICK_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    APPNucleus.getmDispatcher().addEventListener("FIRST_NAME_UPDATE", this);
    // Nothing loads when there is no view or view state; any state other than 3 asks the presenter
    // to load if required.
    if (getview() != null && getview().getViewState() != null) {
      if (getview().getViewState().getState() != 3) {
        loading = true;
      }

      if (loading) {
        presenter.loadIfRequired(null);
      }
    }
  }

  @Override
  protected void pageRefresh() {
    presenter.loadIfRequired(null);
  }

  /**
   * Creates a new ProductInfoAdapter on every call and feeds it the main page items. With no
   * result or no main page it requests a load instead, which leaves the new adapter empty.
   */
  protected void populateContent() {
    AILAdapter.RecyclerAdapter adapter = new ProductInfoAdapter(this);
    getview().recyclerView.setAdapter(adapter);
    if (presenter.getResult() != null && presenter.getResult().getMainPage() != null) {
      adapter.setDataprovider(presenter.getResult().getMainPage().getItems());
      getview().userName.setText(presenter.getResult().getUserInfo().getFirstName());
    } else {
      presenter.loadIfRequired(null);
    }
  }
}
