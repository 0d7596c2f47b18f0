package com.pelnora.minshair.entity;

/**
 * A colleague group post; AllShuoFabulousBean is one who liked it.
 */
public class ColleagueGroupEntity {
    public static class ResultBean {
        public static class AllShuoFabulousBean {
            private String head_pic;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }
        }
    }
}
