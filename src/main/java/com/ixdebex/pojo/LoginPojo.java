/*
 * Serializable login response whose Data carries the session token, profile details, card colours,
 * service flags and terms text. Most fields bind by their Java names, while show_kyc_popup,
 * account_status, mobile_service and rmt_service use Gson @SerializedName, so their JSON keys
 * differ from the field names. Setters exist only for email, session token, terms, enquiry
 * activation, full name and the two restriction fields, so only these can be changed on a held
 * object.
 */
package com.ixdebex.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginPojo extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole payload object rather than copying field values into the existing one.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner class, so each Data references its enclosing LoginPojo and is serialized along with
     * it.
     */
    public class Data implements Serializable {
        /**
         * Colours, service switches and activation values are all plain strings, and nothing here
         * checks their format.
         */
        String card_color, text_color, session_token, full_name, mob_num, nationality, last_four_digit, dob, exchange_name, corporate_id, email, service_restriction_email, service_restriction_mobile, logo_image, service_statement, service_balance, activated_trans_enquiry, activated_balance_enquiry, third_color,tncs;

        public String getShowKycPopUp() {
            return showKycPopUp;
        }

        /**
         * Gson reads and writes this field under the key show_kyc_popup, so renaming the Java
         * field keeps the wire format but editing the annotation value changes it.
         */
        @SerializedName("show_kyc_popup")
        String showKycPopUp;

        public String getAccountStatus() {
            return accountStatus;
        }

        @SerializedName("account_status")
        String accountStatus;
        /**
         * Without an annotation its JSON key is the field name itself, and a missing key leaves it
         * false.
         */
        boolean eid_expired;

        public boolean isEid_expired() {
            return eid_expired;
        }


        /**
         * Primitive booleans default to false, so a response without mobile_service or rmt_service
         * makes isMobileService or isRmtService return false.
         */
        @SerializedName("mobile_service")
        boolean mobileService;

        @SerializedName("rmt_service")
        boolean rmtService;

        public boolean isMobileService() {
            return mobileService;
        }

        public boolean isRmtService() {
            return rmtService;
        }

        public String getThird_color() {
            return third_color;
        }

        public String getCard_color() {
            return card_color;
        }

        public String getText_color() {
            return text_color;
        }

        public String getSession_token() {
            return session_token;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getMob_num() {
            return mob_num;
        }

        public String getNationality() {
            return nationality;
        }

        public String getLast_four_digit() {
            return last_four_digit;
        }

        public String getDob() {
            return dob;
        }

        public String getExchange_name() {
            return exchange_name;
        }

        public String getCorporate_id() {
            return corporate_id;
        }

        public String getEmail() {
            return email;
        }

        public String getService_restriction_email() {
            return service_restriction_email;
        }

        public String getService_restriction_mobile() {
            return service_restriction_mobile;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public String getService_statement() {
            return service_statement;
        }

        public String getService_balance() {
            return service_balance;
        }

        public String getActivated_trans_enquiry() {
            return activated_trans_enquiry;
        }

        public String getActivated_balance_enquiry() {
            return activated_balance_enquiry;
        }

        public String getTncs() {
            return tncs;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setSession_token(String session_token) {
            this.session_token = session_token;
        }

        public void setTncs(String tncs) {
            this.tncs = tncs;
        }

        public void setActivated_balance_enquiry(String activated_balance_enquiry) {
            this.activated_balance_enquiry = activated_balance_enquiry;
        }

        public void setActivated_trans_enquiry(String activated_trans_enquiry) {
            this.activated_trans_enquiry = activated_trans_enquiry;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setService_restriction_email(String service_restriction_email) {
            this.service_restriction_email = service_restriction_email;
        }

        public void setService_restriction_mobile(String service_restriction_mobile) {
            this.service_restriction_mobile = service_restriction_mobile;
        }
    }
}
