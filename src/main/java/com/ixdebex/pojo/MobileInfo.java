/*
 * Holds one response whose data block describes a mobile number, with its number, nickname,
 * operator name and logo, hash and beneficiary id. The same block also carries four lists offered
 * for that number: products, operators, regions and top-up types. All five nested classes are
 * inner (non-static) classes, so each instance needs an enclosing MobileInfo, and Java
 * serialization of any of them also writes that enclosing object. There are no setters or
 * constructors, so values are set only by code that writes the package-private fields directly.
 * Unset strings read as null and show_range reads as false.
 */
package com.ixdebex.pojo;

import java.io.Serializable;
import java.util.List;

public class MobileInfo extends BasePojo implements Serializable {
    /**
     * Null until filled; getData returns it as is, so callers check for null before reading the
     * number or any list.
     */
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * One top-up type entry made of an id and a name, both null if never set.
     */
    public class TopUpTypes implements Serializable{
        String id,name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A region entry whose provider_id is a plain string. Nothing here checks that it matches the
     * id of any entry in providerList, so linking a region to an operator is left to callers
     * comparing strings.
     */
    public class Regions implements Serializable{
        String id,name,provider_id;

        public String getName() {
            return name;
        }

        public String getProvider_id() {
            return provider_id;
        }

        /**
         * Returns the id field under the name getRegionId.
         */
        public String getRegionId() {
            return id;
        }
    }

    /**
     * A product entry in which every amount, fee and rate is a String. Callers must parse values
     * such as min_SendValue and max_SendValue before comparing them.
     */
    public class Products implements Serializable{
        String DefaultDisplayText,LocalizationKey,ProviderCode,RegionCode,CommissionRate,ValidityPeriodIso,category,SkuCode;
        String min_ReceiveCurrencyIso,max_CustomerFee,max_ReceiveValue,min_SendValue,max_SendValue;
        boolean show_range;

        public String getCategory() {
            return category;
        }

        public String getCommissionRate() {
            return CommissionRate;
        }

        public String getDefaultDisplayText() {
            return DefaultDisplayText;
        }

        public String getLocalizationKey() {
            return LocalizationKey;
        }

        public String getMax_CustomerFee() {
            return max_CustomerFee;
        }

        public String getMax_ReceiveValue() {
            return max_ReceiveValue;
        }

        public String getMax_SendValue() {
            return max_SendValue;
        }

        public String getMin_ReceiveCurrencyIso() {
            return min_ReceiveCurrencyIso;
        }

        public String getMin_SendValue() {
            return min_SendValue;
        }

        public String getProviderCode() {
            return ProviderCode;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public String getSkuCode() {
            return SkuCode;
        }

        public String getValidityPeriodIso() {
            return ValidityPeriodIso;
        }

        /**
         * A boolean field defaults to false, so an unset value and a false one read the same.
         */
        public boolean isShow_range() {
            return show_range;
        }
    }

    public class Operators implements Serializable{
        String name,id;

        public String getName() {
            return name;
        }

        /**
         * Returns the id field; the getter keeps its odd capitalisation.
         */
        public String getOPeratorId() {
            return id;
        }
    }

    /**
     * The data block; its four lists are declared after the getters and are returned as the stored
     * lists, not copies.
     */
    public class Data implements Serializable{
        String mob_num,operatorLogo,hash,nick_name,mobileOperator,benef_id;

        public String getBenef_id() {
            return benef_id;
        }

        public String getHash() {
            return hash;
        }

        public String getMob_num() {
            return mob_num;
        }

        public String getMobileOperator() {
            return mobileOperator;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOperatorLogo() {
            return operatorLogo;
        }

        public List<Products> getProducts() {
            return products;
        }

        public List<Operators> getProviderList() {
            return providerList;
        }

        public List<Regions> getRegionList() {
            return regionList;
        }

        public List<TopUpTypes> getTopupTypes() {
            return topupTypes;
        }

        List<Products> products;
        List<Operators> providerList;
        List<Regions> regionList;
        List<TopUpTypes> topupTypes;

    }
}
