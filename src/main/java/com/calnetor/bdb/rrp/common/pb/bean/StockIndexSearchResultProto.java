/*
 * Defines two immutable protocol-buffer message types with builders: a search result holding four
 * independent lists of data points, each point carrying an optional double value, int64 timestamp
 * and name. Bytes come in through the static parseFrom methods or PARSER, which run a constructor
 * that sorts each wire tag into the matching list or field. Output goes through writeTo, which
 * relies on sizes cached by getSerializedSize. Builders hold mutable state, use bit masks for list
 * ownership or field presence, and hand a snapshot to a new message in buildPartial. A static
 * block at the end builds the descriptors and reflection tables before any message is used.
 */
package com.calnetor.bdb.rrp.common.pb.bean;

/**
 * Holder class that cannot be instantiated; it groups the message types and owns the descriptor
 * statics that their getDescriptor and internalGetFieldAccessorTable methods read.
 */
public final class StockIndexSearchResultProto {
  private StockIndexSearchResultProto() {}
  /**
   * Adds nothing to the registry, because the body is empty and no extensions are declared here;
   * callers may still pass it for uniformity with other message files.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its builder, so code can inspect either one without
   * building. It declares, for each of the four repeated fields numbered 1 to 4, a whole-list
   * getter, an indexed getter, a count, and the OrBuilder variants. The indexed getters throw
   * IndexOutOfBoundsException when the index is not below the count.
   */
  public interface StockIndexSearchResultOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    java.util.List<StockIndexSearchResult.StockIndex> 
        getStockIndexSHZZResultList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    StockIndexSearchResult.StockIndex getStockIndexSHZZResult(int index);
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    int getStockIndexSHZZResultCount();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
        getStockIndexSHZZResultOrBuilderList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    StockIndexSearchResult.StockIndexOrBuilder getStockIndexSHZZResultOrBuilder(
        int index);

    // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    java.util.List<StockIndexSearchResult.StockIndex> 
        getStockIndexSZZZResultList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    StockIndexSearchResult.StockIndex getStockIndexSZZZResult(int index);
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    int getStockIndexSZZZResultCount();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
        getStockIndexSZZZResultOrBuilderList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    StockIndexSearchResult.StockIndexOrBuilder getStockIndexSZZZResultOrBuilder(
        int index);

    // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    java.util.List<StockIndexSearchResult.StockIndex> 
        getStockIndexSZCYBResultList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    StockIndexSearchResult.StockIndex getStockIndexSZCYBResult(int index);
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    int getStockIndexSZCYBResultCount();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
        getStockIndexSZCYBResultOrBuilderList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    StockIndexSearchResult.StockIndexOrBuilder getStockIndexSZCYBResultOrBuilder(
        int index);

    // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    java.util.List<StockIndexSearchResult.StockIndex> 
        getStockIndexHYSWResultList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    StockIndexSearchResult.StockIndex getStockIndexHYSWResult(int index);
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    int getStockIndexHYSWResultCount();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
        getStockIndexHYSWResultOrBuilderList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    StockIndexSearchResult.StockIndexOrBuilder getStockIndexHYSWResultOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult}
   */
  public static final class StockIndexSearchResult extends
      com.google.protobuf.GeneratedMessage
      implements StockIndexSearchResultOrBuilder {
    // Use StockIndexSearchResult.newBuilder() to construct.
    private StockIndexSearchResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Used only by buildPartial: the superclass takes what it needs from the builder, and
      // unknown fields are carried over here. The four list fields stay unset until buildPartial
      // assigns them right after this returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only the static block uses this constructor, to make the default instance. The list fields
     * stay null until that block calls initFields, so the instance must not be read before then.
     */
    private StockIndexSearchResult(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message returned by getDefaultInstance; it has four empty lists and no unknown
     * fields. Builder.mergeFrom compares against it by identity to skip work.
     */
    private static final StockIndexSearchResult defaultInstance;
    public static StockIndexSearchResult getDefaultInstance() {
      return defaultInstance;
    }

    public StockIndexSearchResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Tags the parser did not recognise, together with their payloads, kept so that writeTo can
     * emit them again unchanged and a round trip loses no data.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private StockIndexSearchResult(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every list to an empty list first, so a list whose tag never appears in the input is
      // empty rather than null when read.
      initFields();
      // Local record of which lists have been swapped for a fresh ArrayList during this parse. Bit
      // 0x1 is for field 1, 0x2 for field 2, 0x4 for field 3 and 0x8 for field 4.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Returns 0 at the end of the input, which the case below uses to stop the loop. A
          // repeated field may appear any number of times in any order, and each occurrence comes
          // around this loop again.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any tag not matched below is stored in unknownFields with its payload.
            // parseUnknownField returns false only on an end-group tag, and that also ends this
            // message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A wire tag is the field number shifted left by three, ORed with the wire type: 10 =
            // (1 << 3) | 2, so field 1 with a length-delimited payload, which is how a nested
            // message is encoded.
            case 10: {
              // The first element seen for field 1 replaces the shared empty list with a private
              // ArrayList and sets the bit. Later elements skip this step and append to the same
              // list.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                stockIndexSHZZResult_ = new java.util.ArrayList<StockIndexSearchResult.StockIndex>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage reads a length prefix and parses that many bytes with StockIndex's own
              // parser. Elements are appended in the order they appear on the wire.
              stockIndexSHZZResult_.add(input.readMessage(StockIndexSearchResult.StockIndex.PARSER, extensionRegistry));
              break;
            }
            // Tag 18 = (2 << 3) | 2: field 2, length-delimited. It follows the same first-use
            // pattern as field 1, using bit 0x2.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                stockIndexSZZZResult_ = new java.util.ArrayList<StockIndexSearchResult.StockIndex>();
                mutable_bitField0_ |= 0x00000002;
              }
              stockIndexSZZZResult_.add(input.readMessage(StockIndexSearchResult.StockIndex.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 = (3 << 3) | 2: field 3, length-delimited, tracked with bit 0x4.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                stockIndexSZCYBResult_ = new java.util.ArrayList<StockIndexSearchResult.StockIndex>();
                mutable_bitField0_ |= 0x00000004;
              }
              stockIndexSZCYBResult_.add(input.readMessage(StockIndexSearchResult.StockIndex.PARSER, extensionRegistry));
              break;
            }
            // Tag 34 = (4 << 3) | 2: field 4, length-delimited, tracked with bit 0x8.
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                stockIndexHYSWResult_ = new java.util.ArrayList<StockIndexSearchResult.StockIndex>();
                mutable_bitField0_ |= 0x00000008;
              }
              stockIndexHYSWResult_.add(input.readMessage(StockIndexSearchResult.StockIndex.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so a caller such as
        // Builder.mergeFrom can still merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped in the protobuf exception type, with the partial message
        // attached, so callers need to handle only that one type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The finally block runs on both success and failure. It wraps only lists created during
        // this parse. Lists still holding the shared empty list need no wrapping because that list
        // already rejects changes.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          stockIndexSHZZResult_ = java.util.Collections.unmodifiableList(stockIndexSHZZResult_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          stockIndexSZZZResult_ = java.util.Collections.unmodifiableList(stockIndexSZZZResult_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          stockIndexSZCYBResult_ = java.util.Collections.unmodifiableList(stockIndexSZCYBResult_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          stockIndexHYSWResult_ = java.util.Collections.unmodifiableList(stockIndexHYSWResult_);
        }
        // Freezes the collected unknown fields into the final field, replacing the default set
        // assigned by the parent constructor path.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Returns the message descriptor that the static block at the end of this file extracted; it
      // is null if read before that block has run.
      return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
      // Builder on first use. The field names given in the static block must match getter names
      // such as getStockIndexSHZZResultList.
      return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              StockIndexSearchResult.class, StockIndexSearchResult.Builder.class);
    }

    /**
     * Stateless parser; every parse goes through the stream constructor above. The parseFrom
     * helpers on AbstractParser add the required-field check, which always passes here because no
     * required fields exist.
     */
    public static com.google.protobuf.Parser<StockIndexSearchResult> PARSER =
        new com.google.protobuf.AbstractParser<StockIndexSearchResult>() {
      public StockIndexSearchResult parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Builds a message directly from the stream with no builder in between. On malformed input
        // it throws with the partial message attached.
        return new StockIndexSearchResult(input, extensionRegistry);
      }
    };

    @Override
    public com.google.protobuf.Parser<StockIndexSearchResult> getParserForType() {
      // Returns the shared parser, so reflection-based code parses with the same constructor as
      // the static parseFrom methods.
      return PARSER;
    }

    /**
     * Read view shared by StockIndex and its builder. Each scalar field has a has-method reporting
     * presence and a getter that returns the default (0, 0 or "") when the field is absent. The
     * name field can also be read as raw UTF-8 bytes.
     */
    public interface StockIndexOrBuilder
        extends com.google.protobuf.MessageOrBuilder {

      // optional double value = 1;
      /**
       * <code>optional double value = 1;</code>
       */
      boolean hasValue();
      /**
       * <code>optional double value = 1;</code>
       */
      double getValue();

      // optional int64 timestamp = 2;
      /**
       * <code>optional int64 timestamp = 2;</code>
       */
      boolean hasTimestamp();
      /**
       * <code>optional int64 timestamp = 2;</code>
       */
      long getTimestamp();

      // optional string name = 3;
      /**
       * <code>optional string name = 3;</code>
       */
      boolean hasName();
      /**
       * <code>optional string name = 3;</code>
       */
      String getName();
      /**
       * <code>optional string name = 3;</code>
       */
      com.google.protobuf.ByteString
          getNameBytes();
    }
    /**
     * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex}
     */
    public static final class StockIndex extends
        com.google.protobuf.GeneratedMessage
        implements StockIndexOrBuilder {
      // Use StockIndex.newBuilder() to construct.
      private StockIndex(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        // Called only from buildPartial, which assigns the field values and presence bits right
        // after construction; unknown fields come from the builder here.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only for the default instance; the static block below then calls initFields so the
       * fields hold 0, 0 and "".
       */
      private StockIndex(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

      /**
       * Shared instance with no fields present; getDefaultInstance returns it and
       * Builder.mergeFrom skips it by identity.
       */
      private static final StockIndex defaultInstance;
      public static StockIndex getDefaultInstance() {
        return defaultInstance;
      }

      public StockIndex getDefaultInstanceForType() {
        return defaultInstance;
      }

      /**
       * Unrecognised tags kept verbatim so writeTo can reproduce them after a round trip.
       */
      private final com.google.protobuf.UnknownFieldSet unknownFields;
      @Override
      public final com.google.protobuf.UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }
      private StockIndex(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Starts from the defaults so absent fields read 0, 0 and "". Each field seen below then
        // both sets its value and marks its presence bit.
        initFields();
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // Returns 0 at end of input, which ends the loop. A field that appears more than once
            // keeps the last value read.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 9 = (1 << 3) | 1: field 1 with wire type 1, a fixed 64-bit payload, which is
              // how a double is encoded.
              case 9: {
                bitField0_ |= 0x00000001;
                // Reads eight little-endian bytes as an IEEE 754 double, so NaN and infinities
                // pass through unchanged.
                value_ = input.readDouble();
                break;
              }
              // Tag 16 = (2 << 3) | 0: field 2 as a varint.
              case 16: {
                bitField0_ |= 0x00000002;
                // A negative int64 still decodes correctly, but on the wire it takes the full ten
                // varint bytes.
                timestamp_ = input.readInt64();
                break;
              }
              // Tag 26 = (3 << 3) | 2: field 3, length-delimited. The name is kept as raw bytes
              // without UTF-8 checking; decoding waits until getName is first called.
              case 26: {
                com.google.protobuf.ByteString bs = input.readBytes();
                bitField0_ |= 0x00000004;
                name_ = bs;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches the partial point to the exception so a builder can merge what was read
          // before the failure.
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Runs on both paths, so even a failed parse leaves unknownFields set to a built set
          // rather than the default.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Nested-type descriptor taken from the outer message's descriptor in the static block.
        return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the reflective accessors for Value, Timestamp and Name to this class and its
        // builder on first call.
        return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                StockIndex.class, StockIndex.Builder.class);
      }

      /**
       * Parser whose only work is the stream constructor; wrappers on AbstractParser add the
       * initialization check and the byte-array and stream handling.
       */
      public static com.google.protobuf.Parser<StockIndex> PARSER =
          new com.google.protobuf.AbstractParser<StockIndex>() {
        public StockIndex parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new StockIndex(input, extensionRegistry);
        }
      };

      @Override
      public com.google.protobuf.Parser<StockIndex> getParserForType() {
        return PARSER;
      }

      /**
       * Presence bits: 0x1 value, 0x2 timestamp, 0x4 name. They are set by the parse constructor
       * or copied by buildPartial; they decide what has-methods report and what writeTo emits.
       */
      private int bitField0_;
      // optional double value = 1;
      public static final int VALUE_FIELD_NUMBER = 1;
      private double value_;
      /**
       * <code>optional double value = 1;</code>
       */
      public boolean hasValue() {
        // Presence comes only from the bit. A value of 0 that was explicitly set still reports
        // true, while an absent value also reads as 0.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional double value = 1;</code>
       */
      public double getValue() {
        // Returns 0.0 when the field is absent, so callers must check hasValue to tell "absent"
        // from "zero".
        return value_;
      }

      // optional int64 timestamp = 2;
      public static final int TIMESTAMP_FIELD_NUMBER = 2;
      private long timestamp_;
      /**
       * <code>optional int64 timestamp = 2;</code>
       */
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int64 timestamp = 2;</code>
       */
      public long getTimestamp() {
        // Returns 0 when absent; check hasTimestamp to tell the two apart.
        return timestamp_;
      }

      // optional string name = 3;
      public static final int NAME_FIELD_NUMBER = 3;
      /**
       * Holds either a String or a ByteString. Parsing stores bytes, and the getters below swap in
       * whichever form was last asked for.
       */
      private Object name_;
      /**
       * <code>optional string name = 3;</code>
       */
      public boolean hasName() {
        // Reads presence bit 0x4; an empty name that was explicitly set still counts as present.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string name = 3;</code>
       */
      public String getName() {
        // Returns the stored String directly when the name has already been decoded or was set as
        // text.
        Object ref = name_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = 
              (com.google.protobuf.ByteString) ref;
          // Decodes the raw bytes as UTF-8; malformed sequences become replacement characters in
          // the returned text.
          String s = bs.toStringUtf8();
          // Caches the String only when the bytes are valid UTF-8. Invalid bytes are kept as they
          // are, so writeTo reproduces the original bytes instead of re-encoding the replacement
          // characters.
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        }
      }
      /**
       * <code>optional string name = 3;</code>
       */
      public com.google.protobuf.ByteString
          getNameBytes() {
        // Inverse of getName: a String is encoded to UTF-8 once and the bytes replace it, so
        // repeated serialization does not re-encode. Example: name "ab" becomes the two bytes 0x61
        // 0x62.
        Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Sets the defaults that absent fields report. The empty name is stored as a String, so
       * getName returns it without decoding.
       */
      private void initFields() {
        value_ = 0D;
        timestamp_ = 0L;
        name_ = "";
      }
      /**
       * Caches the initialization check: -1 means not yet computed, 1 means initialized. There are
       * no required fields, so the first call stores 1.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields to check, so the result is true for every instance.
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Computes and caches the size before writing. The size is unchanged because the message
        // is immutable, and an enclosing message's length prefix needs it.
        getSerializedSize();
        // Only fields whose presence bit is set are written, in field-number order, so a point
        // with no fields set writes nothing but its unknown fields.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeDouble(1, value_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt64(2, timestamp_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          // Writes the UTF-8 bytes obtained through getNameBytes, which caches them as a side
          // effect.
          output.writeBytes(3, getNameBytes());
        }
        // Unknown fields go after the known ones, so a reader sees the original extra data again.
        getUnknownFields().writeTo(output);
      }

      /**
       * Cached byte length of the encoded message; -1 means not yet computed. It is safe to cache
       * because the message cannot change after construction.
       */
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Worked example: value set, timestamp 1000 and name "ab". The double costs 1 tag byte
        // plus 8 bytes = 9. The varint 1000 needs 2 bytes plus its tag = 3. The name costs tag,
        // length and 2 bytes = 4. The total is 16.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(1, value_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(2, timestamp_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(3, getNameBytes());
        }
        // Adds the exact byte length of the preserved unknown fields so that the total matches
        // what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Fixed serialization id; Java serialization goes through writeReplace below rather than the
       * fields of this class.
       */
      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace()
          throws java.io.ObjectStreamException {
        // Java serialization writes a replacement object that holds the protobuf bytes, and
        // reading it back parses them again.
        return super.writeReplace();
      }

      /**
       * The parseFrom overloads all delegate to PARSER; they differ only in input type and whether
       * an extension registry is passed. Malformed input throws InvalidProtocolBufferException.
       */
      public static StockIndex parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static StockIndex parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static StockIndex parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static StockIndex parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * Reads the stream to its end as one message, so the stream must not contain anything after
       * this point.
       */
      public static StockIndex parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return PARSER.parseFrom(input);
      }
      public static StockIndex parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then exactly that many bytes, so several points can be
       * read one after another from one stream. It returns null if the stream is already at its
       * end.
       */
      public static StockIndex parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static StockIndex parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      /**
       * Reads from an existing CodedInputStream, which lets a caller share one stream and its
       * limits across messages.
       */
      public static StockIndex parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return PARSER.parseFrom(input);
      }
      public static StockIndex parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Starts from an empty builder; nothing is present until a setter or merge runs.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(StockIndex prototype) {
        // Copies the prototype's present fields and unknown fields into a fresh builder; changing
        // that builder never affects the prototype.
        return newBuilder().mergeFrom(prototype);
      }
      /**
       * Editable copy of this point; fields this point lacks stay absent in the builder.
       */
      public Builder toBuilder() { return newBuilder(this); }

      @Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        // Builder tied to a parent builder, so that its edits call the parent's onChanged and mark
        // it dirty.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements StockIndexOrBuilder {
        /**
         * Mutable counterpart of StockIndex. Setters mark presence bits that buildPartial copies
         * into a new immutable point. Every setter and clear method calls onChanged, which
         * notifies any parent builder.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  StockIndex.class, StockIndex.Builder.class);
        }

        // Construct using StockIndex.newBuilder()
        private Builder() {
          // Standalone builder with no parent, so onChanged has no one to notify.
          maybeForceBuilderInitialization();
        }

        private Builder(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * The flag is tested, but the branch is empty because this type has no message fields that
         * would need nested builders.
         */
        private void maybeForceBuilderInitialization() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets every field to its default and clears its presence bit, so a built result then
         * looks like the default instance apart from identity.
         */
        public Builder clear() {
          super.clear();
          value_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000001);
          timestamp_ = 0L;
          bitField0_ = (bitField0_ & ~0x00000002);
          name_ = "";
          bitField0_ = (bitField0_ & ~0x00000004);
          return this;
        }

        /**
         * Copies by building a partial snapshot and merging it into a new builder. Fields absent
         * here stay absent in the copy.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_descriptor;
        }

        public StockIndex getDefaultInstanceForType() {
          return StockIndex.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus the initialization check, which here always passes because no
         * fields are required.
         */
        public StockIndex build() {
          StockIndex result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies the values and the presence bits into a new point. Values are copied even when
         * absent, which is harmless because they still hold defaults. Later builder edits do not
         * reach the result.
         */
        public StockIndex buildPartial() {
          StockIndex result = new StockIndex(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.value_ = value_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.timestamp_ = timestamp_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          // Copies the reference as is, whether a String or a ByteString; both are immutable, so
          // builder and result can share it.
          result.name_ = name_;
          result.bitField0_ = to_bitField0_;
          // Lets the superclass record that a message was built, which matters for a builder that
          // has a parent.
          onBuilt();
          return result;
        }

        /**
         * Takes the typed path for another StockIndex, and otherwise falls back to the
         * superclass's descriptor-based merge, which matches fields by number.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof StockIndex) {
            return mergeFrom((StockIndex)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(StockIndex other) {
          // Merging the shared default instance adds nothing, so the identity check returns early.
          if (other == StockIndex.getDefaultInstance()) return this;
          // Only fields present in other overwrite this builder. Example: builder value 5 with
          // timestamp 7, merged with other value 9 and timestamp absent, gives value 9 and
          // timestamp 7.
          if (other.hasValue()) {
            setValue(other.getValue());
          }
          if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
          }
          if (other.hasName()) {
            // Copies the raw name object instead of calling setName, so undecoded bytes move
            // across without UTF-8 decoding.
            bitField0_ |= 0x00000004;
            name_ = other.name_;
            onChanged();
          }
          // Appends the other point's unknown fields to this builder's own.
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * No fields are required, so the builder reports initialized in every state.
         */
        public final boolean isInitialized() {
          return true;
        }

        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          // Parses a whole point from the stream and merges it, so fields already in the builder
          // are kept unless the input sets them.
          StockIndex parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Keeps the partial point from the failed parse so the finally block can merge it
            // before the exception reaches the caller.
            parsedMessage = (StockIndex) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              // Runs on both success and failure, so any fields read before an error are still
              // merged into this builder.
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Presence bits for the builder, with the same layout as the message: 0x1 value, 0x2
         * timestamp, 0x4 name.
         */
        private int bitField0_;

        // optional double value = 1;
        private double value_ ;
        /**
         * <code>optional double value = 1;</code>
         */
        public boolean hasValue() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional double value = 1;</code>
         */
        public double getValue() {
          return value_;
        }
        /**
         * <code>optional double value = 1;</code>
         */
        public Builder setValue(double value) {
          // Marks the value present even when it is 0.0, so writeTo will emit it.
          bitField0_ |= 0x00000001;
          value_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional double value = 1;</code>
         */
        public Builder clearValue() {
          // Clears the presence bit and resets to 0.0, so a later build omits the field entirely.
          bitField0_ = (bitField0_ & ~0x00000001);
          value_ = 0D;
          onChanged();
          return this;
        }

        // optional int64 timestamp = 2;
        private long timestamp_ ;
        /**
         * <code>optional int64 timestamp = 2;</code>
         */
        public boolean hasTimestamp() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional int64 timestamp = 2;</code>
         */
        public long getTimestamp() {
          return timestamp_;
        }
        /**
         * <code>optional int64 timestamp = 2;</code>
         */
        public Builder setTimestamp(long value) {
          // Marks the timestamp present even when it is 0.
          bitField0_ |= 0x00000002;
          timestamp_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional int64 timestamp = 2;</code>
         */
        public Builder clearTimestamp() {
          // Clears presence and resets to 0 so the field is left out of the next build.
          bitField0_ = (bitField0_ & ~0x00000002);
          timestamp_ = 0L;
          onChanged();
          return this;
        }

        // optional string name = 3;
        private Object name_ = "";
        /**
         * <code>optional string name = 3;</code>
         */
        public boolean hasName() {
          // Reads presence bit 0x4, which setName, setNameBytes and mergeFrom set and clear and
          // clearName remove.
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string name = 3;</code>
         */
        public String getName() {
          // Decodes raw bytes on demand and caches the String only when the bytes are valid UTF-8,
          // as the message getter does.
          Object ref = name_;
          if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              name_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>optional string name = 3;</code>
         */
        public com.google.protobuf.ByteString
            getNameBytes() {
          // Encodes a String to UTF-8 once and keeps the bytes in place of it.
          Object ref = name_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (String) ref);
            name_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        /**
         * <code>optional string name = 3;</code>
         */
        public Builder setName(
            String value) {
          // Rejects null so that name_ is never null, which getName and getNameBytes rely on when
          // they cast it.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
          name_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional string name = 3;</code>
         */
        public Builder clearName() {
          bitField0_ = (bitField0_ & ~0x00000004);
          // Resets to the default instance's name, which initFields set to "", and clears
          // presence.
          name_ = getDefaultInstance().getName();
          onChanged();
          return this;
        }
        /**
         * <code>optional string name = 3;</code>
         */
        public Builder setNameBytes(
            com.google.protobuf.ByteString value) {
          // Stores the bytes without checking UTF-8. Invalid bytes are kept for writing, and
          // getName decodes them with replacement characters.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
          name_ = value;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex)
      }

      static {
        // Creates the shared default point through the no-init constructor and then gives it
        // default field values.
        defaultInstance = new StockIndex(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex)
    }

    // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;
    public static final int STOCKINDEXSHZZRESULT_FIELD_NUMBER = 1;
    /**
     * In a message this list is never null: it is either the shared empty list or a list wrapped
     * as unmodifiable by the parser or by buildPartial.
     */
    private java.util.List<StockIndexSearchResult.StockIndex> stockIndexSHZZResult_;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    public java.util.List<StockIndexSearchResult.StockIndex> getStockIndexSHZZResultList() {
      // Returns the internal list without copying; it rejects changes, so callers cannot alter the
      // message through it.
      return stockIndexSHZZResult_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    public java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
        getStockIndexSHZZResultOrBuilderList() {
      // The same list, typed as the read-only view; the elements are immutable StockIndex
      // messages.
      return stockIndexSHZZResult_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    public int getStockIndexSHZZResultCount() {
      // Number of points parsed or built for field 1; 0 when the tag never appeared.
      return stockIndexSHZZResult_.size();
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    public StockIndexSearchResult.StockIndex getStockIndexSHZZResult(int index) {
      // Throws IndexOutOfBoundsException when index is negative or not below the count.
      return stockIndexSHZZResult_.get(index);
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
     */
    public StockIndexSearchResult.StockIndexOrBuilder getStockIndexSHZZResultOrBuilder(
        int index) {
      return stockIndexSHZZResult_.get(index);
    }

    // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;
    public static final int STOCKINDEXSZZZRESULT_FIELD_NUMBER = 2;
    /**
     * List for field 2, with the same rules as field 1: never null and not modifiable.
     */
    private java.util.List<StockIndexSearchResult.StockIndex> stockIndexSZZZResult_;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    public java.util.List<StockIndexSearchResult.StockIndex> getStockIndexSZZZResultList() {
      return stockIndexSZZZResult_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    public java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
        getStockIndexSZZZResultOrBuilderList() {
      return stockIndexSZZZResult_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    public int getStockIndexSZZZResultCount() {
      return stockIndexSZZZResult_.size();
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    public StockIndexSearchResult.StockIndex getStockIndexSZZZResult(int index) {
      return stockIndexSZZZResult_.get(index);
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
     */
    public StockIndexSearchResult.StockIndexOrBuilder getStockIndexSZZZResultOrBuilder(
        int index) {
      return stockIndexSZZZResult_.get(index);
    }

    // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;
    public static final int STOCKINDEXSZCYBRESULT_FIELD_NUMBER = 3;
    /**
     * List for field 3, never null and not modifiable.
     */
    private java.util.List<StockIndexSearchResult.StockIndex> stockIndexSZCYBResult_;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    public java.util.List<StockIndexSearchResult.StockIndex> getStockIndexSZCYBResultList() {
      return stockIndexSZCYBResult_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    public java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
        getStockIndexSZCYBResultOrBuilderList() {
      return stockIndexSZCYBResult_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    public int getStockIndexSZCYBResultCount() {
      return stockIndexSZCYBResult_.size();
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    public StockIndexSearchResult.StockIndex getStockIndexSZCYBResult(int index) {
      return stockIndexSZCYBResult_.get(index);
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
     */
    public StockIndexSearchResult.StockIndexOrBuilder getStockIndexSZCYBResultOrBuilder(
        int index) {
      return stockIndexSZCYBResult_.get(index);
    }

    // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;
    public static final int STOCKINDEXHYSWRESULT_FIELD_NUMBER = 4;
    /**
     * List for field 4, never null and not modifiable.
     */
    private java.util.List<StockIndexSearchResult.StockIndex> stockIndexHYSWResult_;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    public java.util.List<StockIndexSearchResult.StockIndex> getStockIndexHYSWResultList() {
      return stockIndexHYSWResult_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    public java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
        getStockIndexHYSWResultOrBuilderList() {
      return stockIndexHYSWResult_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    public int getStockIndexHYSWResultCount() {
      return stockIndexHYSWResult_.size();
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    public StockIndexSearchResult.StockIndex getStockIndexHYSWResult(int index) {
      return stockIndexHYSWResult_.get(index);
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
     */
    public StockIndexSearchResult.StockIndexOrBuilder getStockIndexHYSWResultOrBuilder(
        int index) {
      return stockIndexHYSWResult_.get(index);
    }

    /**
     * Points every list at the shared empty list; the parse constructor and the static block rely
     * on this to avoid null lists.
     */
    private void initFields() {
      stockIndexSHZZResult_ = java.util.Collections.emptyList();
      stockIndexSZZZResult_ = java.util.Collections.emptyList();
      stockIndexSZCYBResult_ = java.util.Collections.emptyList();
      stockIndexHYSWResult_ = java.util.Collections.emptyList();
    }
    /**
     * Cached check: -1 unknown, 1 initialized. No required fields exist here or in StockIndex, so
     * the result is true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches this message's size first. writeMessage then asks each element for its own size to
      // write the length prefix.
      getSerializedSize();
      // Writes all field-1 points in list order, then fields 2, 3 and 4. The parser appends by
      // tag, so list order survives a round trip.
      for (int i = 0; i < stockIndexSHZZResult_.size(); i++) {
        output.writeMessage(1, stockIndexSHZZResult_.get(i));
      }
      for (int i = 0; i < stockIndexSZZZResult_.size(); i++) {
        output.writeMessage(2, stockIndexSZZZResult_.get(i));
      }
      for (int i = 0; i < stockIndexSZCYBResult_.size(); i++) {
        output.writeMessage(3, stockIndexSZCYBResult_.get(i));
      }
      for (int i = 0; i < stockIndexHYSWResult_.size(); i++) {
        output.writeMessage(4, stockIndexHYSWResult_.get(i));
      }
      // Preserved unknown fields go last, after all four lists.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Cached length of the full encoding; -1 means not yet computed. Caching is valid because the
     * lists cannot change.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each element costs tag, length varint and body. Example: one field-1 point with a 16-byte
      // body costs 1 + 1 + 16 = 18 bytes.
      for (int i = 0; i < stockIndexSHZZResult_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, stockIndexSHZZResult_.get(i));
      }
      for (int i = 0; i < stockIndexSZZZResult_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, stockIndexSZZZResult_.get(i));
      }
      for (int i = 0; i < stockIndexSZCYBResult_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, stockIndexSZCYBResult_.get(i));
      }
      for (int i = 0; i < stockIndexHYSWResult_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, stockIndexHYSWResult_.get(i));
      }
      // Adds the unknown fields' exact size so that the total matches what writeTo writes.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization swaps in an object holding the encoded bytes, which are parsed again
      // when it is read back.
      return super.writeReplace();
    }

    /**
     * All parseFrom and parseDelimitedFrom overloads delegate to PARSER and differ only in input
     * type and extension registry.
     */
    public static StockIndexSearchResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StockIndexSearchResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StockIndexSearchResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StockIndexSearchResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as one message; use parseDelimitedFrom when several messages
     * share a stream.
     */
    public static StockIndexSearchResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static StockIndexSearchResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length and then that many bytes. It returns null if the stream is already at
     * its end.
     */
    public static StockIndexSearchResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static StockIndexSearchResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static StockIndexSearchResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static StockIndexSearchResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty builder with four empty lists, each still the shared empty list until first written.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StockIndexSearchResult prototype) {
      // Merges the prototype into a fresh builder. Its lists are adopted without copying until the
      // builder first changes them.
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Editable copy of this message; edits never reach this message because the adopted lists are
     * copied before any write.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      // Builder with a parent, so its changes notify the enclosing builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements StockIndexSearchResultOrBuilder {
      /**
       * Mutable builder for the search result. Each of the four lists is in one of two modes: a
       * plain list (the field builder is null) or a RepeatedFieldBuilder that also holds nested
       * StockIndex builders. Every accessor below checks which mode is active.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                StockIndexSearchResult.class, StockIndexSearchResult.Builder.class);
      }

      // Construct using StockIndexSearchResult.newBuilder()
      private Builder() {
        // Standalone builder; the lists start as the shared empty list with ownership bits clear.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is set, every list switches to
       * field-builder mode right away.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getStockIndexSHZZResultFieldBuilder();
          getStockIndexSZZZResultFieldBuilder();
          getStockIndexSZCYBResultFieldBuilder();
          getStockIndexHYSWResultFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        // In plain-list mode the list goes back to the shared empty list and the ownership bit is
        // cleared. In field-builder mode the field builder empties itself and stays active.
        if (stockIndexSHZZResultBuilder_ == null) {
          stockIndexSHZZResult_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          stockIndexSHZZResultBuilder_.clear();
        }
        if (stockIndexSZZZResultBuilder_ == null) {
          stockIndexSZZZResult_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          stockIndexSZZZResultBuilder_.clear();
        }
        if (stockIndexSZCYBResultBuilder_ == null) {
          stockIndexSZCYBResult_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          stockIndexSZCYBResultBuilder_.clear();
        }
        if (stockIndexHYSWResultBuilder_ == null) {
          stockIndexHYSWResult_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          stockIndexHYSWResultBuilder_.clear();
        }
        return this;
      }

      public Builder clone() {
        // Copies by building a partial snapshot and merging it into a new builder. The new builder
        // adopts the snapshot's lists and copies them on first write.
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return StockIndexSearchResultProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_descriptor;
      }

      public StockIndexSearchResult getDefaultInstanceForType() {
        return StockIndexSearchResult.getDefaultInstance();
      }

      /**
       * The check always passes because no fields are required; it is kept so build matches the
       * usual builder behaviour.
       */
      public StockIndexSearchResult build() {
        StockIndexSearchResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands each list to a new message. The builder keeps its own lists but loses ownership of
       * them, so its next edit copies first.
       */
      public StockIndexSearchResult buildPartial() {
        StockIndexSearchResult result = new StockIndexSearchResult(this);
        int from_bitField0_ = bitField0_;
        if (stockIndexSHZZResultBuilder_ == null) {
          // When the builder owns an ArrayList, it is wrapped as unmodifiable and the bit is
          // cleared. The result and the builder then share a read-only list, and the next edit
          // copies it first.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            stockIndexSHZZResult_ = java.util.Collections.unmodifiableList(stockIndexSHZZResult_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.stockIndexSHZZResult_ = stockIndexSHZZResult_;
        } else {
          // In field-builder mode the field builder builds each nested point and returns an
          // unmodifiable list.
          result.stockIndexSHZZResult_ = stockIndexSHZZResultBuilder_.build();
        }
        if (stockIndexSZZZResultBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            stockIndexSZZZResult_ = java.util.Collections.unmodifiableList(stockIndexSZZZResult_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.stockIndexSZZZResult_ = stockIndexSZZZResult_;
        } else {
          result.stockIndexSZZZResult_ = stockIndexSZZZResultBuilder_.build();
        }
        if (stockIndexSZCYBResultBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            stockIndexSZCYBResult_ = java.util.Collections.unmodifiableList(stockIndexSZCYBResult_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.stockIndexSZCYBResult_ = stockIndexSZCYBResult_;
        } else {
          result.stockIndexSZCYBResult_ = stockIndexSZCYBResultBuilder_.build();
        }
        if (stockIndexHYSWResultBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            stockIndexHYSWResult_ = java.util.Collections.unmodifiableList(stockIndexHYSWResult_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.stockIndexHYSWResult_ = stockIndexHYSWResult_;
        } else {
          result.stockIndexHYSWResult_ = stockIndexHYSWResultBuilder_.build();
        }
        // Records that a build happened, so a parent builder can track whether this child has
        // changed since.
        onBuilt();
        return result;
      }

      /**
       * Typed merge for another StockIndexSearchResult; for any other message the superclass
       * merges by descriptor.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof StockIndexSearchResult) {
          return mergeFrom((StockIndexSearchResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(StockIndexSearchResult other) {
        // The default instance holds only empty lists, so merging it is skipped by identity.
        if (other == StockIndexSearchResult.getDefaultInstance()) return this;
        if (stockIndexSHZZResultBuilder_ == null) {
          if (!other.stockIndexSHZZResult_.isEmpty()) {
            // Example: the builder list is empty and other holds [x, y]. The builder adopts
            // other's read-only list without copying and clears its bit, so the next add first
            // copies [x, y] into an ArrayList.
            if (stockIndexSHZZResult_.isEmpty()) {
              stockIndexSHZZResult_ = other.stockIndexSHZZResult_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Example: the builder holds [a] and other holds [b, c]. The list is copied or kept
              // as an owned ArrayList, and the result is [a, b, c], in order.
              ensureStockIndexSHZZResultIsMutable();
              stockIndexSHZZResult_.addAll(other.stockIndexSHZZResult_);
            }
            onChanged();
          }
        } else {
          if (!other.stockIndexSHZZResult_.isEmpty()) {
            // An empty field builder is dropped so other's list can be adopted without copying. It
            // is created again only when the alwaysUseFieldBuilders flag is set.
            if (stockIndexSHZZResultBuilder_.isEmpty()) {
              stockIndexSHZZResultBuilder_.dispose();
              stockIndexSHZZResultBuilder_ = null;
              stockIndexSHZZResult_ = other.stockIndexSHZZResult_;
              bitField0_ = (bitField0_ & ~0x00000001);
              stockIndexSHZZResultBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getStockIndexSHZZResultFieldBuilder() : null;
            } else {
              // A field builder with content appends other's points after its own.
              stockIndexSHZZResultBuilder_.addAllMessages(other.stockIndexSHZZResult_);
            }
          }
        }
        // Field 2 follows the same adopt-or-append rules as field 1, using bit 0x2.
        if (stockIndexSZZZResultBuilder_ == null) {
          if (!other.stockIndexSZZZResult_.isEmpty()) {
            if (stockIndexSZZZResult_.isEmpty()) {
              stockIndexSZZZResult_ = other.stockIndexSZZZResult_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureStockIndexSZZZResultIsMutable();
              stockIndexSZZZResult_.addAll(other.stockIndexSZZZResult_);
            }
            onChanged();
          }
        } else {
          if (!other.stockIndexSZZZResult_.isEmpty()) {
            if (stockIndexSZZZResultBuilder_.isEmpty()) {
              stockIndexSZZZResultBuilder_.dispose();
              stockIndexSZZZResultBuilder_ = null;
              stockIndexSZZZResult_ = other.stockIndexSZZZResult_;
              bitField0_ = (bitField0_ & ~0x00000002);
              stockIndexSZZZResultBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getStockIndexSZZZResultFieldBuilder() : null;
            } else {
              stockIndexSZZZResultBuilder_.addAllMessages(other.stockIndexSZZZResult_);
            }
          }
        }
        // Field 3 follows the same rules, using bit 0x4.
        if (stockIndexSZCYBResultBuilder_ == null) {
          if (!other.stockIndexSZCYBResult_.isEmpty()) {
            if (stockIndexSZCYBResult_.isEmpty()) {
              stockIndexSZCYBResult_ = other.stockIndexSZCYBResult_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureStockIndexSZCYBResultIsMutable();
              stockIndexSZCYBResult_.addAll(other.stockIndexSZCYBResult_);
            }
            onChanged();
          }
        } else {
          if (!other.stockIndexSZCYBResult_.isEmpty()) {
            if (stockIndexSZCYBResultBuilder_.isEmpty()) {
              stockIndexSZCYBResultBuilder_.dispose();
              stockIndexSZCYBResultBuilder_ = null;
              stockIndexSZCYBResult_ = other.stockIndexSZCYBResult_;
              bitField0_ = (bitField0_ & ~0x00000004);
              stockIndexSZCYBResultBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getStockIndexSZCYBResultFieldBuilder() : null;
            } else {
              stockIndexSZCYBResultBuilder_.addAllMessages(other.stockIndexSZCYBResult_);
            }
          }
        }
        // Field 4 follows the same rules, using bit 0x8.
        if (stockIndexHYSWResultBuilder_ == null) {
          if (!other.stockIndexHYSWResult_.isEmpty()) {
            if (stockIndexHYSWResult_.isEmpty()) {
              stockIndexHYSWResult_ = other.stockIndexHYSWResult_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureStockIndexHYSWResultIsMutable();
              stockIndexHYSWResult_.addAll(other.stockIndexHYSWResult_);
            }
            onChanged();
          }
        } else {
          if (!other.stockIndexHYSWResult_.isEmpty()) {
            if (stockIndexHYSWResultBuilder_.isEmpty()) {
              stockIndexHYSWResultBuilder_.dispose();
              stockIndexHYSWResultBuilder_ = null;
              stockIndexHYSWResult_ = other.stockIndexHYSWResult_;
              bitField0_ = (bitField0_ & ~0x00000008);
              stockIndexHYSWResultBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getStockIndexHYSWResultFieldBuilder() : null;
            } else {
              stockIndexHYSWResultBuilder_.addAllMessages(other.stockIndexHYSWResult_);
            }
          }
        }
        // Unknown fields from other are merged in after all four lists.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * No required fields here or in StockIndex, so a builder in any state reports initialized.
       */
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Parses a whole message and merges it, which appends to the existing lists rather than
        // replacing them.
        StockIndexSearchResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Keeps the partial message so the finally block merges whatever was read before the
          // error.
          parsedMessage = (StockIndexSearchResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Here a set bit means the builder owns a private, mutable ArrayList for that list (0x1 to
       * 0x8 for fields 1 to 4). A clear bit means the list is shared and must be copied before a
       * write.
       */
      private int bitField0_;

      // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;
      private java.util.List<StockIndexSearchResult.StockIndex> stockIndexSHZZResult_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step. If the builder does not yet own the list, it copies it into a new
       * ArrayList and marks ownership. Every mutator in plain-list mode calls this before changing
       * the list.
       */
      private void ensureStockIndexSHZZResultIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          stockIndexSHZZResult_ = new java.util.ArrayList<StockIndexSearchResult.StockIndex>(stockIndexSHZZResult_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Non-null once field-builder mode is active; from then on stockIndexSHZZResult_ is null and
       * every call goes through this object.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder> stockIndexSHZZResultBuilder_;

      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public java.util.List<StockIndexSearchResult.StockIndex> getStockIndexSHZZResultList() {
        // Returns a read-only view; in plain-list mode it still reflects later edits to the owned
        // list.
        if (stockIndexSHZZResultBuilder_ == null) {
          return java.util.Collections.unmodifiableList(stockIndexSHZZResult_);
        } else {
          return stockIndexSHZZResultBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public int getStockIndexSHZZResultCount() {
        if (stockIndexSHZZResultBuilder_ == null) {
          return stockIndexSHZZResult_.size();
        } else {
          return stockIndexSHZZResultBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public StockIndexSearchResult.StockIndex getStockIndexSHZZResult(int index) {
        if (stockIndexSHZZResultBuilder_ == null) {
          return stockIndexSHZZResult_.get(index);
        } else {
          return stockIndexSHZZResultBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder setStockIndexSHZZResult(
          int index, StockIndexSearchResult.StockIndex value) {
        // Null is rejected in plain-list mode. In field-builder mode setMessage applies the
        // library's own checks.
        if (stockIndexSHZZResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSHZZResultIsMutable();
          stockIndexSHZZResult_.set(index, value);
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder setStockIndexSHZZResult(
          int index, StockIndexSearchResult.StockIndex.Builder builderForValue) {
        // Builds the given builder immediately, so later edits to that builder are not stored
        // here.
        if (stockIndexSHZZResultBuilder_ == null) {
          ensureStockIndexSHZZResultIsMutable();
          stockIndexSHZZResult_.set(index, builderForValue.build());
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder addStockIndexSHZZResult(StockIndexSearchResult.StockIndex value) {
        // Appends after copying a shared list if needed, so a message built earlier from this
        // builder is not changed.
        if (stockIndexSHZZResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSHZZResultIsMutable();
          stockIndexSHZZResult_.add(value);
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder addStockIndexSHZZResult(
          int index, StockIndexSearchResult.StockIndex value) {
        // Inserts at index and shifts later points right; index may equal the count to append.
        if (stockIndexSHZZResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSHZZResultIsMutable();
          stockIndexSHZZResult_.add(index, value);
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder addStockIndexSHZZResult(
          StockIndexSearchResult.StockIndex.Builder builderForValue) {
        // Stores a built snapshot of the given builder, not the builder itself.
        if (stockIndexSHZZResultBuilder_ == null) {
          ensureStockIndexSHZZResultIsMutable();
          stockIndexSHZZResult_.add(builderForValue.build());
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder addStockIndexSHZZResult(
          int index, StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexSHZZResultBuilder_ == null) {
          ensureStockIndexSHZZResultIsMutable();
          stockIndexSHZZResult_.add(index, builderForValue.build());
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder addAllStockIndexSHZZResult(
          Iterable<? extends StockIndexSearchResult.StockIndex> values) {
        // Appends every element of values in iteration order, after making sure the builder owns
        // the list.
        if (stockIndexSHZZResultBuilder_ == null) {
          ensureStockIndexSHZZResultIsMutable();
          super.addAll(values, stockIndexSHZZResult_);
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder clearStockIndexSHZZResult() {
        // Plain-list mode goes back to the shared empty list and gives up ownership. Field-builder
        // mode keeps the field builder and empties it.
        if (stockIndexSHZZResultBuilder_ == null) {
          stockIndexSHZZResult_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public Builder removeStockIndexSHZZResult(int index) {
        // Removes the point at index and shifts later points left; an invalid index throws.
        if (stockIndexSHZZResultBuilder_ == null) {
          ensureStockIndexSHZZResultIsMutable();
          stockIndexSHZZResult_.remove(index);
          onChanged();
        } else {
          stockIndexSHZZResultBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder getStockIndexSHZZResultBuilder(
          int index) {
        // Switches the field to field-builder mode for good and returns a live nested builder
        // whose edits show up in the next build.
        return getStockIndexSHZZResultFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public StockIndexSearchResult.StockIndexOrBuilder getStockIndexSHZZResultOrBuilder(
          int index) {
        // Returns the stored message in plain-list mode; in field-builder mode it returns a
        // builder or a message, whichever the field builder holds.
        if (stockIndexSHZZResultBuilder_ == null) {
          return stockIndexSHZZResult_.get(index);  } else {
          return stockIndexSHZZResultBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
           getStockIndexSHZZResultOrBuilderList() {
        if (stockIndexSHZZResultBuilder_ != null) {
          return stockIndexSHZZResultBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(stockIndexSHZZResult_);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder addStockIndexSHZZResultBuilder() {
        // Appends a new empty point in field-builder mode and returns its builder for in-place
        // editing.
        return getStockIndexSHZZResultFieldBuilder().addBuilder(
            StockIndexSearchResult.StockIndex.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder addStockIndexSHZZResultBuilder(
          int index) {
        // Inserts a new empty point at index and returns its builder.
        return getStockIndexSHZZResultFieldBuilder().addBuilder(
            index, StockIndexSearchResult.StockIndex.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSHZZResult = 1;</code>
       */
      public java.util.List<StockIndexSearchResult.StockIndex.Builder> 
           getStockIndexSHZZResultBuilderList() {
        // Live builders for every point, which forces field-builder mode.
        return getStockIndexSHZZResultFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder> 
          getStockIndexSHZZResultFieldBuilder() {
        // Moves the plain list into a new field builder. The ownership bit tells it whether the
        // list may be changed in place or must be copied first. isClean reports whether this
        // builder has unreported changes.
        if (stockIndexSHZZResultBuilder_ == null) {
          stockIndexSHZZResultBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder>(
                  stockIndexSHZZResult_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // The plain list is cleared so that only the field builder holds the points; code that
          // reads the list directly must check the mode first.
          stockIndexSHZZResult_ = null;
        }
        return stockIndexSHZZResultBuilder_;
      }

      // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;
      private java.util.List<StockIndexSearchResult.StockIndex> stockIndexSZZZResult_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for field 2, using ownership bit 0x2.
       */
      private void ensureStockIndexSZZZResultIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          stockIndexSZZZResult_ = new java.util.ArrayList<StockIndexSearchResult.StockIndex>(stockIndexSZZZResult_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Field-builder-mode holder for field 2; while it is non-null, stockIndexSZZZResult_ is
       * null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder> stockIndexSZZZResultBuilder_;

      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public java.util.List<StockIndexSearchResult.StockIndex> getStockIndexSZZZResultList() {
        // Read-only view of field 2 in either mode.
        if (stockIndexSZZZResultBuilder_ == null) {
          return java.util.Collections.unmodifiableList(stockIndexSZZZResult_);
        } else {
          return stockIndexSZZZResultBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public int getStockIndexSZZZResultCount() {
        if (stockIndexSZZZResultBuilder_ == null) {
          return stockIndexSZZZResult_.size();
        } else {
          return stockIndexSZZZResultBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public StockIndexSearchResult.StockIndex getStockIndexSZZZResult(int index) {
        if (stockIndexSZZZResultBuilder_ == null) {
          return stockIndexSZZZResult_.get(index);
        } else {
          return stockIndexSZZZResultBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder setStockIndexSZZZResult(
          int index, StockIndexSearchResult.StockIndex value) {
        // Null is rejected in plain-list mode; otherwise the field builder handles the
        // replacement.
        if (stockIndexSZZZResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSZZZResultIsMutable();
          stockIndexSZZZResult_.set(index, value);
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder setStockIndexSZZZResult(
          int index, StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexSZZZResultBuilder_ == null) {
          ensureStockIndexSZZZResultIsMutable();
          stockIndexSZZZResult_.set(index, builderForValue.build());
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder addStockIndexSZZZResult(StockIndexSearchResult.StockIndex value) {
        // Appends to field 2 after making sure the builder owns its list.
        if (stockIndexSZZZResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSZZZResultIsMutable();
          stockIndexSZZZResult_.add(value);
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder addStockIndexSZZZResult(
          int index, StockIndexSearchResult.StockIndex value) {
        if (stockIndexSZZZResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSZZZResultIsMutable();
          stockIndexSZZZResult_.add(index, value);
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder addStockIndexSZZZResult(
          StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexSZZZResultBuilder_ == null) {
          ensureStockIndexSZZZResultIsMutable();
          stockIndexSZZZResult_.add(builderForValue.build());
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder addStockIndexSZZZResult(
          int index, StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexSZZZResultBuilder_ == null) {
          ensureStockIndexSZZZResultIsMutable();
          stockIndexSZZZResult_.add(index, builderForValue.build());
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder addAllStockIndexSZZZResult(
          Iterable<? extends StockIndexSearchResult.StockIndex> values) {
        // Appends every element in order, copying a shared list first.
        if (stockIndexSZZZResultBuilder_ == null) {
          ensureStockIndexSZZZResultIsMutable();
          super.addAll(values, stockIndexSZZZResult_);
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder clearStockIndexSZZZResult() {
        // Resets field 2 to the shared empty list or empties its field builder.
        if (stockIndexSZZZResultBuilder_ == null) {
          stockIndexSZZZResult_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public Builder removeStockIndexSZZZResult(int index) {
        if (stockIndexSZZZResultBuilder_ == null) {
          ensureStockIndexSZZZResultIsMutable();
          stockIndexSZZZResult_.remove(index);
          onChanged();
        } else {
          stockIndexSZZZResultBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder getStockIndexSZZZResultBuilder(
          int index) {
        // Forces field-builder mode for field 2 and returns a live nested builder.
        return getStockIndexSZZZResultFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public StockIndexSearchResult.StockIndexOrBuilder getStockIndexSZZZResultOrBuilder(
          int index) {
        if (stockIndexSZZZResultBuilder_ == null) {
          return stockIndexSZZZResult_.get(index);  } else {
          return stockIndexSZZZResultBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
           getStockIndexSZZZResultOrBuilderList() {
        if (stockIndexSZZZResultBuilder_ != null) {
          return stockIndexSZZZResultBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(stockIndexSZZZResult_);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder addStockIndexSZZZResultBuilder() {
        // Adds an empty point to field 2 and returns its builder.
        return getStockIndexSZZZResultFieldBuilder().addBuilder(
            StockIndexSearchResult.StockIndex.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder addStockIndexSZZZResultBuilder(
          int index) {
        return getStockIndexSZZZResultFieldBuilder().addBuilder(
            index, StockIndexSearchResult.StockIndex.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZZZResult = 2;</code>
       */
      public java.util.List<StockIndexSearchResult.StockIndex.Builder> 
           getStockIndexSZZZResultBuilderList() {
        return getStockIndexSZZZResultFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder> 
          getStockIndexSZZZResultFieldBuilder() {
        // Moves field 2's list into a field builder and passes ownership bit 0x2 so it knows
        // whether to copy.
        if (stockIndexSZZZResultBuilder_ == null) {
          stockIndexSZZZResultBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder>(
                  stockIndexSZZZResult_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          stockIndexSZZZResult_ = null;
        }
        return stockIndexSZZZResultBuilder_;
      }

      // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;
      private java.util.List<StockIndexSearchResult.StockIndex> stockIndexSZCYBResult_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for field 3, using ownership bit 0x4.
       */
      private void ensureStockIndexSZCYBResultIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          stockIndexSZCYBResult_ = new java.util.ArrayList<StockIndexSearchResult.StockIndex>(stockIndexSZCYBResult_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * Field-builder-mode holder for field 3; its plain list is null while this is set.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder> stockIndexSZCYBResultBuilder_;

      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public java.util.List<StockIndexSearchResult.StockIndex> getStockIndexSZCYBResultList() {
        // Read-only view of field 3 in either mode.
        if (stockIndexSZCYBResultBuilder_ == null) {
          return java.util.Collections.unmodifiableList(stockIndexSZCYBResult_);
        } else {
          return stockIndexSZCYBResultBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public int getStockIndexSZCYBResultCount() {
        if (stockIndexSZCYBResultBuilder_ == null) {
          return stockIndexSZCYBResult_.size();
        } else {
          return stockIndexSZCYBResultBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public StockIndexSearchResult.StockIndex getStockIndexSZCYBResult(int index) {
        if (stockIndexSZCYBResultBuilder_ == null) {
          return stockIndexSZCYBResult_.get(index);
        } else {
          return stockIndexSZCYBResultBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder setStockIndexSZCYBResult(
          int index, StockIndexSearchResult.StockIndex value) {
        // Replaces a field-3 point; null is rejected in plain-list mode.
        if (stockIndexSZCYBResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSZCYBResultIsMutable();
          stockIndexSZCYBResult_.set(index, value);
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder setStockIndexSZCYBResult(
          int index, StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexSZCYBResultBuilder_ == null) {
          ensureStockIndexSZCYBResultIsMutable();
          stockIndexSZCYBResult_.set(index, builderForValue.build());
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder addStockIndexSZCYBResult(StockIndexSearchResult.StockIndex value) {
        // Appends to field 3, copying a shared list first.
        if (stockIndexSZCYBResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSZCYBResultIsMutable();
          stockIndexSZCYBResult_.add(value);
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder addStockIndexSZCYBResult(
          int index, StockIndexSearchResult.StockIndex value) {
        if (stockIndexSZCYBResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexSZCYBResultIsMutable();
          stockIndexSZCYBResult_.add(index, value);
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder addStockIndexSZCYBResult(
          StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexSZCYBResultBuilder_ == null) {
          ensureStockIndexSZCYBResultIsMutable();
          stockIndexSZCYBResult_.add(builderForValue.build());
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder addStockIndexSZCYBResult(
          int index, StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexSZCYBResultBuilder_ == null) {
          ensureStockIndexSZCYBResultIsMutable();
          stockIndexSZCYBResult_.add(index, builderForValue.build());
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder addAllStockIndexSZCYBResult(
          Iterable<? extends StockIndexSearchResult.StockIndex> values) {
        // Bulk-appends to field 3 in iteration order.
        if (stockIndexSZCYBResultBuilder_ == null) {
          ensureStockIndexSZCYBResultIsMutable();
          super.addAll(values, stockIndexSZCYBResult_);
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder clearStockIndexSZCYBResult() {
        // Resets field 3 to the shared empty list or empties its field builder.
        if (stockIndexSZCYBResultBuilder_ == null) {
          stockIndexSZCYBResult_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public Builder removeStockIndexSZCYBResult(int index) {
        if (stockIndexSZCYBResultBuilder_ == null) {
          ensureStockIndexSZCYBResultIsMutable();
          stockIndexSZCYBResult_.remove(index);
          onChanged();
        } else {
          stockIndexSZCYBResultBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder getStockIndexSZCYBResultBuilder(
          int index) {
        // Forces field-builder mode for field 3 and returns the live builder at index.
        return getStockIndexSZCYBResultFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public StockIndexSearchResult.StockIndexOrBuilder getStockIndexSZCYBResultOrBuilder(
          int index) {
        if (stockIndexSZCYBResultBuilder_ == null) {
          return stockIndexSZCYBResult_.get(index);  } else {
          return stockIndexSZCYBResultBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
           getStockIndexSZCYBResultOrBuilderList() {
        if (stockIndexSZCYBResultBuilder_ != null) {
          return stockIndexSZCYBResultBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(stockIndexSZCYBResult_);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder addStockIndexSZCYBResultBuilder() {
        // Adds an empty point to field 3 and returns its builder.
        return getStockIndexSZCYBResultFieldBuilder().addBuilder(
            StockIndexSearchResult.StockIndex.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder addStockIndexSZCYBResultBuilder(
          int index) {
        return getStockIndexSZCYBResultFieldBuilder().addBuilder(
            index, StockIndexSearchResult.StockIndex.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexSZCYBResult = 3;</code>
       */
      public java.util.List<StockIndexSearchResult.StockIndex.Builder> 
           getStockIndexSZCYBResultBuilderList() {
        return getStockIndexSZCYBResultFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder> 
          getStockIndexSZCYBResultFieldBuilder() {
        // Moves field 3's list into a field builder, passing ownership bit 0x4.
        if (stockIndexSZCYBResultBuilder_ == null) {
          stockIndexSZCYBResultBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder>(
                  stockIndexSZCYBResult_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          stockIndexSZCYBResult_ = null;
        }
        return stockIndexSZCYBResultBuilder_;
      }

      // repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;
      private java.util.List<StockIndexSearchResult.StockIndex> stockIndexHYSWResult_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for field 4, using ownership bit 0x8.
       */
      private void ensureStockIndexHYSWResultIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          stockIndexHYSWResult_ = new java.util.ArrayList<StockIndexSearchResult.StockIndex>(stockIndexHYSWResult_);
          bitField0_ |= 0x00000008;
         }
      }

      /**
       * Field-builder-mode holder for field 4; its plain list is null while this is set.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder> stockIndexHYSWResultBuilder_;

      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public java.util.List<StockIndexSearchResult.StockIndex> getStockIndexHYSWResultList() {
        // Read-only view of field 4 in either mode.
        if (stockIndexHYSWResultBuilder_ == null) {
          return java.util.Collections.unmodifiableList(stockIndexHYSWResult_);
        } else {
          return stockIndexHYSWResultBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public int getStockIndexHYSWResultCount() {
        if (stockIndexHYSWResultBuilder_ == null) {
          return stockIndexHYSWResult_.size();
        } else {
          return stockIndexHYSWResultBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public StockIndexSearchResult.StockIndex getStockIndexHYSWResult(int index) {
        if (stockIndexHYSWResultBuilder_ == null) {
          return stockIndexHYSWResult_.get(index);
        } else {
          return stockIndexHYSWResultBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder setStockIndexHYSWResult(
          int index, StockIndexSearchResult.StockIndex value) {
        // Replaces a field-4 point; null is rejected in plain-list mode.
        if (stockIndexHYSWResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexHYSWResultIsMutable();
          stockIndexHYSWResult_.set(index, value);
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder setStockIndexHYSWResult(
          int index, StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexHYSWResultBuilder_ == null) {
          ensureStockIndexHYSWResultIsMutable();
          stockIndexHYSWResult_.set(index, builderForValue.build());
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder addStockIndexHYSWResult(StockIndexSearchResult.StockIndex value) {
        // Appends to field 4, copying a shared list first.
        if (stockIndexHYSWResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexHYSWResultIsMutable();
          stockIndexHYSWResult_.add(value);
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder addStockIndexHYSWResult(
          int index, StockIndexSearchResult.StockIndex value) {
        if (stockIndexHYSWResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockIndexHYSWResultIsMutable();
          stockIndexHYSWResult_.add(index, value);
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder addStockIndexHYSWResult(
          StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexHYSWResultBuilder_ == null) {
          ensureStockIndexHYSWResultIsMutable();
          stockIndexHYSWResult_.add(builderForValue.build());
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder addStockIndexHYSWResult(
          int index, StockIndexSearchResult.StockIndex.Builder builderForValue) {
        if (stockIndexHYSWResultBuilder_ == null) {
          ensureStockIndexHYSWResultIsMutable();
          stockIndexHYSWResult_.add(index, builderForValue.build());
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder addAllStockIndexHYSWResult(
          Iterable<? extends StockIndexSearchResult.StockIndex> values) {
        // Bulk-appends to field 4 in iteration order.
        if (stockIndexHYSWResultBuilder_ == null) {
          ensureStockIndexHYSWResultIsMutable();
          super.addAll(values, stockIndexHYSWResult_);
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder clearStockIndexHYSWResult() {
        // Resets field 4 to the shared empty list or empties its field builder.
        if (stockIndexHYSWResultBuilder_ == null) {
          stockIndexHYSWResult_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public Builder removeStockIndexHYSWResult(int index) {
        if (stockIndexHYSWResultBuilder_ == null) {
          ensureStockIndexHYSWResultIsMutable();
          stockIndexHYSWResult_.remove(index);
          onChanged();
        } else {
          stockIndexHYSWResultBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder getStockIndexHYSWResultBuilder(
          int index) {
        // Forces field-builder mode for field 4 and returns the live builder at index.
        return getStockIndexHYSWResultFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public StockIndexSearchResult.StockIndexOrBuilder getStockIndexHYSWResultOrBuilder(
          int index) {
        if (stockIndexHYSWResultBuilder_ == null) {
          return stockIndexHYSWResult_.get(index);  } else {
          return stockIndexHYSWResultBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public java.util.List<? extends StockIndexSearchResult.StockIndexOrBuilder> 
           getStockIndexHYSWResultOrBuilderList() {
        if (stockIndexHYSWResultBuilder_ != null) {
          return stockIndexHYSWResultBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(stockIndexHYSWResult_);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder addStockIndexHYSWResultBuilder() {
        // Adds an empty point to field 4 and returns its builder.
        return getStockIndexHYSWResultFieldBuilder().addBuilder(
            StockIndexSearchResult.StockIndex.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public StockIndexSearchResult.StockIndex.Builder addStockIndexHYSWResultBuilder(
          int index) {
        return getStockIndexHYSWResultFieldBuilder().addBuilder(
            index, StockIndexSearchResult.StockIndex.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult.StockIndex stockIndexHYSWResult = 4;</code>
       */
      public java.util.List<StockIndexSearchResult.StockIndex.Builder> 
           getStockIndexHYSWResultBuilderList() {
        return getStockIndexHYSWResultFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder> 
          getStockIndexHYSWResultFieldBuilder() {
        // Moves field 4's list into a field builder, passing ownership bit 0x8.
        if (stockIndexHYSWResultBuilder_ == null) {
          stockIndexHYSWResultBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              StockIndexSearchResult.StockIndex, StockIndexSearchResult.StockIndex.Builder, StockIndexSearchResult.StockIndexOrBuilder>(
                  stockIndexHYSWResult_,
                  ((bitField0_ & 0x00000008) == 0x00000008),
                  getParentForChildren(),
                  isClean());
          stockIndexHYSWResult_ = null;
        }
        return stockIndexHYSWResultBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult)
    }

    static {
      // Creates the shared empty result. initFields must run because the no-init constructor
      // leaves the lists null.
      defaultInstance = new StockIndexSearchResult(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.StockIndexSearchResult)
  }

  /**
   * Descriptor and accessor tables for both messages, filled in only by the static block below.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_fieldAccessorTable;

  /**
   * File-level descriptor, set by the assigner during static initialization and null before that.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into string pieces; the library joins the pieces and
    // parses them, so the bytes must not be edited by hand.
    String[] descriptorData = {
      "\n\034StockIndexSearchResult.proto\022\036com.calnet" +
      "or.bdb.rrp.common.pb\"\333\003\n\026StockIndexSearch" +
      "Result\022_\n\024stockIndexSHZZResult\030\001 \003(\0132A.co" +
      "m.calnetor.bdb.rrp.common.pb.StockIndexSe" +
      "archResult.StockIndex\022_\n\024stockIndexSZZZR" +
      "esult\030\002 \003(\0132A.com.calnetor.bdb.rrp.common" +
      ".pb.StockIndexSearchResult.StockIndex\022`\n\025" +
      "stockIndexSZCYBResult\030\003 \003(\0132A.com.calnetor" +
      ".bdb.rrp.common.pb.StockIndexSearchResult" +
      ".StockIndex\022_\n\024stockIndexHYSWResult\030\004 \003(\013" +
      "2A.com.calnetor.bdb.rrp.common.pb.Stock",
      "IndexSearchResult.StockIndex\032<\n\nStockInde" +
      "x\022\r\n\005value\030\001 \001(\001\022\021\n\ttimestamp\030\002 \001(\003\022\014\n\004nam" +
      "e\030\003 \001(\tBB\n#com.calnetor.bdb.rrp.common.pb." +
      "beanB\033StockIndexSearchResultProto"
    };
    // Callback the library invokes once the descriptor is built, to store the root before the
    // lookups below run.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Returning null means no extension registry is needed, as nothing in this file declares
          // extensions.
          return null;
        }
      };
    // Builds and checks the file descriptor with no dependencies on other files, then calls the
    // assigner above.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // The search-result message is the first top-level type, so it is at index 0.
    internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must follow field-number order, and each must match a getter name stem so that
    // reflection finds methods such as getStockIndexSHZZResultList.
    internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_descriptor,
        new String[] { "StockIndexSHZZResult", "StockIndexSZZZResult", "StockIndexSZCYBResult", "StockIndexHYSWResult", });
    // StockIndex is nested inside the search result, so it is taken from that descriptor's nested
    // types rather than the top level.
    internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_descriptor =
      internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_descriptor.getNestedTypes().get(0);
    // Binds Value, Timestamp and Name, in field-number order, to the hasX, getX and setX methods
    // for reflective access.
    internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_StockIndexSearchResult_StockIndex_descriptor,
        new String[] { "Value", "Timestamp", "Name", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
