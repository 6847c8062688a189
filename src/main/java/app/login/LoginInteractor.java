/*
 * Logs a user in through either an OTP call or an id-and-password call and saves the returned
 * tokens into AuthManager. process builds the call, logs a try event and runs it through the
 * inherited execute. checkSuccess turns known HTTP 400 error codes into InteractionException types
 * the caller can act on.
 */
package app.login;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.CommonErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.Keycloack;

import java.io.IOException;
import java.util.List;

import account.AuthManager;
import app.core.AnalyticsTracker;
import com.zenroro.b2b.core.APPNucleus;
import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Task to login
 *
 */
public class LoginInteractor extends AbstractProcessor<Boolean, LoginRequest> {
    public LoginInteractor(LoginRequest param, Scheduler scheduler, Subscriber<Boolean> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected Boolean process(LoginRequest params) throws InteractionException {
        // The comparison ignores case; any other login type uses the password call. A null login
        // type throws here.
        boolean isOtp = params.getLoginType().equalsIgnoreCase("otp");
        // The password call uses the email when it is non-empty, else the userId; LoginRequest
        // never sets email, so userId is what gets sent.
        Call<Keycloack> keycloackCall = isOtp ? APPNucleus.getKeycloackAPIClient().loginWithOtp(params.getLoginType(), params.getMobileNumber(), params.getOtpDetails()) : APPNucleus.getKeycloackAPIClient().keycloakAuth(params.getEmail() != null && !params.getEmail().isEmpty() ? params.getEmail() : params.getUserId(), params.getPassword());
        // The try event is logged for every OTP attempt, but for password logins only when a
        // password is present.
        if (isOtp || params.getPassword() != null) {
            AnalyticsTracker.logFirebaseEvent("login", "try", !isOtp ? "password" : "otp", null);
        }
        Response<Keycloack> response = execute(keycloackCall);
        if (response.isSuccessful()) {
            // Stores and encrypts both tokens, which may also register the device for push.
            AuthManager.getInstance().saveSession(response.body().getData());
            return true;
        } else {
            return false;
        }
    }
    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (response.isSuccessful()) {
            return response;
        }
        if(response.code() == 400){
            BaseResponseModel<List<CommonErrorModel.Data>> commonErrorModel;
            try {
                commonErrorModel = constructUsingJson(response.errorBody().string(), CommonErrorModel.class);
                int code = commonErrorModel.getData().get(0).getCode();
                if(code == 302) {
                    throw new InteractionException(commonErrorModel.getData().get(0).getDetail(),
                            4);
                }
                if(code == 605){
                    String mobileNumber = commonErrorModel.getData().get(0).getMetaData() != null && commonErrorModel.getData().get(0).getMetaData().getMobileNumber() != null ? commonErrorModel.getData().get(0).getMetaData().getMobileNumber() : param.getUserId();
                    throw new InteractionException(mobileNumber, 6);
                }
                if(code == 207) {
                    throw new InteractionException(commonErrorModel.getData().get(0).getDetail(),
                            7);
                }
            } catch (IOException e) {
                super.checkSuccess(response);
            }
        }
        return super.checkSuccess(response);
    }
}
