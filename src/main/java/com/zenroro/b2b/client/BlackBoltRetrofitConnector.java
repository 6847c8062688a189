/*
 * Lazily created singleton client for the login service: token grant by password or OTP, token
 * refresh, password reset, user lookup and social login. Each method wraps its arguments into the
 * body types nested in BlackBoltAPIService and returns a Call that has not been run. Relative
 * endpoints resolve under this base, which is the prefix LoggingInterceptor.skipAuthFailure
 * checks. A 401 from them therefore triggers no refresh or resend.
 */
package com.zenroro.b2b.client;

import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsResponse;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myaccount.login.resetpassword.business.ResetPasswordParams;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginResponse;

import retrofit2.Call;

public class BlackBoltRetrofitConnector extends AbstractRetrofitClient<BlackBoltAPIService> {
    private static BlackBoltRetrofitConnector instnce;

    /**
     * Creates the client on first use; the base constructor builds the OkHttp client and the
     * service.
     */
    public static BlackBoltRetrofitConnector getInstnce() {
        if (null == instnce) {
            instnce = new BlackBoltRetrofitConnector();
        }
        return instnce;
    }

    @Override
    protected Class<BlackBoltAPIService> getAPIServiceClass() {
        return BlackBoltAPIService.class;
    }

    @Override
    protected void injectSSLCertificate() {
        // Delegates to the base hook, which does nothing, so this client keeps OkHttp's default
        // TLS setup.
        super.injectSSLCertificate();
    }

    @Override
    protected String getAPIBaseURL() {
        // Must end in "/" for Retrofit, and must match the prefix in
        // LoggingInterceptor.skipAuthFailure for login calls to skip auth handling.
        return "https://api.shop.example/login/";
    }

    public Call<Keycloack> keycloakRefresh(String refresh_token) {
        // Takes the raw refresh token. LoggingInterceptor.onAuthFailure calls keycloakRefresh on
        // the client from APPNucleus.getKeycloackAPIClient and runs it synchronously.
        return service.refresh(new BlackBoltAPIService.RefreshTokenBody(refresh_token));
    }

    public Call<Keycloack> keycloakAuth(String userName, String password) {
        return service.authenticate(new BlackBoltAPIService.LoginBody(userName, password));
    }

    public Call<Keycloack> loginWithOtp(String loginType, UserExistsRequest.MobileNumber mobileNumber, RegisterRequest.OtpDetails otpDetails) {
        return service.loginWithOtp(new BlackBoltAPIService.OtpLoginBody(loginType, mobileNumber, otpDetails));
    }

    public Call<Void> forgotPassword(String email, String offerId, String platform) {
        return service.forgotPassword(email, offerId, platform);
    }

    public Call<BlackBoltAPIService.ResetPasswordResponse> resetPassword(ResetPasswordParams resetPasswordParams) {
        // The session id and new password come from one params object but are sent apart: the id
        // as its own argument and the password inside the body.
        return service.resetPassword(resetPasswordParams.getSessionId(), new BlackBoltAPIService.ResetPasswordBody(resetPasswordParams.getPassword()));
    }

    public Call<UserExistsResponse> checkUserExists(UserExistsRequest userExistsRequest) {
        return service.checkUserExists(userExistsRequest);
    }

   public Call<SocialLoginResponse> socialLogin(SocialLoginRequest socialLoginRequest) {
        return service.socialLogin(socialLoginRequest);
    }

}
