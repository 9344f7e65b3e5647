/*
 * Holds a transfer confirmation data block. It covers the destination number and amount, the
 * operator and its logo, total, fee and retail amounts, order and reference numbers, messages and
 * dates. It also carries pin details. Every value, amounts included, is a String. Data is an inner
 * class, so Java serialization writes the enclosing TransferToConfirmation along with it.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class TransferToConfirmation extends BasePojo implements Serializable {
    /**
     * Null until set by setData or by code filling the field; getData returns it as is.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Code outside this class needs an existing TransferToConfirmation to build one, as outer.new
     * Data().
     */
    public class Data implements Serializable {
        /**
         * Nothing here checks how total_amount relates to fee_amount or destination_amount. Any
         * such check needs parsing first.
         */
        String destination_msisdn,destination_amount,recharge_msg,operator,total_amount,pin_code;
        /**
         * benef_type has a getter but no setter, so it changes only through direct field access
         * within the package.
         */
        String pin_serial,retail_price,trx_opr_id,fee_amount,date,nick_name,benef_type,order_num;
        /**
         * pin_based and is_reversed are text, not booleans, so callers must compare string values.
         * A null means never set, which differs from any false-like string.
         */
        String pin_based,pin_value,operator_logo,is_reversed,header,msg,order_msg,payment_msg;
        /**
         * The three pin options, pin_validity and pin_ivr are independent of pin_code and
         * pin_value; nothing here keeps them linked. date_style1, date_style2 and receipt_text
         * have no setters.
         */
        String pin_option_1,pin_option_2,pin_option_3,pin_validity,date_style1,date_style2,pin_ivr,receipt_text;
        /**
         * Of these five, only ret_ref_num has a setter. The other four keep whatever was filled in
         * when the object was built.
         */
        String ReadMoreMarkdown,DescriptionMarkdown,status_code,ret_ref_num,ValidityPeriodIso;

        public String getBenef_type() {
            return benef_type;
        }

        public String getDate() {
            return date;
        }

        public String getDate_style1() {
            return date_style1;
        }

        public String getDate_style2() {
            return date_style2;
        }

        public String getDescriptionMarkdown() {
            return DescriptionMarkdown;
        }

        public String getDestination_amount() {
            return destination_amount;
        }

        public String getDestination_msisdn() {
            return destination_msisdn;
        }

        public String getFee_amount() {
            return fee_amount;
        }

        public String getHeader() {
            return header;
        }

        /**
         * Returns the raw string; it is not converted to a boolean.
         */
        public String getIs_reversed() {
            return is_reversed;
        }

        public String getMsg() {
            return msg;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOperator() {
            return operator;
        }

        public String getOperator_logo() {
            return operator_logo;
        }

        public String getOrder_msg() {
            return order_msg;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPayment_msg() {
            return payment_msg;
        }

        /**
         * Returns the raw text, so a caller must compare it as a string to decide whether the
         * result is pin based.
         */
        public String getPin_based() {
            return pin_based;
        }

        public String getPin_code() {
            return pin_code;
        }

        public String getPin_ivr() {
            return pin_ivr;
        }

        public String getPin_option_1() {
            return pin_option_1;
        }

        public String getPin_option_2() {
            return pin_option_2;
        }

        public String getPin_option_3() {
            return pin_option_3;
        }

        public String getPin_serial() {
            return pin_serial;
        }

        public String getPin_validity() {
            return pin_validity;
        }

        public String getPin_value() {
            return pin_value;
        }

        public String getReadMoreMarkdown() {
            return ReadMoreMarkdown;
        }

        /**
         * Getter only; receipt_text cannot be replaced through a setter.
         */
        public String getReceipt_text() {
            return receipt_text;
        }

        public String getRecharge_msg() {
            return recharge_msg;
        }

        public String getRet_ref_num() {
            return ret_ref_num;
        }

        public String getRetail_price() {
            return retail_price;
        }

        /**
         * Read-only, so a caller cannot overwrite the stored status.
         */
        public String getStatus_code() {
            return status_code;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTrx_opr_id() {
            return trx_opr_id;
        }

        public String getValidityPeriodIso() {
            return ValidityPeriodIso;
        }

        /**
         * Changes only date; date_style1 and date_style2 keep their old values and can fall out of
         * step.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public void setDestination_amount(String destination_amount) {
            this.destination_amount = destination_amount;
        }

        public void setDestination_msisdn(String destination_msisdn) {
            this.destination_msisdn = destination_msisdn;
        }

        public void setFee_amount(String fee_amount) {
            this.fee_amount = fee_amount;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        /**
         * Takes any string; nothing limits it to a fixed set of values.
         */
        public void setIs_reversed(String is_reversed) {
            this.is_reversed = is_reversed;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setOperator_logo(String operator_logo) {
            this.operator_logo = operator_logo;
        }

        public void setOrder_msg(String order_msg) {
            this.order_msg = order_msg;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setPayment_msg(String payment_msg) {
            this.payment_msg = payment_msg;
        }

        public void setPin_based(String pin_based) {
            this.pin_based = pin_based;
        }

        /**
         * Stores the code as given, with no format or length check.
         */
        public void setPin_code(String pin_code) {
            this.pin_code = pin_code;
        }

        public void setPin_ivr(String pin_ivr) {
            this.pin_ivr = pin_ivr;
        }

        public void setPin_option_1(String pin_option_1) {
            this.pin_option_1 = pin_option_1;
        }

        public void setPin_option_2(String pin_option_2) {
            this.pin_option_2 = pin_option_2;
        }

        public void setPin_option_3(String pin_option_3) {
            this.pin_option_3 = pin_option_3;
        }

        public void setPin_serial(String pin_serial) {
            this.pin_serial = pin_serial;
        }

        public void setPin_validity(String pin_validity) {
            this.pin_validity = pin_validity;
        }

        /**
         * Independent of setPin_code; setting one leaves the other unchanged.
         */
        public void setPin_value(String pin_value) {
            this.pin_value = pin_value;
        }

        public void setRecharge_msg(String recharge_msg) {
            this.recharge_msg = recharge_msg;
        }

        public void setRet_ref_num(String ret_ref_num) {
            this.ret_ref_num = ret_ref_num;
        }

        public void setRetail_price(String retail_price) {
            this.retail_price = retail_price;
        }

        /**
         * Neither recomputes nor checks the value against fee_amount or destination_amount.
         */
        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setTrx_opr_id(String trx_opr_id) {
            this.trx_opr_id = trx_opr_id;
        }
    }

}
