/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps to one request relative to
 * the configured base URL and returns an unexecuted Call that the caller enqueues or executes.
 * @Path values fill URL segments, @Query values become query parameters, @Field values are sent as
 * a form body under @FormUrlEncoded, and @Body objects are serialised by the Gson converter.
 * Authenticated calls take the Authorization header value as a raw string from the caller, and
 * Retrofit omits the header when that string is null. The same converter parses responses,
 * including JSON arrays mapped to List types.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.CheckTransactionResultResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.OnlineTransactionResponse;
import com.almedex.gezginfest.network.model.TransactionDetailResponse;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.network.model.request.AddBasketRequest;
import com.almedex.gezginfest.network.model.request.AddCreditCardRequest;
import com.almedex.gezginfest.network.model.request.CreateAccountRequest;
import com.almedex.gezginfest.network.model.request.CreateAccountWithFacebookRequest;
import com.almedex.gezginfest.network.model.request.OnlinePaymentRequest;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.request.UserUpdateRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.BarcodeResponse;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.network.model.response.ClientTokenResponse;
import com.almedex.gezginfest.network.model.response.CreateUserResponse;
import com.almedex.gezginfest.network.model.response.EventDetailResponse;
import com.almedex.gezginfest.network.model.response.EventListResponse;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;
import com.almedex.gezginfest.network.model.response.GlobalSmsVerifyResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.network.model.response.NotificationResponse;
import com.almedex.gezginfest.network.model.response.OrderResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;
import com.almedex.gezginfest.network.model.response.WalletDetailResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceInterface {

    //API GET
    @GET("clients/{client_id}")
    Call<ClientResponse> getClient(@Path("client_id") String clientId);

    /**
     * Client-scoped reads take the client id as a String path value, while branchId below is an
     * int.
     */
    @GET("clients/{client_id}/branches")
    Call<ClientBranchListResponse> getBranches(@Path("client_id") String clientId);

    @GET("clients/{client_id}/branches/{branch_id}")
    Call<BranchDetailResponse> getBranchDetail(@Path("client_id") String clientId, @Path("branch_id") int branchId);

    @GET("clients/{id}/version")
    Call<VersionResponse> getVersion(@Path("id") String clientId);

    /**
     * Unlike getBranches, the client segment is fixed at 2 in the path, so only the branch id and
     * the type query vary.
     */
    @GET("clients/2/branches/{id}/events")
    Call<EventListResponse> getEventList(@Path("id") int branchId, @Query("type") int eventType);

    /**
     * Same fixed client segment. The event id is a String, and this call sends the Authorization
     * header where getEventList does not.
     */
    @GET("clients/2/branches/{id}/events/{event_id}")
    Call<EventDetailResponse> getEventDetail(@Header("Authorization") String token, @Path("id") int branchId, @Path("event_id") String eventId);

    @GET("cards")
    Call<CardsResponse> getCards(@Header("Authorization") String token);

    @GET("payment/client_token")
    Call<ClientTokenResponse> getPaymentToken(@Header("Authorization") String token);

    @GET("users/me")
    Call<LoginResponse> getProfile(@Header("Authorization") String token);

    @GET("balances")
    Call<BalanceResponse> getBalance(@Header("Authorization") String token);

    /**
     * The response body is a bare JSON array, parsed into a List instead of a wrapper object.
     */
    @GET("clients/{client_id}/announcements")
    Call<List<NotificationResponse>> getNotifications(@Header("Authorization") String token, @Path("client_id") String clientId);

    @GET("wallet")
    Call<List<EventModel>> getWallet(@Header("Authorization") String token);

    /**
     * receiptId fills the wallet/{id} segment, while getWallet above returns its list as
     * EventModel items.
     */
    @GET("wallet/{id}")
    Call<WalletDetailResponse> getWalletDetail(@Header("Authorization") String token, @Path("id") int receiptId);

    @GET("favorites")
    Call<FavoritesResponse> getFavorites(@Header("Authorization") String token);

    @GET("basket")
    Call<BasketResponse> getBasket(@Header("Authorization") String token);


    @GET("users/barcode")
    Call<BarcodeResponse> getBarcode(@Header("Authorization") String token);

    /**
     * The userId path value is a String, while the online transaction ids in the two related calls
     * are ints.
     */
    @GET("users/{userId}/check-transactions-online")
    Call<OnlineTransactionResponse> checkTransactions(@Header("Authorization") String token, @Path("userId") String userId);

    /**
     * Sent as a GET with no body, and the result is only a BaseResponse.
     */
    @GET("users/{userId}/reject-online-transaction/{id}")
    Call<BaseResponse> rejectOnlineTransaction(@Header("Authorization") String token, @Path("userId") String userId, @Path("id") int id);

    /**
     * page is appended as ?page=. getStarTransactions takes the same page parameter and returns
     * the same Transactions type.
     */
    @GET("users/{id}/transactions")
    Call<Transactions> getTransactions(@Header("Authorization") String token, @Path("id") String userId, @Query("page") int page);

    /**
     * Here the transaction id is a String path value, unlike the int id used for online
     * transactions.
     */
    @GET("users/{id}/transaction/{transactionId}")
    Call<TransactionDetailResponse> getTransactionDetail(@Header("Authorization") String token, @Path("id") String userId, @Path("transactionId") String transactionId);

    @GET("users/{userId}/check-online-transaction-result/{id}")
    Call<CheckTransactionResultResponse> checkOnlineTransactionResult(@Header("Authorization") String token, @Path("userId") String userId, @Path("id") int id);

    @GET("users/{id}/star-transactions")
    Call<Transactions> getStarTransactions(@Header("Authorization") String token, @Path("id") String userId, @Query("page") int page);

    //API POST

    @POST("users")
    Call<CreateUserResponse> createAccount(@Body CreateAccountRequest createAccountRequest);

    @POST("users/facebook")
    Call<CreateUserResponse> createAccountWithFacebook(@Body CreateAccountWithFacebookRequest createAccountRequest);

    @POST("cards")
    Call<BaseResponse> addCreditCard(@Header("Authorization") String token, @Body AddCreditCardRequest creditCardRequest);

    /**
     * Form-encoded: total_price goes as text, so its formatting is left to the caller, along with
     * the branch id and a payment nonce.
     */
    @FormUrlEncoded
    @POST("payment")
    Call<OrderResponse> pay(@Header("Authorization") String token, @Field("client_branch_id") int clientBranchId, @Field("total_price") String totalPrice, @Field("nonce") String nonce);

    /**
     * Sends a JSON body, unlike the form-encoded pay call above.
     */
    @POST("payments")
    Call<PaymentResponse> payment(@Header("Authorization") String token, @Body PaymentRequest paymentRequest);

    /**
     * This call and payOnlineTransactionWithBalance send the same OnlinePaymentRequest body and
     * both return PaymentResponse; only the endpoint differs.
     */
    @POST("pay-online-transaction")
    Call<PaymentResponse> payOnlineTransaction(@Header("Authorization") String token, @Body OnlinePaymentRequest paymentRequest);

    @POST("pay-online-with-balance")
    Call<PaymentResponse> payOnlineTransactionWithBalance(@Header("Authorization") String token, @Body OnlinePaymentRequest paymentRequest);

    @POST("basket")
    Call<BasketResponse> addToBasket(@Header("Authorization") String token, @Body AddBasketRequest addBasketRequest);

    /**
     * Adding a favorite returns a List, while unfavoriteEvent returns a single FavoritesResponse.
     */
    @FormUrlEncoded
    @POST("favorites")
    Call<List<FavoritesResponse>> favoriteEvent(@Header("Authorization") String token, @Field("client_event_id") int eventId);

    /**
     * This call and the ones down to passwordHelp carry no Authorization header, so they can be
     * made before any token exists.
     */
    @FormUrlEncoded
    @POST("clients/users/send-verification-code")
    Call<BaseResponse> sendVerificationSms(@Field("phone_number") String phoneNumber);

    @FormUrlEncoded
    @POST("clients/users/verify-code")
    Call<BaseResponse> verifyCode(@Field("code") String code);


    /**
     * Login for global users takes two requests: this one sends the client id and phone number,
     * and globalUserVerifyLoginCode then sends a login_token together with the verification code.
     */
    @FormUrlEncoded
    @POST("global-users/login")
    Call<GlobalLoginResponse> globalLogin(@Field("client_id") int clientId, @Field("phone_number") String phoneNumber);

    @FormUrlEncoded
    @POST("global-users/login-code")
    Call<GlobalSmsVerifyResponse> globalUserVerifyLoginCode(@Field("login_token") String loginToken, @Field("code") String verifyCode);

    /**
     * Registration reuses CreateAccountRequest from createAccount but returns GlobalLoginResponse.
     */
    @POST("global-users/register")
    Call<GlobalLoginResponse> globalRegister(@Body CreateAccountRequest createAccountRequest);

    @FormUrlEncoded
    @POST("users/login")
    Call<LoginResponse> loginWithPhoneNumberPassword(@Field("phone_number") String phoneNumber, @Field("password") String password);

    @FormUrlEncoded
    @POST("users/facebook/check-user")
    Call<LoginResponse> checkFacebookUser(@Field("fb_token") String fbToken);

    @FormUrlEncoded
    @POST("users/forgot")
    Call<BaseResponse> passwordHelp(@Field("phone_number") String phoneNumber, @Field("email") String email);

    //API PUT

    @PUT("users/me")
    Call<LoginResponse> updateProfile(@Header("Authorization") String token, @Body UserUpdateRequest userUpdateRequest);

    //API DELETE

    @DELETE("cards/{cardToken}")
    Call<BaseResponse> deleteCreditCard(@Header("Authorization") String token, @Path("cardToken") String creditCardId);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "favorites", hasBody = true)
    Call<FavoritesResponse> unfavoriteEvent(@Header("Authorization") String token, @Field("client_event_id") int eventId);
}
