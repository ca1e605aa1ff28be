// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import java.util.Arrays;
import java.util.List;

/** Every part's endpoints: one line each (a new part adds its own line; keep the list in part order). */
public final class EndpointRegistry {
    private EndpointRegistry() {
    }

    static List<Endpoints> all() {
        return Arrays.asList(
                new CoreEndpoints(),         // sign-in, user, main shell, ads config
                new HomeEndpoints(),         // home devices/cards, look-up, messages, guidance, service, gifts, chat
                new CardPayEndpoints(),      // IoT cards, card-pool routers, speed test, plan orders and payments
                new DeviceFiveEndpoints(),   // 5th-gen devices, network map, medicine cabinet
                new GoldEndpoints(),         // gold mall, gold orders, sign-in and tasks, addresses, after-sales, orders and prizes
                new MemberEndpoints(),       // member center, member cards, gold transfer, red-packet plans and withdrawal
                new MonitorEndpoints(),      // cameras: products, binding, P2P info, settings, friends and sharing, cloud records, plans and orders
                new LivestreamEndpoints(),   // livestream rooms, goods, anchors and follows, audience, recording and replays
                new WatchEndpoints(),        // server date, watch upload/unbind
                new WatchEngineEndpoints(),  // watch vendor server: licence check, firmware, AGPS, dial files
                new VideoSdkEndpoints()      // the short-video SDK (dramas, search, episodes, ad unlock, orders)
        );
    }
}
