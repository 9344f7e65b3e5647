/*
 * Carries the status of one transaction in a single Data object of twenty-five fields covering
 * transaction and destination amounts and currencies, charges, reference ids, response status and
 * message, beneficiary name, descriptive text and a PDF name. Amounts appear both raw and as
 * separate pre-formatted strings, and every value except the show_status_update flag is a string.
 * Data is a non-static inner class, so each one is bound to an enclosing RAKV2TransactionStatus,
 * and it offers getters for all fields and setters for all but pdf_name.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;

public class RAKV2TransactionStatus extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Being Serializable and inner, a serialized Data also writes its enclosing
     * RAKV2TransactionStatus, which is itself Serializable for that reason.
     */
    public class Data implements Serializable{

        /**
         * The trn_ fields hold the transaction's table id, date, type, currency and amount as
         * text, so sorting by date or adding amounts needs parsing first.
         */
        String trn_table_id;
        String trn_date;
        String trn_type;
        String trn_cur;
        /**
         * destination_amount and destination_amount_format are separate fields; nothing here
         * derives the formatted text from the raw amount, so setting one leaves the other
         * unchanged.
         */
        String destination_amount;
        String trn_amt;
        String destination_amount_format;
        String destination_country;
        String destination_currency;
        String reference_id;
        /**
         * The charge amount and its currency live in resp_charge_amt and resp_charge_cur, which
         * are set independently and never checked against each other.
         */
        String resp_charge_amt;
        String resp_msg;
        /**
         * resp_status and status are separate strings; this class keeps both without relating
         * them, so code reading one does not see changes made to the other.
         */
        String resp_status;

        String benef_name;
        String description;
        /**
         * pdf_name is the one field with a getter and no setter, so outside this class it can be
         * assigned only by direct field access from the same package or by reflection.
         */
        String pdf_name;
        String resp_charge_cur;
        String status;
        String summary;
        String to_account_id;

        /**
         * transaction_ids holds all its ids in one string, so any splitting into separate ids
         * happens outside this class.
         */
        String transaction_ids;
        String trn_c3_id;
        String value_amount_format;
        String value_total_amount_format;
        /**
         * The only non-string field; as a primitive it reads false until something assigns it.
         */
        boolean show_status_update;

        public String getTrn_table_id() {
            return trn_table_id;
        }

        public String getTrn_date() {
            return trn_date;
        }

        public String getTrn_type() {
            return trn_type;
        }

        public String getTrn_cur() {
            return trn_cur;
        }

        public String getDestination_amount() {
            return destination_amount;
        }

        public String getTrn_amt() {
            return trn_amt;
        }

        public String getDestination_amount_format() {
            return destination_amount_format;
        }

        public String getDestination_country() {
            return destination_country;
        }

        public String getDestination_currency() {
            return destination_currency;
        }

        public String getReference_id() {
            return reference_id;
        }

        public String getResp_charge_amt() {
            return resp_charge_amt;
        }

        public String getResp_msg() {
            return resp_msg;
        }

        public String getResp_status() {
            return resp_status;
        }

        public String getBenef_name() {
            return benef_name;
        }

        public String getDescription() {
            return description;
        }

        public String getPdf_name() {
            return pdf_name;
        }

        public String getResp_charge_cur() {
            return resp_charge_cur;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getTo_account_id() {
            return to_account_id;
        }

        public String getTransaction_ids() {
            return transaction_ids;
        }

        public String getTrn_c3_id() {
            return trn_c3_id;
        }

        public String getValue_amount_format() {
            return value_amount_format;
        }

        public String getValue_total_amount_format() {
            return value_total_amount_format;
        }

        public boolean isShow_status_update() {
            return show_status_update;
        }

        public void setBenef_name(String benef_name) {
            this.benef_name = benef_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestination_amount(String destination_amount) {
            this.destination_amount = destination_amount;
        }

        public void setDestination_amount_format(String destination_amount_format) {
            this.destination_amount_format = destination_amount_format;
        }

        public void setDestination_country(String destination_country) {
            this.destination_country = destination_country;
        }

        public void setDestination_currency(String destination_currency) {
            this.destination_currency = destination_currency;
        }

        public void setReference_id(String reference_id) {
            this.reference_id = reference_id;
        }

        public void setResp_charge_amt(String resp_charge_amt) {
            this.resp_charge_amt = resp_charge_amt;
        }

        public void setResp_charge_cur(String resp_charge_cur) {
            this.resp_charge_cur = resp_charge_cur;
        }

        public void setResp_msg(String resp_msg) {
            this.resp_msg = resp_msg;
        }

        public void setResp_status(String resp_status) {
            this.resp_status = resp_status;
        }

        /**
         * Setters return nothing and do no validation, so any value, including null for the string
         * fields, is stored exactly as given.
         */
        public void setShow_status_update(boolean show_status_update) {
            this.show_status_update = show_status_update;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTo_account_id(String to_account_id) {
            this.to_account_id = to_account_id;
        }

        public void setTransaction_ids(String transaction_ids) {
            this.transaction_ids = transaction_ids;
        }

        public void setTrn_amt(String trn_amt) {
            this.trn_amt = trn_amt;
        }

        public void setTrn_c3_id(String trn_c3_id) {
            this.trn_c3_id = trn_c3_id;
        }

        public void setTrn_cur(String trn_cur) {
            this.trn_cur = trn_cur;
        }

        public void setTrn_date(String trn_date) {
            this.trn_date = trn_date;
        }

        public void setTrn_table_id(String trn_table_id) {
            this.trn_table_id = trn_table_id;
        }

        public void setTrn_type(String trn_type) {
            this.trn_type = trn_type;
        }

        public void setValue_amount_format(String value_amount_format) {
            this.value_amount_format = value_amount_format;
        }

        public void setValue_total_amount_format(String value_total_amount_format) {
            this.value_total_amount_format = value_total_amount_format;
        }
    }

}
