/*
 * Holds ad entries as a list of IotAdsDataEx under rows, null until set.
 */
package com.mitano.m2m.net.data;

import java.util.List;

public class IotAdsData {

    private List<IotAdsDataEx> rows;

    public List<IotAdsDataEx> getRows() {
        return rows;
    }

    public void setRow(List<IotAdsDataEx> row) {
        this.rows = row;
    }


}
