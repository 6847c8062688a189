/*
 * Runs one OTP request synchronously per process call, picking the API call by request type and
 * writing the reply onto a shared OtpResult. The result is reused across calls on the same
 * interactor, so values from an earlier step, such as the generate state or the loyalty session
 * ID, stay available for a later validation or resend. checkSuccess turns failed responses into
 * InteractionExceptions. Regular requests go through the shared server-error resolver, while
 * loyalty requests parse the error body into a message and a code of 3 or 4.
 */
package com.zenroro.b2b.checkout.otp.business;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.checkout.otp.business.modal.GenarateOtpResponse;
import com.zenroro.b2b.checkout.otp.business.modal.OtpRequestBody;
import com.zenroro.b2b.checkout.otp.business.modal.ValidateOtpRequestBody;
import com.zenroro.b2b.checkout.otp.business.modal.ValidateOtpResponse;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.Utils;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.io.IOException;

import com.zenroro.b2b.client.AbstractRetrofitClient;
import app.api.ApiClient;

import account.AuthManager;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class OtpInteractor extends AbstractProcessor<OtpResult, OtpInteractorParams> {

    public OtpInteractor(OtpInteractorParams requestParams, Scheduler scheduler, Subscriber<OtpResult> subscriber) {
        super(requestParams, scheduler, subscriber);
    }

    @Override
    protected OtpResult process(OtpInteractorParams requestParams) throws InteractionException {
        // Cleared first so that a message or type from a previous run is not reported for this
        // one.
        serviceErrorMessage = "";
        serviceErrorType = "";
        // Fetched for every type but passed only to the regular generate and validate calls.
        String basicToken = AuthManager.getInstance().getAccessToken();
        // Reusing the existing result keeps fields from earlier requests; each case overwrites
        // only the fields it sets.
        OtpResult result = getResult() == null ? new OtpResult() : getResult();
        // A type that matches no case, such as the default 0, leaves the result with only its type
        // updated.
        result.setType(requestParams.getRequestType());
        switch (requestParams.getRequestType()) {
            case OtpInteractorParams.GENERATE_OTP:
                OtpRequestBody body = new OtpRequestBody();
                body.emailId = requestParams.getEmail();
                body.mobileNumber = requestParams.getPhone();
                // The state from this response is what submitOtp later sends back with
                // VALIDATE_OTP.
                Response response = execute(ApiClient.getInstance().generateOtp(body, basicToken));
                result.setState(((GenarateOtpResponse.Data) ((GenarateOtpResponse) response.body()).getData()).state);
                break;
            case OtpInteractorParams.VALIDATE_OTP:
                ValidateOtpRequestBody validateOtpRequestBody = new ValidateOtpRequestBody();
                validateOtpRequestBody.amount = requestParams.getAmout();
                validateOtpRequestBody.mobileNumber = requestParams.getPhone();
                validateOtpRequestBody.otp = requestParams.getOtp();
                validateOtpRequestBody.walletName = requestParams.getWalletName();
                validateOtpRequestBody.state = requestParams.getState();
                Response response1 = execute(ApiClient.getInstance().validateOtp(validateOtpRequestBody, basicToken));
                result.setWalletDetails(((ValidateOtpResponse.Data) ((ValidateOtpResponse) response1.body()).getData()).walletDetails);
                // Sets the verified flag that the fragment checks before dispatching
                // OTP_VALIDATED_EVENT and dismissing.
                result.setVerified(((ValidateOtpResponse.Data) ((ValidateOtpResponse) response1.body()).getData()).otpvaildated);
                break;
            case OtpInteractorParams.GENERATE_OTP_LOYALTY:
                result.setType(OtpInteractorParams.GENERATE_OTP_LOYALTY);
                OtpGenerateRequest otpGenerateRequest = new OtpGenerateRequest(requestParams.getPhone());
                // The sign-up flag selects requestLoyaltyOtp instead of generateLoyaltyOtp.
                Call<GenerateOtpLoyaltyResponse> loyaltyGenerateOtpCall = requestParams.isSignUp() ? ApiClient.getInstance().requestLoyaltyOtp(otpGenerateRequest) : ApiClient.getInstance().generateLoyaltyOtp(otpGenerateRequest);
                Response generateOtpLoyaltyResponse = execute(loyaltyGenerateOtpCall);
                // checkSuccess throws on an unsuccessful or bodiless response, so the body below
                // is read only when it is present. An empty data list would still make get(0)
                // throw IndexOutOfBoundsException.
                checkSuccess(generateOtpLoyaltyResponse);
                GenerateOtpLoyaltyResponse.Data loyaltyGeneratedOtpPayload = ((GenerateOtpLoyaltyResponse) generateOtpLoyaltyResponse.body()).getData().get(0);
                // This session ID is what submitOtp sends along with the loyalty passphrase.
                result.setLoyaltySessionID(loyaltyGeneratedOtpPayload.getSessionID());
                break;
            case OtpInteractorParams.VALIDATE_LOYALTY_OTP:
                result.setType(OtpInteractorParams.VALIDATE_LOYALTY_OTP);
                ValidateLoyaltyOtpRequest validateLoyaltyOtpRequest = new ValidateLoyaltyOtpRequest(requestParams.getPhone(), requestParams.getLoyaltySessionID(), requestParams.getPassPhrase());
                Response validateLoyaltyResponse = execute(ApiClient.getInstance().validateLoyaltyOtp(validateLoyaltyOtpRequest));
                checkSuccess(validateLoyaltyResponse);
                // Reaching this line means checkSuccess passed, which is the only success test for
                // loyalty validation.
                result.setLoyaltyVerified(true);
                // Stores DISMISS_AND_UNCHECK as true in app preferences on each successful loyalty
                // validation.
                APPNucleus.getAppPreferences().put("DISMISS_AND_UNCHECK", true);
                break;
            case OtpInteractorParams.RESEND_LOYALTY_OTP:
                result.setType(OtpInteractorParams.RESEND_LOYALTY_OTP);
                // Uses the session ID from the previous result when there is one, and the params'
                // value otherwise.
                ValidateLoyaltyOtpRequest request = new ValidateLoyaltyOtpRequest(requestParams.getPhone(), getResult() == null ? requestParams.getLoyaltySessionID() : getResult().getLoyaltySessionID());
                // Sign-up uses resendLoyaltyOtp; otherwise requestLoyaltyOtpResend is called.
                Call<GenerateOtpLoyaltyResponse> resendOtpCall = requestParams.isSignUp() ? ApiClient.getInstance().resendLoyaltyOtp(request) : ApiClient.getInstance().requestLoyaltyOtpResend(request);
                Response resendOtpResponse = execute(resendOtpCall);
                checkSuccess(resendOtpResponse);
                GenerateOtpLoyaltyResponse.Data loyaltyResendOtpPayload = ((GenerateOtpLoyaltyResponse) resendOtpResponse.body()).getData().get(0);
                // The new session ID replaces the old one, so a validation after a resend sends
                // the latest session.
                result.setLoyaltySessionID(loyaltyResendOtpPayload.getSessionID());
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        // A successful response with a body is returned unchanged; everything below handles
        // failure.
        if (!response.isSuccessful() || response.body() == null) {
            switch (getParam().getRequestType()) {
                case OtpInteractorParams.GENERATE_OTP:
                case OtpInteractorParams.VALIDATE_OTP:
                    break;
                // Covers the loyalty types and any type that matches no constant, such as 0.
                default:
                    // loyalty requests always fail here with a parsed or generic error
                    String errorBody = null;

                    // A failure while reading the error body is reported as the generic message
                    // with code 3.
                    if (response.errorBody() != null) {
                        try {
                            errorBody = response.errorBody().string();
                        } catch (IOException e) {
                            throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
                        }
                    }
                    try {
                        // Only a 400 is parsed as ErrorResponseOtpModel. Gson returns null for a
                        // null body, which skips the throw.
                        if (response.code() == 400) {
                            ErrorResponseOtpModel model = AbstractRetrofitClient.getGson().fromJson(errorBody, ErrorResponseOtpModel.class);
                            if (model != null) throw new InteractionException(model.data.message.getDetail(), 3);
                        }
                    } catch (JsonSyntaxException e) {
                        ErrorInvalidOtpError invalidLoyaltyOtp = AbstractRetrofitClient.getGson().fromJson(errorBody, ErrorInvalidOtpError.class);
                        if(invalidLoyaltyOtp != null) throw new InteractionException(invalidLoyaltyOtp.data.message, 4);
                    }

                    // If neither parse throws, the shared resolver is tried. Its type and message
                    // are recorded in serviceErrorType and serviceErrorMessage before the
                    // exception is rethrown.
                    InteractionException requestException = Utils.resolveServerError(response, false);
                    if (requestException != null) {
                        serviceErrorType = requestException.getServiceErrorType();
                        serviceErrorMessage = requestException.getMessage();
                        throw requestException;
                    }
                    // Fallback when nothing else matched: the generic message with code 3.
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
            }
            // Regular generate and validate failures: a resolved server error is recorded and
            // thrown, and otherwise the base checkSuccess decides.
            InteractionException requestException = Utils.resolveServerError(response, false);
            if (requestException != null) {
                serviceErrorType = requestException.getServiceErrorType();
                serviceErrorMessage = requestException.getMessage();
                throw requestException;
            }
            return super.checkSuccess(response);
        }
        return response;
    }
}
