/*
 * Models a pricing reply. getData returns a Data holder with one PriceData per plan slot: trial,
 * week, month and year, plus their one-time and family variants. Data also holds a Data1 that
 * groups person and family BuyUser plans, and the link, flag and promo values. Each PriceData
 * pairs plain strings such as id, price and offerToken with Google Play Billing ProductDetails or
 * SkuDetails objects. Callers attach those store objects through setters. A slot can therefore be
 * filled from the reply first and given its store details afterwards.
 */
package com.galsalio.galsalio.data.bean;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import java.io.Serializable;

public class PriceResponse implements Serializable {
    /**
     * Has no initializer, so it is null until filled. Check getData before reading any plan slot.
     */
    private PriceResponse.Data data;

    public PriceResponse.Data getData() {
        return data;
    }

    /**
     * Groups the week, month and year plans for one kind of buyer; Data1 holds one of these for
     * person and one for family. There are no setters, so values arrive only when something writes
     * the fields directly, such as deserialization.
     */
    public static class BuyUser implements Serializable {
        private PriceData week;
        private PriceData month;
        private PriceData year;

        public PriceData getWeek() {
            return week;
        }

        public PriceData getMonth() {
            return month;
        }

        public PriceData getYear() {
            return year;
        }
    }

    /**
     * Central holder of every plan slot. The slots from trail through familyTrial have setters and
     * can be swapped by callers. link, the flags and the promo fields have getters only, so they
     * keep whatever the object was filled with.
     */
    public static class Data implements Serializable {
        private PriceData trail;
        private PriceData month;
        private PriceData week;
        private PriceData year;
        private PriceData oneTimeYear;
        private PriceData oneTimeMonth;
        private PriceData oneTimeWeek;
        private PriceData oneTimeFamilyWeek;
        private PriceData oneTimeFamilyMonth;
        private PriceData oneTimeFamilyYear;
        /**
         * Splits week, month and year plans by person and family, whereas the flat slots around it
         * hold one plan per period.
         */
        private Data1 data1;
        private PriceData familyWeek;
        private PriceData familyMonth;
        private PriceData familyYear;
        private PriceData familyTrial;
        private String link;
        private String flagA;
        private String flagB;
        /**
         * promoInfo and promoRange are raw arrays that their getters return by reference. Writing
         * into a returned array changes this object too.
         */
        private String[] promoInfo;
        private long[] promoRange;
        private String promoFlag;

        public PriceData getTrail() {
            return trail;
        }

        /**
         * Replaces the slot reference outright. The previous PriceData is neither copied nor
         * merged, and passing null clears the slot.
         */
        public void setTrail(PriceData trail) {
            this.trail = trail;
        }

        public PriceData getMonth() {
            return month;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public PriceData getWeek() {
            return week;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public PriceData getYear() {
            return year;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }

        public PriceData getOneTimeYear() {
            return oneTimeYear;
        }

        public void setOneTimeYear(PriceData oneTimeYear) {
            this.oneTimeYear = oneTimeYear;
        }

        public PriceData getOneTimeMonth() {
            return oneTimeMonth;
        }

        public void setOneTimeMonth(PriceData oneTimeMonth) {
            this.oneTimeMonth = oneTimeMonth;
        }

        public PriceData getOneTimeWeek() {
            return oneTimeWeek;
        }

        public void setOneTimeWeek(PriceData oneTimeWeek) {
            this.oneTimeWeek = oneTimeWeek;
        }

        public PriceData getOneTimeFamilyWeek() {
            return oneTimeFamilyWeek;
        }

        public void setOneTimeFamilyWeek(PriceData oneTimeFamilyWeek) {
            this.oneTimeFamilyWeek = oneTimeFamilyWeek;
        }

        public PriceData getOneTimeFamilyMonth() {
            return oneTimeFamilyMonth;
        }

        public void setOneTimeFamilyMonth(PriceData oneTimeFamilyMonth) {
            this.oneTimeFamilyMonth = oneTimeFamilyMonth;
        }

        public PriceData getOneTimeFamilyYear() {
            return oneTimeFamilyYear;
        }

        public void setOneTimeFamilyYear(PriceData oneTimeFamilyYear) {
            this.oneTimeFamilyYear = oneTimeFamilyYear;
        }

        public Data1 getData1() {
            return data1;
        }

        public void setData1(Data1 data1) {
            this.data1 = data1;
        }

        public PriceData getFamilyWeek() {
            return familyWeek;
        }

        public void setFamilyWeek(PriceData familyWeek) {
            this.familyWeek = familyWeek;
        }

        public PriceData getFamilyMonth() {
            return familyMonth;
        }

        public void setFamilyMonth(PriceData familyMonth) {
            this.familyMonth = familyMonth;
        }

        public PriceData getFamilyYear() {
            return familyYear;
        }

        public void setFamilyYear(PriceData familyYear) {
            this.familyYear = familyYear;
        }

        public PriceData getFamilyTrial() {
            return familyTrial;
        }

        public void setFamilyTrial(PriceData familyTrial) {
            this.familyTrial = familyTrial;
        }

        public String getLink() {
            return link;
        }

        public String getFlagA() {
            return flagA;
        }

        public String getFlagB() {
            return flagB;
        }

        public String[] getPromoInfo() {
            return promoInfo;
        }

        public long[] getPromoRange() {
            return promoRange;
        }

        public String getPromoFlag() {
            return promoFlag;
        }
    }

    /**
     * Holds two BuyUser groups, person and family, each with its own week, month and year
     * PriceData. Both are read-only here.
     */
    public static class Data1 implements Serializable {
        private BuyUser person;
        private BuyUser family;

        public BuyUser getPerson() {
            return person;
        }

        public BuyUser getFamily() {
            return family;
        }
    }

    /**
     * Describes one purchasable plan. The string fields describe the plan as supplied.
     * productDetails and skuDetails hold Billing library store objects; both start null, and a
     * PriceData may carry either one, both or neither. Code reading a store price must check which
     * one is set.
     */
    public static class PriceData implements Serializable {
        private String show;
        private String cntNew;
        private String price;
        private String name;
        /**
         * The Billing library's subscription purchase flow takes an offer token together with
         * ProductDetails, so the token is kept beside them here.
         */
        private String offerToken;
        private String id;
        private String pType;
        private ProductDetails productDetails;
        private String freeDays;
        /**
         * SkuDetails is the older Billing API type and ProductDetails the newer one. The two
         * fields are independent of each other.
         */
        private SkuDetails skuDetails;

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getCntNew() {
            return cntNew;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getpType() {
            return pType;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        /**
         * Only stores the reference. price, id and name are not derived from it, so those strings
         * keep whatever was set separately.
         */
        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        public void setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }
    }
}
