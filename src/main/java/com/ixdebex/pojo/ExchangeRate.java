/*
 * Response model for a currency conversion whose Data holds bank, cash and conversion values, an
 * fx rate, a date, currency codes and a transaction amount, all as strings. Neither class
 * implements Serializable, so unlike most models here it cannot go through Java serialization.
 */
package com.ixdebex.pojo;

public class ExchangeRate extends BasePojo
{
    Data data;

    public Data getData() {
        return data;
    }

    public class Data
    {

        /**
         * Every rate and amount is a string that callers must parse. Setters exist only for
         * conversion, date, fx_rate, value and the from/to currency codes, so bank, cash,
         * to_amount_code and trn_amount can only be filled by field access.
         */
        String bank, cash, conversion, date,fx_rate, value, from_currency_code, to_currency_code, to_amount_code, trn_amount;

        public String getBank() {
            return bank;
        }

        public String getCash() {
            return cash;
        }

        public String getConversion() {
            return conversion;
        }

        public String getDate() {
            return date;
        }

        public String getFrom_currency_code() {
            return from_currency_code;
        }

        public String getFx_rate() {
            return fx_rate;
        }

        public String getTo_amount_code() {
            return to_amount_code;
        }

        public String getTo_currency_code() {
            return to_currency_code;
        }

        public String getTrn_amount() {
            return trn_amount;
        }

        public String getValue() {
            return value;
        }

        public void setConversion(String conversion) {
            this.conversion = conversion;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFrom_currency_code(String from_currency_code) {
            this.from_currency_code = from_currency_code;
        }

        public void setFx_rate(String fx_rate) {
            this.fx_rate = fx_rate;
        }

        public void setTo_currency_code(String to_currency_code) {
            this.to_currency_code = to_currency_code;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
