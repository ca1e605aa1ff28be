/*
 * Groups one manager entry with a list of user entries, both of type BindData.
 */
package com.mitano.m2m.net.data;

import java.util.List;

public class FamilyData {
    public BindData manager;
    public List<BindData> users;
}
