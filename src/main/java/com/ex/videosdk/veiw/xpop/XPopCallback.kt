package com.ex.videosdk.veiw.xpop

/** The owner of a popup's content, handed to BottomPopupViewEx.setListener. */
interface XPopCallback
