/*
 * Converts a SourceMessage into a SummaryMessage built with protobuf-style builders. It copies the
 * primary id first. For each source entry, it then builds an EntrySummary from the entry data's
 * type name, status, prefix type and entry id. Each summary is appended in source order.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class ProtoBuilder {
    public static final int VERSION;

    static {
        VERSION = 0;
        // The UTF-8 charset is looked up once at class load and the result is not stored.
        Charset.forName("UTF-8");
    }

    public static SummaryMessage buildProto(SourceMessage source) {
        MessageBuilder builder = SummaryMessage.newBuilder();
        int primaryId = source.getPrimaryId();
        // In the protobuf lite builder pattern, each setter on builder.instance comes after a
        // copyOnWrite call.
        builder.copyOnWrite();
        SummaryMessage.setPrimaryId((SummaryMessage) builder.instance, primaryId);

        for (SourceEntry entry : (Iterable<SourceEntry>) source.getEntries()) {
            MessageBuilder entryBuilder = EntrySummary.newBuilder();
            String typeName = entry.getData().getTypeName();
            entryBuilder.copyOnWrite();
            EntrySummary.setTypeName((EntrySummary) entryBuilder.instance, typeName);
            int status = entry.getStatus();
            entryBuilder.copyOnWrite();
            EntrySummary.setStatus((EntrySummary) entryBuilder.instance, status);
            int prefixType = entry.getPrefixType();
            entryBuilder.copyOnWrite();
            EntrySummary.setPrefixType((EntrySummary) entryBuilder.instance, prefixType);
            int entryId = entry.getEntryId();
            entryBuilder.copyOnWrite();
            EntrySummary.setEntryId((EntrySummary) entryBuilder.instance, entryId);
            // Each entry gets a fresh builder, so no field carries over from the previous entry.
            EntrySummary summary = (EntrySummary) entryBuilder.build();
            builder.copyOnWrite();
            SummaryMessage.addEntry((SummaryMessage) builder.instance, summary);
        }

        // An empty entries list yields a summary that holds only the primary id.
        return (SummaryMessage) builder.build();
    }
}
