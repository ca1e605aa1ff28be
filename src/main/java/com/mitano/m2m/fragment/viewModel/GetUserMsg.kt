package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager

suspend fun getUserMsg(vm:HomeVM, uid: String){
        //读取通知
        val userMsgResult = ApiServiceManager.getSharedInstance().cardService.getUserMsg(uid, "0").convertOf()
        // The count is set even when state is not 1.
        vm.userMsgNum.value = userMsgResult?.data?.size ?: 0
        // A null list also passes, since null != 0.
        if (userMsgResult?.state == 1 && userMsgResult.data?.size != 0) {
            vm.isShowUserMsg.value = true
        } else {
            vm.isShowUserMsg.value = false
        }
    }
