package com.calnetor.iia.report.common.bean;

import java.util.List;

/**
 * The list of brokers (research organisations) with the pinyin they are searched by: a code of
 * zero or more is a success.
 */
public class BrokerListBean {

    private int code = -1;
    private ResearchReportOrgInfo researchReportOrgInfo = new ResearchReportOrgInfo();

    public int getCode() {
        return code;
    }

    public ResearchReportOrgInfo getResearchReportOrgInfo() {
        return researchReportOrgInfo;
    }

    public static class ResearchReportOrgInfo {
        private List<Broker> brokerBeans = new java.util.ArrayList<>();

        public List<Broker> getBrokerBeans() {
            return brokerBeans;
        }
    }

    public static class Broker {
        private String orgName;
        private String pinyin;
        private String firstPy;

        public String getOrgName() {
            return orgName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getFirstPy() {
            return firstPy;
        }
    }
}
