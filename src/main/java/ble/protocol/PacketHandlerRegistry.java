/*
 * Maps packet codes to handler classes and creates a fresh, initialized handler for each decoded
 * code. The constructor calls each factory's create once only to learn the class, and
 * createHandler later builds new instances by reflection, so every handler class needs an
 * accessible no-argument constructor.
 */
package ble.protocol;

import app.factories.Factory1;
import app.factories.Factory17;
import app.factories.Factory18;
import app.factories.Factory2;
import app.factories.Factory33;
import app.factories.Factory34;
import app.factories.Factory35;
import app.factories.Factory36;
import app.factories.Factory37;
import app.factories.Factory38;
import app.factories.Factory39;
import app.factories.Factory40;
import app.factories.Factory41;
import app.factories.Factory42;
import app.factories.Factory43;
import app.factories.Factory44;
import packet.PacketHandler;
import packet.PacketHandlerFactory;
import stream.HandlerConfig;

import java.util.HashMap;

public class PacketHandlerRegistry implements PacketHandlerFactory {

    HashMap handlers;

    public PacketHandlerRegistry() {

        handlers = new HashMap<Integer, Class<? extends PacketHandler>>();

        // If two factories share a code, the later put wins.
        handlers.put(Factory1.code, Factory1.create().getClass());
        handlers.put(Factory2.code, Factory2.create().getClass());

        handlers.put(Factory17.code, Factory17.create().getClass());

        handlers.put(Factory18.code, Factory18.create().getClass());

        handlers.put(Factory33.code, Factory33.create().getClass());
        handlers.put(Factory34.code, Factory34.create().getClass());
        handlers.put(Factory38.code, Factory38.create().getClass());

        handlers.put(Factory35.code, Factory35.create().getClass());
        handlers.put(Factory36.code, Factory36.create().getClass());
        handlers.put(Factory37.code, Factory37.create().getClass());
        handlers.put(Factory39.code, Factory39.create().getClass());
        handlers.put(Factory40.code, Factory40.create().getClass());
        handlers.put(Factory41.code, Factory41.create().getClass());
        handlers.put(Factory42.code, Factory42.create().getClass());
        handlers.put(Factory43.code, Factory43.create().getClass());
        handlers.put(Factory44.code, Factory44.create().getClass());
    }

    @Override
    public PacketHandler createHandler(int code, HandlerConfig config) {
        // An unknown code leaves c null, and the method returns null without calling init.
        Class<?> c = (Class<?>) handlers.get(code);
        PacketHandler handler = null;
        if (c != null) {
            try {
                // Instantiation failures are printed and swallowed, so the caller sees null just
                // as for an unknown code.
                handler = (PacketHandler) c.newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // init runs only on a successfully created handler, before it is returned.
        if (handler != null)
            handler.init(config);
        return handler;
    }



}
