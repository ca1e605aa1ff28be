/*
 * Describes the database schema to ObjectBox and returns a store builder that uses it. builder()
 * first calls getModel(), which records the highest entity, index and relation ids, then has one
 * helper per entity add that entity and its properties to a single ModelBuilder before turning it
 * into bytes. builder() then registers the EntityInfo singletons of the same three entities, so
 * the model and the Java metadata classes must agree on every name and id.
 */
package com.mitano.m2m.db;

import com.mitano.m2m.db.deepSeek.FromToMessage_;
import com.mitano.m2m.db.watchDevice.WatchDevice_;
import com.mitano.m2m.db.watchDevice.WatchHealthData_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Adds FromToMessage to the shared builder. Each property id here must equal the id
     * FromToMessage_ gives the same name, for example 17 for userId and 18 for msgUidGroup,
     * because FromToMessageCursor writes values under the ids it takes from that class.
     */
    private static void buildEntityFromToMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FromToMessage");
        // 5 is FromToMessage_.__ENTITY_ID. The pair given to lastPropertyId repeats msgUidGroup's pair, the
        // highest property id here (18). Ids are neither contiguous nor in listing order, since
        // userId has 17.
        entityBuilder.id(5, 2475434835981194756L).lastPropertyId(18, 4847265105235840483L);
        // Type codes follow the Java types in FromToMessage_: 6 for long, 9 for String, 5 for int,
        // 7 for float. Only the id property gets flags(1).
        entityBuilder.property("id", 6).id(1, 9006189669534630386L).flags(1);
        entityBuilder.property("msgType", 9).id(3, 8442744720695814087L);
        entityBuilder.property("userId", 9).id(17, 1992913966141018318L);
        entityBuilder.property("timestamp", 6).id(5, 6862940389680557431L);
        entityBuilder.property("message", 9).id(6, 2465034238825342955L);
        entityBuilder.property("delete", 5).id(7, 8554069831265864038L);
        entityBuilder.property("userType", 5).id(8, 7307608007142923297L);
        entityBuilder.property("unread", 5).id(9, 6545350671382854255L);
        entityBuilder.property("filePath", 9).id(10, 16511218023275910L);
        entityBuilder.property("fileName", 9).id(11, 4430289048190963251L);
        entityBuilder.property("fileSize", 9).id(12, 5781678649127255110L);
        entityBuilder.property("fileUpLoadStatus", 9).id(13, 2684368953328962522L);
        entityBuilder.property("fileDownLoadStatus", 9).id(14, 2385012135856741200L);
        entityBuilder.property("recordTime", 7).id(15, 5952953443507757473L);
        entityBuilder.property("msgUid", 9).id(16, 6872228491107126654L);
        entityBuilder.property("msgUidGroup", 9).id(18, 4847265105235840483L);
        // Closes this entity so the next entity call in getModel starts a new one, which is why
        // the helpers run one after another.
        entityBuilder.entityDone();
    }

    /**
     * Adds WatchDevice with entity id 2. Its property ids cover 1 to 8 with no gap, even though
     * the listing order does not follow them.
     */
    private static void buildEntityWatchDevice(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WatchDevice");
        // Same rule: lastPropertyId repeats the pair of shouldPairBeforeConnectGatt (8), the highest id, even
        // though json (6) is listed after it.
        entityBuilder.id(2, 3555363738555134002L).lastPropertyId(8, 8931929893826027818L);
        entityBuilder.property("id", 6).id(1, 6577674628206165342L).flags(1);
        entityBuilder.property("name", 9).id(2, 4759848141059183566L);
        entityBuilder.property("address", 9).id(3, 3965375315677772981L);
        entityBuilder.property("delete", 5).id(4, 6180446201239694918L);
        entityBuilder.property("timestamp", 6).id(5, 907494658237648882L);
        entityBuilder.property("deviceType", 5).id(7, 3406381016500961899L);
        // Type code 1 is ObjectBox's boolean type, and no other property in these three entities
        // uses it.
        entityBuilder.property("shouldPairBeforeConnectGatt", 1).id(8, 8931929893826027818L);
        entityBuilder.property("json", 9).id(6, 8991765386137267984L);
        entityBuilder.entityDone();
    }

    /**
     * Adds WatchHealthData with entity id 4. Ids 1 to 9 are all used, with delete at 8 and type at
     * 9 listed out of order.
     */
    private static void buildEntityWatchHealthData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WatchHealthData");
        // lastPropertyId repeats type's pair (9), the highest id. Only year, month, day and type carry flags(2).
        entityBuilder.id(4, 477502136955439155L).lastPropertyId(9, 1598007847943281834L);
        entityBuilder.property("id", 6).id(1, 6751009770439498831L).flags(1);
        entityBuilder.property("delete", 5).id(8, 7887973010530615509L);
        entityBuilder.property("address", 9).id(2, 3101424652224022000L);
        // Flag 2 is ObjectBox's not-null property flag, while flag 1 on each id property marks it
        // as the id.
        entityBuilder.property("year", 5).id(3, 1861495992688762698L).flags(2);
        entityBuilder.property("month", 5).id(4, 6897659992677109590L).flags(2);
        entityBuilder.property("day", 5).id(5, 2876807342974863547L).flags(2);
        entityBuilder.property("type", 5).id(9, 1598007847943281834L).flags(2);
        entityBuilder.property("timestamp", 6).id(6, 6110840380895704149L);
        entityBuilder.property("json", 9).id(7, 1683808919851311931L);
        entityBuilder.entityDone();
    }

    /** Builds a "BoxStore" to access ObjectBox. */
    public static BoxStoreBuilder builder() {
        // The model bytes are built before any entity metadata is attached to the builder.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // These three registrations mirror the three helpers called in getModel, with one
        // EntityInfo singleton per modelled entity.
        builder.entity(FromToMessage_.__INSTANCE);
        builder.entity(WatchDevice_.__INSTANCE);
        builder.entity(WatchHealthData_.__INSTANCE);
        return builder;
    }

    /**
     * Sets the global last-id markers first, then adds each entity in turn, and finally serialises
     * the whole model.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The entity ids used are 5, 2 and 4, so the last entity id repeats FromToMessage's pair,
        // which is the highest of the three.
        modelBuilder.lastEntityId(5, 2475434835981194756L);
        // None of the three entity helpers declares an index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        MyObjectBox.buildEntityFromToMessage(modelBuilder);
        MyObjectBox.buildEntityWatchDevice(modelBuilder);
        MyObjectBox.buildEntityWatchHealthData(modelBuilder);
        return modelBuilder.build();
    }
}
