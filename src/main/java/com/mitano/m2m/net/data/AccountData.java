package com.mitano.m2m.net.data;

import java.util.List;

/** A page of the user's payment records (uc getAccountList). */
public class AccountData {
  public List<AccountItem> list;

  public List<AccountItem> getList() {
    return list;
  }
}
