/*
 * Plain data holder of six private String fields with accessors that only read or overwrite them,
 * each null until set. No accessor checks a value or links one field to another.
 */
package com.pelnora.minshair.entity;

public class RepFilterEntity {
    private String huibao_type;
    /**
     * depart_name and depart_id are stored separately, so changing one does not update the other.
     */
    private String depart_name;
    /**
     * huibao_type and zhuangtai are free text; any allowed set of values is left to callers.
     */
    private String zhuangtai;
    private String depart_id;
    /**
     * start_time and end_time are independent Strings; any format or ordering between them must be
     * handled by callers.
     */
    private String start_time;
    private String end_time;

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public String getHuibao_type() {
        return huibao_type;
    }

    public void setHuibao_type(String huibao_type) {
        this.huibao_type = huibao_type;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public String getDepart_id() {
        return depart_id;
    }

    public void setDepart_id(String depart_id) {
        this.depart_id = depart_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
