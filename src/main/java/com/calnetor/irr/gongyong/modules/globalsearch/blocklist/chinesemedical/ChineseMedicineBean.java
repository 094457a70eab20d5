package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

/**
 * One approved Chinese medicine of a company: name, specification, approval date and agent type;
 * showAll tells whether its row is unfolded.
 */
public class ChineseMedicineBean {
    private String ticker;
    private String drugName;
    private boolean important;
    private String drugSpec;
    private String apprDate;
    private String agentType;
    private long entityID;
    private boolean showAll;

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public String getApprDate() {
        return apprDate;
    }

    public void setApprDate(String apprDate) {
        this.apprDate = apprDate;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public long getEntityID() {
        return entityID;
    }

    public void setEntityID(long entityID) {
        this.entityID = entityID;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
