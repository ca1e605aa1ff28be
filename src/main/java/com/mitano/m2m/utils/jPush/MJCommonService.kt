/*
 * Extends JPush's JCommonService without adding any behaviour.
 */
package com.mitano.m2m.utils.jPush

import cn.jpush.android.service.JCommonService

class MJCommonService : JCommonService()
