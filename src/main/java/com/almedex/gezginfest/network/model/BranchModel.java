/*
 * Gson-mapped branch record with location, contact and display fields, plus a nested country,
 * city, price type and one featured event. The nested classes map one JSON key to each field in
 * the same way.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BranchModel implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    /**
     * Coordinates arrive as strings (lat here, lng below), so any numeric use needs parsing.
     */
    @SerializedName("lat")
    public String lat;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatar_path")
    public String avatar_path;
    @SerializedName("lng")
    public String lng;
    @SerializedName("map")
    public String map;
    @SerializedName("address")
    public String address;
    @SerializedName("phone_number")
    public String phoneNumber;
    @SerializedName("www")
    public String web;
    @SerializedName("faq_address")
    public String faqAddress;
    @SerializedName("color")
    public String color;
    @SerializedName("country")
    public Country country;
    @SerializedName("city")
    public City city;
    /**
     * The JSON "translation" object lands in the field named client, and it holds only a
     * translated name.
     */
    @SerializedName("translation")
    public Translation client;
    @SerializedName("price_type")
    public PriceType priceType;
    /**
     * A full EventModel nested in the branch, read from "homepage_featured"; it stays null when
     * the key is absent.
     */
    @SerializedName("homepage_featured")
    public EventModel homepageFeatured;

    public static class Translation implements Serializable {
        @SerializedName("name")
        public String name;
    }

    public static class Country implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("code")
        public String code;
    }

    public static class City implements Serializable {
        @SerializedName("code")
        public String code;
        /**
         * City reuses this class's Translation type, so its translated name is read as
         * city.translation.name.
         */
        @SerializedName("translation")
        public Translation translation;
    }

    public static class PriceType implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("currency_code")
        public String currencyCode;
    }
}
