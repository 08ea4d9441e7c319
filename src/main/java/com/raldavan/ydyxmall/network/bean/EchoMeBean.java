/*
 * Full response for replies to my posts. result wraps one page of entries, each with the post id,
 * the replier's name, the time, the reply text and the post's text.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 回响我的（整个响应，result为一页）
 */
public class EchoMeBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Another nested ListBean, separate from DynamicPublishBean's and from the generic
         * ListBean.
         */
        public static class ListBean {

            private int dynamicId;
            private String userName;
            private String createTime;
            /**
             * appraiseContext is the reply text, and dynamicContent is the text of the post it
             * answers.
             */
            private String appraiseContext;
            private String dynamicContent;

            public int getDynamicId() {
                return dynamicId;
            }

            public String getUserName() {
                return userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getAppraiseContext() {
                return appraiseContext;
            }

            public String getDynamicContent() {
                return dynamicContent;
            }
        }
    }
}
