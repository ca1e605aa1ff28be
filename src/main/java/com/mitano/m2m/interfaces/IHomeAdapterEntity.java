/*
 * Contract for any object that can supply an image URL as a string.
 */
package com.mitano.m2m.interfaces;

public interface IHomeAdapterEntity {
    String getImageUrl();
}
