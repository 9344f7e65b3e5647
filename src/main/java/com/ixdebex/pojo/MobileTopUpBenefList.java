/*
 * Holds a response whose data wraps a list of top-up beneficiaries. Each beneficiary is a DataList
 * record of name, phone, country, provider, logo, remarks and status strings. Data.benefData is
 * bound by a Gson annotation to a JSON key that differs from its field name; the other fields
 * carry no such annotation. Both nested classes are static, and DataList is also used as the data
 * of MobileRechargeOTPResponse.
 */
package com.ixdebex.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MobileTopUpBenefList extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * One beneficiary record; status and remarks are free strings, with no allowed set of values
     * checked here.
     */
    public static class DataList implements Serializable{
        String beneficiaryId,fullName,phoneNumber,rechargeType,providerName,countryCode;
        String countryName,remarks,status,providerLogo;

        public String getBeneficiaryId() {
            return beneficiaryId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getProviderLogo() {
            return providerLogo;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getRechargeType() {
            return rechargeType;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class Data implements Serializable{
        /**
         * Gson reads and writes this list under the key benef_data. Renaming the Java field leaves
         * that mapping intact, while changing the annotation value changes which key fills it.
         */
        @SerializedName("benef_data")
        List<DataList> benefData;

        public List<DataList> getBenefData() {
            return benefData;
        }
    }
}
