/*
 * Holds a private lambda taking no arguments and returning Unit.
 */
package com.mitano.m2m.fragment.viewModel

private val GetGoodsListAction = {

}
