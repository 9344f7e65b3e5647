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

import i.d.b.f;
import i.d.b.g_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import m.a0;
import m.c0;
import m.d0;
import m.e0;
import m.f0;
import m.h0;
import m.h_2;
import m.l_2;
import m.x;
import m.z;

import p.b0.e;
import p.b0.j_2;
import p.b0.m_2;
import p.b0.o_2;
import p.d;
import p.u;

/**
 * Builds one Retrofit service over a single HTTP client. Each instance builds its own client, so
 * settings read from the static fields take effect only for instances constructed afterwards.
 */
public class ApiClient implements HostnameVerifier {

    /**
     * 180 * 1000 = 180000 ms, three minutes. The same value is passed to three separate builder
     * settings below. It is read only in the constructor, so changing it later affects only new
     * ApiClient instances.
     */
    public static long TIMEOUT_MS = 180 * 1000;
    /**
     * Read once, when the constructor builds the service. It must end in "/" for the relative
     * endpoint paths to stay under "api/".
     */
    public static String BASE_URL = "https://portal.walletservice.example/api/";

    private ExchangeApi apiService;

    public ApiClient() {

        String certificatePinningUrl = "portal.walletservice.example";
        // Pins are built but not attached to the client
        new h_2.a()
                .a(certificatePinningUrl, "sha256/b5pdW/dWL4+O30KJig3f7QVPrSrB1IqC7sDDVtfMHU4=")
                .a(certificatePinningUrl, "sha256/P/B6nUOG4cUlLNI8o81n2MESbUnYMzT49Flc6X5W1bk=")
                .a(certificatePinningUrl, "sha256/cGuxAXyFXFkWm61cF4HPWX8S0srS9j0aSqN0k4AP+4A=")
                .b();

        m.j0.a logging = new m.j0.a();
        logging.d(m.j0.a.a_2.NONE);
        // Read once, so every request carries the same value. It is null if the property is not
        // set.
        String userAgent = System.getProperty("http.agent");

        // This stays null if anything in the chain below throws. In that case the catch only
        // prints, and the call at 124 then fails with a NullPointerException instead of the
        // original error.
        a0.a httpClientBuilder = null;
        try {
            // This instance is passed in as the hostname verifier, so verification goes through
            // verify() below.
            httpClientBuilder = new a0.a()
                    .J(false)
                    .a(logging)
                    .L(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .c(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .I(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .H(this)
                    .a(new UserAgentInterceptor(userAgent))
                    .a(new SessionCookieInterceptor());

                    // configureTls changes the builder it is given and returns that same object.
                    // The value returned by b() here is discarded, and 124 calls b() again on the
                    // same builder.
                    configureTls(httpClientBuilder).b();
        } catch (Exception e) {
            e.printStackTrace();
        }

        g_2 gsonBuilder = new g_2();
        gsonBuilder.c();
        f gson = gsonBuilder.b();

        u.b builder = new u.b();
        builder.c(BASE_URL);
        // This builds the client actually used by the service, with whatever configureTls managed
        // to apply.
        builder.g(httpClientBuilder.b());
        builder.a(p.z.a.g_2.d());
        builder.b(p.a0.a.a.f(gson));

        u retrofit = builder.e();

        apiService = retrofit.b(ExchangeApi.class);
    }

    /**
     * Only changes the builder on API levels 16 through 21, that is JELLY_BEAN up to but not
     * including LOLLIPOP_MR1. On other levels the builder is returned untouched.
     */
    public static a0.a configureTls(a0.a httpClientBuilder) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Any exception is swallowed, and the builder is returned as it stands. If getInstance or
        // init throws, nothing has been changed. If a later step throws, the socket factory is
        // already set but the connection specs are not.
        try {
            // Enable TLS 1.2 on devices from Jelly Bean up to Lollipop
            if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN &&
                    sdkInt < Build.VERSION_CODES.LOLLIPOP_MR1) {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // Null key managers, trust managers and random source make the context fall back
                // to the platform defaults.
                sc.init(null, null, null);
                httpClientBuilder.K(new TlsSocketFactory(sc.getSocketFactory()));
                // A spec derived from l_2.g but limited to TLS_1_2.
                l_2 cs = new l_2.a(l_2.g)
                        .f(h0.TLS_1_2)
                        .a();
                // Order matters: the TLS 1.2 spec comes first and l_2.h and l_2.i follow it. The
                // builder receives the whole list at once, so its earlier specs are replaced
                // rather than added to.
                List<l_2> specs = new ArrayList();
                specs.add(cs);
                specs.add(l_2.h);
                specs.add(l_2.i);
                httpClientBuilder.d(specs);
            }
        } catch (Exception e) {

        }
        return httpClientBuilder;

    }

    public ExchangeApi getApiService() {
        return apiService;
    }

    /**
     * Delegates every check to the platform default verifier, so host matching is the standard
     * HTTPS one and not custom logic.
     */
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    /**
     * Endpoint paths are relative to BASE_URL and have no leading slash. Form-field endpoints take
     * a raw map, so the field names are chosen by the caller and are not checked here.
     */
    public interface ExchangeApi {

        //Exchange Api
        @m_2("exch-cms/get-card-details")
        d<ContactUsAfterLogin> getCardDetails();

        @p.b0.d
        @m_2("exch-cms/get-exch-branch-details")
        d<ExchangeBranch> getBranchDetails(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exchange/register-step1")
        d<RegisterStep1> registerStep1(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exchregister/step1")
        d<GetHashPojo> submitRegistrationStep1(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exchregister/step2")
        d<GetHashPojo> submitRegistrationStep2(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exchregister/step3")
        d<GetHashPojo> submitRegistrationStep3(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exchange/resend-otp")
        d<BasePojo> resendExchangeOtp(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exchregister/step4")
        d<SecurityQuestionPojo> submitRegistrationStep4(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exchregister/step5")
        d<GetHashPojo> submitRegistrationStep5(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exchange/register-step2")
        d<RegisterPojo> submitExchangeRegistrationStep2(@p.b0.c Map<String, String> params);

        @e("exch-me/show-eid-details")
        d<ShowEmiDetails> getEidDetails();

        @m_2("exch-me/activate-balance-enquiry-v1")
        d<CheckBalance> activateBalanceEnquiryV1();

        //New Change Password
        @p.b0.d
        @m_2("exch-me/change-pwd-step1-v1")
        d<BasePojo> startPasswordChange(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exch-me/change-pwd-step2-v1")
        d<SecurityQuestionPojo> submitPasswordChangeStep2(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("me/change-pwd-step3-v1")
        d<BasePojo> submitPasswordChangeStep3(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exch-me/change-pwd-step4-v1")
        d<BasePojo> completePasswordChange(@p.b0.c Map<String, String> params);

        @m_2("exch-me/change-pwd-resend-otp")
        d<BasePojo> resendPasswordChangeOtp();

        /**
         * Sends a single form field named "current_mpin".
         */
        @p.b0.d
        @m_2("exch-me/validate-current-mpin")
        d<BasePojo> validateCurrentMpin(@p.b0.b("current_mpin") String currentMpin);

        @p.b0.d
        @m_2("exch-me/change-mpin")
        d<BasePojo> changeMpin(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exch-me/forgot-password-step3")
        d<ForgotPassPojo> submitForgotPasswordStep3(@p.b0.c Map<String, String> params);

        @p.b0.d
        @m_2("exch-me/statement-request")
        d<BasePojo> requestStatement(@p.b0.c Map<String, String> params);

        @m_2("exch-me/get-statement-page-data")
        d<StatementData> getStatementPageData();

        @p.b0.d
        @m_2("exchregister/resend-otp")
        d<GetHashPojo> resendRegistrationOtp(@p.b0.c Map<String, String> params);

        @j_2
        @m_2("exch-eid/update-step3")
        d<LoginPojo> updateEidStep3(@o_2 z.c file);

        @m_2("exch-me/balance-inquiry")
        d<BalanceEnquiry> getBalanceInquiry();


        @p.b0.d
        @m_2("exchange/login")
        d<LoginPojo> login(@p.b0.c Map<String, String> param);

        @m_2("exch-me/dashboard")
        d<CheckBalance> getDashboard();

        @p.b0.d
        @m_2("exch-cms/contact-us")
        d<ContactConfirm> submitContactUs(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-cms/get-subject-list")
        d<ContactUsBeforeLogin> getContactSubjects(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-reset-pwd-qa/step1")
        d<SecurityQuestionPojo> submitSecurityQuestionsStep1(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-reset-pwd-qa/step2")
        d<LoginPojo> submitSecurityQuestionsStep2(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exchange/verify-mobile")
        d<LoginPojo> verifyMobileExchange(@p.b0.c Map<String, String> param);

        @m_2("exch-me/get-esmo-sms-service-status")
        d<SMSService> getSmsServiceStatus();

        @m_2("exch-me/activate-balance-enquiry")
        d<CheckBalance> activateBalanceEnquiry();

        @m_2("exch-me/un-subscribe-balance-enquiry")
        d<BasePojo> unsubscribeEnquiry();

        /**
         * The page number is sent as a string field named "page". Its format is up to the caller.
         */
        @p.b0.d
        @m_2("exch-me/get-all-transactions")
        d<CheckBalance> getTransactionsPage(@p.b0.b("page") String page);


        @p.b0.d
        @m_2("exch-me/change-mobile-step1")
        d<GetHashPojo> startMobileChange(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/change-mobile-step2")
        d<SecurityQuestionPojo> submitChangeMobileStep2(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/change-mobile-step3")
        d<GetHashPojo> submitChangeMobileStep3(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/change-mobile-step4")
        d<GetHashPojo> submitChangeMobileStep4(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/change-mobile-step5")
        d<LoginPojo> submitChangeMobileStep5(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/forgot-password-step2")
        d<ForgotPassPojo> submitForgotPasswordStep2(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/forgot-password-step4")
        d<ForgotPassPojo> submitForgotPasswordStep4(@p.b0.c Map<String, String> param);

        /**
         * The "-v1" forgot-password endpoints and the "forgot-password-stepN" endpoints are
         * separate sets of paths. A caller should not mix steps from the two sets in one flow.
         */
        @p.b0.d
        @m_2("exch-me/forgot-pwd-step1-v1")
        d<GetHashPojo> startForgotPassword(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/forgot-pwd-resend")
        d<GetHashPojo> forgotPasswordResendV1(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/forgot-pwd-step3-v1")
        d<GetHashPojo> forgotPasswordStep3(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/forgot-pwd-step2-v1")
        d<SecurityQuestionPojo> forgotPasswordStep2(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/forgot-pwd-step4-v1")
        d<LoginPojo> forgotPasswordStep4(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exchregister/step9")
        d<LoginPojo> submitRegistrationStep9(@p.b0.c Map<String, String> param);

        /**
         * Steps 6 to 8 send the image as an unnamed part plus three named parts, "platform", "v"
         * and "hash_id". The hash_id ties the upload to the registration started in the earlier
         * steps.
         */
        @j_2
        @m_2("exchregister/step6")
        d<EIDDetailPojo> submitRegistrationStep6(@o_2 z.c photo, @o_2("platform") d0 platform, @o_2("v") d0 version, @o_2("hash_id") d0 hashId);

        @j_2
        @m_2("exchregister/step7")
        d<EIDDetailPojo> submitRegistrationStep7(@o_2 z.c photo, @o_2("platform") d0 platform, @o_2("v") d0 version, @o_2("hash_id") d0 hashId);

        @j_2
        @m_2("exchregister/step8")
        d<LoginPojo> submitRegistrationStep8(@o_2 z.c photo, @o_2("platform") d0 platform, @o_2("v") d0 version, @o_2("hash_id") d0 hashId);

        @p.b0.d
        @m_2("exchregister/complete-without-eid")
        d<LoginPojo> completeRegistrationWithoutEid(@p.b0.c Map<String, String> params);

        @m_2("exch-me/get-my-subscriptions")
        d<SubscriptionModel> getSubscriptions();

        @m_2("exch-eid/update-step4")
        d<BasePojo> updateEIDStep4();

        @p.b0.d
        @m_2("exch-me/logout")
        d<BasePojo> getLogout(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/subscribe-esmo-sms-service")
        d<SMSService> subscribeSMSService(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/unsubscribe-esmo-sms-service")
        d<BasePojo> unsubscribeSMSService(@p.b0.c Map<String, String> param);

        @m_2("exch-mobile-topup/list-countries")
        d<CountryPojo> listCountries();

        @p.b0.d
        @m_2("exch-mobile-topup/get-products")
        d<GetProducts> getProducts(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-mobile-topup/create-beneficiary-step1")
        d<BasePojo> createBenefStep1(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-mobile-topup/create-beneficiary-step2")
        d<MobileRechargeOTPResponse> createBenefStep2(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-mobile-topup/perform-recharge")
        d<PerformRechargeModel> performRecharge(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-mobile-topup/get-beneficiaries")
        d<MobileTopUpBenefList> getBenefList(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-mobile-topup/delete-beneficiary")
        d<BasePojo> deleteBeneficiary(@p.b0.c Map<String, String> param);

        /**
         * Sends only the page field. The list content is chosen by the server from the session.
         */
        @p.b0.d
        @m_2("exch-mobile-topup/list-transactions")
        d<MobileRechargeReceipt> getVoucher(@p.b0.b("page") String page);

        @p.b0.d
        @m_2("exch-mobile-topup/get-estimate")
        d<GetEstimateModel> getEstimate(@p.b0.c Map<String, String> param);

        @e("exch-remittance/get-remittance-master-data")
        d<PurposeModel> getPurposesModel();

        @p.b0.d
        @m_2("exch-remittance/get-bank-search")
        d<BankListModel> getBankList(@p.b0.c Map<String, String> param);

        /**
         * Both arguments are unnamed parts. Any field names must therefore already be set inside
         * each part by the caller.
         */
        @j_2
        @m_2("exch-me/change-eid")
        d<BasePojo> changeEid(@o_2 z.c file, @o_2 z.c platform);

        @p.b0.d
        @m_2("exch-me/update-email")
        d<BasePojo> changeEmail(@p.b0.c Map<String, String> param);

        @e("exch-remittance/get-country-list")
        d<CountryListModel> getCountryList();

        @p.b0.d
        @m_2("exch-remittance/add-bank-benef-otp-step")
        d<BenefOTP> addBankBeneficiaryOtp(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-remittance/add-bank-benef-verify-otp")
        d<BasePojo> addBankBeneficiaryOtpVerify(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-remittance/add-cash-benef-otp-step")
        d<BenefOTP> addCashBeneficiaryOtp(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-remittance/add-cash-benef-verify-otp")
        d<BasePojo> addCashBeneficiaryOtpVerify(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-remittance/cash-transfer-generate-otp")
        d<BenefOTP> cashTransferGenerateOtp(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-remittance/cash-transfer-verify-otp")
        d<MTIndividualTransactionModel> cashTransferVerifyOtp(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-remittance/bank-transfer")
        d<MTIndividualTransactionModel> sendBankTransfer(@p.b0.c Map<String, String> param);

        @e("exch-remittance/transaction-list")
        d<MTTransactionHistoryModel> getTransactionHistoryList();

        @p.b0.d
        @m_2("exch-remittance/get-exch-rates")
        d<RatesModel> getRates(@p.b0.c Map<String, String> param);

        @m_2("exch-remittance/cash-transfer-resend-otp")
        d<BenefOTP> cashTransferResendOtp();

        @m_2("exch-remittance/add-benef-resend-otp")
        d<BenefOTP> addBeneficiaryResendOtp();

        @e("exch-remittance/get-beneficiaries")
        d<MTBenefListModel> getBenefListModel();

        @p.b0.d
        @m_2("exch-remittance/delete-benef")
        d<BasePojo> deleteBenefeciary(@p.b0.c Map<String, String> param);

        /**
         * The response is returned as a raw body rather than a parsed model, so the caller must
         * read and close it.
         */
        @p.b0.d
        @p.b0.u
        @m_2("exch-remittance/download-receipt")
        d<f0> getReceipt(@p.b0.c Map<String, String> param);

        @m_2("exch-me/get-only-all-transactions")
        d<TransactionHistory> getTransactionList();

        @p.b0.d
        @m_2("rakv2/get-bank-lists")
        d<RAKV2SearchPojo> getbanklist(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-remittance/get-bank-params")
        d<BankParamsModel> getBankParams(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/forgot-password-resend-otp")
        d<ResendOtpPojo> getForgotPasswordResendOtp(@p.b0.c Map<String, String> param);

        @p.b0.d
        @m_2("exch-me/forgot-password-step1")
        d<ForgotPassPojo> getForgotPasswordOtp(@p.b0.c Map<String, String> param);

        @m_2("exch-me/show-profile")
        d<ViewProfile> getProfile();

        @j_2
        @m_2("exch-eid/update-step2")
        d<EIDDetailPojo> updateEidStep2(@o_2 z.c file);


        @j_2
        @m_2("exch-eid/update-step1")
        d<EIDDetailPojo> updateEidStep1(@o_2 z.c file);

        @p.b0.d
        @m_2("exch-me/change-mobile-resend")
        d<GetHashPojo> sendChangeMobileResend(@p.b0.c Map<String, String> param);

    }

    /**
     * This is an inner class, so it is created only through an ApiClient instance, as in the
     * constructor.
     */
    public class UserAgentInterceptor implements x {

        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public e0 a(x.a chain) throws IOException {
            c0.a requestWithUserAgent = chain.request().h();
            // The header value is the single string captured at construction. It does not change
            // between requests.
            requestWithUserAgent.c("User-Agent", userAgent);
            return chain.a(requestWithUserAgent.b());
        }
    }

    /**
     * The cookie string is rebuilt on every request, so a change to AppSettings.countryCode
     * applies from the next call without rebuilding the client.
     */
    public class SessionCookieInterceptor implements x {

        @Override
        public e0 a(x.a chain) throws IOException {
            // The value is the countryCode concatenated with fixed path and domain text. If
            // countryCode is null, the token becomes the text "null".
            String sessionCookie = "session_token=" + AppSettings.countryCode + "; path=/; " + "domain=.portal.walletservice.example;";
            c0.a requestWithUserAgent = chain.request().h();
            requestWithUserAgent.a("Cookie", sessionCookie);

            return chain.a(requestWithUserAgent.b());
        }
    }
}
