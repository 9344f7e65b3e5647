/*
 * Carries a list of bank and branch pairs, each Data giving a bank id and name and a branch id and
 * name as strings, with getters only.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class BankListModel extends BasePojo implements Serializable {

    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Data is static, so entries can be created without an enclosing BankListModel instance.
     */
    public static class Data implements Serializable {
        String bankId;
        String bankName;
        String branchId;
        String branchName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchId() {
            return branchId;
        }

        public String getBranchName() {
            return branchName;
        }
    }
}
