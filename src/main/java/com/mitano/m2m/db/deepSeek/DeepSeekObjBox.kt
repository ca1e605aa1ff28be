/*
 * Saves and reads chat messages through ObjectBox.deepSeekStore(), so ObjectBox.init must have run
 * first. addMsg upserts by the userId and msgUid pair. queryMsg returns one user's messages
 * ordered by timestamp, with an optional time range and page. queryMsgGroup returns one group's
 * messages in the same order.
 */
package com.mitano.m2m.db.deepSeek

import com.mitano.m2m.db.ObjectBox

import io.objectbox.query.QueryBuilder

import java.util.stream.Collectors

object DeepSeekObjBox {

    fun addMsg(data: FromToMessage?) {
        if (data == null) {
            return
        }
        val deepSeekStore = ObjectBox.deepSeekStore()


        // Messages without a userId or msgUid are dropped without saving, since that pair is the
        // lookup key.
        val userId = data.userId ?: return
        val msgUid = data.msgUid ?: return

        val message = deepSeekStore.query()
            .equal(
                com.mitano.m2m.db.deepSeek.FromToMessage_.userId,
                userId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .and()
            .equal(
                com.mitano.m2m.db.deepSeek.FromToMessage_.msgUid,
                msgUid,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .build()
            .use { it.findFirst() }


        // Copying the stored id makes put overwrite that row instead of adding a duplicate for the
        // same userId and msgUid.
        if (message != null) {
            data.id = message.id
            deepSeekStore.put(data)
        } else {
            deepSeekStore.put(data)
        }
    }

    fun queryMsg(
        userId: String,
        page: Long = 0L,
        pageSize: Long = 15L,
        start: Long = -1L,
        end: Long = -1L
    ): List<FromToMessage> {

        val query = ObjectBox.deepSeekStore().query()
            .equal(
                com.mitano.m2m.db.deepSeek.FromToMessage_.userId,
                userId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )

        // The range applies only when both bounds are given, and between includes both ends.
        if (start != -1L && end != -1L) {
            query.between(com.mitano.m2m.db.deepSeek.FromToMessage_.timestamp, start, end)
        }

        //查询结果按 timestamp 排序
        query.order(com.mitano.m2m.db.deepSeek.FromToMessage_.timestamp, 1)

        // findLazyCached loads entities as they are accessed, so with page 0 the whole lazy list
        // is returned.
        var list: List<FromToMessage> = query.build().findLazyCached()

        // Pages start at 1. For example, page 2 with pageSize 15 skips 15 entries and keeps up to
        // 15, which are the 16th through 30th newest.
        if(page > 0L){//开始分页查询
            list = list.stream()
                .skip((page - 1) * pageSize) // 计算跳过的数量
                .limit(pageSize) // 每页显示 pageSize 条记录
                .collect(Collectors.toList())
        }

        return list
    }

    fun queryMsgGroup(userId: String, msgUidGroup: String, userType: Int = -1): List<FromToMessage> {
        val query = ObjectBox.deepSeekStore().query()
            .equal(
                com.mitano.m2m.db.deepSeek.FromToMessage_.userId,
                userId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )

        if (userType != -1) {
            // An in-check with a one-element array matches userType exactly, and -1 leaves every
            // type.
            query.and().`in`(
                com.mitano.m2m.db.deepSeek.FromToMessage_.userType,
                intArrayOf(userType)
            )
        }
        query.and()
            .equal(
                com.mitano.m2m.db.deepSeek.FromToMessage_.msgUidGroup,
                msgUidGroup,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )

        //查询结果按 timestamp 排序
        query.order(com.mitano.m2m.db.deepSeek.FromToMessage_.timestamp, 1)
        // This list is not paged, so all of the group's matches come back lazily.
        return query.build().findLazyCached()
    }


}
