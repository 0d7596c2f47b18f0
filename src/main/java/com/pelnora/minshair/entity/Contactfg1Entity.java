/*
 * Plain data holder of fourteen private fields, eleven Strings and three ints, each reached
 * through a getter and setter with no logic. The String fields start as null and the int fields
 * start as 0 until set. Fields that look related are stored separately and never synced, so each
 * must be set on its own.
 */
package com.pelnora.minshair.entity;

public class Contactfg1Entity {
    private String name;
    private String job;
    private String department;
    private String head_pic;
    /**
     * user_id and id are separate fields; setting one leaves the other unchanged.
     */
    private String user_id;
    private String work_status;
    /**
     * jobname and departmentame are independent of job and department; no accessor derives one
     * from the other.
     */
    private String jobname;
    private String departmentame;
    private String mobile;
    /**
     * is_admin is a String while is_leader and same_department are ints, so the first is read by
     * text comparison and the others by numeric comparison.
     */
    private String is_admin;
    private int is_leader;
    private int same_department;
    /**
     * count starts at 0, so an unset count cannot be told apart from a real zero.
     */
    private int count;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getDepartmentame() {
        return departmentame;
    }

    public void setDepartmentame(String departmentame) {
        this.departmentame = departmentame;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public int getSame_department() {
        return same_department;
    }

    public void setSame_department(int same_department) {
        this.same_department = same_department;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
