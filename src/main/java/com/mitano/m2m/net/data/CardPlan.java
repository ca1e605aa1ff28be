/*
 * A plain holder of plan fields, with cell details held in a UsageData.PlanCellInfo; it has no
 * methods, so every field is set and read directly.
 */
package com.mitano.m2m.net.data;

public class CardPlan {

    public String activated_at;
    public String id;
    public String name;
    public String remark;
    public double total;
    public double used;
    public String expired_at;
    public int type;
    public String rps_name;
    public int priority;
    public double used_voice;
    public int total_voice;
    public String describe;
    public UsageData.PlanCellInfo planCellInfo;
}
