/*
 * An immutable pair of country code and city. Both fields are set once at construction and never
 * checked for null.
 */
package model;

/**
 * One place an anchor hides from: a country, and a city in it (null or empty for the whole
 * country).
 */
public final class AnchorHideInfo {
    public final String countryCode;
    public final String cityName;

    public AnchorHideInfo(String countryCode, String cityName) {
        this.countryCode = countryCode;
        this.cityName = cityName;
    }
}
