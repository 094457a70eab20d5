/*
 * Pairs one subscription entry from the subscription data manager with a rule text, a position and
 * two display flags, text blue and modify state, which are both false until set. The class only
 * stores these values, and nothing links the rule or position to the entry, so callers keep them
 * consistent.
 */
package com.calnetor.irr.gongyong.modules.news.personal.bean;

import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;

public class NewsRuleBean {
    /**
     * Null until setSubscribeBean runs; the stored reference is the caller's own object, so later
     * changes to that object show here.
     */
    private NewsSubscriptionDataManager.NewsSubscriptionDataBean subscribeBean;

    public NewsSubscriptionDataManager.NewsSubscriptionDataBean getSubscribeBean() {
        return subscribeBean;
    }

    public void setSubscribeBean(NewsSubscriptionDataManager.NewsSubscriptionDataBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }
    private String rule;
    private int position;
    private boolean isTextBlue = false;
    private boolean isModifyState = false;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isTextBlue() {
        return isTextBlue;
    }

    public void setTextBlue(boolean textBlue) {
        isTextBlue = textBlue;
    }

    public boolean isModifyState() {
        return isModifyState;
    }

    public void setModifyState(boolean modifyState) {
        isModifyState = modifyState;
    }
}
