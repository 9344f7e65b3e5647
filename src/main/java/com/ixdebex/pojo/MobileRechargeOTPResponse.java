/*
 * Wraps a single MobileTopUpBenefList.DataList beneficiary record as its data, returned as is by
 * getData.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class MobileRechargeOTPResponse extends BasePojo implements Serializable {
    MobileTopUpBenefList.DataList data;

    public MobileTopUpBenefList.DataList getData() {
        return data;
    }
}
