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
                new CoreEndpoints(),         // P01/P02: sign-in, user, main shell, ads config
                new HomeEndpoints(),         // P03: home devices/cards, look-up, messages, guidance, service, gifts, chat
                new CardPayEndpoints(),      // P04: IoT cards, card-pool routers, speed test, plan orders and payments
                new DeviceFiveEndpoints(),   // P05: 5th-gen devices, network map, medicine cabinet
                new GoldEndpoints(),         // P06: gold mall, gold orders, sign-in and tasks, addresses, after-sales, orders and prizes
                new MemberEndpoints(),       // P07: member center, member cards, gold transfer, red-packet plans and withdrawal
                new MonitorEndpoints(),      // P08: cameras: products, binding, P2P info, settings, friends and sharing, cloud records, plans and orders
                new LivestreamEndpoints(),   // P09: livestream rooms, goods, anchors and follows, audience, recording and replays
                new WatchEndpoints(),        // P10: server date, watch upload/unbind
                new WatchEngineEndpoints(),  // P11/P12: watch vendor server: licence check, firmware, AGPS, dial files
                new VideoSdkEndpoints()      // P13: the short-video SDK (dramas, search, episodes, ad unlock, orders)
        );
    }
}
