/*
 * Declares a livestream login dialog as a plain CustomDialog subclass.
 */
package com.mitano.m2m.activity.livestream.dialog

import com.kongzue.dialogx.dialogs.CustomDialog

class LivestreamLoginDialog : CustomDialog()
