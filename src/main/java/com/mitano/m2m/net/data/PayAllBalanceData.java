/*
 * Public fields holding a user's profile, with both balance amounts kept as strings.
 */
package com.mitano.m2m.net.data;

public class PayAllBalanceData {

    public int user_id;
    public String nickname;
    public String avatar;
    public int auth;
    public String balance;
    public String elb;
    public String return_url;
}
