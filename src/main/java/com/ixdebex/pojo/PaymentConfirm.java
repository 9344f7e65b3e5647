/*
 * Holds one payment confirmation data block: number, nickname, country, region and provider names,
 * the max send, receive and fee values, a validity value and two markdown texts. Data is an inner
 * class, so it keeps a reference to its PaymentConfirm, and Java serialization writes both
 * objects. Every value is a read-only string.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class PaymentConfirm extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        /**
         * The max_ amounts are strings, so any sum or comparison needs parsing by the caller. A
         * null means the field was never set.
         */
        String hash,country_name,mob_num,max_ReceiveValue,max_ReceiveCurrencyIso;
        String max_SendValue,max_CustomerFee,nick_name,ValidityPeriodIso,RegionName;
        /**
         * These three fields begin with a capital letter, unlike most of the others, but their
         * getters still use the usual getX form.
         */
        String ProviderName,DescriptionMarkdown,ReadMoreMarkdown;

        public String getCountry_name() {
            return country_name;
        }

        public String getDescriptionMarkdown() {
            return DescriptionMarkdown;
        }

        public String getHash() {
            return hash;
        }

        public String getMax_CustomerFee() {
            return max_CustomerFee;
        }

        public String getMax_ReceiveCurrencyIso() {
            return max_ReceiveCurrencyIso;
        }

        public String getMax_ReceiveValue() {
            return max_ReceiveValue;
        }

        public String getMax_SendValue() {
            return max_SendValue;
        }

        public String getMob_num() {
            return mob_num;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getProviderName() {
            return ProviderName;
        }

        public String getReadMoreMarkdown() {
            return ReadMoreMarkdown;
        }

        public String getRegionName() {
            return RegionName;
        }

        public String getValidityPeriodIso() {
            return ValidityPeriodIso;
        }
    }
}
