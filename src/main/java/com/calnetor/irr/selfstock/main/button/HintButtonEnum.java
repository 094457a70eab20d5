/*
 * Describes each hint button on the self-stock screen: its title, the skin icon name that
 * applySkin resolves, and the SPUtils keys under which HintButtonWrapper stores the last update
 * time and the last click time. PAPER has an empty timestamp key; only the INFORMATION request
 * path reads getSpKeyTimestamp.
 */
package com.calnetor.irr.selfstock.main.button;

public enum HintButtonEnum {

    INFORMATION("自选资讯","selfstock_ic_information",Constants.SP_SELFSTOCK_INFO_TIMESTAMP,Constants.SP_SELFSTOCK_INFO_CLICKED),
    PAPER("自选早晚报", "selfstock_ic_paper", "", Constants.SP_SELFSTOCK_PAPER_CLICKED);

    private final String title;
    private final String icon;
    private final String spKeyTimestamp;
    private final String spKeyClick;

    HintButtonEnum(String title, String icon, String spKeyTimestamp,
                   String spKeyClick) {
        this.title = title;
        this.icon = icon;
        this.spKeyTimestamp = spKeyTimestamp;
        this.spKeyClick = spKeyClick;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getSpKeyTimestamp() {
        return spKeyTimestamp;
    }

    public String getSpKeyClick() {
        return spKeyClick;
    }
}
