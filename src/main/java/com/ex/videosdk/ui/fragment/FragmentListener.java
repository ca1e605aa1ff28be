/*
 * Declares an empty interface with no methods.
 */
package com.ex.videosdk.ui.fragment;

public interface FragmentListener {
}
