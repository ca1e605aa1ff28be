/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.mitano.m2m.net.data;

public class TaskPackageData {
}
