/*
 * A plain record of ids, names, flags, ordering values and timestamp strings, held in public
 * fields with no logic.
 */
package com.mitano.m2m.net.data;

public class CatesData {

    public int id;
    public String name;
    public int pid;
    public int level;
    public int sort;
    public int is_recommend;
    public int is_active;
    public String operator;
    public String icon;
    public String created;
    public String updated;
    public String link;
}
