/*
 * Nests the data in three levels: the outer class and ResultBean carry no fields, BespeakBean is
 * one booking, and EvaluateBean is the evaluation inside a booking. Every field is a string except
 * the list of student evaluations, and every accessor is a plain getter or setter.
 */
package com.pelnora.minshair.entity;

import java.util.List;

/**
 * The bookings of an arranged lesson, each with its evaluation.
 */
public class ArrangementDetailEntity {
    public static class ResultBean {
        /**
         * One booking, with its time, class work id, status and the booking user's name, plus an
         * evaluation object.
         */
        public static class BespeakBean {
            private String bespeak_time;
            private String class_work_id;
            /**
             * Null until set, so read it only after a null check.
             */
            private EvaluateBean evaluate;
            private String id;
            private String status;
            private String user_name;

            public String getBespeak_time() {
                return bespeak_time;
            }

            public void setBespeak_time(String bespeak_time) {
                this.bespeak_time = bespeak_time;
            }

            public String getClass_work_id() {
                return class_work_id;
            }

            public void setClass_work_id(String class_work_id) {
                this.class_work_id = class_work_id;
            }

            public EvaluateBean getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(EvaluateBean evaluate) {
                this.evaluate = evaluate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            /**
             * The teacher's evaluation and the achievement are single strings, while student
             * evaluations form a list, so one booking can carry several of them.
             */
            public static class EvaluateBean {
                /**
                 * May be null or empty, and code that iterates over it needs to handle both.
                 */
                private List<String> student_evaluation;
                private String teacher_evaluation;
                private String achievement;

                public List<String> getStudent_evaluation() {
                    return student_evaluation;
                }

                public void setStudent_evaluation(List<String> student_evaluation) {
                    this.student_evaluation = student_evaluation;
                }

                public String getTeacher_evaluation() {
                    return teacher_evaluation;
                }

                public void setTeacher_evaluation(String teacher_evaluation) {
                    this.teacher_evaluation = teacher_evaluation;
                }

                public String getAchievement() {
                    return achievement;
                }

                public void setAchievement(String achievement) {
                    this.achievement = achievement;
                }
            }
        }
    }
}
