/*
 * Builds an immutable, ordered list of type-adapter factories at construction and prints it with
 * the a holder in toString. The list holds shared factories from vs6, plus wrapped adapters for
 * primitive and boxed long, double and float and for AtomicLong, AtomicLongArray, BigDecimal,
 * BigInteger and ii3. It also holds optional i46 entries and a few trailing factories. c, d and e
 * all end up as the same empty list. toString always reports serializeNulls as false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class tr2 {
    public static final int f;
    public static final int g;
    public final b47 a;
    public final List c;
    public final List d;
    public final List e;
    public final List b;

    static {
        // reads dh2.a so that dh2 is initialised before the constants
        int loaded = dh2.a;
        // f and g are fixed at 1 and 2, so the conditional factory choices below always take qh4.b
        // and qh4.a.
        f = 1;
        g = 2;
    }

    public tr2() {
        wz1 defaultFactory = wz1.c;
        Map emptyMap = Collections.EMPTY_MAP;
        List emptyList = Collections.EMPTY_LIST;
        new ThreadLocal<>();
        new ConcurrentHashMap<>();
        a = new b47(7);
        this.c = emptyList;
        // d and e alias c, the empty list, so addAll(e) below adds nothing.
        d = this.c;
        e = d;
        ArrayList factoryList = new ArrayList<>();
        factoryList.add(vs6.y);
        factoryList.add(f == 1 ? qh4.b : new cy2(5));
        factoryList.add(defaultFactory);
        factoryList.addAll(e);
        factoryList.add(vs6.o);
        factoryList.add(vs6.f);
        factoryList.add(vs6.c);
        factoryList.add(vs6.d);
        factoryList.add(vs6.e);
        ur6 longAdapter = vs6.j;
        // Each m03 receives a primitive class, its boxed class and one shared adapter.
        factoryList.add(new m03(long.class, Long.class, longAdapter, 26));
        sr2 doubleAdapter = new sr2();
        factoryList.add(new m03(double.class, Double.class, doubleAdapter, 26));
        sr2 floatAdapter = new sr2();
        factoryList.add(new m03(float.class, Float.class, floatAdapter, 26));
        factoryList.add(g == 2 ? qh4.a : new yx2(5));
        factoryList.add(vs6.g);
        factoryList.add(vs6.h);
        // The AtomicLong and AtomicLongArray adapters each come from calling d() on a fresh sr2.
        sr6 atomicLongAdapter = new sr2().d();
        factoryList.add(new ms6(AtomicLong.class, atomicLongAdapter, 0));
        sr6 atomicLongArrayAdapter = new sr2().d();
        factoryList.add(new ms6(AtomicLongArray.class, atomicLongArrayAdapter, 0));
        factoryList.add(vs6.i);
        factoryList.add(vs6.k);
        factoryList.add(vs6.p);
        factoryList.add(vs6.q);
        zr6 bigDecimalAdapter = vs6.l;
        factoryList.add(new ms6(BigDecimal.class, bigDecimalAdapter, 0));
        as6 bigIntegerAdapter = vs6.m;
        factoryList.add(new ms6(BigInteger.class, bigIntegerAdapter, 0));
        bs6 ii3Adapter = vs6.n;
        factoryList.add(new ms6(ii3.class, ii3Adapter, 0));
        factoryList.add(vs6.r);
        factoryList.add(vs6.s);
        factoryList.add(vs6.u);
        factoryList.add(vs6.v);
        factoryList.add(vs6.x);
        factoryList.add(vs6.t);
        factoryList.add(vs6.b);
        factoryList.add(nd1.a);
        factoryList.add(vs6.w);
        // The three i46 factories are added only when i46.a is true.
        if (i46.a) {
            factoryList.add(i46.c);
            factoryList.add(i46.b);
            factoryList.add(i46.d);
        }
        factoryList.add(zp.a);
        factoryList.add(vs6.a);
        factoryList.add(new gu1(19));
        factoryList.add(new rv2(3));
        ya3 reflectiveFactory = new ya3();
        new ConcurrentHashMap<>();
        factoryList.add(reflectiveFactory);
        factoryList.add(vs6.z);
        factoryList.add(new ab4(1));
        // unmodifiableList wraps the local list, which is kept nowhere else, so b cannot change
        // after construction.
        b = Collections.unmodifiableList(factoryList);
    }

    @Override
    public final String toString() {
        return "{serializeNulls:false,factories:" + b + ",instanceCreators:" + a + "}";
    }
}
