/*
 * Holds a number plus a nested list of entries. WhiteData keeps msisdn and one WhiteListBean. The
 * WhiteListBean keeps a list of UserWhiteInfoBean entries, each with a number string, a flag
 * string, two int fields and an update time. All three types are private fields behind plain
 * getters and setters, so the nesting here must match the shape of the data that fills them.
 */
package com.mitano.m2m.net.data;

import java.util.List;

public class WhiteData {
    private String msisdn;
    /**
     * Null until setWhiteList is called, so callers reading getWhiteList().getUserWhiteInfo() need
     * it set first.
     */
    private WhiteListBean whiteList;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public WhiteListBean getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(WhiteListBean whiteList) {
        this.whiteList = whiteList;
    }

    public static class WhiteListBean {
        /**
         * The getter returns this same list reference rather than a copy, so changes made through
         * it show up in this bean; it is null until set.
         */
        private List<UserWhiteInfoBean> userWhiteInfo;

        public List<UserWhiteInfoBean> getUserWhiteInfo() {
            return userWhiteInfo;
        }

        public void setUserWhiteInfo(List<UserWhiteInfoBean> userWhiteInfo) {
            this.userWhiteInfo = userWhiteInfo;
        }

        public static class UserWhiteInfoBean {
            /**
             * An int, not a boolean, stored and returned unchanged with no range enforced here.
             */
            private int is_white_del;
            private String lastUpdateTime;
            private int no;
            private String userWhiteNum;
            private String userWhiteNumFlag;

            public int getIs_white_del() {
                return is_white_del;
            }

            public void setIs_white_del(int is_white_del) {
                this.is_white_del = is_white_del;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public String getUserWhiteNum() {
                return userWhiteNum;
            }

            public void setUserWhiteNum(String userWhiteNum) {
                this.userWhiteNum = userWhiteNum;
            }

            public String getUserWhiteNumFlag() {
                return userWhiteNumFlag;
            }

            public void setUserWhiteNumFlag(String userWhiteNumFlag) {
                this.userWhiteNumFlag = userWhiteNumFlag;
            }
        }
    }
}
