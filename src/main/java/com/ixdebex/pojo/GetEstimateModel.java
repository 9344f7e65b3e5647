/*
 * Serializable estimate response whose Data pairs a product code with six money values, each a
 * GetProducts.Amount: recharge, receive, fee, receive excluding tax, tax and total send.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class GetEstimateModel extends BasePojo implements Serializable
{

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static nested class, so unlike the inner Data classes elsewhere it keeps no reference to the
     * enclosing model and can be created without one.
     */
    public static class Data implements Serializable {
        GetProducts.Amount rechargeAmount, receiveAmount, customerFee, receiveAmountExcludingTax, taxAmount, totalSendAmount;
        String productCode;

        public GetProducts.Amount getCustomerFee() {
            return customerFee;
        }

        public String getProductCode() {
            return productCode;
        }

        public GetProducts.Amount getReceiveAmount() {
            return receiveAmount;
        }

        public GetProducts.Amount getReceiveAmountExcludingTax() {
            return receiveAmountExcludingTax;
        }

        public GetProducts.Amount getRechargeAmount() {
            return rechargeAmount;
        }

        public GetProducts.Amount getTaxAmount() {
            return taxAmount;
        }

        public GetProducts.Amount getTotalSendAmount() {
            return totalSendAmount;
        }
    }

}
