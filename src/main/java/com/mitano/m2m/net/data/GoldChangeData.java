/*
 * Describes a list of goods priced in gold and money, along with display helpers for each item.
 * The outer object is a multi-type list row with item type 0. Each GoodsList entry formats its own
 * prices through BaseUtils and maps its label to a colour through LabelColor.
 */
package com.mitano.m2m.net.data;

import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.LabelColor;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoldChangeData implements MultiItemEntity {

    public double discount_ratio;
    public int seq;
    public int gold;
    /**
     * The same public field that getGoodsList and setGoodsList read and write.
     */
    public List<GoodsList> goods_list;


    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<GoodsList> getGoodsList() {
        return goods_list;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goods_list = goodsList;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public static class GoodsList {

        public int member_discount;
        public int unit_price; //单位价格 单位为 金币
        public double unit_price_rmb; //单位价格 单位为 人民币
        public double price_rmb; //价格 单位为 人民币
        public String label;//标签
        public Integer day_count;
        public String id;
        public String end_at;
        public String goods_name;
        public int gold;
        public String upgrade_at;
        public int goods_id;
        public int left_stock;
        public int price;
        public int rule;
        public String start_at;
        public String cover_img;
        public int stock;
        public String goods_platform;
        public double discount_ratio;
        public String son_name;

        /**
         * JsonIgnore stops Jackson from treating this getter as a unitPrice property. The gold
         * part comes first, then the money part, with a plus between them only when both are
         * positive. For example, unit_price 100 and unit_price_rmb 9.9 give "100金币+", then the
         * BaseUtils text for 9.9, then "元". When both are zero the result is an empty string. The
         * local price_rmb holds the formatted unit_price_rmb, not the field of that name.
         */
        @JsonIgnore
        public String getUnitPrice() {
            String price_rmb = BaseUtils.isLongOrDouble(unit_price_rmb);
            StringBuilder sb = new StringBuilder();
            if (unit_price > 0) {
                sb.append("" + unit_price);
                sb.append("金币");
                if (unit_price_rmb >0) {
                    sb.append("+");
                }
            }
            if (unit_price_rmb >0) {
                sb.append(""+price_rmb);
                sb.append("元");
            }

            return sb.toString();
        }

        public String labelColor(){
            return LabelColor.INSTANCE.parseColor(label);
        }

        public String mPrice_rmb() {
            return BaseUtils.INSTANCE.isLongOrDouble2(price_rmb);
        }

        public String mUnit_price_rmb() {
            return BaseUtils.INSTANCE.isLongOrDouble2(unit_price_rmb);
        }
    }
}
