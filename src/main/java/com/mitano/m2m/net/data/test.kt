/*
 * Declares an empty class named test, with no members or behavior.
 */
package com.mitano.m2m.net.data

class test
