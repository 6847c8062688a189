/*
 * Declares the Retrofit calls of the login and account service and the request bodies they send.
 * Each method returns an unexecuted Call, so nothing reaches the network until the caller executes
 * or enqueues it. Relative paths resolve against the base URL of the Retrofit instance that builds
 * this interface. Password, OTP and refresh logins all map their responses to Keycloack.
 */
package com.zenroro.b2b.client;

import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginResponse;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BlackBoltAPIService {

    /**
     * Password login and OTP login post to the same path, and only the body differs, so the server
     * tells them apart by the fields sent.
     */
    @POST("token")
    Call<Keycloack> authenticate(@Body LoginBody loginBody);

    @POST("token")
    Call<Keycloack> loginWithOtp(@Body OtpLoginBody otpLoginBody);

    @POST("token/refresh")
    Call<Keycloack> refresh(@Body RefreshTokenBody refreshTokenBody);

    /**
     * Retrofit leaves out a query parameter whose value is null, so offerId or platform may be
     * passed as null.
     */
    @POST("password/forgot")
    Call<Void> forgotPassword(@Query("email") String email, @Query("offerId") String offerId,
                              @Query("platform") String platform);

    @PUT("password/reset/{sessionId}")
    Call<ResetPasswordResponse> resetPassword(@Path("sessionId") String sessionId, @Body ResetPasswordBody resetPasswordBody);

    /**
     * An absolute URL here overrides the Retrofit base URL, so this call goes to a fixed host
     * whatever base the client was built with.
     */
    @POST("https://api.shop.example/bb/users/end-user/exists")
    Call<UserExistsResponse> checkUserExists(@Body UserExistsRequest userExistsRequest);

    @POST("social")
    Call<SocialLoginResponse> socialLogin(@Body SocialLoginRequest socialLoginRequest);

    class LoginBody {
        String username;
        String password;

        public LoginBody(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    class OtpLoginBody {
        String loginType;
        UserExistsRequest.MobileNumber mobileNumber;
        RegisterRequest.OtpDetails otpDetails;

        public OtpLoginBody(String loginType, UserExistsRequest.MobileNumber mobileNumber, RegisterRequest.OtpDetails otpDetails) {
            this.loginType = loginType;
            this.mobileNumber = mobileNumber;
            this.otpDetails = otpDetails;
        }
    }

    class RefreshTokenBody {
        /**
         * With a field-based JSON converter the field name, underscore included, is the key the
         * server receives, so renaming it changes the request.
         */
        String refresh_token;

        public RefreshTokenBody(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }

    class ResetPasswordBody {
        String password;

        public ResetPasswordBody(String password) {
            this.password = password;
        }
    }

    class ResetPasswordResponse {
        public String email;
        public String message;
    }
}
