/*
 * Holds a beneficiary-list response whose single Data object bundles a list of BeneficiaryData
 * entries, one CollectionText set and two message strings for the pending and rejected cases.
 * BeneficiaryData carries every beneficiary attribute as a string, including ids, bank, branch,
 * country, names, transfer reason, status and the last transfer reference. All three nested
 * classes are static and read-only through getters, and each getter returns its field directly, so
 * a value never assigned comes back as null.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class MTBenefListModel extends BasePojo implements Serializable {

   /**
    * Unlike the list-shaped responses beside it, data here is one object; the beneficiaries
    * themselves sit inside it in benef_data.
    */
   Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Returned as stored, not copied, so a caller that edits this list edits the response
         * itself.
         */
        List<BeneficiaryData> benef_data;
        /**
         * One CollectionText applies to the whole response rather than to each beneficiary entry.
         */
        CollectionText collection_text;
        String pending_msg;
        String rejected_msg;

        public List<BeneficiaryData> getBenef_data() {
            return benef_data;
        }

        public CollectionText getCollection_text() {
            return collection_text;
        }

        public String getPending_msg() {
            return pending_msg;
        }

        public String getRejected_msg() {
            return rejected_msg;
        }
    }


    public static class BeneficiaryData implements Serializable {
        String accountNumber;
        String bankBranchName;
        String bankId;
        String bankName;
        String branchId;
        String countryCode;
        String countryName;
        String currency;
        String firstName;
        String id;
        String lastName;
        /**
         * Kept as a string like every other field here, so this class does no numeric parsing or
         * formatting of reference numbers or ids.
         */
        String lastTransferReferenceNumber;
        String middleName;
        String moneyTransferReason;
        String moneyTransferReasonId;
        String nationalityCode;
        String phoneNumber;
        /**
         * status and statusDescription are independent strings; nothing in this class ties one to
         * the other or limits status to a fixed set of values.
         */
        String status;
        String statusDescription;
        String transferType;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchId() {
            return branchId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLastTransferReferenceNumber() {
            return lastTransferReferenceNumber;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getMoneyTransferReason() {
            return moneyTransferReason;
        }

        public String getMoneyTransferReasonId() {
            return moneyTransferReasonId;
        }

        public String getNationalityCode() {
            return nationalityCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public String getTransferType() {
            return transferType;
        }
    }


    /**
     * CollectionText has exactly six string fields, one per key name, so a key outside these six
     * has no field to be stored in within this type.
     */
    public static class CollectionText implements Serializable {

        String BD;
        String IN;
        String LK;
        String NP;
        String PH;
        String PK;

        public String getBD() {
            return BD;
        }

        public String getIN() {
            return IN;
        }

        public String getLK() {
            return LK;
        }

        public String getNP() {
            return NP;
        }

        public String getPH() {
            return PH;
        }

        public String getPK() {
            return PK;
        }
    }



}
