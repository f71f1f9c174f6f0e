package com.lljjcoder.citywheel;

/**
 * Stand-in for citypickerview's CityConfig (not served): the picker's starting province and the
 * colours of its confirm text and dividers ("#rrggbb").
 */
public class CityConfig {
    private final String confirmTextColor;
    private final String defaultProvince;
    private final String lineColor;

    private CityConfig(Builder builder) {
        confirmTextColor = builder.confirmTextColor;
        defaultProvince = builder.defaultProvince;
        lineColor = builder.lineColor;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public String getDefaultProvinceName() {
        return defaultProvince;
    }

    public String getLineColor() {
        return lineColor;
    }

    public static class Builder {
        private String confirmTextColor = "#0000ff";
        /**
         * Unset means null, so CityPickerView opens on its first place; the library's Builder
         * starts at its own default province.
         */
        private String defaultProvince;
        private String lineColor = "#cccccc";

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder province(String province) {
            defaultProvince = province;
            return this;
        }

        public Builder setLineColor(String color) {
            lineColor = color;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
