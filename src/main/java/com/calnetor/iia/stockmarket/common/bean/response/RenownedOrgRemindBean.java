/*
 * Pairs an organisation id with a content string; the id is a boxed Long, so it reads null when
 * unset.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

public class RenownedOrgRemindBean {
    private Long orgId;
    private String content;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
