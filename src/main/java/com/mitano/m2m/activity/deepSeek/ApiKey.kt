/*
 * Holds an api_key and model_id pair, with defaults allowing no-argument construction.
 */
package com.mitano.m2m.activity.deepSeek

data class ApiKey(val api_key:String="",val model_id:String="")
