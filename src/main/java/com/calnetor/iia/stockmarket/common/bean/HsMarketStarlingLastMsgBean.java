/*
 * Holds three raw message lists and, once format() has run, three parallel lists of display rows
 * built from them. format() passes each raw list through the private static helper, which keeps a
 * null list null, skips null entries and wraps every other message in a FormatBean. Each
 * FormatBean computes its percent and value strings once, when it is constructed. The *Format
 * getters return null until format() has been called, and each further call rebuilds all three
 * lists from the current raw lists.
 */
package com.calnetor.iia.stockmarket.common.bean;

import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest clue messages of three kinds (res31, res41, res51); {@link #format()} turns each into
 * rows ready to show.
 */
public class HsMarketStarlingLastMsgBean {
    private List<MsgBean> res31;
    private List<MsgBean> res41;
    private List<MsgBean> res51;
    private List<FormatBean> res31Format;
    private List<FormatBean> res41Format;
    private List<FormatBean> res51Format;

    /**
     * Call this after the raw lists are filled and before reading any *Format getter. Each call
     * replaces the earlier formatted lists.
     */
    public void format() {
        res31Format = format(res31);
        res41Format = format(res41);
        res51Format = format(res51);
    }

    /**
     * A null input stays null rather than becoming empty, so a missing group can be told apart
     * from an empty one. For example, [a, null, b] gives two rows.
     */
    private static List<FormatBean> format(List<MsgBean> list) {
        if (list == null) return null;
        List<FormatBean> out = new ArrayList<>();
        for (MsgBean msg : list) {
            if (msg != null) out.add(new FormatBean(msg));
        }
        return out;
    }

    public List<MsgBean> getRes31() {
        return res31;
    }

    public List<MsgBean> getRes41() {
        return res41;
    }

    public List<MsgBean> getRes51() {
        return res51;
    }

    public List<FormatBean> getRes31Format() {
        return res31Format;
    }

    public List<FormatBean> getRes41Format() {
        return res41Format;
    }

    public List<FormatBean> getRes51Format() {
        return res51Format;
    }

    /**
     * One message: ticker t, short name sn, change pc (a fraction) and value v.
     */
    public static class MsgBean {
        private String t;
        private String sn;
        private Double pc;
        private Double v;

        public String getT() {
            return t;
        }

        public String getSn() {
            return sn;
        }

        public Double getPc() {
            return pc;
        }

        public Double getV() {
            return v;
        }
    }

    /**
     * Holds one preformatted string; it is final, so it cannot change after construction.
     */
    public static class ValueBean {
        private final String value;

        public ValueBean(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A message with its change as a signed percent and its value with a unit ("--" when absent).
     */
    public static class FormatBean {
        private final MsgBean msgBean;
        private final String changePct;
        private final ValueBean valuleBean;

        public FormatBean(MsgBean msgBean) {
            this.msgBean = msgBean;
            // A null pc becomes "--" without calling the formatter; otherwise pc is passed as
            // stored, with the flag set to true.
            this.changePct = msgBean.getPc() == null ? "--" : NumberFormatUtils.anyNumber2StringWithPercent(msgBean.getPc(), true);
            // A null v also becomes "--". The result is wrapped in a ValueBean and read back
            // through getValuleBean.
            this.valuleBean = new ValueBean(msgBean.getV() == null ? "--" : NumberFormatUtils.anyNumber2StringWithUnit(msgBean.getV()));
        }

        public MsgBean getMsgBean() {
            return msgBean;
        }

        public String getChangePct() {
            return changePct;
        }

        public ValueBean getValuleBean() {
            return valuleBean;
        }
    }
}
