/*
 * Models one bought class as a ResultBean that holds a CurriculumBean and the text field currnum.
 * The curriculum's picture paths and name sit one level down, so reading a picture goes from the
 * result to the curriculum to pic, and either level may be null.
 */
package com.pelnora.minshair.entity;

import java.util.List;

/**
 * A class the user has bought, with its curriculum.
 */
public class MyClassEntitiy {
    public static class ResultBean {
        private CurriculumBean curriculum;
        /**
         * currnum is text, not int, so numeric use needs parsing.
         */
        private String currnum;

        public CurriculumBean getCurriculum() {
            return curriculum;
        }

        public void setCurriculum(CurriculumBean curriculum) {
            this.curriculum = curriculum;
        }

        public String getCurrnum() {
            return currnum;
        }

        public void setCurrnum(String currnum) {
            this.currnum = currnum;
        }

        /**
         * The curriculum of the class; pic holds its picture paths.
         */
        public static class CurriculumBean {
            /**
             * pic is returned as the stored list itself, and it may be null or empty, so taking
             * the first picture needs a check first.
             */
            private List<String> pic;
            private String name;

            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
