/*
 * Stand-in for the exchange-house server, for tests and the start (stubs/backend). It serves every path of
 * app.network.ApiClient.ExchangeApi over HTTP on 127.0.0.1 (okhttp3 MockWebServer does the HTTP work) and answers
 * from the in-memory BackendState: logins open sessions (the session_token cookie), OTPs are made per request and
 * printed, and sign-up, password, beneficiary, transfer and recharge steps change that state. Nothing but loopback
 * is contacted.
 *
 *   Backend backend = Backend.start();
 *   ApiClient.BASE_URL = backend.baseUrl();   // "http://127.0.0.1:<port>/api/"
 *   ... backend.lastOtp(), backend.state().customer(), backend.shutdown();
 */
package backend;

import backend.BackendState.Beneficiary;
import backend.BackendState.CardTransaction;
import backend.BackendState.Customer;
import backend.BackendState.Recharge;
import backend.BackendState.TopUpBeneficiary;
import backend.BackendState.Transfer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Backend {

    private static final List<String> GETS = Arrays.asList("exch-me/show-eid-details", "exch-remittance/get-remittance-master-data",
            "exch-remittance/get-country-list", "exch-remittance/transaction-list", "exch-remittance/get-beneficiaries");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A logged-in session (the value of the session_token cookie) and what its multi-step jobs hold. */
    private static final class Session {
        final String token;
        final Customer customer;
        boolean resetOnly, eidFront, eidBack, eidSelfie;
        String otp, newPassword;
        int passwordStage, wrongAnswers, wrongOtps;
        Beneficiary pendingBenef;
        TopUpBeneficiary pendingTopUp;
        Map<String, String> pendingCash;

        Session(String token, Customer customer) {
            this.token = token;
            this.customer = customer;
        }
    }

    /** A pre-login job (sign-up, forgot password, change mobile) tied to a hash_id. */
    private static final class Flow {
        final String hash = UUID.randomUUID().toString().replace("-", "");
        final String kind;
        final Customer customer;
        String otp, mobile, password, username;
        Map<String, String> answers;
        int stage, wrong, resends = 3;
        boolean front, back, selfie;

        Flow(String kind, Customer customer) {
            this.kind = kind;
            this.customer = customer;
        }
    }

    /** One request: its path under /api/, its form fields or multipart parts, and its session. */
    private static final class Req {
        String path, method, token;
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> parts = new LinkedHashMap<>();
        Session session;

        String f(String name) {
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }

        /** A photo part that can be read: it decodes and is not one flat brightness (a capture of nothing). */
        boolean hasPart(String name) {
            byte[] b = parts.get(name);
            try {
                BufferedImage image = b == null || b.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(b));
                int min = 255, max = 0;
                for (int y = 0; image != null && y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        int rgb = image.getRGB(x, y), luma = ((rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF)) / 3;
                        min = Math.min(min, luma);
                        max = Math.max(max, luma);
                    }
                }
                return max - min > 32;
            } catch (IOException e) {
                return false;
            }
        }
    }

    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private final MockWebServer server = new MockWebServer();
    private final BackendState state = new BackendState();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Flow> flows = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int serial = 1000;
    private volatile String lastOtp;

    private Backend() {
    }

    /** Starts a stand-in on 127.0.0.1 on a free port, seeded afresh. */
    public static Backend start() {
        SERVER_LOG.setLevel(Level.WARNING);
        Backend backend = new Backend();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.answer(request);
            }
        });
        try {
            backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        return backend;
    }

    /** The value for ApiClient.BASE_URL, ending in "/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/api/";
    }

    /** The last OTP made, for any job (null before the first). */
    public String lastOtp() {
        return lastOtp;
    }

    public BackendState state() {
        return state;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        Req q = parse(request);
        if (q.path.equals("terms")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h3>Terms and Conditions</h3><p>By using the app you agree to the card terms of "
                            + state.exchange().get("name").getAsString() + ".</p></body></html>");
        }
        if (q.path.startsWith("files/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        }
        if (GETS.contains(q.path) != q.method.equals("GET")) {
            return new MockResponse().setResponseCode(405).setBody("method not allowed");
        }
        try {
            MockResponse open = preLogin(q);
            if (open != null) return open;
            if (q.session == null || (q.session.resetOnly && !q.path.startsWith("exch-reset-pwd-qa/"))) {
                return fail("-2", "Your session has expired. Please log in again.");
            }
            MockResponse answer = loggedIn(q, q.session, q.session.customer);
            return answer != null ? answer : new MockResponse().setResponseCode(404).setBody("unknown path " + q.path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    // ---------------------------------------------------------------------------------------------- before login

    private MockResponse preLogin(Req q) {
        switch (q.path) {
            case "exchange/login": return login(q);
            case "exchregister/step1": case "exchange/register-step1": return signUpCard(q);
            case "exchregister/step2": return signUpMobile(q);
            case "exchregister/step3": return signUpOtp(q);
            case "exchregister/resend-otp": case "exchange/resend-otp": return resendFlowOtp(q, "hash_id");
            case "exchregister/step4": return signUpPassword(q);
            case "exchregister/step5": return signUpAnswers(q);
            case "exchregister/step6": return signUpUpload(q, "emirates_image_front");
            case "exchregister/step7": return signUpUpload(q, "emirates_image_back");
            case "exchregister/step8": return signUpUpload(q, "profile_image");
            case "exchregister/step9": return signUpComplete(q, true);
            case "exchregister/complete-without-eid": return signUpComplete(q, false);
            case "exchange/register-step2": return legacyRegister(q);
            case "exchange/verify-mobile": return legacyVerify(q);
            case "exch-me/forgot-pwd-step1-v1": return forgotStart(q);
            case "exch-me/forgot-pwd-resend": return resendFlowOtp(q, "hash_id");
            case "exch-me/forgot-pwd-step2-v1": return flowOtpQuestions(q, "forgot", 1);
            case "exch-me/forgot-pwd-step3-v1": return flowAnswer(q, "forgot", 2);
            case "exch-me/forgot-pwd-step4-v1": return forgotNewPassword(q);
            case "exch-me/forgot-password-step1": case "exch-me/forgot-password-step2": return legacyForgot(q);
            case "exch-me/forgot-password-step3": return legacyForgotOtp(q);
            case "exch-me/forgot-password-resend-otp": return legacyForgotResend(q);
            case "exch-me/forgot-password-step4": return legacyForgotPassword(q);
            case "exch-me/change-mobile-step1": return changeMobileCard(q);
            case "exch-me/change-mobile-step2": return changeMobilePassword(q);
            case "exch-me/change-mobile-step3": return flowAnswer(q, "mobile", 2);
            case "exch-me/change-mobile-step4": return changeMobileNumber(q);
            case "exch-me/change-mobile-resend": return resendFlowOtp(q, "hash_id");
            case "exch-me/change-mobile-step5": return changeMobileOtp(q);
            case "exch-cms/get-subject-list": return ok("", obj("subject", state.list("contact_subjects")));
            case "exch-cms/contact-us": return contactUs(q);
            case "exch-cms/get-exch-branch-details": return branchDetails();
            case "exch-me/logout":
                Session byField = sessions.remove(q.f("session_token"));
                if (q.session == null && byField == null) return fail("-2", "Your session has expired. Please log in again.");
                if (q.session != null) sessions.remove(q.session.token);
                return ok("You have been logged out.", null);
            default: return null;
        }
    }

    private MockResponse login(Req q) {
        String user = q.f("username");
        Customer c = user.matches("[0-9+ ]+") ? state.byMobile(user) : state.byUsername(user);
        if (c == null || !c.registered()) return fail("3", "This mobile number is not registered with us.");
        if (c.blocked) return fail("1", "Your card has been blocked after too many wrong passwords. Please reset your password.");
        if (!c.password.equals(q.form.get("mpin"))) {
            int max = Integer.parseInt(state.fee("login_attempts"));
            if (++c.failedLogins >= max) {
                c.blocked = true;
                return fail("1", "Your card has been blocked after too many wrong passwords. Please reset your password.");
            }
            return fail("2", "The password you entered is incorrect. " + (max - c.failedLogins) + " attempt(s) remaining.");
        }
        c.failedLogins = 0;
        if (q.form.containsKey("mobile_regid")) c.deviceToken = q.f("mobile_regid");
        Session s = openSession(c);
        if (c.forceReset) {
            s.resetOnly = true;
            return json(obj("status", "reset", "code", "-20", "msg", "Please set a new password and security answers.",
                    "data", obj("session_token", s.token)));
        }
        return ok("Login successful", loginData(c, s.token));
    }

    private MockResponse signUpCard(Req q) {
        String card = q.form.containsKey("cardnum") ? q.f("cardnum") : q.f("card_num");
        Customer c = state.byCard(card);
        if (c == null) return fail("2", "We could not find this card number. Please check it and try again.");
        if (c.registered()) return fail("1", "This card is already registered. Please log in.");
        Flow f = newFlow(q.path.startsWith("exchange/") ? "register" : "signup", c);
        return ok("", obj("hash_id", f.hash, "t_c_url", baseUrl() + "terms"));
    }

    private MockResponse signUpMobile(Req q) {
        Flow f = flow(q.f("hash_id"), "signup", 0);
        if (f == null) return badFlow();
        String mobile = BackendState.localMobile(q.f("mobile"));
        if (!mobile.matches("5[0-9]{8}")) return fail("2", "Please enter a valid UAE mobile number.");
        if (state.byMobile(mobile) != null) return fail("1", "This mobile number is already registered. Please log in or use another number.");
        f.mobile = mobile;
        f.otp = newOtp(mobile);
        f.stage = 1;
        return ok("We have sent an OTP to +971" + mobile, obj("hash_id", f.hash));
    }

    private MockResponse signUpOtp(Req q) {
        Flow f = flow(q.f("hash_id"), "signup", 1);
        if (f == null) return badFlow();
        if (!q.f("otp").equals(f.otp)) return fail("2", "The OTP you entered is incorrect.");
        f.stage = 2;
        return ok("Mobile number verified", obj("hash_id", f.hash));
    }

    private MockResponse resendFlowOtp(Req q, String field) {
        Flow f = flows.get(q.f(field));
        if (f == null || f.mobile == null) return badFlow();
        if (f.resends-- <= 0) return fail("1", "You have reached the resend limit. Please try again later.");
        f.otp = newOtp(f.mobile);
        return ok("OTP sent again", obj("hash_id", f.hash, "resend_remaining", f.resends));
    }

    private MockResponse signUpPassword(Req q) {
        Flow f = flow(q.f("hash_id"), "signup", 2);
        if (f == null) return badFlow();
        String error = passwordError(q.f("password"));
        if (error != null) return fail("2", error);
        f.password = q.f("password");
        f.stage = 3;
        return ok("", obj("hash_id", f.hash, "questions", state.list("security_questions")));
    }

    private MockResponse signUpAnswers(Req q) {
        Flow f = flow(q.f("hash_id"), "signup", 3);
        if (f == null) return badFlow();
        Map<String, String> answers = parseAnswers(q.f("q_a"));
        if (answers == null) return fail("2", "Please answer two different security questions.");
        f.answers = answers;
        f.stage = 4;
        return ok("", obj("hash_id", f.hash, "tc_link", baseUrl() + "terms"));
    }

    private MockResponse signUpUpload(Req q, String part) {
        Flow f = flow(q.f("hash_id"), "signup", 4);
        if (f == null) return badFlow();
        if (!q.hasPart(part)) {
            return fail("2", part.equals("profile_image") ? "We could not capture your selfie. Please try again."
                    : "We could not read your Emirates ID. Please try again.");
        }
        if (part.equals("profile_image")) {
            f.selfie = true;
            return ok("Selfie received", null);
        }
        if (part.endsWith("front")) {
            f.front = true;
            return ok("Front side received", null);
        }
        if (!f.front) return fail("3", "Please scan the front of your Emirates ID first.");
        f.back = true;
        return ok("Back side received", eidData(f.customer));
    }

    private MockResponse signUpComplete(Req q, boolean withEid) {
        Flow f = flow(q.f("hash_id"), "signup", 4);
        if (f == null) return badFlow();
        if (withEid && !(f.front && f.back && f.selfie)) return fail("2", "Please finish the Emirates ID and selfie steps first.");
        return completeRegistration(f, withEid ? "cs_pending" : "not_added");
    }

    private MockResponse completeRegistration(Flow f, String kyc) {
        Customer c = f.customer;
        c.mobile = f.mobile;
        c.password = f.password;
        c.answers.clear();
        c.answers.putAll(f.answers);
        if (f.username != null) c.username = f.username;
        c.kyc = kyc;
        flows.remove(f.hash);
        return ok("Congratulations " + c.firstName + "!<br>Your account is ready.", loginData(c, openSession(c).token));
    }

    private MockResponse legacyRegister(Req q) {
        Flow f = flow(q.f("hash_id"), "register", 0);
        if (f == null) return badFlow();
        String mobile = BackendState.localMobile(q.f("mobile"));
        if (!mobile.matches("5[0-9]{8}")) return fail("2", "Please enter a valid UAE mobile number.");
        if (state.byMobile(mobile) != null) return fail("1", "This mobile number is already registered.");
        String error = passwordError(q.f("password"));
        if (error != null) return fail("2", error);
        f.mobile = mobile;
        f.password = q.f("password");
        f.username = q.f("username").isEmpty() ? null : q.f("username");
        f.answers = new LinkedHashMap<>();
        f.otp = newOtp(mobile);
        f.stage = 1;
        return ok("", obj("message", "We have sent an OTP to +971" + mobile + ".<br>Please enter it below.", "resend_rem", "3",
                "hash_id", f.hash, "id", f.hash, "mobile", mobile, "user_name", f.username));
    }

    private MockResponse legacyVerify(Req q) {
        Flow f = flow(q.f("hash_id"), "register", 1);
        if (f == null) return badFlow();
        if (!q.f("otp").equals(f.otp)) return fail("2", "The OTP you entered is incorrect.");
        return completeRegistration(f, f.customer.kyc);
    }

    private MockResponse forgotStart(Req q) {
        Customer c = state.byMobile(q.f("mobile"));
        if (c == null) return fail("1", "This mobile number is not registered with us.");
        Flow f = newFlow("forgot", c);
        f.mobile = c.mobile;
        f.otp = newOtp(c.mobile);
        return ok("We have sent an OTP to +971" + c.mobile, obj("hash_id", f.hash));
    }

    /** OTP step of a flow that answers with the customer's two security questions. */
    private MockResponse flowOtpQuestions(Req q, String kind, int nextStage) {
        Flow f = flow(q.f("hash_id"), kind, 0);
        if (f == null) return badFlow();
        if (!q.f("otp").equals(f.otp)) return fail("2", "The OTP you entered is incorrect.");
        f.stage = nextStage;
        return ok("", obj("hash_id", f.hash, "questions", customerQuestions(f.customer)));
    }

    private MockResponse flowAnswer(Req q, String kind, int stage) {
        Flow f = flow(q.f("hash_id"), kind, stage - 1);
        if (f == null) return badFlow();
        if (!answerRight(f.customer, q.f("qid"), q.f("ans"))) {
            if (++f.wrong >= Integer.parseInt(state.fee("answer_attempts"))) {
                flows.remove(f.hash);
                return fail("-2", "Too many wrong answers. Please try again later or contact us.");
            }
            return fail("2", "The answer you entered is incorrect.");
        }
        f.stage = stage;
        return ok("", obj("hash_id", f.hash));
    }

    private MockResponse forgotNewPassword(Req q) {
        Flow f = flow(q.f("hash_id"), "forgot", 2);
        if (f == null) return badFlow();
        String error = passwordError(q.f("password"));
        if (error != null) return fail("2", error);
        Customer c = f.customer;
        c.password = q.f("password");
        c.blocked = false;
        c.failedLogins = 0;
        flows.remove(f.hash);
        return ok("Your password has been changed.", loginData(c, openSession(c).token));
    }

    private MockResponse legacyForgot(Req q) {
        Customer c = state.byUsername(q.f("username"));
        if (c == null || !c.registered() || !c.cardSerial.equals(q.f("card_serial_num"))) {
            return fail("1", "The username and card serial number do not match our records.");
        }
        if (q.path.endsWith("step1")) {
            return ok("", obj("mobile", "+971" + c.mobile, "username", c.username, "card_serial_num", c.cardSerial));
        }
        Flow f = newFlow("legacy", c);
        f.mobile = c.mobile;
        f.otp = newOtp(c.mobile);
        return ok("We have sent an OTP to<br>+971" + c.mobile, obj("hash", f.hash, "resend_limit", String.valueOf(f.resends)));
    }

    private MockResponse legacyForgotOtp(Req q) {
        Flow f = flow(q.f("hash"), "legacy", 0);
        if (f == null) return badFlow();
        if (!q.f("otp").equals(f.otp)) return fail("2", "The OTP you entered is incorrect.");
        f.stage = 1;
        return ok("", obj("hash", f.hash));
    }

    private MockResponse legacyForgotResend(Req q) {
        Flow f = flow(q.f("hash"), "legacy", 0);
        if (f == null) return badFlow();
        if (f.resends-- <= 0) return fail("1", "You have reached the resend limit. Please try again later.");
        f.otp = newOtp(f.mobile);
        return ok("OTP sent again", obj("resend_remaining", f.resends));
    }

    private MockResponse legacyForgotPassword(Req q) {
        Flow f = flow(q.f("hash"), "legacy", 1);
        if (f == null) return badFlow();
        if (q.f("password").length() < 4) return fail("2", "Please enter a valid password.");
        f.customer.password = q.f("password");
        f.customer.blocked = false;
        flows.remove(f.hash);
        return ok("Your password has been changed. Please log in.", null);
    }

    private MockResponse changeMobileCard(Req q) {
        Customer c = state.byCard(q.f("cardnum"));
        if (c == null) return fail("3", "We could not find this card number. Please check it and try again.");
        if (!c.registered()) return fail("1", "This card is not registered yet. Please sign up first.");
        if (c.blocked) return fail("2", "Your card is blocked. Please reset your password first.");
        return ok("", obj("hash_id", newFlow("mobile", c).hash));
    }

    private MockResponse changeMobilePassword(Req q) {
        Flow f = flow(q.f("hash_id"), "mobile", 0);
        if (f == null) return badFlow();
        if (!f.customer.password.equals(q.form.get("password"))) return fail("2", "The password you entered is incorrect.");
        f.stage = 1;
        return ok("", obj("hash_id", f.hash, "questions", customerQuestions(f.customer)));
    }

    private MockResponse changeMobileNumber(Req q) {
        Flow f = flow(q.f("hash_id"), "mobile", 2);
        if (f == null) return badFlow();
        String mobile = BackendState.localMobile(q.f("mobile"));
        if (!mobile.matches("5[0-9]{8}")) return fail("2", "Please enter a valid UAE mobile number.");
        if (state.byMobile(mobile) != null) return fail("1", "This mobile number is already registered.");
        f.mobile = mobile;
        f.otp = newOtp(mobile);
        f.stage = 3;
        return ok("We have sent an OTP to +971" + mobile, obj("hash_id", f.hash));
    }

    private MockResponse changeMobileOtp(Req q) {
        Flow f = flow(q.f("hash_id"), "mobile", 3);
        if (f == null) return badFlow();
        if (!q.f("otp").equals(f.otp)) return fail("2", "The OTP you entered is incorrect.");
        Customer c = f.customer;
        c.mobile = f.mobile;
        flows.remove(f.hash);
        return ok("Your mobile number has been changed to +971" + c.mobile, loginData(c, openSession(c).token));
    }

    private MockResponse contactUs(Req q) {
        if (q.f("name").isEmpty()) return fail("2", "Please enter your name");
        if (!BackendState.localMobile(q.f("mobile")).matches("[0-9]{9}")) return fail("2", "Please enter valid mobile number");
        if (!q.f("email").isEmpty() && !q.f("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("2", "Please enter valid email id");
        if (state.find("contact_subjects", "key", q.f("subject")) == null) return fail("2", "Please select an enquiry");
        if (q.f("comments").isEmpty()) return fail("2", "Please enter comments");
        String id = "CR" + (++serial);
        Map<String, String> request = new LinkedHashMap<>(q.form);
        request.put("request_id", id);
        if (q.session != null) request.put("card_num", q.session.customer.cardNum);
        state.contactRequests.add(request);
        return ok("Thank you for contacting us.<br>Your reference number is " + id + ". We will get back to you shortly.",
                obj("request_id", id));
    }

    private MockResponse branchDetails() {
        JsonObject e = state.exchange();
        return ok("", Arrays.asList(obj("Address1", s(e, "address1"), "Address2", s(e, "address2"), "City", s(e, "city"),
                "CorporateId", s(e, "corporate_id"), "CorporateName", s(e, "name"), "Country", s(e, "country"),
                "EmailId", s(e, "email"), "Fax", "", "Phone", s(e, "phone"), "ZipCode", s(e, "zip"))));
    }

    // ---------------------------------------------------------------------------------------------- logged in

    private MockResponse loggedIn(Req q, Session s, Customer c) {
        switch (q.path) {
            case "exch-reset-pwd-qa/step1": return resetPassword(q, s);
            case "exch-reset-pwd-qa/step2": return resetAnswers(q, s, c);
            case "exch-cms/get-card-details": return cardDetails(c);
            case "exch-me/show-profile": return ok("", obj("card_num", maskedCard(c), "mobile", "+971" + c.mobile,
                    "exchange_name", s(state.exchange(), "name"), "email", c.email == null ? "" : c.email,
                    "eid_not_updated", !"added".equals(c.kyc)));
            case "exch-me/update-email": return updateEmail(q, c);
            case "exch-me/balance-inquiry": return c.balanceEnquiry
                    ? ok("", obj("balance", money(c.balance), "date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.US))))
                    : fail("1", "Please subscribe to balance enquiry to see your balance.");
            case "exch-me/activate-balance-enquiry": case "exch-me/activate-balance-enquiry-v1": return activateBalance(c);
            case "exch-me/dashboard": return ok("", checkBalance(c, 1));
            case "exch-me/get-all-transactions": return ok("", checkBalance(c, Math.max(1, parseInt(q.f("page")))));
            case "exch-me/get-only-all-transactions": return cardTransactions(c);
            case "exch-me/un-subscribe-balance-enquiry":
                if (!c.balanceEnquiry) return fail("1", "You are not subscribed to balance enquiry.");
                c.balanceEnquiry = false;
                return ok("You have unsubscribed from balance enquiry.", null);
            case "exch-me/get-esmo-sms-service-status": return ok("", smsData(c));
            case "exch-me/subscribe-esmo-sms-service": return smsSubscribe(q, c, true);
            case "exch-me/unsubscribe-esmo-sms-service": return smsSubscribe(q, c, false);
            case "exch-me/get-my-subscriptions": return subscriptions(c);
            case "exch-me/get-statement-page-data": return ok("", obj("email", c.email == null ? "" : c.email,
                    "period", periods(), "statement_amount", state.fee("statement")));
            case "exch-me/statement-request": return statementRequest(q, c);
            case "exch-me/change-pwd-step1-v1": return changePasswordMobile(q, s, c);
            case "exch-me/change-pwd-resend-otp":
                if (s.otp == null) return fail("1", "Please start again.");
                s.otp = newOtp(c.mobile);
                return ok("OTP sent again", null);
            case "exch-me/change-pwd-step2-v1": return changePasswordOtp(q, s, c);
            case "exch-me/change-pwd-step3-v1": return changePasswordAnswer(q, s, c);
            case "exch-me/change-pwd-step4-v1": return changePasswordNew(q, s, c);
            case "exch-me/validate-current-mpin": return c.password.equals(q.form.get("current_mpin"))
                    ? ok("", null) : fail("2", "The password you entered is incorrect.");
            case "exch-me/change-mpin": return changeMpin(q, c);
            case "exch-me/show-eid-details": return ok("", obj("emirates_id", c.emiratesId, "emirates_expiry", c.emiratesExpiry,
                    "emirates_image_front", baseUrl() + "files/eid_front.png", "emirates_image_back", baseUrl() + "files/eid_back.png"));
            case "exch-eid/update-step1": case "exch-eid/update-step2": case "exch-eid/update-step3": return eidUpload(q, s, c);
            case "exch-eid/update-step4":
                if (!(s.eidFront && s.eidBack && s.eidSelfie)) return fail("1", "Please scan your Emirates ID and take a selfie first.");
                c.kyc = "cs_pending";
                s.eidFront = s.eidBack = s.eidSelfie = false;
                return ok("Thank you! Your Emirates ID details were submitted.<br>We will verify them shortly.", null);
            case "exch-me/change-eid":
                if (!q.hasPart("emirates_image_front") || !q.hasPart("emirates_image_back")) return fail("2", "Please attach both sides of your Emirates ID.");
                c.kyc = "cs_pending";
                return ok("Your Emirates ID has been submitted for verification.", null);
            case "exch-mobile-topup/list-countries": return topUpCountries();
            case "exch-mobile-topup/get-beneficiaries": return topUpBeneficiaries(q, c);
            case "exch-mobile-topup/delete-beneficiary":
                return c.topUpBeneficiaries.removeIf(b -> b.id.equals(q.f("benef_id")))
                        ? ok("Beneficiary deleted.", null) : fail("1", "Beneficiary not found.");
            case "exch-mobile-topup/create-beneficiary-step1": return topUpAdd(q, s, c);
            case "exch-mobile-topup/create-beneficiary-step2": return topUpVerify(q, s, c);
            case "exch-mobile-topup/get-products": return products(q, c);
            case "exch-mobile-topup/get-estimate": return estimate(q);
            case "exch-mobile-topup/perform-recharge": return recharge(q, c);
            case "exch-mobile-topup/list-transactions": return recharges(q, c);
            case "exch-remittance/get-country-list": return ok("", remittanceCountries());
            case "exch-remittance/get-remittance-master-data": return ok("", obj("purpose", state.list("purposes"), "country", remittanceCountries()));
            case "exch-remittance/get-bank-search": return bankSearch(q);
            case "exch-remittance/get-bank-params": return bankParams(q);
            case "exch-remittance/add-bank-benef-otp-step": return addBeneficiary(q, s, c, true);
            case "exch-remittance/add-cash-benef-otp-step": return addBeneficiary(q, s, c, false);
            case "exch-remittance/add-bank-benef-verify-otp": return verifyBeneficiary(q, s, c, true);
            case "exch-remittance/add-cash-benef-verify-otp": return verifyBeneficiary(q, s, c, false);
            case "exch-remittance/add-benef-resend-otp":
                if (s.pendingBenef == null) return fail("1", "Please add the beneficiary again.");
                s.otp = newOtp(c.mobile);
                return ok("OTP sent again", obj("benef_id", s.pendingBenef.id, "frmt_mob_num", "+971" + c.mobile, "resend_remaining", "2"));
            case "exch-remittance/get-beneficiaries": return beneficiaries(c);
            case "exch-remittance/delete-benef":
                return c.beneficiaries.removeIf(b -> b.id.equals(q.f("benef_id")))
                        ? ok("Beneficiary deleted.", null) : fail("1", "Beneficiary not found.");
            case "exch-remittance/get-exch-rates": return rates(q);
            case "exch-remittance/bank-transfer": return transfer(q, s, c, true);
            case "exch-remittance/cash-transfer-generate-otp": return transfer(q, s, c, false);
            case "exch-remittance/cash-transfer-resend-otp":
                if (s.pendingCash == null) return fail("1", "Please start the transfer again.");
                s.otp = newOtp(c.mobile);
                return ok("OTP sent again", obj("benef_id", s.pendingCash.get("benef_id"), "frmt_mob_num", "+971" + c.mobile, "resend_remaining", "2"));
            case "exch-remittance/cash-transfer-verify-otp": return cashTransferOtp(q, s, c);
            case "exch-remittance/transaction-list": return transfers(c);
            case "exch-remittance/download-receipt": return receipt(q, c);
            case "rakv2/get-bank-lists": return rakBankSearch(q);
            default: return null;
        }
    }

    private MockResponse resetPassword(Req q, Session s) {
        String error = passwordError(q.f("password"));
        if (error != null) return fail("2", error);
        s.newPassword = q.f("password");
        return ok("", obj("hash_id", s.token, "questions", state.list("security_questions")));
    }

    private MockResponse resetAnswers(Req q, Session s, Customer c) {
        if (s.newPassword == null) return fail("1", "Please create your new password first.");
        Map<String, String> answers = parseAnswers(q.f("q_a"));
        if (answers == null) return fail("2", "Please answer two different security questions.");
        c.password = s.newPassword;
        c.answers.clear();
        c.answers.putAll(answers);
        c.forceReset = false;
        s.resetOnly = false;
        s.newPassword = null;
        return ok("Your password and security answers have been saved.", loginData(c, s.token));
    }

    private MockResponse cardDetails(Customer c) {
        JsonObject e = state.exchange();
        return ok("", obj("email", c.email == null || c.email.isEmpty() ? null : c.email, "name", c.fullName(),
                "citizen_id", c.emiratesId, "card_num", maskedCard(c), "card_serial_number", c.cardSerial, "emp_id", c.empId,
                "company", c.company, "num_code", "971", "mobile", c.mobile, "exchange_name", s(e, "name"),
                "exchange_branch", s(e, "branch"), "City", s(e, "city"), "Country", s(e, "country"),
                "Address1", s(e, "address1"), "Address2", s(e, "address2"), "subject", state.list("contact_subjects")));
    }

    private MockResponse updateEmail(Req q, Customer c) {
        if (!q.f("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("2", "Please enter a valid e-mail address.");
        c.email = q.f("email");
        return ok("Your e-mail address has been updated to " + c.email + ".", null);
    }

    private MockResponse activateBalance(Customer c) {
        if (!c.balanceEnquiry) {
            BigDecimal fee = BackendState.money(state.fee("balance_enquiry"));
            if (!debit(c, fee, "Balance Enquiry Fee", "Mobile App")) return fail("4", "You do not have enough balance for this service.");
            c.balanceEnquiry = true;
            c.balanceEnquiryDate = LocalDate.now().toString();
        }
        return ok("You have subscribed to balance enquiry.", checkBalance(c, 1));
    }

    private Map<String, Object> checkBalance(Customer c, int page) {
        List<Object> rows = new ArrayList<>();
        List<CardTransaction> all = newestFirst(c.transactions);
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            CardTransaction t = all.get(i);
            rows.add(obj("amount", money(t.amount), "color_code", t.credit ? "#34D79C" : "#FF3D71", "location", t.location,
                    "trn_type", t.credit ? "Credit" : "Debit", "display_date", shownDate(t.date)));
        }
        return obj("balance_enquiry", obj("success", c.balanceEnquiry, "balance", c.balanceEnquiry ? money(c.balance) : null,
                        "message", c.balanceEnquiry ? "Available balance" : "Subscribe to balance enquiry to see your balance."),
                "transactions", obj("success", !rows.isEmpty(), "message", rows.isEmpty() ? "No more transactions." : "",
                        "data", Arrays.asList(obj("trn_data", rows))));
    }

    private MockResponse cardTransactions(Customer c) {
        List<Object> rows = new ArrayList<>();
        for (CardTransaction t : newestFirst(c.transactions)) {
            rows.add(obj("amount", "AED " + String.format(Locale.US, "%,.2f", t.amount), "type", t.type, "location", t.location,
                    "date", t.date.substring(0, 10), "date_format", shownDate(t.date), "trn_type", t.credit ? "Credit" : "Debit",
                    "plain_amount", money(t.amount), "fee", "0.00", "time", t.date.substring(11, 16),
                    "color_code", t.credit ? "#34D79C" : "#FF3D71"));
        }
        return ok(rows.isEmpty() ? "No transactions yet.<br>Your card transactions will appear here." : "", rows);
    }

    private Map<String, Object> smsData(Customer c) {
        return obj("t_status", c.smsTransaction, "s_status", c.smsSalary, "t_subscribed_date", c.smsTransactionDate,
                "s_subscribed_date", c.smsSalaryDate, "frmt_mobile_no", "+971 " + c.mobile, "mobile_no", c.mobile,
                "t_subscribed_msg", c.smsTransaction ? "You receive an SMS for every card transaction since " + c.smsTransactionDate + "."
                        : "Get an SMS for every card transaction.<br>Know at once when your card is used.",
                "s_subscribed_msg", c.smsSalary ? "You receive an SMS when your salary arrives since " + c.smsSalaryDate + "."
                        : "Get an SMS as soon as your salary is credited.",
                "t_service_amt", state.fee("sms_transaction"), "s_service_amt", state.fee("sms_salary"));
    }

    private MockResponse smsSubscribe(Req q, Customer c, boolean on) {
        boolean salary = q.f("service").equals("1");
        if (!salary && !q.f("service").equals("2")) return fail("2", "Unknown service.");
        if ((salary ? c.smsSalary : c.smsTransaction) == on) {
            return fail("1", on ? "You are already subscribed to this service." : "You are not subscribed to this service.");
        }
        String name = salary ? "salary" : "security";
        if (!on) {
            if (salary) c.smsSalary = false; else c.smsTransaction = false;
            return ok("You have unsubscribed from " + name + " alerts.", null);
        }
        if (!salary && !debit(c, BackendState.money(state.fee("sms_transaction")), "SMS Alert Fee", "Mobile App")) {
            return fail("4", "You do not have enough balance for this service.");
        }
        if (salary) {
            c.smsSalary = true;
            c.smsSalaryDate = LocalDate.now().toString();
        } else {
            c.smsTransaction = true;
            c.smsTransactionDate = LocalDate.now().toString();
        }
        return ok("You have subscribed to " + name + " alerts.", smsData(c));
    }

    private MockResponse subscriptions(Customer c) {
        Map<String, Object> d = smsData(c);
        d.remove("mobile_no");
        d.put("b_status", c.balanceEnquiry);
        d.put("b_service_amt", state.fee("balance_enquiry"));
        d.put("b_subscribed_msg", c.balanceEnquiry ? "Balance enquiry since " + c.balanceEnquiryDate : "Check your card balance any time.");
        return ok("", d);
    }

    private List<Object> periods() {
        List<Object> list = new ArrayList<>();
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        for (int i = 1; i <= 6; i++) {
            month = month.minusMonths(1);
            list.add(obj("id", i, "label", month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)),
                    "value", month.format(DateTimeFormatter.ofPattern("yyyy-MM"))));
        }
        return list;
    }

    private MockResponse statementRequest(Req q, Customer c) {
        if (c.email == null || c.email.isEmpty()) return fail("1", "Please add your e-mail address first.");
        Map<String, String> request = new LinkedHashMap<>();
        request.put("type", q.f("r_from_date"));
        request.put("delivery_method", q.f("delivery_method"));
        if (q.f("r_from_date").equals("period")) {
            int id = parseInt(q.f("period"));
            if (id < 1 || id > 6) return fail("2", "Please choose period");
            request.put("period", ((Map<?, ?>) periods().get(id - 1)).get("value").toString());
        } else if (q.f("r_from_date").equals("from_to")) {
            LocalDate from = parseDate(q.f("from_date")), to = parseDate(q.f("to_date"));
            if (from == null) return fail("2", "Please choose from date");
            if (to == null) return fail("2", "Please choose to date");
            if (to.isBefore(from) || to.isAfter(LocalDate.now())) return fail("2", "Please choose a valid date range");
            request.put("from_date", from.toString());
            request.put("to_date", to.toString());
        } else {
            return fail("2", "Please select period");
        }
        if (!debit(c, BackendState.money(state.fee("statement")), "Statement Fee", "Mobile App")) {
            return fail("4", "You do not have enough balance for the statement fee.");
        }
        request.put("email", c.email);
        c.statementRequests.add(request);
        return ok("Your statement will be sent to " + c.email + " shortly.", null);
    }

    private MockResponse changePasswordMobile(Req q, Session s, Customer c) {
        if (!BackendState.localMobile(q.f("mobile")).equals(c.mobile)) return fail("2", "This is not your registered mobile number.");
        s.otp = newOtp(c.mobile);
        s.passwordStage = 1;
        s.wrongAnswers = 0;
        return ok("We have sent an OTP to +971" + c.mobile, null);
    }

    private MockResponse changePasswordOtp(Req q, Session s, Customer c) {
        if (s.passwordStage < 1) return fail("1", "Please start again.");
        if (!q.f("otp").equals(s.otp)) return fail("2", "The OTP you entered is incorrect.");
        s.passwordStage = 2;
        return ok("", obj("hash_id", s.token, "questions", customerQuestions(c)));
    }

    private MockResponse changePasswordAnswer(Req q, Session s, Customer c) {
        if (s.passwordStage < 2) return fail("1", "Please start again.");
        if (!answerRight(c, q.f("qid"), q.f("ans"))) {
            if (++s.wrongAnswers >= Integer.parseInt(state.fee("answer_attempts"))) {
                sessions.remove(s.token);
                return fail("-2", "Too many wrong answers. You have been logged out for your security.");
            }
            return fail("2", "The answer you entered is incorrect.");
        }
        s.passwordStage = 3;
        return ok("", null);
    }

    private MockResponse changePasswordNew(Req q, Session s, Customer c) {
        if (s.passwordStage < 3) return fail("1", "Please start again.");
        String error = passwordError(q.f("password"));
        if (error != null) return fail("2", error);
        if (q.f("password").equals(c.password)) return fail("2", "Your new password must differ from the current one.");
        c.password = q.f("password");
        s.passwordStage = 0;
        return ok("Your password has been changed.", null);
    }

    private MockResponse changeMpin(Req q, Customer c) {
        if (!c.password.equals(q.form.get("current_mpin"))) return fail("2", "The password you entered is incorrect.");
        String next = q.form.containsKey("new_mpin") ? q.f("new_mpin") : q.f("mpin");
        String error = passwordError(next);
        if (error != null) return fail("2", error);
        c.password = next;
        return ok("Your password has been changed.", null);
    }

    private MockResponse eidUpload(Req q, Session s, Customer c) {
        if (q.path.endsWith("1")) {
            if (!q.hasPart("emirates_image_front")) return fail("2", "We could not read your Emirates ID. Please try again.");
            s.eidFront = true;
            return ok("Front side received", null);
        }
        if (q.path.endsWith("2")) {
            if (!q.hasPart("emirates_image_back")) return fail("2", "We could not read your Emirates ID. Please try again.");
            if (!s.eidFront) return fail("3", "Please scan the front of your Emirates ID first.");
            s.eidBack = true;
            return ok("Back side received", eidData(c));
        }
        if (!q.hasPart("profile_image")) return fail("2", "We could not capture your selfie. Please try again.");
        s.eidSelfie = true;
        return ok("Selfie received", null);
    }

    // ---------------------------------------------------------------------------------------------- mobile top-up

    private MockResponse topUpCountries() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : state.list("topup_countries")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = gson.fromJson(o, LinkedHashMap.class);
            m.put("flag", baseUrl() + "files/flag_" + s(o, "code") + ".png");
            list.add(m);
        }
        return ok("", list);
    }

    private MockResponse topUpBeneficiaries(Req q, Customer c) {
        List<Object> list = new ArrayList<>();
        for (TopUpBeneficiary b : c.topUpBeneficiaries) {
            if (b.rechargeType.equalsIgnoreCase(q.f("recharge_type"))) list.add(topUpData(b));
        }
        return ok(list.isEmpty() ? "No beneficiaries added yet." : "", obj("benef_data", list));
    }

    private Map<String, Object> topUpData(TopUpBeneficiary b) {
        JsonObject op = state.find("operators", "code", b.operatorCode);
        return obj("beneficiaryId", b.id, "fullName", b.fullName, "phoneNumber", b.phone, "rechargeType", b.rechargeType,
                "providerName", s(op, "name"), "countryCode", b.countryCode, "countryName", b.countryName, "remarks", "",
                "status", "0", "providerLogo", baseUrl() + "files/op_" + b.operatorCode + ".png");
    }

    private MockResponse topUpAdd(Req q, Session s, Customer c) {
        String type = q.f("type").toLowerCase(Locale.ROOT);
        String phone = q.f("mobile").replaceAll("[^0-9]", "");
        String country = type.equals("local") ? "AE" : q.f("country_code");
        if (q.f("full_name").length() < 2) return fail("1", "Please enter the beneficiary name.");
        if (!type.equals("local") && !type.equals("international")) return fail("1", "Unknown recharge type.");
        JsonObject countryRow = state.find("topup_countries", "code", country);
        if (countryRow == null) return fail("1", "Recharge is not available for this country.");
        JsonObject operator = null;
        for (JsonElement e : state.list("operators")) {
            JsonObject o = e.getAsJsonObject();
            if (!s(o, "countryCode").equals(country)) continue;
            for (JsonElement p : o.getAsJsonArray("prefixes")) {
                if (phone.startsWith(p.getAsString())) operator = o;
            }
        }
        if (operator == null) return fail("1", "This number is not supported by any operator in " + s(countryRow, "name") + ".");
        for (TopUpBeneficiary b : c.topUpBeneficiaries) {
            if (b.phone.equals(phone)) return fail("1", "This beneficiary is already added.");
        }
        TopUpBeneficiary b = new TopUpBeneficiary();
        b.id = String.valueOf(++serial);
        b.fullName = q.f("full_name");
        b.phone = phone;
        b.rechargeType = type;
        b.operatorCode = s(operator, "code");
        b.countryCode = country;
        b.countryName = s(countryRow, "name");
        s.pendingTopUp = b;
        s.otp = newOtp(c.mobile);
        return ok("We have sent an OTP to +971" + c.mobile, null);
    }

    private MockResponse topUpVerify(Req q, Session s, Customer c) {
        if (s.pendingTopUp == null) return fail("1", "Please add the beneficiary again.");
        if (q.f("resend").equals("1")) {
            s.otp = newOtp(c.mobile);
            return ok("OTP sent again", null);
        }
        if (!q.f("otp").equals(s.otp)) return fail("2", "The OTP you entered is incorrect.");
        TopUpBeneficiary b = s.pendingTopUp;
        s.pendingTopUp = null;
        c.topUpBeneficiaries.add(b);
        return ok("Beneficiary added successfully.", topUpData(b));
    }

    private TopUpBeneficiary topUpBeneficiary(Customer c, String id) {
        for (TopUpBeneficiary b : c.topUpBeneficiaries) {
            if (b.id.equals(id)) return b;
        }
        return null;
    }

    /** A product with its amounts: receive = send x the rate of the operator country's currency. */
    private Map<String, Object> product(JsonObject p) {
        JsonObject op = state.find("operators", "code", s(p, "operator"));
        JsonObject country = state.find("topup_countries", "code", s(op, "countryCode"));
        String currency = s(country, "currency");
        JsonObject rate = state.find("rates", "currency", currency);
        BigDecimal send = BackendState.money(s(p, "send"));
        BigDecimal receive = send.multiply(rate == null ? BigDecimal.ONE : new BigDecimal(s(rate, "bank"))).setScale(2, RoundingMode.HALF_UP);
        return obj("description", s(p, "name") + " for " + s(op, "name") + ", valid " + s(p, "validity").substring(1).toLowerCase(Locale.ROOT).replace("d", " days"),
                "displayName", s(p, "name"), "providerName", s(op, "name"), "operatorName", s(op, "name"), "productCode", s(p, "code"),
                "productType", s(p, "type"), "customerCareNumber", s(op, "care"), "countryCode", s(op, "countryCode"),
                "validityPeriodIso", s(p, "validity"), "region", s(country, "name"), "providerCode", s(op, "code"),
                "providerLogoURL", baseUrl() + "files/op_" + s(op, "code") + ".png",
                "receiveAmountExcludingTax", amount(receive, currency), "receiveAmount", amount(receive, currency),
                "sendAmount", amount(send, "AED"), "sendFee", amount(BackendState.money(s(p, "fee")), "AED"));
    }

    private MockResponse products(Req q, Customer c) {
        TopUpBeneficiary b = topUpBeneficiary(c, q.f("benef_id"));
        if (b == null) return fail("1", "Beneficiary not found.");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : state.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "operator").equals(b.operatorCode) && (q.f("product_type").isEmpty() || s(p, "type").equalsIgnoreCase(q.f("product_type")))) {
                list.add(product(p));
            }
        }
        return ok(list.isEmpty() ? "No products available." : "", list.isEmpty() ? null : list);
    }

    private MockResponse estimate(Req q) {
        JsonObject p = state.find("products", "code", q.f("product_code"));
        if (p == null) return fail("1", "This product is not available.");
        Map<String, Object> m = product(p);
        BigDecimal send = BackendState.money(s(p, "send")), fee = BackendState.money(s(p, "fee"));
        BigDecimal tax = vat(fee);
        return ok("", obj("productCode", s(p, "code"), "rechargeAmount", m.get("sendAmount"), "receiveAmount", m.get("receiveAmount"),
                "receiveAmountExcludingTax", m.get("receiveAmountExcludingTax"), "customerFee", amount(fee.add(tax), "AED"),
                "taxAmount", amount(tax, "AED"), "totalSendAmount", amount(send.add(fee).add(tax), "AED")));
    }

    private MockResponse recharge(Req q, Customer c) {
        TopUpBeneficiary b = topUpBeneficiary(c, q.f("benef_id"));
        JsonObject p = state.find("products", "code", q.f("product_code"));
        if ("not_added".equals(c.kyc)) return fail("5", "Please add your Emirates ID to recharge.");
        if (b == null || (p != null && !s(p, "operator").equals(b.operatorCode))) return fail("2", "This number is not eligible for the chosen product.");
        if (p == null) return fail("3", "The operator could not be reached. Please try again later.");
        int today = 0;
        for (Recharge r : c.recharges) {
            if (r.date.startsWith(LocalDate.now().toString())) today++;
        }
        if (today >= Integer.parseInt(state.fee("recharge_daily_limit"))) return fail("1", "You have reached the daily recharge limit.");
        Map<String, Object> m = product(p);
        BigDecimal send = BackendState.money(s(p, "send")), fee = BackendState.money(s(p, "fee")).add(vat(BackendState.money(s(p, "fee"))));
        JsonObject op = state.find("operators", "code", b.operatorCode);
        // A product the seed marks "declined" is refused by its operator: recorded as failed, not charged.
        boolean declined = "true".equals(s(p, "declined"));
        if (!declined && !debit(c, send.add(fee), "Mobile Recharge", s(op, "name"))) return fail("4", "You do not have enough balance for this recharge.");
        Recharge r = new Recharge();
        r.id = String.valueOf(++serial);
        r.date = LocalDateTime.now().format(ISO);
        r.benefId = b.id;
        r.beneficiaryName = b.fullName;
        r.mobile = b.phone;
        r.operator = s(op, "name");
        r.productCode = s(p, "code");
        r.rechargeType = s(p, "type").isEmpty() ? "International" : Character.toUpperCase(s(p, "type").charAt(0)) + s(p, "type").substring(1);
        r.status = declined ? "FAILED" : "SUCCESSFUL";
        r.send = send;
        r.fee = fee;
        @SuppressWarnings("unchecked") Map<String, String> receive = (Map<String, String>) m.get("receiveAmount");
        r.receive = new BigDecimal(receive.get("amount"));
        r.receiveCurrency = receive.get("currency");
        r.pin = !declined && s(p, "type").equals("callingcard") ? String.format("%012d", Math.abs(random.nextLong() % 1_000_000_000_000L)) : null;
        r.remarks = (declined ? "The operator declined the recharge of " : "Recharge of ") + s(p, "name") + " to " + b.phone;
        c.recharges.add(r);
        if (declined) return fail("6", "The operator declined this recharge. You have not been charged.");
        return ok("Your recharge was successful.", obj("customerCareNumber", s(op, "care"), "pinNumber", r.pin));
    }

    private MockResponse recharges(Req q, Customer c) {
        List<Recharge> all = new ArrayList<>(c.recharges);
        java.util.Collections.reverse(all);
        int page = Math.max(1, parseInt(q.f("page")));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
            Recharge r = all.get(i);
            rows.add(obj("id", r.id, "date", r.date, "mobileNumber", r.mobile, "operator", r.operator, "secretCode", r.pin,
                    "remarks", r.remarks, "beneficiaryFullName", r.beneficiaryName, "status", r.status, "rechargeType", r.rechargeType,
                    "rechargeAmount", amount(r.send, "AED"), "receiveAmount", amount(r.receive, r.receiveCurrency),
                    "totalAmount", amount(r.send.add(r.fee), "AED"), "feeAmount", amount(r.fee, "AED")));
        }
        return ok(rows.isEmpty() ? "No recharges yet." : "", rows);
    }

    // ---------------------------------------------------------------------------------------------- money transfer

    private List<Object> remittanceCountries() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : state.list("countries")) {
            JsonObject o = e.getAsJsonObject();
            list.add(obj("id", s(o, "id"), "countryCode", s(o, "countryCode"), "country", s(o, "country"), "currency", s(o, "currency"),
                    "country_icon", baseUrl() + "files/flag_" + s(o, "countryCode") + ".png", "collection_text", s(o, "collection_text"),
                    "eligibleForBankTransfer", o.get("bank").getAsBoolean(), "eligibleForCashPickUp", o.get("cash").getAsBoolean()));
        }
        return list;
    }

    /** Bank branches of a country matching every {name, value} criterion (BranchCode = IFSC, BankName, BranchName). */
    private List<Map<String, Object>> searchBanks(String country, Map<String, String> criteria) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement e : state.list("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (!s(bank, "countryCode").equalsIgnoreCase(country)) continue;
            for (JsonElement br : bank.getAsJsonArray("branches")) {
                JsonObject branch = br.getAsJsonObject();
                boolean match = !criteria.isEmpty();
                for (Map.Entry<String, String> c : criteria.entrySet()) {
                    String v = c.getValue().trim().toLowerCase(Locale.ROOT);
                    switch (c.getKey()) {
                        case "BranchCode": match &= s(branch, "ifsc").equalsIgnoreCase(v); break;
                        case "BankName": match &= s(bank, "bankName").toLowerCase(Locale.ROOT).contains(v); break;
                        case "BranchName": match &= s(branch, "branchName").toLowerCase(Locale.ROOT).contains(v); break;
                        default: match &= (s(bank, "bankName") + " " + s(branch, "branchName")).toLowerCase(Locale.ROOT).contains(v);
                    }
                }
                if (match) {
                    found.add(obj("bankId", s(bank, "bankId"), "bankName", s(bank, "bankName"), "branchId", s(branch, "branchId"),
                            "branchName", s(branch, "branchName"), "ifsc", s(branch, "ifsc")));
                }
            }
        }
        return found;
    }

    private MockResponse bankSearch(Req q) {
        Map<String, String> criteria = new LinkedHashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(q.f("fields")).getAsJsonArray()) {
                criteria.put(s(e.getAsJsonObject(), "name"), s(e.getAsJsonObject(), "value"));
            }
        } catch (RuntimeException e) {
            return fail("2", "Please enter the bank details.");
        }
        List<Map<String, Object>> found = searchBanks(q.f("country_code"), criteria);
        found.forEach(m -> m.remove("ifsc"));
        return found.isEmpty() ? fail("1", "No bank was found for the details you entered.") : ok("", found);
    }

    private MockResponse rakBankSearch(Req q) {
        String country = q.f("country_code");
        int max = q.f("max_records").isEmpty() ? 20 : parseInt(q.f("max_records"));
        Map<String, String> criteria = new LinkedHashMap<>();
        q.form.forEach((k, v) -> {
            if (!Arrays.asList("max_records", "country_code", "v", "platform", "page").contains(k) && !v.trim().isEmpty()) criteria.put(k, v);
        });
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : searchBanks(country, criteria)) {
            if (rows.size() < max) rows.add(obj("other_bank_name", m.get("bankName"), "other_branch_name", m.get("branchName"),
                    "other_branch_addr_1", "", "other_branch_addr_2", "", "identifier_code1", m.get("ifsc"), "identifier_code2", ""));
        }
        if (rows.isEmpty()) return fail("1", "No bank was found for the details you entered.");
        return ok("", obj("has_more_records", "0", "other_bank_country", country, "max_length", 50, "min_length", 6, "rule", "",
                "fields", Arrays.asList(obj("id", "BankName", "name", "Bank Name"), obj("id", "BranchName", "name", "Branch Name")),
                "data_field", rows));
    }

    private MockResponse bankParams(Req q) {
        JsonObject country = state.find("countries", "countryCode", q.f("country_code"));
        if (country == null || !country.get("bank").getAsBoolean()) return fail("1", "Bank transfer is not available for this country.");
        JsonObject params = state.seed.getAsJsonObject("bank_params");
        return ok("", params.has(q.f("country_code")) ? params.get(q.f("country_code")) : params.get("default"));
    }

    private MockResponse addBeneficiary(Req q, Session s, Customer c, boolean bank) {
        JsonObject country = state.find("countries", "countryCode", q.f("country_code"));
        if (country == null || !country.get(bank ? "bank" : "cash").getAsBoolean()) {
            return fail("1", (bank ? "Bank transfer" : "Cash pickup") + " is not available for this country.");
        }
        if (q.f("first_name").isEmpty() || q.f("last_name").isEmpty()) return fail("2", "Please enter the beneficiary's first and last name.");
        JsonObject purpose = state.find("purposes", "id", q.f("purpose_code"));
        if (purpose == null) return fail("2", "Please choose the purpose of transfer.");
        Beneficiary b = new Beneficiary();
        if (bank) {
            for (JsonElement e : state.list("banks")) {
                JsonObject o = e.getAsJsonObject();
                if (!s(o, "bankId").equals(q.f("bank_id")) || !s(o, "countryCode").equals(q.f("country_code"))) continue;
                b.bankId = s(o, "bankId");
                b.bankName = s(o, "bankName");
                for (JsonElement br : o.getAsJsonArray("branches")) {
                    if (s(br.getAsJsonObject(), "branchId").equals(q.f("branch_id"))) {
                        b.branchId = q.f("branch_id");
                        b.branchName = s(br.getAsJsonObject(), "branchName");
                    }
                }
            }
            if (b.bankId.isEmpty()) return fail("2", "Please choose the beneficiary's bank.");
            String account = q.f("account_number").replaceAll("\\s", "");
            if (account.length() < 6 || account.length() > 50) return fail("2", "Please enter a valid account number.");
            for (Beneficiary other : c.beneficiaries) {
                if (other.accountNumber.equals(account) && other.bankId.equals(b.bankId)) return fail("2", "This beneficiary is already added.");
            }
            b.accountNumber = account;
        }
        b.id = String.valueOf(++serial);
        b.firstName = q.f("first_name");
        b.lastName = q.f("last_name");
        b.countryCode = s(country, "countryCode");
        b.countryName = s(country, "country");
        b.currency = s(country, "currency");
        b.transferType = bank ? "BankTransfer" : "CashTransfer";
        b.purposeId = s(purpose, "id");
        b.purpose = s(purpose, "reason");
        s.pendingBenef = b;
        s.wrongOtps = 0;
        s.otp = newOtp(c.mobile);
        return ok("We have sent an OTP to +971" + c.mobile, obj("benef_id", b.id, "frmt_mob_num", "+971" + c.mobile, "resend_remaining", "3"));
    }

    private MockResponse verifyBeneficiary(Req q, Session s, Customer c, boolean bank) {
        Beneficiary b = s.pendingBenef;
        if (b == null || b.bankId.isEmpty() == bank) return fail("1", "Please add the beneficiary again.");
        if (!q.f("otp").equals(s.otp)) {
            if (++s.wrongOtps >= 3) {
                s.pendingBenef = null;
                return fail("1", "Too many wrong OTPs. Please add the beneficiary again.");
            }
            return fail("2", "The OTP you entered is incorrect.");
        }
        s.pendingBenef = null;
        c.beneficiaries.add(b);
        return ok(b.firstName + " " + b.lastName + " has been added as a beneficiary.", null);
    }

    private MockResponse beneficiaries(Customer c) {
        if ("not_added".equals(c.kyc)) return fail("4", "Please add your Emirates ID to send money.");
        List<Object> list = new ArrayList<>();
        for (Beneficiary b : c.beneficiaries) {
            list.add(obj("id", b.id, "firstName", b.firstName, "middleName", "", "lastName", b.lastName, "accountNumber", b.accountNumber,
                    "bankId", b.bankId, "bankName", b.bankName, "branchId", b.branchId, "bankBranchName", b.branchName,
                    "countryCode", b.countryCode, "countryName", b.countryName, "nationalityCode", b.countryCode, "currency", b.currency,
                    "status", b.status, "statusDescription", "", "transferType", b.transferType, "moneyTransferReason", b.purpose,
                    "moneyTransferReasonId", b.purposeId, "phoneNumber", "", "lastTransferReferenceNumber", lastReference(c, b.id)));
        }
        Map<String, Object> texts = new LinkedHashMap<>();
        for (String cc : Arrays.asList("IN", "BD", "NP", "LK", "PK", "PH")) {
            texts.put(cc, s(state.find("countries", "countryCode", cc), "collection_text"));
        }
        return ok("", obj("benef_data", list, "collection_text", texts,
                "pending_msg", "This beneficiary is being verified. You can send money once it is approved.",
                "rejected_msg", "This beneficiary was not approved. Please add it again or contact us."));
    }

    private String lastReference(Customer c, String benefId) {
        String ref = null;
        for (Transfer t : c.transfers) {
            if (t.benefId.equals(benefId)) ref = t.referenceNumber;
        }
        return ref;
    }

    /** A quote for an AED amount, or an error answer as a String. */
    private Object quote(String currency, boolean cash, String amountText) {
        JsonObject rate = state.find("rates", "currency", currency);
        if (rate == null) return "This currency is not available for transfers.";
        BigDecimal amount;
        try {
            amount = BackendState.money(amountText);
        } catch (RuntimeException e) {
            return "Please enter a valid amount.";
        }
        if (amount.signum() <= 0) return "Please enter a valid amount.";
        BigDecimal conversion = new BigDecimal(s(rate, cash ? "cash" : "bank"));
        BigDecimal fee = BackendState.money(s(rate, cash ? "cash_fee" : "bank_fee"));
        return obj("amount", money(amount), "charge", money(fee), "chargeVat", money(vat(fee)), "conversionRate", conversion.toPlainString(),
                "convertedAmount", money(amount.multiply(conversion)), "convertedAmountCurrency", currency, "countryCode", s(rate, "countryCode"),
                "display_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.US)),
                "reverseConversionRate", BigDecimal.ONE.divide(conversion, 6, RoundingMode.HALF_UP).toPlainString(),
                "rmt_status", "active", "transferType", cash ? "CashTransfer" : "BankTransfer");
    }

    private MockResponse rates(Req q) {
        BigDecimal max = BackendState.money(state.fee("transfer_max"));
        Object quote = quote(q.f("currency"), q.f("trn_type").equals("1"), q.f("amount"));
        if (quote instanceof String) return fail("3", (String) quote);
        if (new BigDecimal((String) ((Map<?, ?>) quote).get("amount")).compareTo(max) > 0) {
            return fail("2", "The maximum amount per transfer is AED " + state.fee("transfer_max") + ".");
        }
        return ok("", Arrays.asList(quote));
    }

    private MockResponse transfer(Req q, Session s, Customer c, boolean bank) {
        Beneficiary b = null;
        for (Beneficiary x : c.beneficiaries) {
            if (x.id.equals(q.f("benef_id")) && x.bankId.isEmpty() != bank) b = x;
        }
        if (b == null) return fail("1", "Beneficiary not found.");
        Object quote = quote(b.currency, !bank, q.f("amount"));
        if (quote instanceof String) return fail("3", (String) quote);
        Map<?, ?> qt = (Map<?, ?>) quote;
        BigDecimal amount = new BigDecimal((String) qt.get("amount"));
        if (amount.compareTo(BackendState.money(state.fee("transfer_min"))) < 0) {
            return fail("2", "The minimum amount is AED " + state.fee("transfer_min") + ".");
        }
        if (amount.compareTo(BackendState.money(state.fee("transfer_max"))) > 0) {
            return fail("2", "The maximum amount per transfer is AED " + state.fee("transfer_max") + ".");
        }
        BigDecimal total = amount.add(new BigDecimal((String) qt.get("charge"))).add(new BigDecimal((String) qt.get("chargeVat")));
        if (c.balance.compareTo(total) < 0) return fail("4", "You do not have enough balance on your card for this transfer.");
        String purpose = q.f("purpose_code").isEmpty() ? b.purposeId : q.f("purpose_code");
        if (!bank) {
            s.pendingCash = new LinkedHashMap<>();
            s.pendingCash.put("benef_id", b.id);
            s.pendingCash.put("amount", amount.toPlainString());
            s.pendingCash.put("purpose", purpose);
            s.otp = newOtp(c.mobile);
            return ok("We have sent an OTP to +971" + c.mobile, obj("benef_id", b.id, "frmt_mob_num", "+971" + c.mobile, "resend_remaining", "3"));
        }
        return ok("Your transfer has been sent.", transferData(record(c, b, qt, purpose)));
    }

    private MockResponse cashTransferOtp(Req q, Session s, Customer c) {
        if (s.pendingCash == null) return fail("1", "Please start the transfer again.");
        if (!q.f("otp").equals(s.otp)) return fail("2", "The OTP you entered is incorrect.");
        Map<String, String> p = s.pendingCash;
        s.pendingCash = null;
        Beneficiary b = null;
        for (Beneficiary x : c.beneficiaries) {
            if (x.id.equals(p.get("benef_id"))) b = x;
        }
        if (b == null) return fail("1", "Beneficiary not found.");
        Map<?, ?> qt = (Map<?, ?>) quote(b.currency, true, p.get("amount"));
        BigDecimal total = new BigDecimal((String) qt.get("amount")).add(new BigDecimal((String) qt.get("charge"))).add(new BigDecimal((String) qt.get("chargeVat")));
        if (c.balance.compareTo(total) < 0) return fail("4", "You do not have enough balance on your card for this transfer.");
        return ok("Your transfer has been sent.", transferData(record(c, b, qt, p.get("purpose"))));
    }

    private Transfer record(Customer c, Beneficiary b, Map<?, ?> qt, String purposeId) {
        Transfer t = new Transfer();
        t.id = String.valueOf(++serial);
        t.referenceNumber = "RT" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + t.id;
        t.benefId = b.id;
        t.beneficiaryFirstName = b.firstName;
        t.beneficiaryLastName = b.lastName;
        t.transferType = b.transferType;
        JsonObject purpose = state.find("purposes", "id", purposeId);
        t.purpose = purpose == null ? b.purpose : s(purpose, "reason");
        t.currency = b.currency;
        t.amount = new BigDecimal((String) qt.get("amount"));
        t.convertedAmount = new BigDecimal((String) qt.get("convertedAmount"));
        t.rate = new BigDecimal((String) qt.get("conversionRate"));
        t.fee = new BigDecimal((String) qt.get("charge"));
        t.vat = new BigDecimal((String) qt.get("chargeVat"));
        t.date = LocalDateTime.now().format(ISO);
        t.status = "successful";
        debit(c, t.amount.add(t.fee).add(t.vat), "Money Transfer", b.firstName + " " + b.lastName);
        c.transfers.add(t);
        return t;
    }

    private Map<String, Object> transferData(Transfer t) {
        return obj("id", t.id, "referenceNumber", t.referenceNumber, "amount", money(t.amount), "convertedAmount", money(t.convertedAmount),
                "currency", t.currency, "fee", money(t.fee.add(t.vat)), "beneficiaryFirstName", t.beneficiaryFirstName, "beneficiaryMiddleName", "",
                "beneficiaryLastName", t.beneficiaryLastName, "beneficiaryFullName", t.beneficiaryFirstName + " " + t.beneficiaryLastName,
                "paymentPurpose", t.purpose, "status", t.status, "transactionDate", t.date, "transferType", t.transferType);
    }

    private MockResponse transfers(Customer c) {
        List<Object> list = new ArrayList<>();
        for (int i = c.transfers.size() - 1; i >= 0; i--) list.add(transferData(c.transfers.get(i)));
        return list.isEmpty() ? fail("1", "You have not sent any money yet.") : ok("", list);
    }

    private MockResponse receipt(Req q, Customer c) {
        for (Transfer t : c.transfers) {
            if (!t.id.equals(q.f("trans_id"))) continue;
            JsonObject e = state.exchange();
            List<String> lines = Arrays.asList(s(e, "name") + " - Money Transfer Receipt", "", "Reference: " + t.referenceNumber,
                    "Date: " + t.date.replace('T', ' ').substring(0, 19), "Sender: " + c.fullName() + " (card " + maskedCard(c) + ")",
                    "Beneficiary: " + t.beneficiaryFirstName + " " + t.beneficiaryLastName, "Transfer type: " + t.transferType,
                    "Purpose: " + t.purpose, "Amount: AED " + money(t.amount), "Rate: 1 AED = " + t.rate.toPlainString() + " " + t.currency,
                    "Beneficiary receives: " + t.currency + " " + money(t.convertedAmount), "Fee: AED " + money(t.fee),
                    "VAT: AED " + money(t.vat), "Total debited: AED " + money(t.amount.add(t.fee).add(t.vat)), "Status: " + t.status);
            return new MockResponse().setHeader("Content-Type", "application/pdf")
                    .setHeader("Content-Disposition", "attachment; filename=\"RMT_" + t.referenceNumber + ".pdf\"")
                    .setBody(new Buffer().write(pdf(lines)));
        }
        return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(obj("status", "error", "code", "1", "msg", "Receipt not found.")));
    }

    /** A one-page PDF with one line of Helvetica text per entry. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------------------------------------- helpers

    private Req parse(RecordedRequest r) {
        Req q = new Req();
        q.method = r.getMethod();
        String path = r.getPath() == null ? "/" : r.getPath();
        int query = path.indexOf('?');
        path = query < 0 ? path : path.substring(0, query);
        q.path = path.startsWith("/api/") ? path.substring(5) : path.replaceFirst("^/", "");
        byte[] body = r.getBody().readByteArray();
        String type = r.getHeader("Content-Type") == null ? "" : r.getHeader("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + boundary.group(1)))) {
                int headerEnd = chunk.indexOf("\r\n\r\n");
                if (headerEnd < 0) continue;
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(chunk.substring(0, headerEnd));
                if (!name.find()) continue;
                String content = chunk.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                q.parts.put(name.group(1), bytes);
                if (!chunk.substring(0, headerEnd).contains("filename=")) q.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                q.form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String cookie = r.getHeader("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith("session_token=")) q.token = part.trim().substring("session_token=".length());
            }
        }
        q.session = q.token == null ? null : sessions.get(q.token);
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private Session openSession(Customer c) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), c);
        sessions.put(s.token, s);
        return s;
    }

    private Flow newFlow(String kind, Customer c) {
        Flow f = new Flow(kind, c);
        flows.put(f.hash, f);
        return f;
    }

    /** The flow of this hash_id and kind that has reached at least the given stage, or null. */
    private Flow flow(String hash, String kind, int stage) {
        Flow f = flows.get(hash);
        return f != null && f.kind.equals(kind) && f.stage >= stage ? f : null;
    }

    private MockResponse badFlow() {
        return fail("1", "Your request has expired. Please start again.");
    }

    private String newOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        lastOtp = otp;
        System.out.println("[backend stand-in] OTP " + otp + " sent to +971" + mobile);
        return otp;
    }

    private static String passwordError(String password) {
        return password.length() >= 6 && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*") ? null
                : "Your password needs at least 6 characters, with a letter and a number.";
    }

    /** Two answers to two different known questions from a q_a JSON array [{"qid","ans"}], or null. */
    private Map<String, String> parseAnswers(String json) {
        Map<String, String> answers = new LinkedHashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                String qid = s(e.getAsJsonObject(), "qid"), ans = s(e.getAsJsonObject(), "ans");
                if (state.find("security_questions", "id", qid) == null || ans == null || ans.trim().isEmpty()) return null;
                answers.put(qid, ans.trim());
            }
        } catch (RuntimeException e) {
            return null;
        }
        return answers.size() == 2 ? answers : null;
    }

    private List<Object> customerQuestions(Customer c) {
        List<Object> list = new ArrayList<>();
        for (String qid : c.answers.keySet()) list.add(state.find("security_questions", "id", qid));
        return list;
    }

    private static boolean answerRight(Customer c, String qid, String answer) {
        String right = c.answers.get(qid);
        return right != null && right.trim().equalsIgnoreCase(answer.trim());
    }

    private Map<String, Object> loginData(Customer c, String token) {
        JsonObject e = state.exchange();
        boolean expired = c.emiratesExpiry != null && LocalDate.parse(c.emiratesExpiry).isBefore(LocalDate.now());
        return obj("session_token", token, "full_name", c.fullName(), "mob_num", c.mobile, "email", c.email == null ? "" : c.email,
                "nationality", c.nationality, "dob", c.dob, "last_four_digit", c.cardNum.substring(c.cardNum.length() - 4),
                "exchange_name", s(e, "name"), "corporate_id", s(e, "corporate_id"), "card_color", s(e, "card_color"),
                "text_color", s(e, "text_color"), "third_color", s(e, "third_color"), "logo_image", baseUrl() + "files/logo.png",
                "service_restriction_email", "0", "service_restriction_mobile", "0", "service_statement", state.fee("statement"),
                "service_balance", state.fee("balance_enquiry"), "activated_trans_enquiry", c.smsTransaction ? "1" : "0",
                "activated_balance_enquiry", c.balanceEnquiry ? "1" : "0", "tncs", baseUrl() + "terms", "show_kyc_popup", c.kyc,
                "account_status", c.blocked ? "blocked" : "active", "eid_expired", expired, "mobile_service", true, "rmt_service", true);
    }

    private static Map<String, Object> eidData(Customer c) {
        return obj("emirates_id", c.emiratesId, "dob", c.dob, "emirates_expiry", c.emiratesExpiry, "first_name", c.firstName,
                "last_name", c.lastName, "nationality", c.nationality);
    }

    /** Takes the amount from the card and books it as a card transaction; false when the balance is too low. */
    private static boolean debit(Customer c, BigDecimal amount, String type, String location) {
        if (c.balance.compareTo(amount) < 0) return false;
        c.balance = c.balance.subtract(amount);
        CardTransaction t = new CardTransaction();
        t.date = LocalDateTime.now().format(ISO);
        t.type = type;
        t.location = location;
        t.amount = amount;
        c.transactions.add(t);
        return true;
    }

    private BigDecimal vat(BigDecimal fee) {
        return fee.multiply(new BigDecimal(state.fee("vat_percent"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    private static List<CardTransaction> newestFirst(List<CardTransaction> list) {
        List<CardTransaction> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> b.date.compareTo(a.date));
        return sorted;
    }

    private static String shownDate(String iso) {
        return LocalDate.parse(iso.substring(0, 10)).format(SHOWN);
    }

    private static LocalDate parseDate(String text) {
        for (String pattern : Arrays.asList("yyyy-M-d", "d-M-yyyy", "d/M/yyyy", "yyyy/M/d", "d MMM yyyy")) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern, Locale.US));
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String maskedCard(Customer c) {
        return c.cardNum.substring(0, 4) + " XXXX XXXX " + c.cardNum.substring(c.cardNum.length() - 4);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, String> amount(BigDecimal amount, String currency) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("amount", money(amount));
        m.put("currency", currency);
        return m;
    }

    private static String s(JsonObject o, String key) {
        return o == null ? null : BackendState.str(o, key);
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private MockResponse ok(String msg, Object data) {
        Map<String, Object> m = obj("status", "success", "code", "0", "msg", msg);
        if (data != null) m.put("data", data);
        return json(m);
    }

    private MockResponse fail(String code, String msg) {
        return json(obj("status", "error", "code", code, "msg", msg));
    }
}
