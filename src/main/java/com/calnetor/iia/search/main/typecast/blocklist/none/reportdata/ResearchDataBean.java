package com.calnetor.iia.search.main.typecast.blocklist.none.reportdata;

/**
 * One research-data picture: its title and the address of its image.
 */
public class ResearchDataBean {
    private String title;
    private String imgUrlStr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrlStr() {
        return imgUrlStr;
    }

    public void setImgUrlStr(String imgUrlStr) {
        this.imgUrlStr = imgUrlStr;
    }
}
