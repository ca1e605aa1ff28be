/*
 * Wraps one member card number string, which is null until setMember_card_no is called.
 */
package com.mitano.m2m.net.data;

public class HaveMemberCard {

    private String member_card_no;

    public String getMember_card_no() {
        return member_card_no;
    }

    public void setMember_card_no(String member_card_no) {
        this.member_card_no = member_card_no;
    }
}
