/*
 * Registers a new account by building a registration request from the sign-up parameters and
 * sending it through the shared UI API client. On success, it stores the returned session with the
 * auth manager. The processor base class supplies the params, scheduler and subscriber, and
 * process yields a Result. checkSuccess turns a failed HTTP response into an InteractionException
 * whose number tells the error cases apart.
 */
package com.zenroro.b2b.myaccount.login.signup.business;

import account.AuthManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.CommonErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.model.request.RegisterRequest;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import app.core.RegisterRequestFactory;

public class SignUpInteractor extends AbstractProcessor<SignUpInteractor.Result, SignUpParam> {

  private String errorMessage = null;

  public SignUpInteractor(SignUpParam params, Scheduler scheduler, Subscriber<Result> subscriber) {
    super(params, scheduler, subscriber);
  }

  @Override
  protected Result process(SignUpParam params) throws InteractionException {
    // Every field comes from params in the factory's argument order, and the trailing false is
    // passed as the factory's last flag.
    RegisterRequest request = RegisterRequestFactory.createRegisterRequest(params.getName(), params.getEmail(), params.getPhone(), params.getPassword(), params.getGender(), params.getSessionID(), params.getPassPhrase(), params.getSocialToken(), params.getSocialClient(),  false);
    Response<Keycloack> resp = execute(APPNucleus.getUiAPIClient().createAccount(request));

    if (resp.isSuccessful()) {
      // Runs only on a successful response; body() and getData() are used without a null check, so
      // a success body must carry session data.
      AuthManager.getInstance().saveSession(resp.body().getData());
    }
    // The status mirrors the HTTP success flag, and the error text is whatever errorMessage holds
    // at this point.
    return new Result(resp.isSuccessful(), errorMessage);
  }

  @Override
  protected Response checkSuccess(Response resp) throws InteractionException {
    if (resp.isSuccessful()) {
      return resp;
    }
    try {
      if (resp.errorBody() != null) {
        CommonErrorModel errorModel = AbstractProcessor.constructUsingJson(resp.errorBody().string(), CommonErrorModel.class);
        if (!resp.isSuccessful() && errorModel != null) {
          // Only the first entry of the error data list decides the outcome; an empty list throws
          // IndexOutOfBoundsException, which the catch below absorbs so the generic error is
          // raised.
          int code = errorModel.getData().get(0).getCode();
          String message = errorModel.getData().get(0).getDetail();
          // Example: a 400 with code 605 maps to 3, with 302 or 203 to 6, and with any other code
          // to 1; a 409 maps to 4 only when the code is 102.
          if (resp.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            if (code == 605) {
              throw new InteractionException(message, 3);
            } else if (code == 302 || code == 203){
              throw new InteractionException(message, 6);
            }
            throw new InteractionException(message, 1);
          } else if (resp.code() == HttpURLConnection.HTTP_CONFLICT && code == 102) {
            throw new InteractionException(message, 4);
          }
        }
      }
    } catch (IOException | RuntimeException e) {
      // An unreadable error body or malformed JSON ends here and falls through to the generic
      // error.
      errorMessage = null;
    }
    // Covers every failure not mapped above, such as a missing error body, a null parsed model, or
    // a status other than 400 and 409.
    throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
  }
  /**
   * Immutable outcome returned by process: the success flag plus an error string.
   */
  public static final class Result {
    private final boolean status;
    private final String error;

    public Result(boolean status, String error) {
      this.status = status;
      this.error = error;
    }

    public String getError() {
      return error;
    }

    public boolean isStatus() {
      return status;
    }
  }
}
