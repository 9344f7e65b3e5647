/*
 * Holds a transaction history as a list whose elements reuse MTIndividualTransactionModel.Data, so
 * each entry has the same shape as a single-transaction response.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class MTTransactionHistoryModel extends BasePojo implements Serializable {

    List<MTIndividualTransactionModel.Data> data;

    public List<MTIndividualTransactionModel.Data> getData() {
        return data;
    }




}
