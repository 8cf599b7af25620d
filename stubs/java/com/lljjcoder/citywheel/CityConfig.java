// Stand-in for CityPickerView (com.lljjcoder), not served by any registry: a small working replacement.
// CityConfig: the picker's look and its first selection, made by the chained Builder; the values the picker does not use are only kept.
package com.lljjcoder.citywheel;

/**
 * The Builder takes wheel type, visible item count, the three cyclic flags, shadows and the Hong
 * Kong, Macau and Taiwan flag, but build() copies none of them, and CityConfig has no getters for
 * them, so they never reach the picker; in the library's CityConfig these settings are kept and
 * shape the wheels.
 */
public class CityConfig {

    /** Which levels the picker offers: province, city and district. */
    public enum WheelType {
        /**
         * Only the province, city and district level exists here, while the library's enum also
         * offers province-only and province-plus-city pickers.
         */
        PRO_CITY_DIS
    }

    private final String title;
    private final int titleTextSize;
    private final String titleTextColor;
    private final String titleBackgroundColor;
    private final String confirmText;
    private final String confirmTextColor;
    private final int confirmTextSize;
    private final String cancelText;
    private final String cancelTextColor;
    private final int cancelTextSize;
    private final boolean showBackground;
    private final String defaultProvinceName;
    private final String defaultCityName;
    private final String defaultDistrict;
    private final int customItemLayout;
    private final int customItemTextViewId;
    private final String lineColor;
    private final int lineHeigh;

    private CityConfig(Builder b) {
        title = b.title;
        titleTextSize = b.titleTextSize;
        titleTextColor = b.titleTextColor;
        titleBackgroundColor = b.titleBackgroundColor;
        confirmText = b.confirmText;
        confirmTextColor = b.confirmTextColor;
        confirmTextSize = b.confirmTextSize;
        cancelText = b.cancelText;
        cancelTextColor = b.cancelTextColor;
        cancelTextSize = b.cancelTextSize;
        showBackground = b.showBackground;
        defaultProvinceName = b.defaultProvinceName;
        defaultCityName = b.defaultCityName;
        defaultDistrict = b.defaultDistrict;
        customItemLayout = b.customItemLayout;
        customItemTextViewId = b.customItemTextViewId;
        lineColor = b.lineColor;
        lineHeigh = b.lineHeigh;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public String getLineColor() {
        return lineColor;
    }

    public int getLineHeigh() {
        return lineHeigh;
    }

    public static class Builder {
        private String title = "选择地区";
        private int titleTextSize = 18;
        private String titleTextColor = "#585858";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmText = "确定";
        private String confirmTextColor = "#0000FF";
        private int confirmTextSize = 16;
        private String cancelText = "取消";
        private String cancelTextColor = "#000000";
        private int cancelTextSize = 16;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean showBackground = true;
        private int visibleItems = 5;
        private String defaultProvinceName;
        private String defaultCityName;
        private String defaultDistrict;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int customItemLayout;
        private int customItemTextViewId;
        private boolean drawShadows = true;
        private String lineColor = "#C7C7C7";
        private int lineHeigh = 3;
        private boolean showGAT = false;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder titleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder titleBackgroundColor(String titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        public Builder confirTextColor(String confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder confirmTextSize(int confirmTextSize) {
            this.confirmTextSize = confirmTextSize;
            return this;
        }

        public Builder cancelTextColor(String cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder cancelTextSize(int cancelTextSize) {
            this.cancelTextSize = cancelTextSize;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        /** Whether the screen behind the picker is dimmed. */
        public Builder showBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        /** The province selected first, by name. */
        public Builder province(String province) {
            this.defaultProvinceName = province;
            return this;
        }

        /** The city selected first, by name, when it is in the first province. */
        public Builder city(String city) {
            this.defaultCityName = city;
            return this;
        }

        /** The district selected first, by name, when it is in the first city. */
        public Builder district(String district) {
            this.defaultDistrict = district;
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        /** Layout of one entry in the lists; its text goes into the TextView given by setCustomItemTextViewId. */
        public Builder setCustomItemLayout(int customItemLayout) {
            this.customItemLayout = customItemLayout;
            return this;
        }

        public Builder setCustomItemTextViewId(int customItemTextViewId) {
            this.customItemTextViewId = customItemTextViewId;
            return this;
        }

        public Builder drawShadows(boolean drawShadows) {
            this.drawShadows = drawShadows;
            return this;
        }

        /** Colour of the line under the title bar. */
        public Builder setLineColor(String lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        /** Height in px of the line under the title bar. */
        public Builder setLineHeigh(int lineHeigh) {
            this.lineHeigh = lineHeigh;
            return this;
        }

        /** Whether Hong Kong, Macau and Taiwan are offered; the built-in list here has none of them. */
        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
