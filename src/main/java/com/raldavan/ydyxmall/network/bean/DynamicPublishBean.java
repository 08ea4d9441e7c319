/*
 * Models the whole response for my published posts, not just its result. result wraps one page
 * whose items carry the id, author, circle, time, text and counts. Unlike Dynamic, both counts
 * here are strings for display.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 我发布的动态（整个响应，result为一页）；计数为文字，直接显示
 */
public class DynamicPublishBean {

    /**
     * The outer object is the full response, not an HttpResult, so code and msg are not mapped and
     * RequestMapper cannot unwrap it.
     */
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
         * This nested ListBean is a different class from the generic network.bean.ListBean, even
         * though they share a name.
         */
        public static class ListBean {

            private int dynamicId;
            private String userName;
            private String circleName;
            private String createTime;
            private String dynamicContent;
            private String appraiseCount;
            private String praiseCount;

            public int getDynamicId() {
                return dynamicId;
            }

            public String getUserName() {
                return userName;
            }

            public String getCircleName() {
                return circleName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDynamicContent() {
                return dynamicContent;
            }

            public String getAppraiseCount() {
                return appraiseCount;
            }

            public String getPraiseCount() {
                return praiseCount;
            }
        }
    }
}
