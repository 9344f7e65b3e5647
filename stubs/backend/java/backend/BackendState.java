/*
 * Stand-in for the exchange-house server, for tests and the start (stubs/backend): the in-memory state it answers
 * from, seeded from backend/seed.json. Customers, beneficiaries, transfers and recharges change as requests come in.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendState {

    /** One card holder; a registered one has a mobile and a password. */
    public static final class Customer {
        public String cardNum, cardSerial, username, mobile, password, email, firstName, lastName, nationality, dob;
        public String emiratesId, emiratesExpiry, kyc, empId, company;
        public final Map<String, String> answers = new LinkedHashMap<>();
        public BigDecimal balance;
        public boolean balanceEnquiry, smsTransaction, smsSalary, forceReset, blocked;
        public String balanceEnquiryDate, smsTransactionDate, smsSalaryDate;
        /** The push token the app last sent at log-in (mobile_regid). */
        public String deviceToken;
        public int failedLogins;
        public final List<CardTransaction> transactions = new ArrayList<>();
        public final List<Beneficiary> beneficiaries = new ArrayList<>();
        public final List<TopUpBeneficiary> topUpBeneficiaries = new ArrayList<>();
        public final List<Transfer> transfers = new ArrayList<>();
        public final List<Recharge> recharges = new ArrayList<>();
        public final List<Map<String, String>> statementRequests = new ArrayList<>();

        public String fullName() {
            return firstName + " " + lastName;
        }

        public boolean registered() {
            return mobile != null && password != null;
        }
    }

    public static final class CardTransaction {
        public String date, type, location;
        public BigDecimal amount;
        public boolean credit;
    }

    /** A money-transfer beneficiary (bank deposit when bankId is not empty, else cash pickup). */
    public static final class Beneficiary {
        public String id, firstName, lastName, accountNumber = "", bankId = "", bankName = "", branchId = "", branchName = "";
        public String countryCode, countryName, currency, transferType, purposeId, purpose, status = "approved";
    }

    public static final class TopUpBeneficiary {
        public String id, fullName, phone, rechargeType, operatorCode, countryCode, countryName;
    }

    public static final class Transfer {
        public String id, referenceNumber, benefId, beneficiaryFirstName, beneficiaryLastName, transferType, purpose;
        public String currency, status, date;
        public BigDecimal amount, convertedAmount, rate, fee, vat;
    }

    public static final class Recharge {
        public String id, date, benefId, beneficiaryName, mobile, operator, productCode, rechargeType, status, pin, remarks;
        public BigDecimal send, fee, receive;
        public String receiveCurrency;
    }

    public final JsonObject seed;
    public final List<Customer> customers = new ArrayList<>();
    public final List<Map<String, String>> contactRequests = new ArrayList<>();

    BackendState() {
        try (Reader r = new InputStreamReader(BackendState.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json not readable", e);
        }
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = new Customer();
            c.cardNum = str(o, "card_num");
            c.cardSerial = str(o, "card_serial_num");
            c.username = str(o, "username");
            c.mobile = str(o, "mobile");
            c.password = str(o, "password");
            c.email = str(o, "email");
            c.firstName = str(o, "first_name");
            c.lastName = str(o, "last_name");
            c.nationality = str(o, "nationality");
            c.dob = str(o, "dob");
            c.emiratesId = str(o, "emirates_id");
            c.emiratesExpiry = str(o, "emirates_expiry");
            c.kyc = str(o, "kyc");
            c.empId = str(o, "emp_id");
            c.company = str(o, "company");
            c.balance = money(str(o, "balance"));
            c.balanceEnquiry = o.get("balance_enquiry").getAsBoolean();
            c.smsTransaction = o.get("sms_transaction").getAsBoolean();
            c.smsSalary = o.get("sms_salary").getAsBoolean();
            c.forceReset = o.get("force_reset").getAsBoolean();
            for (Map.Entry<String, JsonElement> a : o.getAsJsonObject("answers").entrySet()) {
                c.answers.put(a.getKey(), a.getValue().getAsString());
            }
            for (JsonElement t : o.getAsJsonArray("transactions")) {
                JsonObject to = t.getAsJsonObject();
                CardTransaction ct = new CardTransaction();
                ct.date = str(to, "date");
                ct.type = str(to, "type");
                ct.location = str(to, "location");
                ct.amount = money(str(to, "amount"));
                ct.credit = "Credit".equals(str(to, "trn_type"));
                c.transactions.add(ct);
            }
            customers.add(c);
        }
    }

    /** The registered customer with this mobile (any form ending in the 9 local digits), or null. */
    public Customer byMobile(String mobile) {
        String m = localMobile(mobile);
        for (Customer c : customers) {
            if (c.mobile != null && c.mobile.equals(m)) return c;
        }
        return null;
    }

    public Customer byCard(String cardNum) {
        String n = cardNum == null ? "" : cardNum.replaceAll("[^0-9]", "");
        for (Customer c : customers) {
            if (c.cardNum.equals(n)) return c;
        }
        return null;
    }

    public Customer byUsername(String username) {
        for (Customer c : customers) {
            if (c.username != null && c.username.equalsIgnoreCase(username)) return c;
        }
        return null;
    }

    /** The first seeded (registered) customer. */
    public Customer customer() {
        return customers.get(0);
    }

    public String fee(String name) {
        return seed.getAsJsonObject("fees").get(name).getAsString();
    }

    public JsonObject exchange() {
        return seed.getAsJsonObject("exchange");
    }

    public JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The entry of a seed list whose field equals value (ignoring case), or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(value == null ? "" : value)) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP);
    }

    /** The 9 local digits of a UAE mobile given as 5XXXXXXXX, 9715XXXXXXXX, 009715XXXXXXXX or +9715XXXXXXXX. */
    static String localMobile(String mobile) {
        String d = mobile == null ? "" : mobile.replaceAll("[^0-9]", "");
        return d.length() > 9 ? d.substring(d.length() - 9) : d;
    }
}
