/*
 * Holds one money-transfer transaction inside a single Data object: amounts, converted amount,
 * currency, fee, beneficiary names, id, purpose, reference number, status, date and transfer type,
 * all as strings with getters only.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;

public class MTIndividualTransactionModel extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * This Data type is also the list element of MTTransactionHistoryModel, so each history entry
     * has exactly the fields of a single transaction here.
     */
    public static class Data implements Serializable {
        /**
         * Amount, converted amount and fee are strings, so any arithmetic or comparison must parse
         * them first; this class does no parsing.
         */
        String amount;
        String beneficiaryFirstName;
        /**
         * The full name is its own field, not built from the first, middle and last parts, so it
         * can differ from them.
         */
        String beneficiaryFullName;
        String beneficiaryLastName;
        String beneficiaryMiddleName;
        String convertedAmount;
        String currency;
        String fee;
        String id;
        String paymentPurpose;
        String referenceNumber;
        String status;
        String transactionDate;
        String transferType;

        public String getAmount() {
            return amount;
        }

        public String getBeneficiaryFirstName() {
            return beneficiaryFirstName;
        }

        public String getBeneficiaryFullName() {
            return beneficiaryFullName;
        }

        public String getBeneficiaryLastName() {
            return beneficiaryLastName;
        }

        public String getBeneficiaryMiddleName() {
            return beneficiaryMiddleName;
        }

        public String getConvertedAmount() {
            return convertedAmount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFee() {
            return fee;
        }

        public String getId() {
            return id;
        }

        public String getPaymentPurpose() {
            return paymentPurpose;
        }

        public String getReferenceNumber() {
            return referenceNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getTransferType() {
            return transferType;
        }
    }

}
