/*
 * Declares an empty final class with no members.
 */
package com.ex.videosdk.ui.fragment;

public final class CollectFragmentHolder {
}
