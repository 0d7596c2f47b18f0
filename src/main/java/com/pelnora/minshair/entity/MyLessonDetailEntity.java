/*
 * Groups the detail of one bought lesson under ResultBean, which declares no fields. WriteoffBean,
 * nested two levels down inside OrdergoodsBean, is one write-off record, and OrderclassinfoBean,
 * directly under ResultBean, is one scheduled class. Neither ResultBean nor OrdergoodsBean holds a
 * list of or a reference to these beans, so callers keep and pair the records themselves. All
 * nested classes are static, so each bean is built with new ResultBean.OrderclassinfoBean() or new
 * ResultBean.OrdergoodsBean.WriteoffBean(), without enclosing instances. Every field is a string
 * that stays null until its setter runs.
 */
package com.pelnora.minshair.entity;

/**
 * The detail of a bought lesson: the write-off records of its goods and its class schedule.
 */
public class MyLessonDetailEntity {
    public static class ResultBean {
        /**
         * OrdergoodsBean has no fields of its own; it only scopes WriteoffBean.
         */
        public static class OrdergoodsBean {
            /**
             * One write-off (attendance) record with its evaluations.
             */
            public static class WriteoffBean {
                /**
                 * achievement is free text, and no grade scale is enforced.
                 */
                private String achievement;
                /**
                 * hx_sign_out_time and hx_time are separate text times with no check that one
                 * comes after the other, so a duration between them needs both parsed by the
                 * caller.
                 */
                private String hx_sign_out_time;
                private String hx_time;
                private String id;
                /**
                 * The three evaluation fields are independent: each may be null while the others
                 * are set, so a screen showing them has to handle each null on its own.
                 */
                private String student_evaluation_to_kefu;
                private String student_evaluation_to_teacher;
                private String teacher_evaluation;
                /**
                 * work_name and work_time belong together but are not tied: setting one leaves the
                 * other unchanged.
                 */
                private String work_name;
                private String work_time;

                public String getAchievement() {
                    return achievement;
                }

                public void setAchievement(String achievement) {
                    this.achievement = achievement;
                }

                public String getHx_sign_out_time() {
                    return hx_sign_out_time;
                }

                public void setHx_sign_out_time(String hx_sign_out_time) {
                    this.hx_sign_out_time = hx_sign_out_time;
                }

                public String getHx_time() {
                    return hx_time;
                }

                public void setHx_time(String hx_time) {
                    this.hx_time = hx_time;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getStudent_evaluation_to_kefu() {
                    return student_evaluation_to_kefu;
                }

                public void setStudent_evaluation_to_kefu(String student_evaluation_to_kefu) {
                    this.student_evaluation_to_kefu = student_evaluation_to_kefu;
                }

                public String getStudent_evaluation_to_teacher() {
                    return student_evaluation_to_teacher;
                }

                public void setStudent_evaluation_to_teacher(String student_evaluation_to_teacher) {
                    this.student_evaluation_to_teacher = student_evaluation_to_teacher;
                }

                public String getTeacher_evaluation() {
                    return teacher_evaluation;
                }

                public void setTeacher_evaluation(String teacher_evaluation) {
                    this.teacher_evaluation = teacher_evaluation;
                }

                public String getWork_name() {
                    return work_name;
                }

                public void setWork_name(String work_name) {
                    this.work_name = work_name;
                }

                public String getWork_time() {
                    return work_time;
                }

                public void setWork_time(String work_time) {
                    this.work_time = work_time;
                }
            }
        }

        /**
         * One scheduled class of the lesson.
         */
        public static class OrderclassinfoBean {
            /**
             * class_type_id and type are two separate text fields, and nothing here relates one to
             * the other.
             */
            private String class_type_id;
            /**
             * help_teacher_name may be null while teacher_name is set, because no setter fills one
             * from the other.
             */
            private String help_teacher_name;
            /**
             * MyLessonEntity also has an order_code field, so matching the two is a string
             * comparison; use equals, because == only tests whether two String references are the
             * same object.
             */
            private String order_code;
            private String schedule_class_name;
            /**
             * schedule_day_end and schedule_day_start are kept as text, so sorting classes by
             * these strings is correct only if every value has the same fixed width. For example,
             * with "9" and "10", text order puts "10" first.
             */
            private String schedule_day_end;
            private String schedule_day_start;
            /**
             * schedule_field_pay is text, so any sum over classes needs each value parsed, and a
             * null or non-numeric value stops that parse.
             */
            private String schedule_field_pay;
            /**
             * status is free text; no set of allowed values is enforced here.
             */
            private String status;
            private String teacher_name;
            private String type;

            public String getClass_type_id() {
                return class_type_id;
            }

            public void setClass_type_id(String class_type_id) {
                this.class_type_id = class_type_id;
            }

            public String getHelp_teacher_name() {
                return help_teacher_name;
            }

            public void setHelp_teacher_name(String help_teacher_name) {
                this.help_teacher_name = help_teacher_name;
            }

            public String getOrder_code() {
                return order_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public String getSchedule_class_name() {
                return schedule_class_name;
            }

            public void setSchedule_class_name(String schedule_class_name) {
                this.schedule_class_name = schedule_class_name;
            }

            public String getSchedule_day_end() {
                return schedule_day_end;
            }

            public void setSchedule_day_end(String schedule_day_end) {
                this.schedule_day_end = schedule_day_end;
            }

            public String getSchedule_day_start() {
                return schedule_day_start;
            }

            public void setSchedule_day_start(String schedule_day_start) {
                this.schedule_day_start = schedule_day_start;
            }

            public String getSchedule_field_pay() {
                return schedule_field_pay;
            }

            public void setSchedule_field_pay(String schedule_field_pay) {
                this.schedule_field_pay = schedule_field_pay;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
