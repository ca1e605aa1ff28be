/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.mitano.m2m.view;

abstract public  class AbstractViewBase {
}
