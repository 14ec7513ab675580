/*
 * Accumulates, for one key, per-index flags, set markers, latest timestamps and timestamp lists,
 * then serializes them into a TrackProto. merge updates this state from one input, choosing the
 * index by input kind and dividing timestamps by 1000. buildProto reads the same state back into
 * nested messages, sorting each timestamp list in place. A host settings flag decides whether list
 * values are deduplicated and whether kind 0 inputs may clear their list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class TrackState {
  public final Host context;
  public final String key;
  /**
   * True for state made by the two-argument constructor, false for restored state.
   */
  public final boolean fresh;
  public final BitSet flags;
  public final BitSet setFlags;
  /**
   * Maps an index to the largest timestamp merged for it.
   */
  public final SparseMap timestamps;
  public final SparseMap timestampLists;
  public FlagsProto config;

  public TrackState(Host host, String key) {
    this.context = host;
    this.key = key;
    fresh = true;
    flags = new BitSet();
    setFlags = new BitSet();
    timestamps = new SparseMap(0);
    timestampLists = new SparseMap(0);
  }

  /**
   * Restores saved state; here timestampLists holds one Long per index, which is turned into a
   * list.
   */
  public TrackState(Host host, String key, FlagsProto config, BitSet flags, BitSet setFlags,
      SparseMap timestamps, SparseMap timestampLists) {
    this.context = host;
    this.key = key;
    this.flags = flags;
    this.setFlags = setFlags;
    this.timestamps = timestamps;
    this.timestampLists = new SparseMap(0);
    // Each single timestamp becomes a one-element list.
    for (Integer index : (Iterable<Integer>) timestampLists.keySet()) {
      List timestampList = new ArrayList<>();
      timestampList.add((Long) timestampLists.get(index));
      this.timestampLists.put(index, timestampList);
    }
    fresh = false;
    this.config = config;
  }

  public final void merge(MergeInput input) {
    // Kind 0 reads the index through ClearableTarget and any other kind through PlainTarget, so a
    // target of the wrong type makes the cast fail.
    int index = input.kind == 0
        ? ((ClearableTarget) input.target).index()
        : ((PlainTarget) input.target).index();
    if (input.set != null) {
      // Only the presence of input.set matters; its value is never read.
      setFlags.set(index, true);
    }
    if (input.value != null) {
      flags.set(index, input.value);
    }
    if (input.timestamp != null) {
      int index1 = index;
      SparseMap timestampMap = timestamps;
      Long oldValue = (Long) timestampMap.get(index1);
      // Integer division truncates, so 1234567 becomes 1234; an equal or smaller result leaves the
      // stored value unchanged.
      long newValue = input.timestamp / 1000L;
      if (oldValue == null || newValue > oldValue) {
        timestampMap.put(index1, newValue);
      }
    }

    if (input.timestampList != null) {
      int index1 = index;
      SparseMap timestampLists1 = timestampLists;
      List values = (List) timestampLists1.get(index1);
      if (values == null) {
        values = new ArrayList<>();
        timestampLists1.put(index1, values);
      }

      // Kind 0 keeps the earlier values; every other kind starts a new list.
      boolean shouldClear = input.kind != 0;
      if (shouldClear) {
        values.clear();
      }

      Trace.begin();
      Settings settings = (Settings) context.settings;
      if (settings.prefs.getFlag(key, FeatureFlags.TRACK_FLAG)) {
        // With the flag on, a kind 0 list is also cleared when its target asks; lists of other
        // kinds were already cleared above.
        shouldClear = input.kind == 0 && ((ClearableTarget) input.target).shouldClear();
        if (shouldClear) {
          values.clear();
        }
      }

      Trace.begin();
      // The same flag turns on deduplication: merging 5000 twice leaves one 5 with the flag on and
      // two without it.
      boolean deDuplicate = settings.prefs.getFlag(key, FeatureFlags.TRACK_FLAG);
      if (deDuplicate) {
        Long value = input.timestampList / 1000L;
        if (!values.contains(value)) {
          values.add(value);
        }
      } else {
        values.add(input.timestampList / 1000L);
      }
    }
  }

  /**
   * Copies the index, fresh and any config into a TrackProto, then nests a FlagsProto built from
   * both bit sets, the non-null timestamps and the sorted lists.
   */
  public final TrackProto buildProto(int track) {
    MessageBuilder trackB = TrackProto.newBuilder();
    trackB.copyOnWrite();
    ((TrackProto) trackB.instance).setIndex(track);
    trackB.copyOnWrite();
    ((TrackProto) trackB.instance).setFresh(fresh);
    FlagsProto config = this.config;
    if (config != null) {
      trackB.copyOnWrite();
      ((TrackProto) trackB.instance).setConfig(config);
    }
    MessageBuilder flagsB = FlagsProto.newBuilder();

    ArrayList flagList = BitSetUtils.toList(flags);
    flagsB.copyOnWrite();
    ((FlagsProto) flagsB.instance).setFlags(flagList);
    ArrayList setFlagList = BitSetUtils.toList(setFlags);
    flagsB.copyOnWrite();
    ((FlagsProto) flagsB.instance).setSetFlags(setFlagList);

    SparseMap timestamps = this.timestamps;
    ArrayList timestampEntries = new ArrayList<>(timestamps.size);
    for (Integer index : (Iterable<Integer>) timestamps.keySet()) {
      Long value = (Long) timestamps.get(index);
      // Null values are skipped, so there may be fewer entries than timestamps.size.
      if (value != null) {
        MessageBuilder timestampB = TimestampEntry.newBuilder();
        timestampB.copyOnWrite();
        ((TimestampEntry) timestampB.instance).setKey(index);
        timestampB.copyOnWrite();
        ((TimestampEntry) timestampB.instance).setValue(value);
        timestampEntries.add((TimestampEntry) timestampB.build());
      }
    }
    flagsB.copyOnWrite();
    ((FlagsProto) flagsB.instance).setTimestamps(timestampEntries);

    List timestampLists = buildList(this.timestampLists);
    flagsB.copyOnWrite();
    ((FlagsProto) flagsB.instance).setTimestampLists(timestampLists);
    trackB.copyOnWrite();
    ((TrackProto) trackB.instance).setState((FlagsProto) flagsB.build());

    return (TrackProto) trackB.build();
  }

  private static List buildList(SparseMap timestampLists) {
    if (timestampLists == null) {
      return Collections.emptyList();
    }
    ArrayList entries = new ArrayList<>(timestampLists.size);
    for (Integer index : (Iterable<Integer>) timestampLists.keySet()) {
      MessageBuilder timestampListB = TimestampListEntry.newBuilder();
      timestampListB.copyOnWrite();
      ((TimestampListEntry) timestampListB.instance).setKey(index);
      List timestampList = (List) timestampLists.get(index);
      // A null list still yields an entry with its key and no values.
      if (timestampList != null) {
        // The stored list itself is sorted, so it stays sorted after building: [9, 3] becomes [3,
        // 9].
        Collections.sort(timestampList);
        timestampListB.copyOnWrite();
        ((TimestampListEntry) timestampListB.instance).addAllValues(timestampList);
      }
      entries.add((TimestampListEntry) timestampListB.build());
    }
    return entries;
  }
}
