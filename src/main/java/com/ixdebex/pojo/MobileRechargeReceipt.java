/*
 * Holds a list of recharge receipt rows, each a static nested Data with text fields and four
 * GetProducts.Amount values for the recharge, receive, total and fee amounts. Because Data is
 * static, rows exist without an enclosing receipt and serialize on their own. Access is read-only
 * through getters, and absent values read as null.
 */
package com.ixdebex.pojo;

import java.io.Serializable;
import java.util.List;

public class MobileRechargeReceipt extends BasePojo implements Serializable {
    /**
     * Null, not empty, when no rows were set; getData returns this list itself, so changes made by
     * a caller show through this object.
     */
    List<Data> data;

    public List<Data>
    getData() {
        return data;
    }

    public static class Data implements Serializable {

        String id,date,mobileNumber,operator;
        String secretCode,remarks,beneficiaryFullName,status,rechargeType;
        GetProducts.Amount rechargeAmount,receiveAmount,totalAmount,feeAmount;

        public String getBeneficiaryFullName() {
            return beneficiaryFullName;
        }

        public String getDate() {
            return date;
        }

        public GetProducts.Amount getFeeAmount() {
            return feeAmount;
        }

        public String getId() {
            return id;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getOperator() {
            return operator;
        }

        public GetProducts.Amount getReceiveAmount() {
            return receiveAmount;
        }

        public GetProducts.Amount getRechargeAmount() {
            return rechargeAmount;
        }

        public String getRechargeType() {
            return rechargeType;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSecretCode() {
            return secretCode;
        }

        public String getStatus() {
            return status;
        }

        public GetProducts.Amount getTotalAmount() {
            return totalAmount;
        }
    }
}
