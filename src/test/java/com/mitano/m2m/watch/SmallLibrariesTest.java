/*
 * Plain unit checks, with no Android runtime, of small helper libraries: finite-field
 * construction, short/byte array conversion, an OID constant, SRP number encoding, repeatable HTTP
 * entities, an observable future, two RxJava bridges and a host name verifier. Each test builds
 * its own inputs and asserts on the returned values, so the tests share no state.
 */
package com.mitano.m2m.watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.http.entity.BufferedEntity;
import app.http.entity.ByteArrayEntity;
import app.math.field.ExtensionField;
import app.math.field.FiniteField;
import app.math.field.FiniteFields;
import async.future.ObservableFutureTask;
import crypto.SrpConfig;
import oid.ObjectIds;
import rx.bridge.DeferredCompletable;
import rx.bridge.ErrorSource;
import ssl.verify.AllowAllHostnameVerifier;
import util.arrays.ArrayConverter;

import io.reactivex.rxjava3.core.Completable;

import org.apache.http.entity.InputStreamEntity;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/** J83: each self-contained library computes its result on input of its own kind. */
public class SmallLibrariesTest {

    @Test
    public void finiteFields() {
        // Exponents {0, 1, 4} give the polynomial x^4 + x + 1 over GF(2), hence degree 4 and
        // characteristic 2. Fields compare equal by their polynomial, so {0, 3, 4} gives a
        // different field.
        ExtensionField gf16 = FiniteFields.createExtensionField(new int[]{0, 1, 4});
        assertEquals(4, gf16.getDegree());
        assertEquals(BigInteger.valueOf(2), gf16.getCharacteristic());
        assertEquals(gf16, FiniteFields.createExtensionField(new int[]{0, 1, 4}));
        assertNotEquals(gf16, FiniteFields.createExtensionField(new int[]{0, 3, 4}));
        // Prime fields of the same order come back as the same instance, not just as equal ones.
        assertSame(FiniteFields.createPrimeField(BigInteger.valueOf(3)), FiniteFields.createPrimeField(BigInteger.valueOf(3)));
        FiniteField gf7 = FiniteFields.createPrimeField(BigInteger.valueOf(7));
        assertEquals(1, gf7.getDegree());
        try {
            // {0, 4, 1} names the same terms as {0, 1, 4} but out of order, and it must throw
            // rather than be sorted.
            FiniteFields.createExtensionField(new int[]{0, 4, 1});
            fail("exponents must ascend");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void arraysOidsAndSrp() {
        // Only the low byte of each short survives the round trip. 256 becomes 0, while 200 comes
        // back as 200 rather than as a negative byte value.
        assertArrayEquals(new short[]{200, 0, 5}, ArrayConverter.bytesToShorts(ArrayConverter.shortsToBytes(new short[]{200, 256, 5})));
        assertTrue(ArrayConverter.equalsShorts2d(new short[][]{{1, 2}}, new short[][]{{1, 2}}));
        // Nested arrays of different lengths compare unequal even when their common prefix
        // matches.
        assertFalse(ArrayConverter.equalsShorts2d(new short[][]{{1, 2}}, new short[][]{{1, 2, 3}}));
        assertEquals("1.3.6.1.4.1.3029.1.5.1", ObjectIds.ROOT_1_5_1.getId());
        // 255 has its sign bit set: no leading zero byte in the wire form
        assertArrayEquals(new byte[]{(byte) 0xFF}, new SrpConfig().fromBigInteger(BigInteger.valueOf(255)));
    }

    @Test
    public void bufferedEntityMakesAStreamRepeatable() throws Exception {
        byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
        // Length -1 marks the stream's length as unknown and the entity as one-shot. Buffering
        // reads it fully, so the wrapper knows its 5 bytes and can be read twice.
        InputStreamEntity once = new InputStreamEntity(new ByteArrayInputStream(body), -1);
        BufferedEntity buffered = new BufferedEntity(once);
        assertTrue(buffered.isRepeatable());
        assertEquals(5, buffered.getContentLength());
        assertEquals("hello", EntityUtils.toString(buffered));
        assertEquals("hello", EntityUtils.toString(buffered));
        ByteArrayEntity bytes = new ByteArrayEntity(body);
        bytes.setContentType("text/plain");
        assertEquals("text/plain", bytes.getContentType().getValue());
    }

    @Test
    public void futuresRxBridgesAndHostnames() throws Exception {
        ObservableFutureTask task = new ObservableFutureTask(() -> 6 * 7);
        Executors.newSingleThreadExecutor().execute(task);
        // get blocks until the executor thread has run the callable, so the assert sees 42.
        assertEquals(42, task.get());

        IllegalStateException boom = new IllegalStateException("boom");
        new ErrorSource(boom).test().assertError(boom);
        new DeferredCompletable(Completable.error(boom)).test().assertError(boom);
        new DeferredCompletable(Completable.complete()).test().assertComplete();

        assertEquals("ALLOW_ALL", new AllowAllHostnameVerifier().toString());
        // Must return without throwing even though the host and the listed name differ.
        new AllowAllHostnameVerifier().verify("any.host", new String[]{"other"}, null);
    }
}
