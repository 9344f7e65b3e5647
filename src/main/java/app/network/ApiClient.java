/*
 * Builds one Retrofit service on top of a single OkHttp client and hands it out through
 * getApiService. The constructor sets up the client with fixed timeouts, certificate pins for the
 * portal host, and a hostname check that this class performs by delegating to the platform
 * verifier. It also adds interceptors that put a User-Agent and a session cookie on every request.
 * configureTls then adds a TLS 1.2 setup on older Android releases. A lenient Gson converter maps
 * response JSON onto the model types named in ExchangeApi, and each method there describes one
 * endpoint under BASE_URL. The cookie interceptor reads AppSettings.sessionToken on every request,
 * so that shared value links the login state to all later calls.
 */
package app.network;

import android.os.Build;

import com.ixdebex.pojo.BalanceEnquiry;
import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.BenefOTP;
import com.ixdebex.pojo.CheckBalance;
import com.ixdebex.pojo.ContactConfirm;
import com.ixdebex.pojo.ContactUsAfterLogin;
import com.ixdebex.pojo.ContactUsBeforeLogin;
import com.ixdebex.pojo.CountryPojo;
import com.ixdebex.pojo.Exchange.ExchangeBranch;
import com.ixdebex.pojo.Exchange.MoneyTransfer.BankListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.BankParamsModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.MTBenefListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.MTIndividualTransactionModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.MTTransactionHistoryModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.PurposeModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.RAKV2SearchPojo;
import com.ixdebex.pojo.Exchange.RatesModel;
import com.ixdebex.pojo.Exchange.RegisterStep1;
import com.ixdebex.pojo.Exchange.StatementData;
import com.ixdebex.pojo.Exchange.SubscriptionModel;
import com.ixdebex.pojo.ForgotPassPojo;
import com.ixdebex.pojo.GetEstimateModel;
import com.ixdebex.pojo.GetProducts;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.pojo.MobileRechargeOTPResponse;
import com.ixdebex.pojo.MobileRechargeReceipt;
import com.ixdebex.pojo.MobileTopUpBenefList;
import com.ixdebex.pojo.PerformRechargeModel;
import com.ixdebex.pojo.RegisterPojo;
import com.ixdebex.pojo.ResendOtpPojo;
import com.ixdebex.pojo.SMSService;
import com.ixdebex.pojo.ShowEmiDetails;
import com.ixdebex.pojo.SignUp.EIDDetailPojo;
import com.ixdebex.pojo.SignUp.GetHashPojo;
import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.pojo.TransactionHistory;
import com.ixdebex.pojo.ViewProfile;
import com.ixdebex.utils.TlsSocketFactory;

import app.config.AppSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;

/**
 * Implements HostnameVerifier so the constructor can pass this instance to hostnameVerifier. Each
 * ApiClient builds its own client, so creating several instances creates several separate clients.
 */
public class ApiClient implements HostnameVerifier {

    /**
     * Read only while the constructor runs: 180 * 1000 = 180000 ms, or three minutes, used for
     * connect, read and write alike. Changing it later affects only clients built afterwards.
     */
    public static long TIMEOUT_MS = 180 * 1000;
    /**
     * Read once when the Retrofit builder is set up. Retrofit requires a base URL that ends in a
     * slash, and it resolves each relative path in ExchangeApi against it, so "exchange/login" is
     * appended after the trailing api/ segment.
     */
    public static String BASE_URL = "https://portal.walletservice.example/api/";

    /**
     * Assigned at the end of the constructor and never replaced, so every call made through it
     * uses the client that was built there.
     */
    private ExchangeApi apiService;

    public ApiClient() {

        // Used as an exact host pattern, so the pins apply only to this host and not to its
        // subdomains. A connection to it succeeds only if its certificate chain holds a key that
        // matches at least one of the three hashes below.
        String certificatePinningUrl = "portal.walletservice.example";
        // Pins are built here and attached to the client below
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(certificatePinningUrl, "sha256/b5pdW/dWL4+O30KJig3f7QVPrSrB1IqC7sDDVtfMHU4=")
                .add(certificatePinningUrl, "sha256/P/B6nUOG4cUlLNI8o81n2MESbUnYMzT49Flc6X5W1bk=")
                .add(certificatePinningUrl, "sha256/cGuxAXyFXFkWm61cF4HPWX8S0srS9j0aSqN0k4AP+4A=")
                .build();

        // This interceptor logs only at the level set on the next line.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor passes traffic through without logging anything. Raising
        // the level is the only change needed to see requests and responses.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Read once from the platform and handed to UserAgentInterceptor, which stamps this same
        // string on every request.
        String userAgent = System.getProperty("http.agent");

        // This stays null if anything in the chain below throws. In that case the catch only
        // prints, and the build() call below then fails with a NullPointerException instead of the
        // original error.
        OkHttpClient.Builder httpClientBuilder = null;
        try {
            // retryOnConnectionFailure(false) makes a failed connection reach the caller as an
            // error instead of being retried quietly. Application interceptors run in the order
            // they are added, so the logging one sees each request before the User-Agent and
            // cookie headers are set.
            httpClientBuilder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .addInterceptor(logging)
                    .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .hostnameVerifier(this)
                    .certificatePinner(certificatePinner)
                    .addInterceptor(new UserAgentInterceptor(userAgent))
                    .addInterceptor(new SessionCookieInterceptor());

                    // configureTls changes the builder it is given and returns that same object.
                    // The value returned by build() here is discarded, and build() is called again
                    // on the same builder below.
                    configureTls(httpClientBuilder).build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL);
        // This build() produces the client that is actually used. It includes the pins, the
        // interceptors and any TLS changes that configureTls made to this same builder.
        builder.client(httpClientBuilder.build());
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        Retrofit retrofit = builder.build();

        // Retrofit generates the ExchangeApi implementation from its annotations. Each generated
        // method only prepares a Call.
        apiService = retrofit.create(ExchangeApi.class);
    }

    /**
     * Static and returns its argument so that calls can be chained. On SDK levels outside the
     * checked range the builder comes back untouched.
     */
    public static OkHttpClient.Builder configureTls(OkHttpClient.Builder httpClientBuilder) {
        // The range below covers SDK levels from JELLY_BEAN up to, but not including,
        // LOLLIPOP_MR1. Newer releases keep OkHttp's default socket factory and connection specs.
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            // Enable TLS 1.2 on devices from Jelly Bean up to Lollipop
            if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN &&
                    sdkInt < Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Asks for a TLSv1.2 context explicitly. Calling init with three nulls makes it
                // use the default key managers, trust managers and random source.
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                // The socket factory from this context is wrapped in TlsSocketFactory before the
                // builder receives it.
                httpClientBuilder.sslSocketFactory(new TlsSocketFactory(sc.getSocketFactory()));
                // A spec derived from MODERN_TLS but limited to TLS_1_2.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();
                // Order matters: the TLS 1.2 spec comes first and COMPATIBLE_TLS and CLEARTEXT follow it. The
                // builder receives the whole list at once, so its earlier specs are replaced
                // rather than added to.
                List<ConnectionSpec> specs = new ArrayList();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);
                httpClientBuilder.connectionSpecs(specs);
            }
        } catch (Exception e) {

        }
        return httpClientBuilder;

    }

    /**
     * Returns the same instance on every call, so all callers share one OkHttp client and its
     * connection pool.
     */
    public ExchangeApi getApiService() {
        return apiService;
    }

    /**
     * Accepts a host exactly when the platform's default verifier accepts it for this session.
     * Here s is the host name being connected to, and pinning is checked separately by the
     * CertificatePinner.
     */
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    /**
     * Nothing is sent until the returned Call is executed or enqueued. FormUrlEncoded methods send
     * each FieldMap entry as a form field, and Retrofit rejects a map that holds a null key or
     * value. POST methods that take no parameters send an empty body, and every request still
     * carries the session cookie.
     */
    public interface ExchangeApi {

        //Exchange Api
        @POST("exch-cms/get-card-details")
        Call<ContactUsAfterLogin> getCardDetails();

        /**
         * The caller decides which keys go in the map. Retrofit form-encodes both keys and values,
         * so they are passed in plain text.
         */
        @FormUrlEncoded
        @POST("exch-cms/get-exch-branch-details")
        Call<ExchangeBranch> getBranchDetails(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exchange/register-step1")
        Call<RegisterStep1> registerStep1(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exchregister/step1")
        Call<GetHashPojo> submitRegistrationStep1(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exchregister/step2")
        Call<GetHashPojo> submitRegistrationStep2(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exchregister/step3")
        Call<GetHashPojo> submitRegistrationStep3(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exchange/resend-otp")
        Call<BasePojo> resendExchangeOtp(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exchregister/step4")
        Call<SecurityQuestionPojo> submitRegistrationStep4(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exchregister/step5")
        Call<GetHashPojo> submitRegistrationStep5(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exchange/register-step2")
        Call<RegisterPojo> submitExchangeRegistrationStep2(@FieldMap Map<String, String> params);

        /**
         * A GET with no parameters, so the server can tell whose details to return only from the
         * cookie and headers the interceptors add.
         */
        @GET("exch-me/show-eid-details")
        Call<ShowEmiDetails> getEidDetails();

        @POST("exch-me/activate-balance-enquiry-v1")
        Call<CheckBalance> activateBalanceEnquiryV1();

        //New Change Password
        @FormUrlEncoded
        @POST("exch-me/change-pwd-step1-v1")
        Call<BasePojo> startPasswordChange(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exch-me/change-pwd-step2-v1")
        Call<SecurityQuestionPojo> submitPasswordChangeStep2(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exch-me/change-pwd-step3-v1")
        Call<BasePojo> submitPasswordChangeStep3(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exch-me/change-pwd-step4-v1")
        Call<BasePojo> completePasswordChange(@FieldMap Map<String, String> params);

        @POST("exch-me/change-pwd-resend-otp")
        Call<BasePojo> resendPasswordChangeOtp();

        @FormUrlEncoded
        @POST("exch-me/validate-current-mpin")
        Call<BasePojo> validateCurrentMpin(@Field("current_mpin") String currentMpin);

        @FormUrlEncoded
        @POST("exch-me/change-mpin")
        Call<BasePojo> changeMpin(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exch-me/forgot-password-step3")
        Call<ForgotPassPojo> submitForgotPasswordStep3(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("exch-me/statement-request")
        Call<BasePojo> requestStatement(@FieldMap Map<String, String> params);

        @POST("exch-me/get-statement-page-data")
        Call<StatementData> getStatementPageData();

        @FormUrlEncoded
        @POST("exchregister/resend-otp")
        Call<GetHashPojo> resendRegistrationOtp(@FieldMap Map<String, String> params);

        /**
         * A multipart request with one part. The caller builds that part, including its form name
         * and file body.
         */
        @Multipart
        @POST("exch-eid/update-step3")
        Call<LoginPojo> updateEidStep3(@Part MultipartBody.Part file);

        @POST("exch-me/balance-inquiry")
        Call<BalanceEnquiry> getBalanceInquiry();


        /**
         * The map holds the login fields. AppSettings.sessionToken, which the cookie interceptor
         * reads, is not updated here.
         */
        @FormUrlEncoded
        @POST("exchange/login")
        Call<LoginPojo> login(@FieldMap Map<String, String> param);

        @POST("exch-me/dashboard")
        Call<CheckBalance> getDashboard();

        @FormUrlEncoded
        @POST("exch-cms/contact-us")
        Call<ContactConfirm> submitContactUs(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-cms/get-subject-list")
        Call<ContactUsBeforeLogin> getContactSubjects(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-reset-pwd-qa/step1")
        Call<SecurityQuestionPojo> submitSecurityQuestionsStep1(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-reset-pwd-qa/step2")
        Call<LoginPojo> submitSecurityQuestionsStep2(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exchange/verify-mobile")
        Call<LoginPojo> verifyMobileExchange(@FieldMap Map<String, String> param);

        @POST("exch-me/get-esmo-sms-service-status")
        Call<SMSService> getSmsServiceStatus();

        @POST("exch-me/activate-balance-enquiry")
        Call<CheckBalance> activateBalanceEnquiry();

        @POST("exch-me/un-subscribe-balance-enquiry")
        Call<BasePojo> unsubscribeEnquiry();

        /**
         * The page number is sent as a string form field named page, so paging is driven entirely
         * by the caller.
         */
        @FormUrlEncoded
        @POST("exch-me/get-all-transactions")
        Call<CheckBalance> getTransactionsPage(@Field("page") String page);


        @FormUrlEncoded
        @POST("exch-me/change-mobile-step1")
        Call<GetHashPojo> startMobileChange(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/change-mobile-step2")
        Call<SecurityQuestionPojo> submitChangeMobileStep2(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/change-mobile-step3")
        Call<GetHashPojo> submitChangeMobileStep3(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/change-mobile-step4")
        Call<GetHashPojo> submitChangeMobileStep4(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/change-mobile-step5")
        Call<LoginPojo> submitChangeMobileStep5(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-password-step2")
        Call<ForgotPassPojo> submitForgotPasswordStep2(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-password-step4")
        Call<ForgotPassPojo> submitForgotPasswordStep4(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-pwd-step1-v1")
        Call<GetHashPojo> startForgotPassword(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-pwd-resend")
        Call<GetHashPojo> forgotPasswordResendV1(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-pwd-step3-v1")
        Call<GetHashPojo> forgotPasswordStep3(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-pwd-step2-v1")
        Call<SecurityQuestionPojo> forgotPasswordStep2(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-pwd-step4-v1")
        Call<LoginPojo> forgotPasswordStep4(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exchregister/step9")
        Call<LoginPojo> submitRegistrationStep9(@FieldMap Map<String, String> param);

        /**
         * The three text parts get their names from the annotations. The photo part carries
         * whatever name the caller gave it, and steps 6 to 8 share this same shape.
         */
        @Multipart
        @POST("exchregister/step6")
        Call<EIDDetailPojo> submitRegistrationStep6(@Part MultipartBody.Part photo, @Part("platform") RequestBody platform, @Part("v") RequestBody version, @Part("hash_id") RequestBody hashId);

        @Multipart
        @POST("exchregister/step7")
        Call<EIDDetailPojo> submitRegistrationStep7(@Part MultipartBody.Part photo, @Part("platform") RequestBody platform, @Part("v") RequestBody version, @Part("hash_id") RequestBody hashId);

        @Multipart
        @POST("exchregister/step8")
        Call<LoginPojo> submitRegistrationStep8(@Part MultipartBody.Part photo, @Part("platform") RequestBody platform, @Part("v") RequestBody version, @Part("hash_id") RequestBody hashId);

        @FormUrlEncoded
        @POST("exchregister/complete-without-eid")
        Call<LoginPojo> completeRegistrationWithoutEid(@FieldMap Map<String, String> params);

        @POST("exch-me/get-my-subscriptions")
        Call<SubscriptionModel> getSubscriptions();

        @POST("exch-eid/update-step4")
        Call<BasePojo> updateEIDStep4();

        @FormUrlEncoded
        @POST("exch-me/logout")
        Call<BasePojo> getLogout(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/subscribe-esmo-sms-service")
        Call<SMSService> subscribeSMSService(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/unsubscribe-esmo-sms-service")
        Call<BasePojo> unsubscribeSMSService(@FieldMap Map<String, String> param);

        @POST("exch-mobile-topup/list-countries")
        Call<CountryPojo> listCountries();

        @FormUrlEncoded
        @POST("exch-mobile-topup/get-products")
        Call<GetProducts> getProducts(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-mobile-topup/create-beneficiary-step1")
        Call<BasePojo> createBenefStep1(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-mobile-topup/create-beneficiary-step2")
        Call<MobileRechargeOTPResponse> createBenefStep2(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-mobile-topup/perform-recharge")
        Call<PerformRechargeModel> performRecharge(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-mobile-topup/get-beneficiaries")
        Call<MobileTopUpBenefList> getBenefList(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-mobile-topup/delete-beneficiary")
        Call<BasePojo> deleteBeneficiary(@FieldMap Map<String, String> param);

        /**
         * Pages through the top-up history with the same single page field that
         * getTransactionsPage uses.
         */
        @FormUrlEncoded
        @POST("exch-mobile-topup/list-transactions")
        Call<MobileRechargeReceipt> getVoucher(@Field("page") String page);

        @FormUrlEncoded
        @POST("exch-mobile-topup/get-estimate")
        Call<GetEstimateModel> getEstimate(@FieldMap Map<String, String> param);

        /**
         * A GET without a query, so the same URL is requested each time.
         */
        @GET("exch-remittance/get-remittance-master-data")
        Call<PurposeModel> getPurposesModel();

        @FormUrlEncoded
        @POST("exch-remittance/get-bank-search")
        Call<BankListModel> getBankList(@FieldMap Map<String, String> param);

        /**
         * Both arguments are MultipartBody.Part, so the caller builds even the platform part with
         * its own name, unlike the registration steps.
         */
        @Multipart
        @POST("exch-me/change-eid")
        Call<BasePojo> changeEid(@Part MultipartBody.Part file, @Part MultipartBody.Part platform);

        @FormUrlEncoded
        @POST("exch-me/update-email")
        Call<BasePojo> changeEmail(@FieldMap Map<String, String> param);

        @GET("exch-remittance/get-country-list")
        Call<CountryListModel> getCountryList();

        @FormUrlEncoded
        @POST("exch-remittance/add-bank-benef-otp-step")
        Call<BenefOTP> addBankBeneficiaryOtp(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-remittance/add-bank-benef-verify-otp")
        Call<BasePojo> addBankBeneficiaryOtpVerify(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-remittance/add-cash-benef-otp-step")
        Call<BenefOTP> addCashBeneficiaryOtp(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-remittance/add-cash-benef-verify-otp")
        Call<BasePojo> addCashBeneficiaryOtpVerify(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-remittance/cash-transfer-generate-otp")
        Call<BenefOTP> cashTransferGenerateOtp(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-remittance/cash-transfer-verify-otp")
        Call<MTIndividualTransactionModel> cashTransferVerifyOtp(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-remittance/bank-transfer")
        Call<MTIndividualTransactionModel> sendBankTransfer(@FieldMap Map<String, String> param);

        @GET("exch-remittance/transaction-list")
        Call<MTTransactionHistoryModel> getTransactionHistoryList();

        @FormUrlEncoded
        @POST("exch-remittance/get-exch-rates")
        Call<RatesModel> getRates(@FieldMap Map<String, String> param);

        @POST("exch-remittance/cash-transfer-resend-otp")
        Call<BenefOTP> cashTransferResendOtp();

        @POST("exch-remittance/add-benef-resend-otp")
        Call<BenefOTP> addBeneficiaryResendOtp();

        @GET("exch-remittance/get-beneficiaries")
        Call<MTBenefListModel> getBenefListModel();

        @FormUrlEncoded
        @POST("exch-remittance/delete-benef")
        Call<BasePojo> deleteBenefeciary(@FieldMap Map<String, String> param);

        /**
         * With Streaming the response body is not buffered in memory. The caller must read and
         * close the returned ResponseBody, and reading it blocks the thread that does the reading.
         */
        @FormUrlEncoded
        @Streaming
        @POST("exch-remittance/download-receipt")
        Call<ResponseBody> getReceipt(@FieldMap Map<String, String> param);

        @POST("exch-me/get-only-all-transactions")
        Call<TransactionHistory> getTransactionList();

        @FormUrlEncoded
        @POST("rakv2/get-bank-lists")
        Call<RAKV2SearchPojo> getbanklist(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-remittance/get-bank-params")
        Call<BankParamsModel> getBankParams(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-password-resend-otp")
        Call<ResendOtpPojo> getForgotPasswordResendOtp(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("exch-me/forgot-password-step1")
        Call<ForgotPassPojo> getForgotPasswordOtp(@FieldMap Map<String, String> param);

        @POST("exch-me/show-profile")
        Call<ViewProfile> getProfile();

        @Multipart
        @POST("exch-eid/update-step2")
        Call<EIDDetailPojo> updateEidStep2(@Part MultipartBody.Part file);


        @Multipart
        @POST("exch-eid/update-step1")
        Call<EIDDetailPojo> updateEidStep1(@Part MultipartBody.Part file);

        @FormUrlEncoded
        @POST("exch-me/change-mobile-resend")
        Call<GetHashPojo> sendChangeMobileResend(@FieldMap Map<String, String> param);

    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing ApiClient.
     */
    public class UserAgentInterceptor implements Interceptor {

        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestWithUserAgent = chain.request().newBuilder();
            // header() replaces any User-Agent that the request already carries instead of adding
            // a second one.
            requestWithUserAgent.header("User-Agent", userAgent);
            return chain.proceed(requestWithUserAgent.build());
        }
    }

    /**
     * The cookie string is rebuilt on every request, so a change to AppSettings.sessionToken
     * applies from the next call without rebuilding the client.
     */
    public class SessionCookieInterceptor implements Interceptor {

        /**
         * Runs for every request, after the User-Agent interceptor, and needs no state of its own.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The value is the sessionToken concatenated with fixed path and domain text. If
            // sessionToken is null, the token becomes the text "null".
            String sessionCookie = "session_token=" + AppSettings.sessionToken + "; path=/; " + "domain=.portal.walletservice.example;";
            Request.Builder requestWithUserAgent = chain.request().newBuilder();
            // addHeader appends, so any Cookie header already on the request stays and this one is
            // added beside it. For example, a sessionToken of abc produces a value that starts
            // with session_token=abc; path=/;.
            requestWithUserAgent.addHeader("Cookie", sessionCookie);

            return chain.proceed(requestWithUserAgent.build());
        }
    }
}
