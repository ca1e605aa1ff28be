package com.mitano.m2m.db;

import com.mitano.m2m.db.deepSeek.FromToMessage_;
import com.mitano.m2m.db.watchDevice.WatchDevice_;
import com.mitano.m2m.db.watchDevice.WatchHealthData_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.f_2;

public class MyObjectBox {

    /**
     * The first number after each property name matches that property's id in FromToMessage_
     * (msgType 3, userId 17, msgUidGroup 18). Changing one side alone makes the model and the
     * cursor disagree.
     */
    private static void buildEntityFromToMessage(f_2 modelBuilder) {
        f_2.a_2 entityBuilder = modelBuilder.c("FromToMessage");
        // 5 is FromToMessage_.__ENTITY_ID. The pair given to e repeats msgUidGroup's pair, the
        // highest property id here (18). Ids are neither contiguous nor in listing order, since
        // userId has 17.
        entityBuilder.d(5, 2475434835981194756L).e(18, 4847265105235840483L);
        // Type codes follow the Java types in FromToMessage_: 6 for long, 9 for String, 5 for int,
        // 7 for float. Only the id property gets c(1).
        entityBuilder.f("id", 6).d(1, 9006189669534630386L).c(1);
        entityBuilder.f("msgType", 9).d(3, 8442744720695814087L);
        entityBuilder.f("userId", 9).d(17, 1992913966141018318L);
        entityBuilder.f("timestamp", 6).d(5, 6862940389680557431L);
        entityBuilder.f("message", 9).d(6, 2465034238825342955L);
        entityBuilder.f("delete", 5).d(7, 8554069831265864038L);
        entityBuilder.f("userType", 5).d(8, 7307608007142923297L);
        entityBuilder.f("unread", 5).d(9, 6545350671382854255L);
        entityBuilder.f("filePath", 9).d(10, 16511218023275910L);
        entityBuilder.f("fileName", 9).d(11, 4430289048190963251L);
        entityBuilder.f("fileSize", 9).d(12, 5781678649127255110L);
        entityBuilder.f("fileUpLoadStatus", 9).d(13, 2684368953328962522L);
        entityBuilder.f("fileDownLoadStatus", 9).d(14, 2385012135856741200L);
        entityBuilder.f("recordTime", 7).d(15, 5952953443507757473L);
        entityBuilder.f("msgUid", 9).d(16, 6872228491107126654L);
        entityBuilder.f("msgUidGroup", 9).d(18, 4847265105235840483L);
        entityBuilder.c();
    }

    private static void buildEntityWatchDevice(f_2 modelBuilder) {
        f_2.a_2 entityBuilder = modelBuilder.c("WatchDevice");
        // Same rule: e repeats the pair of shouldPairBeforeConnectGatt (8), the highest id, even
        // though json (6) is listed after it.
        entityBuilder.d(2, 3555363738555134002L).e(8, 8931929893826027818L);
        entityBuilder.f("id", 6).d(1, 6577674628206165342L).c(1);
        entityBuilder.f("name", 9).d(2, 4759848141059183566L);
        entityBuilder.f("address", 9).d(3, 3965375315677772981L);
        entityBuilder.f("delete", 5).d(4, 6180446201239694918L);
        entityBuilder.f("timestamp", 6).d(5, 907494658237648882L);
        entityBuilder.f("deviceType", 5).d(7, 3406381016500961899L);
        entityBuilder.f("shouldPairBeforeConnectGatt", 1).d(8, 8931929893826027818L);
        entityBuilder.f("json", 9).d(6, 8991765386137267984L);
        entityBuilder.c();
    }

    private static void buildEntityWatchHealthData(f_2 modelBuilder) {
        f_2.a_2 entityBuilder = modelBuilder.c("WatchHealthData");
        // e repeats type's pair (9), the highest id. Only year, month, day and type carry c(2).
        entityBuilder.d(4, 477502136955439155L).e(9, 1598007847943281834L);
        entityBuilder.f("id", 6).d(1, 6751009770439498831L).c(1);
        entityBuilder.f("delete", 5).d(8, 7887973010530615509L);
        entityBuilder.f("address", 9).d(2, 3101424652224022000L);
        entityBuilder.f("year", 5).d(3, 1861495992688762698L).c(2);
        entityBuilder.f("month", 5).d(4, 6897659992677109590L).c(2);
        entityBuilder.f("day", 5).d(5, 2876807342974863547L).c(2);
        entityBuilder.f("type", 5).d(9, 1598007847943281834L).c(2);
        entityBuilder.f("timestamp", 6).d(6, 6110840380895704149L);
        entityBuilder.f("json", 9).d(7, 1683808919851311931L);
        entityBuilder.c();
    }

    /** Builds a "BoxStore" to access ObjectBox. */
    public static BoxStoreBuilder builder() {
        // Each entity built in getModel is registered here through its generated info instance.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(FromToMessage_.__INSTANCE);
        builder.entity(WatchDevice_.__INSTANCE);
        builder.entity(WatchHealthData_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        f_2 modelBuilder = new f_2();
        // Repeats FromToMessage's entity pair, because 5 is the highest entity id of the three
        // (FromToMessage 5, WatchDevice 2, WatchHealthData 4).
        modelBuilder.d(5, 2475434835981194756L);
        modelBuilder.e(0, 0L);
        modelBuilder.f(0, 0L);
        MyObjectBox.buildEntityFromToMessage(modelBuilder);
        MyObjectBox.buildEntityWatchDevice(modelBuilder);
        MyObjectBox.buildEntityWatchHealthData(modelBuilder);
        return modelBuilder.a();
    }
}
