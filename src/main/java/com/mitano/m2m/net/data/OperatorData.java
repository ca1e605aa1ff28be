package com.mitano.m2m.net.data;

/** The operator of a card (card server getOperator); 0 = none known. */
public class OperatorData {
  public int operator;

  public int getOperator() { return operator; }
}
