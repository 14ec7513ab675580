/*
 * Builds one adapter of each supported type once, in the static block, and publishes it wrapped
 * with its target type and a tag byte. Every ExactTypeFactory gets tag 13. Every TaggedHolder
 * pairs a primitive class with its boxed class and gets tag 14, as do the two HierarchyTypeFactory
 * entries. The date-time fields entry is the only one with tag 24 and no target class. Because all
 * fields are static finals, an exception thrown by any adapter constructor makes class
 * initialization fail and leaves TypeAdapters unusable.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    public static final ExactTypeFactory classAdapter;

    public static final ExactTypeFactory bitSetAdapter;

    public static final TaggedHolder booleanAdapter;

    public static final TaggedHolder byteAdapter;
    public static final TaggedHolder shortAdapter;
    public static final TaggedHolder intAdapter;

    public static final ExactTypeFactory atomicIntegerAdapter;
    public static final ExactTypeFactory atomicBooleanAdapter;
    public static final ExactTypeFactory atomicIntegerArrayAdapter;

    public static final ObjectFactory objectFactory;
    public static final AdapterFactory typeAdapterFactoryA;
    public static final AdapterFactory typeAdapterFactoryB;

    public static final TaggedHolder charAdapter;
    public static final ExactTypeFactory bigDecimalAdapter;
    public static final ExactTypeFactory bigIntegerAdapter;

    public static final ExactTypeFactory jsonElementAdapter;

    public static final ExactTypeFactory stringAdapter;
    public static final ExactTypeFactory stringBuilderAdapter;
    public static final ExactTypeFactory stringBufferAdapter;

    public static final ExactTypeFactory urlAdapter;
    public static final ExactTypeFactory uriAdapter;

    public static final HierarchyTypeFactory inetAddressAdapter;
    public static final ExactTypeFactory uuidAdapter;
    public static final ExactTypeFactory currencyAdapter;
    public static final TypedHolder2 dateTimeFields;

    public static final ExactTypeFactory localeAdapter;
    public static final HierarchyTypeFactory valueAdapter;

    public static final Settings defaultSettings;

    static {
        // Class, BitSet, the three atomic types and Currency get their adapter through guarded().
        // The others are passed in unwrapped.
        classAdapter = new ExactTypeFactory(Class.class, new ClassAdapter().guarded(), (byte) 13);
        bitSetAdapter = new ExactTypeFactory(BitSet.class, new BitSetAdapter().guarded(), (byte) 13);

        // Kept in a local so the same instance goes into booleanAdapter below.
        BooleanAdapter booleanValues = new BooleanAdapter();
        // Created for its side effects only; the instance is not kept.
        new SpareBooleanAdapter();
        booleanAdapter = new TaggedHolder(
                boolean.class,
                Boolean.class,
                booleanValues,
                (byte) 14);

        byteAdapter = new TaggedHolder(
                byte.class,
                Byte.class,
                new ByteAdapter(),
                (byte) 14);

        shortAdapter = new TaggedHolder(
                short.class,
                Short.class,
                new ShortAdapter(),
                (byte) 14);

        intAdapter = new TaggedHolder(
                int.class,
                Integer.class,
                new IntegerAdapter(),
                (byte) 14);

        atomicIntegerAdapter = new ExactTypeFactory(AtomicInteger.class, new AtomicIntegerAdapter().guarded(), (byte) 13);
        atomicBooleanAdapter = new ExactTypeFactory(AtomicBoolean.class, new AtomicBooleanAdapter().guarded(), (byte) 13);
        atomicIntegerArrayAdapter = new ExactTypeFactory(AtomicIntegerArray.class, new AtomicIntegerArrayAdapter().guarded(), (byte) 13);

        objectFactory = new ObjectFactory();
        // Created for its side effects only; the instance is not kept.
        new SpareAdapter();
        // Two separate AdapterFactory objects are created, so the two fields never refer to the
        // same instance.
        typeAdapterFactoryA = new AdapterFactory();
        typeAdapterFactoryB = new AdapterFactory();

        charAdapter = new TaggedHolder(
                char.class, Character.class, new CharacterAdapter(), (byte) 14);

        // Created here but used only at the String entry, so that entry and any later use of
        // stringValues share one adapter.
        StringAdapter stringValues = new StringAdapter();

        bigDecimalAdapter = new ExactTypeFactory(BigDecimal.class, new BigDecimalAdapter(), (byte) 13);
        bigIntegerAdapter = new ExactTypeFactory(BigInteger.class, new BigIntegerAdapter(), (byte) 13);

        jsonElementAdapter = new ExactTypeFactory(ElementValue.class, new ElementValueAdapter(), (byte) 13);

        stringAdapter = new ExactTypeFactory(String.class, stringValues, (byte) 13);
        stringBuilderAdapter = new ExactTypeFactory(StringBuilder.class, new StringBuilderAdapter(), (byte) 13);
        stringBufferAdapter = new ExactTypeFactory(StringBuffer.class, new StringBufferAdapter(), (byte) 13);

        urlAdapter = new ExactTypeFactory(URL.class, new UrlAdapter(), (byte) 13);
        uriAdapter = new ExactTypeFactory(URI.class, new UriAdapter(), (byte) 13);
        // InetAddress and TreeValue are the only two types handed to HierarchyTypeFactory.
        inetAddressAdapter = new HierarchyTypeFactory(InetAddress.class, new InetAddressAdapter(), (byte) 14);
        uuidAdapter = new ExactTypeFactory(UUID.class, new UuidAdapter(), (byte) 13);
        currencyAdapter = new ExactTypeFactory(Currency.class, new CurrencyAdapter().guarded(), (byte) 13);
        // The six calendar field names are passed in order from year down to second.
        dateTimeFields = new TypedHolder2(
                new CalendarFieldsAdapter("year", "month", "dayOfMonth", "hourOfDay", "minute", "second"),
                (byte) 24);
        localeAdapter = new ExactTypeFactory(Locale.class, new LocaleAdapter(), (byte) 13);
        // Uses the adapter's shared INSTANCE rather than creating a new one like the other
        // entries.
        valueAdapter = new HierarchyTypeFactory(TreeValue.class, TreeValueAdapter.INSTANCE, (byte) 14);

        // Only a reference to SettingsDefaults.DEFAULT. Reading it here runs SettingsDefaults'
        // class initialization first, if that has not run yet.
        defaultSettings = SettingsDefaults.DEFAULT;
    }
}
